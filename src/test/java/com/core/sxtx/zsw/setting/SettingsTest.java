/*
 * Drives the settings screens reached from the main screen through Robolectric, checking each
 * form's local input checks, the toasts that follow server replies, and the records the StubServer
 * store holds afterwards. Every test starts from settings(), which signs in if needed and goes
 * from the main screen to Settings; security() then opens the account-security screen from that
 * Settings instance. The private click() idles the main looper and clears toasts before each tap.
 * An assertion on the latest toast therefore sees only what that tap caused, whether it is made at
 * once for a local check or through waitToast() for a server reply. user() reads the server-side
 * record by phone, and the tests both check it and preset it.
 */
package com.core.sxtx.zsw.setting;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.activity.ActivityWebView;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.activity.AccountsecurityActivity;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.setting.activity.ChangePhoneActivity;
import com.core.sxtx.zsw.setting.activity.ChangePswActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.setting.activity.MessageSetActivity;
import com.core.sxtx.zsw.setting.activity.SuggessActivity;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.ToggleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screens reached from the Me tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    /**
     * The account settings() signs in with, and the default key for user(); ChangePhoneActivity is
     * expected to show it as the old number.
     */
    private static final String PHONE = "13800000001";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        // Written before any activity is built, so it is already in place when MainActivity
        // starts.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
    }

    @Test
    public void loginPasswordNeedsTheOldOneAndTwoMatchingNewOnes() {
        AccountsecurityActivity safe = security(settings());
        click(safe.findViewById(R.id.chang_login_psw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_sure));
        // The empty-field check runs locally, so its toast is already there right after the click
        // and needs no wait.
        assertEquals("请输入原始密码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.editText)).setText("wrong1234");
        click(dialog.findViewById(R.id.tv_sure));
        // A wrong old password leads to a PswErrorDialog rather than a toast; the wait polls until
        // the latest dialog is of that type.
        StubEnv.waitUntil("wrong-password dialog", () -> ShadowDialog.getLatestDialog() instanceof PswErrorDialog);
        // The entry is tapped again after the error; the retry uses the sign-in password, and the
        // security screen finishing is the sign that the old password passed.
        click(safe.findViewById(R.id.chang_login_psw));
        Dialog retry = ShadowDialog.getLatestDialog();
        ((EditText) retry.findViewById(R.id.editText)).setText("abc12345");
        click(retry.findViewById(R.id.tv_sure));
        StubEnv.waitUntil("old password accepted", safe::isFinishing);

        // follow is expected to give the ChangePswActivity that the finishing security screen
        // started.
        ChangePswActivity change = StubEnv.follow(safe, ChangePswActivity.class);
        // Mismatched entries fail locally with an immediate toast, while reusing the old password
        // is refused only after the server answers, hence waitToast.
        newPassword(change, "new12345", "new12346");
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        newPassword(change, "abc12345", "abc12345");
        waitToast("新密码不能与原密码一致");
        newPassword(change, "new12345", "new12345");
        waitToast("密码修改成功");
        // After success the screen finishes and the store's record holds the new password.
        assertTrue(change.isFinishing());
        assertEquals("new12345", user().get("password"));
    }

    @Test
    public void boundPhoneChangesWithTheCodeSentToTheNewNumber() {
        AccountsecurityActivity safe = security(settings());
        click(safe.findViewById(R.id.change_phone));
        ChangePhoneActivity change = StubEnv.follow(safe, ChangePhoneActivity.class);
        // The old number is filled in from the signed-in account.
        assertEquals(PHONE, text(change, R.id.old_phone));
        EditText newPhone = change.findViewById(R.id.et_new_phone);
        EditText code = change.findViewById(R.id.et_auth_code);
        // A code is filled first, so only the phone checks decide the two local refusals that
        // follow.
        code.setText("0000");
        newPhone.setText(PHONE);
        click(change.findViewById(R.id.bt_confirm));
        assertEquals("新旧手机号不能为同一手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, unlike the eleven of PHONE, so the format check refuses it.
        newPhone.setText("1370000000");
        click(change.findViewById(R.id.bt_confirm));
        assertEquals("新手机号格式不正确", ShadowToast.getTextOfLatestToast());

        newPhone.setText("13700000009");
        // The code is requested for the new number; the earlier "0000" is then submitted and
        // refused by the server.
        click(change.findViewById(R.id.tv_get_code));
        waitToast("验证码发送, 请注意查收");
        click(change.findViewById(R.id.bt_confirm));
        waitToast("验证码错误，请重新输入");
        // The code actually issued is read back from the store for the new number.
        code.setText(StubServer.current().store().lastAuthCode("13700000009", "4"));
        click(change.findViewById(R.id.bt_confirm));
        waitToast("修改成功,请重新登录");
        // Success changes the record found under the new number and the locally kept phone, signs
        // the user out and starts LoginActivity.
        assertEquals("13700000009", user("13700000009").get("phone"));
        assertEquals("13700000009", RxSPTool.getString(app, "USER_PHONE"));
        assertFalse(MyApplication.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstPayPasswordIsSetAfterAnSmsCheckThenChangedWithIt() {
        SettingsActivity settings = settings();
        AccountsecurityActivity safe = security(settings);
        // With no pay password on the account, the state label offers to set one and the entry
        // opens ForgetPayPswActivity instead of the change screen.
        assertEquals("设置支付密码", text(safe, R.id.password_state));
        click(safe.findViewById(R.id.chang_psw));
        ForgetPayPswActivity forget = StubEnv.follow(safe, ForgetPayPswActivity.class);
        ChangePayPswActivity pay = smsCheck(forget);
        // The first six digits move the screen to its confirm step.
        pin(pay, "123456");
        assertEquals("请确认支付密码", text(pay, R.id.title_tv));
        pin(pay, "654321");
        // A mismatch is refused locally and the screen stays on the confirm step, so matching
        // digits entered next complete the set.
        assertEquals("两次新密码输入的不一致", ShadowToast.getTextOfLatestToast());
        pin(pay, "123456");
        waitToast("设置密码成功");
        assertEquals("123456", user().get("payPwd"));
        // Both the store and the app's cached person info record that a pay password now exists.
        assertEquals("true", MyApplication.getPersonInfo().getPayPassword());

        // The SMS check allowed that one set; a change now needs the password just set, and takes at once.
        AccountsecurityActivity safe2 = security(settings);
        // The same Settings instance opens a fresh security screen, whose entry now goes straight
        // to ChangePayPswActivity.
        click(safe2.findViewById(R.id.chang_psw));
        ChangePayPswActivity change = StubEnv.follow(safe2, ChangePayPswActivity.class);
        pin(change, "123456");
        // The old pin is checked by the server; the title switching to the new-password prompt
        // marks it accepted, after which two equal entries change it.
        StubEnv.waitUntil("old pay password accepted", () -> "请输入新的支付密码".equals(text(change, R.id.title_tv)));
        pin(change, "222222");
        pin(change, "222222");
        waitToast("修改密码成功");
        assertEquals("222222", user().get("payPwd"));
    }

    @Test
    public void aPayPasswordIsChangedWithTheOldOneAndResetBySms() {
        // Presetting payPwd in the store before any screen opens makes the account start with a
        // pay password, so the entry opens ChangePayPswActivity directly.
        user().put("payPwd", "123456");
        SettingsActivity settings = settings();
        AccountsecurityActivity safe = security(settings);
        click(safe.findViewById(R.id.chang_psw));
        ChangePayPswActivity pay = StubEnv.follow(safe, ChangePayPswActivity.class);
        pin(pay, "111111");
        // A wrong old pin is refused by the server with a toast, and the screen stays on the
        // old-password step.
        waitToast("支付密码错误");
        pin(pay, "123456");
        StubEnv.waitUntil("old pay password accepted", () -> "请输入新的支付密码".equals(text(pay, R.id.title_tv)));
        pin(pay, "222222");
        pin(pay, "222222");
        waitToast("修改密码成功");
        assertEquals("222222", user().get("payPwd"));

        // Second round: from the change screen, forget_psw routes through the SMS check, and the
        // reset screen opens already at the new-password step with no old pin asked.
        AccountsecurityActivity safe2 = security(settings);
        click(safe2.findViewById(R.id.chang_psw));
        ChangePayPswActivity again = StubEnv.follow(safe2, ChangePayPswActivity.class);
        click(again.findViewById(R.id.forget_psw));
        ForgetPayPswActivity forget = StubEnv.follow(again, ForgetPayPswActivity.class);
        ChangePayPswActivity reset = smsCheck(forget);
        assertEquals("请输入新的支付密码", text(reset, R.id.title_tv));
        pin(reset, "333333");
        pin(reset, "333333");
        waitToast("重置密码成功");
        assertEquals("333333", user().get("payPwd"));
    }

    @Test
    public void messageAndPushSwitchesAreKeptByTheServer() {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.message_set));
        MessageSetActivity set = StubEnv.follow(settings, MessageSetActivity.class);
        ToggleView push = set.findViewById(R.id.push_set_switch);
        ToggleView msg = set.findViewById(R.id.msg_set_switch);
        // Both switches start on only once the states have loaded, so the test waits rather than
        // reading them right after opening.
        StubEnv.waitUntil("switch states", () -> push.isOpened() && msg.isOpened());
        click(push);
        click(msg);
        StubEnv.waitUntil("switches off", () -> !push.isOpened() && !msg.isOpened());
        // The store holds these flags as Double, so the expected values are 0.0 and 1.0;
        // assertEquals on Objects would not match an Integer.
        assertEquals(0.0, user().get("gz"));
        assertEquals(0.0, user().get("sx"));
        // The RONG_IM preference follows the message switch, off here and back on after the next
        // tap.
        assertFalse(RxSPTool.getBoolean(app, "RONG_IM"));
        click(msg);
        StubEnv.waitUntil("messages on", msg::isOpened);
        assertEquals(1.0, user().get("sx"));
        assertTrue(RxSPTool.getBoolean(app, "RONG_IM"));

        // Reopening the message screen shows what the server kept: messages on, push still off.
        click(settings.findViewById(R.id.message_set));
        MessageSetActivity reopened = StubEnv.follow(settings, MessageSetActivity.class);
        StubEnv.waitUntil("states shown", ((ToggleView) reopened.findViewById(R.id.msg_set_switch))::isOpened);
        assertFalse(((ToggleView) reopened.findViewById(R.id.push_set_switch)).isOpened());
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithText() {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.idea_back));
        SuggessActivity suggest = StubEnv.follow(settings, SuggessActivity.class);
        // An empty suggestion is refused locally; once text is filled it goes to the server, the
        // screen finishes, and the store's first feedback entry holds that text.
        click(suggest.findViewById(R.id.sure_bt));
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.suggess_con)).setText("希望多些课程");
        click(suggest.findViewById(R.id.sure_bt));
        waitToast("提交建议成功");
        assertTrue(suggest.isFinishing());
        assertEquals("希望多些课程", StubServer.current().store().feedback.get(0).get("content"));
    }

    @Test
    public void updateCheckAboutUsAndHelpCentre() {
        SettingsActivity settings = settings();
        // The update check answers with a toast after a server reply; about-us and help-centre
        // each open ActivityWebView.
        click(settings.findViewById(R.id.check_update));
        waitToast("已是最新版本");
        click(settings.findViewById(R.id.about_us));
        web(settings, "关于我们", AppConstants.ABOUT_US_URL);
        click(settings.findViewById(R.id.help_center));
        web(settings, "帮助中心", AppConstants.HELP_CENTER);
    }

    /**
     * Checks the web screen started from from: its centre title, and the URL its WebView last
     * loaded as read from the Robolectric shadow.
     */
    private void web(Activity from, String title, String url) {
        ActivityWebView web = StubEnv.follow(from, ActivityWebView.class);
        assertEquals(title, text(web, R.id.tv_center));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Signs in and opens Settings from the Me tab. */
    private SettingsActivity settings() {
        // Sign-in is skipped when a session already exists, so a repeat call does not sign in
        // again.
        if (!MyApplication.isLogin()) {
            StubEnv.signIn(PHONE, "abc12345");
        }
        // Index 2 on the next line is the bottom bar's third child, the tab that holds set_relate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        click(main.findViewById(R.id.set_relate));
        return StubEnv.follow(main, SettingsActivity.class);
    }

    /**
     * Each call taps id_safe on the given Settings screen and follows to a new
     * AccountsecurityActivity, so a test can reopen it after a change and see the new state.
     */
    private static AccountsecurityActivity security(SettingsActivity settings) {
        click(settings.findViewById(R.id.id_safe));
        return StubEnv.follow(settings, AccountsecurityActivity.class);
    }

    /** Phone format check, a wrong code, then the right one; returns the pay-password screen it opens. */
    private static ChangePayPswActivity smsCheck(ForgetPayPswActivity forget) {
        EditText phone = forget.findViewById(R.id.et_phone);
        EditText code = forget.findViewById(R.id.et_auth_code);
        // Seven digits fail the local phone format check; a code is filled so that check alone
        // decides.
        phone.setText("1380000");
        code.setText("0000");
        click(forget.findViewById(R.id.bt_reset_pwd));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        // With the signed-in number the code is requested, "0000" is sent and refused by the
        // server, and then the code read back from the store passes and the screen finishes.
        click(forget.findViewById(R.id.tv_get_code));
        waitToast("验证码发送, 请注意查收");
        click(forget.findViewById(R.id.bt_reset_pwd));
        waitToast("验证码不正确");
        code.setText(StubServer.current().store().lastAuthCode(PHONE, "6"));
        click(forget.findViewById(R.id.bt_reset_pwd));
        StubEnv.waitUntil("code accepted", forget::isFinishing);
        return StubEnv.follow(forget, ChangePayPswActivity.class);
    }

    /**
     * Fills both new-password fields and submits through click(), which clears old toasts first.
     */
    private static void newPassword(ChangePswActivity change, String first, String second) {
        ((EditText) change.findViewById(R.id.et_password)).setText(first);
        ((EditText) change.findViewById(R.id.et_again_password)).setText(second);
        click(change.findViewById(R.id.bt_reset_pwd));
    }

    /** Clears the SecurityCodeView and types six digits. */
    private static void pin(ChangePayPswActivity pay, String digits) {
        ViewGroup box = (SecurityCodeView) pay.findViewById(R.id.edit_security_code);
        // Each EditText child of the code view is cleared and then given the whole digit string,
        // so it holds only these digits; the toast reset lets callers check only what this entry
        // causes.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ShadowLooper.idleMainLooper();
                ShadowToast.reset();
                ((EditText) box.getChildAt(i)).setText("");
                ((EditText) box.getChildAt(i)).setText(digits);
            }
        }
    }

    /** Clicks once the debounce of the previous click has been released. */
    private static void click(View view) {
        // Idling runs pending main-thread work before the tap, and ShadowToast.reset drops earlier
        // toasts so the latest-toast checks that follow see only this tap's result.
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        view.performClick();
    }

    /**
     * Polls through StubEnv.waitUntil until the latest toast equals text; because click() resets
     * toasts, a matching toast from an earlier step cannot satisfy it.
     */
    private static void waitToast(String text) {
        StubEnv.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Record of the signed-in account, PHONE.
     */
    private static Map<String, Object> user() {
        return user(PHONE);
    }

    /**
     * Looks up the store's record by phone; tests also put into it to preset server data, so it is
     * used as the live record.
     */
    private static Map<String, Object> user(String phone) {
        return StubServer.current().store().userByPhone(phone);
    }
}
