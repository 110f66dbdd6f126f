/*
 * Tests the VIP centre and buying membership with coins against StubServer. vipFromMeTab builds
 * MainActivity, opens the third tab, waits for the profile and follows the VIP row. openPay waits
 * until the price text reads 3000. The first test hits two refusals, no pay password and too few
 * coins, changing the store between them and reopening the Me tab so the profile is fetched again.
 * The second tries a wrong code and then the right one, and checks the coins on server and client
 * and the history row.
 */
package com.core.sxtx.zsw.vipcenter;

import android.app.Application;
import android.view.View;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.MemberPayDialog;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.invoice.activity.InvoiceResultActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.core.sxtx.zsw.vipcenter.activity.PayMemberActivity;
import com.core.sxtx.zsw.vipcenter.activity.VipCenterActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP centre and buying VIP with coins. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private static final String PHONE = "13800000001";
    private Application app;
    /**
     * The server returned by StubEnv.server in setUp; tests edit its store directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    private VipCenterActivity openVipCentre() {
        StubEnv.signIn(PHONE, "abc12345");
        return vipFromMeTab();
    }

    /** Opens the Me tab, which fetches and stores the profile, and taps the VIP row. */
    private VipCenterActivity vipFromMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2));
        StubEnv.waitUntil("profile", () -> main.findViewById(R.id.user_info).isShown());
        click(main.findViewById(R.id.vip_main));
        VipCenterActivity vip = StubEnv.follow(main, VipCenterActivity.class);
        StubEnv.waitUntil("vip info", () -> text(vip, R.id.tv_name).equals("小明"));
        return vip;
    }

    private PayMemberActivity openPay(VipCenterActivity vip) {
        click(vip.findViewById(R.id.tv_to_pay));
        PayMemberActivity pay = StubEnv.follow(vip, PayMemberActivity.class);
        // Waiting until tv_kou reads 3000 makes sure the prices are loaded before the pay button
        // is used.
        StubEnv.waitUntil("prices", () -> text(pay, R.id.tv_kou).equals("3000"));
        return pay;
    }

    /** Taps a view and idles the looper, which lets ButterKnife's click guard take the next tap. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void buyingVipNeedsAPayPasswordAndEnoughCoins() {
        VipCenterActivity vip = openVipCentre();
        assertEquals("立即开通", text(vip, R.id.tv_to_pay));
        PayMemberActivity pay = openPay(vip);
        click(pay.findViewById(R.id.bt_pay));
        assertEquals("请设置支付密码", ShadowToast.getTextOfLatestToast());
        StubEnv.follow(pay, ForgetPayPswActivity.class);

        // The password is set only on the server; the cached profile lacks it until the Me tab
        // fetches it again.
        server.store().userByPhone(PHONE).put("payPwd", "123456");
        vip = vipFromMeTab();
        // Without this wait, the next tap could still see the old profile and repeat the first
        // refusal.
        StubEnv.waitUntil("profile with pay password", () -> !MyApplication.getPersonInfo().getPayPassword().isEmpty());
        pay = openPay(vip);
        click(pay.findViewById(R.id.bt_pay));
        assertEquals("知视扣不足,请前往充值", ShadowToast.getTextOfLatestToast());
        // Coins stay at 0 after the refusal.
        assertEquals(0.0, ((Number) server.store().userByPhone(PHONE).get("coin")).doubleValue(), 0);
    }

    @Test
    public void withCoinsAWrongPasswordIsToldAndTheRightOneOpensVip() {
        Map<String, Object> user = server.store().userByPhone(PHONE);
        user.put("payPwd", "123456");
        // The password and coins are in the store before any screen opens, so the first profile
        // fetch already sees them.
        server.store().giveCoins(PHONE, 10000);
        PayMemberActivity pay = openPay(openVipCentre());
        // The balance is shown as a double's string form, 10000.0.
        assertEquals("10000.0", text(pay, R.id.tv_balance_kou));

        click(pay.findViewById(R.id.bt_pay));
        SecurityCodeView code = ((MemberPayDialog) ShadowDialog.getLatestDialog()).getSecurityCodeView();
        type(code, "654321");
        // The error appears inside the latest dialog rather than as a toast, so that dialog
        // window's texts are searched.
        StubEnv.waitUntil("wrong password", () -> StubEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("支付密码错误, 错误次数4"));

        // The pay button is tapped again to get a new dialog for the right code.
        click(pay.findViewById(R.id.bt_pay));
        type(((MemberPayDialog) ShadowDialog.getLatestDialog()).getSecurityCodeView(), "123456");
        StubEnv.waitUntil("paid", () -> "会员开通成功".equals(ShadowToast.getTextOfLatestToast()));
        InvoiceResultActivity result = StubEnv.follow(pay, InvoiceResultActivity.class);
        assertTrue(StubEnv.texts(result.getWindow().getDecorView()).contains("月度会员"));
        // 10000 - 3000 = 7000, checked both in the server record and in the cached PersonInfo.
        assertEquals(7000.0, ((Number) user.get("coin")).doubleValue(), 0);
        assertEquals(7000.0, MyApplication.getPersonInfo().getCoin(), 0);

        // Built directly without the Me tab; the session from openVipCentre is still signed in.
        VipCenterActivity again = openVipCentreSignedIn();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The history list must show the 3000 deduction made above.
        StubEnv.waitUntil("history", () -> StubEnv.texts(again.findViewById(R.id.recyclerView)).contains("-3000扣"));
        // Once VIP is active, the button text differs from the one asserted at the start of the
        // first test.
        assertEquals("马上续费", text(again, R.id.tv_to_pay));
    }

    private VipCenterActivity openVipCentreSignedIn() {
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        StubEnv.waitUntil("vip info", () -> text(vip, R.id.tv_name).equals("小明"));
        return vip;
    }

    /**
     * Digits go into the EditText at child index 1, so a change in SecurityCodeView's child order
     * breaks the cast.
     */
    private static void type(SecurityCodeView code, String digits) {
        ((android.widget.EditText) code.getChildAt(1)).setText(digits);
    }
}
