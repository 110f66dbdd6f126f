/*
 * Seeds the stub server with a completed 300-coin recharge and an 80-coin spending entry for one
 * user, signs in, and walks from MainActivity to ZSKouActivity. It then checks the balance label,
 * the spending and recharge pages of the ViewPager, and which activities the recharge and invoice
 * links start. Each page is reached through tab(), which switches the pager and idles the main
 * looper before looking up that page's fragment.
 */
package com.core.sxtx.zsw.zskou;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.invoice.activity.InvoiceListActivity;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.core.sxtx.zsw.zskou.activity.ZSKouActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coin balance with its spending and recharge lists, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class CoinHistoryTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    /**
     * The test reads and edits this user's record in the stub store and signs in with the same
     * number.
     */
    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    /**
     * FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>", so
     * the fragment can be found by that tag once idling has committed the page change; getView()
     * is its root view.
     */
    private static View tab(ZSKouActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_zskou)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_zskou + ":" + index).getView();
    }

    @Test
    public void balanceSpendingAndRecharges() {
        Store store = StubServer.current().store();
        Map<String, Object> order = new HashMap<>();
        order.put("orderNumber", "R1");
        order.put("userId", store.userByPhone(PHONE).get("userId"));
        order.put("coinNum", 300.0);
        order.put("type", "ali");
        store.rechargeOrders.add(order);
        // completeRecharge is given the orderNumber just added, so it runs after the add.
        store.completeRecharge("R1");
        Map<String, Object> spent = new HashMap<>();
        spent.put("log", "pay");
        spent.put("number", 80.0);
        spent.put("sign", 0.0);
        spent.put("type", 0.0);
        spent.put("createDate", "2026-12-01 10:00:00");
        ((List<Object>) store.userByPhone(PHONE).get("coinLog")).add(spent);
        // Set by hand to 220, the 300 recharged minus the 80 spent, so the label check below does
        // not rest on how completeRecharge changes coin.
        store.userByPhone(PHONE).put("coin", 220.0);

        StubEnv.signIn(PHONE, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.ll_zskou).performClick();
        ZSKouActivity kou = StubEnv.follow(main, ZSKouActivity.class);
        // The stored 220.0 is expected as "220", with no decimal part.
        assertEquals("220", ((TextView) kou.findViewById(R.id.tv_kou_balance)).getText().toString());

        View pay = tab(kou, 0);
        // The list fills asynchronously, so the test polls; the entry with number 80.0 and sign
        // 0.0 is expected as "-80.0".
        StubEnv.waitUntil("spending", () -> StubEnv.texts(pay).contains("-80.0"));
        // The entry with log "pay" and type 0.0 is expected to show the "视频" label followed by its
        // createDate.
        org.junit.Assert.assertTrue(StubEnv.texts(pay).contains("视频 2026-12-01 10:00:00"));
        View recharge = tab(kou, 1);
        // The completed 300-coin order is expected as "+300.0" on the second page.
        StubEnv.waitUntil("recharges", () -> StubEnv.texts(recharge).contains("+300.0"));

        kou.findViewById(R.id.tv_recharge).performClick();
        // getNextStartedActivity removes the intent it returns, so the invoice check below sees
        // only the start that follows.
        assertEquals(PayActivity.class.getName(), shadowOf(kou).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        kou.findViewById(R.id.ll_to_invoice).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(InvoiceListActivity.class.getName(), shadowOf(kou).getNextStartedActivity().getComponent().getClassName());
    }
}
