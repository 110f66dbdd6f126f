/*
 * Tests the profile editor UserInfoActivity, reached in setUp by signing in, opening the third
 * BottomBar tab and clicking the head image. Each edit opens a child screen: EditInfoActivity,
 * ChoseInfoActivity or UCropActivity. Robolectric does not pass a finished child's result back on
 * its own, so deliver replays the child's result code and intent into info. Assertions then read
 * both the form's texts and the user record in StubServer's store.
 */
package com.core.sxtx.zsw.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.user.activity.ChoseInfoActivity;
import com.core.sxtx.zsw.user.activity.EditInfoActivity;
import com.vondear.rxtools.RxSPTool;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile from the Me tab's avatar, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    /**
     * The profile screen under test, set in setUp and used by every helper.
     */
    private UserInfoActivity info;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        StubEnv.signIn("13800000001", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        main.findViewById(R.id.iv_head_image).performClick();
        info = StubEnv.follow(main, UserInfoActivity.class);
        // The masked phone appears once the profile has loaded; waiting for it ensures the form is
        // filled before the nickname is checked.
        StubEnv.waitUntil("profile form", () -> text(info, R.id.tv_phone).equals("138****0001"));
        assertEquals("小明", text(info, R.id.tv_nick_name));
    }

    @Test
    public void textRowsAreCheckedSavedAndLocked() {
        // Rows are edited one after another on the same screen; the nickname, ID number and name
        // rows are each disabled after their save.
        edit(R.id.nike_name_realt, "九个字的昵称太长了", "昵称最多八个字", "小明同学");
        assertEquals("小明同学", text(info, R.id.tv_nick_name));
        assertFalse(info.findViewById(R.id.nike_name_realt).isEnabled());
        // 123456 is too short for an ID number; the accepted value is 18 characters and ends in X,
        // which a resident ID's check character may be.
        edit(R.id.idcard_relat, "123456", "请输入正确的身份证号", "11010519491231002X");
        edit(R.id.name_realt, "王", "名称为2-8位数", "王小明");
        // A null bad value skips the refusal step, and this row is not checked for being disabled
        // afterwards.
        edit(R.id.jianjie_relat, null, null, "爱学习");
        assertEquals("爱学习", text(info, R.id.tv_introduction));
        Map<String, Object> user = user();
        assertEquals("小明同学", user.get("nickname"));
        assertEquals("11010519491231002X", user.get("idcode"));
        assertEquals("王小明", user.get("username"));
        assertEquals("爱学习", user.get("introduce"));
        assertFalse(info.findViewById(R.id.idcard_relat).isEnabled());
        assertFalse(info.findViewById(R.id.name_realt).isEnabled());
    }

    @Test
    public void aDictionaryRowIsPickedFromTheServersList() {
        click(info.findViewById(R.id.xueli_relat));
        ChoseInfoActivity chose = StubEnv.follow(info, ChoseInfoActivity.class);
        click(chose.findViewById(R.id.chose_relat));
        // The popup is read from the application shadow's latest popup window; its line_line group
        // has one child per entry the server sent, three here.
        ViewGroup rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.line_line);
        assertEquals(3, rows.getChildCount());
        // Picks the second row. The screen shows its label while the server stores its code, E2,
        // so the two are checked separately.
        rows.getChildAt(1).performClick();
        // Finishing shows the pick was saved; only then is the result delivered back.
        StubEnv.waitUntil("pick saved", chose::isFinishing);
        deliver(chose);
        assertEquals("本科", text(info, R.id.tv_education));
        assertEquals("E2", user().get("education"));
    }

    @Test
    public void anAvatarIsChosenCroppedAndUploaded() throws Exception {
        // String.valueOf keeps the comparison working when headimage is null, which becomes the
        // string "null".
        String before = String.valueOf(user().get("headimage"));
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x30 PNG is written so the crop screen has an image it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info.findViewById(R.id.heand_img_relat));
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.rxtools_tv_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the picker by hand with the file's URI, as a gallery app would.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        UCropActivity crop = StubEnv.follow(info, UCropActivity.class);
        // The crop control is found by position (content root, first child, its first child, third
        // child), so a layout change in the crop library moves it.
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) screen.getChildAt(0)).getChildAt(2).performClick();
        deliver(crop);
        // The upload is asynchronous; the wait ends when the stored headimage differs from the
        // value read before.
        StubEnv.waitUntil("avatar saved", () -> !before.equals(String.valueOf(user().get("headimage"))));
        String url = String.valueOf(user().get("headimage"));
        // The new URL must also be in the user info cached in shared preferences.
        assertTrue(RxSPTool.getString(app, "USER_INFO_DATA").contains(url));
    }

    /** Opens a text row, tries a refused value (its toast), then saves a good one and hands the result back. */
    private void edit(int row, String bad, String message, String good) {
        click(info.findViewById(row));
        EditInfoActivity edit = StubEnv.follow(info, EditInfoActivity.class);
        EditText field = edit.findViewById(R.id.edit_content);
        if (bad != null) {
            field.setText(bad);
            click(edit.findViewById(R.id.bt_confirm));
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        field.setText(good);
        click(edit.findViewById(R.id.bt_confirm));
        StubEnv.waitUntil("saved " + good, edit::isFinishing);
        // info learns of the save only through deliver, which runs after the edit screen has
        // finished.
        deliver(edit);
    }

    /** Clicks once the debounce of the previous click has been released. */
    private static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private void deliver(Activity done) {
        // Uses the child's own start intent so receiveResult matches the result to the request
        // that started the child.
        shadowOf(info).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Looked up again on each call, so each read reflects the store at that moment.
     */
    private static Map<String, Object> user() {
        return StubServer.current().store().userByPhone("13800000001");
    }
}
