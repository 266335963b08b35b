/*
 * Turns maternity-insurance contribution history fetch actions into a paged list of records for
 * the Store. A START action marks the request pending and clears the error flag. A completion
 * action either replaces the list with the first page or appends one more page, turning each JSON
 * object into labelled entries through the keys table. The state is taken from the Store, changed
 * in place and returned, and unrelated action types return null. Neither success path clears the
 * error flag, so a START must come before each completion for a success to read as error-free.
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
 * 社保查询历史模块(生育保险费)
 */

public class SbcxHistoryMaternityReducer implements Reduce {

    private static final String IDENTIFIER = SbcxHistoryMaternityReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Each pair is a JSON field name followed by its display label, and each record's entries come
     * out in this row order.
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
        if (action.getType() == ActionType.FETCH_METERNITY_HISTORY || action.getType() == ActionType.FETCH_METERNITY_HISTORY_WITHPAGE) {

            SbcxHistoryMaternityState state = (SbcxHistoryMaternityState) Store.
                    getInstance().getState(IDENTIFIER);
            // Before any state exists a blank one is built; this method returns it but does not
            // itself put it into the Store.
            if (state == null) {
                state = new SbcxHistoryMaternityState();
            }

            // START only sets flags, so rows and page index from earlier loads stay as they were
            // while the request runs.
            if (action.getSequence() == Action.START) {
                //开始请求后
                state.setPending(true);
                // The only place error becomes false again.
                state.setError(false);
            } else {
                String errorMsg = "";
                switch (action.getType()) {
                    case ActionType.FETCH_METERNITY_HISTORY:
                        // A failed request carries its error text as payload; a completed one
                        // carries the raw response body.
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // The first page replaces old results, so the list is emptied before
                            // parsing; if parsing fails midway, rows added before the failure
                            // remain.
                            state.getDatas().clear();
                            String respondContent = (String) action.getPayload();
                            NetworkHelper nh = new NetworkHelper(respondContent);
                            // Result 200 from the parsed response means success; any other code
                            // makes the helper's message the error text.
                            if (nh.getResult() == 200) {
                                //成功
                                try {
                                    JSONArray jsonArray = new JSONArray(nh.getData());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);
                                        ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                        for (String[] key : keys) {
                                            // getString throws JSONException when a listed field
                                            // is absent, so one incomplete record fails the whole
                                            // response.
                                            BasicInfoEntry entry = new BasicInfoEntry(key[1],
                                                    jo.getString(key[0]));
                                            history.add(entry);
                                        }
                                        // One inner list per record: 3 records give 3 lists of 10
                                        // entries each.
                                        state.getDatas().add(history);
                                    }
                                    // hasMore stays true while pages bring rows and turns false
                                    // only on an empty page, e.g. pages of 10 then 0 rows.
                                    if (jsonArray.length() > 0) {
                                        state.setHasMore(true);
                                    } else {
                                        state.setHasMore(false);
                                    }
                                    // The next-page case adds one to this, so a following page
                                    // makes it 2.
                                    state.setPageIndex(1);
                                    // Breaking from inside try leaves the switch and skips the
                                    // error steps below; every failure path falls through to them.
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
                    case ActionType.FETCH_METERNITY_HISTORY_WITHPAGE:
                        // No clear here: later pages append to the rows the first page loaded.
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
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
                                        // The index below still rises on an empty page: from 1, a
                                        // page with rows makes 2, then an empty page makes 3 and
                                        // sets hasMore false.
                                        state.setHasMore(false);
                                    }
                                    //页数加1
                                    state.setPageIndex(state.getPageIndex() + 1);
                                } catch (JSONException e) {
                                    // Rows appended before the bad record stay in the list, and
                                    // the page index is not advanced.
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
                            // A failed page request leaves rows and page index unchanged; only
                            // flags and message change.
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
            return state;
        } else {
            return null;
        }
    }

}
