/*
 * Each public method dispatches a START action for its own action type, then runs one shared
 * two-step request through requestService with one of five query codes. requestService first asks
 * Service.sbicCards for the user's cards and takes the id number from the first card. It then
 * calls Service.sbicSbcx with that id number, the query code and the page. The outcome comes back
 * on the Android main thread as a NEXT action of the same type, carrying either the raw response
 * string or an error message. First-page methods always request page 1, and the WithPage methods
 * pass the caller's page through.
 */
package com.briravel.yxsi.action;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.ActionCreater;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.Sbcards;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.ProcessException;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SbcxArrearageAction extends ActionCreater {
    private static final String tag = SbcxArrearageAction.class.getName();

    /**
     * Query codes sent as fn_code to Service.sbicSbcx; each pair of public methods shares one code
     * and differs only in action type and page.
     */
    private static final String FN_ENDOWMENT = "CX008";
    private static final String FN_MEDICAL = "CX009";
    private static final String FN_INJURY = "CX010";
    private static final String FN_UNEMPLOYED = "CX011";
    private static final String FN_METERNITY = "CX012";

    /**
     * Rows per page for every request in this class; callers cannot change it.
     */
    private static final int PAGESIZE = 10;

    /**
     * Uses a different action type from getEndowmentArrearageWithPage, so a listener can tell a
     * first load from a later page even though both fetch with the same code.
     */
    public void getEndowmentArrearag() {
        dispatch(new Action(ActionType.FETCH_ENDOWMENT_ARREARAGE, Action.START));
        requestService(
                ActionType.FETCH_ENDOWMENT_ARREARAGE,
                FN_ENDOWMENT,
                1, PAGESIZE);
    }

    /**
     * The page number is passed on as given, with no range check here.
     */
    public void getEndowmentArrearageWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_ENDOWMENT_ARREARAGE_WITHPAGE, Action.START));
        requestService(
                ActionType.FETCH_ENDOWMENT_ARREARAGE_WITHPAGE,
                FN_ENDOWMENT,
                page, PAGESIZE
        );
    }

    public void getMedicalArrearage() {
        dispatch(new Action(ActionType.FETCH_MEDICAL_ARREARAGE, Action.START));
        requestService(
                ActionType.FETCH_MEDICAL_ARREARAGE,
                FN_MEDICAL,
                1, PAGESIZE
        );
    }

    public void getMedicalArrearageWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_MEDICAL_ARREARAGE_WITHPAGE, Action.START));
        requestService(
                ActionType.FETCH_MEDICAL_ARREARAGE_WITHPAGE,
                FN_MEDICAL,
                page, PAGESIZE
        );
    }

    public void getInjuryArrearage() {
        dispatch(new Action(ActionType.FETCH_INJURY_ARREARAGE, Action.START));
        requestService(
                ActionType.FETCH_INJURY_ARREARAGE,
                FN_INJURY,
                1, PAGESIZE
        );
    }

    public void getInjuryArrearageWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_INJURY_ARREARAGE_WITHPAGE, Action.START));
        requestService(
                ActionType.FETCH_INJURY_ARREARAGE_WITHPAGE,
                FN_INJURY,
                page, PAGESIZE
        );
    }

    public void getUnemployedArrearage() {
        dispatch(new Action(ActionType.FETCH_UNEMPLOYED_ARREARAGE, Action.START));
        requestService(
                ActionType.FETCH_UNEMPLOYED_ARREARAGE,
                FN_UNEMPLOYED,
                1, PAGESIZE
        );
    }

    public void getUnemployedArrearageWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_UNEMPLOYED_ARREARAGE_WITHPAGE, Action.START));
        requestService(
                ActionType.FETCH_UNEMPLOYED_ARREARAGE_WITHPAGE,
                FN_UNEMPLOYED, page, PAGESIZE
        );
    }

    public void getMaternityArrearage() {
        dispatch(new Action(ActionType.FETCH_METERNITY_ARREARAGE, Action.START));
        requestService(
                ActionType.FETCH_METERNITY_ARREARAGE,
                FN_METERNITY,
                1, PAGESIZE
        );
    }

    public void getMaternityArrearageWithPage(int page) {
        dispatch(new Action(ActionType.FETCH_METERNITY_ARREARAGE_WITHPAGE, Action.START));
        requestService(
                ActionType.FETCH_METERNITY_ARREARAGE_WITHPAGE,
                FN_METERNITY, page, PAGESIZE
        );
    }

    /**
     * action_type only labels the dispatched NEXT action, while fn_code, pageIndex and pageSize
     * are forwarded to the second request. Nothing is returned: the subscription starts here and
     * its result reaches listeners only through dispatch.
     */
    private void requestService(final int action_type, final String fn_code, final int pageIndex, final int pageSize) {
        String token = MyPreference.getInstance().getToken();
        Service.sbicCards(token)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        // Only result 200 counts as success; any other result becomes a
                        // ProcessException with code 1000, and the second request is never made.
                        if (helper.getResult() == 200) {
                            Type type = new TypeToken<List<Sbcards>>() {
                            }.getType();
                            List<Sbcards> cards = helper.getData(type);
                            // Only the first card is used. An empty list makes get(0) throw inside
                            // flatMap, and RxJava routes that to onError like any other failure.
                            Sbcards data = cards.get(0);
                            observable = Observable.just(data.getIdNo());
                        } else {
                            ProcessException e = new ProcessException(1000, "获取身份证失败");
                            observable = Observable.error(e);
                        }
                        return observable;
                    }
                })
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String idNo) {
                        // The token is read again here, on the io thread, rather than reusing the
                        // one read before the first call.
                        String token = MyPreference.getInstance().getToken();
                        return Service.sbicSbcx(token, idNo, fn_code, pageIndex, pageSize);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Failures are not a separate phase: they arrive as NEXT with the error
                        // flag set and the ApiException's display message as payload.
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(true);
                        action.setPayload(ex.getDisplayMessage());
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String result) {
                        // The payload is the unparsed response string; decoding is left to whoever
                        // handles the action.
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(false);
                        action.setPayload(result);
                        dispatch(action);
                    }
                });
    }
}
