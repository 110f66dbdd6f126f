/*
 * Drives the app's private chat under Robolectric against the local test server, with user
 * 13800000001 signed in before each test. `meTab` builds the main screen, opens its Me tab and
 * waits until the IM client reports user 1001. Each test then moves between screens by clicking
 * views and picking up the next activity with `StubEnv.follow`. One test sends a text to the
 * teacher of live class 301 and checks three things: the chat shows it, the server store's
 * `privateMessages` records its sender, receiver and type, and the conversation list opened
 * beforehand lists it. The other test flips the private-message switch and uses the IM history
 * with user 202 to show that incoming messages are dropped while it is off.
 */
package com.core.sxtx.zsw.chat;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.activity.ConversationListActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.live.LiveActionsTest;
import com.core.sxtx.zsw.live.LiveClassTest;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.setting.SettingsActivity;
import com.core.sxtx.zsw.setting.activity.MessageSetActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.ToggleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Private chat with a teacher over the IM stand-in, mirrored to the app's server. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private Store store;

    @After
    public void tearDown() {
        // Runs after every test; the first test opens live class pages through
        // `LiveClassTest.open`.
        LiveClassTest.closeAll();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = StubEnv.server(app).store();
        // Gives every data source a 60 000 ms duration, so any media a page prepares has info for
        // the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Set before any screen is built, so `MainActivity` reads it on its first launch.
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        StubEnv.signIn("13800000001", "abc12345");
    }

    /** The Me tab of a new main screen, once the profile is loaded and the IM service is connected. */
    private MainActivity meTab() {
        // Bottom-bar child 2 is the Me tab, the one that holds the message and settings entries
        // used below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // 1001 is the server id of the signed-in phone, the same value the mirrored message
        // carries as `sendId`.
        StubEnv.waitUntil("IM sign-in", () -> "1001".equals(RongIMClient.getInstance().getCurrentUserId()));
        // Lets delayed main-thread work posted after the connection run before the caller clicks
        // anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /**
     * Returns the texts of the rows of the `rc_list` list view under `root`, in both the chat and
     * the conversation list.
     */
    private static List<String> shown(View root) {
        ListView list = (ListView) root.findViewById(R.id.rc_list);
        // Measuring and laying out with fixed bounds of 1000 by 4000 makes the ListView create its
        // rows, which it would not do without a layout pass.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return StubEnv.texts(list);
    }

    /** Another user's message arrives; the number of messages then stored with that user. */
    private static int receive(String text) {
        // Wraps the text as a private message from user 202 and hands it to the IM client as if it
        // had arrived.
        RongIMClient.getInstance().receiveMessage(Message.obtain("202", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
        // Lets the app's receive handling run on the main thread before the history is counted.
        ShadowLooper.idleMainLooper();
        // If the app drops the message, this count stays what it was before the call.
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "202").size();
    }

    @Test
    public void aMessageToATeacherIsStoredShownAndMirroredAndListedUnderMyMessages() {
        MainActivity main = meTab();
        main.findViewById(R.id.my_message).performClick();
        ConversationListActivity list = StubEnv.follow(main, ConversationListActivity.class);
        // The conversation list is kept open while the message is sent, and at the end the same
        // screen must list the teacher, so it has to refresh itself.
        assertFalse(shown(list.getWindow().getDecorView()).contains("王老师"));

        LiveDetailActivity live = LiveClassTest.open(app, 301).get();
        // Tapping the teacher's head picture on page 0 of the live page leads to the teacher's
        // detail screen.
        LiveActionsTest.page(live, 0).findViewById(R.id.iv_head).performClick();
        TeacherDetailActivity teacher = StubEnv.follow(live, TeacherDetailActivity.class);
        // Waits for the teacher's profile to load before asking to message them.
        StubEnv.waitUntil("teacher", () -> "王老师".equals(((TextView) teacher.findViewById(R.id.txt_name)).getText().toString()));
        teacher.findViewById(R.id.message_teacher).performClick();
        ConversationActivity chat = StubEnv.follow(teacher, ConversationActivity.class);
        assertEquals("王老师", ((TextView) chat.findViewById(R.id.rc_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("老师您好，想请教一个问题");
        chat.findViewById(R.id.rc_send).performClick();
        StubEnv.waitUntil("shown", () -> shown(chat.getWindow().getDecorView()).contains("老师您好，想请教一个问题"));
        // The message reaches the server store asynchronously after it appears in the chat.
        StubEnv.waitUntil("mirrored", () -> !store.privateMessages.isEmpty());
        Map<String, Object> sent = store.privateMessages.get(0);
        assertEquals("老师您好，想请教一个问题", sent.get("message"));
        assertEquals(1001, ((Number) sent.get("sendId")).intValue());
        // 201 is the teacher's user id, the target of the chat opened from the teacher screen.
        assertEquals(201, ((Number) sent.get("receiveId")).intValue());
        assertEquals(0, ((Number) sent.get("msgType")).intValue());

        // Checks the list screen that was opened first, with the teacher's name and the message
        // text together.
        StubEnv.waitUntil("listed", () -> shown(list.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("王老师", "老师您好，想请教一个问题")));
    }

    @Test
    public void receivedMessagesAreDroppedWhilePrivateMessagesAreSwitchedOffInSettings() {
        MainActivity main = meTab();
        main.findViewById(R.id.set_relate).performClick();
        SettingsActivity settings = StubEnv.follow(main, SettingsActivity.class);
        settings.findViewById(R.id.message_set).performClick();
        MessageSetActivity set = StubEnv.follow(settings, MessageSetActivity.class);
        ToggleView privateMessages = (ToggleView) set.findViewById(R.id.msg_set_switch);
        // The switch first has to show the server's setting, which starts out on.
        StubEnv.waitUntil("switch state", privateMessages::isOpened);
        // `me` is the store's own map for the user, so later reads see the server's updates to
        // `sx`.
        Map<String, Object> me = store.userByPhone("13800000001");

        privateMessages.performClick();
        // Both the server field (0) and the switch state must have changed before messages are
        // tested.
        StubEnv.waitUntil("switched off", () -> ((Number) me.get("sx")).intValue() == 0 && !privateMessages.isOpened());
        // Counted only after switching off, so the next check looks at this one message alone.
        int before = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "202").size();
        // An equal count means the first message was not stored.
        assertEquals(before, receive("第一条"));

        privateMessages.performClick();
        StubEnv.waitUntil("switched on", () -> ((Number) me.get("sx")).intValue() == 1 && privateMessages.isOpened());
        // With the switch back on (`sx` 1), the second message adds exactly one to the history.
        assertEquals(before + 1, receive("第二条"));
        main.findViewById(R.id.my_message).performClick();
        ConversationListActivity list = StubEnv.follow(main, ConversationListActivity.class);
        assertTrue(shown(list.getWindow().getDecorView()).contains("第二条"));
    }
}
