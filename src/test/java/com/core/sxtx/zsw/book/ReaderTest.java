/*
 * Drives ReadBookActivity through touches on its page view and checks what the reader's PageLoader
 * holds. loader takes the view's loader, page joins the lines of the current page, and waitForPage
 * polls with the clock running until loading has finished. read opens the detail screen, taps the
 * given read button and builds the reader from the intent that the detail screen started, so tests
 * see the same extras a user would. The tests cover turning through free chapters into the
 * paywall, keeping settings and position across a restart and a reopening, and paying inside the
 * reader to unlock later chapters.
 */
package com.core.sxtx.zsw.book;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.BuyBookActivity;
import com.core.sxtx.zsw.book.activity.CatalogActivity;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.common.widget.bookpage.PageLoader;
import com.core.sxtx.zsw.common.widget.bookpage.TxtPage;
import com.core.sxtx.zsw.common.widget.bookpage.manager.ReadSettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.book.BookScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a book against the stand-in (and the reader engine's check). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        freshReader();
    }

    static PageLoader loader(ReadBookActivity r) {
        return r.pageView.getPageLoader(false);
    }

    /** The text of the page on screen. */
    static String page(ReadBookActivity r) {
        TxtPage p = loader(r).getmCurPageList().get(loader(r).getPagePos());
        return String.join("", p.lines);
    }

    static void waitForPage(ReadBookActivity r) {
        // The page list is checked too, since page() and the tests index into it.
        waitTimed("page", () -> loader(r).getPageStatus() == PageLoader.STATUS_FINISH && loader(r).getmCurPageList() != null);
    }

    /** Taps the page view at a fraction of its width, as a finger does. */
    static void touch(View v, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fx, v.getHeight() * fy, 0));
        // An up 50 ms after the down at the same point counts as a tap, not a drag or a long
        // press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * fx, v.getHeight() * fy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Drags across a view at mid height, as a finger moves a seek bar. */
    static void drag(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fromX, y, 0));
        // A single move from the start x to the end x carries the thumb there, and the up at that
        // point ends the drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth() * toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth() * toX, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static void turn(ReadBookActivity r) {
        // A tap at 90% of the width, on the right side, turns forward.
        touch(r.pageView, 0.9f, 0.5f);
    }

    /** Turns pages until the next chapter is on screen. */
    static void nextChapter(ReadBookActivity r) {
        int from = loader(r).getChapterPos();
        // The loop is capped at 20 turns, so a chapter that never changes ends on the assert below
        // instead of looping forever.
        for (int i = 0; i < 20 && loader(r).getChapterPos() == from; i++) {
            turn(r);
            waitForPage(r);
        }
        // The chapter must advance by exactly one, so a skipped chapter also fails.
        assertEquals(from + 1, loader(r).getChapterPos());
    }

    /** Opens the reader from the detail screen's read button, as a reader does. */
    static ActivityController<ReadBookActivity> read(String bookCode, int button) {
        EbookDetalActivity detail = detail(bookCode);
        StubEnv.waitUntil("read button", () -> detail.findViewById(button).isShown());
        tap(detail.findViewById(button));
        // The reader is built from the intent that the detail screen started rather than from a
        // hand-made one, so its extras are the ones the screen sets.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ReadBookActivity> c = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        waitForPage(c.get());
        return c;
    }

    @Test
    public void pagesTurnThroughTheFreeChaptersAndTheFirstLockedOneReachesThePaywall() {
        signIn("13800000001");
        ReadBookActivity r = read("B501", R.id.bookdetal_readfree).get();
        assertEquals(0, loader(r).getChapterPos());
        String first = page(r);
        assertTrue(first, first.contains("出发。这是本章的第一段"));
        StringBuilder seen = new StringBuilder(first);
        // Pages are turned until the reader finishes itself at the locked chapter, for at most 30
        // turns. The check right after each turn catches the finish before the test waits on a
        // page that will not come.
        for (int i = 0; i < 30 && !r.isFinishing(); i++) {
            String before = page(r);
            turn(r);
            if (r.isFinishing()) break;
            waitForPage(r);
            // Each turn must show a different page.
            assertNotEquals(before, page(r));
            seen.append(page(r));
        }
        assertTrue(seen.toString().contains("山路。这是本章的第一段"));
        // Reading stopped at chapter index 1, the second chapter, because reaching the locked
        // third chapter ended the reader.
        assertEquals(1, loader(r).getChapterPos());
        assertTrue(r.isFinishing());
        Intent pay = shadowOf(r).getNextStartedActivity();
        assertEquals(BuyBookActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the book's numeric id, 501 for code B501.
        assertEquals(501, pay.getIntExtra("bookId", 0));
        // No text from the locked chapter was ever shown.
        assertTrue(!seen.toString().contains("溪边"));
    }

    @Test
    public void fontSizeBackgroundSpacingBrightnessAndPositionAreKept() {
        signIn("13800000001");
        ActivityController<ReadBookActivity> c = read("B503", R.id.read_now_tv);
        ReadBookActivity r = c.get();
        touch(r.pageView, 0.5f, 0.5f);
        assertTrue(r.findViewById(R.id.bottom_menu).isShown());
        tap(r.findViewById(R.id.ebook_menu2));
        tap(r.findViewById(R.id.ebook_bg3));
        SeekBar light = (SeekBar) r.findViewById(R.id.read_chapter_progress);
        waitTimed("menu laid out", () -> light.getWidth() > 0);
        // Dragging from 20% to 80% of the width moves the brightness bar, so its progress must
        // differ from 100.
        drag(light, 0.2f, 0.8f);
        int brightness = light.getProgress();
        assertNotEquals(100, brightness);
        tap(r.findViewById(R.id.ebook_menu3));
        tap(r.findViewById(R.id.double_space));
        View size = r.findViewById(R.id.text_progress);
        waitTimed("size bar laid out", () -> size.getWidth() > 0);
        // A tap at the right end of the size bar picks the step that is stored as wordSize 3.
        touch(size, 1f, 0.5f);
        Map<String, Object> settings = (Map<String, Object>) ((Map<String, Object>) user("13800000001").get("bookSettings")).get("B503");
        StubEnv.waitUntil("size saved", () -> ((Number) settings.get("wordSize")).intValue() == 3);
        touch(r.pageView, 0.5f, 0.5f);
        nextChapter(r);
        c.pause().stop().restart().resume(); // back from another screen, the reader stays where it was
        waitForPage(r);
        assertEquals(1, loader(r).getChapterPos());
        c.pause().stop().destroy();

        // A fresh reader on the same book must restore the position, background, brightness and
        // spacing that were saved before.
        ReadBookActivity again = read("B503", R.id.read_now_tv).get();
        assertEquals(1, loader(again).getChapterPos());
        assertTrue(((RadioButton) again.findViewById(R.id.ebook_bg3)).isChecked());
        assertEquals(brightness, ((SeekBar) again.findViewById(R.id.read_chapter_progress)).getProgress());
        // Window brightness is the bar progress divided by 255; for example, progress 204 gives
        // 0.8.
        assertEquals(brightness / 255f, again.getWindow().getAttributes().screenBrightness, 0.01f);
        // The size step 3 saved above comes back as text size 50.
        assertEquals(50, ReadSettingManager.getInstance().getTextSize());
        touch(again.pageView, 0.5f, 0.5f);
        // The spacing buttons sit under the third menu tab, so the menu is opened first.
        tap(again.findViewById(R.id.ebook_menu3));
        assertTrue(((RadioButton) again.findViewById(R.id.double_space)).isChecked());
    }

    @Test
    public void aBuyerPaysInTheReaderAndThenReadsTheLockedChapters() {
        user("13800000001").put("payPwd", "123456");
        StubServer.current().store().giveCoins("13800000001", 100);
        signIn("13800000001");
        ReadBookActivity r = read("B501", R.id.bookdetal_readfree).get();
        touch(r.pageView, 0.5f, 0.5f);
        // The buy button in the reader's menu pays through the same pay dialog, and success shows
        // a toast and closes the reader.
        tap(r.findViewById(R.id.buy_book));
        typeCode("123456");
        toast("购买成功");
        assertTrue(r.isFinishing());

        EbookDetalActivity detail = detail("B501");
        StubEnv.waitUntil("bought", () -> detail.findViewById(R.id.tv_buy).isShown());
        // Once the book is bought, the third chapter (row 2) that was refused before now opens in
        // the reader.
        CatalogActivity catalog = CatalogTest.catalog(detail);
        CatalogTest.tapChapter(catalog, 2);
        ReadBookActivity third = StubEnv.follow(catalog, ReadBookActivity.class);
        waitForPage(third);
        assertTrue(page(third), page(third).contains("溪边。这是本章的第一段"));
    }
}
