/*
 * Loads benefit payment records for the FETCH_DEAL action into the SbcxDealState that the Store
 * holds under this class's simple name. A START action marks the request pending. The completing
 * action either parses the payload into a flat list of labelled entries and sets the page index to
 * 1, or leaves an error message in the state. result first holds the raw payload and is then
 * reused as the message written by the shared error tail.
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

public class SbcxDealReducer implements Reduce {

    private static final String IDENTIFIER = SbcxDealReducer.class.getSimpleName();

    /**
     * Six field/label pairs per record, so n records yield 6·n entries in one flat list; for
     * example, 3 records give 18.
     */
    private static final String[][] keys = new String[][]{
            {"SHNY", "审核年月"},
            {"DYLX", "待遇类型"},
            {"DYJE", "待遇金额"},
            {"DYFFFS", "发放方式"},
            {"DWMC", "单位名称"},
            {"SHBXDJZBM", "社保登记证编码"}
    };

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        SbcxDealState state = null;

        switch (action.getType()) {
        case ActionType.FETCH_DEAL:
            state = (SbcxDealState)Store.getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxDealState();
            }

            if (action.getSequence() == Action.START) {
                state.setPending(true);
                state.setError(false);
            }
            else {
                switch (action.getType()) {
                case ActionType.FETCH_DEAL:
                    String result;
                    if (action.getError() == false) {
                        NetworkHelper helper;
                        state.setPending(false);
                        // Cleared before parsing, so a parse failure leaves only the entries of
                        // the records read before the failing one.
                        state.getDatas().clear();
                        result = (String)action.getPayload();
                        helper = new NetworkHelper(result);
                        // Only a result code of 200 is parsed. Any other code takes its message
                        // from the helper.
                        if (helper.getResult() == 200)   {
                            try {
                                JSONArray jsonArray = new JSONArray(helper.getData());
                                for (int i = 0; i < jsonArray.length(); ++i) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                    for (String[] key: keys) {
                                        BasicInfoEntry entry = new BasicInfoEntry(key[1], jsonObject.getString(key[0]));
                                        history.add(entry);
                                    }

                                    state.getDatas().addAll(history);
                                }

                                state.setPageIndex(1);
                                // Leaving the inner switch here skips the error tail below, so on
                                // success the error flag is not touched.
                                break;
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
                    // Reached after a failed request, a non-200 result or a parse error, each of
                    // which has already put its message in result.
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
