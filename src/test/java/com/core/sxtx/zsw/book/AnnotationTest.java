/*
 * Robolectric tests of buying annotations on the e-book screens. They drive taps and the pay-code
 * entry and read or set users in the server's store. Each test starts from StubEnv.server, which
 * resets the store, and freshReader. The statically imported BookScreens and ReaderTest supply the
 * screen helpers. Coins are placed in the store directly before a purchase, so each test fixes the
 * balance the purchase will find. The Settle rule waits for all app requests before the next
 * test's setup.
 */
package com.core.sxtx.zsw.book;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.book.activity.EBookAnnotationActivity;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.common.widget.bookpage.bean.NotationBean;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.zskou.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.book.BookScreens.*;
import static com.core.sxtx.zsw.book.ReaderTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An in-text annotation bought on its own, and an author's whole set. */
@RunWith(RobolectricTestRunner.class)
public class AnnotationTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    @Before
    public void setUp() {
        StubEnv.server(RuntimeEnvironment.getApplication());
        freshReader();
    }

    @Test
    public void aTappedMarkerListsItsAnnotationWhichIsUnpaidWithoutCoinsAndShownOnceBought() {
        // The stored pay password matches the code typed later, so only the balance decides
        // success.
        user("13800000001").put("payPwd", "123456");
        signIn("13800000001");
        ReadBookActivity r = read("B501", R.id.bookdetal_readfree).get();
        // Marker rectangles are filled in only after the page is laid out, so the test waits for
        // the first one to get a rect.
        waitTimed("marker", () -> !loader(r).getListRect().isEmpty() && loader(r).getListRect().get(0).rect != null);
        NotationBean marker = loader(r).getListRect().get(0);
        assertEquals(50101002, marker.id);
        // The tap is sent at the marker's centre, so the popup opened is the one for this marker.
        tapMarker(r, marker);
        View pop = popup(R.id.ebook_pop_recycleview);
        RecyclerView list = (RecyclerView) pop.findViewById(R.id.ebook_pop_recycleview);
        waitTimed("annotations", () -> StubEnv.texts(list).contains("王老师的批注"));
        tap(list.getChildAt(0).findViewById(R.id.annotation_pop_item_buy));
        typeCode("123456");
        // With no coins given yet, the purchase fails and the toast reports a failed payment.
        toast("支付失败");

        StubServer.current().store().giveCoins("13800000001", 10);
        tap(list.getChildAt(0).findViewById(R.id.annotation_pop_item_buy));
        typeCode("123456");
        waitTimed("bought", () -> StubEnv.texts(list).contains("开头一句点明了时间。"));
        // The user started with 10 coins and ends with 8, so this annotation cost 2.
        assertEquals(8.0, (Double) user("13800000001").get("coin"), 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAmpersandInTheTextStaysTextAndTheMarkerKeepsItsId() {
        // The seed book in the store is changed before sign-in and reading, so the reader loads
        // the changed text.
        Map<String, Object> chapter = ((List<Map<String, Object>>) StubServer.current().store().books.get(0).get("chapters")).get(0);
        chapter.put("chapterName", "第1章 出发＆归来");
        ((List<List<Object>>) chapter.get("paragraphs")).get(0).set(0, "出发&归来。");
        signIn("13800000001");
        ReadBookActivity r = read("B501", R.id.bookdetal_readfree).get();
        waitTimed("marker", () -> !loader(r).getListRect().isEmpty() && loader(r).getListRect().get(0).rect != null);
        // The ASCII & must not break parsing of the paragraph: there is still exactly one marker,
        // with the same id as in the first test.
        assertEquals(1, loader(r).getListRect().size());
        assertEquals(50101002, loader(r).getListRect().get(0).id);
        // The page is expected to show the paragraph's & as the small ampersand ﹠.
        assertTrue(page(r).contains("出发﹠归来"));
    }

    private static void tapMarker(ReadBookActivity r, NotationBean marker) {
        // Converts the marker's centre into fractions of the page size, which touch takes. For
        // example, a centre x of 540 on a page 1080 wide gives 0.5.
        float fx = marker.rect.exactCenterX() / r.pageView.getWidth(), fy = marker.rect.exactCenterY() / r.pageView.getHeight();
        touch(r.pageView, fx, fy);
    }

    @Test
    public void anAuthorsWholeSetIsBoughtWithTheBookOnlyWithEnoughCoins() {
        // Opened as a guest, with no sign-in, so buying must send the user to the login screen.
        EbookDetalActivity guest = detail("B501");
        tap(guest.findViewById(R.id.ebook_annotation_realt));
        EBookAnnotationActivity a = StubEnv.follow(guest, EBookAnnotationActivity.class);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        StubEnv.waitUntil("sets", () -> list.getChildCount() == 1);
        // The set's row shows the author's name, 3 buyers, 2 notes and a buy button.
        assertTrue(StubEnv.texts(list).containsAll(java.util.Arrays.asList("王老师注", "3人购买", "共2条", "购买")));
        tap(list.getChildAt(0).findViewById(R.id.annotation_buy_text));
        StubEnv.follow(a, LoginActivity.class);

        user("13800000001").put("payPwd", "123456");
        StubServer.current().store().giveCoins("13800000001", 60);
        signIn("13800000001");
        EbookDetalActivity detail = detail("B501");
        tap(detail.findViewById(R.id.ebook_annotation_realt));
        EBookAnnotationActivity sets = StubEnv.follow(detail, EBookAnnotationActivity.class);
        RecyclerView rows = (RecyclerView) sets.findViewById(R.id.recyclerView);
        StubEnv.waitUntil("sets", () -> rows.getChildCount() == 1);
        // The balance is zeroed after the list has loaded, so the shortage is found only at
        // payment time.
        user("13800000001").put("coin", 0.0);
        tap(rows.getChildAt(0).findViewById(R.id.annotation_buy_text));
        typeCode("123456");
        // Confirming the insufficient-coins prompt must open the recharge screen.
        prompt("知视扣不足，请前往充值页面进行充值后再进行购买").getSure().performClick();
        StubEnv.follow(sets, PayActivity.class);

        StubServer.current().store().giveCoins("13800000001", 60);
        tap(rows.getChildAt(0).findViewById(R.id.annotation_buy_text));
        typeCode("123456");
        toast("购买成功");
        // The buyer count goes from 3 to 4, and the row is marked as bought.
        assertTrue(StubEnv.texts(rows).containsAll(java.util.Arrays.asList("已购买", "4人购买")));
        // The user had 60 coins and keeps 10, so the whole set cost 50.
        assertEquals(10.0, (Double) user("13800000001").get("coin"), 0.001);
        // Buying the set must leave the book detail screen open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void inTheReadersAnnotationTabAWrongPayPasswordIsToldWithTheTriesLeft() {
        user("13800000001").put("payPwd", "123456");
        StubServer.current().store().giveCoins("13800000001", 60);
        signIn("13800000001");
        ReadBookActivity r = read("B501", R.id.bookdetal_readfree).get();
        // A tap at the page centre comes before the menu button and the annotation tab, which lead
        // to the set list inside the reader.
        touch(r.pageView, 0.5f, 0.5f);
        tap(r.findViewById(R.id.ebook_menu1));
        tap(r.findViewById(R.id.annotion_rbt));
        RecyclerView sets = (RecyclerView) r.findViewById(R.id.ebook_cata_recycleview);
        waitTimed("sets", () -> sets.getChildCount() == 1);
        tap(sets.getChildAt(0).findViewById(R.id.annotation_buy_text));
        // The wrong code differs from the stored 123456, so the server rejects the payment.
        typeCode("111111");
        // The prompt must name the wrong-password count, 4 here.
        prompt("支付密码错误, 错误次数4");
        // A rejected password must leave the balance of 60 untouched.
        assertEquals(60.0, (Double) user("13800000001").get("coin"), 0.001);
    }
}
