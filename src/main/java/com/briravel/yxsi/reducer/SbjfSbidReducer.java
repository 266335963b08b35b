/*
 * Turns the fetch action for a payer's arrears-history records into a State stored under this
 * class's simple name. On completion it decodes the response data into SbidModel rows, replaces
 * the stored list and resets the page index to 1. START marks pending and clears the error, a
 * failed action keeps its payload as the error text, and other action types return null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.SbidModel;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 缴费人欠交历史记录
 */

public class SbjfSbidReducer implements Reduce {
    /**
     * Key for this reducer's State in the Store.
     */
    private static final String IDENTIFIER = SbjfSbidReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;
        switch (action.getType()) {
            case ActionType.FETCH_SBJF_SBIDS: {
                // Fetches the State already published under the key so that its rows and flags
                // carry over between calls.
                state = (State) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new State();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.FETCH_SBJF_SBIDS: {
                            state.setPending(false);
                            if (!action.getError()) {

                                // The old rows are cleared in place before decoding, so the list
                                // that views hold through getDatas is refilled rather than
                                // swapped.
                                state.getDatas().clear();
                                String data = (String) action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                // The TypeToken keeps List<SbidModel> at runtime for the helper's
                                // typed decode.
                                Type type = new TypeToken<List<SbidModel>>() {}.getType();
                                List<SbidModel> items = np.getData(type);
                                // A null result leaves the list empty instead of throwing.
                                if (items != null) {
                                    state.getDatas().addAll(items);
                                }
                                // Each successful fetch replaces the whole list, so the page
                                // counter goes back to the first page.
                                state.setPageIndex(1);
                            } else {
                                String errorMsg = (String) action.getPayload();
                                state.setError(true);
                                state.setErrorMsg(errorMsg);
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


    /**
     * State for the arrears history. All of its setters are public, and unlike the medical States
     * the rows list is not final.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private int pageIndex = 1;
        private boolean hasMore = true;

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

        /**
         * setDatas swaps this reference, so a list taken earlier from getDatas stops reflecting
         * the State after a swap.
         */
        private ArrayList<SbidModel> datas = new ArrayList<>();

        public ArrayList<SbidModel> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<SbidModel> datas) {
            this.datas = datas;
        }

    }
}
