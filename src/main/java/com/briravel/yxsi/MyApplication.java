/*
 * Sets up process-wide services once at application start. It keeps the application context for
 * static access, initialises preferences, and optionally points the API at another server. It then
 * registers the logging and prepare middlewares with the Store and starts push and the image
 * loader. getContext returns null until onCreate has run.
 */
package com.briravel.yxsi;

import android.app.Application;
import android.content.Context;

import com.briravel.yxsi.common.LoggerMiddleWare;
import com.briravel.yxsi.common.PrepareMiddleWare;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.util.MyPreference;
import com.melvetix.redux.Store;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import cn.jpush.android.api.JPushInterface;

public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MyPreference.init(this);
        String server = System.getProperty("yxsi.server");
        // Without the property, the server already configured in ApiContant stays unchanged.
        if (server != null) {
            ApiContant.setServer(server);
        }
        // The middlewares go first, so they see every action before the reducers.
        Store.getInstance().addReduce(new LoggerMiddleWare());
        Store.getInstance().addReduce(new PrepareMiddleWare());
        JPushInterface.setDebugMode(BuildConfig.JpushDebug);
        JPushInterface.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The application context, for code that has no Context of its own.
     */
    public static Context getContext() {
        return context;
    }
}
