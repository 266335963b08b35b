/*
 * Drives the social-security query screens end to end under Robolectric, against the backend that
 * TestApp starts once per JVM. The tests bind a second id and pick it, walk every history and
 * arrears screen from the entry grid, check the card and old-interface screens, and check the
 * toasts for wrong input. Most tests log in first. They start screens directly, or take the intent
 * a click started through open, and then wait for expected text. Because the backend keeps its
 * data for the whole JVM, the bind test removes its binding in a finally block. Two helpers
 * rebuild a fragment's view to check that its list is filled again.
 */
package com.briravel.yxsi;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briravel.yxsi.action.SbidAction;
import com.briravel.yxsi.activity.BasicInfoActivity;
import com.briravel.yxsi.activity.BindSbidActivity;
import com.briravel.yxsi.activity.CertificateActivity;
import com.briravel.yxsi.activity.LoginActivity;
import com.briravel.yxsi.activity.MainActivity;
import com.briravel.yxsi.activity.OrdersActivity;
import com.briravel.yxsi.activity.SbcxArrearActivity;
import com.briravel.yxsi.activity.SbcxArrearInjuryActivity;
import com.briravel.yxsi.activity.SbcxArrearMedicalActivity;
import com.briravel.yxsi.activity.SbcxArrearPensionActivity;
import com.briravel.yxsi.activity.SbcxArrearUnempActivity;
import com.briravel.yxsi.activity.SbcxBaseinfoActivity;
import com.briravel.yxsi.activity.SbcxDealActivity;
import com.briravel.yxsi.activity.SbcxEntryActivity;
import com.briravel.yxsi.activity.SbcxHistoryEdmntActivity;
import com.briravel.yxsi.activity.SbcxHistoryEntryActivity;
import com.briravel.yxsi.activity.SbcxHistoryInjuryActivity;
import com.briravel.yxsi.activity.SbcxHistoryMaternityActivity;
import com.briravel.yxsi.activity.SbcxHistoryMedicalActivity;
import com.briravel.yxsi.activity.SbcxHistoryUnemployedActivity;
import com.briravel.yxsi.activity.SbcxInfoActivity;
import com.briravel.yxsi.activity.SbcxMedBillsActivity;
import com.briravel.yxsi.activity.SbcxSupportPointActivity;
import com.briravel.yxsi.activity.UCSbCardActivity;
import com.briravel.yxsi.activity.VoucherActivity;
import com.briravel.yxsi.fragment.EndowmentAccountInfoFragment;
import com.briravel.yxsi.fragment.EndowmentHistoryFragment;
import com.briravel.yxsi.fragment.InjuryArrearDtFragment;
import com.briravel.yxsi.fragment.MedicalArrearDtFragment;
import com.briravel.yxsi.fragment.SbCardInfoFragment;
import com.briravel.yxsi.fragment.SbcxInfoFragment;
import com.briravel.yxsi.fragment.VoucherFragment;
import com.briravel.yxsi.reducer.DelBindSbidReduce;
import com.briravel.yxsi.util.MyPreference;
import com.melvetix.redux.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class QueryTest extends AppTest {

    /**
     * Builds cls from the intent nextStarted returns for it, so the screen checked is the one the
     * previous click launched. The tests use start(cls, null) for screens they open directly.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return start(cls, nextStarted(cls));
    }

    @Test
    public void bindIdWithQueryPasswordThenPickIt() {
        login();
        // The logged-in user already has 4413000001 bound, and the list must show it before the
        // add popup is used.
        BindSbidActivity bind = start(BindSbidActivity.class, null);
        waitText(bind, "社保编号：4413000001", "姓名：张伟");
        bind.findViewById(R.id.public_right_text).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.id_et)).setText("4413000002");
        ((EditText) pop.findViewById(R.id.pw_et)).setText("000000");
        // 000000 is not this id's query password. The backend's addSbid refuses it, and the app
        // shows its own failure toast.
        pop.findViewById(R.id.entr_button).performClick();
        waitToast("绑定失败");
        bind.findViewById(R.id.public_right_text).performClick();
        ((EditText) pop.findViewById(R.id.pw_et)).setText("246802");
        pop.findViewById(R.id.entr_button).performClick();
        waitToast("绑定成功");

        // From here on the second binding exists in the backend, which outlives this test. The
        // finally block unbinds it even when an assertion here fails.
        try {
            waitText(bind, "社保编号：4413000002", "姓名：李娜");
            // With two ids bound, the card screen must list a card for each one.
            waitText(start(UCSbCardActivity.class, null), "K44130001", "K44130002");
            SbcxEntryActivity entry = start(SbcxEntryActivity.class, null);
            entry.findViewById(R.id.public_right_image).performClick();
            ListView menu = (ListView) popup().findViewById(R.id.lv);
            // The backend lists bindings in the order they were added, so 4413000001 is row 0 and
            // the new id is row 1.
            assertEquals("社保编号：4413000002\n姓名：李娜\n", text(menu.getAdapter().getView(1, null, menu)));
            menu.performItemClick(null, 1, 1);
            // Picking the row must store the selected id. The basic-info query opened from grid
            // item 0 must then show 李娜's data rather than 张伟's.
            assertEquals("4413000002", MyPreference.getInstance().getSelBindSbid());
            ((GridView) entry.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
            waitText(open(SbcxBaseinfoActivity.class), "李娜", "惠州市惠城区江北小学");
        } finally {
            // The reducer is registered before del is sent, so the wait below can poll the state
            // named after it to see the delete finish.
            Store.getInstance().addReduce(new DelBindSbidReduce());
            new SbidAction().del("4413000002");
            waitUntil(() -> Store.getInstance().getState(DelBindSbidReduce.class.getSimpleName()) != null);
        }
    }

    @Test
    public void queryFromHomeTab() {
        login();
        // The home tab's query button must start SbcxEntryActivity, and open takes that intent.
        start(MainActivity.class, null).findViewById(R.id.query).performClick();
        // The grid stays on the entry screen and is clicked again for each query. Positions 0 to 5
        // open SbcxBaseinfoActivity, SbcxHistoryEntryActivity, SbcxArrearActivity,
        // SbcxMedBillsActivity, SbcxDealActivity and SbcxSupportPointActivity.
        GridView grid = open(SbcxEntryActivity.class).findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        waitText(open(SbcxBaseinfoActivity.class), "所属机构", "惠州市社会保险基金管理局惠城分局", "张伟");

        grid.performItemClick(null, 1, 1);
        // Children 0 to 4 of this row open the Edmnt, Medical, Injury, Unemployed and Maternity
        // history screens, in that order.
        LinearLayout types = open(SbcxHistoryEntryActivity.class).findViewById(R.id.history_types_ll);
        types.getChildAt(0).performClick();
        SbcxHistoryEdmntActivity edmnt = open(SbcxHistoryEdmntActivity.class);
        waitText(edmnt, "个人账户总额", "86116.38", "2100.00");
        // Both fragments of the endowment screen must fill their lists again when their views are
        // rebuilt, not only when they are first shown.
        refilled(edmnt, EndowmentAccountInfoFragment.class);
        refilled(edmnt, EndowmentHistoryFragment.class);
        types.getChildAt(1).performClick();
        waitText(open(SbcxHistoryMedicalActivity.class), "险种类型", "3000.00");
        types.getChildAt(2).performClick();
        waitText(open(SbcxHistoryInjuryActivity.class), "工伤保险", "5200.00");
        types.getChildAt(3).performClick();
        waitText(open(SbcxHistoryUnemployedActivity.class), "失业保险", "10.40");
        types.getChildAt(4).performClick();
        waitText(open(SbcxHistoryMaternityActivity.class), "生育保险", "5200.00");

        grid.performItemClick(null, 2, 2);
        // The arrears screen uses the same history_types_ll id for its buttons. Children 0 to 3
        // open the Pension, Medical, Injury and Unemp arrears screens.
        types = open(SbcxArrearActivity.class).findViewById(R.id.history_types_ll);
        types.getChildAt(0).performClick();
        waitText(open(SbcxArrearPensionActivity.class), "202411", "22.44");
        types.getChildAt(1).performClick();
        SbcxArrearMedicalActivity medical = open(SbcxArrearMedicalActivity.class);
        waitText(medical, "136.00", "欠费合计", "612.00");
        refilled(medical, MedicalArrearDtFragment.class);
        types.getChildAt(2).performClick();
        SbcxArrearInjuryActivity injury = open(SbcxArrearInjuryActivity.class);
        waitText(injury, "5200.00", "单位划入统筹金额合计", "26.00");
        refilled(injury, InjuryArrearDtFragment.class);
        types.getChildAt(3).performClick();
        waitText(open(SbcxArrearUnempActivity.class), "欠费合计", "612.00");

        grid.performItemClick(null, 3, 3);
        waitText(open(SbcxMedBillsActivity.class), "JS2023030900158", "6320.50");
        grid.performItemClick(null, 4, 4);
        waitText(open(SbcxDealActivity.class), "技能提升补贴", "1500.00");
        grid.performItemClick(null, 5, 5);
        waitText(open(SbcxSupportPointActivity.class), "选点医院", "惠州市中心人民医院");
        // Started directly, the orders screen must show the same account total as the endowment
        // screen above.
        waitText(start(OrdersActivity.class, null), "个人账户总额", "86116.38");
    }

    @Test
    public void cardsAndOldInterfaceInfo() {
        login();
        UCSbCardActivity cards = start(UCSbCardActivity.class, null);
        waitText(cards, "张伟", "K44130001", "441302198503150018", "无记录");
        // Rebuilding the card fragment's view must refill its list. The wait requires exactly 3
        // rows, not just some.
        ListView cardRows = recreateView(cards, SbCardInfoFragment.class).findViewById(R.id.listview);
        waitUntil(() -> cardRows.getAdapter() != null && cardRows.getAdapter().getCount() == 3);
        BasicInfoActivity info = start(BasicInfoActivity.class, null);
        waitText(info, "姓名", "张伟", "身份证号", "社保卡号", "K44130001");
        // No 张三 may be left anywhere in the view tree, only the logged-in user's values.
        assertFalse(text(info.getWindow().getDecorView()).contains("张三"));
        SbcxInfoActivity sbcx = start(SbcxInfoActivity.class, null);
        waitText(sbcx, "姓名", "张伟");
        // The rebuilt info fragment must show exactly one row, counted with its request run
        // synchronously.
        assertEquals(1, rowsAfterRecreate(sbcx, SbcxInfoFragment.class));
        CertificateActivity cert = start(CertificateActivity.class, null);
        ((EditText) cert.findViewById(R.id.edittext)).setText("PZ202405180001");
        cert.findViewById(R.id.ok_button).performClick();
        VoucherActivity voucher = open(VoucherActivity.class);
        waitText(voucher, "惠州市大参林药店江北店", "K44130001", "86.50");
        // The voucher fragment, rebuilt the same way, must list exactly 10 rows.
        assertEquals(10, rowsAfterRecreate(voucher, VoucherFragment.class));
    }

    /** Recreates the fragment's view and waits for its list to be filled again. */
    private static void refilled(FragmentActivity a, Class<? extends Fragment> cls) {
        // This only checks that rows come back (count above 0), so it polls. rowsAfterRecreate
        // instead runs the request synchronously and counts the rows exactly.
        ListView rows = recreateView(a, cls).findViewById(R.id.lv);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
    }

    /** Recreates the fragment's view with its request done at once, then counts its list's rows. */
    private static int rowsAfterRecreate(FragmentActivity a, Class<? extends Fragment> cls) {
        // Swaps RxJava's IO scheduler for the immediate one, so work the fragment schedules on IO
        // runs on the calling thread instead of a pool.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        ListView rows = recreateView(a, cls).findViewById(R.id.listview);
        // Runs what the request posted back to the main looper, so the adapter holds its rows
        // before they are counted.
        ShadowLooper.idleMainLooper();
        // RxJavaHooks are static. Without this reset, every later request in the JVM would run
        // synchronously.
        RxJavaHooks.setOnIOScheduler(null);
        return rows.getAdapter().getCount();
    }

    @Test
    public void mistakesShowTheAppsMessages() {
        // Not logged in yet, the entry screen must toast that an id has to be bound in the
        // personal centre.
        SbcxEntryActivity entry = start(SbcxEntryActivity.class, null);
        waitToast("请到个人中心绑定社保查询信息");
        ((GridView) entry.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // Tapping a query while logged out must lead to LoginActivity, and nextStarted takes that
        // intent.
        nextStarted(LoginActivity.class);
        // Started with no session, the basic-info request is refused by the backend's user check
        // with 401. The app shows that message unchanged in the toast.
        start(SbcxBaseinfoActivity.class, null);
        waitToast("会话无效,请重新登录");

        login();
        waitText(start(BindSbidActivity.class, null), "社保编号：4413000001");
        CertificateActivity cert = start(CertificateActivity.class, null);
        ((EditText) cert.findViewById(R.id.edittext)).setText("");
        cert.findViewById(R.id.ok_button).performClick();
        assertEquals("请输入凭证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.edittext)).setText("PZ000");
        cert.findViewById(R.id.ok_button).performClick();
        open(VoucherActivity.class);
        waitToast("查询失败");
    }
}
