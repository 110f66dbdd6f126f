/*
 * Exercises SearchA, opened from the main screen's search icon, against the stub server. Hot words
 * load into the panel, an empty search is refused, and keyword searches run with the book filter
 * and with all kinds. Searched words are saved in the static UserConfig history, which setUp
 * clears. A second SearchA then shows that history in order, removes one entry and reruns a search
 * from the remaining one. Result checks read every text under the android.R.id.custom panel
 * through StubEnv.texts.
 */
package com.core.sxtx.zsw.search;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelHotWord;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Hot words, keyword results from the stand-in, history kept and removed. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        UserConfig.getInstance().modelWord = null; // a static: the history of an earlier test
    }

    @Test
    public void hotWordsKeywordResultsAndHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        SearchA search = StubEnv.follow(main, SearchA.class);
        // The same panel shows the hot words and later the results, so one reference serves every
        // wait below.
        View panel = search.findViewById(android.R.id.custom);
        StubEnv.waitUntil("hot words", () -> StubEnv.texts(panel).containsAll(Arrays.asList("Java", "数据分析", "书法")));

        EditText input = search.findViewById(R.id.et_input_search);
        // Nothing has been typed yet, so the search is refused with a toast that appears at once.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Opening the type menu and picking book narrows the search: 数据的故事 must appear and 数据分析实战
        // must not.
        click(search, R.id.tv_search_type);
        click(search, R.id.tv_book);
        input.setText("数据");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubEnv.waitUntil("books", () -> StubEnv.texts(panel).contains("数据的故事"));
        assertFalse(StubEnv.texts(panel).contains("数据分析实战"));

        click(search, R.id.tv_search_type);
        click(search, R.id.tv_all);
        input.setText("Java");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubEnv.waitUntil("all kinds", () -> StubEnv.texts(panel).containsAll(
                Arrays.asList("Java 编程入门", "Java 面向对象进阶", "Java 答疑直播")));
        // With all kinds selected, Java brings back three titles of different kinds, and 楷书基础
        // stays out.
        assertFalse(StubEnv.texts(panel).contains("楷书基础"));
        // Each searched word is appended to the saved history in the order it was searched.
        assertEquals(Arrays.asList("数据", "Java"), UserConfig.getInstance().modelWord.keyWords);

        // A fresh screen loads the saved history into recycler_history.
        SearchA again = Robolectric.buildActivity(SearchA.class).setup().get();
        RecyclerView history = again.findViewById(R.id.recycler_history);
        StubEnv.waitUntil("history", () -> names(history).equals(Arrays.asList("数据", "Java")));
        // Child 0 is 数据, the first entry; its close icon removes it from both the list and the
        // saved history.
        history.getChildAt(0).findViewById(R.id.iv_search_close).performClick();
        StubEnv.waitUntil("removed", () -> names(history).equals(Arrays.asList("Java")));
        List<String> kept = UserConfig.getInstance().modelWord.keyWords;
        assertEquals(Arrays.asList("Java"), kept);

        // Tapping the remaining entry, Java, runs that search again.
        history.getChildAt(0).performClick();
        View results = again.findViewById(android.R.id.custom);
        StubEnv.waitUntil("history search", () -> StubEnv.texts(results).containsAll(Arrays.asList("Java 编程入门", "Java 答疑直播")));
    }

    /**
     * Reads the adapter's data rather than the rows on screen, giving the entries' names in
     * adapter order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((ModelHotWord.ListBean) item).getItemName());
        }
        return out;
    }

    /** A tap, then the main looper idles (ButterKnife takes the next tap only after that). */
    private static void click(SearchA a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
