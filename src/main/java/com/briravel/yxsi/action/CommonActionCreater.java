/*
 * Base class that turns network Observables into dispatched actions. Each helper subscribes on the
 * io scheduler and delivers on the main thread. It then sends a NEXT action for the given type: on
 * ApiException the error flag is set and the payload is the display message, otherwise the flag is
 * cleared and the payload is the result. doRequest and doRequest2 pass the raw response string
 * through, while doRequestByKV posts form data and parses the body by result code. Only
 * doRequestByKV sends the START action itself; callers of the other two send it first.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.Action;
import com.melvetix.redux.ActionCreater;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonActionCreater extends ActionCreater {

    /**
     * The 500 ms delay holds back a successful result before it reaches the main thread; for
     * example, a response arriving at 120 ms is dispatched at about 620 ms.
     */
    protected void doRequest(Observable<String> observable, final int action_type) {

        observable.subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(true).setPayload(ex.getDisplayMessage());
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String result) {
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(false).setPayload(result);
                        dispatch(action);
                    }
                });
    }

    /**
     * share() lets the internal subscriber here and the caller's subscriber use one upstream
     * request. The caller should subscribe to the returned Observable at once: a subscriber that
     * arrives after the shared request has finished triggers a new upstream subscription.
     */
    protected Observable<String> doRequest2(Observable<String> observable, final int action_type) {

        Observable<String> response = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .share();

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(true).setPayload(ex.getDisplayMessage());
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String result) {
                        Action action = new Action(action_type, Action.NEXT);
                        action.setError(false).setPayload(result);
                        dispatch(action);
                    }
                });
        return response;
    }

    /**
     * Example: with a type from TypeToken<List<AppUpgradeInfo>>, a body whose result is 200 yields
     * a List<AppUpgradeInfo> payload. T is only what the caller's type token makes it.
     */
    protected <T> void doRequestByKV(String url, Map<String, String> data, final Type type, final int actionType) {

        dispatch(new Action(actionType, Action.START));
        Service.postKV(url, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        String msg = e.getDisplayMessage();
                        Action action = new Action(actionType, Action.NEXT);
                        action.setError(true).setPayload(msg);
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String requestResult) {

                        NetworkHelper nh = new NetworkHelper(requestResult);
                        Action action = new Action(actionType, Action.NEXT);
                        // A response that arrives without a transport error can still carry a
                        // non-200 result code; that case is reported through the same error flag,
                        // using the server's message.
                        if (nh.getResult() == 200) {
                            T data = nh.getData(type);
                            action.setError(false).setPayload(data);

                        } else {
                            action.setError(true).setPayload(nh.getMessage());
                        }
                        dispatch(action);
                    }
                });
    }
}
