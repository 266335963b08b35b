/*
 * Maintains the unemployment-insurance contribution history list for the Store from fetch actions.
 * A START action only raises pending and resets error. On completion, the first-page action swaps
 * in freshly parsed records, while the paging action appends records and advances the page index.
 * Each record is built by reading every field named in the keys table from one JSON object. Other
 * action types return null, and because success paths leave error as it was, a START should
 * precede each completion.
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
 * 社保查询历史模块(失业保险费)
 */

public class SbcxHistoryUnemployedReducer implements Reduce {

    /**
     * Shared by getIdentifier and the Store lookup in handleAction, so the returned state and
     * later lookups use one key.
     */
    private static final String IDENTIFIER = SbcxHistoryUnemployedReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Pairs of JSON key and label; all ten keys are required in every object, and their order
     * fixes the entry order.
     */
    private static final String[][] keys = new String[][] {
            {"DWMC", "单位名称"},
            {"KSNY", "开始年月"},
            {"ZZNY", "终止年月"},
            {"YS", "月数\t"},
            {"XZLX", "险种类型"},
            {"JFJS", "应缴基数"},
            {"GRJFJE", "个人应缴金额"},
            {"HRZHJE", "单位划入账户金额"},
            {"HRTCJE", "单位划入统筹金额"},
            {"BZ", "备注"}
    };

    @Override
    public IState handleAction(Action action) {
        if (action.getType() == ActionType.FETCH_UNEMPLOYED_HISTORY || action.getType() == ActionType.FETCH_UNEMPLOYED_HISTORY_WITHPAGE) {

            // Reading the existing state lets the paging case keep earlier records.
            SbcxHistoryUnemployedState state = (SbcxHistoryUnemployedState) Store.
                    getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxHistoryUnemployedState();
            }

            // Earlier records and page index survive a START; only the two flags move.
            if (action.getSequence() == Action.START) {
                //开始请求后
                state.setPending(true);
                state.setError(false);
            } else {
                // Always replaced before setErrorMsg reads it.
                String errorMsg = "";
                switch (action.getType()) {
                    case ActionType.FETCH_UNEMPLOYED_HISTORY:
                        // Payload is the error text when getError is true, else the response body.
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // Old records go before parsing; when parsing throws partway, the list
                            // holds only the records read first.
                            state.getDatas().clear();
                            String respondContent = (String) action.getPayload();
                            NetworkHelper nh = new NetworkHelper(respondContent);
                            if (nh.getResult() == 200) {
                                //成功
                                try {
                                    // nh.getData has to be a JSON array string, or this
                                    // constructor throws into the catch.
                                    JSONArray jsonArray = new JSONArray(nh.getData());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);
                                        ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                        // A missing key makes getString throw before the record's
                                        // list is added, so no partial record enters, though
                                        // earlier full records do.
                                        for (String[] key : keys) {
                                            BasicInfoEntry entry = new BasicInfoEntry(key[1],
                                                    jo.getString(key[0]));
                                            history.add(entry);
                                        }
                                        // Each record is its own list of 10 entries; 5 objects
                                        // give 5 lists.
                                        state.getDatas().add(history);
                                    }
                                    // hasMore reflects only whether this page had rows, not a
                                    // total count: 1 row sets it true, 0 rows false.
                                    if (jsonArray.length() > 0) {
                                        state.setHasMore(true);
                                    } else {
                                        state.setHasMore(false);
                                    }
                                    // Page one is now loaded; the paging case counts up from this
                                    // value.
                                    state.setPageIndex(1);
                                    // Exits the switch straight from try, so only the failing
                                    // paths reach the error lines after the if.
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
                            state.setPending(false);
                            //返回错误
                            errorMsg = (String) action.getPayload();
                        }
                        //设置状态为错误
                        state.setError(true);
                        //保存错误信息
                        state.setErrorMsg(errorMsg);
                        break;
                    case ActionType.FETCH_UNEMPLOYED_HISTORY_WITHPAGE:
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // Without a clear, this page's records are appended after the existing
                            // ones.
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
                                        state.getDatas().add(history);
                                    }
                                    //判断是否还有更多
                                    if (jsonArray.length() > 0) {
                                        state.setHasMore(true);
                                    } else {
                                        // The index still advances below after an empty page, e.g.
                                        // 3 to 4, while hasMore becomes false.
                                        state.setHasMore(false);
                                    }
                                    //页数加1
                                    state.setPageIndex(state.getPageIndex() + 1);
                                } catch (JSONException e) {
                                    // Full records read before the bad one remain appended; the
                                    // page index is left unchanged.
                                    e.printStackTrace();
                                    //解析异常
                                    errorMsg = "解析错误(code:1001)";
                                    //设置状态为错误
                                    state.setError(true);
                                    //保存错误信息
                                    state.setErrorMsg(errorMsg);
                                }
                            } else {
                                //返回json错误
                                errorMsg = nh.getMessage();
                                //设置状态为错误
                                state.setError(true);
                                //保存错误信息
                                state.setErrorMsg(errorMsg);
                            }
                        } else {
                            // Records and page index stay as they were when the page request
                            // fails.
                            state.setPending(false);
                            //返回错误
                            errorMsg = (String) action.getPayload();
                            //设置状态为错误
                            state.setError(true);
                            //保存错误信息
                            state.setErrorMsg(errorMsg);
                        }
                }
            }
            // The object read from the Store, modified in place.
            return state;
        } else {
            return null;
        }
    }

}
