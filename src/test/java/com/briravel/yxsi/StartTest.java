/*
 * Checks what happens at start-up for both main activities, against the backend TestApp runs. The
 * pay variant goes from the splash to its tabs. It then downloads the offered update and hands it
 * to the installer, both with and without a Content-Length. It also refills its home carousel
 * after a view rebuild, exits on a second back and keeps one home fragment when recreated. The
 * plain variant downloads its update through DownLoadAppService. The home news list is also
 * filled, cached in the DB, and shown from that cache when the server can't be reached.
 * updateDialog is the shared wait for the update offer.
 */
package com.briravel.yxsi;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.briravel.yxsi.activity.MainActivity;
import com.briravel.yxsi.activity.MainActivityPay;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.activity.WelcomeActivityPay;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.fragment.SbHomeFragment;
import com.briravel.yxsi.fragment.SbHomeFragmentPay;
import com.briravel.yxsi.util.DownLoadAppService;
import com.briravel.yxsi.util.UpdateVersionAsyncTask;
import com.jude.rollviewpager.RollPagerView;
import com.melvetix.db.DBManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Polls until the newest dialog is an AlertDialog, then checks that it is on screen. Both
     * start tests click its positive button to accept the update.
     */
    private static AlertDialog updateDialog() {
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void payStartShowsSplashThenTabsReportsAndExitsOnSecondBack() throws Exception {
        // setup() runs the splash up to resume. The real-time sleep then lets its delayed hand-off
        // run, after which the splash must be finishing.
        WelcomeActivityPay welcome = Robolectric.buildActivity(WelcomeActivityPay.class).setup().get();
        Thread.sleep(2300);
        assertTrue(welcome.isFinishing());
        // MainActivityPay is built from the intent the splash started, as the app would start it.
        final MainActivityPay main = start(MainActivityPay.class, nextStarted(MainActivityPay.class));
        String shown = text(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("社保缴费") && shown.contains("社保") && shown.contains("健康")
                && shown.contains("我的"));
        // the start-up report carries the stored registration id; the reply names version 1.2.0,
        // which is downloaded and handed to the installer
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for an ACTION_VIEW activity start, which is the installer given the downloaded
        // file. The APK is then expected as abc.apk in the external cache dir.
        waitUntil(() -> {
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return install != null && Intent.ACTION_VIEW.equals(install.getAction());
        });
        assertTrue(new File(main.getExternalCacheDir(), "abc.apk").length() > 0);
        // a download answered without a content length is read to its end before the installer
        ServerSocket bare = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = bare.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads the request headers up to the blank line, then answers with no
                // Content-Length and closes. The client can find the end of the body only by
                // reading to the end of the stream.
                while (!in.readLine().isEmpty()) { }
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\napk-body".getBytes());
            } catch (IOException ignored) { }
        }).start();
        // Clears the installer intent left by the first download, so the next wait sees only the
        // one this task starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new UpdateVersionAsyncTask(main, "http://127.0.0.1:" + bare.getLocalPort() + "/x.apk").execute();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // 8 is the length of "apk-body", the whole body the bare server sent. abc.apk, which held
        // the first download, must have been replaced rather than appended to.
        assertEquals(8, new File(main.getExternalCacheDir(), "abc.apk").length());
        bare.close();
        // back from the back stack, the new carousel gets the ads again
        RollPagerView ads = recreateView(main, SbHomeFragmentPay.class).findViewById(R.id.roll_vp);
        waitUntil(() -> ads.getViewPager().getAdapter() != null && ads.getViewPager().getAdapter().getCount() > 0);
        main.findViewById(R.id.tab1).performClick();
        main.findViewById(R.id.tab2).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back only toasts and leaves the activity running. A second back straight after
        // must finish it.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // recreated (e.g. on rotation), the tabs keep one home fragment
        assertEquals(1, Robolectric.buildActivity(MainActivityPay.class).setup().recreate().get()
                .getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void plainStartOffersNewerVersionAndDownloadsIt() {
        // setup() takes MainActivity to resume. The controller is kept so that the same activity
        // can be recreated at the end.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        String shown = text(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("健康") && shown.contains("我的"));
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work the click posted, so the service start is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadAppService.class.getName(), download.getComponent().getClassName());
        // Robolectric records service starts but doesn't run them. The recorded intent is used to
        // build DownLoadAppService and deliver one start command (flags 0, start id 1).
        DownLoadAppService service = Robolectric.buildService(DownLoadAppService.class, download).create()
                .startCommand(0, 1).get();
        // The file is named after the offered version, 1.2.0, in the service's external files dir.
        // It is polled until it has content.
        final File apk = new File(service.getExternalFilesDir(null), "YinXin_master_1.2.0");
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return apk.length() > 0;
            }
        });
        // recreated (e.g. on rotation), the tabs keep one home fragment
        c.recreate();
        // One fragment after recreate means the restored home fragment was not added a second
        // time.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void homeShowsIndexCachesItAndOpensArticle() {
        MainActivity main = start(MainActivity.class, null);
        final ListView news = (ListView) main.findViewById(R.id.news_listview);
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return news.getAdapter() != null && news.getAdapter().getCount() == 3;
            }
        });
        // Row 2 is the third of the three articles in the index the backend returned.
        assertTrue(text(news.getAdapter().getView(2, null, news)).contains("退休人员养老金领取资格认证提醒"));
        // The first row opens WebviewActivity with the article's page URL, which the backend
        // builds as base + "article/" + id.
        news.performItemClick(news.getChildAt(0), 0, 0);
        Intent page = nextStarted(WebviewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("article/a1"));
        // A click on the carousel opens the slide's page, titled after the slide.
        main.findViewById(R.id.roll_vp).performClick();
        assertEquals("社保卡线上缴费服务上线", nextStarted(WebviewActivity.class).getStringExtra("title"));
        // the cache is written on its own thread
        waitUntil(() -> {
            // A fresh DBManager on each poll, closed at once, reads whatever the caching thread
            // has written so far.
            DBManager db = new DBManager(main);
            String ad = db.getIndexAd();
            db.closeDB();
            return ad != null && ad.contains("城乡居民医保缴费指南");
        });
        // After the view rebuild, both the news list and the carousel must be filled again.
        View home = recreateView(main, SbHomeFragment.class);
        ListView renewed = home.findViewById(R.id.news_listview);
        RollPagerView ads = home.findViewById(R.id.roll_vp);
        waitUntil(() -> renewed.getAdapter() != null && renewed.getAdapter().getCount() == 3
                && ads.getViewPager().getAdapter() != null);

        // next start, with the server out of reach: the cached index is shown
        ApiContant.setServer("http://127.0.0.1:1/");
        // Nothing listens on loopback port 1 in this run, so the index request fails. The new
        // MainActivity can fill its three rows only from the cached index.
        MainActivity again = start(MainActivity.class, null);
        final ListView cached = (ListView) again.findViewById(R.id.news_listview);
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return cached.getAdapter() != null && cached.getAdapter().getCount() == 3;
            }
        });
        // Points the app back at the backend for later tests in this JVM.
        ApiContant.setServer(TestApp.backend.url());
    }
}
