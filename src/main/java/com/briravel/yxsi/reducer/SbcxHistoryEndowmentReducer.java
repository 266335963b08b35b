/*
 * Keeps a paged list of pension contribution periods in the SbcxHistoryEndowmentState stored under
 * this class's simple name. The first-page action clears the rows and restarts paging at index 1.
 * The next-page action appends rows and advances the index. Both set hasMore from whether the
 * response had any rows. START actions for either type only mark the request pending, and errors
 * from the request, a non-200 result or bad JSON are written to the error fields.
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

/**
 * Reducer for paged pension history. Type 7 loads the first page and type 8 appends the next one.
 * Each row is its own list of labelled entries in keys order.
 */
public class SbcxHistoryEndowmentReducer implements Reduce {

    private static final String IDENTIFIER = SbcxHistoryEndowmentReducer.class.getSimpleName();

    /**
     * Nine field/label pairs; a page of n rows adds n lists of nine entries each.
     */
    private static final String[][] keys = new String[][]{
            {"DWMC", "单位名称"},
            {"KSNY", "开始年月"},
            {"ZZNY", "终止年月"},
            {"YS", "月数"},
            {"JFJS", "应缴基数"},
            {"GRJFJE", "个人应缴金额"},
            {"HRZHJE", "单位划入账户金额"},
            {"HRTCJE", "单位划入统筹金额"},
            {"BZ", "备注"}
    };

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        // Stays null for any action type other than 7 or 8.
        SbcxHistoryEndowmentState state = null;

        switch (action.getType()) {
        case ActionType.ACTION_SBCX_HISTORY_ENDOWMENT:
        case ActionType.ACTION_SBCX_HISTORY_ENDOWMENT_WITHPAGE:
            // Both types share one stored state, so the next page appends to the rows the first
            // page loaded.
            state = (SbcxHistoryEndowmentState)Store.getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxHistoryEndowmentState();
            }

            if (action.getSequence() == Action.START) {
                state.setPending(true);
                state.setError(false);
            }
            else {
                switch (action.getType()) {
                case ActionType.ACTION_SBCX_HISTORY_ENDOWMENT: {
                    // first page: replaces the loaded rows
                    String result;
                    if (action.getError() == false) {
                        NetworkHelper helper;
                        state.setPending(false);
                        // Cleared before parsing, so a JSON error partway through keeps only the
                        // rows read before it.
                        state.getDatas().clear();
                        result = (String)action.getPayload();
                        helper = new NetworkHelper(result);
                        if (helper.getResult() == 200)   {
                            try {
                                JSONArray jsonArray = new JSONArray(helper.getData());
                                for (int i = 0; i < jsonArray.length(); ++i) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                    for (String[] key: keys) {
                                        // getString throws JSONException for a missing field.
                                        // Control then goes to the catch, and the rows already
                                        // added stay.
                                        BasicInfoEntry entry = new BasicInfoEntry(key[1], jsonObject.getString(key[0]));
                                        history.add(entry);
                                    }

                                    state.getDatas().add(history);
                                }

                                // hasMore reflects only whether this page returned rows, so the
                                // end of the list shows up as an empty response, not a short one.
                                if (jsonArray.length() > 0) {
                                    state.setHasMore(true);
                                } else {
                                    state.setHasMore(false);
                                }
                                // Resets paging, and the next-page action counts up from here. The
                                // break skips the error tail below.
                                state.setPageIndex(1);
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
                    // Common error tail for this case; result holds the payload, helper or parse
                    // message.
                    state.setError(true);
                    state.setErrorMsg(result);
                    break;
                }
                case ActionType.ACTION_SBCX_HISTORY_ENDOWMENT_WITHPAGE:
                    // next page: appends to the loaded rows
                    if (action.getError() == false) {
                        // Unlike the first-page case, rows are not cleared here, and each branch
                        // sets its own error fields.
                        String result;
                        NetworkHelper helper;
                        state.setPending(false);
                        result = (String)action.getPayload();
                        helper = new NetworkHelper(result);
                        if (helper.getResult() == 200)   {
                            try {
                                JSONArray jsonArray = new JSONArray(helper.getData());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                    for (String[] key: keys) {
                                        BasicInfoEntry entry = new BasicInfoEntry(key[1], jsonObject.getString(key[0]));
                                        history.add(entry);
                                    }

                                    state.getDatas().add(history);
                                }

                                if (jsonArray.length() > 0) {
                                    state.setHasMore(true);
                                } else {
                                    state.setHasMore(false);
                                }

                                // Advances even when the page was empty: for example, index 2
                                // followed by an empty page gives index 3 with hasMore false. A
                                // JSON error skips this line and leaves the index where it was.
                                state.setPageIndex(state.getPageIndex()+1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                state.setError(true);
                                state.setErrorMsg("解析错误(code:1001)");
                            }
                        } else {
                            // A non-200 result keeps the loaded rows and the index, and only
                            // records the helper's message.
                            state.setError(true);
                            state.setErrorMsg(helper.getMessage());
                        }
                    } else {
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
