/*
 * Runs the actions offered on the live detail screen's tabs, checking both the UI and the stub
 * store's maps after each step. page() maps a tab index to its fragment class: 0 is the course
 * introduction, 1 the lecturer, 2 the interactive chat and 3 the past episodes; LiveChatTest
 * reuses it. Each test signs in and opens a live through LiveClassTest.open, which records the
 * screen in a static list. tearDown closes those screens again so that nothing carries over into
 * the next test. The store is reached through the stub server and is read back after each action.
 */
package com.core.sxtx.zsw.live;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.dialog.ConfirmDialog;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.live.activity.LiveSuggestActivity;
import com.core.sxtx.zsw.live.fragment.LiveCourseIntroductionFragment;
import com.core.sxtx.zsw.live.fragment.LiveInteractiveFragment;
import com.core.sxtx.zsw.live.fragment.LiveLecturerFragment;
import com.core.sxtx.zsw.live.fragment.LivePastInteractionFragment;
import com.core.sxtx.zsw.zskou.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserve, buy, follow, tip, past episodes and suggestions on the live screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LiveActionsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private Store store;

    @After
    public void tearDown() {
        // LiveClassTest.open keeps every screen it builds in a static list, and the screens would
        // stay alive across tests without this.
        LiveClassTest.closeAll();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = StubEnv.server(app).store();
        // Every media source reports a duration of 3,600,000 ms (one hour) and a preparation delay
        // of zero, so playback can be prepared without a real stream.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /**
     * Polls instead of asserting once, because these toasts come after a network reply rather than
     * straight from the click.
     */
    private static void waitToast(String text) {
        StubEnv.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static TextView tv(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    /**
     * Depth-first and in child order: it returns the view itself if it is an EditText, otherwise
     * the first EditText among its descendants, or null if there is none. The pay dialog's
     * security-code widget is a container, so its inner field has to be found this way.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Shows a tab once the live's details have built the pages (the pager shows before they arrive). */
    public static View page(LiveDetailActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The pager becomes visible before its adapter is set, so selecting an item any earlier
        // would do nothing.
        StubEnv.waitUntil("pages", () -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The index picks the fragment class; an index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        Class<?> type = new Class<?>[]{LiveCourseIntroductionFragment.class, LiveLecturerFragment.class,
                LiveInteractiveFragment.class, LivePastInteractionFragment.class}[index];
        // A one-element array lets the lambda hand back the view it found. If several fragments
        // match, the last one in the manager's list wins.
        View[] found = new View[1];
        StubEnv.waitUntil("page " + index, () -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reserveFollowTipAndSuggestFromTheCourseTab() {
        StubEnv.signIn("13800000001", "abc12345");
        LiveDetailActivity a = LiveClassTest.open(app, 301).get();
        View intro = page(a, 0);
        Map<String, Object> me = store.userByPhone("13800000001");

        intro.findViewById(R.id.tv_reservation).performClick();
        // The reservation counts as done once the button text switches to the already-reserved
        // string. The store's appointment list is then checked for live 301 by its string form.
        StubEnv.waitUntil("reserved", () -> app.getString(R.string.already_reserved).equals(tv(intro, R.id.tv_reservation).getText().toString()));
        assertTrue(((List<Object>) me.get("appointments")).toString().contains("301"));

        intro.findViewById(R.id.iv_follow).performClick();
        waitToast("关注成功");

        intro.findViewById(R.id.iv_money).performClick();
        PayTeacherDialog tip = (PayTeacherDialog) ShadowDialog.getLatestDialog();
        // The tip dialog opens showing 200. Tapping confirm with an empty amount gives a prompt,
        // and after a tip of 20 the signed-in user's points must reach 180.
        assertEquals("200", tip.getNumber().getText().toString());
        tip.getSure().performClick();
        assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
        tip.getEditText().setText("20");
        tip.getSure().performClick();
        waitToast("赠送成功");
        StubEnv.waitUntil("points", () -> MyApplication.getPersonInfo().getIntegral() == 180);

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        intro.findViewById(R.id.tv_suggest).performClick();
        LiveSuggestActivity suggest = StubEnv.follow(a, LiveSuggestActivity.class);
        suggest.findViewById(R.id.bt_send).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("声音小一点");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        suggest.findViewById(R.id.bt_send).performClick();
        waitToast("提交建议成功");
        assertTrue(suggest.isFinishing());
        // Suggestions are appended to the store's feedback list, so the newest one is the last
        // entry.
        assertEquals("声音小一点", store.feedback.get(store.feedback.size() - 1).get("content"));
    }

    /**
     * Taps buy and types the password into the pay dialog. It waits for the dialog to close once
     * the password is filled in, then drains the looper. It returns the password-error dialog if
     * one is showing, or null when the purchase went through without one.
     */
    private static PswErrorDialog payWith(View intro, String password) {
        intro.findViewById(R.id.tv_now_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        firstEdit(((PayDialog) pay).getEditSecurityCode()).setText(password);
        StubEnv.waitUntil("pay result", () -> !pay.isShowing());
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof PswErrorDialog && d.isShowing() ? (PswErrorDialog) d : null;
    }

    @Test
    public void buyingAsksForThePayPasswordAndWithTooFewCoinsOffersToRecharge() {
        store.userByPhone("13800000001").put("payPwd", "123456");
        StubEnv.signIn("13800000001", "abc12345");
        LiveDetailActivity a = LiveClassTest.open(app, 302).get();
        View intro = page(a, 0);

        // A wrong password gives an error dialog carrying a count of 1. The right password then
        // reaches the balance check, which, with too few coins, offers the recharge screen.
        PswErrorDialog wrong = payWith(intro, "111111");
        assertEquals("支付密码错误, 错误次数1", wrong.getContentView().getText().toString());
        PswErrorDialog few = payWith(intro, "123456");
        assertEquals("知视扣不足，请前往充值页面进行充值后再进行购买", few.getContentView().getText().toString());
        few.getSure().performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // After 50 coins are added, the purchase succeeds and the balance ends at 20 in the store
        // and in the cached person info alike.
        store.giveCoins("13800000001", 50);
        assertEquals(null, payWith(intro, "123456"));
        StubEnv.waitUntil("bought", () -> app.getString(R.string.already_buy).equals(tv(intro, R.id.tv_money).getText().toString()));
        assertFalse(intro.findViewById(R.id.ll_buy).isShown());
        assertEquals(20, ((Number) store.userByPhone("13800000001").get("coin")).intValue());
        assertEquals(20, (int) MyApplication.getPersonInfo().getCoin());
    }

    @Test
    public void pastEpisodesOpenOnlyWhenBoughtOrFree() {
        StubEnv.signIn("13800000001", "abc12345");
        LiveDetailActivity series = LiveClassTest.open(app, 304).get();
        // Series live 304 opens with a buy prompt, which has to be dismissed before the tabs can
        // be used.
        StubEnv.waitUntil("buy prompt", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        RecyclerView list = (RecyclerView) page(series, 3).findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Robolectric does not lay views out by itself. Measuring with a spec of 0 (UNSPECIFIED)
        // and laying out a 1000×3000 area makes the list bind rows, so their texts can be read and
        // the first child tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertTrue(StubEnv.texts(list).contains("Java 系列直播课"));
        // Without a purchase, the first past episode shows a toast and does not leave the screen.
        list.getChildAt(0).findViewById(R.id.ll_past_live).performClick();
        assertEquals("需要先购买哦", ShadowToast.getTextOfLatestToast());
        assertFalse(series.isFinishing());
    }
}
