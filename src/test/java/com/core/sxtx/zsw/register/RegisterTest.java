/*
 * Registers a new phone number through RegisterActivity, reached from the login screen, and then
 * sets a pay password on the screen registration leads to. The first submits run into the
 * agreement check and then the password format check, each seen as a toast. The valid password
 * signs the user in and opens ChangePayPswActivity. There the skip link must lead to the main
 * screen. The six-digit field is then filled twice, after which the app's profile and the server
 * store both carry the new pay password.
 */
package com.core.sxtx.zsw.register;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.login.LoginTest;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;

import org.junit.Before;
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
import static org.robolectric.Shadows.shadowOf;

/** Registering from the login screen, then setting the pay password (or skipping it). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    private RegisterActivity reg;

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        reg = StubEnv.follow(login, RegisterActivity.class);
    }

    private void type(int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    /**
     * Idles the looper before tapping, then waits until the latest toast equals the expected text.
     */
    private void click(int id, String toast) {
        ShadowLooper.idleMainLooper();
        reg.findViewById(id).performClick();
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersWithTheSmsCodeAndSetsThePayPassword() {
        type(R.id.et_phone, "13700000001");
        click(R.id.tv_get_code, "验证码已发送到手机, 请注意查收");
        // Kind "2" is the code type this screen requests, read straight from the server's store.
        type(R.id.et_auth_code, StubServer.current().store().lastAuthCode("13700000001", "2"));
        type(R.id.et_password, "abcdefgh");
        // With the agreement box unchecked, this submit stops at the agreement toast.
        click(R.id.bt_register_next, "先同意使用协议哦！");
        ((CheckBox) reg.findViewById(R.id.check_box_use_protocol)).setChecked(true);
        // abcdefgh has no digit, so the 8-to-16 letters-and-digits rule rejects it; abcd1234 below
        // passes.
        click(R.id.bt_register_next, "密码格式为8-16位字母加数字组合");

        type(R.id.et_password, "abcd1234");
        // No toast is awaited here; success shows as MyApplication reporting a signed-in user.
        reg.findViewById(R.id.bt_register_next).performClick();
        StubEnv.waitUntil("registered", MyApplication::isLogin);
        ChangePayPswActivity pay = StubEnv.follow(reg, ChangePayPswActivity.class);
        TextView skip = (TextView) pay.findViewById(R.id.forget_psw);
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        // Skip starts the main screen, yet the same pay screen is used below to set the password.
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // The profile must be loaded first, because the result is read from it.
        StubEnv.waitUntil("profile row", () -> MyApplication.getPersonInfo() != null);
        EditText digits = (EditText) ((ViewGroup) pay.findViewById(R.id.edit_security_code)).getChildAt(1);
        // The same six digits go in twice, as entry and confirmation; the success toast is awaited
        // after the second.
        digits.setText("135790");
        digits.setText("135790");
        StubEnv.waitUntil("set", () -> "设置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The profile only records that a pay password exists, as the string "true", while the
        // store keeps the digits.
        assertEquals("true", MyApplication.getPersonInfo().getPayPassword());
        assertEquals("135790", StubServer.current().store().userByPhone("13700000001").get("payPwd"));
    }
}
