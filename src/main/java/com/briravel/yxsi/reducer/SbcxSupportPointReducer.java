/*
 * Handles FETCH_SUPPORT_POINT by filling one flat list of labelled entries in the Store's state.
 * START sets pending and clears error. Completion empties the list and rebuilds it from the JSON
 * array in the response through the keys table, or stores an error message when the request fails,
 * the result is not 200 or parsing throws. Success fixes the page index at 1 and leaves hasMore
 * alone; any other action returns null.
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
 * 社保查询(选点医院)
 */

public class SbcxSupportPointReducer implements Reduce {

    /**
     * Shared by getIdentifier and the Store lookup, so the returned state stays under this key.
     */
    private static final String IDENTIFIER = SbcxSupportPointReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Eight JSON key and label pairs; getString needs every key present in each record.
     */
    private static final String[][] keys = new String[][] {
            {"XM", "姓名"},
            {"GMSFHM", "公民身份证"},
            {"YYMC", "选点医院"},
            {"JBRQ", "经办时间"},
            {"KSND", "开始年度"},
            {"KSNY", "开始年月"},
            {"ZZND", "终止年度"},
            {"ZZNY", "终止年月"}
    };

    @Override
    public IState handleAction(Action action) {
        if (action.getType() == ActionType.FETCH_SUPPORT_POINT) {

            SbcxSupportPointState state = (SbcxSupportPointState) Store.getInstance().
                    getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxSupportPointState();
            }

            // START changes only the flags; existing entries stay until the completion clears
            // them.
            if (action.getSequence() == Action.START) {
                //开始请求后
                state.setPending(true);
                state.setError(false);
            } else {
                String errorMsg = "";
                switch (action.getType()) {
                    case ActionType.FETCH_SUPPORT_POINT:
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // Emptied first, so after a parse error only the entries added before
                            // it remain.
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
                                        // Entries go into one flat list: 3 records give 24
                                        // entries, and field k of record r is at index r*8+k.
                                        state.getDatas().addAll(history);
                                    }
                                    state.setPageIndex(1);
                                    // Success exits the switch here, never reaching the error
                                    // steps below.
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
                            // On a failed request the payload string becomes the error text.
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
            // Returns the Store's object after in-place changes.
            return state;
        } else {
            return null;
        }
    }

}
