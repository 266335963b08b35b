/*
 * Reducer for CHECK_VERSION that keeps pending and error flags plus the first AppUpgradeInfo of a
 * successful reply, in a State reused from the Store. The start phase marks pending and clears the
 * error. The reply clears pending and then either stores the data or records the error message
 * taken from the payload.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.AppUpgradeInfo;

import java.util.List;

public class CheckVersionReducer implements Reduce {
    private static final String IDENTIFIERS = CheckVersionReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    @Override
    public IState handleAction(Action action) {

        switch (action.getType()) {
            case ActionType.CHECK_VERSION: {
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
                case ActionType.CHECK_VERSION:

                    state.setPending(false);

                    if(!action.getError()) { // success
                        List<AppUpgradeInfo> data = (List<AppUpgradeInfo>) action.getPayload();
                        // Only element 0 is kept; a null or empty list leaves the previous data in
                        // place, so data from an earlier check stays readable.
                        if(data != null && data.size() > 0) {
                            state.setData(data.get(0));
                        }

                    } else { // error
                        // On failure the payload is cast to String, and the cast throws if it is
                        // anything else.
                        String msg = (String) action.getPayload();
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
        /**
         * Package-private, and null until a successful reply with at least one element.
         */
        AppUpgradeInfo data;

        public AppUpgradeInfo getData() {
            return data;
        }

        public void setData(AppUpgradeInfo data) {
            this.data = data;
        }
    }
}
