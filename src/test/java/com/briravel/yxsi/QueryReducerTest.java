/*
 * These tests drive the query reducers through the shared Store singleton. send dispatches a
 * request step (0) and then a reply step (1) with a JSON payload, and returns the reducer's state.
 * State classes differ per reducer, so get reads them by getter name through reflection. row and
 * ok build replies whose rows carry every key the reducers read, with each value being "v" plus
 * its key, so tests can check that a label was paired with the right field. The tests cover paged
 * row lists, flat label lists and the bound id list with its saved pick.
 */
package com.briravel.yxsi;

import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.model.BindSbid;
import com.briravel.yxsi.reducer.BindSbidsReduce;
import com.briravel.yxsi.reducer.DelBindSbidReduce;
import com.briravel.yxsi.reducer.SbcxArrearPensionReducer;
import com.briravel.yxsi.reducer.SbcxArrearageInjuryReducer;
import com.briravel.yxsi.reducer.SbcxArrearageMaternityReducer;
import com.briravel.yxsi.reducer.SbcxArrearageMedicalReducer;
import com.briravel.yxsi.reducer.SbcxArrearageUnemployedReducer;
import com.briravel.yxsi.reducer.SbcxBaseinfoReducer;
import com.briravel.yxsi.reducer.SbcxCardReducer;
import com.briravel.yxsi.reducer.SbcxDealReducer;
import com.briravel.yxsi.reducer.SbcxEndowmentAccountReducer;
import com.briravel.yxsi.reducer.SbcxHistoryEndowmentReducer;
import com.briravel.yxsi.reducer.SbcxHistoryInjuryReducer;
import com.briravel.yxsi.reducer.SbcxHistoryMaternityReducer;
import com.briravel.yxsi.reducer.SbcxHistoryMedicalReducer;
import com.briravel.yxsi.reducer.SbcxHistoryUnemployedReducer;
import com.briravel.yxsi.reducer.SbcxMedBillsReducer;
import com.briravel.yxsi.reducer.SbcxSupportPointReducer;
import com.briravel.yxsi.util.MyPreference;
import com.melvetix.redux.Action;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The query reducers driven with the replies the backend gives: rows, a refusal, no rows, a next page. */
public class QueryReducerTest extends AppTest {
    /**
     * A refusal reply with code 500, a message the tests expect reducers to keep as the error
     * text, and an empty data array.
     */
    private static final String FAIL = "{\"respCode\":500,\"respMsg\":\"系统繁忙\",\"data\":[]}";

    /** One row carrying every key any query reducer reads; each value is "v" + its key. */
    private static String row() throws Exception {
        JSONObject o = new JSONObject();
        for (String k : ("DWMC KSNY ZZNY YS XZLX JFJS GRJFJE HRZHJE HRTCJE BZ JFNY SHNY YJLX GRJFLX HRZHLX HRTCLX ZNJ "
                + "DYLX DYJE DYFFFS SHBXDJZBM RYRQ CYRQ JSRQ JZLB JSYWH YYBH JBYLTCZF ZFEIZE YLFYZE XM GMSFHM YYMC "
                + "JBRQ KSND ZZND SSJG XB MZ JG WHCD CSRQ HYZK GRJSDJ ZYJSZW GRSF HKXZ YGXZ CJGZRQ ZGLB GWYLB RYLB "
                + "XZZW YLCB YLSJS TYJRLB SHIYECB SHIYESJS LDMFJB YJLXRXM YJLXRDH JZDYZBM HKSZD JZDDZ BNDWHR BNGRJN "
                + "BNHRLX LJDWHR LJGRJN LJHRLX LJJNLX DWHRYE GRJNYE GRZHZE cardHolder cardNo idNo sbid sbnm").split(" ")) {
            // Prefixing each value with "v" lets assertions such as "vDWMC" or "vsbid" show which
            // key a value came from.
            o.put(k, "v" + k);
        }
        return o.toString();
    }

