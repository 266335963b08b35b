/*
 * Turns login actions into a login state for the redux store. handleAction answers only
 * ActionType.LOGIN: it takes the State that Store holds under this class's simple name, or a new
 * one, and updates it in two phases. A START action marks the request pending and clears the error
 * flag. Any later action of the same type clears pending and then either decodes the payload as a
 * JSON list of users and keeps the first one as the logged-in user, or records the payload as the
 * error message.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.UserInfo;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.List;

public class LoginReduce implements Reduce {

    /**
     * getIdentifier and the Store lookup in handleAction both read this value, so the key they use
     * is the same.
     */
    private final static String IDENTIFIER = LoginReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        int type = action.getType();

        State state = null;

        switch (type) {
            case ActionType.LOGIN:
                state = (State) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new State();
                }

                // Any sequence other than START counts as the end of the request, whether it
                // succeeded or failed.
                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (type) {
                        case ActionType.LOGIN:
                            state.setPending(false);
                            // Success does not touch the error flag, so it is false here only if a
                            // START action reset it first; errorMsg keeps whatever text it held
                            // before.
                            if (!action.getError()) {
                                NetworkHelper helper = new NetworkHelper((String) action.getPayload());
                                // 使用Gson将json字符串转成对象列表集合
                                Type listType = new TypeToken<List<UserInfo>>() {
                                }.getType();
                                List<UserInfo> list = helper.getData(listType);
                                // The decoded list must hold at least one user, and only its first
                                // entry is kept.
                                UserInfo userInfo = list.get(0);
                                state.setUserInfo(userInfo);
                                state.setLogin(true);
                            } else {
                                state.setLogin(false);
                                state.setError(true);
                                state.setErrorMsg((String) action.getPayload());
                            }
                            break;
                    }
                }

                break;

        }

        // Null for every action type other than LOGIN.
        return state;
    }

    /**
     * Snapshot of the login flow. Pending is set while a request runs, login and userInfo after
     * success, and error and errorMsg after failure.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isLogin;
        private boolean isError;
        private String errorMsg;
        private UserInfo userInfo;

        public boolean isPending() {
            return isPending;
        }

        public void setPending(boolean pending) {
            isPending = pending;
        }

        public boolean isLogin() {
            return isLogin;
        }

        public void setLogin(boolean login) {
            isLogin = login;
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

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

}
