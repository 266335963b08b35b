/*
 * Creates the Redux actions for user account work: login, registration, verification codes,
 * password changes, profile edits and the user's photos. Each public operation first dispatches a
 * START action for its ActionType, then runs a Service request and later dispatches a NEXT action
 * whose payload is the server reply or an error message. Authenticated calls read the token from
 * MyPreference, which logout clears. Most requests are RxJava observables subscribed on the io
 * scheduler and observed on the Android main thread; the photo upload uses a Retrofit callback
 * instead. startVerfCntDn turns a one-second timer into a stream of countdown actions.
 */
package com.briravel.yxsi.action;

import android.content.Context;

import com.melvetix.redux.Action;
import com.melvetix.util.LogUtil;
import com.melvetix.util.PkgUtil;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserAction extends CommonActionCreater {
    private static final String tag = UserAction.class.getName();

    /**
     * The START action is dispatched before the request starts, so listeners see the pending state
     * before any NEXT action for LOGIN arrives.
     */
    public void login(Context context,
                      String un,
                      String pw,
                      int type) {
        dispatch(new Action(ActionType.LOGIN, Action.START));
        loginRequest(context, un, pw, type);
    }

    /**
     * Clears every stored preference, including the token the other requests read, and dispatches
     * no action.
     */
    public void logout() {
        MyPreference.getInstance().clear();
    }

    public void regist(String un,
                       String id,
                       String name,
                       String pw,
                       String verf) {
        dispatch(new Action(ActionType.REGIST, Action.START));
        registRequest(un, id, name, pw, verf);
    }

    public void verfCd(String verfPhone) {
        dispatch(new Action(ActionType.VERIFY, Action.START));
        verfRequest(verfPhone);
    }

    /**
     * The token is read at call time, so an upload started after logout sends whatever getToken
     * returns from the cleared preferences.
     */
    public void uploadHead(String path) {
        dispatch(new Action(ActionType.UPLOAD_USER_PHOTOS, Action.START));
        String token = MyPreference.getInstance().getToken();
        File file = new File(path);
        // onResponse runs for any HTTP reply; an error status gets the same fixed message as a
        // transport failure in onFailure.
        Service.updatePhotos(token, file).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Action action = new Action(ActionType.UPLOAD_USER_PHOTOS, Action.NEXT);
                // The error flag and the payload both follow isSuccessful, so a success carries
                // the response body and a failure carries the fixed message.
                action.setError(!response.isSuccessful())
                        .setPayload(response.isSuccessful() ? response.body() : "头像上传失败");
                dispatch(action);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Action action = new Action(ActionType.UPLOAD_USER_PHOTOS, Action.NEXT);
                action.setError(true).setPayload("头像上传失败");
                dispatch(action);
            }
        });

    }


    /**
     * Response handling is left to the inherited doRequest, which gets the action type so the
     * result is reported under FETCH_USER_PHOTOS.
     */
    public void photos() {
        dispatch(new Action(ActionType.FETCH_USER_PHOTOS, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable =
                Service.fetchPhotos(token);
        doRequest(observable, ActionType.FETCH_USER_PHOTOS);
    }


    /**
     * The returned Subscription is the only handle on the timer; unsubscribing it stops further
     * countdown actions.
     */
    public Subscription startVerfCntDn(int time) {
        dispatch(new Action(ActionType.VERIFY_CNT_DN, Action.START));
        final int cntTm;
        // A negative time is clamped to 0, which gives a single tick of 0.
        if (time < 0) {
            cntTm = 0;
        } else {
            cntTm = time;
        }
        // interval emits 0, 1, 2, … with the first value at once, map turns each into cntTm minus
        // it, and take keeps cntTm + 1 values. For time 3 the ticks are 3, 2, 1, 0, about one
        // second apart, and then the stream completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long inctime) {
                        return cntTm - inctime.intValue();
                    }
                })
                .take(cntTm + 1)
                .subscribe(new Subscriber<Integer>() {
                    // Completion dispatches nothing; the last NEXT action, with payload 0, marks
                    // the end of the countdown.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Action action = new Action(ActionType.VERIFY_CNT_DN, Action.NEXT);
                        // A failure also reports 0, so listeners treat it like a finished
                        // countdown with the error flag set.
                        action.setError(true).setPayload(0);
                        dispatch(action);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Every tick is logged through LogUtil.e, at error level.
                        LogUtil.e(tag, "cntDn=" + integer);
                        Action action = new Action(ActionType.VERIFY_CNT_DN, Action.NEXT);
                        action.setError(false).setPayload(integer);
                        dispatch(action);
                    }
                });

    }

    /**
     * Both the old and the new value go to the server with the stored token; the reply is handled
     * by doRequest under ACTION_UPDATE_PASV.
     */
    public void updatePasv(String oldpasv, String newpasv) {
        dispatch(new Action(ActionType.ACTION_UPDATE_PASV, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.updatePasv(token, oldpasv, newpasv);
        doRequest(observable, ActionType.ACTION_UPDATE_PASV);
    }

    /**
     * No token is sent, since this path takes the user name and a verification code instead.
     */
    public void forgetPasv(String userName, String userPasv, String verifyCode) {
        dispatch(new Action(ActionType.FORGET_PASV, Action.START));
        Observable<String> observable = Service.forgetPasv(userName, userPasv, verifyCode);
        doRequest(observable, ActionType.FORGET_PASV);
    }

    /**
     * Returns the chain without subscribing, so the caller decides when the request runs and
     * handles its outcome. START is dispatched here, but this method never dispatches a NEXT
     * action.
     */
    public Observable<String> updatePersonalInfo(String param, String newValue) {
        dispatch(new Action(ActionType.ACTION_UPDATE_PERSONAL_INFO, Action.START));
        Observable<String> observable = Service.updatePersonalInfo(param, newValue);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NetworkHelper helper = new NetworkHelper(s);
                        // The reply is parsed by NetworkHelper: result code 200 becomes the string
                        // "200", and any other code becomes an error carrying a bare Exception.
                        if (helper.getResult() == 200) {
                            return Observable.just("200");
                        } else {
                            return Observable.error(new Exception());
                        }

                    }
                });
    }

    /**
     * Reports the outcome through the callback instead of the store; the callback may be null, and
     * each use checks it first.
     */
    public void updatePersonalInfo(String param, String newValue, Callback callback) {
        dispatch(new Action(ActionType.ACTION_UPDATE_PERSONAL_INFO, Action.START));
        Observable<String> observable = Service.updatePersonalInfo(param, newValue);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }
                })
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onError(ApiException ex) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        NetworkHelper helper = new NetworkHelper(s);
                        // A reply that arrives but has a result code other than 200 is reported as
                        // onError, the same as a failed request.
                        if (helper.getResult() == 200) {
                            if (callback != null) {
                                callback.onNext();
                            }
                        } else {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }
                });
    }

    private void loginRequest(Context context, String username, String password, int loginType) {
        // The stored registration ID and the app version from PkgUtil are sent along with the
        // credentials and the login type.
        String regId = MyPreference.getInstance().getRegistrationID();
        String ver = PkgUtil.getAppVersion(context);
        Service.userLogin(username, password, regId, loginType, ver)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        // The error payload is the ApiException's display message, not the raw
                        // throwable.
                        String msg = e.getDisplayMessage();
                        Action action = new Action(ActionType.LOGIN, Action.NEXT);
                        action.setError(true).setPayload(msg);
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String requestResult) {
                        // On success the raw response string is passed on as the payload, to be
                        // parsed by whoever handles LOGIN.
                        Action action = new Action(ActionType.LOGIN, Action.NEXT);
                        action.setError(false).setPayload(requestResult);
                        dispatch(action);
                    }
                });
    }

    private void registRequest(String un,
                               String id,
                               String name,
                               String pw,
                               String verf) {
        // Uses the same 500 ms delay and main-thread delivery as the login request.
        Service.userRegister(un, id, name, pw, verf)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        String msg = e.getDisplayMessage();
                        Action action = new Action(ActionType.REGIST, Action.NEXT);
                        action.setError(true).setPayload(msg);
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String requestResult) {
                        Action action = new Action(ActionType.REGIST, Action.NEXT);
                        action.setPayload(requestResult);
                        dispatch(action);
                    }
                });
    }

    private void verfRequest(String verfPhone) {
        // Unlike login and registration, there is no delay, so the VERIFY result is dispatched as
        // soon as the reply arrives.
        Service.verfCd(0, verfPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                        String msg = e.getDisplayMessage();
                        Action action = new Action(ActionType.VERIFY, Action.NEXT);
                        action.setError(true).setPayload(msg);
                        dispatch(action);
                    }

                    @Override
                    public void onNext(String requestResult) {
                        Action action = new Action(ActionType.VERIFY, Action.NEXT);
                        action.setPayload(requestResult);
                        dispatch(action);
                    }
                });
    }
}
