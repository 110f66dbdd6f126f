/*
 * Plays lessons of free course 101 and paid course 102 under Robolectric against the local test
 * server, and checks how watch progress reaches the server. `open` builds a course page and waits
 * for its lesson list. `playLesson` taps a lesson row and returns the page's player. `started` and
 * `open` are also used by the other course tests. Progress is read from the store user's
 * `progress` map, and pending uploads from the app's local RemainBean table, which must be empty
 * once they are sent. The paid tests check the coin charge per minute and the purchase prompt
 * shown when there are no coins.
 */
package com.core.sxtx.zsw.course;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.MyHintDialog;
import com.core.sxtx.zsw.zskou.activity.PayActivity;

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
import org.robolectric.shadows.util.DataSource;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jzvd.CustomView.MyJzvdStd;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Play lessons of a free and a paid course against the stand-in (and the progress uploads). */
@RunWith(RobolectricTestRunner.class)
public class CoursePlayTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubEnv.server(app);
        // The media the stand-in serves plays for ten minutes.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Waits until the app asks for the given screen, skipping what it started before. */
    static Intent started(Activity from, Class<?> expected) {
        // A one-slot array, because the lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        StubEnv.waitUntil(expected.getSimpleName(), () -> {
            // Drains the queue of started intents; those for other classes are thrown away, so
            // later calls do not see them.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (expected.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static ActivityController<CourseDetailsActivity> open(Application app, int courseId) {
        Intent intent = new Intent(app, CourseDetailsActivity.class).putExtra("courseId", courseId);
        ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        // The wait needs more than one row in the lesson list; the tests tap rows 1 and 2.
        StubEnv.waitUntil("course " + courseId, () -> c.get().findViewById(R.id.rv_course_item) != null
                && ((RecyclerView) c.get().findViewById(R.id.rv_course_item)).getChildCount() > 1);
        return c;
    }

    /**
     * Keys look like "courseId:lessonId" (for example "101:10101"); the map may be null before
     * anything has been uploaded.
     */
    private Map<String, Object> progress(String phone) {
        @SuppressWarnings("unchecked")
        Map<String, Object> p = (Map<String, Object>) server.store().userByPhone(phone).get("progress");
        return p;
    }

    private static MyJzvdStd playLesson(CourseDetailsActivity a, int position) {
        RecyclerView lessons = a.findViewById(R.id.rv_course_item);
        lessons.getChildAt(position).performClick();
        return a.findViewById(R.id.jz_video);
    }

    @Test
    public void theCoursePageStateIsKeptAsAParcelInTheBackground() {
        ActivityController<CourseDetailsActivity> c = open(app, 101); // course 101 has deputy lecturers
        Bundle state = new Bundle();
        // The page goes to the background and saves its state the way the system would.
        c.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // The test passes only if every value in the saved state can be written to a Parcel
        // without throwing.
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void aFreeLessonPlaysAndItsProgressIsKeptUntilUploaded() {
        StubEnv.signIn("13800000001", "abc12345");
        ActivityController<CourseDetailsActivity> c = open(app, 101);
        // Row 1 of course 101 is lesson 10101.
        MyJzvdStd player = playLesson(c.get(), 1);
        assertTrue(player.url.endsWith("media/lesson10101.mp4"));
        StubEnv.waitUntil("playing", () -> player.currentState == Jzvd.STATE_PLAYING);
        // Advances three seconds of playback, which must register as at least 2 s of play time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(player.getPlayTime() >= 2);
        // Starting playback raises course 101's play count in the store from 40 to 41.
        StubEnv.waitUntil("play count", () -> ((Number) server.store().courses.get(0).get("playnumber")).intValue() == 41);

        // The session ends on the server while watching: the upload is refused, the row stays.
        server.store().tokens.clear();
        // Stopping the page tries the upload; with the token gone, the app ends up signed out.
        c.pause().stop();
        StubEnv.waitUntil("signed out", () -> !MyApplication.isLogin());
        // The refused progress stays in the local table as one row.
        assertEquals(1, MyApplication.getDaoInstant().getRemainBeanDao().count());

        // Signing in again uploads what is pending.
        StubEnv.signIn("13800000001", "abc12345");
        StubEnv.waitUntil("uploaded", () -> MyApplication.getDaoInstant().getRemainBeanDao().count() == 0);
        int saved = ((Number) progress("13800000001").get("101:10101")).intValue();
        assertTrue(saved >= 2);

        // Opened again with nothing kept on the device, the lesson starts at the second the server has.
        c.destroy();
        // Clears the player's own saved positions on the device, so the only source left for the
        // start point is the server.
        app.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit().clear().commit();
        MyJzvdStd again = playLesson(open(app, 101).get(), 1);
        // The player keeps positions in milliseconds, so `saved` seconds become `saved * 1000`.
        assertEquals(saved * 1000L, JZUtils.getSavedProgress(app, again.url));
    }

    @Test
    public void aPaidLessonSendsProgressOnTheSocketWhileCoinsLast() {
        // 100 coins, enough for the two minutes charged below.
        server.store().giveCoins("13800000001", 100);
        // Study time before playing, to check later that it grows.
        double studied = ((Number) server.store().userByPhone("13800000001").get("studytime")).doubleValue();
        StubEnv.signIn("13800000001", "abc12345");
        ActivityController<CourseDetailsActivity> c = open(app, 102);
        MyJzvdStd player = playLesson(c.get(), 2);
        // Tapping a paid lesson first asks whether to spend coins.
        MyHintDialog ask = (MyHintDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否消耗知视扣观看", ask.getHintView().getText().toString());
        ask.getSure().performClick();
        assertTrue(player.url.endsWith("media/lesson10202.mp4"));
        StubEnv.waitUntil("socket progress", () -> {
            // Advances one second of playback on each check, until the socket has sent some
            // progress.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Object sent = progress("13800000001") == null ? null : progress("13800000001").get("102:10202");
            return sent != null && ((Number) sent).intValue() > 0;
        });
        // Each minute begun costs the course's 2 coins a minute.
        Map<String, Object> me = server.store().userByPhone("13800000001");
        // 100 − 2 = 98 once the first minute has started.
        StubEnv.waitUntil("first minute charged", () -> ((Number) me.get("coin")).intValue() == 98);
        StubEnv.waitUntil("second minute charged", () -> {
            // Advances five seconds per check until the second minute is charged: 98 − 2 = 96.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return ((Number) me.get("coin")).intValue() == 96;
        });
        // Past 60 s means the socket kept sending progress into the second minute.
        assertTrue(((Number) progress("13800000001").get("102:10202")).intValue() > 60);

        c.pause().stop();
        // Stopping uploads the pending row; the server then raises the study time and records
        // course 102 as watched.
        StubEnv.waitUntil("uploaded", () -> MyApplication.getDaoInstant().getRemainBeanDao().count() == 0
                && ((Number) me.get("studytime")).doubleValue() > studied
                && String.valueOf(me.get("watched")).contains("102"));
    }

    @Test
    public void aPaidLessonWithoutCoinsStopsAtThePurchasePrompt() {
        // No coins are given here, unlike in the previous test.
        StubEnv.signIn("13800000001", "abc12345");
        ActivityController<CourseDetailsActivity> c = open(app, 102);
        MyJzvdStd player = playLesson(c.get(), 1);
        ((MyHintDialog) ShadowDialog.getLatestDialog()).getSure().performClick();
        StubEnv.waitUntil("prompt", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return ShadowDialog.getLatestDialog() instanceof MyHintDialog
                    && "警告: 知视扣不足".equals(((MyHintDialog) ShadowDialog.getLatestDialog()).getHintView().getText().toString());
        });
        // After the refusal the player is in its normal state, not playing.
        assertEquals(Jzvd.STATE_NORMAL, player.currentState);
        ((MyHintDialog) ShadowDialog.getLatestDialog()).getSure().performClick();
        Intent pay = started(c.get(), PayActivity.class);
        // Confirming the prompt opens payment for this course, id 102.
        assertEquals(102, pay.getExtras().getInt("course_id"));
    }
}
