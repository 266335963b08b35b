/*
 * Handles medical-insurance contribution history actions, keeping a list of records that the
 * first-page action rebuilds and the paging action extends. START sets pending and resets error.
 * The matching completion action parses the wrapped JSON response, mapping every object through
 * the keys table into labelled entries. Non-200 results, parse failures and failed requests record
 * an error message instead. Unrelated actions return null, and success never clears error, so each
 * completion relies on a prior START.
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
 * 社保查询历史模块(医疗保险费)
 */

public class SbcxHistoryMedicalReducer implements Reduce {

    /**
     * getIdentifier returns this same value and the state lookup uses it, keeping the stored state
     * and this reducer paired.
     */
    private static final String IDENTIFIER = SbcxHistoryMedicalReducer.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    /**
     * First column is the JSON key, second the label paired with its value; rows set the entry
     * order in every record.
     */
    private static final String[][] keys = new String[][] {
            {"DWMC", "单位名称"},
            {"KSNY", "开始年月"},
            {"ZZNY", "终止年月"},
            {"YS", "月数"},
            {"XZLX", "险种类型"},
            {"JFJS", "应缴基数"},
            {"GRJFJE", "个人应缴金额"},
            {"HRZHJE", "单位划入账户金额"},
            {"HRTCJE", "单位划入统筹金额"},
            {"BZ", "备注"}
    };

    @Override
    public IState handleAction(Action action) {
        // The plain and _WITHPAGE actions update the same state object.
        if (action.getType() == ActionType.ACTION_SBCX_HISTORY_MEDICAL || action.getType() == ActionType.ACTION_SBCX_HISTORY_MEDICAL_WITHPAGE) {

            // The existing state is reused so that next-page results add to what the first page
            // loaded. A fresh state is created only if none is held.
            SbcxHistoryMedicalState state = (SbcxHistoryMedicalState) Store.
                    getInstance().getState(IDENTIFIER);
            if (state == null) {
                state = new SbcxHistoryMedicalState();
            }

            // A START leaves getDatas, hasMore and page index alone; it only marks the request as
            // running.
            if (action.getSequence() == Action.START) {
                //开始请求后
                state.setPending(true);
                state.setError(false);
            } else {
                String errorMsg = "";
                switch (action.getType()) {
                    case ActionType.ACTION_SBCX_HISTORY_MEDICAL:
                        // On failure the payload is an error message; on success it is the
                        // response text.
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // Emptied before parsing because this case rebuilds from page one; a
                            // parse error halfway leaves the rows read so far.
                            state.getDatas().clear();
                            String respondContent = (String) action.getPayload();
                            NetworkHelper nh = new NetworkHelper(respondContent);
                            // Anything other than result 200 uses the helper's message as error
                            // text.
                            if (nh.getResult() == 200) {
                                //成功
                                try {
                                    JSONArray jsonArray = new JSONArray(nh.getData());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jo = jsonArray.getJSONObject(i);
                                        ArrayList<BasicInfoEntry> history = new ArrayList<>();
                                        // Each field is read with getString, which throws
                                        // JSONException if the key is missing, failing the whole
                                        // response.
                                        for (String[] key : keys) {
                                            BasicInfoEntry entry = new BasicInfoEntry(key[1],
                                                    jo.getString(key[0]));
                                            history.add(entry);
                                        }
                                        // getDatas gets one list per record, 10 entries each, so 4
                                        // records add 4 lists.
                                        state.getDatas().add(history);
                                    }
                                    // Any non-empty page sets hasMore; only a page with zero
                                    // records clears it.
                                    if (jsonArray.length() > 0) {
                                        state.setHasMore(true);
                                    } else {
                                        state.setHasMore(false);
                                    }
                                    // Resetting to 1 gives the paging case its base; each later
                                    // page adds one.
                                    state.setPageIndex(1);
                                    // This break inside try exits the switch so the error steps
                                    // below run only on the failing paths.
                                    break;
                                } catch (JSONException e) {
                                    // For example, an element that is not a JSON object, or a
                                    // record with a missing field, arrives here.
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
                    case ActionType.ACTION_SBCX_HISTORY_MEDICAL_WITHPAGE:
                        if (!action.getError()) {
                            //请求成功
                            state.setPending(false);
                            // No clear in the paging case: new records go after those already
                            // held.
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
                                        // Even this empty-page branch lets the index below rise: 2
                                        // becomes 3 while hasMore turns false.
                                        state.setHasMore(false);
                                    }
                                    //页数加1
                                    state.setPageIndex(state.getPageIndex() + 1);
                                } catch (JSONException e) {
                                    // Records added before the failing one stay in getDatas and
                                    // the page index keeps its old value.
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
                            // Rows and page index are kept when a page request fails.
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
            // Returned after in-place changes to the object read from the Store.
            return state;
        } else {
            // Unhandled types return null.
            return null;
        }
    }

}
