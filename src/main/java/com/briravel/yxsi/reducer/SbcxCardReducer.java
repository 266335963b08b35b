/*
 * Turns a fetch of social-security card records into a flat list of labelled entries, held in a
 * State object that the Store keeps under this class's simple name. handleAction reacts only to
 * FETCH_SBIC_CARDS. A START action marks the state pending and clears the error flag. Any later
 * action of that type either parses the JSON payload or records the error message it carries. The
 * same State instance is fetched, changed in place and returned, so every reader of it sees each
 * change; other action types get null.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SbcxCardReducer implements Reduce {

    private static final String IDENTIFIER = SbcxCardReducer.class.getSimpleName();

    /**
     * Pairs of JSON field name and display label. The order of these rows fixes the order of the
     * three entries each card contributes.
     */
    private static final String[][] keys = new String[][]{
            {"cardHolder", "用户姓名"},
            {"cardNo", "社保卡号"},
            {"idNo", "身份证号"}
    };

    /**
     * Mutable state the Store keeps for this reducer. datas starts as an empty list, so the parse
     * below can clear and append without a null check.
     */
    public static class State implements IState {
        private ArrayList<BasicInfoEntry> datas;
        private boolean isPending;
        private boolean isError;
        private String errorMsg;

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

        public ArrayList<BasicInfoEntry> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<BasicInfoEntry> datas) {
            this.datas = datas;
        }
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        State state = null;

        switch (action.getType()) {
        case ActionType.FETCH_SBIC_CARDS:
            // Reuses the stored instance so earlier cards and flags survive. A new State is made
            // only when the Store has none yet.
            state = (State)Store.getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new State();
            }

            // Any sequence other than START is treated as the completed request.
            if (action.getSequence() == Action.START) {
                state.setPending(true);
                state.setError(false);
            }
            else {
                switch (action.getType()) {
                case ActionType.FETCH_SBIC_CARDS:
                    if (action.getError() == false) {
                        state.setPending(false);
                        try {
                            String result = (String) action.getPayload();
                            NetworkHelper helper = new NetworkHelper(result);
                            JSONArray	     jsonArray;

                            // helper.getData() holds the card array as text. Invalid JSON throws
                            // JSONException and lands in the catch below.
                            jsonArray = new JSONArray(helper.getData());
                            // An empty array is reported as an error. The break leaves the inner
                            // switch before clear() runs, so the previously loaded cards stay in
                            // datas.
                            if (jsonArray.length() == 0) {
                                state.setError(true);
                                state.setErrorMsg("无数据");
                                break;
                            }

                            state.getDatas().clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ArrayList<BasicInfoEntry> datas = new ArrayList<>();
                                for (String[] key: keys) {
                                    // getString throws JSONException when a field is missing,
                                    // which aborts the whole parse. Example: two cards give six
                                    // entries.
                                    BasicInfoEntry entry = new BasicInfoEntry(key[1], jsonObject.getString(key[0]));
                                    datas.add(entry);
                                }

                                // Each element's fields follow those of the elements before it.
                                if (datas.size() > 0) {
                                    state.getDatas().addAll(datas);
                                }
                            }
                        }
                        catch (JSONException e) {
                            // The entries of the elements before the failing one stay.
                            e.printStackTrace();
                            String errorMsg = "解析错误(code:1001)";
                            state.setError(true);
                            state.setErrorMsg(errorMsg);
                        }
                    } else {
                        // A failed request carries its message as the payload, cast to String.
                        state.setPending(false);
                        state.setError(true);
                        state.setErrorMsg((String) action.getPayload());
                    }
                    break;
                }
            }
            break;
        }

        return state;
    }
}
