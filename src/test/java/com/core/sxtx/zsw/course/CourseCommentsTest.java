/*
 * Tests the comments tab of the course page under Robolectric on a fixed 360×640 dp xhdpi screen,
 * signed in against the local test server. The first test lists the one comment on course 101,
 * refuses an empty send, and then opens that comment's thread. It posts a reply with the same send
 * button and checks the reply in the thread, in the reply count and in the server store. The
 * second test posts two first comments on course 104, which has none, and checks that the adapter
 * ends up holding exactly two rows, so no row is listed twice. `sendButton` finds the send button
 * inside the input bar.
 */
package com.core.sxtx.zsw.course;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.InputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The course comments tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseCommentsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only starts the server; the first test reaches it later through `StubServer.current()`.
        StubEnv.server(app);
    }

    @Test
    public void listOpenThreadReplyAndRefuseAnEmptyReply() {
        StubEnv.signIn("13800000001", "abc12345");
        Intent intent = new Intent(app, CourseDetailsActivity.class).putExtra("courseId", 101);
        final CourseDetailsActivity course = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        // Waits for the comment count view to be inflated before the pager is switched.
        StubEnv.waitUntil("course", () -> course.findViewById(R.id.tv_comment_num) != null);
        ((ViewPager) course.findViewById(R.id.vp)).setCurrentItem(1);
        StubEnv.waitUntil("comments", () -> StubEnv.texts(course.findViewById(R.id.rv_comment)).contains("适合零基础。"));
        assertTrue(StubEnv.texts(course.findViewById(R.id.tv_comment_num)).contains("全部评论(1)"));
        // The same button is used both for a new comment and, once a thread is open, for a reply.
        View send = sendButton(course);
        send.performClick();
        // An empty field is refused locally, so the toast is already there.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a user's pause: taps closer than 500 ms are dropped
        ((RecyclerView) course.findViewById(R.id.rv_comment)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StubEnv.waitUntil("thread", () -> course.findViewById(R.id.ll_pl_detail).isShown()
                && !course.findViewById(R.id.rl_layout_pl).isShown());
        ((InputView) course.findViewById(R.id.input_view)).getEditText().setText("谢谢推荐");
        send.performClick();
        StubEnv.waitUntil("reply", () -> StubEnv.texts(course.findViewById(R.id.rv_pl_detail)).contains("谢谢推荐"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The thread's main comment now shows a count of one reply.
        assertTrue(StubEnv.texts(course.findViewById(R.id.ll_pl_item_main)).contains("1回复"));
        // The store held three comments before this one, so the reply is at index 3.
        Map<String, Object> stored = StubServer.current().store().comments.get(3);
        assertEquals("谢谢推荐", stored.get("content"));
        // `mainid` ties the reply to the thread's main comment; store numbers are Doubles, so the
        // check uses 7003.0.
        assertEquals(7003.0, stored.get("mainid"));
    }

    @Test
    public void firstCommentsOnACourseWithoutAnyAreListedOnce() {
        StubEnv.signIn("13800000001", "abc12345");
        Intent intent = new Intent(app, CourseDetailsActivity.class).putExtra("courseId", 104);
        final CourseDetailsActivity course = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        StubEnv.waitUntil("course", () -> course.findViewById(R.id.tv_comment_num) != null);
        ((ViewPager) course.findViewById(R.id.vp)).setCurrentItem(1);
        // Course 104 starts with no comments, which the counter shows as 0.
        StubEnv.waitUntil("comments", () -> StubEnv.texts(course.findViewById(R.id.tv_comment_num)).contains("全部评论(0)"));
        RecyclerView list = course.findViewById(R.id.rv_comment);
        for (String comment : new String[] {"第一条评论", "第二条评论"}) {
            // Spaces the sends more than 500 ms apart, so the tap guard does not drop the second
            // send.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ((InputView) course.findViewById(R.id.input_view)).getEditText().setText(comment);
            sendButton(course).performClick();
            StubEnv.waitUntil(comment, () -> StubEnv.texts(list).contains(comment));
            long settled = System.currentTimeMillis() + 1000; // time for any load-more the new row brings up
            StubEnv.waitUntil("settled", () -> System.currentTimeMillis() > settled);
        }
        // Counts the adapter's data rather than the visible rows, so a duplicate row from a
        // load-more would show up as 3.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertTrue(StubEnv.texts(course.findViewById(R.id.tv_comment_num)).contains("全部评论(2)"));
    }

    /**
     * The send button is the last child of the input view's second child.
     */
    private static View sendButton(CourseDetailsActivity course) {
        ViewGroup bar = (ViewGroup) ((InputView) course.findViewById(R.id.input_view)).getChildAt(1);
        return bar.getChildAt(bar.getChildCount() - 1);
    }
}
