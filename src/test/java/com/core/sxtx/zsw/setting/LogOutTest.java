/*
 * Signs in, opens settings from the Me tab and checks the log-out confirmation dialog. Cancelling
 * keeps the user signed in. Confirming clears every place the session is kept: the login state in
 * MyApplication, both DAO tables, and the stored user data and token. The screen then moves to
 * login.
 */
package com.core.sxtx.zsw.setting;

import android.app.Application;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.login.LoginTest;
import com.vondear.rxtools.RxSPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logging out from the settings screen clears the stored user and shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    @Test
    public void confirmingLogOutClearsTheUserAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        StubEnv.signIn("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // The Me tab stores the fetched profile under USER_INFO_DATA; waiting until it is
        // non-empty gives the later check that it was emptied something to clear.
        StubEnv.waitUntil("profile", () -> RxSPTool.getString(app, "USER_INFO_DATA").length() > 0);
        main.findViewById(R.id.set_relate).performClick();
        SettingsActivity settings = StubEnv.follow(main, SettingsActivity.class);

        settings.findViewById(R.id.tv_login_out).performClick();
        ((PswErrorDialog) ShadowDialog.getLatestDialog()).getCancle_yv().performClick();
        assertTrue(MyApplication.isLogin());
        // Lets the cancelled dialog's posted work finish before log out is tapped again.
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.tv_login_out).performClick();
        ((PswErrorDialog) ShadowDialog.getLatestDialog()).getSure().performClick();
        // Runs any work that confirming posted to the main looper before the cleared state is
        // checked.
        ShadowLooper.idleMainLooper();

        assertFalse(MyApplication.isLogin());
        assertEquals(0, MyApplication.getDaoInstant().getUserInfoDao().count());
        assertEquals(0, MyApplication.getDaoInstant().getPersonUserBeanDao().count());
        assertEquals("", RxSPTool.getString(app, "USER_INFO_DATA"));
        assertEquals("", RxSPTool.getString(app, "token"));
        StubEnv.follow(settings, LoginActivity.class);
    }
}
