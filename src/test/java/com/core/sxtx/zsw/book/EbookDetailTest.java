/*
 * Exercises the e-book detail screen end to end: opening B501 from the home feed as a guest,
 * collecting and uncollecting it, and buying it with no pay password, with too few coins, and with
 * a wrong and then a right pay password. Each test first resets the stub server. user() reads the
 * server's user map directly, so tests can seed fields such as payPwd and coin and also check what
 * the screens saved. Purchases go through the pay dialog filled in by typeCode and the
 * PswErrorDialog prompts, and a successful buy unlocks the comment input on the same screen.
 */
package com.core.sxtx.zsw.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.zskou.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import com.vondear.rxtools.RxSPTool;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.core.sxtx.zsw.book.BookScreens.*;

/** The e-book detail screen, as the home feed, search and study tab open it. */
@RunWith(RobolectricTestRunner.class)
public class EbookDetailTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aGuestOpensABookFromTheHomeFeedSeesItsCommentsAndRelatedBooksAndIsSentToLoginToCollect() {
        RxSPTool.putBoolean(RuntimeEnvironment.getApplication(), "No_FIRST_IN", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recycler_live);
        View[] row = new View[1];
        // The feed's adapter and data arrive only after the home request. Each poll looks up
        // B501's data index and scrolls to it, adding the header count because scrollToPosition
        // takes adapter positions that include headers. It then picks the laid-out row whose texts
        // include the book's title.
        waitTimed("book in feed", () -> {
            if (feed.getAdapter() == null) return false;
            BaseQuickAdapter<ModelHomeRecommendList.CommonInfoModel, ?> feedItems = (BaseQuickAdapter) feed.getAdapter();
            for (int i = 0; i < feedItems.getData().size(); i++) {
                if ("B501".equals(feedItems.getData().get(i).getBookCode())) feed.scrollToPosition(i + feedItems.getHeaderLayoutCount());
            }
            for (int i = 0; i < feed.getChildCount(); i++) {
                if (StubEnv.texts(feed.getChildAt(i)).contains("山居笔记")) row[0] = feed.getChildAt(i);
            }
            return row[0] != null;
        });
        tap(row[0].findViewById(R.id.layout));
        EbookDetalActivity a = StubEnv.follow(main, EbookDetalActivity.class);
        StubEnv.waitUntil("details", () -> ((TextView) a.findViewById(R.id.bookdetal_book_name)).getText().length() > 0);
        // Comments and related books fill separate lists, so both are polled together before
        // anything is asserted.
        StubEnv.waitUntil("comments and related", () -> StubEnv.texts(a.findViewById(R.id.book_comment_recycleview)).contains("文字很安静，喜欢。")
                && StubEnv.texts(a.findViewById(R.id.book_commord_recycleview)).contains("古诗十九讲"));
        assertTrue(StubEnv.texts(a.getWindow().getDecorView()).contains("林一，示例作者。"));
        tap(a.findViewById(R.id.book_collection));
        StubEnv.follow(a, LoginActivity.class);
    }

    @Test
    public void aSignedInUserCollectsAndUncollectsAndCannotCommentOrBuyWithoutAPayPassword() {
        signIn("13800000001");
        EbookDetalActivity a = detail("B501");
        // The first tap collects the book and the second tap on the same view uncollects it; each
        // toast is awaited before the server's list is checked.
        tap(a.findViewById(R.id.book_collection));
        toast("收藏成功");
        assertTrue(user("13800000001").get("bookCollects").toString().contains("501"));
        tap(a.findViewById(R.id.book_collection));
        toast("取消收藏成功");
        assertFalse(user("13800000001").get("bookCollects").toString().contains("501"));
        tap(a.findViewById(R.id.wirte_comment_tv));
        toast("购买后才能评论哦");
        assertTrue(a.findViewById(R.id.read_now_tv).isClickable());
        tap(a.findViewById(R.id.bookdetal_buy_book));
        // This user has no payPwd set here, so the buy tap leads to the pay password screen
        // instead of the pay dialog.
        StubEnv.follow(a, ChangePayPswActivity.class);
    }

    @Test
    public void withTooFewCoinsTheBuyStopsAtARechargePrompt() {
        user("13800000001").put("payPwd", "123456");
        signIn("13800000001");
        EbookDetalActivity a = detail("B501");
        tap(a.findViewById(R.id.bookdetal_buy_book));
        toast("知视扣不足,先充值再购买哦");
        // Either no dialog was ever shown or the latest one is closed, so the coin shortfall stops
        // the buy before any password is asked.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingPaysWithThePayPasswordAndUnlocksComments() {
        user("13800000001").put("payPwd", "123456");
        // Coins are given before the detail screen loads, so the screen's own balance check lets
        // the buy reach the pay dialog.
        StubServer.current().store().giveCoins("13800000001", 100);
        signIn("13800000001");
        EbookDetalActivity a = detail("B501");
        // the server's balance is spent elsewhere: its short-balance answer leads to recharge
        user("13800000001").put("coin", 0.0);
        tap(a.findViewById(R.id.bookdetal_buy_book));
        typeCode("123456");
        prompt("知视扣不足，请前往充值页面进行充值后再进行购买").getSure().performClick();
        // Confirming the short-balance prompt opens the recharge screen.
        StubEnv.follow(a, PayActivity.class);

        // The coins are given back so that the second buy passes the server's balance check.
        StubServer.current().store().giveCoins("13800000001", 100);
        tap(a.findViewById(R.id.bookdetal_buy_book));
        typeCode("111111");
        // A wrong code brings an error prompt with a retry count. Confirming it must leave a
        // showing pay dialog on top, which typeCode asserts before the retry.
        prompt("支付密码错误, 错误次数4").getSure().performClick();
        typeCode("123456");
        // waitTimed is used because the bought state appears only after delayed work that needs
        // the clock to run.
        waitTimed("bought", () -> a.findViewById(R.id.tv_buy).isShown());
        // Coin was zeroed and then 100 were given, so a balance of 70 means this one purchase took
        // 30.
        assertEquals(70.0, (Double) user("13800000001").get("coin"), 0.001);

        tap(a.findViewById(R.id.wirte_comment_tv));
        // Once the book is bought, the write-comment tap opens the input bar instead of the
        // buy-first toast.
        assertTrue(a.findViewById(R.id.rl_input).isShown());
        tap(a.findViewById(R.id.tv_send));
        toast("评论内容不能为空哦");
        ((EditText) a.findViewById(R.id.et_content)).setText("读完了，很好。");
        tap(a.findViewById(R.id.tv_send));
        toast("评论成功");
        assertTrue(StubEnv.texts(a.findViewById(R.id.book_comment_recycleview)).contains("读完了，很好。"));
    }
}
