/*
 * Reducer for FORGET_PASV that records whether the request is pending, failed in transport, or
 * succeeded according to the reply's result code. The start phase sets pending and clears the
 * error. The reply clears pending and then either sets success from NetworkHelper's result or sets
 * error with the payload as the message.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

/**
 * 忘记密码
 */

public class ForgetReduce implements Reduce {
    private static final String IDENTIFIER = ForgetReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()){
            case ActionType.FORGET_PASV:
                break;
            default:
                return null;
        }

        State state = (State) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new State();
        }

        if (action.getSequence() == Action.START) {
            state.setPending(true);
            state.setError(false);
        } else {
            switch (action.getType()) {
                case ActionType.FORGET_PASV:
                    if(!action.getError()){
                        state.setPending(false);
                        String strResp = (String)action.getPayload();
                        NetworkHelper helper = new NetworkHelper(strResp);
                        // A reply with any result other than 200 sets success to false but leaves
                        // error false, so callers must read isSuccess as well as isError to detect
                        // a rejected request.
                        if(helper.getResult() == 200){
                            state.setSuccess(true);
                        }else{
                            state.setSuccess(false);
                        }
                    }else{
                        state.setPending(false);
                        state.setError(true);
                        // On a failed action isSuccess is left as it was, because only the
                        // parsed-reply path writes it.
                        state.setErrorMsg((String)action.getPayload());
                    }
                    break;
            }
        }

        return state;
    }



    public static class State implements IState {
        /**
         * The start phase does not reset this, so until a reply arrives it still holds the outcome
         * of the previous request.
         */
        private boolean isSuccess;
        private boolean isPending;
        private boolean isError;
        private String errorMsg;

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }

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
