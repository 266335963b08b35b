/*
 * Robolectric tests that drive the account screens end to end: registration with a verification
 * code and its countdown, login and logout, password reset and change, profile edits, avatar fetch
 * and upload, the me tab's pages and sharing, and QR scanning. Each test starts activities with
 * AppTest.start, types into fields, clicks views and idles the main looper so that replies from
 * TestApp.backend arrive. Results are read from toasts, dialogs, shown text, MyPreference and the
 * Store. When one activity launches another, nextStarted checks and returns the intent, the test
 * starts the target by hand with it, and results are handed back with receiveResult.
 */
package com.briravel.yxsi;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.activity.FeedbackActivity;
import com.briravel.yxsi.activity.ForgetActivity;
import com.briravel.yxsi.activity.LoginActivity;
import com.briravel.yxsi.activity.MainActivity;
import com.briravel.yxsi.activity.MainActivityPay;
import com.briravel.yxsi.activity.PayCodeActivity;
import com.briravel.yxsi.activity.PersonalInfoActivity;
import com.briravel.yxsi.activity.RegisterActivity;
import com.briravel.yxsi.activity.SettingsActivity;
import com.briravel.yxsi.activity.UpdateInfoActivity;
import com.briravel.yxsi.activity.UpdatePasswordActivity;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.fragment.UserCenterFragment;
import com.briravel.yxsi.fragment.UserCenterFragmentPay;
import com.briravel.yxsi.reducer.FetchPhotosReduce;
import com.briravel.yxsi.reducer.UpdtPhotosReduce;
import com.briravel.yxsi.reducer.VerifyReduce;
import com.briravel.yxsi.reducer.VerifyState;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melvetix.redux.Action;
import com.melvetix.redux.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extending AppTest brings the Robolectric runner with TestApp as the application, plus the
 * waiting and text helpers used below.
 */
public class AccountTest extends AppTest {

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Idling the main looper after the click lets toasts, dialogs and other work posted by the
     * click appear before the next assertion. Replies from background requests can come later, so
     * those still need waitUntil or waitToast.
     */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns only the newest toast's text. An older toast with the same text still matches, which
     * is why some tests reset ShadowToast before waiting for a repeated message.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 获取验证码 with the countdown on a test clock and types the code the server issued. */
    private static TestScheduler askCode(RegisterActivity a, String phone) {
        // A TestScheduler runs its tasks only when triggered or advanced, so the countdown is
        // created at once but never ticks on its own.
        TestScheduler clock = new TestScheduler();
        // The hook is set only around the click, so the Rx work started by that click is placed on
        // the test clock. Clearing it afterwards gives later Rx work the default computation
        // scheduler again.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        click(a.findViewById(R.id.verf_button));
        RxJavaHooks.setOnComputationScheduler(null);
        // The code request reaches the backend asynchronously. The test polls until the backend
        // has recorded a code for this phone, then types that code as a user would.
        waitUntil(() -> TestApp.backend.verifyCode(phone) != null);
        type(a, R.id.verf_edittext, TestApp.backend.verifyCode(phone));
        return clock;
    }

