/*
 * Walks the cart opened from the main screen's shop icon. It checks a refused pay with nothing
 * selected, select-all with its totals, the settlement intent, a swipe that opens a row's delete
 * action, and the empty cart with recommendations. The server's cart list is checked empty at the
 * end.
 */
package com.core.sxtx.zsw.shopping;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.core.sxtx.zsw.shopping.activity.SettlementActivity;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.recyle.SwipeExpandableListView;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart from the home tab: list, select, totals, go to pay, swipe-delete, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    @Test
    public void selectTotalPaySwipeDeleteAndRecommendations() {
        StubEnv.signIn("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_shop).performClick();
        final MyCartActivity cart = StubEnv.follow(main, MyCartActivity.class);
        // The cart loads from the server, so the test waits for the course title in the list.
        StubEnv.waitUntil("cart", () -> StubEnv.texts(cart.findViewById(R.id.listView)).contains("数据分析实战"));

        // No item is selected yet, so the refusal toast comes at once.
        cart.findViewById(R.id.tv_go_pay).performClick();
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.cb_all_checkBox).performClick();
        ShadowLooper.idleMainLooper();
        // The total is in coins and the money line converts at 100 coins a yuan, so 80 / 100 gives
        // 0.80.
        assertEquals("80", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("等价金额：￥0.80", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.tv_go_pay).performClick();
        // The settlement screen gets the selected course ids and cart ids as list extras.
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Arrays.asList(103), pay.getIntegerArrayListExtra("courseIds"));
        assertEquals(Arrays.asList("900001"), pay.getStringArrayListExtra("cartIds"));

        SwipeExpandableListView list = (SwipeExpandableListView) cart.findViewById(R.id.listView);
        View row = cart.findViewById(R.id.rl_content);
        SwipeItemLayout swipe = (SwipeItemLayout) row.getParent();
        int[] at = new int[2];
        int[] rowAt = new int[2];
        list.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // y is the row's vertical centre in the list's own coordinates: the row's window top minus
        // the list's, plus half the row height.
        float y = rowAt[1] - at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px inside the list's right edge.
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px every 30 ms drag left by 600 px in total, followed by the lift at x -
        // 600 and t + 400.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x - 600, y, 0));
        // Letting a second of looper time pass lets the row settle open before isOpen is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(swipe.isOpen());

        // Deleting the only row empties the cart; the test waits for the no-goods view and the
        // recommendation list's content, then checks the store's cart list.
        cart.findViewById(R.id.delete_line).performClick();
        StubEnv.waitUntil("recommendations", () -> cart.findViewById(R.id.ll_no_goods).isShown()
                && StubEnv.texts(cart.findViewById(R.id.recycler_recommend)).contains("Java 面向对象进阶"));
        assertTrue(((java.util.List<?>) StubServer.current().store().userByPhone("13800000001").get("cart")).isEmpty());
    }
}
