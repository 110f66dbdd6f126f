/*
 * Follows the invite entry from the user home screen to MyRecommendActivity while signed in, and
 * waits for the invited list to show a name from the stub server. It then checks the copy-link
 * button and the QR popup. The copied link must end with the signed-in user's id as tjusid, 1001
 * here. The popup must hold a bitmap in code_img and close from its close icon.
 */
package com.core.sxtx.zsw.recommend;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.userhome.activity.UserHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite friends: the people I brought in, the copied link and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StubEnv.server(app);
    }

    @Test
    public void listCopyTheLinkAndShowItsQrCode() {
        StubEnv.signIn("13800000001", "abc12345");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class).setup().get();
        home.findViewById(R.id.ll_my_recommend).performClick();
        final MyRecommendActivity invite = StubEnv.follow(home, MyRecommendActivity.class);
        // The invited list loads from the server after the screen opens, so the test waits for the
        // name before tapping anything.
        StubEnv.waitUntil("invited", () -> StubEnv.texts(invite.findViewById(R.id.rv_invite)).contains("小红"));

        invite.findViewById(R.id.tv_copy_share_url).performClick();
        // The toast is asserted at once, so the copy must happen inside the click itself.
        assertEquals("复制分享链接成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the clipboard text is checked, so the link's host does not affect the
        // test.
        assertTrue(clip.getText().toString().endsWith("#/loginshare?tjusid=1001"));

        // Idles the looper before the next tap so the copy click's posted work finishes first.
        ShadowLooper.idleMainLooper();
        invite.findViewById(R.id.face_share).performClick();
        // The popup is taken from the application shadow, as the latest PopupWindow shown anywhere
        // in the app.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // The casts and the non-null bitmap show an image was drawn into code_img.
        assertNotNull(((BitmapDrawable) ((ImageView) pop.getContentView().findViewById(R.id.code_img)).getDrawable()).getBitmap());
        pop.getContentView().findViewById(R.id.iv_close).performClick();
        assertTrue(!pop.isShowing());
    }
}
