/*
 * Reducer for ACTION_DEL_SBID that tracks only pending and error flags, in a State kept in the
 * Store under the simple class name. Both phases change that stored object; the start phase
 * returns null, while the reply returns the state.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;

public class DelBindSbidReduce implements Reduce {
    private static final String IDENTIFIER = DelBindSbidReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()) {
            case ActionType.ACTION_DEL_SBID:
                break;

            default:
                return null;
        }

        State state = (State) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new State();
        }

        // The start phase sets pending and clears error on the fetched object, yet returns null
        // rather than that object.
        if(action.getSequence() == Action.START) { // request
            state.setPending(true);
            state.setError(false);
            return null;

        } else { // receive

            // For the response, pending is cleared and the other flags come back as they were.
            switch (action.getType()) {

                case ActionType.ACTION_DEL_SBID:

                        // The payload is not read on either outcome, so in this state a failed
                        // reply looks the same as a successful one.
                        state.setPending(false);
                        if(!action.getError()) {
                        }
                        break;
            }

        }

        return state;
    }

    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        /**
         * Never written here, so it stays null unless a caller sets it.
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
