/*
 * Covers the coupon screens under Robolectric against the local test server, signed in as
 * 13800000001. `openCoupons` reaches the coupon list from the Me tab and waits for the seeded
 * new-user coupon. One test redeems five codes in turn, each answered by its own toast, then marks
 * a coupon used directly in the server store and checks that the history screen shows it as used.
 * The other test gives the first coupon away: it is refused for the user's own number and for an
 * unknown number, then succeeds for a second seeded user, and the coupon moves between the two
 * users' lists in the store.
 */
package com.core.sxtx.zsw.coupon;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.coupon.activity.GiveCouponActivity;
import com.core.sxtx.zsw.coupon.activity.ZSWCouponActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Usable coupons, redeeming a code, used and expired ones, giving one to a friend. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private StubServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Kept so the tests can read and edit the server's user records directly.
        server = StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        StubEnv.signIn("13800000001", "abc12345");
    }

    private ZSWCouponActivity openCoupons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Bottom-bar child 2 is the Me tab, which holds the coupon entry.
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2));
        // The coupon entry is only tapped once the profile block is shown.
        StubEnv.waitUntil("profile", () -> main.findViewById(R.id.user_info).isShown());
        click(main.findViewById(R.id.coupon_main));
        ZSWCouponActivity coupons = StubEnv.follow(main, ZSWCouponActivity.class);
        StubEnv.waitUntil("coupons", () -> StubEnv.texts(coupons.findViewById(R.id.rv_coupon)).contains("新人优惠券"));
        return coupons;
    }

    /** Taps a view and idles the looper, which lets ButterKnife's click guard take the next tap. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void redeem(Activity a, String code, String toast) {
        ((EditText) a.findViewById(R.id.ret_coupon_code)).setText(code);
        click(a.findViewById(R.id.rtv_exchange_coupon));
        // Each expected text differs from the one before it, so a stale toast can never satisfy
        // the wait; redeeming SAVE20 twice expects two different toasts.
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void redeemACodeAndSeeUsedAndExpiredCoupons() {
        ZSWCouponActivity coupons = openCoupons();
        // The order is empty input, unknown code, expired code, valid code, then the same valid
        // code again.
        redeem(coupons, "", "请输入兑换码");
        redeem(coupons, "NOSUCHCODE", "兑换码不存在");
        redeem(coupons, "OLDCODE", "兑换码已失效");
        redeem(coupons, "SAVE20", "兑换成功");
        // A successful redemption refreshes the list with the new coupon's title.
        StubEnv.waitUntil("new coupon", () -> StubEnv.texts(coupons.findViewById(R.id.rv_coupon)).contains("满100减20"));
        redeem(coupons, "SAVE20", "优惠券已被兑换");

        // This is the store's live list, so the change below is visible to the next server request
        // without any app action.
        List<Map<String, Object>> mine = (List<Map<String, Object>>) server.store().userByPhone("13800000001").get("coupons");
        // Index 0 is the new-user coupon, which the history check below expects to see labelled as
        // used.
        mine.get(0).put("used", true);
        click(coupons.findViewById(R.id.ll_no_use_coupon));
        CouponActivity history = StubEnv.follow(coupons, CouponActivity.class);
        StubEnv.waitUntil("used", () -> StubEnv.texts(history.findViewById(R.id.vp)).contains("已使用")
                && StubEnv.texts(history.findViewById(R.id.vp)).contains("新人优惠券"));
    }

    @Test
    public void giveACouponToAFriend() {
        ZSWCouponActivity coupons = openCoupons();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // Opens the give screen from the give button in the first coupon row.
        click(list.getChildAt(0).findViewById(R.id.rtv_song));
        GiveCouponActivity give = StubEnv.follow(coupons, GiveCouponActivity.class);
        // The give screen reuses the `ret_coupon_code` id for its phone number field.
        EditText phone = give.findViewById(R.id.ret_coupon_code);
        phone.setText("13800000001");
        click(give.findViewById(R.id.tv_send));
        StubEnv.waitUntil("self", () -> "不能赠送给自己".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800009999");
        click(give.findViewById(R.id.tv_send));
        StubEnv.waitUntil("unknown", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800000002");
        click(give.findViewById(R.id.tv_send));
        StubEnv.waitUntil("given", () -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful gift closes the give screen.
        assertTrue(give.isFinishing());
        List<?> theirs = (List<?>) server.store().userByPhone("13800000002").get("coupons");
        assertEquals(1, theirs.size());
        // After the gift the giver's coupon list is empty and the recipient holds exactly one
        // coupon.
        assertTrue(((List<?>) server.store().userByPhone("13800000001").get("coupons")).isEmpty());
    }
}
