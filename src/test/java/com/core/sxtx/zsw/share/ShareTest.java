/*
 * Checks the share buttons on the course, teacher, live and e-book detail screens, each built
 * directly with its id extras. Each screen is first awaited until its loaded content shows, and
 * then its share button is tapped. Signed out, the course screen starts LoginActivity; signed in,
 * every screen ends on the cancelled-share toast.
 */
package com.core.sxtx.zsw.share;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Sharing a course, a teacher, a live or a book; here no share platform exists and the share is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    @Test
    public void aSignedOutLearnerIsAskedToSignInFirst() {
        final CourseDetailsActivity course = open(CourseDetailsActivity.class, new Intent().putExtra("courseId", 101));
        // Waits until the pager has an adapter, the sign used here that the course has loaded.
        StubEnv.waitUntil("course", () -> ((ViewPager) course.findViewById(R.id.vp)).getAdapter() != null);
        course.findViewById(R.id.rl_share).performClick();
        StubEnv.follow(course, LoginActivity.class);
    }

    @Test
    public void eachShareEndsWithTheCancelledToast() {
        // Signed in, the share goes past the login check.
        StubEnv.signIn("13800000001", "abc12345");
        final CourseDetailsActivity course = open(CourseDetailsActivity.class, new Intent().putExtra("courseId", 101));
        StubEnv.waitUntil("course", () -> ((ViewPager) course.findViewById(R.id.vp)).getAdapter() != null);
        shareShowsCancel(course, R.id.rl_share);

        // Teacher, live and book each use their own share button id and are awaited until a piece
        // of their loaded text appears.
        final TeacherDetailActivity teacher = open(TeacherDetailActivity.class, new Intent().putExtra("id", "201"));
        StubEnv.waitUntil("teacher", () -> StubEnv.texts(teacher.getWindow().getDecorView()).contains("高级讲师"));
        shareShowsCancel(teacher, R.id.rl_right);

        final LiveDetailActivity live = open(LiveDetailActivity.class, new Intent().putExtra("liveId", "301").putExtra("infoId", "3011"));
        StubEnv.waitUntil("live", () -> StubEnv.texts(live.getWindow().getDecorView()).contains("Java 答疑直播"));
        shareShowsCancel(live, R.id.iv_right);

        final EbookDetalActivity book = open(EbookDetalActivity.class, new Intent().putExtra("bookCode", "B501"));
        StubEnv.waitUntil("book", () -> StubEnv.texts(book.getWindow().getDecorView()).contains("山居笔记"));
        shareShowsCancel(book, R.id.book_share);
    }

    /**
     * Points the extras intent at screen and runs create, start and resume through setup().
     */
    private <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
    }

    private static void shareShowsCancel(Activity screen, int button) {
        // Old toasts are cleared so a previous screen's cancelled toast cannot end the wait, and
        // pending main-thread work runs before the tap.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        screen.findViewById(button).performClick();
        StubEnv.waitUntil("cancelled share", () -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));
    }
}
