/*
 * Builds a paged table of pension arrears rows. FETCH_ENDOWMENT_ARREARAGE loads the first page and
 * FETCH_ENDOWMENT_ARREARAGE_WITHPAGE appends the next one. Both share one SbcxArrearPensionState,
 * which Store keeps under this class's simple name, and both handle START the same way: pending
 * on, error off. When the payload reports result 200, it is parsed as a JSON array, and each
 * object becomes one row of BasicInfoEntry label/value pairs, ordered as in keys. The first-page
 * action drops old rows and resets pageIndex to 1, while the paging action appends rows and
 * increments pageIndex. So pageIndex counts the pages loaded since the last first-page load.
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

public class SbcxArrearPensionReducer implements Reduce {

    private final static String IDENTIFIER = SbcxArrearPensionReducer.class.getSimpleName();
    /**
     * Each pair is a JSON field name read from every result object, followed by the label stored
     * with its value. The array order fixes the order of the 12 entries in each row, and each
     * object must carry all 12 fields.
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
        SbcxArrearPensionState state = null;

        // Both action types run through this block, so a START of either kind marks the same
        // shared state as pending.
        switch (type) {
            case ActionType.FETCH_ENDOWMENT_ARREARAGE:
            case ActionType.FETCH_ENDOWMENT_ARREARAGE_WITHPAGE:
                state = (SbcxArrearPensionState) Store.getInstance().getState(IDENTIFIER);
                if (state == null) {
                    state = new SbcxArrearPensionState();
                }

                if (action.getSequence() == Action.START) {
                    state.setPending(true);
                    state.setError(false);
                } else {
                    switch (type) {
                        case ActionType.FETCH_ENDOWMENT_ARREARAGE:
                            if (!action.getError()) {
                                state.setPending(false);

                                // Old rows are dropped whenever the first-page action did not
                                // fail. This happens before the result code is checked, so a
                                // non-200 reply also leaves the table empty.
                                state.getDatas().clear();

                                String json = (String) action.getPayload();
                                NetworkHelper helper = new NetworkHelper(json);
                                if (helper.getResult() == 200) {
                                    try {
                                        // A malformed array, a non-object element or a missing
                                        // field throws JSONException, which is caught below.
                                        JSONArray jsonArray = new JSONArray(helper.getData());
                                        for (int index = 0; index < jsonArray.length(); index++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                                            ArrayList<BasicInfoEntry> arrayList = new ArrayList<>();
                                            for (String[] keysItem : keys) {
                                                // getString throws when the object lacks the field,
                                                // and that ends the whole loop, not just this row.
                                                BasicInfoEntry basicInfoEntry = new BasicInfoEntry(keysItem[1], jsonObject.getString(keysItem[0]));
                                                arrayList.add(basicInfoEntry);
                                            }
                                            state.getDatas().add(arrayList);
                                        }
                                        // Any non-empty page keeps hasMore true, and an empty page
                                        // turns it off, so a list stops asking for more after the
                                        // first empty reply.
                                        if (jsonArray.length() > 0) {
                                            state.setHasMore(true);
                                        } else {
                                            state.setHasMore(false);
                                        }
                                        // A reload sets the counter back to the first page, so the
                                        // next paging action makes it 2.
                                        state.setPageIndex(1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        errors = "解析错误(code:1001)";
                                        state.setError(true);
                                        state.setErrorMsg(errors);
                                    }
                                } else {
                                    // The server answered with a result other than 200, and its
                                    // message becomes the error text.
                                    errors = helper.getMessage();
                                    state.setError(true);
                                    state.setErrorMsg(errors);
                                }
                            } else {
                                state.setPending(false);
                                // The action itself failed, and its payload carries the error
                                // text.
                                errors = (String) action.getPayload();
                                state.setError(true);
                                state.setErrorMsg(errors);
                            }
                            break;
                        case ActionType.FETCH_ENDOWMENT_ARREARAGE_WITHPAGE:
                            if (!action.getError()) {
                                state.setPending(false);

                                // There is no clear here, so rows of the new page are appended
                                // after the ones already held.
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
                                        // For example, after a reload (1) and two paging actions,
                                        // pageIndex is 3. An empty page still increments it, even
                                        // though hasMore turns false.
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

        // Null for any action type other than the two arrears actions.
        return state;
    }

}
