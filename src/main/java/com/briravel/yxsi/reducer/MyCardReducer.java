/*
 * Keeps the user's card list in store state for ActionType.FETCH_CUP_TOKEN_LIST. handleAction
 * loads the State stored under IDENTIFIER, or makes a new one, and updates it in two phases. A
 * START action sets pending and clears the error. The finishing action clears pending and inspects
 * the payload. If the action did not fail and its JSON reports result 200, the card list is
 * replaced with the decoded MyCard list. Any other result code, or a failed action, sets the error
 * flag and a message. Every other action type returns null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.MyCard;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyCardReducer implements Reduce {

    /**
     * Public, so code outside this class can pass it to Store.getState to read the card state.
     */
    public static final String IDENTIFIER = MyCardReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        int type = action.getType();
        State state = null;

        switch (type) {
            case ActionType.FETCH_CUP_TOKEN_LIST:
                state = (State) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new State();
                }

                if (action.getSequence() == Action.START) {
                    // (请求)初始化事件
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (type) {
                        case ActionType.FETCH_CUP_TOKEN_LIST:
                            state.setPending(false);
                            if (!action.getError()) {
                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                // An action that did not fail can still report a failure in its
                                // result code. Only 200 is treated as data; any other code puts
                                // the helper's message in as the error text.
                                if (helper.getResult() == 200) {
                                    Type listType = new TypeToken<ArrayList<MyCard>>() {
                                    }.getType();
                                    ArrayList<MyCard> list = helper.getData(listType);
                                    // Swaps the list reference instead of clearing the old list,
                                    // so a list obtained earlier from getDatas keeps its old
                                    // contents.
                                    state.setDatas(list);
                                } else {
                                    state.setError(true);
                                    state.setErrorMsg(helper.getMessage());
                                }
                            } else {
                                state.setError(true);
                                state.setErrorMsg((String) action.getPayload());
                            }
                            break;
                    }
                }
                break;
        }
        // Null when the action type is not FETCH_CUP_TOKEN_LIST.
        return state;
    }

    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private List<MyCard> datas;

        /**
         * Starts with an empty list so that getDatas returns a non-null list before the first
         * successful fetch.
         */
        public State() {
            datas = new ArrayList<>();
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

        public List<MyCard> getDatas() {
            return datas;
        }

        public void setDatas(List<MyCard> datas) {
            this.datas = datas;
        }
    }
}
