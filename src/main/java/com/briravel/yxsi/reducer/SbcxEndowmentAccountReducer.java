/*
 * Reads a pension account summary for FETCH_EDMNT_ACCT_INFO into the SbcxEndowmentAccountState
 * stored under this class's simple name. After a START action marks it pending, the completing
 * action decodes the payload with NetworkHelper2. It then turns the first JSON object into ten
 * labelled entries, or records an error message. Only one object is shown; further array elements
 * are ignored.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SbcxEndowmentAccountReducer implements Reduce {

    private static final String IDENTIFIER = SbcxEndowmentAccountReducer.class.getSimpleName();

    /**
     * Ten field/label pairs; their order is the display order of the resulting entries.
     */
    private static final String[][] keys = new String[][]{
            {"BNDWHR", "本年度单位划入"},
            {"BNGRJN", "本年度个人应缴"},
            {"BNHRLX", "本年度划入利息"},
            {"LJDWHR", "历年单位划入" },
            {"LJGRJN", "历年个人应缴"},
            {"LJHRLX", "历年划入利息"},
            {"LJJNLX", "历年应缴利息"},
            {"DWHRYE", "单位划入余额"},
            {"GRJNYE", "个人应缴余额"},
            {"GRZHZE", "个人账户总额"}
    };

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        SbcxEndowmentAccountState state = null;

        switch (action.getType()) {
        case ActionType.FETCH_EDMNT_ACCT_INFO:
            state = (SbcxEndowmentAccountState)Store.getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxEndowmentAccountState();
            }

            if (action.getSequence() == Action.START) {
                state.setPending(true);
                state.setError(false);
            }
            else {
                switch (action.getType()) {
                case ActionType.FETCH_EDMNT_ACCT_INFO:
                    String result;
                    if (action.getError() == false) {
                        NetworkHelper2 helper;
                        state.setPending(false);
                        // The old entries are dropped before parsing, so a non-200 result or a
                        // parse failure leaves datas empty.
                        state.getDatas().clear();
                        result = (String)action.getPayload();
                        helper = new NetworkHelper2(result);
                        if (helper.getResult() == 200)   {
                            try {
                                JSONArray jsonArray = new JSONArray(helper.getData());
                                if (jsonArray.length() > 0) {
                                    // Only index 0 is read; for example, an array of three objects
                                    // still yields exactly ten entries.
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                    for (String[] key: keys) {
                                        BasicInfoEntry entry = new BasicInfoEntry(key[1], jsonObject.getString(key[0]));
                                        history.add(entry);
                                    }

                                    // The freshly built list takes the place of the stored one
                                    // rather than being added to it. The break then skips the
                                    // error tail.
                                    state.setDatas(history);
                                    break;
                                } else {
                                    // An empty array is reported with the same message as a JSON
                                    // parse error.
                                    result = "解析错误(code:1001)";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result = "解析错误(code:1001)";
                            }
                        } else {
                            result = helper.getMessage();
                        }
                    } else {
                        state.setPending(false);
                        result = (String)action.getPayload();
                    }
                    // Shared error tail: result holds the payload message, the helper's message or
                    // the parse error text.
                    state.setError(true);
                    state.setErrorMsg(result);
                    break;
                }
            }
            break;
        }

        return state;
    }
}
