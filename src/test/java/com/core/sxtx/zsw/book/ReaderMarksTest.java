/*
 * Checks bookmarks and notes in the reader for the signed-in seed user on book B503, reading the
 * results back from the server's user entry through saved. drawerTab opens the menu with a centre
 * tap, picks a tab in the drawer and waits until its list holds the expected row count. One test
 * toggles a bookmark on a page, adds a second one in the next chapter, jumps to the first from the
 * drawer and deletes the second. The other long-presses the first visible character of chapter 2,
 * copies it, saves it as a note, and deletes that note from the drawer.
 */
package com.core.sxtx.zsw.book;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowChar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.core.sxtx.zsw.book.BookScreens.*;
import static com.core.sxtx.zsw.book.ReaderTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bookmarks and notes in the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderMarksTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        freshReader();
        signIn("13800000001");
    }

    private static List<Map<String, Object>> saved(String what) {
        // The store keeps plain maps, hence the unchecked cast. A user never given bookmarks or
        // notes has no entry, which is read here as an empty list.
        List<Map<String, Object>> l = (List<Map<String, Object>>) user("13800000001").get(what);
        return l == null ? java.util.Collections.emptyList() : l;
    }

    /** Opens the drawer tab and waits for its list. */
    private static RecyclerView drawerTab(ReadBookActivity r, int tab, int rows) {
        // A centre tap on the page shows the menus, and the drawer button lives in them.
        touch(r.pageView, 0.5f, 0.5f);
        tap(r.findViewById(R.id.ebook_menu1));
        tap(r.findViewById(tab));
        RecyclerView list = (RecyclerView) r.findViewById(R.id.ebook_cata_recycleview);
        // the drawer slides in by drawing, which this host does not run: its list is read as laid out
        waitTimed("drawer list", () -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void aBookmarkTogglesOnAPageIsListedJumpedToAndDeleted() {
        ReadBookActivity r = read("B503", R.id.read_now_tv).get();
        touch(r.pageView, 0.5f, 0.5f);
        tap(r.findViewById(R.id.ebook_collection));
        toast("添加成功");
        tap(r.findViewById(R.id.ebook_collection));
        toast("取消成功");
        // The second tap removed the mark just added, so nothing is stored at this point.
        assertEquals(0, saved("bookmarks").size());
        tap(r.findViewById(R.id.ebook_collection));
        toast("添加成功");
        // The centre tap toggles the menu off again, so the following touches reach the page and
        // turn it.
        touch(r.pageView, 0.5f, 0.5f);
        nextChapter(r);
        touch(r.pageView, 0.5f, 0.5f);
        tap(r.findViewById(R.id.ebook_collection));
        StubEnv.waitUntil("two marks", () -> saved("bookmarks").size() == 2);
        // Index 1 is the mark taken in chapter 2, and its stored content includes that chapter's
        // opening text.
        assertTrue(String.valueOf(saved("bookmarks").get(1).get("signContent")).contains("青青河畔草"));
        touch(r.pageView, 0.5f, 0.5f);

        RecyclerView list = drawerTab(r, R.id.bookmark_rbt, 2);
        assertEquals("第1章 行行重行行", ((TextView) list.getChildAt(0).findViewById(R.id.bookmark_title)).getText().toString());
        tap(list.getChildAt(0));
        waitForPage(r);
        // Tapping the chapter 1 mark jumps back from chapter 2 to chapter index 0.
        assertEquals(0, loader(r).getChapterPos());
        tap(list.getChildAt(1).findViewById(R.id.bookmark_delete_img));
        // Both the store and the drawer list must drop to one row.
        waitTimed("deleted", () -> saved("bookmarks").size() == 1 && list.getChildCount() == 1);
    }

    @Test
    public void selectedTextIsCopiedAndANoteIsSavedAgainstItsChapterListedAndDeleted() {
        ReadBookActivity r = read("B503", R.id.read_now_tv).get();
        nextChapter(r);
        ShowChar c = null;
        // The scan finds the first character on the page's first line that is neither whitespace
        // nor the ideographic space, so the long press lands on real text.
        for (ShowChar ch : loader(r).getmCurPageList().get(loader(r).getPagePos()).showLines.get(0).CharsData) {
            if (c == null && !Character.isWhitespace(ch.charData) && ch.charData != '\u3000') c = ch;
        }
        // The press point is the centre of that character's box, in page-view coordinates.
        float x = (c.TopLeftPosition.x + c.BottomRightPosition.x) / 2f, y = (c.TopLeftPosition.y + c.BottomRightPosition.y) / 2f;
        long t = SystemClock.uptimeMillis();
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock runs past the long-press timeout between down and up, so the press counts as a
        // long press and opens the selection popup.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        r.pageView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        View select = popup(R.id.tv_copy);
        tap(select.findViewById(R.id.tv_copy));
        toast("复制");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The long press selected just that one character, so the clipboard holds it alone.
        assertEquals(String.valueOf(c.charData), copied);

        tap(select.findViewById(R.id.tv_note));
        View note = popup(R.id.et_content);
        tap(note.findViewById(R.id.tv_send));
        toast("笔记内容不能为空");
        ((EditText) note.findViewById(R.id.et_content)).setText("好句。");
        tap(note.findViewById(R.id.tv_send));
        toast("添加成功");
        // The note records the chapter it was taken in, and its noteInfo is the selected text, not
        // the typed remark.
        assertEquals("第2章 青青河畔草", saved("notes").get(0).get("chapterName"));
        assertEquals(copied, saved("notes").get(0).get("noteInfo"));

        RecyclerView list = drawerTab(r, R.id.note_rbt, 1);
        assertEquals("第2章 青青河畔草", ((TextView) list.getChildAt(0).findViewById(R.id.note_title)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.note_delete_img));
        // Deleting the only note empties the store and shows the drawer's empty view.
        waitTimed("deleted", () -> saved("notes").isEmpty() && r.findViewById(R.id.empty_view_annotation).getVisibility() == View.VISIBLE);
    }
}
