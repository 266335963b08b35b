/*
 * Holds the order list for ActionType.FETCH_PAY_ORDERS. handleAction reuses the State that Store
 * keeps under this class's simple name, or creates one. A START action sets pending and clears the
 * error flag, and leaves the orders as they are. The finishing action clears pending. If the
 * action did not fail, the orders decoded from the JSON payload replace the list and pageIndex
 * goes back to 1. If it failed, the payload is stored as the error message. Other action types
 * return null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.OrderModel;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrdersReducer implements Reduce {

    /**
     * Store key for this reducer's state, returned by getIdentifier and used for the lookup in
     * handleAction.
     */
    private final static String IDENTIFIERS = OrdersReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    @Override
    public IState handleAction(Action action) {

        int type = action.getType();

        State state = null;

        switch (type) {
            case ActionType.FETCH_PAY_ORDERS:
                state = (State) Store.getInstance().getState(IDENTIFIERS);
                if (state == null) {
                    state = new State();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (type) {
                        case ActionType.FETCH_PAY_ORDERS:
                            state.setPending(false);
                            if (!action.getError()) {
                                // The list is emptied in place before decoding, so each finished
                                // fetch replaces the contents rather than appending to them, and
                                // the same ArrayList object stays in the state.
                                state.getDatas().clear();
                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                Type listType = new TypeToken<List<OrderModel>>() {
                                }.getType();
                                List<OrderModel> orders = helper.getData(listType);
                                // A null decode result leaves the list empty instead of failing in
                                // addAll.
                                if (orders != null) {
                                    state.getDatas().addAll(orders);
                                }
                                // A full reload starts paging again at the first page. hasMore is
                                // not changed here.
                                state.setPageIndex(1);
                            } else {
                                // On failure the existing orders are kept, because clear runs only
                                // in the success branch.
                                String error = (String) action.getPayload();
                                state.setError(true);
                                state.setErrorMsg(error);
                            }
                            break;
                    }
                }
                break;

        }
        // Null for any action type other than FETCH_PAY_ORDERS.
        return state;
    }


    public static class State implements IState {
        /**
         * The page counter starts at 1, the same value a finished reload sets.
         */
        private int pageIndex = 1;
        /**
         * Defaults to true and changes only through setHasMore; handleAction never sets it.
         */
        private boolean hasMore = true;
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private ArrayList<OrderModel> datas;

        /**
         * Creates the list up front so that clear and addAll in handleAction always have a list to
         * work on.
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

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public ArrayList<OrderModel> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<OrderModel> datas) {
            this.datas = datas;
        }
    }

}
