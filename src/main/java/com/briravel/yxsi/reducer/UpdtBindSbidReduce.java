/*
 * Turns the update-bound-payer action into a State stored under this class's simple name. Success
 * depends on the result code that the helper reads from the response, not only on the action's
 * error flag. START marks pending and clears the error. Completion clears pending and sets
 * isError, while handleAction itself does not write errorMsg.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

/**
 * 修改绑定缴费人信息
 */

public class UpdtBindSbidReduce implements Reduce {
    /**
     * Key for this reducer's State in the Store.
     */
    private static final String IDENTIFIER = UpdtBindSbidReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;

        switch (action.getType()) {
            case ActionType.ACTION_UPDT_SBID: {
                // Reuses the stored State so the view watching this key sees the same object
                // change from pending to done.
                state = (State) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new State();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.ACTION_UPDT_SBID: {
                            state.setPending(false);
                            if (!action.getError()) {
                                String data = (String) action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                int result = np.getResult();

                                // Only result code 200 counts as success. Any other code, such as
                                // 500, sets isError even though the request itself finished
                                // without error.
                                if (result == 200) {
                                    state.setError(false);
                                } else {
                                    state.setError(true);
                                }
                            } else {
                                // A failed action sets only the flag; its payload is not read
                                // here.
                                state.setError(true);
                            }
                            break;
                        }
                        default:
                            state = null;
                            break;
                    }
                }

                break;
            }
            default:
                break;
        }

        return state;
    }

    /**
     * Holds just the pending and error flags and a message for the update request.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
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
