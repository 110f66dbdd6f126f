/*
 * Opens SettlementActivity with the same course and cart ids the cart passes, and checks totals,
 * the coupon picked on load, choosing or dropping a coupon from its sheet, and paying with coins.
 * The helpers wait on the latest Robolectric dialog: confirm() taps its tv_sure once the given
 * text shows, sheet() returns a view from it, and payCode() types into the PayDialog's code box.
 * Paying needs a pay password, then enough coins, then the right password, and each gate is
 * checked in turn.
 */
package com.core.sxtx.zsw.shopping;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.order.activity.PayResultActivity;
import com.core.sxtx.zsw.shopping.activity.SettlementActivity;
import com.core.sxtx.zsw.zskou.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settlement of the cart's course: totals, auto coupon, choose or drop it, and paying with coins. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    /**
     * Signs in, then waits until the coupon line shows the coupon applied automatically, so each
     * test starts from that state.
     */
    private SettlementActivity open() {
        StubEnv.signIn(PHONE, "abc12345");
        Intent intent = new Intent(app, SettlementActivity.class)
                .putIntegerArrayListExtra("courseIds", new ArrayList<>(Arrays.asList(103)))
                .putStringArrayListExtra("cartIds", new ArrayList<>(Arrays.asList("900001")));
        SettlementActivity pay = Robolectric.buildActivity(SettlementActivity.class, intent).setup().get();
        StubEnv.waitUntil("auto coupon", () -> text(pay, R.id.tv_coupon).equals("优惠0.1元"));
        return pay;
    }

    /**
     * This taps first and idles after, so work posted by the click has run by the time the caller
     * asserts.
     */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirm(String text) {
        // Polls until a dialog is showing and its window contains text, so a dialog left from an
        // earlier step does not match.
        StubEnv.waitUntil(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StubEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    private static View sheet(int id) {
        // Waits for a showing dialog that contains id; here that is the coupon sheet opened by
        // tapping tv_coupon.
        StubEnv.waitUntil("coupon sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void payCode(String code) {
        PayDialog d = (PayDialog) ShadowDialog.getLatestDialog();
        // Only child 1 of the code view group gets the text.
        ViewGroup v = d.getEditSecurityCode();
        ((EditText) v.getChildAt(1)).setText(code);
    }

    @Test
    public void totalsCouponChoiceAndNoPayPassword() {
        SettlementActivity pay = open();
        // The total is 80; the coupon worth 0.1 yuan is 10 coins at 100 coins a yuan, so 80 - 10
        // leaves 70 to pay.
        assertEquals("80", text(pay, R.id.tv_total_list));
        assertEquals("70扣", text(pay, R.id.tv_total_use_coupon));
        assertTrue(StubEnv.texts(pay.findViewById(R.id.recycler_view)).contains("数据分析实战"));

        click(pay.findViewById(R.id.tv_coupon));
        // Dropping the coupon puts the payable back to 80 and the money line to 80 / 100 = 0.80.
        click(sheet(R.id.tv_no_use_coupon));
        assertEquals("不使用优惠券", text(pay, R.id.tv_coupon));
        assertEquals("80扣", text(pay, R.id.tv_total_use_coupon));
        assertEquals("等价金额：¥0.80", text(pay, R.id.tv_money)); // the cart's rate: 100 coins a yuan

        click(pay.findViewById(R.id.tv_coupon));
        // rl_coupon picks the coupon again.
        click(sheet(R.id.rl_coupon));
        assertEquals("优惠0.1元", text(pay, R.id.tv_coupon));

        // With no pay password, the pay tap brings a confirm dialog whose sure button starts
        // ForgetPayPswActivity.
        click(pay.findViewById(R.id.tv_go_pay));
        confirm("您还未设置支付密码，请您设置支付密码后进行购买");
        assertEquals(ForgetPayPswActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooFewCoinsThenWrongAndRightPayPassword() {
        Map<String, Object> user = StubServer.current().store().userByPhone(PHONE);
        // Presets a pay password in the store, so the first gate the pay tap meets is the coin
        // balance.
        user.put("payPwd", "123456");
        SettlementActivity pay = open();

        click(pay.findViewById(R.id.tv_go_pay));
        // With too few coins, the sure button starts PayActivity with the 70 to pay as its money
        // extra.
        confirm("知视扣不足，请前往充值页面进行充值后再进行购买");
        Intent recharge = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(70.0, recharge.getDoubleExtra("money", 0), 0.001);

        // After coins are given, the tap opens a PayDialog that shows the 70 total.
        StubServer.current().store().giveCoins(PHONE, 100);
        click(pay.findViewById(R.id.tv_go_pay));
        StubEnv.waitUntil("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("70", dialog.getTvTotalPrice().getText().toString());
        payCode("111111");
        // A wrong password brings a confirm dialog naming error count 1, and the PayDialog stays
        // open for another try.
        confirm("支付密码错误, 错误次数1");
        assertTrue(dialog.isShowing());
        payCode("123456");
        // The right password finishes the screen and starts PayResultActivity; the expected
        // balance of 30 is 100 less the 70 paid, both in the app's person info and in the store's
        // record.
        StubEnv.waitUntil("paid", () -> pay.isFinishing());
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(30.0, MyApplication.getPersonInfo().getCoin(), 0.001);
        assertEquals(30.0, ((Number) user.get("coin")).doubleValue(), 0.001);
        // Building the result screen from the same intent shows the paid amount as 70.0.
        PayResultActivity done = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertTrue(StubEnv.texts(done.getWindow().getDecorView()).contains("70.0扣"));
    }
}
