/*
 * Checks the home tab of MainActivity for a signed-in user against the stub server. It seeds extra
 * courses in the stub store, then waits for the mixed feed, the live teaser and the cart badge. It
 * drives the BaseQuickAdapter's load-more by scrolling to the end, and triggers pull to refresh by
 * calling the SwipeRefreshLayout listener read through reflection. Finally it opens a course from
 * a row. The adapter's data size tells the phases apart: 15 after page one, 20 after page two, and
 * 15 again after the refresh.
 */
package com.core.sxtx.zsw.home;

import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.course.CoursePlayTest;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab's live teaser, mixed feed with load-more and pull to refresh, cart count, and opening a course. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        // Marks the guide as seen so MainActivity opens directly.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    @Test
    public void homeShowsTeaserFeedAndCartCountLoadsMoreRefreshesAndOpensACourse() throws Exception {
        // 13 courses on the stand-in: the first page (8 courses, 4 lives, 3 books) is fewer rows
        // than courses and lives together, so scrolling to its end asks for page two.
        List<Map<String, Object>> courses = StubServer.current().store().courses;
        // Each copy keeps the fourth stored course's other fields and changes only its id and
        // name.
        for (int k = 1; k <= 8; k++) {
            Map<String, Object> copy = new LinkedHashMap<>(courses.get(3));
            copy.put("id", 900.0 + k);
            copy.put("classname", "楷书练习 " + k);
            courses.add(copy);
        }
        StubEnv.signIn("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_live);
        TextView cart = main.findViewById(R.id.rtv_cart_size);
        StubEnv.waitUntil("feed", () -> StubEnv.texts(list).contains("Java 编程入门")
                && main.findViewById(R.id.rrl_home_live).isShown() && cart.isShown());
        // The badge shows one item in this user's cart.
        assertEquals("1", cart.getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_course_time)).getText().toString().startsWith("直播时间："));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Page one holds 8 + 4 + 3 = 15 rows.
        assertEquals(15, adapter.getData().size());

        // Scrolling to the last row makes the adapter request page two; each poll idles 50 ms so
        // the reply binds, and page two brings the count from 15 to 20.
        list.scrollToPosition(adapter.getItemCount() - 1);
        StubEnv.waitUntil("page two", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return adapter.getData().size() == 20;
        });

        // Scrolls back near the top and idles once before the refresh.
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // A pull to refresh starts again at page one, whose rows replace those shown.
        SwipeRefreshLayout pull = main.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private support-library field mListener;
        // calling its onRefresh runs the app's refresh without simulating a drag, and the lookup
        // fails if that field name differs.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        StubEnv.waitUntil("refreshed", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // A size of 20 means the old rows are still shown; waiting for any other size of at
            // least 15 catches the replacing first page, and the exact 15 is asserted next.
            return adapter.getData().size() != 20 && adapter.getData().size() >= 15;
        });
        assertEquals(15, adapter.getData().size());
        // The row's layout view is the one that takes the click to open the course.
        row(list, "Java 编程入门").findViewById(R.id.layout).performClick();
        CourseDetailsActivity course = StubEnv.follow(main, CourseDetailsActivity.class);
        StubEnv.waitUntil("course", () -> StubEnv.texts(course.getWindow().getDecorView()).contains("Java 编程入门"));
    }


    /**
     * Searches only the rows currently laid out as children, so the wanted row must be on screen;
     * it fails with an AssertionError when none contains the text.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StubEnv.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
