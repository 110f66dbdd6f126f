/*
 * Starts the app from its launcher intent and from the main screen against the stub server.
 * launch() checks that the launcher points at SplashActivity, builds it, and idles the main looper
 * two seconds so its hand-off runs; StubEnv.follow then checks which activity was started. The
 * No_FIRST_IN preference decides between the guide and the main screen. The bottom bar switches
 * between fragments tagged homeFragment and threeFragment, and the me tab and sign-in state follow
 * the stored user record and its token.
 */
package com.core.sxtx.zsw.home;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.home.activity.GuideActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the tabs, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher activity is not the splash screen.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Two seconds of main-looper time lets the splash move on to its next screen before follow
        // checks it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsStraightToMain() {
        GuideActivity guide = StubEnv.follow(launch(), GuideActivity.class);
        // On a fresh run No_FIRST_IN is unset, so the splash opens the guide; tapping skip then
        // sets the flag to true.
        assertFalse(RxSPTool.getBoolean(app, "No_FIRST_IN"));
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(RxSPTool.getBoolean(app, "No_FIRST_IN"));
        StubEnv.follow(guide, MainActivity.class);

        // A second launch with the flag set goes straight to MainActivity.
        StubEnv.follow(launch(), MainActivity.class);
    }

    @Test
    public void eachTabShowsItsFragmentAndTheStudyTabAsksALoggedOutUserToSignIn() {
        // Setting the flag skips the guide; with no sign-in the user is logged out for this test.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        final MainActivity main = StubEnv.follow(launch(), MainActivity.class);
        StubEnv.waitUntil("home feed", () -> StubEnv.texts(main.findViewById(R.id.mycontent)).contains("Java 编程入门"));
        BottomBar bar = (BottomBar) main.findViewById(R.id.bottomBar);

        // Child 2 of the bottom bar is the me tab; idling lets the fragment switch finish before
        // visibility is checked.
        bar.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        View me = main.getSupportFragmentManager().findFragmentByTag("threeFragment").getView();
        assertTrue(me.isShown());
        // Logged out, the me tab shows its sign-in button while the home fragment is hidden.
        assertTrue(main.findViewById(R.id.go_login).isShown());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView().isShown());

        // Child 1, the study tab, opens LoginActivity for a logged-out user, and the me tab stays
        // the visible fragment.
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        StubEnv.follow(main, LoginActivity.class);
        assertTrue(me.isShown());

        // Child 0 brings the home fragment back into view.
        bar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView().isShown());
    }

    @Test
    public void aSignedInUsersMeTabShowsTheServersProfile() {
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        StubEnv.signIn("13800000001", "abc12345");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        StubEnv.waitUntil("profile", () -> main.findViewById(R.id.user_info).isShown()
                && ((TextView) main.findViewById(R.id.tv_name)).getText().length() > 0);
        // The profile's points show the 200 stored for this account.
        assertEquals("200", ((TextView) main.findViewById(R.id.jf_num)).getText().toString());
    }

    @Test
    public void aTokenTheServerDoesNotKnowSignsOutAndOpensLogin() {
        // A user row whose token the server does not know makes isLogin true until MainActivity's
        // request is rejected.
        UserInfo stale = new UserInfo();
        stale.token = "expired";
        MyApplication.getDaoInstant().getUserInfoDao().insert(stale);
        assertTrue(MyApplication.isLogin());
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        StubEnv.waitUntil("sign-out", () -> !MyApplication.isLogin());
        Intent login = shadowOf(app).getNextStartedActivity();
        // Other activities may have been started first, so the started-intent queue is drained
        // until the login intent comes up; if none does, login is null and the assertion below
        // fails with a NullPointerException.
        while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
