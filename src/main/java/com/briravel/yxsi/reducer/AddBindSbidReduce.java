/*
 * Reducer that tracks one add request for ACTION_ADD_SBID. The start phase marks it pending, and
 * the reply clears pending and sets the error flag unless the parsed reply carries result 200. Its
 * state is fetched from the Store under this reducer's key and changed in place.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

public class AddBindSbidReduce implements Reduce {
    /**
     * The Store key is the fully qualified class name, unlike the simple names the sibling
     * reducers use, so lookups must go through getIdentifier.
     */
    private static final String IDENTIFIER = AddBindSbidReduce.class.getName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()) {
            case ActionType.ACTION_ADD_SBID:
                break;

            default:
                // Any other action type returns null and touches no state.
                return null;
        }

        State state = (State) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new State();
        }

        if (action.getSequence() == Action.START) { // request
            state.setPending(true);
            state.setError(false);

        } else { // receive

            switch (action.getType()) {

                case ActionType.ACTION_ADD_SBID: {
                    state.setPending(false);
                    if (!action.getError()) { // 无错
                        String strResp = (String) action.getPayload();
                        NetworkHelper helper = new NetworkHelper(strResp);

                        // Only result code 200, as parsed by NetworkHelper, counts as success; any
                        // other code sets the error flag.
                        if(helper.getResult()==200){
                            state.setError(false);
                        }else{
                            state.setError(true);
                        }
                    } else { // 有错
                        state.setError(true);
                    }
                } break;
            }

        }

        return state;
    }

    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        /**
         * handleAction never writes this, so it keeps whatever a caller set or stays null.
         */
        private String errorMsg;

        public boolean isPending() {
            return isPending;
        }

        public void setPending(boolean pending) {
            isPending = pending;
        }

        public boolean isError() {
            return isError;
        }

        public void setError(boolean error) {
            isError = error;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
