/*
 * Reducer for FETCH_CUP_OPEN_TOKEN that tracks pending and error flags plus one CupOpenResult. The
 * start phase sets pending and clears the error. The reply clears pending and then either stores
 * the first result or saves the payload as the error message. State is fetched from the Store
 * under the simple class name and changed in place.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.CupOpenResult;

import java.util.List;

public class CupOpenResultReducer implements Reduce {
    private static final String IDENTIFIERS = CupOpenResultReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    @Override
    public IState handleAction(Action action) {

        switch (action.getType()) {
            case ActionType.FETCH_CUP_OPEN_TOKEN: {
                break;
            }

            default:
                return null;
        }
        State state = (State) Store.getInstance().getState(IDENTIFIERS);
        if (state == null) {
            state = new State();
        }

        if(action.getSequence()==Action.START) { // request
            state.setPending(true);
            state.setError(false);
        } else {

            switch (action.getType()) {
                case ActionType.FETCH_CUP_OPEN_TOKEN:

                    state.setPending(false);

                    if(!action.getError()) { // success
                        List<CupOpenResult> datas = (List<CupOpenResult>) action.getPayload();
                        // Only the first result is kept; a null or empty list keeps whatever data
                        // an earlier reply stored.
                        if(datas != null && datas.size() > 0) {
                            state.setData(datas.get(0));
                        }

                    } else { // error
                        String msg = (String) action.getPayload();
                        // The error is set but data is not cleared, so data from an earlier
                        // success stays readable alongside the error flag.
                        state.setError(true);
                        state.setErrorMsg(msg);
                    }
                    break;

                default:
                    break;
            }

        }

        return state;
    }



    public static class State  extends AbstractState {
        private CupOpenResult data;

        public CupOpenResult getData() {
            return data;
        }

        public void setData(CupOpenResult data) {
            this.data = data;
        }
    }
}
