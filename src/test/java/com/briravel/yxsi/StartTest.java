package com.briravel.yxsi;

import android.content.Intent;
import android.view.KeyEvent;

import com.briravel.yxsi.activity.MainActivityPay;
import com.briravel.yxsi.activity.WelcomeActivityPay;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void payStartShowsSplashThenTabs() throws Exception {
        WelcomeActivityPay welcome = Robolectric.buildActivity(WelcomeActivityPay.class).setup().get();
        Thread.sleep(2300);
        Intent next = nextStarted(MainActivityPay.class);
        assertTrue(welcome.isFinishing());
        MainActivityPay main = start(MainActivityPay.class, next);
        System.out.println(text(main.getWindow().getDecorView()));
    }
}
