/*
 * Covers the order screen's tabs against the stub server's first stored order, whose printed
 * number is ORDER. setUp starts the server and sets the first-launch flag. Each test signs in and
 * opens OrderActivity, either from the Me tab or directly. The helpers switch the pager to a tab
 * and return that page's view, wait for a text anywhere under a view, and click followed by a
 * looper idle. Assertions read both the screen's texts and the store's order and user maps, which
 * the tests also edit to set up each case.
 */
package com.core.sxtx.zsw.order;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.order.activity.PayResultActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders by tab; pay an unpaid order, refund it, cancel one, open its course. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private static final String PHONE = "13800000001";
    /**
     * The order number as the list row prints it, prefix included, so it can be matched against
     * the collected texts.
     */
    private static final String ORDER = "订单号：D1776000000900201";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so once index
     * is selected and the looper idles, the page's fragment is found by that tag.
     */
    private static View page(OrderActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index).getView();
    }

    /**
     * Returns root so a wait can wrap a lookup, as in shown(page(orders, 0), ORDER).
     */
    private static View shown(View root, String text) {
        StubEnv.waitUntil(text, () -> StubEnv.texts(root).contains(text));
        return root;
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Index 0 of the store's list is the order these tests pay, refund and cancel.
     */
    private static Map<String, Object> order() {
        return StubServer.current().store().orders.get(0);
    }

    @Test
    public void payAnUnpaidOrderThenRefundIt() {
        Map<String, Object> user = StubServer.current().store().userByPhone(PHONE);
        // A stored pay password makes Pay open the pay dialog instead of the prompt to set one,
        // which the second test sees.
        user.put("payPwd", "123456");
        // 300 coins against the 200 price leave 100 after paying and return to 300 after the
        // refund.
        StubServer.current().store().giveCoins(PHONE, 300);
        StubEnv.signIn(PHONE, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.order_main_realte).performClick();
        OrderActivity orders = StubEnv.follow(main, OrderActivity.class);

        View all = shown(page(orders, 0), ORDER);
        assertTrue(StubEnv.texts(all).containsAll(java.util.Arrays.asList("行书创作", "支付", "支付: 200.0扣")));
        click(all.findViewById(R.id.rtv_pay));
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertEquals("200", dialog.getTvTotalPrice().getText().toString());
        ((EditText) ((ViewGroup) dialog.getEditSecurityCode()).getChildAt(1)).setText("123456");
        StubEnv.waitUntil("paid", () -> !dialog.isShowing());
        Intent result = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The app's profile shows 300 − 200 = 100 coins once payment is done.
        assertEquals(100.0, MyApplication.getPersonInfo().getCoin(), 0.001);

        // Tab 2 holds paid orders, where the same rtv_pay button carries the refund label.
        View paid = shown(page(orders, 2), "退款");
        click(paid.findViewById(R.id.rtv_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Waits until the store marks the order with state 8 after the refund is confirmed.
        StubEnv.waitUntil("refunded", () -> ((Number) order().get("orderstate")).intValue() == 8);
        // After the refund the paid tab shows its empty text, and tab 3 lists the order as
        // refunded.
        shown(paid, "您还没有订单哦~");
        assertTrue(StubEnv.texts(shown(page(orders, 3), ORDER)).contains("已退款"));
        // user is the store's live row, so its coin reflects the refund without another lookup.
        assertEquals(300.0, ((Number) user.get("coin")).doubleValue(), 0.001);
    }

    @Test
    public void unpaidTabOpensTheCourseAsksForAPayPasswordAndCancels() {
        StubEnv.signIn(PHONE, "abc12345");
        // selectPage 1 opens the screen straight on the unpaid tab.
        Intent intent = new Intent(app, OrderActivity.class).putExtra("selectPage", 1);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // The page is looked up by tag without page(), since the pager already starts at position
        // 1.
        View unpaid = shown(orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView(), ORDER);

        View name = unpaid.findViewById(R.id.txt_course);
        // Climbs from the course name to the row view whose parent is the RecyclerView, because
        // the row, not the text, gets the item click.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        click(name);
        Intent course = shadowOf(orders).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // 105 is the course id carried by the stored order.
        assertEquals(105, course.getExtras().getInt("courseId"));

        // No pay password was stored in this test, so Pay shows the prompt to set one instead of
        // the pay dialog.
        click(unpaid.findViewById(R.id.rtv_pay));
        assertTrue(StubEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还未设置支付密码，请您设置支付密码后进行购买"));
        ShadowDialog.getLatestDialog().dismiss();

        click(unpaid.findViewById(R.id.rtv_order_cancel));
        StubEnv.waitUntil("cancelled", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        shown(unpaid, "您还没有订单哦~");
        // The store records state 4 for the cancelled order.
        assertEquals(4, ((Number) order().get("orderstate")).intValue());
    }

    @Test
    public void aPullWhileTheNextPageIsPendingShowsPageOneAgain() throws Exception {
        // Adds eleven copies of the stored order with new ids and numbers, twelve orders in all.
        // For n = 11 the number is D1776000000900321, which the test expects on the first page.
        List<Map<String, Object>> all = StubServer.current().store().orders;
        for (int n = 1; n <= 11; n++) {
            Map<String, Object> o = new java.util.HashMap<>(order());
            o.put("id", 900300.0 + n);
            o.put("ordernumber", "D17760000009003" + (10 + n));
            all.add(o);
        }
        StubEnv.signIn(PHONE, "abc12345");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View tab = shown(orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0").getView(), "订单号：D1776000000900321");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.rv)).getAdapter();
        // Only ten of the twelve orders are loaded before any next-page request.
        assertEquals(10, adapter.getData().size());

        // Both listeners are private, so they are fetched by reflection and fired back to back: a
        // next-page request starts, and a pull begins before its answer arrives.
        Field more = BaseQuickAdapter.class.getDeclaredField("mRequestLoadMoreListener");
        more.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) more.get(adapter)).onLoadMoreRequested();
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(tab.findViewById(R.id.srl))).onRefresh();
        // After everything settles, the list must again hold just page one, with ten rows and the
        // newest order still shown.
        StubEnv.idle();
        assertEquals(10, adapter.getData().size());
        assertTrue(StubEnv.texts(tab).contains("订单号：D1776000000900321"));
    }
}
