/*
 * These Robolectric tests walk the payment screens of the app end to end. They start from the home
 * or medical entry screen, go through id input, the arrears lists, a confirm dialog, the order
 * detail and a pay-method popup, and end at card payment or the UnionPay plugin; other tests cover
 * the orders list, bank cards, the pay code and push notifications. Each click starts an activity,
 * and the test catches the started intent and launches it, so the helpers next, confirm, order and
 * sbPay chain one screen into the next. The tests share the Store singleton and the app
 * preferences. Some swap RxJava schedulers or the server URL and set them back before the test
 * ends.
 */
package com.briravel.yxsi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briravel.yxsi.activity.LoginActivity;
import com.briravel.yxsi.activity.MainActivity;
import com.briravel.yxsi.activity.MainActivityPay;
import com.briravel.yxsi.activity.MyCardAddActivity;
import com.briravel.yxsi.activity.MyCardsActivity;
import com.briravel.yxsi.activity.MyOrderDetailActivity;
import com.briravel.yxsi.activity.MyOrdersActivity;
import com.briravel.yxsi.activity.MyOrdersPayFakeActivity;
import com.briravel.yxsi.activity.PayCodeActivity;
import com.briravel.yxsi.activity.PushOrderDetailActivity;
import com.briravel.yxsi.activity.PushSbjfPreviewActivity;
import com.briravel.yxsi.activity.SbjfEndowmntQfListActivity;
import com.briravel.yxsi.activity.SbjfInputBhActivity;
import com.briravel.yxsi.activity.SbjfMedicalEntryActivity;
import com.briravel.yxsi.activity.SbjfMedicalPersonActivity;
import com.briravel.yxsi.activity.SbjfMedicalQfListActivity;
import com.briravel.yxsi.activity.SbjfPayFakeActivity;
import com.briravel.yxsi.activity.SbjfSbidsActivity;
import com.briravel.yxsi.activity.SbpayActivity;
import com.briravel.yxsi.activity.SbpayLoginActivity;
import com.briravel.yxsi.activity.SbpayResultActivity;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.model.OrderModel;
import com.briravel.yxsi.model.SbjfMedicalModel;
import com.briravel.yxsi.reducer.OrdersReducer;
import com.briravel.yxsi.reducer.SbjfEndowmntReducer;
import com.briravel.yxsi.reducer.SbjfSbidReducer;
import com.melvetix.redux.Action;
import com.melvetix.redux.Store;
import com.briravel.yxsi.util.MyPreference;
import com.google.gson.Gson;
import com.unionpay.uppay.PayActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentTest extends AppTest {

    /**
     * Polls until the application's shadow has a started activity queued, then hands that intent
     * to nextStarted for the class check. Callers use it where the start may come after the
     * triggering call returns, for example after a dialog button or a reply; they call nextStarted
     * directly right after a click that starts the screen itself.
     */
    static Intent next(Class<?> cls) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted(cls);
    }

    /**
     * Waits for a showing AlertDialog whose text holds the continue-payment label, then presses
     * its positive button. The text check keeps the helper from pressing some other dialog that
     * happens to be the latest one.
     */
    static void confirm() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("继续缴费"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Pays the order shown by the detail screen with 社保卡支付 and the given password. */
    static SbpayResultActivity sbPay(MyOrderDetailActivity detail, String pasv) {
        detail.findViewById(R.id.public_button).performClick();
        MyOrdersPayFakeActivity fake = start(MyOrdersPayFakeActivity.class, nextStarted(MyOrdersPayFakeActivity.class));
        // Robolectric does not deliver window focus by itself, so focus is sent by hand before the
        // pay-method popup is looked up.
        fake.onWindowFocusChanged(true);
        popup().findViewById(R.id.pay_sb).performClick();
        SbpayActivity pay = start(SbpayActivity.class, next(SbpayActivity.class));
        // Choosing card payment leaves the pay-method screen running. The UnionPay cancel path in
        // payOrderByUnionPayAndSbPay expects the opposite, with the screen finishing.
        assertFalse(fake.isFinishing());
        ((EditText) pay.findViewById(R.id.pasv)).setText(pasv);
        pay.findViewById(R.id.pay_button).performClick();
        // The detail screen is reused across calls, so a test can call this twice on one order, as
        // payOrderByUnionPayAndSbPay does with a wrong password and then a right one.
        return start(SbpayResultActivity.class, next(SbpayResultActivity.class));
    }

    static MyOrderDetailActivity order(Intent intent) {
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, intent);
        // The order amount field stays empty until the detail reply is drawn, so callers can read
        // the screen once this returns.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.order_amt)).length() > 0);
        return detail;
    }

    @Test
    public void pensionArrearsFromHomeToOrder() {
        MainActivityPay main = start(MainActivityPay.class, null);
        main.findViewById(R.id.pay_endowmnt).performClick();
        // The pension button opens the id input screen straight from the home screen, before any
        // login.
        SbjfInputBhActivity input = start(SbjfInputBhActivity.class, nextStarted(SbjfInputBhActivity.class));
        ((EditText) input.findViewById(R.id.cbh_edittext)).setText("441302199204180019");
        input.findViewById(R.id.login_button).performClick();
        // With no user logged in, the first submit opens the login screen instead of the list.
        // After login the same button is clicked again and this time reaches the arrears list.
        nextStarted(LoginActivity.class);
        login();
        input.findViewById(R.id.login_button).performClick();
        SbjfEndowmntQfListActivity list = start(SbjfEndowmntQfListActivity.class, nextStarted(SbjfEndowmntQfListActivity.class));
        waitText(list, "XNB4413020003");
        String shown = text(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("缴费编号：XNB4413020002\n应缴金额：200.00\n缴费记录：1"));
        assertTrue(shown, shown.contains("缴费编号：XNB4413020003\n应缴金额：400.00"));
        list.findViewById(R.id.bottom_btn).performClick();
        confirm();
        MyOrderDetailActivity detail = order(next(MyOrderDetailActivity.class));
        shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("城乡居民养老保险缴费\n订单类型\n缴费\n订单状态\n未支付\n订单金额\n600.00"));
        // An unpaid order keeps its pay button visible; the paid case in
        // payOrderByUnionPayAndSbPay expects it INVISIBLE.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.public_button).getVisibility());
    }

    @Test
    public void medicalArrearsPagedWithPeopleAndOrder() {
        login();
        SbjfMedicalEntryActivity entry = start(SbjfMedicalEntryActivity.class, null);
        entry.findViewById(R.id.query).performClick();
        SbjfInputBhActivity input = start(SbjfInputBhActivity.class, nextStarted(SbjfInputBhActivity.class));
        ((EditText) input.findViewById(R.id.cbh_edittext)).setText("441302195802110020");
        input.findViewById(R.id.login_button).performClick();
        SbjfSbidsActivity sbids = start(SbjfSbidsActivity.class, nextStarted(SbjfSbidsActivity.class));
        waitText(sbids, "CXB4413020001");
        ListView ids = sbids.findViewById(R.id.lv);
        assertTrue(text(ids).contains("户主姓名：陈秀英"));
        // The first bound id row's button opens the arrears list for that id.
        ids.getChildAt(0).findViewById(R.id.public_button).performClick();
        SbjfMedicalQfListActivity list = start(SbjfMedicalQfListActivity.class, nextStarted(SbjfMedicalQfListActivity.class));
        final ListView rows = list.findViewById(R.id.lv);
        // The first page is expected to hold at least five rows. Selecting position 4, the last of
        // them, triggers loading the next page, which brings the count to 6 with the older record
        // at index 5.
        waitUntil(() -> rows.getAdapter().getCount() >= 5);
        assertTrue(text(rows).contains("DJ2024000101"));
        rows.setSelection(4);
        waitUntil(() -> rows.getAdapter().getCount() == 6);
        assertEquals("DJ2019000101", ((SbjfMedicalModel) rows.getAdapter().getItem(5)).getDjbh());
        // The list is scrolled back to the top before the pull, because the pull gesture is tested
        // from the first row.
        rows.setSelection(0);
        waitUntil(() -> rows.getChildAt(0) != null && rows.getFirstVisiblePosition() == 0);
        pull(list.findViewById(R.id.custom_view));
        // The pull reloads from the first page, so the count drops from 6 back to 5 instead of
        // adding rows.
        waitUntil(() -> rows.getAdapter().getCount() == 5);
        // The people button on a row opens the list of persons covered by that arrears record.
        rows.getChildAt(0).findViewById(R.id.jfrs).performClick();
        SbjfMedicalPersonActivity people = start(SbjfMedicalPersonActivity.class, nextStarted(SbjfMedicalPersonActivity.class));
        waitText(people, "张小明");
        assertTrue(text(people.getWindow().getDecorView()).contains("姓名：陈秀英\n身份证号：441302195802110020"));
        rows.getChildAt(0).findViewById(R.id.public_button).performClick();
        confirm();
        MyOrderDetailActivity detail = order(next(MyOrderDetailActivity.class));
        // The medical order is built from the first row and should show 760.00, unpaid.
        assertTrue(text(detail.getWindow().getDecorView()).contains("城乡居民医疗保险缴费\n订单类型\n缴费\n订单状态\n未支付\n订单金额\n760.00"));
    }

    @Test
    public void payOrderByUnionPayAndSbPay() {
        login();
        Intent q = new Intent().putExtra("query_what", 3).putExtra("CBH", "XNB4413020001");
        ActivityController<SbjfEndowmntQfListActivity> list = Robolectric.buildActivity(SbjfEndowmntQfListActivity.class, q).setup();
        waitText(list.get(), "应缴金额：720.00");
        list.get().findViewById(R.id.bottom_btn).performClick();
        confirm();
        Intent toDetail = next(MyOrderDetailActivity.class);
        list.destroy();
        MyOrderDetailActivity detail = order(toDetail);

        detail.findViewById(R.id.public_button).performClick();
        MyOrdersPayFakeActivity fake = start(MyOrdersPayFakeActivity.class, nextStarted(MyOrdersPayFakeActivity.class));
        fake.onWindowFocusChanged(true);
        popup().findViewById(R.id.pay_unionpay).performClick();
        Intent toPlugin = next(PayActivity.class);
        PayActivity plugin = start(PayActivity.class, toPlugin);
        // Robolectric does not route activity results on its own, so the plugin's result code and
        // intent are fed back to the pay-method screen by hand. The plugin result used here leads
        // to the cancel toast and finishes that screen.
        shadowOf(fake).receiveResult(toPlugin, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(fake.isFinishing());

        // The first password is refused and the second accepted, both on the same order.
        assertEquals("支付失败", text(sbPay(detail, "000000").findViewById(R.id.result)).trim());
        assertEquals("支付成功", text(sbPay(detail, "147258").findViewById(R.id.result)).trim());
        detail = order(toDetail);
        assertTrue(text(detail.getWindow().getDecorView()).contains("订单状态\n已支付\n订单金额\n720.00"));
        // Once paid, the order's pay button is hidden.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.public_button).getVisibility());
        SbjfEndowmntQfListActivity again = start(SbjfEndowmntQfListActivity.class, q);
        // Waits for the pension arrears state in the Store to stop pending, so the empty list
        // below reflects the fresh reply and not a screen still loading.
        waitUntil(() -> !((SbjfEndowmntReducer.State) Store.getInstance().getState(SbjfEndowmntReducer.IDENTIFIERS)).isPending());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.pay_list_ll)).getChildCount());

        // Gson parses this lenient JSON with unquoted keys and values into a medical arrears row,
        // which is passed as the detail extra with payment type 01.
        SbjfMedicalModel row = new Gson().fromJson("{sbid:CXB4413020001,djbh:DJ2023000101,wtsh:WT4413020001,"
                + "sbjg:'441302',yjje:70000}", SbjfMedicalModel.class);
        SbjfPayFakeActivity fake2 = start(SbjfPayFakeActivity.class, new Intent().putExtra("detail", row).putExtra("jfType", "01"));
        fake2.onWindowFocusChanged(true);
        popup().findViewById(R.id.pay_unionpay).performClick();
        toPlugin = next(PayActivity.class);
        plugin = start(PayActivity.class, toPlugin);
        shadowOf(fake2).receiveResult(toPlugin, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
        // A fresh pay screen is needed because the previous one has already handled a payment
        // result. Touching outside its popup finishes it.
        SbjfPayFakeActivity fake3 = start(SbjfPayFakeActivity.class, new Intent().putExtra("detail", row).putExtra("jfType", "01"));
        fake3.onWindowFocusChanged(true);
        touchOutside();
        assertTrue(fake3.isFinishing());
    }

    @Test
    public void orderAndSbidRepliesWithoutDataGiveEmptyLists() {
        OrdersReducer orders = new OrdersReducer();
        SbjfSbidReducer sbids = new SbjfSbidReducer();
        // Both reducers are registered with the shared Store so that its dispatches reach them.
        Store.getInstance().addReduces(orders, sbids);
        for (int type : new int[]{50, 51}) {
            Store.getInstance().dispatch(new Action(type, 0));
            // Types 50 and 51 each get their request step (0) and then a success reply with no
            // data key. Both states should end with an empty list rather than fail.
            Store.getInstance().dispatch(new Action(type, 1).setPayload("{\"respCode\":200,\"respMsg\":\"成功\"}"));
        }
        assertTrue(((OrdersReducer.State) Store.getInstance().getState(orders.getIdentifier())).getDatas().isEmpty());
        assertTrue(((SbjfSbidReducer.State) Store.getInstance().getState(sbids.getIdentifier())).getDatas().isEmpty());
    }

    @Test
    public void myOrdersListAndDetail() {
        login();
        SbjfMedicalQfListActivity list = start(SbjfMedicalQfListActivity.class,
                new Intent().putExtra("query_what", 2).putExtra("CBH", "CXB4413020002"));
        final ListView rows = list.findViewById(R.id.lv);
        // The query type 2 list for this id holds two rows. The wait also needs a drawn child,
        // because the button is looked up on a child view.
        waitUntil(() -> rows.getAdapter().getCount() == 2 && rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.public_button).performClick();
        confirm();
        // The order number comes from the intent the confirm step produced, and is used below to
        // find the same order in the orders list.
        String orderNo = next(MyOrderDetailActivity.class).getStringExtra("orderNo");
        MyOrdersActivity orders = start(MyOrdersActivity.class, null);
        final ListView lv = orders.findViewById(R.id.lv);
        waitUntil(() -> lv.getAdapter() != null && lv.getChildCount() > 0);
        int i = 0;
        // Scans adapter positions until the order with that number is found. Position i is an
        // adapter index, not a child index.
        while (!((OrderModel) lv.getAdapter().getItem(i)).getOrderNo().equals(orderNo)) {
            i++;
        }
        // ListView children cover only visible rows, so the child is found at i minus the first
        // visible position; with i = 3 and first visible 1 it is child 2.
        String shown = text(lv.getChildAt(i - lv.getFirstVisiblePosition()));
        assertTrue(shown, shown.startsWith("惠州市社会保险基金管理局\n未支付\n城乡居民医疗保险缴费\n时间:"));
        assertTrue(shown, shown.endsWith("订单金额:￥380.00\n支付\n"));
        lv.getChildAt(i - lv.getFirstVisiblePosition()).findViewById(R.id.pay).performClick();
        // The list's pay button hands the same order number on to the pay-method screen.
        Intent toFake = nextStarted(MyOrdersPayFakeActivity.class);
        assertEquals(orderNo, toFake.getStringExtra("orderNo"));
        MyOrdersPayFakeActivity fake = start(MyOrdersPayFakeActivity.class, toFake);
        fake.onWindowFocusChanged(true);
        touchOutside();
        assertTrue(fake.isFinishing());
        // Clicking the row itself, not its pay button, opens the order detail for that number.
        shadowOf(lv).performItemClick(i);
        MyOrderDetailActivity detail = order(nextStarted(MyOrderDetailActivity.class));
        assertEquals(orderNo, text(detail.findViewById(R.id.order_no)).trim());
    }

    @Test
    public void bankCardsAddUnbindAndPayCode() {
        login();
        ActivityController<MyCardsActivity> c = Robolectric.buildActivity(MyCardsActivity.class).setup();
        final ListView cards = c.get().findViewById(R.id.lv);
        // The logged-in user starts with one bound card, shown masked to its last four digits.
        waitUntil(() -> cards.getChildCount() == 1);
        assertTrue(text(cards).contains("招商银行\n储蓄卡\n**** **** **** 5678"));
        addCard(c, "6217001234567890");
        waitUntil(() -> cards.getChildCount() == 2);
        assertTrue(text(cards).contains("**** **** **** 7890"));

        TestScheduler clock = new TestScheduler();
        // The computation scheduler is replaced with a test clock, so the pay code's refresh timer
        // only fires when the clock is advanced.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            PayCodeActivity code = start(PayCodeActivity.class, null);
            final ImageView qr = code.findViewById(R.id.qr_code);
            waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
            final Object first = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            assertTrue(text(code.findViewById(R.id.pay_acc)).contains("(5678)"));
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // Advancing 60 seconds should swap in a new QR bitmap; the check compares identity,
            // not pixels.
            waitUntil(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap() != first);
            assertTrue(((ImageView) code.findViewById(R.id.bar_code)).getDrawable() instanceof BitmapDrawable);
            code.findViewById(R.id.selected_acc).performClick();
            ((ListView) popup().findViewById(R.id.lv)).performItemClick(null, 1, 1);
            assertTrue(text(code.findViewById(R.id.pay_acc)).contains("(7890)"));
            // a screen left before its first code arrives starts no refresh timer
            TestScheduler io = new TestScheduler();
            // The IO scheduler is held back so the first code request runs only when triggered.
            // This lets the screen be destroyed between the request and the later steps.
            RxJavaHooks.setOnIOScheduler(s -> io);
            ActivityController<PayCodeActivity> gone = Robolectric.buildActivity(PayCodeActivity.class).setup();
            final ImageView goneQr = gone.get().findViewById(R.id.qr_code);
            io.triggerActions();
            waitText(gone.get(), "使用");
            gone.destroy();
            // Pending IO work is triggered again after destroy. The IO hook is then reset so later
            // requests run normally.
            io.triggerActions();
            RxJavaHooks.setOnIOScheduler(null);
            // The code still lands on the destroyed screen's view; that bitmap is the baseline for
            // the timer check.
            waitUntil(() -> goneQr.getDrawable() instanceof BitmapDrawable);
            final Object shown = ((BitmapDrawable) goneQr.getDrawable()).getBitmap();
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // A fixed 1.5 second real-time wait, because there is no condition to poll for when
            // the expected outcome is that nothing changes. The bitmap must stay the same object
            // after 60 clock seconds.
            final long end = System.currentTimeMillis() + 1500;
            waitUntil(() -> System.currentTimeMillis() > end);
            assertTrue(shown == ((BitmapDrawable) goneQr.getDrawable()).getBitmap());
        } finally {
            // Resetting every hook in finally keeps the test schedulers out of other tests, even
            // when an assertion fails.
            RxJavaHooks.reset();
        }

        // Unbinding the second card leaves one; unbinding that one shows the empty-list text.
        // Adding a card afterwards checks that the list recovers from empty.
        cards.getChildAt(1).findViewById(R.id.lvCard).performClick();
        popup().findViewById(R.id.unbind).performClick();
        waitUntil(() -> cards.getChildCount() == 1);
        assertFalse(text(cards).contains("7890"));
        cards.getChildAt(0).findViewById(R.id.lvCard).performClick();
        popup().findViewById(R.id.unbind).performClick();
        waitText(c.get(), "无记录");
        addCard(c, "6225880212345678");
        waitUntil(() -> cards.getChildCount() == 1);
    }

    /** Adds the seeded user's card with this number through MyCardAddActivity, then returns to the list. */
    private static void addCard(ActivityController<MyCardsActivity> c, String accNo) {
        c.get().findViewById(R.id.add_card).performClick();
        MyCardAddActivity add = start(MyCardAddActivity.class, nextStarted(MyCardAddActivity.class));
        ((EditText) add.findViewById(R.id.name_edittext)).setText("张伟");
        ((EditText) add.findViewById(R.id.id_edittext)).setText("441302198503150018");
        ((EditText) add.findViewById(R.id.accno_edittext)).setText(accNo);
        ((EditText) add.findViewById(R.id.mobile_edittext)).setText("14700138000");
        add.findViewById(R.id.add_button).performClick();
        // The add button leads to a web page loaded from data whose content reports success.
        WebviewActivity web = start(WebviewActivity.class, next(WebviewActivity.class));
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("开通成功"));
        // Pausing and resuming the cards screen plays the return to it; the callers' waits expect
        // the list to update after the resume.
        c.pause().resume();
    }

    @Test
    public void pushOpensOrderAndArrears() {
        // Waits until the preference's stored registration id matches JPush's, so a push can reach
        // this device.
        waitUntil(() -> MyPreference.getInstance().getRegistrationID().equals(
                JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())));
        login();
        push("{\"messageType\":\"order\",\"messageData\":\"PO20240601000001\"}");
        Intent toOrder = next(PushOrderDetailActivity.class);
        // The server is pointed at an unreachable address so the first opening of the pushed order
        // shows the network error toast. It is then set back to the test backend and the same
        // intent is opened again.
        ApiContant.setServer("http://127.0.0.1:1/");
        start(PushOrderDetailActivity.class, toOrder);
        waitToast("网络错误");
        ApiContant.setServer(TestApp.backend.url());
        PushOrderDetailActivity order = start(PushOrderDetailActivity.class, toOrder);
        waitText(order, "惠州市第一人民医院");
        assertTrue(text(order.getWindow().getDecorView()).contains("等待支付"));
        // Each item's second child is its pay control, which opens the pay-method popup.
        ViewGroup item = (ViewGroup) ((ViewGroup) order.findViewById(R.id.pay_list_ll)).getChildAt(0);
        item.getChildAt(1).performClick();
        popup().findViewById(R.id.pay_unionpay).performClick();
        // Only the start of the UnionPay plugin is checked here; no result is returned to it.
        next(PayActivity.class);
        // Back from a pushed order goes to the main screen.
        order.findViewById(R.id.public_back).performClick();
        nextStarted(MainActivity.class);

        push("{\"messageType\":\"sbjf\",\"messageData\":\"CXB4413020002\"}");
        PushSbjfPreviewActivity preview = start(PushSbjfPreviewActivity.class, next(PushSbjfPreviewActivity.class));
        waitText(preview, "DJ2023000201");
        ((ViewGroup) ((ViewGroup) preview.findViewById(R.id.pay_list_ll)).getChildAt(1)).getChildAt(1).performClick();
        popup().performClick();
        item = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.pay_list_ll)).getChildAt(0);
        assertTrue(text(item).contains("应缴单据号\nDJ2024000201"));
        item.getChildAt(1).performClick();
        popup().findViewById(R.id.pay_sb).performClick();
        // Card payment from a pushed screen first asks for a card-payment login.
        SbpayLoginActivity sbLogin = start(SbpayLoginActivity.class, nextStarted(SbpayLoginActivity.class));
        ((EditText) sbLogin.findViewById(R.id.un_edittext)).setText("13800138000");
        ((EditText) sbLogin.findViewById(R.id.pw_edittext)).setText("123456");
        sbLogin.findViewById(R.id.next_button).performClick();
        Intent toPay = next(SbpayActivity.class);
        // The login screen forwards its result flag to the pay screen, so the result goes back to
        // whatever started the login screen.
        assertTrue((toPay.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        SbpayActivity pay = start(SbpayActivity.class, toPay);
        // Opening the pay screen from this path logs nothing under its class tag.
        assertTrue(ShadowLog.getLogsForTag(SbpayActivity.class.getName()).isEmpty());
        assertTrue(text(pay.findViewById(R.id.amount)).contains("380.00元"));
        ((EditText) pay.findViewById(R.id.pasv)).setText("147258");
        pay.findViewById(R.id.pay_button).performClick();
        assertEquals("支付成功", text(start(SbpayResultActivity.class, next(SbpayResultActivity.class)).findViewById(R.id.result)).trim());
    }

    /**
     * Sends a synthetic drag on the view: down at y 50, a move to y 450, then up, spread over 100
     * ms. That is a 400 pixel downward pull starting from the top, which the medical list takes as
     * a refresh.
     */
    static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 450, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 450, 0));
    }

    /** A touch outside the pay-method popup. */
    private static void touchOutside() {
        // ACTION_OUTSIDE is sent to the popup's root view, which is how a touch outside the window
        // reaches it.
        popup().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
    }

    private static void push(String extra) {
        // The notification-opened broadcast is limited to the app's package and carries the push
        // payload JSON as the extra, with a type and an order number or id.
        Intent i = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
    }
}
