/*
 * Runs the invoice flow under Robolectric against the stub server, starting from a recharge order
 * that the test puts into the store and completes itself. The list screen's first tab shows that
 * order. Its invoice button opens the make-invoice screen, which is walked through each validation
 * toast before a valid company title is sent. The test then reads the result screen, the billed
 * tab and the view intent. It also reads back the same order map it inserted, because the server
 * writes the billing state and URL into that map. The other test only checks the failure toast
 * when the stored host has no server behind it.
 */
package com.core.sxtx.zsw.invoice;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.invoice.activity.InvoiceListActivity;
import com.core.sxtx.zsw.invoice.activity.InvoiceResultActivity;
import com.core.sxtx.zsw.invoice.activity.MakeInvoiceActivity;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoices for a paid recharge: the unbilled list, the title checks, the result, the billed list. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    /**
     * Switches the pager to the given page and drains the main looper so the page's fragment gets
     * attached. It then finds the fragment by the tag format FragmentPagerAdapter gives its pages,
     * "android:switcher:<pager id>:<position>", and polls until the page's texts include the given
     * text. The page view is returned so the caller can tap inside it.
     */
    private static View tab(InvoiceListActivity a, int index, String text) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        // If no fragment carries that tag yet, getView is called on null and the test fails with a
        // NullPointerException rather than a timeout.
        View page = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + index).getView();
        StubEnv.waitUntil(text, () -> StubEnv.texts(page).contains(text));
        return page;
    }

    /**
     * Fills the title and tax-number fields, taps make and drains the looper, so any validation
     * toast has been posted before the check. A null toast skips the check; the valid attempt uses
     * this, because it opens a confirm dialog instead of a toast.
     */
    private static void make(MakeInvoiceActivity make, String title, String code, String toast) {
        ((EditText) make.findViewById(R.id.ret_company)).setText(title);
        ((EditText) make.findViewById(R.id.ret_invoice_code)).setText(code);
        make.findViewById(R.id.rtv_make_invoice).performClick();
        ShadowLooper.idleMainLooper();
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aListThatCannotLoadSaysSo() {
        StubEnv.signIn(PHONE, "abc12345");
        RxSPTool.putString(app, HostActivity.HOST_FINAL, "http://127.0.0.1:1/"); // no server answers there
        Robolectric.buildActivity(InvoiceListActivity.class).setup();
        StubEnv.waitUntil("told", () -> "加载失败, 请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void makeACompanyInvoiceAndOpenIt() {
        Store store = StubServer.current().store();
        Map<String, Object> order = new HashMap<>();
        order.put("id", 777.0);
        order.put("orderNumber", "R777");
        order.put("userId", store.userByPhone(PHONE).get("userId"));
        order.put("coinNum", 300.0);
        order.put("price", 30.0);
        order.put("type", "ali");
        order.put("time", "2026-12-01 10:00:00");
        store.rechargeOrders.add(order);
        store.completeRecharge("R777");
        StubEnv.signIn(PHONE, "abc12345");

        ActivityController<InvoiceListActivity> screen = Robolectric.buildActivity(InvoiceListActivity.class).setup();
        InvoiceListActivity list = screen.get();
        // Page 0 is the unbilled tab, and it is ready once the seeded order's number line appears.
        View unbilled = tab(list, 0, "订单号：R777");
        unbilled.findViewById(R.id.tv_invoice).performClick();
        MakeInvoiceActivity make = StubEnv.follow(list, MakeInvoiceActivity.class);
        // The list is paused and stopped while the make screen is in front, matching a covered
        // activity, and is brought back at the restart below.
        screen.pause().stop();

        make(make, "", "", "单位或者纳税人识别号不能为空");
        // The company title passes, so this shows that the five-digit code is rejected by its
        // format rather than for being empty.
        make(make, "某某科技有限公司", "12345", "纳税人识别号格式有误, 请确认后重新输入");
        // Switching to the personal title changes which rule applies, so the same empty input now
        // gives the personal-title toast.
        make.findViewById(R.id.cb_person).performClick();
        ShadowLooper.idleMainLooper();
        make(make, "", "", "个人抬头不能为空");
        make.findViewById(R.id.cb_company).performClick();
        ShadowLooper.idleMainLooper();
        // An 18-character tax number passes both checks, so no toast is expected and the confirm
        // dialog is shown instead.
        make(make, "某某科技有限公司", "91110000MA01ABCD2X", null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The make screen finishes only after the request comes back, so this waits for the
        // server's answer.
        StubEnv.waitUntil("invoice", make::isFinishing);
        InvoiceResultActivity result = StubEnv.follow(make, InvoiceResultActivity.class);
        assertTrue(StubEnv.texts(result.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("恭喜您，发票开具成功", "订单号：R777")));
        // The server marks the order as billed by setting billing to 1 in the map the test
        // inserted.
        assertEquals(1.0, ((Number) order.get("billing")).doubleValue(), 0.001);

        // Restarting the list lets its tabs load again, so the billed page (index 1) now lists the
        // order.
        screen.restart().start().resume();
        View billed = tab(list, 1, "订单号：R777");
        billed.findViewById(R.id.tv_invoice).performClick();
        // Tapping a billed entry starts a view intent whose data must be the URL the server stored
        // on the order.
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(order.get("url"), view.getData().toString());
    }
}
