/*
 * Tests UserHomeActivity and its follow and fan lists. openHome signs in, builds MainActivity,
 * opens the third BottomBar tab and waits for the user info block. It then clicks the personal
 * home row and waits until the nickname is filled. A learner checks the counts, sees no fans row
 * and un-follows the one teacher they follow, which must leave the follows list empty in the
 * server store; a teacher opens the fans list.
 */
package com.core.sxtx.zsw.userhome;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.userhome.activity.MyAttentionActivity;
import com.core.sxtx.zsw.userhome.activity.MyFansActivity;
import com.core.sxtx.zsw.userhome.activity.UserHomeActivity;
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
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal home page, the people I follow and my fans. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonalHomeTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    private UserHomeActivity openHome(String phone, String password) {
        StubEnv.signIn(phone, password);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // The personal_main click only happens after the Me tab's user info is on screen.
        StubEnv.waitUntil("me tab", () -> main.findViewById(R.id.user_info).isShown());
        main.findViewById(R.id.personal_main).performClick();
        final UserHomeActivity home = StubEnv.follow(main, UserHomeActivity.class);
        // A non-empty nickname marks the home page's data as loaded.
        StubEnv.waitUntil("home page", () -> ((TextView) home.findViewById(R.id.tv_nick_name)).length() > 0);
        return home;
    }

    @Test
    public void aLearnerSeesTheCountsAndStopsFollowingATeacher() {
        UserHomeActivity home = openHome("13800000001", "abc12345");
        assertTrue(StubEnv.texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("小明", "关注：1", "欢迎来到学习平台，祝你学习愉快！")));
        // A learner sees no fans row, while aTeacherSeesTheFansList reaches the same row as a
        // teacher.
        assertFalse(home.findViewById(R.id.ll_my_fans).isShown());

        home.findViewById(R.id.ll_my_attention).performClick();
        final MyAttentionActivity following = StubEnv.follow(home, MyAttentionActivity.class);
        final RecyclerView list = following.findViewById(R.id.recycler_view);
        StubEnv.waitUntil("followed teachers", () -> StubEnv.texts(list).contains("李老师"));
        // rl_action is tapped first and the looper is advanced one second before
        // rtv_cancel_attention in the same row is tapped, so delayed work from the first tap has
        // run.
        list.getChildAt(0).findViewById(R.id.rl_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.getChildAt(0).findViewById(R.id.rtv_cancel_attention).performClick();
        StubEnv.waitUntil("un-followed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()) && !StubEnv.texts(list).contains("李老师"));
        // "[]" means the list is empty, not merely missing this one teacher.
        assertEquals("[]", StubServer.current().store().userByPhone("13800000001").get("follows").toString());
    }

    @Test
    public void aTeacherSeesTheFansList() {
        UserHomeActivity home = openHome("13900000001", "teach1234");
        assertTrue(StubEnv.texts(home.getWindow().getDecorView()).contains("粉丝：1"));
        home.findViewById(R.id.ll_my_fans).performClick();
        final MyFansActivity fans = StubEnv.follow(home, MyFansActivity.class);
        StubEnv.waitUntil("fans", () -> StubEnv.texts(fans.findViewById(R.id.recycler_view)).contains("小红"));
    }
}
