/*
 * Checks the Me tab's summary against the stub server's user row, its pull-to-refresh path and the
 * unread-message dot. Before the main screen is built, the user is given coins and signed in. The
 * test then waits for the name and the dot before asserting on the coin and integral counts and
 * the VIP views. Next it edits the server's row in place, fires the refresh listener directly and
 * checks the refreshed values. Finally it marks every message read and cycles the activity through
 * pause and resume to see the dot go away.
 */
package com.core.sxtx.zsw.my;

import android.support.v4.widget.SwipeRefreshLayout;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginTest;
import com.vondear.rxtools.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Me tab's summary from the server, refreshed on pull, with the unread-message dot. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheProfileRefreshesOnPullAndFollowsTheUnreadCount() throws Exception {
        StubEnv.server(RuntimeEnvironment.getApplication());
        // Sets the No_FIRST_IN flag before the main screen is built, as OrderTest and SearchTest
        // also do.
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "No_FIRST_IN", true);
        // 12345 coins are shown abbreviated as 1.2w, that is 12345 / 10000 to one decimal.
        StubServer.current().store().giveCoins("13800000001", 12345);
        StubEnv.signIn("13800000001", "abc12345");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        StubEnv.waitUntil("profile and unread dot", () -> "小明".equals(text(main, R.id.tv_name))
                && main.findViewById(R.id.have_message).isShown());
        assertEquals("1.2w", text(main, R.id.zsk_num));
        assertEquals("200", text(main, R.id.jf_num));
        assertTrue(main.findViewById(R.id.open_vip).isShown());
        assertFalse(main.findViewById(R.id.vip_date).isShown());
        assertNull(main.findViewById(R.id.iv_head_image).getBackground());

        Map<String, Object> me = StubServer.current().store().userByPhone("13800000001");
        // The map returned by userByPhone is the store's live row, so these edits are what the
        // next profile request returns.
        me.put("memberdatetime", "2099-12-31 00:00:00");
        me.put("integral", 300.0);
        // A pull ends in the layout showing its spinner and calling its refresh listener.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) main.findViewById(R.id.my_srl);
        // The listener is read by reflection because the layout has no getter for it; this relies
        // on the private field being named mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The spinner going off marks the end of the reload, so the values below are read only
        // after it.
        StubEnv.waitUntil("refreshed", () -> !pull.isRefreshing());
        assertEquals("300", text(main, R.id.jf_num));
        // A member date in 2099 makes the user a VIP: the date text appears with that day, and
        // open_vip hides.
        assertEquals("会员有效期至2099-12-31", text(main, R.id.vip_date));
        assertEquals("LV1", text(main, R.id.tv_lv));
        assertFalse(main.findViewById(R.id.open_vip).isShown());

        // Sets isread to 1.0 on every message in the user's live row, so the unread count the
        // server reports drops to zero.
        for (Object message : (Iterable<?>) me.get("messages")) {
            ((Map<String, Object>) message).put("isread", 1.0);
        }
        // Pausing and resuming makes the screen ask for the unread count again, and the dot is
        // expected to clear once the new answer arrives.
        controller.pause().resume();
        StubEnv.waitUntil("dot cleared", () -> !main.findViewById(R.id.have_message).isShown());
    }
}
