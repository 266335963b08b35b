/*
 * Reducer keeping the list of bound sbid entries and which one is selected, and saving changes
 * through MyPreference. A fetch reply replaces the list only when it is non-empty, marks the first
 * entry selected and saves the list. A config load replaces the list without saving. A select
 * action moves the selected mark to one index and saves both the chosen sbid and the list. Start
 * phases return null, and all other phases reuse the state stored under the simple class name.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BindSbid;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.util.MyPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BindSbidsReduce implements Reduce {
    private static final String IDENTIFIER = BindSbidsReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()) {
            case ActionType.ACTION_FETCH_SBIDS:
                break;
            case ActionType.ACTION_SELECT_SBID:
                break;
            case ActionType.FETCH_SBIDS_FROM_CONFIG:
                break;
            default:
                return null;
        }

        // This reducer never sets pending to true; the false written on replies only keeps it
        // down.
        if(action.getSequence() == Action.START) { // request
            return null;
        }

        State state  = (State) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new State();
        }



        switch (action.getType()) {

            case ActionType.ACTION_FETCH_SBIDS: {
                state.setPending(false);
                if (!action.getError()) { // 无错
                    state.setError(false);
                    String strResp = (String) action.getPayload();
                    NetworkHelper helper = new NetworkHelper(strResp);

                    Type type = new TypeToken<List<BindSbid>>(){}.getType();

                    // Only a non-empty list replaces the stored entries. A null or empty reply
                    // leaves the old list.
                    List<BindSbid> list = helper.getData(type);

                    if(list!=null&&list.size()>0) {
                        state.getSbids().clear();
                        state.getSbids().addAll(list);

                        // Each non-empty fetch marks the first entry selected; the other entries
                        // keep whatever flag the parsed objects carry.
                        state.getSbids().get(0).setSelected(true);

                        MyPreference mp = MyPreference.getInstance();
                        mp.setBindSbids(list);
                    }

                } else { // 有错
                    state.setError(true);
                    // On a failed action the payload is read as a String message, and the stored
                    // list stays as it was.
                    state.setErrorMsg((String) action.getPayload());
                }
            }
            break;

            case ActionType.FETCH_SBIDS_FROM_CONFIG:
                // The payload must be a non-null List<BindSbid>, since addAll throws on null.
                // Selection flags come from the given objects, and nothing is written to
                // MyPreference here.
                List<BindSbid> sbidList = (List<BindSbid>) action.getPayload();
                state.setError(false);

                state.getSbids().clear();
                state.getSbids().addAll(sbidList);
                break;

            case ActionType.ACTION_SELECT_SBID: // 选择绑定社保
                state.setPending(false);
                // pos must be a valid index into the stored list, or get throws. Example: with
                // three entries and pos 2, all three flags are cleared, then entry 2 is marked and
                // its sbid is saved as the selected one.
                int pos = (int) action.getPayload();
                for(BindSbid each: state.getSbids()) {
                    each.setSelected(false);
                }

                state.getSbids().get(pos).setSelected(true);

                String sbid = state.getSbids().get(pos).getSbid();
                MyPreference.getInstance().setSelBindSbid(sbid);
                MyPreference.getInstance().setBindSbids(state.getSbids());
                break;
        }

        return state;
    }

    public static class State implements IState {
        private boolean isPending;
        private boolean isError;
        private String errorMsg;

        private final ArrayList<BindSbid> sbids = new ArrayList<>();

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

        public ArrayList<BindSbid> getSbids() {
            return sbids;
        }
    }
}
