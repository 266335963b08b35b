/*
 * Turns the password-change action into a State stored under this class's simple name. The
 * response payload is not parsed: success comes only from the action's error flag. START marks
 * pending and clears the error. Completion clears pending and sets either isSuccess or isError
 * with the payload as the message, and other action types return null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;

/**
 * 修改密码
 */

public class UpdtPwReduce implements Reduce {
    private static final String IDENTIFIER = UpdtPwReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;
        switch (action.getType()) {
            case ActionType.ACTION_UPDATE_PASV: {
                // Reuses the stored State so the same object moves from pending to a result.
                state = (State) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new State();
                }

                // START does not reset isSuccess, so a view reading it while pending still sees
                // the outcome of the previous attempt.
                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.ACTION_UPDATE_PASV: {
                            state.setPending(false);
                            if (!action.getError()) {
                                // On success the payload is ignored, and errorMsg keeps any
                                // earlier text.
                                state.setError(false);
                                state.setSuccess(true);
                            } else {
                                state.setError(true);
                                state.setSuccess(false);
                                // A failed action carries the error text as its payload.
                                state.setErrorMsg((String) action.getPayload());
                            }
                            break;
                        }
                        default:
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

    public static class State implements IState {

        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        /**
         * Set true only by a completed action that has no error, and false by a failed one.
         */
        private boolean isSuccess;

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

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
