package com.core.sxtx.zsw.book;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.common.widget.bookpage.Constant;
import com.core.sxtx.zsw.common.widget.bookpage.helper.BookRecordHelper;
import com.core.sxtx.zsw.common.widget.bookpage.manager.ReadSettingManager;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.view.SecurityCodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the e-book tests share: the detail screen as the feed opens it, the pay code, prompts. */
final class BookScreens {

    private BookScreens() {
    }

    /** Signs in as the given seed user (password abc12345). */
    static void signIn(String phone) {
        StubEnv.signIn(phone, "abc12345");
    }

    /**
     * The reader's settings, records and chapter cache are singletons or paths fixed at class load,
     * which would carry one test's reading into the next: each test starts them afresh.
     */
    static void freshReader() {
        try {
            for (Class<?> c : new Class<?>[]{ReadSettingManager.class, BookRecordHelper.class}) {
                Field f = c.getDeclaredField("sInstance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Constant.BOOK_CACHE_PATH = RuntimeEnvironment.getApplication().getCacheDir() + File.separator + "book_cache" + File.separator;
    }

    static Map<String, Object> user(String phone) {
        return StubServer.current().store().userByPhone(phone);
    }

    /** Opens the detail screen as the home feed, search and study tab do, and waits for the book. */
    static EbookDetalActivity detail(String bookCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EbookDetalActivity.class).putExtra("bookCode", bookCode);
        EbookDetalActivity a = Robolectric.buildActivity(EbookDetalActivity.class, intent).setup().get();
        StubEnv.waitUntil("details", () -> ((TextView) a.findViewById(R.id.bookdetal_book_name)).getText().length() > 0);
        return a;
    }

    /** Like StubEnv.waitUntil, but lets the clock run too, for screens that post delayed work. */
    static void waitTimed(String what, Callable<Boolean> condition) {
        StubEnv.waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** A tap; ButterKnife's listeners ignore a second tap until the looper has run once. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the pay password into the pay dialog on top. */
    static void typeCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) ((ViewGroup) find(dialog.getWindow().getDecorView(), SecurityCodeView.class)).getChildAt(1)).setText(code);
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The content of the last popup shown, once it is one with the given view. */
    static View popup(int withView) {
        View[] out = new View[1];
        waitTimed("popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            out[0] = p == null ? null : p.getContentView();
            return out[0] != null && out[0].findViewById(withView) != null;
        });
        return out[0];
    }

    static PswErrorDialog prompt(String content) {
        StubEnv.waitUntil(content, () -> ShadowDialog.getLatestDialog() instanceof PswErrorDialog
                && StubEnv.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(content));
        return (PswErrorDialog) ShadowDialog.getLatestDialog();
    }

    static void toast(String text) {
        StubEnv.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
