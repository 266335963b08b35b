/*
 * Turns the medical-insurance payment-record query action into a State stored under this class's
 * simple name. On completion it has the helper decode the response data as a list of JsonBean
 * pages. It then copies the first page's detail rows and count into the State. START marks pending
 * and clears the error, a failed action stores its payload as the error text, and other action
 * types return null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.SbjfMedicalModel;
import com.briravel.yxsi.service.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 医疗保险缴费记录
 */


public class SbjfMedicalReducer implements Reduce {
    /**
     * Key for this reducer's State in the Store, returned by getIdentifier and used for the lookup
     * in handleAction.
     */
    private static final String IDENTIFIERS = SbjfMedicalReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;
        switch (action.getType()) {
            case ActionType.FETCH_SBJF_MEDICAL_QUERY: {
                // Reuses the stored State so that pending, error and rows carry across the START
                // and completion actions. A new one is made only when none exists.
                state = (State) Store.getInstance().getState(IDENTIFIERS);
                if (state == null) {
                    state = new State();
                }
                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (action.getType()) {
                        case ActionType.FETCH_SBJF_MEDICAL_QUERY: {
                            state.setPending(false);
                            if (!action.getError()) {
                                // Rows are dropped first, so a null or empty decode result leaves
                                // the list empty while count keeps its earlier value.
                                state.getDatas().clear();
                                String data = (String) action.getPayload();
                                NetworkHelper np = new NetworkHelper(data);
                                // The TypeToken keeps the generic type ArrayList<JsonBean> at
                                // runtime, so the helper's getData can decode each element as a
                                // JsonBean.
                                Type type = new TypeToken<ArrayList<JsonBean>>(){}.getType();
                                List<JsonBean> jsonBeans = np.getData(type);
                                // Only the first page is used. For example, a page with count 12
                                // and four details stores those four rows and count 12.
                                if (jsonBeans != null && !jsonBeans.isEmpty()){
                                    state.setDatas(jsonBeans.get(0).getDetails());
                                    state.setCount(jsonBeans.get(0).getCount());
                                }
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
     * One page of the response: total count, end, page and size, plus the detail rows. setDetails
     * stores the given list reference as it is.
     */
    public static class JsonBean implements IState {

        private int count;
        private int end;
        private int page;
        private int size;
        /**
         * Starts as an empty list, so a bean created without details still returns a list here.
         */
        private List<SbjfMedicalModel> details = new ArrayList<>();

        public List<SbjfMedicalModel> getDetails() {
            return details;
        }

        public void setDetails(List<SbjfMedicalModel> details) {
            this.details = details;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * State published for the medical record query. pageIndex and hasMore start at 1 and true, and
     * nothing in this reducer changes them.
     */
    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;
        private int pageIndex = 1;
        private boolean hasMore = true;
        /**
         * Final list whose contents are replaced by setDatas, so a reference from getDatas stays
         * current.
         */
        private final List<SbjfMedicalModel> datas = new ArrayList<>();
        private int count;//缴费记录条数


        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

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

        public List<SbjfMedicalModel> getDatas() {
            return datas;
        }

        /**
         * Clears the rows and copies in each item from the argument.
         */
        private void setDatas(List<SbjfMedicalModel> items) {
            this.datas.clear();
            this.datas.addAll(items);
        }

    }
}
