/*
 * Covers the full comment list opened from the detail screen's all-comments link. allComments
 * waits for that link to be shown before tapping, then follows the started EBookCommentActivity
 * and waits for any text in its list. A guest viewing B501 sees the seeded comments without the
 * input bar. For B503 a comment from another user is seeded into the server store first; a
 * signed-in owner is then refused an empty post, and a non-empty one reaches both the list and the
 * store.
 */
package com.core.sxtx.zsw.book;

import android.widget.EditText;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.EBookCommentActivity;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.book.BookScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** All comments of a book, and posting one where the book is owned. */
@RunWith(RobolectricTestRunner.class)
public class EBookCommentTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
    }

    private static EBookCommentActivity allComments(EbookDetalActivity detail) {
        // The link is tapped only once it is shown, so the tap does not land on a view that is
        // still hidden.
        StubEnv.waitUntil("comment preview", () -> detail.findViewById(R.id.all_comment_tv).isShown());
        tap(detail.findViewById(R.id.all_comment_tv));
        EBookCommentActivity a = StubEnv.follow(detail, EBookCommentActivity.class);
        StubEnv.waitUntil("comments", () -> StubEnv.texts(a.findViewById(R.id.recyclerComment)).size() > 0);
        return a;
    }

    @Test
    public void aReaderWhoHasNotBoughtTheBookSeesTheCommentsButNoInput() {
        EBookCommentActivity a = allComments(detail("B501"));
        assertTrue(StubEnv.texts(a.findViewById(R.id.recyclerComment)).contains("文字很安静，喜欢。"));
        assertFalse(a.findViewById(R.id.rl_input).isShown());
    }

    @Test
    public void anOwnerPostsACommentAndAnEmptyOneIsRefused() {
        Map<String, Object> other = new HashMap<>();
        other.put("bookCode", "B503");
        other.put("userId", 1002.0);
        other.put("content", "好书。");
        other.put("level", 1.0);
        other.put("createTime", "2026-04-01 12:00:00");
        // The comment goes straight into the server's store, so the list has content before the
        // screen asks for it.
        StubServer.current().store().bookComments.add(other);
        signIn("13800000001");
        EBookCommentActivity a = allComments(detail("B503"));
        assertTrue(a.findViewById(R.id.rl_input).isShown());
        tap(a.findViewById(R.id.tv_send));
        toast("评论内容不能为空哦");
        ((EditText) a.findViewById(R.id.et_content)).setText("古诗读来有味。");
        tap(a.findViewById(R.id.tv_send));
        StubEnv.waitUntil("posted", () -> StubEnv.texts(a.findViewById(R.id.recyclerComment)).contains("古诗读来有味。"));
        // Two comments for B503 means the seeded one plus the one just posted, so the empty
        // attempt was not stored.
        assertEquals(2, StubServer.current().store().bookComments.stream().filter(c -> "B503".equals(c.get("bookCode"))).count());
    }
}
