/*
 * Fetches base info for the currently selected binding: it dispatches START, builds
 * Service.sbicInfo from the stored token and the selected sbid in MyPreference, and hands the
 * request to doRequest under FETCH_SBCX_BASEINFO.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import rx.Observable;

public class SbcxBaseinfoAction extends CommonActionCreater {
    public void getInfo() {
        dispatch(new Action(ActionType.FETCH_SBCX_BASEINFO, Action.START));
        String token = MyPreference.getInstance().getToken();
        String sbid = MyPreference.getInstance().getSelBindSbid();
        Observable<String> observable = Service.sbicInfo(token, sbid);
        doRequest(observable, ActionType.FETCH_SBCX_BASEINFO);
    }
}
