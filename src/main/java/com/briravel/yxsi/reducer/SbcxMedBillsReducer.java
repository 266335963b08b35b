/*
 * Loads medical bills into one flat list of labelled entries on the Store's state. START sets
 * pending and clears error. The completion action empties the list and refills it from the JSON
 * response through the keys table, or records an error message on a failed request, a non-200
 * result or a parse failure. There is no paging: success always sets the page index to 1 and
 * hasMore is never set. Other action types return null.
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
 * 社保查询(医疗账单)
 */

public class SbcxMedBillsReducer implements Reduce {

    /**
     * Store key for this state, returned by getIdentifier and used for the lookup below.
     */
    private static final String IDENTIFIERS = SbcxMedBillsReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIERS;
    }

    /**
     * JSON key and label pairs; nine fields per bill, each required by getString.
     */
    private static final String[][] keys = new String[][] {
            {"RYRQ", "入院日期"},
            {"CYRQ", "出院日期"},
            {"JSRQ", "结算日期"},
            {"JZLB", "就诊类别"},
            {"JSYWH", "结算序号"},
            {"YYBH", "定点医疗机构"},
            {"JBYLTCZF", "统筹已报金额"},
            {"ZFEIZE", "个人自费金额"},
            {"YLFYZE", "总费用"}
    };

    @Override
    public IState handleAction(Action action) {
        if (action.getType() == ActionType.FETCH_MED_BILLS) {

            SbcxMedBillsState state = (SbcxMedBillsState) Store.getInstance().
                    getState(IDENTIFIERS);
            if (state == null) {
                state = new SbcxMedBillsState();
            }

            if (action.getSequence() == Action.START) {
                //开始请求后
                state.setPending(true);
                state.setError(false);
            } else {
                String errorMsg = "";
                switch (action.getType()) {
                    case ActionType.FETCH_MED_BILLS:
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // Cleared before parsing, so a parse failure leaves only the entries
                            // added before it.
                            state.getDatas().clear();
                            String respondContent = (String) action.getPayload();
                            NetworkHelper nh = new NetworkHelper(respondContent);
                            if (nh.getResult() == 200) {
                                //成功
                                try {
                                    JSONArray jsonArray = new JSONArray(nh.getData());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);
                                        ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                        for (String[] key : keys) {
                                            BasicInfoEntry entry = new BasicInfoEntry(key[1],
                                                    jo.getString(key[0]));
                                            history.add(entry);
                                        }
                                        // addAll flattens: entries are not grouped per bill, so 2
                                        // bills give 18 entries and field k of bill r sits at
                                        // index r*9+k.
                                        state.getDatas().addAll(history);
                                    }
                                    // Always 1 here since this reducer has no next-page action.
                                    state.setPageIndex(1);
                                    // Leaves the switch from inside try, skipping the error steps
                                    // that every failing path reaches.
                                    break;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    //解析异常
                                    errorMsg = "解析错误(code:1001)";
                                }
                            } else {
                                //返回json错误
                                errorMsg = nh.getMessage();
                            }
                        } else {
                            // A failed request's payload is used as the error text.
                            state.setPending(false);
                            //返回错误
                            errorMsg = (String) action.getPayload();
                        }
                        //设置状态为错误
                        state.setError(true);
                        //保存错误信息
                        state.setErrorMsg(errorMsg);
                }
            }
            // Same Store object, changed in place.
            return state;
        } else {
            return null;
        }
    }

}
