/*
 * Each public method runs a single query against Service.sbicSbcx for the currently selected
 * binding, using the stored token, the selected sbid from MyPreference and one of eight query
 * codes. The method dispatches START for its own action type, builds the request and hands it to
 * the inherited doRequest, which handles the result under that same action type. Unlike the
 * arrears lookup, no card or id number is fetched first; the stored sbid is sent directly. Five
 * codes have both a first-page method and a paged method, and the last three are only ever fetched
 * at page 1.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;

public class SbcxOhterAction extends CommonActionCreater {
    private static final String tag = SbcxOhterAction.class.getName();

    /**
     * Query codes passed as fn_code. The first five each pair with a first-page method and a
     * WithPage method; the other three are used by one method each.
     */
    private static final String FN_ENDOWMENT = "CX003";
    private static final String FN_MEDICAL = "CX004";
    private static final String FN_INJURY = "CX005";
    private static final String FN_UNEMPLOYED = "CX006";
    private static final String FN_METERNITY = "CX007";
    private static final String FN_MED_BILLS = "CX013";
    private static final String FN_DEAL = "CX014";
    private static final String FN_SUPPORT_POINT = "CX017";

    /**
     * Rows per page for every request in this class.
     */
    private static final int PAGESIZE = 10;

    /**
     * Always requests page 1 under its own action type, distinct from the WithPage variant's, so a
     * listener can keep a first load apart from a later page.
     */
    public void getEndowmentHistory() {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_ENDOWMENT, Action.START));
        String token = MyPreference.getInstance().getToken();
        // The token and the selected sbid are read fresh on every call, so a change of selection
        // takes effect on the next request.
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_ENDOWMENT, 1, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_ENDOWMENT);
    }

    /**
     * The page goes to the service unchanged; no lower or upper bound is enforced here.
     */
    public void getEndowmentHitoryWithPage(int page) {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_ENDOWMENT_WITHPAGE, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_ENDOWMENT, page, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_ENDOWMENT_WITHPAGE);
    }

    public void getMedicalHistory() {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_MEDICAL, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MEDICAL, 1, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_MEDICAL);
    }

    public void getMedicalHitoryWithPage(int page) {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_MEDICAL_WITHPAGE, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MEDICAL, page, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_MEDICAL_WITHPAGE);
    }

    public void getInjuryHistory() {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_INJURY, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_INJURY, 1, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_INJURY);
    }

    public void getInjuryHitoryWithPage(int page) {
        dispatch(new Action(ActionType.ACTION_SBCX_HISTORY_INJURY_WITHPAGE, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_INJURY, page, PAGESIZE);
        doRequest(observable, ActionType.ACTION_SBCX_HISTORY_INJURY_WITHPAGE);
    }

    /**
     * From here on the action types use the FETCH_ prefix instead of ACTION_SBCX_, but the request
     * pattern is the same.
     */
    public void getUnemployedHistory() {
        dispatch(new Action(ActionType.FETCH_UNEMPLOYED_HISTORY, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_UNEMPLOYED, 1, PAGESIZE);
        doRequest(observable, ActionType.FETCH_UNEMPLOYED_HISTORY);
    }

    public void getUnemployedHitoryWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_UNEMPLOYED_HISTORY_WITHPAGE, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_UNEMPLOYED, page, PAGESIZE);
        doRequest(observable, ActionType.FETCH_UNEMPLOYED_HISTORY_WITHPAGE);
    }

    public void getMaternityHistory() {
        dispatch(new Action(ActionType.FETCH_METERNITY_HISTORY, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_METERNITY, 1, PAGESIZE);
        doRequest(observable, ActionType.FETCH_METERNITY_HISTORY);
    }

    public void getMaternityHitoryWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_METERNITY_HISTORY_WITHPAGE, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_METERNITY, page, PAGESIZE);
        doRequest(observable, ActionType.FETCH_METERNITY_HISTORY_WITHPAGE);
    }

    /**
     * This method and the two below have no paged variant, so only the first 10 rows of their
     * results can be requested through this class.
     */
    public void getMedBills() {
        dispatch(new Action(ActionType.FETCH_MED_BILLS, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MED_BILLS, 1, PAGESIZE);
        doRequest(observable, ActionType.FETCH_MED_BILLS);
    }

    public void getDeal() {
        dispatch(new Action(ActionType.FETCH_DEAL, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_DEAL, 1, PAGESIZE);
        doRequest(observable, ActionType.FETCH_DEAL);
    }

    /**
     * Same request shape as getDeal, with its own code and action type.
     */
    public void getSupportPoint() {
        dispatch(new Action(ActionType.FETCH_SUPPORT_POINT, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_SUPPORT_POINT, 1, PAGESIZE);
        doRequest(observable, ActionType.FETCH_SUPPORT_POINT);
    }

}
