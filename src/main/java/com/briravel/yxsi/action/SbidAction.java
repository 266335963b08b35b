/*
 * Manages the user's bound sbids. add, del and updt each dispatch START and send one Service
 * request through doRequest with the stored token. sbids serves the cached list from MyPreference
 * when it has entries and fetches from the server otherwise, and select only dispatches the chosen
 * index.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BindSbid;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.util.List;

import rx.Observable;

public class SbidAction extends CommonActionCreater {
    private static final String tag = SbidAction.class.getName();

    public void add(String sbid, String pw) {
        dispatch(new Action(ActionType.ACTION_ADD_SBID, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.addSbid(token, sbid, pw);
        doRequest(observable, ActionType.ACTION_ADD_SBID);
    }

    public void del(String sbid) {
        dispatch(new Action(ActionType.ACTION_DEL_SBID, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.deleteSbid(token, sbid);
        doRequest(observable, ActionType.ACTION_DEL_SBID);
    }

    public void updt(String sbid, String pw) {
        dispatch(new Action(ActionType.ACTION_UPDT_SBID, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.updateSbid(token, sbid, pw);
        doRequest(observable, ActionType.ACTION_UPDT_SBID);
    }

    public void sbids() {
        MyPreference mp = MyPreference.getInstance();
        List<BindSbid> cachedSbids = mp.getBindSbids();
        // A null or empty cache triggers a network fetch under ACTION_FETCH_SBIDS. A cache with
        // one or more entries is dispatched as START then NEXT under FETCH_SBIDS_FROM_CONFIG, with
        // the list itself as payload.
        if (cachedSbids == null || cachedSbids.size() == 0) {
            dispatch(new Action(ActionType.ACTION_FETCH_SBIDS, Action.START));
            String token = MyPreference.getInstance().getToken();
            Observable<String> observable = Service.sbicSbids(token);
            doRequest(observable, ActionType.ACTION_FETCH_SBIDS);
        } else {
            // serve the cached bindings without a request
            dispatch(new Action(ActionType.FETCH_SBIDS_FROM_CONFIG, Action.START));
            Action action = new Action(ActionType.FETCH_SBIDS_FROM_CONFIG, Action.NEXT);
            action.setPayload(cachedSbids);
            dispatch(action);
        }
    }

    /**
     * No request is made; the index becomes the NEXT payload without a range check, so it has to
     * match a position in the list the listener holds.
     */
    public void select(int idx) {
        dispatch(new Action(ActionType.ACTION_SELECT_SBID, Action.START));
        Action action = new Action(ActionType.ACTION_SELECT_SBID, Action.NEXT);
        action.setPayload(idx);
        dispatch(action);
    }
}
