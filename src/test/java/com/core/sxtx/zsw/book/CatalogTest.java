/*
 * Drives the catalogue screen reached from the e-book detail screen. catalog taps the detail's
 * catalogue row, follows the started CatalogActivity and waits for chapter rows; tapChapter then
 * taps a row by its index among the laid-out children. Each test resets the stub server and the
 * reader's singletons first, so reading records start empty. A guest is sent to login from a
 * chapter, while a signed-in reader gets a toast for a locked chapter and reaches the reader on a
 * free one.
 */
package com.core.sxtx.zsw.book;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.CatalogActivity;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.core.sxtx.zsw.book.BookScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The catalogue; tapping a chapter opens the reader there. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        freshReader();
    }

    static CatalogActivity catalog(EbookDetalActivity detail) {
        tap(detail.findViewById(R.id.ebook_catalog_realt));
        CatalogActivity a = StubEnv.follow(detail, CatalogActivity.class);
        // This waits on laid-out children, not adapter data, because tapChapter indexes the
        // RecyclerView's children directly.
        StubEnv.waitUntil("chapters", () -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return a;
    }

    static void tapChapter(CatalogActivity a, int row) {
        tap(((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(row));
    }

    @Test
    public void aGuestSeesTheChaptersAndIsSentToLogin() {
        CatalogActivity a = catalog(detail("B501"));
        assertEquals("共4章", ((TextView) a.findViewById(R.id.catalog_num)).getText().toString());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertTrue(StubEnv.texts(list.getChildAt(0)).contains("第1章 出发"));
        // A free row shows only its title text, with no purchase label, unlike row 2.
        assertEquals(1, StubEnv.texts(list.getChildAt(0)).size());
        assertTrue(StubEnv.texts(list.getChildAt(2)).contains("未购买"));
        tapChapter(a, 0);
        StubEnv.follow(a, LoginActivity.class);
    }

    @Test
    public void aReaderOpensAFreeChapterInTheReaderAndALockedOneIsRefused() {
        signIn("13800000001");
        CatalogActivity a = catalog(detail("B501"));
        tapChapter(a, 2);
        toast("本章节未购买");
        tapChapter(a, 1);
        ReadBookActivity reader = StubEnv.follow(a, ReadBookActivity.class);
        ReaderTest.waitForPage(reader);
        assertEquals(1, ReaderTest.loader(reader).getChapterPos());
        assertTrue(ReaderTest.page(reader).contains("山路。"));
        // The reading record reaches the server's user entry only some time after the reader has
        // loaded, so it is polled rather than asserted once.
        StubEnv.waitUntil("read record", () -> String.valueOf(user("13800000001").get("bookHistory")).contains("501"));
    }
}
