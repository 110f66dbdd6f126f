/*
 * Tests the live room chat over a WebSocket. A second client, built with java-websocket, joins
 * room 302 as another viewer and records each text frame it receives. Student messages belong on
 * the interactive tab (index 2) and the lecturer's on the lecturer tab (index 1). Each test sends
 * from one tab and checks three things: the message appears there, it reaches the other client,
 * and it does not show on the other tab. tearDown closes the extra client and every live screen
 * that LiveClassTest.open recorded.
 */
package com.core.sxtx.zsw.live;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The live room's chat, its history, and a message sent going to everyone in the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private Store store;
    private WebSocketClient other;
    /**
     * onMessage runs on the socket client's own thread while the test reads from the main thread,
     * so a copy-on-write list is used.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = StubEnv.server(app).store();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // another viewer in room 302
        other = new WebSocketClient(new URI(AppConstants.WEB_SOCKET + "1002/302/0")) {
            public void onOpen(ServerHandshake h) { }
            public void onMessage(String m) { heard.add(m); }
            public void onClose(int c, String r, boolean remote) { }
            public void onError(Exception e) { }
        };
        // connectBlocking returns false if the handshake fails, so the test stops here instead of
        // later timing out while waiting on heard.
        assertTrue(other.connectBlocking());
    }

    @After
    public void tearDown() throws Exception {
        other.closeBlocking();
        LiveClassTest.closeAll();
    }


    /**
     * Lays the message list out at 1000×4000 so its rows are bound before their texts are read.
     * Since it is called inside polling loops, each poll lays the list out again.
     */
    private static List<String> shown(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_message);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return StubEnv.texts(list);
    }

    private static void send(View page, String text) {
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        // Runs pending main-thread work after the text is set and before send is tapped.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void aStudentSeesTheHistoryAndTheMessageSentComesBackToEveryoneInTheRoom() {
        StubEnv.signIn("13800000001", "abc12345");
        LiveDetailActivity a = LiveClassTest.open(app, 302).get();
        // Both tabs are created first so their history can be awaited together. Tab 2 is then
        // selected again, because the student's input bar only shows once its own tab is current.
        View students = LiveActionsTest.page(a, 2);
        View lecturer = LiveActionsTest.page(a, 1);
        StubEnv.waitUntil("history", () -> shown(students).contains("老师好！") && shown(lecturer).contains("欢迎大家，马上开始。"));
        // A student signed in sees no input bar on the lecturer tab.
        assertFalse(lecturer.findViewById(R.id.rl_input).isShown());
        LiveActionsTest.page(a, 2);
        StubEnv.waitUntil("input bar", () -> students.findViewById(R.id.rl_input).isShown());

        send(students, "");
        assertEquals("要输入内容哦～", ShadowToast.getTextOfLatestToast());
        send(students, "我听得很清楚");
        StubEnv.waitUntil("own message", () -> shown(students).contains("我听得很清楚"));
        // A sent message clears the input field.
        assertEquals("", ((EditText) students.findViewById(R.id.et_content)).getText().toString());
        StubEnv.waitUntil("other viewer", () -> heard.toString().contains("我听得很清楚"));
        // The frame the other client receives carries the sender's user name as a JSON field.
        assertTrue(heard.toString(), heard.get(0).contains("\"userName\":\"小明\""));
        assertFalse(shown(lecturer).contains("我听得很清楚"));

        // A second message sent right after the first is refused with a toast and is not sent.
        send(students, "再说一句");
        assertEquals("请不要频繁互动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLecturerWritesInTheLecturersTab() {
        StubEnv.signIn("13900000002", "teach1234");
        LiveDetailActivity a = LiveClassTest.open(app, 302).get();
        View lecturer = LiveActionsTest.page(a, 1);
        // Signed in as the lecturer, the input bar does show on the lecturer tab.
        assertTrue(lecturer.findViewById(R.id.rl_input).isShown());
        send(lecturer, "现在开始第二部分");
        StubEnv.waitUntil("lecturer message", () -> shown(lecturer).contains("现在开始第二部分"));
        StubEnv.waitUntil("other viewer", () -> heard.toString().contains("现在开始第二部分"));
        // A lecturer's message reaches the other viewer with type 1 in its JSON.
        assertTrue(heard.get(0).contains("\"type\":1"));
        assertFalse(shown(LiveActionsTest.page(a, 2)).contains("现在开始第二部分"));
    }
}
