/*
 * Drives the study tab of MainActivity through Robolectric against StubServer, signed in as one
 * learner. Each test signs in, builds MainActivity, clicks the second BottomBar child to show the
 * fragment tagged studyFragment, then switches its radio buttons and waits for counts and rows to
 * appear among the views' texts. Un-collecting is checked both on screen and in the server's user
 * record, and a resume after a server-side purchase must refresh an e-book list that was empty.
 * child finds a nested fragment of a given class among studyFragment's child fragments.
 */
package com.core.sxtx.zsw.study;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.study.fragment.CollectionFragment;
import com.core.sxtx.zsw.study.fragment.EbookCollectionFragment;
import com.core.sxtx.zsw.study.fragment.EbookFragment;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import stub.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The study tab: my videos, lives and e-books with counts; un-collecting removes the course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTabTest {
    /**
     * JUnit applies this rule around each test; rule fields must be public and non-static for
     * JUnit to pick them up.
     */
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        // Put into shared preferences before any MainActivity is built, so the flag is already set
        // when the activity starts.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    @Test
    public void countsPerListAndUncollectingRemovesTheCourse() {
        StubEnv.signIn("13800000001", "abc12345");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // The tag must match the one the study fragment was added with, or findFragmentByTag
        // returns null and getView throws.
        final View tab = main.getSupportFragmentManager().findFragmentByTag("studyFragment").getView();
        // Counts arrive asynchronously, so the tab's texts are polled rather than asserted at
        // once, and both counts must be present in the same poll.
        StubEnv.waitUntil("video counts", () -> StubEnv.texts(tab).containsAll(java.util.Arrays.asList("已购买(1)", "已收藏(1)")));
        final View collected = child(main, CollectionFragment.class).getView();
        assertTrue(StubEnv.texts(collected).contains("数据分析实战"));
        collected.findViewById(R.id.delete_line).performClick();
        StubEnv.waitUntil("un-collected", () -> StubEnv.texts(tab).contains("已收藏(0)") && !StubEnv.texts(collected).contains("数据分析实战"));
        // Checks the server side too. It is a substring test on the string form of collects, so
        // any entry whose text contains 103 fails it.
        assertFalse(StubServer.current().store().userByPhone("13800000001").get("collects").toString().contains("103"));

        tab.findViewById(R.id.zhibo_radio).performClick();
        StubEnv.waitUntil("live counts", () -> StubEnv.texts(tab).contains("观看记录(1)"));
        tab.findViewById(R.id.ebook_radio).performClick();
        StubEnv.waitUntil("e-book counts", () -> StubEnv.texts(tab).contains("收藏(1)"));
        final View books = child(main, EbookCollectionFragment.class).getView();
        // Runs pending main-looper work before the delete click, so the click is not swallowed by
        // work posted from the earlier radio clicks.
        ShadowLooper.idleMainLooper();
        books.findViewById(R.id.ll_delete).performClick();
        StubEnv.waitUntil("book un-collected", () -> StubEnv.texts(tab).contains("收藏(0)") && !StubEnv.texts(books).contains("数据的故事"));
    }

    @Test
    public void aBookBoughtWhileTheListWasEmptyShowsOnReturn() {
        StubEnv.signIn("13800000001", "abc12345");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = screen.get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        main.getSupportFragmentManager().findFragmentByTag("studyFragment").getView().findViewById(R.id.ebook_radio).performClick();
        ShadowLooper.idleMainLooper();
        final View bought = child(main, EbookFragment.class).getView();
        StubEnv.waitUntil("none bought", () -> StubEnv.texts(bought).contains("亲,暂无相关记录哦"));

        // Changes the purchase list directly in the server store while the screen stays open; the
        // number is stored as a Double, like other numbers the tests put in the store.
        StubServer.current().store().userByPhone("13800000001").put("booksBought", new ArrayList<>(Arrays.asList(501.0)));
        // Pausing and resuming the same activity is the only trigger, so the wait below passes
        // only if the e-book list reloads on resume.
        screen.pause().resume();
        StubEnv.waitUntil("bought", () -> StubEnv.texts(bought).contains("山居笔记"));
    }

    /**
     * Returns the first child fragment of studyFragment that is an instance of type, so subclasses
     * match too. When none is attached, the test fails with an AssertionError naming the class.
     */
    private static Fragment child(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("studyFragment").getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
