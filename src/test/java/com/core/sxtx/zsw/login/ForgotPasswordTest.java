/*
 * Drives the forgot-password flow end to end against the stub server. The test follows the login
 * screen's link into the reset screen and requests an SMS code, then submits three times: with
 * mismatched passwords, with a wrong code, and with the right code. The code is read back from the
 * server's store rather than guessed. The last step checks that the app returned to login and that
 * the server stored the new password.
 */
package com.core.sxtx.zsw.login;

import android.widget.EditText;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.setting.activity.ResetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** Resetting a forgotten login password by SMS, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    private ResetPasswordActivity reset;

    private void type(int id, String text) {
        ((EditText) reset.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper first so work posted by the previous step finishes before the tap,
     * then blocks until the latest toast equals the expected text, which also serves as the wait's
     * label.
     */
    private void click(int id, String toast) {
        ShadowLooper.idleMainLooper();
        reset.findViewById(id).performClick();
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetsThePasswordWithTheSmsCodeAndOpensLogin() {
        // Starts the stub server for this application before any screen is built.
        StubEnv.server(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        reset = StubEnv.follow(login, ResetPasswordActivity.class);

        type(R.id.et_phone, "13800000001");
        click(R.id.tv_get_code, "验证码已发送, 请注意查收");
        // Kind "3" is the code type this screen requests; the login test reads kind "1" and the
        // register test kind "2".
        String code = StubServer.current().store().lastAuthCode("13800000001", "3");
        type(R.id.et_password, "new12345");
        type(R.id.et_again_password, "new54321");
        type(R.id.et_auth_code, code);
        // The passwords new12345 and new54321 differ, so this submit is expected to end in the
        // mismatch toast.
        click(R.id.bt_reset_pwd, "两次密码输入不一致,请重新输入");

        type(R.id.et_again_password, "new12345");
        // Picks a code that always differs from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.bt_reset_pwd, "验证码错误");

        type(R.id.et_auth_code, code);
        click(R.id.bt_reset_pwd, "密码重置成功, 请重新登录");
        // Success hands control back to the login screen, and the server's user row then holds the
        // new password.
        StubEnv.follow(reset, LoginActivity.class);
        assertEquals("new12345", StubServer.current().store().userByPhone("13800000001").get("password"));
    }
}
