package com.core.sxtx.zsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.login.LoginActivity;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the server stand-in on 127.0.0.1 (the HOST preference that ServiceGenerator
 * reads, and the socket and web address settings), and waits on the paused main looper.
 */
public final class StubEnv {

    private StubEnv() {
    }

    /** The app's io work (every request runs on Schedulers.io()) handed on and not yet ended. */
    private static final AtomicInteger IO_RUNNING = new AtomicInteger();
    /** Whether new io work is let through: from a test's start (server) to its end (Settle). */
    private static volatile boolean ioOpen;
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler COUNTED_IO = Schedulers.from(run -> {
        if (!ioOpen) {
            return;
        }
        IO_RUNNING.incrementAndGet();
        IO_POOL.execute(() -> {
            try {
                run.run();
            } finally {
                IO_RUNNING.decrementAndGet();
            }
        });
    });

    /**
     * Ends each test only once nothing it started can still reach the main looper: every request
     * it sent has been answered and the answer handled, and what an answer asks for after the test
     * is not sent (a screen that retries for ever would go on). A later answer would change the
     * old screens during the next test's setup, or meet the stand-in already reset for that test.
     */
    public static final class Settle extends ExternalResource {
        @Override
        protected void after() {
            ioOpen = false;
            try {
                idle();
            } finally {
                RxJavaPlugins.setIoSchedulerHandler(null);
            }
        }
    }

    /** Idles the main looper until every request the app sent has been answered and handled. */
    public static void idle() {
        waitUntil("the app's requests to end", () -> IO_RUNNING.get() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * The running stand-in with its seed state, or a new one. Statics that would carry one test
     * into the next are cleared too: the app's fast-click guard and ButterKnife's click debounce
     * (the clock starts again with each test), and the default EventBus with the screens that
     * earlier tests left registered on it. The app's io work is counted from here on, for Settle.
     */
    public static StubServer server(Context app) {
        ioOpen = true;
        RxJavaPlugins.setIoSchedulerHandler(io -> COUNTED_IO);
        try {
            Field last = FastClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000000L);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.current();
        if (server == null) {
            server = StubServer.start();
        } else {
            server.store().reset();
        }
        RxSPTool.putString(app, HostActivity.HOST_FINAL, server.baseUrl());
        AppConstants.API_PAY_URL = server.baseUrl();
        AppConstants.H5_BASE_URL = server.baseUrl();
        AppConstants.HELP_CENTER = server.baseUrl() + "#/helpList";
        AppConstants.ABOUT_US_URL = server.baseUrl() + "#/mobileAbout";
        AppConstants.WEB_SOCKET = server.chatSocketUrl();
        AppConstants.LIVE_SETTLEMENT = server.settlementSocketUrl();
        AppConstants.WEB_SOCKET_COURSE = server.courseSocketUrl();
        return server;
    }

    /**
     * Signs in as a user does, on the login screen, and waits until the user row and the profile
     * row are stored.
     */
    public static void signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitUntil("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MyApplication.isLogin()
                        && MyApplication.getDaoInstant().getPersonUserBeanDao().count() > 0;
            }
        });
    }

    /** Idles the main looper until the condition holds; fails after 30 s. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that `from` last asked for, as the host would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every shown TextView under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
