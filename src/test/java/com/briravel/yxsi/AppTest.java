package com.briravel.yxsi;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briravel.yxsi.activity.LoginActivity;
import com.briravel.yxsi.util.MyPreference;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: the app runs in Robolectric against the backend replacement; helpers
 * wait for replies that come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class AppTest {

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a toast with this text. */
    public static void waitToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            @Override public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Logs the seeded user in through LoginActivity. */
    public static void login() {
        LoginActivity a = start(LoginActivity.class, null);
        ((EditText) a.findViewById(R.id.un_edittext)).setText("13800138000");
        ((EditText) a.findViewById(R.id.pw_edittext)).setText("123456");
        a.findViewById(R.id.login_button).performClick();
        waitUntil(() -> MyPreference.getInstance().isLogin());
    }

    /** Waits until the activity shows every text. */
    public static void waitText(final Activity a, final String... texts) {
        waitUntil(() -> {
            String shown = text(a.getWindow().getDecorView());
            for (String s : texts) {
                if (!shown.contains(s)) {
                    return false;
                }
            }
            return true;
        });
    }

    public static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** The next activity the app started, checked by class. */
    public static Intent nextStarted(Class<?> cls) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + " got " + next,
                next != null && next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** Detaches and attaches the activity's fragment of that class, as a return from the back stack does; gives its new view. */
    public static View recreateView(FragmentActivity a, Class<? extends Fragment> cls) {
        FragmentManager fm = a.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                fm.beginTransaction().detach(f).commitNow();
                fm.beginTransaction().attach(f).commitNow();
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** All text shown under a view, one line each. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
