/*
 * Covers the Q&A screens opened from the me tab's questionansow entry. openFromMeTab signs in,
 * opens the me tab and follows to the given screen class: MyQuestionActivity for a learner and
 * InteractionActivity for the teacher. Tests change the stub store's asks list to steer the app.
 * Extra copies make a second page, a copy with an unknown course makes the server fail a page, and
 * a zeroed id makes an answer fail. Results are read from list texts, the adapter's data size,
 * toasts and the ask record itself.
 */
package com.core.sxtx.zsw.interaction;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.interaction.activity.InteractionActivity;
import com.core.sxtx.zsw.interaction.activity.MyQuestionActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My Q&A: a learner's questions; a teacher answers a question on a course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyQuestionsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    /**
     * Generic over the screen class so one route serves both screens; follow fails if the started
     * activity is of another class.
     */
    private static <T extends Activity> T openFromMeTab(String phone, String password, Class<T> screen) {
        StubEnv.signIn(phone, password);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        StubEnv.waitUntil("me tab", () -> main.findViewById(R.id.user_info).isShown());
        main.findViewById(R.id.questionansow).performClick();
        return StubEnv.follow(main, screen);
    }

    @Test
    public void aLearnerSeesTheQuestionsAsked() {
        final MyQuestionActivity mine = openFromMeTab("13800000002", "abc12345", MyQuestionActivity.class);
        // Each row shows the asker's name with the question, the answer after its prefix, and the
        // points as a negative figure.
        StubEnv.waitUntil("questions", () -> StubEnv.texts(mine.findViewById(R.id.rv_my_question))
                .containsAll(Arrays.asList("小红: 接口和抽象类怎么选？", "答：看是否需要共享实现。", "-10")));
    }

    @Test
    public void aFailedNextPageCanBeAskedForAgain() {
        List<Map<String, Object>> asks = StubServer.current().store().asks;
        // Ten copies of the first ask with new ids give this learner 11 asks, one more than the
        // first page of 10.
        for (int n = 1; n <= 10; n++) {
            Map<String, Object> a = new HashMap<>(asks.get(0));
            a.put("id", 8000.0 + n);
            asks.add(a);
        }
        final MyQuestionActivity mine = openFromMeTab("13800000002", "abc12345", MyQuestionActivity.class);
        final RecyclerView list = mine.findViewById(R.id.rv_my_question);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StubEnv.waitUntil("first page", () -> adapter.getData().size() == 10);

        // A copy whose course id is unknown makes the server fail the next list request.
        Map<String, Object> gone = new HashMap<>(asks.get(0));
        gone.put("classid", 999.0); // its course is gone: the server fails the list
        asks.add(gone);
        // Scrolling to the end while the failing entry is stored makes the next-page request fail,
        // and idling lets that failure reach the footer.
        list.scrollToPosition(adapter.getItemCount() - 1);
        StubEnv.idle();
        // Removing the entry again lets a retry succeed.
        asks.remove(gone);
        list.scrollToPosition(adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // After the failure, clicking the footer at the load-more position asks for the page
        // again, which brings the 11th ask.
        list.getLayoutManager().findViewByPosition(adapter.getLoadMoreViewPosition()).performClick();
        StubEnv.waitUntil("next page", () -> adapter.getData().size() == 11);
    }

    @Test
    public void aTeacherAnswersAQuestionAndAnEmptyAnswerIsRefused() {
        final InteractionActivity qa = openFromMeTab("13900000001", "teach1234", InteractionActivity.class);
        ((ViewPager) qa.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second fragment the manager holds is the pager's page 1, listing questions this
        // teacher can answer.
        final View answers = qa.getSupportFragmentManager().getFragments().get(1).getView();
        StubEnv.waitUntil("questions to answer", () -> StubEnv.texts(answers).toString().contains("集合框架要先学哪部分？"));
        assertTrue(StubEnv.texts(answers).contains("答：看是否需要共享实现。"));
        InputView input = answers.findViewById(R.id.ipw_input);
        // The input stays hidden until a row's answer button is tapped.
        assertFalse(input.isShown());
        answers.findViewById(R.id.rv).findViewById(R.id.ll_answer).performClick();
        assertTrue(input.isShown());
        ViewGroup bar = (ViewGroup) input.getChildAt(1);
        // The last button of the input's bar sends; empty text is refused at once with no wait.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());

        // The second stored ask is the question being answered; setting its id to 0 makes the
        // answer request fail on the server.
        Map<String, Object> ask = StubServer.current().store().asks.get(1);
        ask.put("id", 0.0); // the question is gone from the server meanwhile
        input.getEditText().setText("先学 List 和 Map。");
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        StubEnv.waitUntil("refused", () -> "回答失败, 请稍候重试".equals(ShadowToast.getTextOfLatestToast()));

        // Restores the id so the same answer now finds its question.
        ask.put("id", 7102.0);
        input.getEditText().setText("先学 List 和 Map。");
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        StubEnv.waitUntil("answered", () -> StubEnv.texts(answers).contains("答：先学 List 和 Map。"));
        assertEquals("先学 List 和 Map。", ask.get("replycontent"));
        // The teacher's points go from 1000 to 1005 for the answer, and the store holds them as a
        // Double.
        assertEquals(1005.0, StubServer.current().store().userByPhone("13900000001").get("integral"));
    }
}
