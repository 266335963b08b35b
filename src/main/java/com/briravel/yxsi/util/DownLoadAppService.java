/*
 * Downloads an APK from a given URL on an IntentService worker thread and hands it to the system
 * installer only when its package name and signing certificates match the running app.
 * startDownLoadAppService is the entry point: it refuses to start while this service is already
 * running, and otherwise passes apkName and url as extras. onHandleIntent shows a notification,
 * fetches the file synchronously with the shared OkHttp client, streams it to the app's external
 * files directory while raising the progress, then cancels the notification and either installs
 * the file or shows a failure toast. manager and map are created per intent and must exist before
 * any notification method runs.
 */
package com.briravel.yxsi.util;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.briravel.yxsi.service.Service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包并启动安装
 */

public class DownLoadAppService extends IntentService {
    private String TAG = "DownLoadAppService";
    private NotificationManager manager;
    private String apkName;

    /**
     * One notification id is used for the whole download, from showNotification through
     * updateProgress to cancel.
     */
    private int notifiId = 789;
    /**
     * Last whole percentage reported; reset to 0 for each intent so progress can only rise during
     * one download.
     */
    private int progress = 0;
    /**
     * Notifications keyed by id; it stays null until onHandleIntent creates it, so
     * showNotification, cancel and updateProgress fail if called earlier.
     */
    private Map<Integer, Notification> map = null;

    public DownLoadAppService() {
        super("DownLoadAppService");
    }

    /**
     * Scans the running services for this class name and only shows a toast if it finds one, so a
     * second tap does not queue a second download.
     */
    public static void startDownLoadAppService(Context cxt,String apkName,String url) {
        // 已在运行时不再重复启动
        ActivityManager activityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo:serviceList){
            if (DownLoadAppService.class.getName().equals(serviceInfo.service.getClassName())) {
                Toast.makeText(cxt, "已经在下载更新了", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Intent i = new Intent(cxt, DownLoadAppService.class);
        Bundle data = new Bundle();
        // These extra keys must match the ones onHandleIntent reads back.
        data.putString("apkName", apkName);
        data.putString("url",url);
        i.putExtras(data);
        cxt.startService(i);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(TAG,"-->onHandleIntent");
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        map = new HashMap<Integer, Notification>();

        // getExtras is assumed non-null because startDownLoadAppService always attaches both
        // extras.
        apkName = intent.getExtras().getString("apkName");
        String url = intent.getExtras().getString("url");
        showNotification(notifiId);
                Log.d(TAG, "-->同步下载");
                progress = 0;
                Log.e(TAG,url);
                Log.e(TAG,apkName);

                Request request = new Request.Builder()
                        .url(url).build();
                try {
                    // execute() blocks until the response headers arrive; the body is read later
                    // in writeResponseBodyToDisk.
                    Response response = Service.getOkHttpClient().newCall(request).execute();
                    if (response.isSuccessful()){
                        Log.d(TAG,"server contacted and has file");
                        boolean writtenToDisk = writeResponseBodyToDisk(response.body());

                        Log.d(TAG,"file download was a success? " + writtenToDisk);



                        // The notification is removed before either outcome, so the installer or
                        // toast is not shown alongside a stale progress entry.
                        cancel(notifiId);

                        if (writtenToDisk){
                            installApk();
                        }else {
                            // Toasts must be shown from a thread with a Looper, so the message is
                            // posted to the main thread instead of the worker thread.
                            Handler mHandler  = new Handler(Looper.getMainLooper());
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DownLoadAppService.this, "下载更新失败", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }else {
                        Log.e(TAG,response.toString());
                        Log.d(TAG,"server contact failed");
                        // On this path the body is never read, so the response is closed here to
                        // release the connection.
                        response.close();


                        cancel(notifiId);

                        Handler mHandler  = new Handler(Looper.getMainLooper());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(DownLoadAppService.this, "下载更新失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    cancel(notifiId);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DownLoadAppService.this, "下载更新失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            Log.d(TAG,"-->同步下载结束");
    }




    /**
     * Streams the body in 4096-byte chunks into the APK path and returns true only when the stream
     * reaches its end without an IOException. The inner finally closes both streams, and a failure
     * while closing is caught by the outer catch, which also yields false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // installApk rebuilds this same path, so both must agree on directory and apkName.
            File apkFile = new File(getExternalFilesDir(null) + File.separator + apkName);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apkFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;

                    // The arithmetic is done in long because fileSizeDownloaded is long: with
                    // fileSize 10000 and two full reads, 100 * 8192 / 10000 = 81 percent.
                    int pro = (int) (100 * fileSizeDownloaded / fileSize);
                    // Reporting only when the percentage rises caps the updates at about 100 per
                    // download, however many chunks arrive.
                    if (pro>progress){
                        progress = pro;
                        DownLoadAppService.this.updateProgress(notifiId, pro);
                    }
                }

                // Any buffered bytes are pushed to the file before success is reported.
                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns silently if the file is missing; a file that fails the signature check is deleted
     * and nothing is launched.
     */
    private void installApk() {
        File apkfile = new File(getExternalFilesDir(null) + File.separator, apkName);
        if (!apkfile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(apkfile)) {
            Log.e(TAG, "downloaded package does not match this app");
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service context has no task of its own, so starting an activity from here needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // getPackageArchiveInfo returns null when the file cannot be parsed as a package.
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public void showNotification(int ID) {
        if (!map.containsKey(ID)) {
            Notification notification = new Notification();
            notification.icon = getApplicationInfo().icon;
            notification.tickerText = "正在开始下载文件...";
            notification.when = System.currentTimeMillis();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            manager.notify(ID, notification);
            map.put(ID, notification);
        }
    }

    /**
     * Removing the id from map makes any later updateProgress for it do nothing.
     */
    public void cancel(int ID) {
        manager.cancel(ID);
        map.remove(ID);
    }

    /**
     * 更新进度条
     *
     * @param progress
     */
    @SuppressWarnings("deprecation")
    public void updateProgress(int ID, int progress) {
        this.progress = progress;
        Notification notification = map.get(ID);
        if (notification != null) {
            manager.notify(ID, notification);
        }

    }

    @Override
    public void onDestroy() {
        Log.d(TAG,"onDestroy");
        super.onDestroy();
    }
}
