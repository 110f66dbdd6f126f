/*
 * Drives the course details screen under Robolectric against the stub server. Each test signs in
 * through StubEnv and opens CourseDetailsActivity for a course id. It waits for the ViewPager,
 * switches to its Q&A page, and takes the view of the CourseDYFragment to read and post questions.
 * A question is sent through the last button of the InputView's bar, and then through a points
 * dialog whose confirm sends the request. Results are read from the tab's texts, the latest toast,
 * the signed-in person's points and the stub store's user record.
 */
package com.core.sxtx.zsw.course;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.course.fragment.CourseDYFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The course Q&A tab: list, ask a question that costs points, too few points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseQuestionsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sets up the stub server for this application before each test; the tests then seed and
        // read it through StubServer.current().
        StubEnv.server(app);
    }

    @Test
    public void askingChargesPointsAndTooFewPointsShowTheServersRefusal() {
        final View tab = questionsTab(openQuestions("13800000001", 101).get());
        // The number in parentheses is the course's question count, so waiting for (0) makes sure
        // the first list load has finished before asking.
        StubEnv.waitUntil("questions", () -> StubEnv.texts(tab).contains("答疑解惑(0)"));

        // Offering 300 points is more than this account holds, so the test expects the server's
        // refusal as the latest toast.
        ask(tab, "泛型怎么理解？", "300");
        StubEnv.waitUntil("refusal", () -> "提问失败, 积分不足".equals(ShadowToast.getTextOfLatestToast()));

        ask(tab, "泛型怎么理解？", "20");
        StubEnv.waitUntil("asked", () -> StubEnv.texts(tab).contains("答疑解惑(1)"));
        assertTrue(StubEnv.texts(tab.findViewById(R.id.rv_comment)).contains("泛型怎么理解？"));
        // Worked numbers: the account starts at 200 points (the me tab test reads 200) and the
        // accepted question offered 20, so 200 - 20 = 180 in both the app's person and the store;
        // the refused 300 offer charged nothing.
        assertEquals(180, MyApplication.getPersonInfo().getIntegral());
        // The store record holds the value as a Double, so the comparison uses 180.0; an Integer
        // 180 would not equal it.
        assertEquals(180.0, StubServer.current().store().userByPhone("13800000001").get("integral"));
    }

    @Test
    public void aLearnerWhoHasNotBoughtTheCourseReadsTheQuestionsAgainOnReturnButCannotAsk() {
        ActivityController<CourseDetailsActivity> screen = openQuestions("13800000002", 102);
        final View tab = questionsTab(screen.get());
        StubEnv.waitUntil("questions", () -> StubEnv.texts(tab).contains("接口和抽象类怎么选？"));
        // This account has not bought course 102, so the input bar for asking stays hidden.
        assertFalse(tab.findViewById(R.id.input_view).isShown());

        // Takes the activity through pause, stop, restart, start and resume, as leaving and coming
        // back would; the tab is expected to load its list again.
        screen.pause().stop().restart().start().resume();
        final RecyclerView list = tab.findViewById(R.id.rv_comment);
        // Needs at least two rows and both questions plus the answered label after the return, so
        // an empty or partial list fails the wait.
        StubEnv.waitUntil("questions again", () -> list.getAdapter().getItemCount() >= 2
                && StubEnv.texts(list).containsAll(Arrays.asList("集合框架要先学哪部分？", "接口和抽象类怎么选？", "已回答")));
    }

    @Test
    public void afterAskingTheNextPageOfQuestionsStillLoads() {
        List<Map<String, Object>> asks = StubServer.current().store().asks;
        // Course 101 starts with no questions, so after this loop it holds exactly these 12
        // copies, each with its own id and content, which the header then counts as (12).
        for (int n = 1; n <= 12; n++) {
            Map<String, Object> a = new HashMap<>(asks.get(0));
            a.put("id", 8000.0 + n);
            a.put("classid", 101.0);
            a.put("content", "问题" + n);
            asks.add(a);
        }
        final View tab = questionsTab(openQuestions("13800000001", 101).get());
        // Waits for both the count and the highest-numbered question, which shows on the first
        // page.
        StubEnv.waitUntil("first page", () -> StubEnv.texts(tab).containsAll(Arrays.asList("答疑解惑(12)", "问题12")));

        // Asking adds a 13th question, so the list changes before the next page is requested.
        ask(tab, "泛型怎么理解？", "20");
        StubEnv.waitUntil("asked", () -> StubEnv.texts(tab).contains("答疑解惑(13)"));
        final RecyclerView list = tab.findViewById(R.id.rv_comment);
        StubEnv.waitUntil("the next page", () -> {
            // Each poll scrolls to the last row and idles the looper for 50 ms so a load-more
            // request can fire and its rows bind; the wait expects the lowest-numbered question to
            // appear only through this scrolling.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return StubEnv.texts(list).contains("问题1");
        });
    }

    /** Signs in and opens the course on its Q&A tab. */
    private ActivityController<CourseDetailsActivity> openQuestions(String phone, int courseId) {
        // Signing in before the activity is built means its setup already sees a signed-in user.
        StubEnv.signIn(phone, "abc12345");
        Intent intent = new Intent(app, CourseDetailsActivity.class).putExtra("courseId", courseId);
        ActivityController<CourseDetailsActivity> screen = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        final CourseDetailsActivity course = screen.get();
        // The pager and its adapter only exist once the course has loaded, so switching to page 2
        // has to wait for both.
        StubEnv.waitUntil("course", () -> course.findViewById(R.id.vp) != null && ((ViewPager) course.findViewById(R.id.vp)).getAdapter() != null);
        ((ViewPager) course.findViewById(R.id.vp)).setCurrentItem(2);
        return screen;
    }

    private static void ask(View tab, String question, String points) {
        InputView input = tab.findViewById(R.id.input_view);
        input.getEditText().setText(question);
        // The InputView's second child is its button bar and the bar's last child sends; this
        // depends on the widget's child order.
        ViewGroup bar = (ViewGroup) input.getChildAt(1);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Sending opens the points dialog, and the amount typed there is what the question offers.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_integral)).setText(points);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private static View questionsTab(CourseDetailsActivity course) {
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first CourseDYFragment found, since the manager holds the
            // pager's other fragments too.
            if (f instanceof CourseDYFragment) return f.getView();
        }
        throw new AssertionError("no Q&A tab");
    }
}
