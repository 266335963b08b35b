package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.model.BindSbid;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.util.List;

import rx.Observable;

/**
 * Manages bound sbids. Add, update and delete always go to the server; listing prefers the cached
 * list.
 */
public class SbidAction extends CommonActionCreater {
    private static final String tag = SbidAction.class.getName();

    public void add(String sbid, String pw) {
        dispatch(new Action(34, 0));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.addSbid(token, sbid, pw);
        doRequest(observable, 34);
    }

    public void del(String sbid) {
        dispatch(new Action(36, 0));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.deleteSbid(token, sbid);
        doRequest(observable, 36);
    }

    public void updt(String sbid, String pw) {
        dispatch(new Action(35, 0));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.updateSbid(token, sbid, pw);
        doRequest(observable, 35);
    }

    /**
     * The server is queried (type 37) only when the cached list is null or empty. A non-empty
     * cache is returned as is and is never refreshed by this method.
     */
    public void sbids() {
        MyPreference mp = MyPreference.getInstance();
        List<BindSbid> tmp = mp.getBindSbids();
        if (tmp == null || tmp.size() == 0) {
            dispatch(new Action(37, 0));
            String token = MyPreference.getInstance().getToken();
            Observable<String> observable = Service.sbicSbids(token);
            doRequest(observable, 37);
        } else {
            // serve the cached bindings without a request
            dispatch(new Action(41, 0));
            Action action = new Action(41, 1);
            action.setPayload(tmp);
            dispatch(action);
        }
    }

    /**
     * No request is made. The index is dispatched as payload under type 40 and is not checked
     * against the list size.
     */
    public void select(int idx) {
        dispatch(new Action(40, 0));
        Action action = new Action(40, 1);
        action.setPayload(idx);
        dispatch(action);
    }
}
