/*
 * Turns the endowment payment-record query action into a State kept in the Store under this
 * class's simple name. On a START action it takes the stored State, or makes one, and marks it
 * pending. On the completing action of the same type it clears pending. It then either parses the
 * JSON payload into rows, amt and count, or records the error text. Each call changes that one
 * State object in place, and any other action type returns null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.SbjfEndowmntModel;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 养老缴费记录Reducer
 */


public class SbjfEndowmntReducer implements Reduce {

    /**
     * Key for this reducer's State in the Store. getIdentifier returns it, and handleAction uses
     * it to fetch the previous State.
     */
    public static final String IDENTIFIERS = SbjfEndowmntReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IState handleAction(Action action) {
        State state = null;

        switch (action.getType()) {
            case ActionType.FETCH_SBJF_ENDOWMNT_QUERY: {
                // Reuses the State already in the Store so that flags and rows carry over from
                // START to completion. A new State is made only when the Store has none yet.
                state = (State) Store.getInstance().getState(IDENTIFIERS);
                if (state == null) {
                    state = new State();
                }
                // START marks a request in flight and clears the error flag. errorMsg keeps
                // whatever it held before.
                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.FETCH_SBJF_ENDOWMNT_QUERY: {
                            state.setPending(false);
                            if (!action.getError()) {
                                // Old rows are dropped before parsing, so a JSONException while
                                // reading the array or its fields leaves the list empty instead of
                                // showing the previous records.
                                state.getDatas().clear();
                                String data = (String) action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                try {
                                    // The helper's data must be a JSON array whose first element
                                    // carries rows, amt and count. For example, an element with
                                    // amt 1200 and count 3 stores amt 1200 and count 3. An empty
                                    // array makes get(0) throw JSONException, which lands in the
                                    // catch below.
                                    JSONArray dataArray = new JSONArray(np.getData());
                                    JSONObject dataObj = (JSONObject)dataArray.get(0);
                                    // rows is read as a string and handed to the helper's fromJson
                                    // together with the element type built below.
                                    String rows = dataObj.getString("rows");
                                    int amt = dataObj.getInt("amt");
                                    int count = dataObj.getInt("count");
                                    state.setAmt(amt);
                                    state.setCount(count);
                                    // The anonymous TypeToken subclass keeps the full generic type
                                    // ArrayList<SbjfEndowmntModel> at runtime, so the helper can
                                    // build typed model objects.
                                    Type type = new TypeToken<ArrayList<SbjfEndowmntModel>>() {}.getType();
                                    List<SbjfEndowmntModel> items = np.fromJson(rows,type);
                                    state.setDatas(items);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure sets isError with a null errorMsg, so a view
                                    // that tests only errorMsg sees no text.
                                    state.setErrorMsg(null);
                                    state.setError(true);
                                }
                            } else {
                                // When the action reports an error, its payload is the error text
                                // rather than response data.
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

        // Null unless the action type was the endowment query.
        return state;
    }

    /**
     * Result holder shared through the Store. The flag, page and total setters are private, so
     * only the enclosing reducer changes them, while getDatas and setDatas are public.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private int pageIndex = 1;
        private boolean hasMore = true;
        /**
         * The list reference is final and setDatas replaces only its contents, so a list taken
         * from getDatas keeps showing the current rows.
         */
        private final List<SbjfEndowmntModel> datas = new ArrayList<>();
        private int amt;//实缴金额
        private int count;//缴费记录条数

        public boolean isPending() {
            return isPending;
        }

        private void setPending(boolean pending) {
            isPending = pending;
        }

        public boolean isError() {
            return isError;
        }

        private void setError(boolean error) {
            isError = error;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        private void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        private void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        private void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<SbjfEndowmntModel> getDatas() {
            return datas;
        }

        /**
         * Clears this list and copies every element of the argument into it, so later changes to
         * the caller's list do not reach the State.
         */
        public void setDatas(List<SbjfEndowmntModel> datas) {
            this.datas.clear();
            this.datas.addAll(datas);
        }

        public int getAmt() {
            return amt;
        }

        private void setAmt(int amt) {
            this.amt = amt;
        }

        public int getCount() {
            return count;
        }

        private void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Seven pairs, each a short field key followed by its Chinese label.
     */
    private static final String keys[][] = new String[][]{
            {"skdw", "收款单位"},
            {"sbid", "缴费单号"},
            {"qfje", "欠费金额"},
            {"jtbh", "家庭编号"},
            {"jtmc", "家庭名称"},
            {"ksnd", "开始年度"},
            {"zznd", "终止年度"}
    };
}
