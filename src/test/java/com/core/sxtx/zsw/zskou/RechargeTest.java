/*
 * Opens PayActivity with a money extra for a signed-in stub user and waits for its recharge tiers,
 * then checks the amount shown, the pay-password gate and the confirm screen's payment choices.
 * The second test picks bank, Alipay and WeChat in turn and then checks the stub store: two
 * orders, both unpaid, no result screen started and the coin balance still 0.
 */
package com.core.sxtx.zsw.zskou;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.core.sxtx.zsw.zskou.activity.PayConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge tiers, the pay-password check, and WeChat and Alipay orders that stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    private PayActivity tiers(double money) {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("money", money)).setup().get();
        // The tier list fills asynchronously; the "12800知视扣" entry appearing marks it as loaded,
        // so callers can read the amount at once.
        StubEnv.waitUntil("tiers", () -> StubEnv.texts(pay.findViewById(R.id.rv_member_pay)).contains("12800知视扣"));
        return pay;
    }

    /** The amount to pay under the tiers (each tier shows its own tv_money too). */
    private static String amount(PayActivity pay) {
        // Starting from bt_pay's parent limits the search to that bar, which findViewById on the
        // whole activity would not.
        android.view.ViewGroup bar = (android.view.ViewGroup) pay.findViewById(R.id.bt_pay).getParent();
        for (int i = 0; ; i++) {
            if (bar.getChildAt(i).getId() == R.id.tv_money) {
                return ((TextView) bar.getChildAt(i)).getText().toString();
            }
        }
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs what the click posts to the main looper, such as toasts and activity starts,
        // before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutAPayPasswordRechargeAsksForOne() {
        StubEnv.signIn(PHONE, "abc12345");
        PayActivity pay = tiers(0);
        // With money 0 the bar is expected to show ¥6.0.
        assertEquals("¥6.0", amount(pay));
        click(pay.findViewById(R.id.bt_pay));
        // The seeded user has no payPwd in this test, so paying is expected to toast and start
        // ForgetPayPswActivity instead of the confirm screen.
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(ForgetPayPswActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAndAlipayOrdersStayUnpaid() {
        Store store = StubServer.current().store();
        // Giving the user a payPwd lets bt_pay go on to PayConfirmActivity.
        store.userByPhone(PHONE).put("payPwd", "123456");
        StubEnv.signIn(PHONE, "abc12345");
        PayActivity pay = tiers(700);
        // With money 700 the bar shows ¥30.0; the orders checked below carry coinNum 3000.0 for
        // that same amount.
        assertEquals("¥30.0", amount(pay));
        click(pay.findViewById(R.id.bt_pay));
        PayConfirmActivity confirm = StubEnv.follow(pay, PayConfirmActivity.class);
        assertEquals("30.0", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());

        click(confirm.findViewById(R.id.ll_bank));
        click(confirm.findViewById(R.id.rtv_pay));
        // The bank choice only toasts; the order count of 1 after the Alipay step shows it placed
        // no order.
        assertEquals("银行卡支付", ShadowToast.getTextOfLatestToast());

        click(confirm.findViewById(R.id.ll_alipay));
        click(confirm.findViewById(R.id.rtv_pay));
        assertEquals("支付宝支付", ShadowToast.getTextOfLatestToast());
        // Alipay places its order through the stub server, so the count is polled.
        StubEnv.waitUntil("alipay order", () -> store.rechargeOrders.size() == 1);

        click(confirm.findViewById(R.id.ll_wechat));
        click(confirm.findViewById(R.id.rtv_pay));
        // No WeChat app is installed under Robolectric, so a dialog saying WeChat is missing is
        // expected; the check below shows the second order is still placed.
        StubEnv.waitUntil("no WeChat here", () -> ShadowDialog.getLatestDialog() != null
                && StubEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还未安装微信，请安装后使用微信支付"));
        assertEquals(2, store.rechargeOrders.size());
        for (Map<String, Object> order : store.rechargeOrders) {
            // Neither order is completed: paid stays FALSE, and coinNum is 3000.0 for the ¥30.0
            // tier.
            assertEquals(Boolean.FALSE, order.get("paid"));
            assertEquals(3000.0, ((Number) order.get("coinNum")).doubleValue(), 0.001);
        }
        ShadowLooper.idleMainLooper();
        // Drains every queued start; none may be RechargeResultActivity, since no payment
        // finished.
        for (Intent next; (next = shadowOf(confirm).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent().getClassName().endsWith("RechargeResultActivity"));
        }
        // The balance stays 0 both in the store and in the app's cached person info.
        assertEquals(0.0, ((Number) store.userByPhone(PHONE).get("coin")).doubleValue(), 0.001);
        assertEquals(0.0, MyApplication.getPersonInfo().getCoin(), 0.001);
    }
}
