/*
 * Fetches account info for the currently selected binding: after the START action, the stored
 * token and the selected sbid from MyPreference build Service.sbicEndowment, which doRequest runs
 * under FETCH_EDMNT_ACCT_INFO.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;

public class SbcxEdmntAction extends CommonActionCreater {
    private static final String tag = SbcxEdmntAction.class.getName();

    public void getEndowmentAccountInfo() {
        dispatch(new Action(ActionType.FETCH_EDMNT_ACCT_INFO, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicEndowment(token, sbid);
        doRequest(observable, ActionType.FETCH_EDMNT_ACCT_INFO);
    }
}