    /** A success reply with that many rows; it carries result too, which the pension account reducer reads. */
    private static String ok(int rows) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            sb.append(i == 0 ? "" : ",").append(row());
        }
        // With rows = 0 the data array is empty, which is the no-rows case.
        return "{\"respCode\":200,\"respMsg\":\"成功\",\"result\":200,\"data\":[" + sb + "]}";
    }

    /** The request step, then the reply, as the app's actions dispatch them; returns the reducer's state. */
    private static Object send(Reduce r, int type, String reply) {
        Store.getInstance().dispatch(new Action(type, 0));
        Store.getInstance().dispatch(new Action(type, 1).setPayload(reply));
        return Store.getInstance().getState(r.getIdentifier());
    }

    private static Object get(Object state, String property) throws Exception {
        // Calls the named no-arg getter. If the state class lacks it, the reflection call throws
        // and the test fails.
        return state.getClass().getMethod(property).invoke(state);
    }

    private static int size(Object state) throws Exception {
        return ((List<?>) get(state, "getDatas")).size();
    }

    @Test
    public void rowListsLoadPageEmptyAndFailEachUnderItsOwnTypes() throws Exception {
        Reduce[] reducers = {new SbcxHistoryEndowmentReducer(), new SbcxHistoryMedicalReducer(),
                new SbcxHistoryInjuryReducer(), new SbcxHistoryUnemployedReducer(), new SbcxHistoryMaternityReducer(),
                new SbcxArrearPensionReducer(), new SbcxArrearageMedicalReducer(), new SbcxArrearageInjuryReducer(),
                new SbcxArrearageUnemployedReducer(), new SbcxArrearageMaternityReducer()};
        // Each entry is the first-page action type of the reducer at the same index; first[i] + 1
        // is that reducer's next-page type.
        int[] first = {7, 3, 5, 10, 12, 18, 14, 16, 20, 22};
        Store.getInstance().addReduces(reducers);
        for (int i = 0; i < reducers.length; i++) {
            Object s = send(reducers[i], first[i], ok(0));
            assertEquals(0, size(s));
            // An empty first page reports no further pages.
            assertEquals(false, get(s, "isHasMore"));
            send(reducers[i], first[i], ok(2));
            // getDatas holds one entry list per row. The first entry of the second row pairs the
            // DWMC label with vDWMC, so each row maps key to label and copies the value.
            BasicInfoEntry e = ((List<List<BasicInfoEntry>>) get(s, "getDatas")).get(1).get(0);
            assertEquals("单位名称 vDWMC", e.key + " " + e.value);
            send(reducers[i], first[i] + 1, ok(1));
            // A one-row next page is appended to the two first-page rows, 2 + 1 = 3, and moves the
            // page index to 2.
            assertEquals(3, size(s));
            assertEquals(2, get(s, "getPageIndex"));
            assertEquals(true, get(s, "isHasMore"));
            // An empty next page keeps the rows but reports no more pages.
            send(reducers[i], first[i] + 1, ok(0));
            assertEquals(false, get(s, "isHasMore"));
            // A refused next page only clears pending. A refused first page also sets the error
            // and keeps the reply's message.
            send(reducers[i], first[i] + 1, FAIL);
            assertEquals(false, get(s, "isPending"));
            send(reducers[i], first[i], FAIL);
            assertEquals(true, get(s, "isError"));
            assertEquals("系统繁忙", get(s, "getErrorMsg"));
            assertEquals(false, get(s, "isPending"));
            // Each reducer ends with i + 1 rows. The loop below checks that later dispatches of
            // other types left those counts alone, so each reducer reacts only to its own types.
            send(reducers[i], first[i], ok(i + 1));
        }
        for (int i = 0; i < reducers.length; i++) {
            assertEquals(i + 1, size(Store.getInstance().getState(reducers[i].getIdentifier())));
        }
    }

    @Test
    public void flatListsHoldEveryRecordAndTheAccountOnlyOne() throws Exception {
        Reduce[] reducers = {new SbcxDealReducer(), new SbcxMedBillsReducer(), new SbcxSupportPointReducer(),
                new SbcxBaseinfoReducer(), new SbcxEndowmentAccountReducer(), new SbcxCardReducer()};
        // Types, expected entry counts after a two-row reply, and first labels line up by index
        // with the reducers.
        int[] types = {25, 26, 24, 33, 9, 44};
        int[] entries = {12, 18, 16, 64, 10, 6};
        String[] firstLabels = {"审核年月", "入院日期", "姓名", "所属机构", "本年度单位划入", "用户姓名"};
        // On an empty reply the first four reducers hold an empty list without error, while the
        // last two report an error with these messages.
        String[] emptyMsg = {null, null, null, null, "解析错误(code:1001)", "无数据"};
        Store.getInstance().addReduces(reducers);
        for (int i = 0; i < reducers.length; i++) {
            Object s = send(reducers[i], types[i], ok(2));
            assertEquals(false, get(s, "isError"));
            assertEquals(entries[i], size(s));
            assertEquals(firstLabels[i], ((List<BasicInfoEntry>) get(s, "getDatas")).get(0).key);
            send(reducers[i], types[i], FAIL);
            assertEquals("系统繁忙", get(s, "getErrorMsg"));
            assertEquals(false, get(s, "isPending"));
            send(reducers[i], types[i], ok(0));
            assertEquals(emptyMsg[i] != null, get(s, "isError"));
            if (emptyMsg[i] == null) {
                assertEquals(0, size(s));
            } else {
                assertEquals(emptyMsg[i], get(s, "getErrorMsg"));
            }
        }
    }

    @Test
    public void boundIdsAreStoredOnlyWhenThereAreSomeAndAPickIsSaved() throws Exception {
        BindSbidsReduce r = new BindSbidsReduce();
        Store.getInstance().addReduce(r);
        assertEquals(true, get(send(r, 37, FAIL), "isError"));
        assertEquals(0, ((List<?>) get(send(r, 37, ok(0)), "getSbids")).size());
        // After the refusal, an empty success clears the error state, and it stores no bound ids
        // in the preferences.
        assertEquals(false, get(Store.getInstance().getState(r.getIdentifier()), "isError"));
        assertEquals(0, MyPreference.getInstance().getBindSbids().size());
        List<BindSbid> sbids = (List<BindSbid>) get(send(r, 37, ok(2)), "getSbids");
        // A two-row reply marks the first id as selected and saves both ids in the preferences.
        assertEquals(true, sbids.get(0).isSelected());
        assertEquals(2, MyPreference.getInstance().getBindSbids().size());
        // Type 40 with payload 1 moves the selection to index 1, in the state list and in the
        // saved ids. It also saves that row's sbid value as the selected one.
        Store.getInstance().dispatch(new Action(40, 1).setPayload(1));
        assertEquals(false, sbids.get(0).isSelected());
        assertEquals(true, sbids.get(1).isSelected());
        assertEquals("vsbid", MyPreference.getInstance().getSelBindSbid());
        assertEquals(true, MyPreference.getInstance().getBindSbids().get(1).isSelected());
        DelBindSbidReduce del = new DelBindSbidReduce();
        Store.getInstance().addReduce(del);
        send(del, 36, ok(0));
        // The delete reducer's refusal ends with pending cleared.
        assertEquals(false, get(send(del, 36, FAIL), "isPending"));
    }
}
