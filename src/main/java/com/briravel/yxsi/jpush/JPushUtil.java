/*
 * Reports a push registration id to the server together with the device OS version, app version, a
 * timestamp and the stored token, and turns the server's reply into an optional upgrade prompt.
 * The id is checked, saved to preferences and sent on an io thread. The reply is handled on the
 * main thread. A null or empty id becomes an error that is only logged. An upgrade dialog appears
 * only when the reply says a newer version exists and the given context is an Activity.
 */
package com.briravel.yxsi.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.melvetix.util.LogUtil;
import com.melvetix.util.PkgUtil;
import com.melvetix.util.StringUtil;
import com.melvetix.util.SystemUtil;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.util.UpdateVersionAsyncTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JPushUtil {
    private static final String tag=JPushUtil.class.getName();
    public static void reportRegId(final Context context, String regId){
        // Wrapping the id in just() and subscribing on io keeps the preference write and the
        // request setup off the main thread.
        Observable
                .just(regId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String regId) {
                        Observable<String> ob;
                        // Both null and the empty string count as invalid and take the error
                        // branch.
                        if (regId != null && !regId.equals("")) {
                            // The id is saved before the request is made, so it stays stored even
                            // if the report fails.
                            MyPreference.getInstance().setRegistrationID(regId);
                            LogUtil.e(tag, "正在向服务器上报Registration Id : " + regId);
                            String type="Android";
                            String deviceOS= Build.VERSION.RELEASE;
                            String appversion= PkgUtil.getAppVersion(context);
                            String datetime= StringUtil.dateToStr(System.currentTimeMillis(),"yyyy-MM-dd hh:mm:ss");
                            String sessionId=MyPreference.getInstance().getToken();
                            ob=Service.commonInit(regId,type,deviceOS,appversion,datetime,sessionId);
                        } else {
                            LogUtil.e(tag, "Registration Id 无效 ");
                            Exception e=new Exception("");
                            // The error carries an empty message; its only effect is the failure
                            // log in onError.
                            ob=Observable.error(e);
                        }
                        return ob;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(tag, "Registration Id 上报失败");
                    }

                    @Override
                    public void onNext(String s) {
                        //服务器返回的更新信息
                        final NetworkHelper.VersionBean bean=NetworkHelper.fromJson(s,NetworkHelper.VersionBean.class);
                        // A bean that fails to parse, or any response code other than 200, ends
                        // the handling with no prompt.
                        if(bean!=null&&bean.getRespCode()==200){
                            // Only the first entry of data is checked, and it is also used for the
                            // download below.
                            if(SystemUtil.isNewVersion(context,bean.getData().get(0).getCurVersion())) {
                                // The prompt is built only for an Activity context; any other
                                // context gets no prompt.
                                if (context instanceof Activity) {
                                    final Activity act = (Activity) context;
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    // Cancelable is false, so the dialog closes only through a
                                    // button. "否" has no listener and just dismisses it.
                                    builder.setMessage("检测到新版本，是否更新")
                                            .setNegativeButton("否", null)
                                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The update task gets the activity and the first
                                                    // entry's curVersionUrl.
                                                    new UpdateVersionAsyncTask(act, bean.getData().get(0).getCurVersionUrl()).execute();
                                                }
                                            }).setCancelable(false);
                                    AlertDialog alertDialog = builder.create();
                                    alertDialog.show();
                                }
                            }
                        }
                    }
                });
    }
}
