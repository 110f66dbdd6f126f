/*
 * Tests the wallet of a signed-in teacher against StubServer: the balance and the revenue and
 * withdrawal pages, binding, changing and unbinding a bank card, and withdrawing to it. openWallet
 * goes through the Me tab and waits until the balance shows the currency sign. Screens that open
 * only after a server reply are reached with tapAndFollow, which first empties the queue of
 * started activities so an earlier start is not taken for the new one. Card and balance are
 * checked on screen and in the teacher's store record, and some steps edit that record directly to
 * decide the server's answer.
 */
package com.core.sxtx.zsw.wallet;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.wallet.activity.BankCardActivity;
import com.core.sxtx.zsw.wallet.activity.BindBankCardA;
import com.core.sxtx.zsw.wallet.activity.TransAccountActivity;
import com.vondear.rxtools.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, the bank card, withdrawing to the card (a teacher's). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    /**
     * Phone of the teacher account that setUp signs in as; card() reads this user's record.
     */
    private static final String TEACHER = "13900000001";
    private StubServer server;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = StubEnv.server(app);
        RxSPTool.putBoolean(app, "No_FIRST_IN", true);
        // Signed in once per test in setUp, before any activity is built.
        StubEnv.signIn(TEACHER, "teach1234");
    }

    private MyWalletA openWallet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2));
        StubEnv.waitUntil("profile", () -> main.findViewById(R.id.user_info).isShown());
        click(main.findViewById(R.id.wallet_main));
        MyWalletA wallet = StubEnv.follow(main, MyWalletA.class);
        // Waiting for the ￥ prefix marks the wallet data as loaded.
        StubEnv.waitUntil("wallet", () -> text(wallet, R.id.tv_wallet_balance1).startsWith("￥"));
        return wallet;
    }

    /** Taps a view and idles the looper, which lets ButterKnife's click guard take the next tap. */
    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view that opens a screen once the server has answered, and starts that screen. */
    private static <T extends Activity> T tapAndFollow(Activity from, int id, Class<T> next) {
        // Removes every start already recorded on from, so the wait below can only see a start
        // caused by this tap.
        while (shadowOf(from).getNextStartedActivity() != null) {
            continue;
        }
        click(from.findViewById(id));
        // peek leaves the start in the queue, so follow can still find it.
        StubEnv.waitUntil(next.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return StubEnv.follow(from, next);
    }

    /**
     * Texts of the wallet's fragment at that index: the tests use 0 for the revenue list and 1 for
     * the withdrawals.
     */
    private static List<String> page(MyWalletA wallet, int index) {
        return StubEnv.texts(wallet.getSupportFragmentManager().getFragments().get(index).getView());
    }

    /**
     * Sets all five inputs; empty strings exercise the required-field check.
     */
    private static void fill(Activity a, String bank, String name, String id, String number, String phone) {
        ((EditText) a.findViewById(R.id.et_input_bank)).setText(bank);
        ((EditText) a.findViewById(R.id.et_input_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_input_id)).setText(id);
        ((EditText) a.findViewById(R.id.et_input_bank_number)).setText(number);
        ((EditText) a.findViewById(R.id.et_input_phone)).setText(phone);
    }

    /**
     * Used for refusals that happen before any request, so the toast is asserted right after the
     * tap with no wait.
     */
    private static void sure(Activity a, String toast) {
        click(a.findViewById(R.id.tv_bindCard_sure));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The card is a nested map under "card" in the user record, and is null once it is unbound.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> card() {
        return (Map<String, Object>) server.store().userByPhone(TEACHER).get("card");
    }

    @Test
    public void theWalletShowsBalanceRevenueAndWithdrawals() {
        MyWalletA wallet = openWallet();
        assertEquals("￥50.0", text(wallet, R.id.tv_wallet_balance1));
        assertEquals("50.0", text(wallet, R.id.tv_earnings_number));
        assertEquals("0.0", text(wallet, R.id.tv_frost_balance));
        // Each page loads on its own, so each is waited for separately.
        StubEnv.waitUntil("revenue", () -> page(wallet, 0).contains("视频收入") && page(wallet, 0).contains("+50"));
        StubEnv.waitUntil("withdrawals", () -> page(wallet, 1).contains("没有数据哦～"));
    }

    @Test
    public void bindChangeAndUnbindTheBankCard() {
        MyWalletA wallet = openWallet();
        BindBankCardA bind = tapAndFollow(wallet, R.id.rl_right_image, BindBankCardA.class);
        fill(bind, "", "", "", "", "");
        sure(bind, "请填写信息");
        // The ID differs from the accepted one only in its last character, 1 instead of X.
        fill(bind, "工商银行", "王五", "110105194912310021", "6222000011112222", "13900000001");
        sure(bind, "身份证号码格式输入有误");
        // The phone has seven digits, against the eleven used in the accepted values.
        fill(bind, "工商银行", "王五", "11010519491231002X", "6222000011112222", "1390000");
        sure(bind, "手机号格式不正确");
        fill(bind, "工商银行", "王五", "11010519491231002X", "6222000011112222", "13900000001");
        click(bind.findViewById(R.id.tv_bindCard_sure));
        // Binding finishes the screen on success, and only then is the stored card number
        // compared.
        StubEnv.waitUntil("bound", bind::isFinishing);
        assertEquals("6222000011112222", card().get("cardinfo"));

        BankCardActivity cards = StubEnv.follow(bind, BankCardActivity.class);
        StubEnv.waitUntil("card", () -> text(cards, R.id.tv_bank_number).equals("6222000011112222"));
        assertEquals("王五", text(cards, R.id.tv_bank_name));
        click(cards.findViewById(R.id.tv_change_bank));
        BindBankCardA change = StubEnv.follow(cards, BindBankCardA.class);
        // The change screen opens prefilled with the current card number.
        assertEquals("6222000011112222", ((EditText) change.findViewById(R.id.et_input_bank_number)).getText().toString());
        ((EditText) change.findViewById(R.id.et_input_bank_number)).setText("6222000033334444");
        click(change.findViewById(R.id.tv_bindCard_sure));
        StubEnv.waitUntil("changed", change::isFinishing);
        assertEquals("6222000033334444", card().get("cardinfo"));

        BankCardActivity changed = StubEnv.follow(change, BankCardActivity.class);
        StubEnv.waitUntil("new card", () -> text(changed, R.id.tv_bank_number).equals("6222000033334444"));
        Map<String, Object> card = card();
        // Removing the card from the store makes the unbind request fail; the saved map is then
        // put back so the second try succeeds.
        server.store().userByPhone(TEACHER).remove("card");
        click(changed.findViewById(R.id.tv_unbind_card));
        StubEnv.waitUntil("not unbound", () -> "解除失败".equals(ShadowToast.getTextOfLatestToast()));
        server.store().userByPhone(TEACHER).put("card", card);
        click(changed.findViewById(R.id.tv_unbind_card));
        StubEnv.waitUntil("unbound", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(changed.isFinishing());
        assertNull(card());
    }

    @Test
    public void withdrawTheBalanceToTheCard() {
        MyWalletA wallet = openWallet();
        // With no card bound, the transfer button leads to the bind screen instead.
        tapAndFollow(wallet, R.id.tv_transfer_accounts, BindBankCardA.class);

        Map<String, Object> card = new HashMap<>();
        card.put("id", 7.0);
        card.put("cardname", "王五");
        card.put("cardinfo", "6222000011112222");
        // The card is put straight into the store, so the next tap on the same button opens
        // TransAccountActivity.
        server.store().userByPhone(TEACHER).put("card", card);
        TransAccountActivity trans = tapAndFollow(wallet, R.id.tv_transfer_accounts, TransAccountActivity.class);
        assertEquals("50.0", text(trans, R.id.tv_usable_balance));
        // intent2Activity(1) is called directly, and follow below expects it to have started
        // BindBankCardA.
        trans.intent2Activity(1);
        StubEnv.follow(trans, BindBankCardA.class);
        // The next assertion shows that tv_apply fills the amount with the whole usable balance,
        // 50.0.
        click(trans.findViewById(R.id.tv_apply));
        assertEquals("50.0", text(trans, R.id.et_account_number));
        // More than the balance: the server refuses, and the screen says why.
        ((EditText) trans.findViewById(R.id.et_account_number)).setText("80");
        click(trans.findViewById(R.id.tv_sure));
        StubEnv.waitUntil("refused", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(trans.isFinishing());
        ((EditText) trans.findViewById(R.id.et_account_number)).setText("20");
        click(trans.findViewById(R.id.tv_sure));
        // 20 is within the 50 balance, so the request succeeds and the screen finishes.
        StubEnv.waitUntil("withdrawn", trans::isFinishing);

        MyWalletA again = openWallet();
        // 50 - 20 = 30 stays available and the 20 is shown as frozen.
        assertEquals("￥30.0", text(again, R.id.tv_wallet_balance1));
        assertEquals("20.0", text(again, R.id.tv_frost_balance));
        StubEnv.waitUntil("withdrawal row", () -> page(again, 1).contains("-20"));
        // The withdrawal also appears as a row on the revenue page.
        assertTrue(page(again, 0).contains("提现申请"));
    }
}
