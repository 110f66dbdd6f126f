/*
 * Robolectric tests against the local stub server. The first test follows the session from signed
 * out, through sign-in, to sign-out. The second checks that a stored watch-time row survives a
 * failed upload and is deleted after a successful one. Each test first calls StubEnv.server, which
 * resets the server's store and starts counting io work, and the Settle rule waits for that work
 * before the next test.
 */
package com.core.sxtx.zsw.bean;

import android.app.Application;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.StubEnv;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stored user and the watch-time rows that the jobs rest on, in Zhishi.db. */
@RunWith(RobolectricTestRunner.class)
public class StoredUserTest {
    /**
     * Closes io and waits for every request to be answered, so a late reply cannot reach the next
     * test.
     */
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Test
    public void theStoredUserIsTheSessionUntilSignOutClearsIt() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        // Before sign-in the session is empty: not logged in, and the token is an empty string
        // rather than null.
        assertFalse(MyApplication.isLogin());
        assertEquals("", MyApplication.getToken());

        StubEnv.signIn("13800000001", "abc12345");
        assertTrue(MyApplication.isLogin());
        // The app's token must equal the first key of the server's token map, which holds the
        // token issued for this sign-in.
        assertEquals(StubServer.current().store().tokens.keySet().iterator().next(), MyApplication.getToken());

        MyApplication.exitApplication();
        assertFalse(MyApplication.isLogin());
        // Signing out must also delete the stored user rows, not only clear the in-memory session.
        assertEquals(0, MyApplication.getDaoInstant().getPersonUserBeanDao().count());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWatchTimeRowStaysUntilItsUploadSucceeds() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubEnv.server(app);
        StubEnv.signIn("13800000001", "abc12345");
        // The row's "101" and "10101" become the server's progress key "101:10101", and its 120
        // becomes the 120.0 checked at the end.
        MyApplication.getDaoInstant().getRemainBeanDao().insert(new RemainBean(null, 1, 30, "101", 120, "10101", false));

        // Port 1 on localhost normally has no listener, so the upload fails at once.
        // ServiceGenerator reads this preference on each call, so the switch applies to the next
        // request.
        RxSPTool.putString(app, HostActivity.HOST_FINAL, "http://127.0.0.1:1/");
        MyApplication.uploadRemaintime();
        // A failed upload raises no event, so the test runs the looper for one second and then
        // checks that the row is still there.
        long end = System.currentTimeMillis() + 1000;
        StubEnv.waitUntil("a failed upload", () -> System.currentTimeMillis() > end);
        assertEquals(1, MyApplication.getDaoInstant().getRemainBeanDao().count());

        RxSPTool.putString(app, HostActivity.HOST_FINAL, server.baseUrl());
        MyApplication.uploadRemaintime();
        // The row is deleted only after the server accepts the upload, so a count of zero means it
        // succeeded.
        StubEnv.waitUntil("upload", () -> MyApplication.getDaoInstant().getRemainBeanDao().count() == 0);
        Map<String, Object> progress = (Map<String, Object>) server.store().userByPhone("13800000001").get("progress");
        assertEquals(120.0, progress.get("101:10101"));
    }
}
