/*
 * Exercises the points screens reached from the me tab. openPoints signs in, builds MainActivity,
 * taps the me tab and the points entry, then follows to MyIntegral and waits for its history list.
 * Each test then taps through one flow and checks toasts, on-screen values and the stub store's
 * user record, which holds integral, balance and coupons. Every tap goes through click, which
 * idles afterwards. The student and teacher accounts differ in which actions the points screen
 * shows.
 */
package com.core.sxtx.zsw.integral;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.integral.activity.ExchangeCouponActivity;
import com.core.sxtx.zsw.integral.activity.IntegralBalanceActivity;
import com.core.sxtx.zsw.integral.activity.SendIntegralActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points and history (and a student has no wallet row), points to coupons, giving points, points to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    /**
     * The teacher account, which starts with 1000 points and sees the exchange and to-balance
     * actions.
     */
    private static final String TEACHER = "13900000001";
    /**
     * Kept from setUp so tests can read user records after the app's requests.
     */
    private StubServer server;
    /**
     * Set by openPoints; the student test checks the me tab's wallet row on it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = StubEnv.server(app);
        // Also hides the guide so MainActivity opens directly.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    private MyIntegral openPoints(String phone, String password) {
        StubEnv.signIn(phone, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2));
        StubEnv.waitUntil("profile", () -> main.findViewById(R.id.user_info).isShown());
        click(main.findViewById(R.id.ll_integral));
        MyIntegral points = StubEnv.follow(main, MyIntegral.class);
        // Waits until the history list shows any text, so the first reply has been bound.
        StubEnv.waitUntil("points", () -> StubEnv.texts(points.findViewById(R.id.recycler_integral)).size() > 0);
        return points;
    }

    private static void waitToast(String toast) {
        // These toasts follow a server reply, so the test polls for them instead of asserting at
        // once.
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view and idles the looper, which lets ButterKnife's click guard take the next tap. */
    private static void click(View v) {
        v.performClick();
        StubEnv.idle();
    }

    private static double number(Map<String, Object> user, String key) {
        // Values may be stored as any Number type, so they are read through doubleValue.
        return ((Number) user.get(key)).doubleValue();
    }

    @Test
    public void aStudentSeesPointsAndHistoryWithoutTheTeacherActions() {
        MyIntegral points = openPoints("13800000001", "abc12345");
        // Both the available and total figures show this account's 200 points, matching the +200
        // registration row.
        assertEquals("200", text(points, R.id.tv_integral_number));
        assertEquals("200", text(points, R.id.tv_total_number));
        List<String> rows = StubEnv.texts(points.findViewById(R.id.recycler_integral));
        assertTrue(rows.toString(), rows.contains("注册奖励") && rows.contains("+200"));
        // A student's screen hides exchange and to-balance but keeps giving points, and the me tab
        // has no wallet row.
        assertFalse(points.findViewById(R.id.tv_integral_change).isShown());
        assertFalse(points.findViewById(R.id.tv_look_integral).isShown());
        assertTrue(points.findViewById(R.id.tv_send_integral).isShown());
        assertFalse(main.findViewById(R.id.wallet_main).isShown());
    }

    @Test
    public void aTeacherExchangesPointsForCoupons() {
        MyIntegral points = openPoints(TEACHER, "teach1234");
        click(points.findViewById(R.id.tv_integral_change));
        ExchangeCouponActivity exchange = StubEnv.follow(points, ExchangeCouponActivity.class);
        RecyclerView list = exchange.findViewById(R.id.recycler_coupon);
        StubEnv.waitUntil("denominations", () -> StubEnv.texts(list).contains("30扣优惠券"));
        assertEquals("可用积分：1000", text(exchange, R.id.tv_available_integral));

        // Exchanging with nothing selected gives the at-least-one-coupon toast.
        click(exchange.findViewById(R.id.tv_exchange));
        waitToast("至少兑换一张优惠券");
        // Selecting the second denomination and tapping its plus four times brings the total to
        // 1250 points, above the 1000 available, so the exchange is refused.
        click(list.getChildAt(1).findViewById(R.id.ll_coupon));
        for (int k = 0; k < 4; k++) click(list.getChildAt(1).findViewById(R.id.iv_addition));
        assertEquals("1250", text(exchange, R.id.tv_integral));
        click(exchange.findViewById(R.id.tv_exchange));
        waitToast("积分不足");

        // Selecting the first denomination rebinds the rows, so the test waits for its plus button
        // to show again before tapping it.
        click(list.getChildAt(0).findViewById(R.id.ll_coupon));
        StubEnv.waitUntil("rebound", () -> list.getChildAt(0).findViewById(R.id.iv_addition).isShown());
        click(list.getChildAt(0).findViewById(R.id.iv_addition));
        // The first denomination alone totals 200, so 1000 - 200 leaves 800 both on screen and in
        // the store.
        assertEquals("200", text(exchange, R.id.tv_integral));
        click(exchange.findViewById(R.id.tv_exchange));
        waitToast("兑换成功");
        assertEquals("可用积分：800", text(exchange, R.id.tv_available_integral));
        Map<String, Object> teacher = server.store().userByPhone(TEACHER);
        assertEquals(800, number(teacher, "integral"), 0);
        // The store's coupon list for the teacher holds two entries after the exchange.
        assertEquals(2, ((List<?>) teacher.get("coupons")).size());
    }

    @Test
    public void givePointsToAnotherUser() {
        MyIntegral points = openPoints("13800000001", "abc12345");
        click(points.findViewById(R.id.tv_send_integral));
        SendIntegralActivity send = StubEnv.follow(points, SendIntegralActivity.class);
        assertEquals("200", text(send, R.id.tv_user_integral));
        EditText account = send.findViewById(R.id.et_input_account);
        EditText amount = send.findViewById(R.id.et_input_integral);
        View sure = send.findViewById(R.id.tv_sure);
        // Each empty field gets its own toast, asserted at once, before any dialog opens.
        click(sure);
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        // Only emptiness is checked here; the phone format is checked later, at the dialog's
        // confirm.
        account.setText("1380000");
        click(sure);
        assertEquals("请输入赠送积分", ShadowToast.getTextOfLatestToast());

        amount.setText("300");
        click(sure);
        // With both fields filled, sure opens a PswErrorDialog, and each later attempt goes
        // through its sure button using the fields' current texts.
        PswErrorDialog dialog = (PswErrorDialog) ShadowDialog.getLatestDialog();
        click(dialog.getSure());
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        account.setText("13800000001");
        click(dialog.getSure());
        // Giving to oneself and having too few points are answered by the server, so those toasts
        // are awaited, while the format and amount toasts are asserted at once.
        waitToast("不能赠送给自己");
        account.setText("13800000002");
        click(dialog.getSure());
        waitToast("积分不足");
        // An eleven-digit amount is refused at once as an invalid number.
        amount.setText("99999999999");
        click(dialog.getSure());
        assertEquals("积分数量不正确", ShadowToast.getTextOfLatestToast());
        amount.setText("50");
        click(dialog.getSure());
        waitToast("积分赠送成功");
        assertTrue(send.isFinishing());
        // Worked numbers: the giver drops from 200 to 150 after giving 50, and the receiver reads
        // 100; the refused 300 attempt changed neither.
        assertEquals(150, number(server.store().userByPhone("13800000001"), "integral"), 0);
        assertEquals(100, number(server.store().userByPhone("13800000002"), "integral"), 0);
    }

    @Test
    public void aTeacherTurnsPointsIntoWalletBalance() {
        MyIntegral points = openPoints(TEACHER, "teach1234");
        click(points.findViewById(R.id.tv_look_integral));
        IntegralBalanceActivity balance = StubEnv.follow(points, IntegralBalanceActivity.class);
        assertEquals("1000", text(balance, R.id.tv_integra));
        click(balance.findViewById(R.id.tv_sure));
        assertEquals("请输入积分值", ShadowToast.getTextOfLatestToast());
        EditText input = balance.findViewById(R.id.et_input_balance);
        // 2000 is above the 1000 points shown, so it is refused at once.
        input.setText("2000");
        click(balance.findViewById(R.id.tv_sure));
        assertEquals("不能大于剩余积分哦", ShadowToast.getTextOfLatestToast());

        input.setText("500");
        // The money preview follows the typed points: 500 points show as 50.0, ten points per
        // unit.
        StubEnv.waitUntil("money", () -> text(balance, R.id.tv_money).equals("50.0"));
        click(balance.findViewById(R.id.tv_sure));
        // The confirm dialog's sure button sends the conversion.
        click(((PswErrorDialog) ShadowDialog.getLatestDialog()).getSure());
        waitToast("转余额成功");
        assertEquals(500, MyApplication.getPersonInfo().getIntegral());
        Map<String, Object> teacher = server.store().userByPhone(TEACHER);
        assertEquals(500, number(teacher, "integral"), 0);
        // Worked numbers: 1000 - 500 leaves 500 points in both the app and the store, and the
        // store's balance reads 100 afterwards.
        assertEquals(100, number(teacher, "balance"), 0);
    }
}
