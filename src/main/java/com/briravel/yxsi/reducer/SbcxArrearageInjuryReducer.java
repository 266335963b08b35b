/*
 * Builds a paged table of work-injury arrears rows. FETCH_INJURY_ARREARAGE loads the first page
 * and FETCH_INJURY_ARREARAGE_WITHPAGE appends the next one. Both act on one
 * SbcxArrearageInjuryState, which Store keeps under this class's simple name, and both handle
 * START by setting pending and clearing the error. When the payload reports result 200, it is
 * parsed as a JSON array, and each object becomes a row of BasicInfoEntry label/value pairs in the
 * order of keys. The first-page action drops old rows and sets pageIndex to 1, while the paging
 * action appends rows and increments pageIndex.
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

public class SbcxArrearageInjuryReducer implements Reduce {

    private final static String IDENTIFIER = SbcxArrearageInjuryReducer.class.getSimpleName();
    /**
     * Pairs of a JSON field name and the label stored beside its value. Their order fixes the
     * order of the 12 entries in each row, and each result object must carry all 12 fields.
     */
    private final static String[][] keys = {
            {"DWMC", "单位名称"},
            {"JFNY", "应缴年月"},
            {"SHNY", "审核年月"},
            {"YJLX", "应缴类型"},
            {"JFJS", "应缴基数"},
            {"GRJFJE", "个人应缴金额"},
            {"HRZHJE", "单位划入账户金额"},
            {"HRTCJE", "单位划入统筹金额"},
            {"GRJFLX", "个人应缴利息"},
            {"HRZHLX", "单位划入账户利息"},
            {"HRTCLX", "单位划入统筹利息"},
            {"ZNJ", "滞纳金"}
    };

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        int type = action.getType();
        String errors;
        SbcxArrearageInjuryState state = null;

        // The two action types share this block, so a START of either kind marks the same state as
        // pending.
        switch (type) {
            case ActionType.FETCH_INJURY_ARREARAGE:
            case ActionType.FETCH_INJURY_ARREARAGE_WITHPAGE:
                state = (SbcxArrearageInjuryState) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new SbcxArrearageInjuryState();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (type) {
                        case ActionType.FETCH_INJURY_ARREARAGE:
                            if (!action.getError()) {
                                state.setPending(false);

                                // Rows are cleared as soon as the first-page action did not fail,
                                // before the result code is checked, so a non-200 reply also
                                // leaves an empty table.
                                state.getDatas().clear();

                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                if (helper.getResult() == 200) {
                                    try {
                                        // Bad JSON, a non-object element or a missing field raises
                                        // JSONException, which is handled in the catch below.
                                        JSONArray jsonArray = new JSONArray(helper.getData());
                                        for (int index = 0; index < jsonArray.length(); index++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                                            ArrayList<BasicInfoEntry> arrayList = new ArrayList<>();
                                            for (String[] keysItem : keys) {
                                                // A missing field makes getString throw, which ends
                                                // the loop for all remaining objects.
                                                BasicInfoEntry basicInfoEntry = new BasicInfoEntry(keysItem[1], jsonObject.getString(keysItem[0]));
                                                arrayList.add(basicInfoEntry);
                                            }
                                            state.getDatas().add(arrayList);
                                        }
                                        // A page with at least one object keeps hasMore true, and
                                        // an empty page sets it false to signal that there is
                                        // nothing more to load.
                                        if (jsonArray.length() > 0) {
                                            state.setHasMore(true);
                                        } else {
                                            state.setHasMore(false);
                                        }
                                        // After a reload the counter is 1, so the next paging
                                        // action makes it 2.
                                        state.setPageIndex(1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        errors = "解析错误(code:1001)";
                                        state.setError(true);
                                        state.setErrorMsg(errors);
                                    }
                                } else {
                                    // A result code other than 200 comes with a server message,
                                    // which becomes the error text.
                                    errors = helper.getMessage();
                                    state.setError(true);
                                    state.setErrorMsg(errors);
                                }
                            } else {
                                state.setPending(false);
                                // A failed action carries its error text as the payload.
                                errors = (String) action.getPayload();
                                state.setError(true);
                                state.setErrorMsg(errors);
                            }
                            break;
                        case ActionType.FETCH_INJURY_ARREARAGE_WITHPAGE:
                            if (!action.getError()) {
                                state.setPending(false);

                                // Unlike the first-page branch, nothing is cleared, so the new
                                // rows go after the existing ones.
                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                if (helper.getResult() == 200) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(helper.getData());
                                        for (int index = 0; index < jsonArray.length(); index++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                                            ArrayList<BasicInfoEntry> arrayList = new ArrayList<>();
                                            for (String[] keysItem : keys) {
                                                BasicInfoEntry basicInfoEntry = new BasicInfoEntry(keysItem[1], jsonObject.getString(keysItem[0]));
                                                arrayList.add(basicInfoEntry);
                                            }
                                            state.getDatas().add(arrayList);
                                        }
                                        if (jsonArray.length() > 0) {
                                            state.setHasMore(true);
                                        } else {
                                            state.setHasMore(false);
                                        }
                                        // For example, a reload followed by three paging actions
                                        // leaves pageIndex at 4. An empty page still counts, even
                                        // though it turns hasMore off.
                                        state.setPageIndex(state.getPageIndex() + 1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        errors = "解析错误(code:1001)";
                                        state.setError(true);
                                        state.setErrorMsg(errors);
                                    }
                                } else {
                                    errors = helper.getMessage();
                                    state.setError(true);
                                    state.setErrorMsg(errors);
                                }
                            } else {
                                state.setPending(false);
                                errors = (String) action.getPayload();
                                state.setError(true);
                                state.setErrorMsg(errors);
                            }
                            break;
                    }
                }
                break;
        }

        // Null for any action type other than the two injury arrears actions.
        return state;
    }

}
