package com.briravel.yxsi;

import android.view.View;

import com.briravel.yxsi.activity.MainActivityPay;
import com.briravel.yxsi.activity.WelcomeActivityPay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric hosts the app (the host's part only), the backend
 * replacement answers it, and the text of the screen the launcher reaches is printed, tab by tab.
 */
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        System.out.println("backend replacement at " + TestApp.backend.url());
        Robolectric.buildActivity(WelcomeActivityPay.class).setup();
        Thread.sleep(2300);
        MainActivityPay main = start(MainActivityPay.class, nextStarted(MainActivityPay.class));
        for (int tab : new int[] {R.id.tab0, R.id.tab1, R.id.tab2}) {
            main.findViewById(tab).performClick();
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            View screen = main.getWindow().getDecorView();
            System.out.println("==== " + main.getClass().getSimpleName() + " tab " + ((android.widget.TextView) main.findViewById(tab)).getText());
            System.out.println(text(screen));
        }
    }
}
