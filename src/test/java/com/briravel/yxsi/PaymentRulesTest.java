/*
 * Robolectric tests of payment rules against the test backend: arrears queries that are refused,
 * unknown or split across offices, pay results, order lookups including push-opened orders,
 * bank-card input checks, and the RSA exchange with the backend's key pair. Every test except the
 * RSA one first logs in the seeded user through AppTest.login. Confirmation and next-screen steps
 * reuse the static helpers from PaymentTest, and noNewScreen asserts that a refused step launched
 * nothing.
 */
package com.briravel.yxsi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briravel.yxsi.activity.MyCardAddActivity;
import com.briravel.yxsi.activity.MyOrderDetailActivity;
import com.briravel.yxsi.activity.PushOrderDetailActivity;
import com.briravel.yxsi.activity.SbjfEndowmntQfListActivity;
import com.briravel.yxsi.activity.SbjfInputBhActivity;
import com.briravel.yxsi.activity.SbjfMedicalPersonActivity;
import com.briravel.yxsi.activity.SbjfMedicalQfListActivity;
import com.briravel.yxsi.activity.SbjfPayFakeActivity;
import com.briravel.yxsi.activity.SbjfSbidsActivity;
import com.briravel.yxsi.activity.SbpayLoginActivity;
import com.briravel.yxsi.model.SbjfMedicalModel;
import com.briravel.yxsi.util.RSAHelper;
import com.google.gson.Gson;
import com.unionpay.uppay.PayActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static com.briravel.yxsi.PaymentTest.confirm;
import static com.briravel.yxsi.PaymentTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaymentRulesTest extends AppTest {

    private static void noNewScreen() {
        // Peeks without consuming, so it fails if any started intent is still queued, not only one
        // from the last click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The screen toasts and closes itself; the system then destroys it. */
    private static void toastThenClose(Class<? extends Activity> cls, Intent intent, String toast) {
        // Built through a controller so the activity can be destroyed once it has finished itself.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        waitToast(toast);
        waitUntil(c.get()::isFinishing);
        c.destroy();
    }

    @Test
    public void arrearsTotalsRefusalsAndUnknownNumbers() {
        login();
        SbjfInputBhActivity input = start(SbjfInputBhActivity.class, new Intent().putExtra("query_what", 3));
        // Clicking the query button with the number field empty must start nothing.
        input.findViewById(R.id.login_button).performClick();
        noNewScreen();

        // Three list screens, each given an unknown insured number, must toast their not-found
        // message and close.
        toastThenClose(SbjfEndowmntQfListActivity.class, new Intent().putExtra("query_what", 3)
                .putExtra("CBH", "440000000000000000"), "未查询到参保缴费信息");
        toastThenClose(SbjfSbidsActivity.class, new Intent().putExtra("CBH", "440000000000000000"), "未查询到缴费编号");
        toastThenClose(SbjfMedicalQfListActivity.class, new Intent().putExtra("query_what", 2)
                .putExtra("CBH", "440000000000000000"), "未查询到参保缴费信息");
        // The person screen given this number shows the server-error toast.
        start(SbjfMedicalPersonActivity.class, new Intent().putExtra("pano", "DJ0000"));
        waitToast("服务器内部错误");

        ActivityController<SbjfEndowmntQfListActivity> pension = Robolectric.buildActivity(SbjfEndowmntQfListActivity.class,
                new Intent().putExtra("query_what", 3).putExtra("CBH", "441322196209080035")).setup();
        // This person's list loads, but payment is refused after confirmation and no payment
        // screen starts.
        waitText(pension.get(), "缴费编号：994413220001");
        pension.get().findViewById(R.id.bottom_btn).performClick();
        confirm();
        waitToast("不允许缴费");
        noNewScreen();
        pension.destroy();

        // Arrears at two offices: the pay-all bottom button is hidden and each row has its own pay
        // button. Paying the second row opens an order for that row's amount.
        SbjfEndowmntQfListActivity twoOffices = start(SbjfEndowmntQfListActivity.class, new Intent().putExtra("query_what", 3)
                .putExtra("CBH", "441303198811050047"));
        waitText(twoOffices, "缴费编号：XNB4413020004\n应缴金额：180.00");
        assertEquals(View.GONE, twoOffices.findViewById(R.id.bottom_btn).getVisibility());
        ((ViewGroup) twoOffices.findViewById(R.id.pay_list_ll)).getChildAt(1).findViewById(R.id.public_button).performClick();
        confirm();
        assertEquals("180.00\n", text(PaymentTest.order(next(MyOrderDetailActivity.class)).findViewById(R.id.order_amt)));

        ActivityController<SbjfMedicalQfListActivity> medical = Robolectric.buildActivity(SbjfMedicalQfListActivity.class,
                new Intent().putExtra("query_what", 2).putExtra("CBH", "994413220002")).setup();
        final ListView rows = medical.get().findViewById(R.id.lv);
        waitUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.public_button).performClick();
        confirm();
        waitToast("不允许缴费");
        noNewScreen();

        medical.destroy();
        // A household in batch payment: the list has two rows.
        final ListView batch = start(SbjfMedicalQfListActivity.class, new Intent().putExtra("query_what", 2)
                .putExtra("CBH", "CXB4413020002")).findViewById(R.id.lv);
        waitUntil(() -> batch.getAdapter().getCount() == 2);
        batch.setSelection(1);
        // getChildAt counts only visible children. The test waits until the list has scrolled so
        // the first visible position is 1; child 0 is then the second row.
        waitUntil(() -> batch.getChildCount() > 0 && batch.getFirstVisiblePosition() == 1);
        batch.getChildAt(0).findViewById(R.id.public_button).performClick();
        // That row's pay button shows a dialog with the batch notice instead of starting payment.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("所在家庭为批量缴费业务"));
        noNewScreen();
    }

    @Test
    public void payResultsAndRefusals() {
        login();
        // Gson's lenient parsing accepts the unquoted keys and values and builds one arrears row.
        SbjfMedicalModel row = new Gson().fromJson("{sbid:CXB4413020001,djbh:DJ2022000101,wtsh:WT4413020001,"
                + "sbjg:'441302',yjje:64000}", SbjfMedicalModel.class);
        for (String result : new String[] {"success", "fail"}) {
            SbjfPayFakeActivity fake = start(SbjfPayFakeActivity.class, new Intent().putExtra("detail", row).putExtra("jfType", "01"));
            // Window focus is delivered by hand; after it, the latest popup window holds the pay
            // options.
            fake.onWindowFocusChanged(true);
            popup().findViewById(R.id.pay_unionpay).performClick();
            // The pay screen's answer comes back as a pay_result extra. Both success and fail end
            // in their own toast and finish the screen.
            shadowOf(fake).receiveResult(next(PayActivity.class), Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
            assertEquals(result.equals("success") ? "支付成功" : "支付失败", ShadowToast.getTextOfLatestToast());
            assertTrue(fake.isFinishing());
        }

        SbpayLoginActivity sbLogin = start(SbpayLoginActivity.class, new Intent().putExtra("yjje", "12800.00"));
        ((EditText) sbLogin.findViewById(R.id.un_edittext)).setText("");
        sbLogin.findViewById(R.id.next_button).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) sbLogin.findViewById(R.id.un_edittext)).setText("13800138000");
        // With only a user name, the server refuses; startsWith allows extra text after the
        // message.
        sbLogin.findViewById(R.id.next_button).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("用户名或密码错误"));
        noNewScreen();

        // An unknown order number toasts not-found and leaves the order number field empty.
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, new Intent().putExtra("orderNo", "20000101000000000"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("订单不存在"));
        assertEquals(0, ((TextView) detail.findViewById(R.id.order_no)).length());

        // The push extra is JSON naming an order message and the order id.
        Intent push = new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"order\",\"messageData\":\"PO20240601000002\"}");
        PushOrderDetailActivity cancelled = start(PushOrderDetailActivity.class, push);
        waitText(cancelled, "订单已取消");
        ((ViewGroup) ((ViewGroup) cancelled.findViewById(R.id.pay_list_ll)).getChildAt(0)).getChildAt(1).performClick();
        popup().findViewById(R.id.pay_unionpay).performClick();
        waitToast("订单已取消");
        start(PushOrderDetailActivity.class, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"order\",\"messageData\":\"PO0\"}"));
        waitToast("订单不存在");
    }

    @Test
    public void cardInputChecks() {
        login();
        MyCardAddActivity add = start(MyCardAddActivity.class, null);
        // Each row holds the name, id number, card number, phone and expected toast. Each row
        // breaks one field: a 17-digit id, a badly formed phone, a card number with a letter, a
        // Latin name. The last row passes the local checks and fails on the server.
        String[][] cases = {
                {"张伟", "44130219850315001", "6217001234567891", "13800138000", "请输入正确的身份证号"},
                {"张伟", "441302198503150018", "6217001234567891", "12800138000", "请输入正确的手机号"},
                {"张伟", "441302198503150018", "62170012345x", "13800138000", "请输入正确银行卡号"},
                {"Zhang", "441302198503150018", "6217001234567891", "13800138000", "请输入正确的真实姓名"},
                {"张伟", "441302198503150018", "1234", "13800138000", "服务器内部错误"},
        };
        for (String[] c : cases) {
            ((EditText) add.findViewById(R.id.name_edittext)).setText(c[0]);
            ((EditText) add.findViewById(R.id.id_edittext)).setText(c[1]);
            ((EditText) add.findViewById(R.id.accno_edittext)).setText(c[2]);
            ((EditText) add.findViewById(R.id.mobile_edittext)).setText(c[3]);
            add.findViewById(R.id.add_button).performClick();
            // Consecutive cases expect different messages, so a stale toast from the previous case
            // cannot satisfy this wait.
            waitToast(c[4]);
        }
        noNewScreen();
    }

    @Test
    public void rsaRoundTripWithBackendKeys() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // The plaintext is 32 header bytes plus 40 chunks (240 bytes of two-character text plus 70
        // digit bytes) plus 2 closing bytes, 344 UTF-8 bytes in all. That is longer than one RSA
        // block, so multi-block handling is exercised.
        StringBuilder sb = new StringBuilder("{\"userName\":\"13800138000\",\"tn\":\"");
        for (int i = 0; i < 40; i++) {
            sb.append("支付").append(i);
        }
        String plain = sb.append("\"}").toString();
        KeyFactory kf = KeyFactory.getInstance("RSA");
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        // RSAHelper.encrypt output is URL-decoded and then Base64-decoded. With this key size each
        // ciphertext block is 128 bytes, so the bytes are decrypted in 128-byte slices with the
        // backend's private key.
        byte[] sent = Base64.getDecoder().decode(URLDecoder.decode(RSAHelper.encrypt(ctx, plain), "UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, kf.generatePrivate(new PKCS8EncodedKeySpec(pem("server_private_key.pem"))));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < sent.length; i += 128) {
            out.write(cipher.doFinal(sent, i, 128));
        }
        assertEquals(plain, out.toString("UTF-8"));

        byte[] in = plain.getBytes("UTF-8");
        cipher.init(Cipher.ENCRYPT_MODE, kf.generatePublic(new X509EncodedKeySpec(pem("server_public_key.pem"))));
        out.reset();
        // PKCS#1 v1.5 padding takes 11 bytes, so a 128-byte block holds at most 117 plaintext
        // bytes. The 344 bytes split into 117, 117 and 110, giving 384 bytes of ciphertext.
        for (int i = 0; i < in.length; i += 117) {
            out.write(cipher.doFinal(in, i, Math.min(117, in.length - i)));
        }
        // Text encrypted here with the backend's public key must come back unchanged through
        // RSAHelper.decrypt.
        assertEquals(plain, RSAHelper.decrypt(ctx, Base64.getEncoder().encodeToString(out.toByteArray())));
        // A Base64 string that is not valid ciphertext decrypts to an empty string instead of
        // throwing.
        assertEquals("", RSAHelper.decrypt(ctx, "bm90IHJzYQ=="));
    }

    /**
     * Reads a PEM file from stubs/backend and strips the BEGIN and END lines. The MIME decoder
     * skips the line breaks, leaving DER bytes for the key specs.
     */
    private static byte[] pem(String name) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend", name)), "US-ASCII");
        return Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
    }
}
