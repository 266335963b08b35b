/*
 * Turns the avatar-upload action into a State stored under this class's simple name. On completion
 * the helper parses the response, and a 200 result with a photos value stores that value as url. A
 * 200 result without the value, or any other result code, sets the error flag with the helper's
 * message. START marks pending and clears the error, and other action types return null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

/**
 * 修改头像
 */

public class UpdtPhotosReduce implements Reduce{
    private static final String IDENTIFIER = UpdtPhotosReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;
        switch (action.getType()){
            case ActionType.UPLOAD_USER_PHOTOS:{
                // Reuses the stored State so that url from an earlier upload stays available until
                // it is replaced.
                state = (State)Store.getInstance().getState(IDENTIFIER);
                if(state == null){
                    state = new State();
                }

                if(action.getSequence() == Action.START){
                    state.setPending(true);
                    state.setError(false);
                }else{
                    switch (action.getType()){
                        case ActionType.UPLOAD_USER_PHOTOS:{
                            state.setPending(false);
                            if(!action.getError()){
                                String data = (String)action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                // Success needs both result 200 and a non-null photos string. A
                                // 200 result without the field is still treated as an error.
                                if(np.getResult() == 200){
                                    String url = np.getStringValue("photos");
                                    if(url != null){
                                        state.setUrl(url);
                                    }else{
                                        state.setError(true);
                                        state.setErrorMsg(np.getMessage());
                                    }
                                }else{
                                    // A non-200 result takes its message from the parsed response
                                    // rather than from the action payload.
                                    state.setErrorMsg(np.getMessage());
                                    state.setError(true);
                                }
                            }else{
                                state.setError(true);
                                // When the action itself failed, its payload is the error text.
                                state.setErrorMsg((String)action.getPayload());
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

    public static class State implements IState{
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        /**
         * Value of the last successful upload. An error leaves the earlier url in place because
         * only success writes it.
         */
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
