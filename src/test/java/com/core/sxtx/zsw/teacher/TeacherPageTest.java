/*
 * Exercises TeacherDetailActivity, opened with a teacher id extra, against StubServer. The
 * signed-in test walks one path in order: it waits for the profile, then follows twice, and the
 * second click only toasts. It then tips points through PayTeacherDialog with two malformed
 * amounts, one amount the server refuses and one it accepts, and finally opens the private chat
 * and a course. A second test loads the page signed out and expects the follow click to lead to
 * LoginActivity.
 */
package com.core.sxtx.zsw.teacher;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.activity.ConversationActivity;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher page: profile, courses, follow, tip with points, private message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeacherPageTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    @Test
    public void profileCoursesFollowTipAndMessage() {
        StubEnv.signIn("13800000001", "abc12345");
        final TeacherDetailActivity page = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent(app, TeacherDetailActivity.class).putExtra("id", "201")).setup().get();
        final TextView follow = page.findViewById(R.id.care_state);
        // Both conditions must hold in the same poll: the course list is loaded and the follow
        // label shows the unfollowed state, so the click below acts on fresh data.
        StubEnv.waitUntil("profile", () -> StubEnv.texts(page.getWindow().getDecorView()).contains("Java 面向对象进阶")
                && "关注".equals(follow.getText().toString()));
        assertTrue(StubEnv.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王老师", "高级讲师", "Java 编程入门")));

        follow.performClick();
        StubEnv.waitUntil("followed", () -> "已关注".equals(follow.getText().toString()));
        follow.performClick();
        // Asserted right after the click with no wait, so this toast has to be shown synchronously
        // by the click itself.
        assertEquals("你已经关注过了哦", ShadowToast.getTextOfLatestToast());

        // 1.5 and 99999999999 are refused with no wait, so these checks happen before any request.
        // The first is not a whole number, and the second exceeds Integer.MAX_VALUE (2147483647).
        tip(page, "1.5");
        assertEquals("积分格式不正确", ShadowToast.getTextOfLatestToast());
        tip(page, "99999999999");
        assertEquals("积分格式不正确", ShadowToast.getTextOfLatestToast());
        tip(page, "500");
        // 500 passes the format check and is refused later, hence the wait; 50 then succeeds.
        StubEnv.waitUntil("too few points", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        tip(page, "50");
        StubEnv.waitUntil("tipped", () -> "积分打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The result is checked in two places: the client-side PersonInfo must have been
        // refreshed, and the server store holds the teacher's number as a Double, hence 1050.0.
        assertEquals(150, MyApplication.getPersonInfo().getIntegral());
        assertEquals(1050.0, StubServer.current().store().userByPhone("13900000001").get("integral"));

        // Idled so the message_teacher click is accepted after the tip clicks.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.message_teacher).performClick();
        // The chat is started through the application, so it is read from the application's
        // shadow, while the course start below is read from the activity's shadow.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // targetId in the intent's data URI must equal the teacher id passed as the extra.
        assertEquals("201", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(StubEnv.texts(conversation.getWindow().getDecorView()).contains("王老师"));

        ((RecyclerView) page.findViewById(R.id.recycler_wallet_info)).getChildAt(0).performClick();
        Intent course = shadowOf(page).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
    }

    @Test
    public void aSignedOutVisitorSeesTheProfileAndIsAskedToSignInToFollow() {
        final TeacherDetailActivity page = Robolectric.buildActivity(TeacherDetailActivity.class,
                new Intent(app, TeacherDetailActivity.class).putExtra("id", "202")).setup().get();
        StubEnv.waitUntil("profile", () -> StubEnv.texts(page.getWindow().getDecorView()).contains("数据分析实战"));
        // Loading alone must start nothing; the move to sign-in may only come from the follow
        // click.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        page.findViewById(R.id.care_state).performClick();
        StubEnv.follow(page, LoginActivity.class);
    }

    /**
     * Opens the tip dialog, types the points and presses confirm; callers read the outcome from
     * the latest toast. The dialog taken is the one most recently shown, so each call works on the
     * dialog its own click opened.
     */
    private static void tip(TeacherDetailActivity page, String points) {
        ShadowLooper.idleMainLooper(); // bound clicks are taken again once the looper has run
        page.findViewById(R.id.pay_teacher).performClick();
        PayTeacherDialog dialog = (PayTeacherDialog) ShadowDialog.getLatestDialog();
        dialog.getEditText().setText(points);
        dialog.getSure().performClick();
    }
}
