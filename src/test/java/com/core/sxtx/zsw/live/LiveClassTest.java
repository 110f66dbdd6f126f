/*
 * Opens the live detail screen for lives in different states, from the stub store's data. It
 * checks the countdown, the ended state, stream playback with free-time accounting, the purchase
 * prompt for a series not yet bought, and coin charging per minute. open() records each controller
 * in a static list, and closeAll(), shared by all three live test classes, destroys them. The
 * media info provider records every data source, so a test can wait until the stream URL has
 * actually been played. A private settlement socket is read by reflection, so the test clock only
 * advances while that connection is open.
 */
package com.core.sxtx.zsw.live;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.ConfirmDialog;
import com.core.sxtx.zsw.dialog.MyHintDialog;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.live.presenter.LiveDetailPresenter;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.WebSocketClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining a live class that is coming, on now, ended, or paid and not bought. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private Store store;
    /**
     * Filled by the media info provider that setUp installs; each played data source is added
     * here.
     */
    private final List<DataSource> played = new ArrayList<>();

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = StubEnv.server(app).store();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(3600000, 0);
        });
        StubEnv.signIn("13800000001", "abc12345");
    }

    /**
     * Static and therefore shared across tests and classes; only closeAll empties it.
     */
    private static final List<ActivityController<LiveDetailActivity>> OPEN = new ArrayList<>();

    /** Closes the live screens a test opened, so that their sockets and subscriptions end with it. */
    public static void closeAll() {
        for (ActivityController<LiveDetailActivity> c : OPEN) {
            // Screens that are already destroyed are skipped, so each one is taken down only once.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    public static ActivityController<LiveDetailActivity> open(Application app, int lid) {
        Intent intent = new Intent(app, LiveDetailActivity.class).putExtra("liveId", String.valueOf(lid)).putExtra("infoId", "");
        ActivityController<LiveDetailActivity> c = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup();
        OPEN.add(c);
        // This only waits for the pager to become visible; its pages can still be loading, which
        // page() waits for.
        StubEnv.waitUntil("live detail", () -> c.get().findViewById(R.id.view_pager).isShown());
        return c;
    }

    /**
     * Moves the clock a second, but only while the settlement socket, if there is one, is open:
     * the test's clock would otherwise run far ahead of the real connection.
     */
    private static void tickOnceConnected(LiveDetailActivity a) throws ReflectiveOperationException {
        // These reflected field names are private names in LiveDetailActivity and
        // LiveDetailPresenter, so renaming either one makes this throw.
        Field presenter = LiveDetailActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        Field socket = LiveDetailPresenter.class.getDeclaredField("mLiveSettlementSocket");
        socket.setAccessible(true);
        WebSocketClient settlement = (WebSocketClient) socket.get(presenter.get(a));
        // When the socket exists but is not open yet, the clock stays put and the surrounding
        // waitUntil simply polls again.
        if (settlement == null || settlement.isOpen()) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Dialog latestConfirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is a ConfirmDialog that is still showing, so an
        // earlier prompt that was dismissed does not count.
        return d instanceof ConfirmDialog && d.isShowing() ? d : null;
    }

    @Test
    public void aComingClassCountsDownAndAnEndedOneShowsItsState() {
        LiveDetailActivity coming = open(app, 301).get();
        StubEnv.waitUntil("countdown", () -> coming.findViewById(R.id.rl_time).isShown());
        // Live 301 starts about an hour from now: the day field reads "00:" and the hour field
        // "01:".
        assertEquals("00:", ((TextView) coming.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("01:", ((TextView) coming.findViewById(R.id.tv_hour)).getText().toString());
        String before = ((TextView) coming.findViewById(R.id.tv_second)).getText().toString();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One simulated second later the seconds field must show a different value, which proves
        // the countdown ticks.
        assertFalse(before.equals(((TextView) coming.findViewById(R.id.tv_second)).getText().toString()));
        assertFalse(coming.findViewById(R.id.rl_live_end).isShown());

        LiveDetailActivity ended = open(app, 303).get();
        StubEnv.waitUntil("ended", () -> StubEnv.texts(ended.findViewById(R.id.rl_live_end)).contains("直播已结束"));
        assertFalse(ended.findViewById(R.id.rl_time).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClassOnNowPlaysItsStreamCountsTheFreeTimeAndThenAsksToBuy() {
        ActivityController<LiveDetailActivity> c = open(app, 302);
        String url = StubServer.current().baseUrl() + "media/live302.mp4";
        // The stream counts as started once the provider has seen the stream URL under the stub
        // server's base.
        StubEnv.waitUntil("stream", () -> played.contains(DataSource.toDataSource(url)));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // leaving the screen twice, the second time before the first upload came back
        c.pause().resume().pause().resume();
        // Free viewing time is held in the local free-look table until it is uploaded. An empty
        // table means every record was sent and removed, including the one from the pause that
        // came before the first upload returned.
        StubEnv.waitUntil("upload", () -> MyApplication.getDaoInstant().getLiveFreeLookBeanDao().count() == 0);
        Map<String, Object> used = (Map<String, Object>) store.lives.get(1).get("freeUsed");
        // The server keeps the free time used per user in the live's freeUsed map, under the key
        // u1001.
        assertTrue(((Number) used.get("u1001")).intValue() >= 10);

        // Another 300 seconds uses up the free time, so the screen asks the user to buy. No coins
        // are charged, and the balance stays 0.
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        StubEnv.waitUntil("buy prompt", () -> latestConfirm() != null);
        assertEquals(app.getString(R.string.no_free_time_is_carry), text(latestConfirm(), R.id.tv_info));
        StubEnv.waitUntil("upload", () -> MyApplication.getDaoInstant().getLiveFreeLookBeanDao().count() == 0);
        assertEquals(0, ((Number) store.userByPhone("13800000001").get("coin")).intValue());
    }

    @Test
    public void aPaidSeriesClassNotBoughtStopsAtThePurchasePrompt() {
        LiveDetailActivity a = open(app, 304).get();
        StubEnv.waitUntil("buy prompt", () -> latestConfirm() != null);
        Dialog prompt = latestConfirm();
        // Live 304 is a series that has not been bought, so the player stays hidden behind the
        // prompt. Confirming the prompt opens ForgetPayPswActivity.
        assertEquals(app.getString(R.string.series_live_need_buy), text(prompt, R.id.tv_info));
        assertFalse(a.findViewById(R.id.videoPlayer).isShown());
        prompt.findViewById(R.id.tv_confirm).performClick();
        StubEnv.follow(a, ForgetPayPswActivity.class);
        assertEquals(0, ((Number) store.userByPhone("13800000001").get("coin")).intValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withCoinsTheFreeTimeSpentIsWatchedByTheMinuteOverTheSettlementSocket() {
        Map<String, Object> me = store.userByPhone("13800000001");
        Map<String, Object> used = new java.util.HashMap<>();
        // The free time is marked as already used, and with 2 coins the screen asks whether to
        // spend coins to watch.
        used.put("u1001", 300.0);
        store.lives.get(1).put("freeUsed", used);
        store.giveCoins("13800000001", 2);
        LiveDetailActivity a = open(app, 302).get();
        StubEnv.waitUntil("coin prompt", () -> ShadowDialog.getLatestDialog() instanceof MyHintDialog);
        MyHintDialog ask = (MyHintDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否消耗知视扣观看", ask.getHintView().getText().toString());
        ask.getSure().performClick();
        // Each poll ticks the clock only while the settlement socket is open, until the first
        // minute's charge brings the store's balance from 2 to 1.
        StubEnv.waitUntil("first minute", () -> {
            tickOnceConnected(a);
            return ((Number) me.get("coin")).intValue() == 1;
        });
        assertTrue(a.findViewById(R.id.videoPlayer).isShown());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        StubEnv.waitUntil("second minute", () -> ((Number) me.get("coin")).intValue() == 0);
        // After the second minute's coin is charged, another 62 seconds leaves the balance unable
        // to pay. The player is hidden and a toast is shown, and the balance stays at 0.
        ShadowLooper.idleMainLooper(62, TimeUnit.SECONDS);
        assertEquals("知视扣不足, 请充值后观看", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.videoPlayer).isShown());
        assertEquals(0, ((Number) me.get("coin")).intValue());
    }
}
