/*
 * Changes the phone number from the login screen without signing in. open() taps the change-phone
 * link and types the old phone. confirm() types the new phone, requests a code and enters the code
 * the stub store recorded for it. The screen that follows differs by account: a student phone
 * leads to an order-number check, and a teacher phone leads to uploading both sides of an ID card.
 * Each test ends back on LoginActivity, and the store then finds the same userId under the new
 * phone.
 */
package com.core.sxtx.zsw.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.account.activity.IdentityVerifyActivity;
import com.core.sxtx.zsw.login.activity.ChangePhoneLoginActivity;
import com.core.sxtx.zsw.setting.activity.OrderFindPhoneActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Changing the phone while logged out, proven by an order number (student) or ID photos (teacher). */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneLoggedOutTest {
    @Rule public final StubEnv.Settle settle = new StubEnv.Settle();


    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps after the half second the screens' fast-click guard asks for, and waits for the toast. */
    private static void click(Activity a, int id, String toast) {
        // Waits 600 ms, more than the 500 ms guard. It then polls for the toast, because some
        // toasts come only after a server reply.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        a.findViewById(id).performClick();
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** From the login screen: the old phone, the new one, the code sent to it, then confirm. */
    private static ChangePhoneLoginActivity open(String oldPhone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_change_phone).performClick();
        ChangePhoneLoginActivity change = StubEnv.follow(login, ChangePhoneLoginActivity.class);
        type(change, R.id.et_phone, oldPhone);
        return change;
    }

    private static void confirm(ChangePhoneLoginActivity change, String newPhone) {
        type(change, R.id.et_new_phone, newPhone);
        click(change, R.id.tv_get_code, "验证码发送, 请注意查收");
        // Enters the code the store last issued for the new phone.
        type(change, R.id.et_auth_code, StubServer.current().store().lastAuthCode(newPhone, "4"));
        change.findViewById(R.id.bt_confirm).performClick();
        // peek leaves the started intent in the queue, so the following StubEnv.follow call can
        // still take it.
        StubEnv.waitUntil("next screen", () -> shadowOf(change).peekNextStartedActivity() != null);
    }

    @Test
    public void aStudentProvesTheOldPhoneWithAnOrderNumber() {
        ChangePhoneLoginActivity change = open("13800000001");
        // The same number as old and new phone is rejected before any code is requested.
        type(change, R.id.et_new_phone, "13800000001");
        type(change, R.id.et_auth_code, "123456");
        click(change, R.id.bt_confirm, "新旧手机号不能为同一手机号");
        confirm(change, "13700000002");
        OrderFindPhoneActivity order = StubEnv.follow(change, OrderFindPhoneActivity.class);
        // An empty order number and then an unknown one each give their own toast.
        click(order, R.id.bt_confirm, "请填写订单号");
        type(order, R.id.editText, "D0000");
        click(order, R.id.bt_confirm, "未查到订单号，请核实后输入");
        type(order, R.id.editText, "D1776000000900201");
        // The matching order number gives no toast to wait for, so this taps after the guard delay
        // and waits for the next screen instead.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        order.findViewById(R.id.bt_confirm).performClick();
        StubEnv.waitUntil("login", () -> shadowOf(order).peekNextStartedActivity() != null);
        StubEnv.follow(order, LoginActivity.class);
        assertEquals(1001.0, StubServer.current().store().userByPhone("13700000002").get("userId"));
    }

    @Test
    public void aTeacherUploadsBothSidesOfTheIdCard() throws Exception {
        ChangePhoneLoginActivity change = open("13900000001");
        confirm(change, "13700000003");
        IdentityVerifyActivity id = StubEnv.follow(change, IdentityVerifyActivity.class);
        click(id, R.id.bt_next, "请上传身份证信息");
        // Camera permission is granted before the photo chooser is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        pickPhoto(id, R.id.iv_card_front, "身份证正面上传成功");
        pickPhoto(id, R.id.iv_card_back, "身份证反面上传成功");
        click(id, R.id.bt_next, "手机号修改成功");
        StubEnv.follow(id, LoginActivity.class);
        assertEquals(201.0, StubServer.current().store().userByPhone("13700000003").get("userId"));
    }

    /** Taps a side, picks a picture from the gallery, crops it and waits for the upload. */
    private static void pickPhoto(IdentityVerifyActivity id, int side, String toast) throws Exception {
        id.findViewById(side).performClick();
        ShadowLooper.idleMainLooper();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(com.vondear.rxtools.R.id.rxtools_tv_file).performClick();
        File photo = new File(id.getCacheDir(), "card" + side + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(id).getNextStartedActivityForResult().intent;
        // The pick returns the file's URI as if the gallery had chosen it, and the screen answers
        // by starting the crop screen for that image.
        shadowOf(id).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadowOf(id).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(id).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        StubEnv.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