    private static AlertDialog dialog() {
        // The dialog follows an asynchronous server reply. Only a showing AlertDialog ends the
        // wait, so an earlier dismissed dialog or another kind of dialog keeps it polling.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void yes(AlertDialog d) {
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Registers a fresh phone through the full screen flow and accepts the success dialog, so
     * later steps can log in with these credentials. Tests use their own numbers because the
     * seeded account's number is refused as already registered.
     */
    private static void register(String phone, String pw) {
        RegisterActivity r = start(RegisterActivity.class, null);
        type(r, R.id.un_edittext, phone);
        askCode(r, phone);
        type(r, R.id.pw_edittext, pw);
        click(r.findViewById(R.id.register_button));
        yes(dialog());
    }

    /**
     * Does not wait for the reply; callers wait for the success or error toast themselves.
     */
    private static LoginActivity login(String un, String pw) {
        LoginActivity l = start(LoginActivity.class, null);
        type(l, R.id.un_edittext, un);
        type(l, R.id.pw_edittext, pw);
        click(l.findViewById(R.id.login_button));
        return l;
    }

    /**
     * Selects the tab and returns the view of whichever user-centre fragment the activity hosts,
     * the Pay variant or the plain one. The test fails if neither is present.
     */
    private static View meTab(FragmentActivity main) {
        click(main.findViewById(R.id.tab2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragmentPay || f instanceof UserCenterFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    private static void grid(View me, int position) {
        ((GridView) me.findViewById(R.id.gridview)).performItemClick(null, position, position);
    }

    /**
     * Full registration path: the countdown on the code button, the success dialog, and the result
     * that pre-fills the login screen.
     */
    @Test
    public void registerCountsDownThenFillsLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.register_button));
        // The intent is kept so that receiveResult later answers the same request.
        Intent toRegister = nextStarted(RegisterActivity.class);
        RegisterActivity reg = start(RegisterActivity.class, toRegister);
        type(reg, R.id.un_edittext, "13906060001");
        TestScheduler clock = askCode(reg, "13906060001");
        Button verf = reg.findViewById(R.id.verf_button);
        // Triggering the actions due at time zero emits the first tick. Polling repeats because
        // the click's reply and main-looper posts may arrive later. While the label shows 60
        // remaining seconds, the button must be disabled.
        waitUntil(() -> {
            clock.triggerActions();
            return verf.getText().toString().equals("获取验证码(60)");
        });
        assertFalse(verf.isEnabled());
        // Advancing by the full 60 seconds runs every remaining tick. Idling the looper then
        // applies the label and enabled-state reset on the main thread.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("获取验证码", verf.getText().toString());
        assertTrue(verf.isEnabled());

        type(reg, R.id.pw_edittext, "abc123");
        click(reg.findViewById(R.id.register_button));
        AlertDialog ok = dialog();
        assertTrue(text(ok.getWindow().getDecorView()).contains("注册成功，是否现在登录？"));
        yes(ok);
        assertTrue(reg.isFinishing());
        // Robolectric does not pass results between separately built activities, so the result set
        // by RegisterActivity is delivered to LoginActivity by hand. It fills in both the phone
        // and the password.
        shadowOf(login).receiveResult(toRegister, shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        assertEquals("13906060001", ((EditText) login.findViewById(R.id.un_edittext)).getText().toString());
        assertEquals("abc123", ((EditText) login.findViewById(R.id.pw_edittext)).getText().toString());
        click(login.findViewById(R.id.login_button));
        waitToast("登录成功");
        assertEquals("13906060001", MyPreference.getInstance().getUserInfo().getPhone());
    }

    /**
     * Local checks come first, and each one toasts before any request is sent; the last two
     * messages come from the server.
     */
    @Test
    public void registerShowsItsOwnAndTheServersMessages() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        View verf = reg.findViewById(R.id.verf_button);
        View submit = reg.findViewById(R.id.register_button);
        click(verf);
        // A local rejection toasts synchronously, so the looper idle inside click is enough and no
        // wait is needed.
        assertEquals("请输入手机号", toast());
        type(reg, R.id.un_edittext, "12345678901");
        click(verf);
        assertEquals("请输入正确的手机号", toast());
        type(reg, R.id.un_edittext, "16606060002");
        // With a valid phone, submit checks the password and then the code, in that order.
        click(submit);
        assertEquals("请输入密码", toast());
        type(reg, R.id.pw_edittext, "abc123");
        click(submit);
        assertEquals("请输入验证码", toast());
        type(reg, R.id.verf_edittext, "000000");
        click(submit);
        // A refusal from the server arrives asynchronously, so waitToast polls for it.
        waitToast("验证码错误或已过期");
        type(reg, R.id.un_edittext, "13800138000");
        click(submit);
        // The seeded account's number, with the same wrong code still typed, gives the
        // already-registered message.
        waitToast("该手机号已注册");
    }

    @Test
    public void loginFromMeTabThenLogoutKeepsPushId() {
        // Built through a controller rather than start, so the test can later pause and resume it
        // to refresh the me tab.
        ActivityController<MainActivityPay> main = Robolectric.buildActivity(MainActivityPay.class).setup();
        View me = meTab(main.get());
        assertTrue(text(me).contains("点击登录"));
        click(me.findViewById(R.id.userinfo_content));
        // Tapping the user area while logged out launches LoginActivity.
        LoginActivity login = start(LoginActivity.class, nextStarted(LoginActivity.class));
        type(login, R.id.un_edittext, "13800138000");
        type(login, R.id.pw_edittext, "123456");
        click(login.findViewById(R.id.login_button));
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        MyPreference pref = MyPreference.getInstance();
        assertFalse(pref.getToken().isEmpty());
        assertEquals("阿伟", pref.getUserInfo().getNickname());
        // The me tab shows the nickname only after a pause and resume cycle.
        main.pause().resume();
        assertTrue(text(me).contains("阿伟"));

        // Logout must clear the token and the stored user JSON but keep the push registration id.
        String pushId = pref.getRegistrationID();
        assertFalse(pushId.isEmpty());
        // Grid position 2 opens the settings screen.
        grid(me, 2);
        SettingsActivity settings = start(SettingsActivity.class, nextStarted(SettingsActivity.class));
        click(settings.findViewById(R.id.button_logout));
        assertTrue(settings.isFinishing());
        assertFalse(pref.isLogin());
        assertEquals("", pref.getUserJson());
        assertEquals(pushId, pref.getRegistrationID());
        main.pause().resume();
        assertTrue(text(me).contains("点击登录"));
    }

    @Test
    public void loginShowsMessagesForEmptyFieldsAndWrongPassword() {
        // With both fields empty, the username message comes first.
        LoginActivity login = login("", "");
        assertEquals("请输入用户名", toast());
        type(login, R.id.un_edittext, "13800138000");
        click(login.findViewById(R.id.login_button));
        assertEquals("请输入密码", toast());
        type(login, R.id.pw_edittext, "654321");
        click(login.findViewById(R.id.login_button));
        // A wrong password keeps the screen open and stores no login.
        waitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(MyPreference.getInstance().isLogin());
        type(login, R.id.un_edittext, "13999999999");
        // The same error text is expected again. Without the reset, waitToast would pass at once
        // on the previous toast.
        ShadowToast.reset();
        click(login.findViewById(R.id.login_button));
        waitToast("用户名或密码错误");
        type(login, R.id.un_edittext, "13800138000");
        type(login, R.id.pw_edittext, "123456");
        click(login.findViewById(R.id.login_button));
        waitToast("登录成功");
        assertTrue(MyPreference.getInstance().isLogin());
    }

    @Test
    public void forgetPasswordSetsANewOne() {
        // Registers an account owned by this test, so the reset changes that account's password.
        register("13906060003", "old111");
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.forget_button));
        Intent toForget = nextStarted(ForgetActivity.class);
        ForgetActivity forget = start(ForgetActivity.class, toForget);
        assertTrue(text(forget.getWindow().getDecorView()).contains("重置密码"));
        type(forget, R.id.un_edittext, "13906060003");
        // askCode takes a RegisterActivity, so passing ForgetActivity requires it to be a
        // subclass; it uses the same field ids.
        askCode(forget, "13906060003");
        type(forget, R.id.pw_edittext, "new222");
        click(forget.findViewById(R.id.register_button));
        AlertDialog ok = dialog();
        assertTrue(text(ok.getWindow().getDecorView()).contains("重置密码成功，是否现在登录？"));
        yes(ok);
        // The handed-back result fills the login fields; only the new password is checked.
        shadowOf(login).receiveResult(toForget, shadowOf(forget).getResultCode(), shadowOf(forget).getResultIntent());
        assertEquals("new222", ((EditText) login.findViewById(R.id.pw_edittext)).getText().toString());
        // After the reset, the old password must be refused.
        type(login, R.id.pw_edittext, "old111");
        click(login.findViewById(R.id.login_button));
        waitToast("用户名或密码错误");
        type(login, R.id.pw_edittext, "new222");
        click(login.findViewById(R.id.login_button));
        waitToast("登录成功");
    }

    @Test
    public void refusedCodeRequestIsNoLongerPending() {
        // The reducer is added to the Store singleton before dispatching. The same action type is
        // sent first with 0 and then with 1 and a 400 reply payload. The state must then carry the
        // reply's message and no longer be pending.
        VerifyReduce verify = new VerifyReduce();
        Store.getInstance().addReduce(verify);
        Store.getInstance().dispatch(new Action(29, 0));
        Store.getInstance().dispatch(new Action(29, 1).setPayload("{\"respCode\":400,\"respMsg\":\"手机号格式不正确\",\"data\":[]}"));
        // The state is looked up by the reducer's own identifier.
        VerifyState s = (VerifyState) Store.getInstance().getState(verify.getIdentifier());
        assertEquals("手机号格式不正确", s.getErrorMsg());
        assertFalse(s.isPending());
    }

    @Test
    public void forgetPasswordShowsItsOwnAndTheServersMessages() {
        ForgetActivity forget = start(ForgetActivity.class, null);
        View reset = forget.findViewById(R.id.register_button);
        type(forget, R.id.un_edittext, "13800138000");
        // With a phone but no password, the new-password message comes first, then the code
        // message, then the server's answers.
        click(reset);
        assertEquals("请输入新密码", toast());
        type(forget, R.id.pw_edittext, "123456");
        click(reset);
        assertEquals("请输入验证码", toast());
        type(forget, R.id.verf_edittext, "000000");
        click(reset);
        waitToast("验证码错误或已过期");
        // A number the backend does not know gives the not-registered message.
        type(forget, R.id.un_edittext, "19906069999");
        click(reset);
        waitToast("该手机号未注册");
    }

    @Test
    public void changePasswordFromSettings() {
        register("13906060004", "old111");
        login("13906060004", "old111");
        waitToast("登录成功");
        MainActivityPay main = start(MainActivityPay.class, null);
        // Grid position 2 opens settings, as in the logout test.
        grid(meTab(main), 2);
        SettingsActivity settings = start(SettingsActivity.class, nextStarted(SettingsActivity.class));
        click(settings.findViewById(R.id.modify_pw));
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class, nextStarted(UpdatePasswordActivity.class));
        type(update, R.id.old_edittext, "old111");
        type(update, R.id.new_edittext, "new333");
        click(update.findViewById(R.id.update_button));
        waitToast("修改成功");
        // A successful change finishes the update screen.
        assertTrue(update.isFinishing());

        // The old password must now be refused and the new one accepted.
        LoginActivity login = login("13906060004", "old111");
        waitToast("用户名或密码错误");
        type(login, R.id.pw_edittext, "new333");
        click(login.findViewById(R.id.login_button));
        waitToast("登录成功");
    }

    @Test
    public void changePasswordNeedsLoginBothFieldsAndTheRightOldOne() {
        // Started while logged out.
        SettingsActivity settings = start(SettingsActivity.class, null);
        click(settings.findViewById(R.id.modify_pw));
        // Tapping change-password while logged out opens LoginActivity instead. That intent is
        // consumed here so the next nextStarted sees UpdatePasswordActivity.
        nextStarted(LoginActivity.class);
        login("13800138000", "123456");
        waitToast("登录成功");
        // The same settings instance, tapped again after login, now opens the update screen.
        click(settings.findViewById(R.id.modify_pw));
        UpdatePasswordActivity update = start(UpdatePasswordActivity.class, nextStarted(UpdatePasswordActivity.class));
        View ok = update.findViewById(R.id.update_button);
        click(ok);
        assertEquals("请输入原密码", toast());
        type(update, R.id.old_edittext, "000000");
        click(ok);
        assertEquals("请输入新密码", toast());
        // Only the server can detect a wrong old password; the screen stays open afterwards.
        type(update, R.id.new_edittext, "123456");
        click(ok);
        waitToast("原密码错误");
        assertFalse(update.isFinishing());
    }

    @Test
    public void profileEditsReachTheServerAndShow() {
        register("13906060005", "pw5555");
        login("13906060005", "pw5555");
        waitToast("登录成功");
        MainActivityPay main = start(MainActivityPay.class, null);
        click(meTab(main).findViewById(R.id.userinfo_content));
        PersonalInfoActivity info = start(PersonalInfoActivity.class, nextStarted(PersonalInfoActivity.class));
        View list = info.findViewById(R.id.list);
        // Rows of the profile list are found by their view tags.
        click(list.findViewWithTag("nickname"));
        Intent toEdit = nextStarted(UpdateInfoActivity.class);
        UpdateInfoActivity edit = start(UpdateInfoActivity.class, toEdit);
        type(edit, R.id.new_value, "小明");
        click(edit.findViewById(R.id.ok_button));
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        // Handing the edit result back lets the info screen update the nickname row.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // The reset makes the next wait need the gender change's own success toast, not the
        // nickname's.
        ShadowToast.reset();
        click(info.findViewById(R.id.woman_radiobutton));
        waitToast("修改成功");
        ShadowToast.reset();
        click(list.findViewWithTag("birthday"));
        // The birthday row opens a popup window containing a DatePicker.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((DatePicker) pop.getContentView().findViewById(R.id.datepicker)).updateDate(2001, 2, 7);
        // DatePicker months are zero-based, so the row shows a month one higher than the value
        // passed to updateDate.
        click(pop.getContentView().findViewById(R.id.ok));
        waitToast("修改成功");
        assertTrue(text(list).contains("小明\n"));
        assertTrue(text(list).contains("2001-3-7\n"));

        // A second login and a fresh PersonalInfoActivity check that the edits were stored, not
        // only shown on the old screen.
        login("13906060005", "pw5555");
        waitToast("登录成功");
        PersonalInfoActivity again = start(PersonalInfoActivity.class, null);
        assertTrue(text(again.findViewById(R.id.list)).contains("小明\n"));
        assertTrue(text(again.findViewById(R.id.list)).contains("2001-3-7\n"));
        assertTrue(((RadioButton) again.findViewById(R.id.woman_radiobutton)).isChecked());
    }

    @Test
    public void profileEditShowsEmptyInputAndServerRefusal() {
        login("13800138000", "123456");
        waitToast("登录成功");
        // The intent carries the label, the field key and the old value; the old value prefills
        // the input.
        Intent intent = new Intent().putExtra("name", "昵称").putExtra("key", "nickname").putExtra("oldvalue", "阿伟");
        UpdateInfoActivity edit = start(UpdateInfoActivity.class, intent);
        assertEquals("阿伟", ((TextView) edit.findViewById(R.id.new_value)).getText().toString());
        type(edit, R.id.new_value, "");
        click(edit.findViewById(R.id.ok_button));
        assertEquals("请输入内容", toast());
        // With a token the backend does not accept, the update fails and the screen stays open.
        MyPreference.getInstance().setToken("expired");
        type(edit, R.id.new_value, "小伟");
        click(edit.findViewById(R.id.ok_button));
        waitToast("修改失败");
        assertFalse(edit.isFinishing());
    }

    @Test
    public void avatarIsFetchedAndANewPhotoUploaded() throws Exception {
        register("13906060006", "pw6666");
        login("13906060006", "pw6666");
        waitToast("登录成功");
        ActivityController<MainActivityPay> main = Robolectric.buildActivity(MainActivityPay.class).setup();
        View me = meTab(main.get());
        ImageView head = me.findViewById(R.id.head);
        // Waits until the fetched avatar is decoded into the ImageView at the expected width.
        waitUntil(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 120);

        // Tapping the head area starts a camera capture intent that names an output URI.
        click(me.findViewById(R.id.head_content));
        Intent camera = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A solid red 600x400 JPEG is written at the output path, so the uploaded picture can be
        // recognised by colour on screen.
        BufferedImage red = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics paint = red.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 600, 400);
        assertTrue(ImageIO.write(red, "jpg", photo));
        // As on a device: the camera covers the main screen, which is resumed after the result.
        main.pause().stop();
        shadowOf(main.get()).receiveResult(camera, Activity.RESULT_OK, null);
        main.restart().resume();
        // The stored photo URL must begin with the backend's photos path and the new account's
        // phone.
        String stored = TestApp.backend.url() + "photos/13906060006-";
        // Passes only once the Store holds the new URL and the head shows a bitmap whose centre
        // pixel is red. JPEG compression shifts colours slightly, so thresholds are used instead
        // of exact values.
        waitUntil(() -> {
            FetchPhotosReduce.State s = (FetchPhotosReduce.State) Store.getInstance().getState("FetchPhotosReduce");
            if (s.getUrl() == null || !s.getUrl().startsWith(stored)
                    || !(head.getDrawable() instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
            int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60;
        });
        // an upload answered with an HTTP error status (404 here) ends as a failed upload
        ApiContant.setServer(TestApp.backend.url() + "gone/");
        // Calls the upload directly, without going through the camera flow.
        new UserAction().uploadHead(photo.getPath());
        waitUntil(() -> ((UpdtPhotosReduce.State) Store.getInstance().getState("UpdtPhotosReduce")).isError());
        assertEquals("头像上传失败", ((UpdtPhotosReduce.State) Store.getInstance().getState("UpdtPhotosReduce")).getErrorMsg());
        // Restores the static server address so that it does not carry over into later tests in
        // the same process.
        ApiContant.setServer(TestApp.backend.url());
    }

    @Test
    public void feedbackAndPagesFromMeTab() throws Exception {
        login("13800138000", "123456");
        waitToast("登录成功");
        MainActivityPay main = start(MainActivityPay.class, null);
        meTab(main);
        // recreateView returns the rebuilt view; later lookups must use it, since the old view is
        // no longer attached.
        View me = recreateView(main, UserCenterFragmentPay.class);
        // The Pay variant's grid has six cells; position 4 opens feedback.
        assertEquals(6, ((GridView) me.findViewById(R.id.gridview)).getAdapter().getCount());
        grid(me, 4);
        FeedbackActivity feedback = start(FeedbackActivity.class, nextStarted(FeedbackActivity.class));
        ShadowToast.reset();
        // Empty feedback produces no toast at all.
        click(feedback.findViewById(R.id.public_button));
        assertEquals(0, ShadowToast.shownToastCount());
        type(feedback, R.id.edit_text, "希望增加缴费提醒");
        click(feedback.findViewById(R.id.public_button));
        assertEquals("我们已收到您的宝贵意见，谢谢！", toast());

        String token = MyPreference.getInstance().getToken();
        // Each row holds the grid position, the expected title and the URL suffix; the order page
        // carries the login token as uid.
        String[][] pages = {{"3", "常见问题", "app/faq"}, {"5", "关于我们", "app/about"},
                {"1", "我的订单", "/app/voucher?uid=" + token}};
        for (String[] page : pages) {
            grid(me, Integer.parseInt(page[0]));
            WebviewActivity web = start(WebviewActivity.class, nextStarted(WebviewActivity.class));
            assertEquals(page[1], ((TextView) web.findViewById(R.id.public_title)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(TestApp.backend.url() + page[2], url);
            // Fetches the page from the backend to check that it serves content containing the
            // same title. The \A delimiter reads the whole stream as one token.
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(in.useDelimiter("\\A").next().contains(page[1]));
            }
        }
    }

    @Test
    public void shareFromPlainMeTab() {
        login("13800138000", "123456");
        waitToast("登录成功");
        MainActivity main = start(MainActivity.class, null);
        meTab(main);
        View me = recreateView(main, UserCenterFragment.class);
        // The plain variant's grid has nine cells.
        assertEquals(9, ((GridView) me.findViewById(R.id.gridview)).getAdapter().getCount());
        // The scan and pay-code intents are consumed so that the share chooser is the next started
        // activity.
        click(me.findViewById(R.id.scan));
        nextStarted(CaptureActivity.class);
        click(me.findViewById(R.id.paycode));
        nextStarted(PayCodeActivity.class);
        grid(me, 5);
        // Grid position 5 starts a chooser that wraps a SEND intent carrying the share text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("我是分享文本\nhttp://sharesdk.cn", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scanDecodesAQrCodeFromThePreview() throws Exception {
        MainActivityPay main = start(MainActivityPay.class, null);
        click(meTab(main).findViewById(R.id.scan));
        // The camera permission is granted before the capture screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = start(CaptureActivity.class, nextStarted(CaptureActivity.class));
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Robolectric has no real surface, so the surface-created callbacks are called by hand;
        // the activity then has its camera and preview set up.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Reads the activity's private camera field by reflection.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 frame size: width times height luminance bytes plus half as many for chroma,
        // so a 640x480 preview gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // An all-zero frame decodes to nothing, so the capture screen stays open.
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(capture.isFinishing());

        // The QR matrix is encoded at exactly the preview size, so each pixel maps to one
        // luminance byte.
        BitMatrix qr = new QRCodeWriter().encode("YXSI-0001", BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is written: dark modules become 0 and light ones 255.
                // The cast stores 255 as the signed byte -1, which reads back as 255 unsigned.
                frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A successful decode toasts the text, finishes the screen and returns the text as the
        // "result" extra.
        assertEquals("YXSI-0001", toast());
        assertTrue(capture.isFinishing());
        assertEquals("YXSI-0001", shadowOf(capture).getResultIntent().getStringExtra("result"));
    }
}
