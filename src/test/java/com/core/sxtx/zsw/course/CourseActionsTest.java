/*
 * Exercises the actions on the course details page under Robolectric against the local test
 * server. Pages are opened and their started screens are caught through `CoursePlayTest.open` and
 * `CoursePlayTest.started`. Outcomes are read from the page's texts, from toasts and from the
 * server store's user maps. The tests cover likes and collects, the cart and buying now, giving a
 * course to a phone number, following and tipping the teacher, and description images and related
 * courses. Only some tests sign in, so the first test also checks what a guest tap leads to.
 */
package com.core.sxtx.zsw.course;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.StubEnv;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.htmltext.ImageGalleryActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.shopping.activity.SettlementActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;
import com.vondear.rxtools.view.dialog.RxDialogSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

import static com.core.sxtx.zsw.StubEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The actions on a course page against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseActionsTest {
    @org.junit.Rule public final StubEnv.Settle settle = new StubEnv.Settle();

    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubEnv.server(app);
    }

    private CourseDetailsActivity open(int courseId) {
        // Waits until the lesson list has loaded before returning the page.
        return CoursePlayTest.open(app, courseId).get();
    }

    private static Intent next(CourseDetailsActivity a, Class<?> expected) {
        // Pending started intents of other classes are used up while searching for `expected`.
        return CoursePlayTest.started(a, expected);
    }

    private static void waitToast(String text) {
        // Waits for the latest toast to equal `text`, for replies that arrive after a server round
        // trip.
        StubEnv.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void likeAndCollectToggleOnTheServer() {
        CourseDetailsActivity guest = open(102);
        // No one is signed in yet in this test, so liking sends the user to the login screen.
        guest.findViewById(R.id.iv_zan).performClick();
        next(guest, LoginActivity.class);

        StubEnv.signIn("13800000001", "abc12345");
        CourseDetailsActivity a = open(102);
        // Course 102 starts with 4 likes and, as the next steps show, 11 collects; each tap adds
        // one.
        assertEquals("4", text(a, R.id.tv_zan_num));
        a.findViewById(R.id.iv_zan).performClick();
        StubEnv.waitUntil("liked", () -> "5".equals(text(a, R.id.tv_zan_num)));
        a.findViewById(R.id.iv_collect).performClick();
        StubEnv.waitUntil("collected", () -> "12".equals(text(a, R.id.tv_collect_num)));
        @SuppressWarnings("unchecked")
        List<Object> collects = (List<Object>) server.store().userByPhone("13800000001").get("collects");
        // Ids in the store's list are `Double`, so the check uses 102.0; an `Integer` 102 would
        // never be equal to them.
        assertTrue(collects.contains(102.0));
        a.findViewById(R.id.iv_zan).performClick();
        // Lets the unlike be handled on the main thread before the collect button is tapped.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_collect).performClick();
        // A second tap on each button undoes it: likes go back to 4 and collects to 11.
        StubEnv.waitUntil("undone", () -> "4".equals(text(a, R.id.tv_zan_num)) && "11".equals(text(a, R.id.tv_collect_num)));
        assertTrue(!collects.contains(102.0));
    }

    @Test
    public void addToCartAndBuyNow() {
        StubEnv.signIn("13800000001", "abc12345");
        CourseDetailsActivity a = open(102);
        // The cart already holds one item when the page opens.
        StubEnv.waitUntil("cart count", () -> "1".equals(text(a, R.id.rtv_cart_size)));
        a.findViewById(R.id.rtv_add_cart).performClick();
        waitToast("添加购物车成功");
        assertEquals("2", text(a, R.id.rtv_cart_size));
        a.findViewById(R.id.rtv_add_cart).performClick();
        // Adding the same course a second time is refused, and the count stays at 2.
        waitToast("购物车中已存在该商品");

        a.findViewById(R.id.tv_buy_now).performClick();
        Intent buy = next(a, SettlementActivity.class);
        // Buy now passes only this course's id to settlement.
        assertEquals(Arrays.asList(102), buy.getExtras().getIntegerArrayList("courseIds"));
    }

    @Test
    public void giveACourseToAPhoneNumber() {
        StubEnv.signIn("13800000001", "abc12345");
        CourseDetailsActivity free = open(101);
        free.findViewById(R.id.iv_song).performClick();
        // Course 101 is free, so the refusal toast comes at once, with no server call and no
        // dialog.
        assertEquals("免费或者会员免费课程不可赠送", ShadowToast.getTextOfLatestToast());

        CourseDetailsActivity a = open(102);
        a.findViewById(R.id.iv_song).performClick();
        RxDialogSend send = (RxDialogSend) ShadowDialog.getLatestDialog();
        send.getEditText().setText("1380000");
        send.getSureView().performClick();
        // A seven-digit number fails the local format check at once.
        assertEquals("手机号格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        send.getEditText().setText("13800000001");
        send.getSureView().performClick();
        // The user's own number is refused only after a round trip, hence the wait.
        waitToast("不能赠送给自己噢");

        // Opens the give dialog again and takes the newest dialog for the next attempt.
        a.findViewById(R.id.iv_song).performClick();
        send = (RxDialogSend) ShadowDialog.getLatestDialog();
        send.getEditText().setText("13800000002");
        send.getSureView().performClick();
        Intent gift = next(a, SettlementActivity.class);
        assertEquals("13800000002", gift.getExtras().getString("phone"));
        // The nickname in the extras is the recipient's, as the server knows it for that phone
        // number.
        assertEquals("小红", gift.getExtras().getString("nickName"));
        assertEquals(Arrays.asList(102), gift.getExtras().getIntegerArrayList("courseIds"));
    }

    @Test
    public void openFollowAndTipTheTeacher() {
        StubEnv.signIn("13800000001", "abc12345");
        CourseDetailsActivity a = open(102);
        a.findViewById(R.id.iv_teacher_head).performClick();
        // The teacher id is passed as a String extra.
        assertEquals("201", next(a, TeacherDetailActivity.class).getExtras().getString("id"));
        ShadowLooper.idleMainLooper();

        a.findViewById(R.id.iv_attention).performClick();
        waitToast("关注成功");
        @SuppressWarnings("unchecked")
        List<Object> follows = (List<Object>) server.store().userByPhone("13800000001").get("follows");
        // Following adds the teacher's id, stored as a Double, to the user's `follows` list.
        assertTrue(follows.contains(201.0));
        a.findViewById(R.id.iv_attention).performClick();
        waitToast("取消关注成功");

        a.findViewById(R.id.iv_ds).performClick();
        PayTeacherDialog tip = (PayTeacherDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the user's current points, 200, which fall to 150 after the 50-point
        // tip.
        assertEquals("200", tip.getNumber().getText().toString());
        tip.getSure().performClick();
        // An empty amount is refused locally, with no server call.
        assertEquals("请输入积分数量", ShadowToast.getTextOfLatestToast());
        tip.getEditText().setText("50");
        tip.getSure().performClick();
        waitToast("打赏成功");
        assertEquals(150, MyApplication.getPersonInfo().getIntegral());
        Map<String, Object> teacher = server.store().userByPhone("13900000001");
        // The teacher's account (13900000001) gains the 50 points, going from 1000 to 1050.
        assertEquals(1050, ((Number) teacher.get("integral")).intValue());

        a.findViewById(R.id.iv_ds).performClick();
        tip = (PayTeacherDialog) ShadowDialog.getLatestDialog();
        tip.getEditText().setText("500");
        tip.getSure().performClick();
        // 500 is more than the remaining 150, so the server refuses it and the balance in the
        // store stays at 150.
        waitToast("赠送失败, 积分不足");
        assertEquals(150, ((Number) server.store().userByPhone("13800000001").get("integral")).intValue());
    }

    @Test
    public void descriptionImagesOpenTheGalleryAndRelatedCoursesOpenTheirCourse() {
        CourseDetailsActivity a = open(102);
        TextView des = a.findViewById(R.id.tv_course_des);
        long t = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at (2, 2) act as a tap near the start of the
        // description, where the course's image is.
        des.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        des.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        Intent images = next(a, ImageGalleryActivity.class);
        // The gallery is built from the captured intent to confirm it receives a single image URL
        // under the server's base URL.
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, images).setup().get();
        assertEquals(Arrays.asList(server.baseUrl() + "img/course102-intro.png"),
                gallery.getIntent().getStringArrayListExtra("images"));

        RecyclerView related = a.findViewById(R.id.rv_course_recommend);
        StubEnv.waitUntil("related", () -> StubEnv.texts(related).contains("楷书基础"));
        // Related rows show a free label, a VIP-free label and a points price.
        assertTrue(StubEnv.texts(related).containsAll(Arrays.asList("免费", "VIP免费", "200.0扣")));
        for (int i = 0; i < related.getChildCount(); i++) {
            // Only the row whose texts include that course title is clicked.
            if (StubEnv.texts(related.getChildAt(i)).contains("楷书基础")) {
                related.getChildAt(i).performClick();
            }
        }
        // Builds the course page from the intent the click started; the wait below expects it to
        // be course 104.
        CourseDetailsActivity other = Robolectric.buildActivity(CourseDetailsActivity.class, next(a, CourseDetailsActivity.class)).setup().get();
        StubEnv.waitUntil("course 104", () -> StubEnv.texts(other.getWindow().getDecorView()).contains("楷书基础"));
    }
}
