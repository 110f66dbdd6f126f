/*
 * Exercises both sign-in modes of the login screen reached from the Me tab, with the stub server
 * checking the credentials. setUp starts the server, builds the main screen, selects the third
 * bottom-bar tab and follows its login button. Each test therefore starts on a fresh LoginActivity
 * held in login. Taps go through tap, which first advances the looper clock past the screen's
 * click guard. Results are observed as toasts and as the signed-in state MyApplication keeps.
 */
package com.core.sxtx.zsw.login;

import android.app.Application;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Signing in from the Me tab with a password or an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    private LoginActivity login;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // Lets the tab switch settle so the Me page's views exist before go_login is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.go_login).performClick();
        login = StubEnv.follow(main, LoginActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Taps a view after the half second the screen's fast-click guard asks for. */
    private void tap(int id) {
        // Advancing 600 ms, more than the 500 ms guard, keeps a tap that follows another from
        // being dropped.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        login.findViewById(id).performClick();
    }

    private void waitToast(final String text) {
        StubEnv.waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordSignInChecksThePhoneShowsTheServersRefusalAndSignsIn() {
        // The trailing letter makes the number malformed, and the next line asserts the format
        // toast at once instead of waiting for it.
        type(R.id.et_phone, "1380000000a");
        type(R.id.et_pwd, "abc12345");
        tap(R.id.tv_login);
        assertEquals("手机号格式有误, 请重新输入", ShadowToast.getTextOfLatestToast());

        type(R.id.et_phone, "13800000001");
        // This is the right phone with a wrong password; the server refuses it, and the app must
        // stay signed out.
        type(R.id.et_pwd, "abc99999");
        tap(R.id.tv_login);
        waitToast("密码错误");
        assertFalse(MyApplication.isLogin());

        type(R.id.et_pwd, "abc12345");
        tap(R.id.tv_login);
        waitToast("登录成功");
        StubEnv.follow(login, MainActivity.class);
        assertEquals("13800000001", MyApplication.getUserInfo().getPhone());
        // The profile arrives separately after sign-in, so it is awaited before its integral of
        // 200 is read.
        StubEnv.waitUntil("profile row", () -> MyApplication.getPersonInfo() != null);
        assertEquals(200, MyApplication.getPersonInfo().getIntegral());
    }

    @Test
    public void codeSignInUsesTheCodeTheServerSent() {
        // Switches the screen to SMS-code sign-in before the phone is typed and a code is
        // requested.
        tap(R.id.tv_login_type);
        type(R.id.et_phone, "13800000002");
        tap(R.id.tv_get_code);
        waitToast("验证码已发送到手机, 请注意查收");
        // Reads the code the server recorded for this phone under kind "1", the sign-in code type.
        String code = StubServer.current().store().lastAuthCode("13800000002", "1");

        // Same trick as the reset test: 111111 if the real code is 000000, otherwise 000000, so
        // the code is always wrong.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(R.id.tv_login);
        waitToast("验证码输入错误, 请重新获取");

        type(R.id.et_code, code);
        tap(R.id.tv_login);
        waitToast("登录成功");
        assertEquals("13800000002", MyApplication.getUserInfo().getPhone());
    }
}
