package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;

/**
 * History and record queries sent through sbicSbcx, keyed by the selected bound sbid. Each
 * first-page/paged pair uses distinct action types (7/8, 3/4, 5/6, 10/11, 12/13).
 */
public class SbcxOhterAction extends CommonActionCreater {
    private static final String tag = SbcxOhterAction.class.getName();

    /**
     * CX003 to CX007 have both first-page and paged methods. CX013, CX014 and CX017 have only a
     * first-page method.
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
     * Every request asks for 10 rows.
     */
    private static final int PAGESIZE = 10;

    /**
     * The first page is always index 1. The sbid and token are read when the method is called.
     */
    public void getEndowmentHistory() {
        dispatch(new Action(7, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_ENDOWMENT, 1, PAGESIZE);
        doRequest(observable, 7);
    }

    /**
     * The page value is passed to the service unchecked.
     */
    public void getEndowmentHitoryWithPage(int page) {
        dispatch(new Action(8, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_ENDOWMENT, page, PAGESIZE);
        doRequest(observable, 8);
    }

    public void getMedicalHistory() {
        dispatch(new Action(3, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MEDICAL, 1, PAGESIZE);
        doRequest(observable, 3);
    }

    public void getMedicalHitoryWithPage(int page) {
        dispatch(new Action(4, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MEDICAL, page, PAGESIZE);
        doRequest(observable, 4);
    }

    public void getInjuryHistory() {
        dispatch(new Action(5, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_INJURY, 1, PAGESIZE);
        doRequest(observable, 5);
    }

    public void getInjuryHitoryWithPage(int page) {
        dispatch(new Action(6, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_INJURY, page, PAGESIZE);
        doRequest(observable, 6);
    }

    public void getUnemployedHistory() {
        dispatch(new Action(10, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_UNEMPLOYED, 1, PAGESIZE);
        doRequest(observable, 10);
    }

    public void getUnemployedHitoryWithPage(int page) {
        dispatch(new Action(11, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_UNEMPLOYED, page, PAGESIZE);
        doRequest(observable, 11);
    }

    public void getMaternityHistory() {
        dispatch(new Action(12, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_METERNITY, 1, PAGESIZE);
        doRequest(observable, 12);
    }

    public void getMaternityHitoryWithPage(int page) {
        dispatch(new Action(13, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_METERNITY, page, PAGESIZE);
        doRequest(observable, 13);
    }

    /**
     * There is no paged variant, so this class only ever requests the first 10 rows of medical
     * bills. The same holds for getDeal and getSupportPoint.
     */
    public void getMedBills() {
        dispatch(new Action(26, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_MED_BILLS, 1, PAGESIZE);
        doRequest(observable, 26);
    }

    public void getDeal() {
        dispatch(new Action(25, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_DEAL, 1, PAGESIZE);
        doRequest(observable, 25);
    }

    public void getSupportPoint() {
        dispatch(new Action(24, 0));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicSbcx(token, sbid, FN_SUPPORT_POINT, 1, PAGESIZE);
        doRequest(observable, 24);
    }

}
