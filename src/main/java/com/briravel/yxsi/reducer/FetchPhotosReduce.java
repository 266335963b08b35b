/*
 * Reducer for FETCH_USER_PHOTOS that turns a reply into a photo URL or an error. The start phase
 * sets pending and clears the error. The reply clears pending, parses the payload with
 * NetworkHelper, and stores the "photos" string as url when the result is 200 and that value
 * exists. Every failure path sets the error flag along with a message.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.NetworkHelper;

public class FetchPhotosReduce implements Reduce {
    private static final String IDENTIFIER = FetchPhotosReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()) {
            case ActionType.FETCH_USER_PHOTOS:
                break;
            default:
                return null;
        }

        // The state is kept in the Store under the simple class name and is changed in place in
        // both phases.
        State state  = (State) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new State();
        }

        if(action.getSequence() == Action.START){
            state.setPending(true);
            state.setError(false);

        }else{
            switch (action.getType()){
                case ActionType.FETCH_USER_PHOTOS:
                    state.setPending(false);
                    if(!action.getError()){
                        String strResp = (String)action.getPayload();
                        NetworkHelper helper = new NetworkHelper(strResp);
                        // Three failures are told apart: result 200 without photos keeps the raw
                        // response as the message, any other result code uses the helper's
                        // message, and a failed action uses the payload string.
                        if(helper.getResult() == 200){
                            String url = helper.getStringValue("photos");
                            if(url != null){
                                // url is only ever replaced, never cleared, so after a later
                                // failure the last good URL is still readable.
                                state.setUrl(url);
                            }else{
                                state.setError(true);
                                state.setErrorMsg((String)action.getPayload());
                            }
                        }else{
                            state.setErrorMsg(helper.getMessage());
                            state.setError(true);
                        }
                    }else{
                        state.setError(true);
                        state.setErrorMsg((String)action.getPayload());
                    }
                    break;
            }
        }
        return state;
    }

    /**
     * Pending and error are reset on each start phase, but url and errorMsg carry over from one
     * request to the next.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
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
