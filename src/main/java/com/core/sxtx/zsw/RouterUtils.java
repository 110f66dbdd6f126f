/*
 * Static navigation helpers. Most of them build an explicit Intent for one target screen, put the
 * caller's arguments into it as extras under fixed string keys, and start it from the given
 * Activity or Context. The class holds no state, so the keys and value types are the only contract
 * with each target, which has to read the same key with the matching getter. A few helpers start
 * the target for a result with a request code, so the answer comes back to the caller's
 * onActivityResult. startActivityAndFinish also closes the caller.
 */
package com.core.sxtx.zsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.core.sxtx.zsw.account.activity.IdentityVerifyActivity;
import com.core.sxtx.zsw.account.activity.WithdrawActivity;
import com.core.sxtx.zsw.activity.ActivityWebView;
import com.core.sxtx.zsw.activity.ConversationListActivity;
import com.core.sxtx.zsw.activity.H5Activity;
import com.core.sxtx.zsw.activity.MapActivity;
import com.core.sxtx.zsw.activity.MultiCourseActivity;
import com.core.sxtx.zsw.activity.PLTwoActivity;
import com.core.sxtx.zsw.activity.PLoneActivity;
import com.core.sxtx.zsw.activity.PlayerActivity;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.bean.OrderBean;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.coupon.CouponActivity;
import com.core.sxtx.zsw.course.CourseDetailActivity;
import com.core.sxtx.zsw.course.activity.CourseItemActivity;
import com.core.sxtx.zsw.course.activity.CourseItemListActivity;
import com.core.sxtx.zsw.course.activity.RewardActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.integral.activity.GiveIntegralActivity;
import com.core.sxtx.zsw.invoice.activity.ChoiceInvoiceActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.login.activity.PhoneVerifyActivity;
import com.core.sxtx.zsw.order.OrderActivity;
import com.core.sxtx.zsw.pay.OrderDetailActivity;
import com.core.sxtx.zsw.question.MyQuestionActivity;
import com.core.sxtx.zsw.search.SearchActivity;
import com.core.sxtx.zsw.search.activity.SearchMapActivity;
import com.core.sxtx.zsw.setting.SettingsActivity;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.setting.activity.ChangePhoneActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.setting.activity.ResetPasswordActivity;
import com.core.sxtx.zsw.shopping.ShoppingCartListActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;
import com.core.sxtx.zsw.typecourse.TypeActivity;
import com.core.sxtx.zsw.vipcenter.activity.OpenMemberActivity;
import com.vondear.rxtools.RxActivityTool;

public class RouterUtils {

    /**
     * This three-argument overload opens ActivityWebView rather than H5Activity. It passes the
     * values in a Bundle under "title" and "WEB_URL" and hands that Bundle to
     * RxActivityTool.skipActivity instead of calling startActivity itself.
     */
    public static void startH5Activity(Context context, String title, String url) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("WEB_URL", url);
        RxActivityTool.skipActivity(context, ActivityWebView.class, bundle);

    }

    /**
     * Starts cls with no extras. The raw Class parameter lets any class compile here, so whether
     * cls is a declared Activity is only checked when startActivity runs.
     */
    public static void startActivity(Activity act, Class cls) {

        Intent intent = new Intent(act, cls);
        act.startActivity(intent);

    }

    public static void startActivityAndFinish(Activity act, Class cls) {

        Intent intent = new Intent(act, cls);
        act.startActivity(intent);
        // finish runs after startActivity, so the new screen is already requested before this one
        // closes. Pressing Back from cls then skips act.
        act.finish();

    }

    //地图搜索界面
    public static void startSearchMapActivity(BaseActivity act, LatLng latlng, String city) {

        Intent intent = new Intent(act, SearchMapActivity.class);
        // Intent.putExtra has no plain Object overload, so latlng goes in as a Parcelable or
        // Serializable extra and must be read back with the matching getter.
        intent.putExtra("latlng", latlng);
        intent.putExtra("city", city);
        act.startActivity(intent);

    }

    //会话列表界面
    public static void startConversationListActivity(Activity act) {

        Intent intent = new Intent(act, ConversationListActivity.class);
        act.startActivity(intent);
    }

    //课程详情
    public static void startCourseDetailActivity(Context act, String cid, String id) {

        Intent intent = new Intent(act, CourseDetailActivity.class);
        intent.putExtra("courseid", cid);
        intent.putExtra("id", id);
        act.startActivity(intent);

    }

    //全部课程
    public static void startAllTypeActivity(BaseActivity baseActivity, String type) {

        Intent intent = new Intent(baseActivity, TypeActivity.class);
        intent.putExtra("type", type);
        baseActivity.startActivity(intent);

    }

    //课程详情界面
    public static void startCourseItemActivity(Activity act, CourseBean courseBean, String courseId) {

        Intent intent = new Intent(act, CourseItemActivity.class);
        // courseBean must be Parcelable or Serializable for this putExtra call to compile.
        // courseId is stored under "chapter", not "courseid".
        intent.putExtra("courseBean", courseBean);
        intent.putExtra("chapter", courseId);
        act.startActivity(intent);

    }

    //老师详情
    public static void startTeacherActivity(Activity act, String id) {

        Intent intent = new Intent(act, TeacherDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);

    }

    //课程列表
    public static void startCourseItemListActivity(Activity act, CourseBean.OneOfCourseList oneOfCourseList) {

        Intent intent = new Intent(act, CourseItemListActivity.class);
        intent.putExtra("oneOfCourseList", oneOfCourseList);
        // Started for a result with request code 100, so whatever the list screen returns arrives
        // in act.onActivityResult with requestCode 100. An Activity is needed here because Context
        // has no startActivityForResult.
        act.startActivityForResult(intent, 100);

    }

    //搜索
    public static void startSearchActivity(BaseActivity baseActivity) {

        Intent intent = new Intent(baseActivity, SearchActivity.class);
        baseActivity.startActivity(intent);

    }

    //评论
    public static void startPLone(BaseActivity baseActivity, String pingluntitle, String courseId, String pcmk) {

        Intent intent = new Intent(baseActivity, PLoneActivity.class);
        // Argument names and keys differ: pingluntitle is stored as "cid", courseId as "id" and
        // pcmk as "type", so a receiver must read them by those keys.
        intent.putExtra("cid", pingluntitle);
        intent.putExtra("id", courseId);
        intent.putExtra("type", pcmk);
        baseActivity.startActivity(intent);

    }

    //评论
    public static void startPLTwo(BaseActivity baseActivity, String cid, PlBean plBean, String courseInfoBean, String obj) {

        Intent intent = new Intent(baseActivity, PLTwoActivity.class);
        intent.putExtra("cid", cid);
        // plBean travels as a Parcelable or Serializable extra. The String courseInfoBean is
        // stored as "type" and obj as "id".
        intent.putExtra("plBean", plBean);
        intent.putExtra("type", courseInfoBean);
        intent.putExtra("id", obj);
        baseActivity.startActivity(intent);

    }

    //登录界面
    public static void startLoginActivity(Activity act) {

        Intent intent = new Intent(act, LoginActivity.class);
        act.startActivity(intent);

    }

    //登录界面
    public static void startLoginActivity(Context con) {

        Intent intent = new Intent(con, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, such as the application or a service. The Activity overload above
        // does not set it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);

    }

    //个人设置
    public static void startSettingsActivity(Activity act) {

        Intent intent = new Intent(act, SettingsActivity.class);
        act.startActivity(intent);

    }

    //修改手机号
    public static void startChangePhoneActivity(Activity act) {

        Intent intent = new Intent(act, ChangePhoneActivity.class);
        act.startActivity(intent);

    }

    //改变支付密码
    public static void startChangePayPswActivity(Activity act, int address) {

        Intent intent = new Intent(act, ChangePayPswActivity.class);
        // address is an int, so the receiver must use getIntExtra("type", default);
        // getStringExtra("type") on it returns null.
        intent.putExtra("type", address);
        act.startActivity(intent);

    }

    //忘记支付密码
    public static void startForgetPayPswActivity(Activity act) {

        Intent intent = new Intent(act, ForgetPayPswActivity.class);
        act.startActivity(intent);

    }

    //身份验证
    public static void startIdentityVerifyActivity(Activity act) {

        Intent intent = new Intent(act, IdentityVerifyActivity.class);
        act.startActivity(intent);

    }

    //登录密码重置
    public static void startResetPasswordActivity(Activity act) {

        Intent intent = new Intent(act, ResetPasswordActivity.class);
        act.startActivity(intent);

    }

    //提现
    public static void startWithdrawActivity(Activity act) {

        Intent intent = new Intent(act, WithdrawActivity.class);
        act.startActivity(intent);

    }

    //主界面
    public static void startMainActivity(Activity act) {

        Intent intent = new Intent(act, MainActivity.class);
        act.startActivity(intent);

    }

    public static void startPhoneVerifyActivity(Activity instance, int i) {

        Intent intent = new Intent(instance, PhoneVerifyActivity.class);
        // i is stored as an int under "type", so it has to be read back with getIntExtra, not
        // getStringExtra.
        intent.putExtra("type", i);
        instance.startActivity(intent);

    }

    //赠送积分
    public static void startGiveUserInfoActivity(Activity act, String jifen) {

        Intent intent = new Intent(act, GiveIntegralActivity.class);
        // jifen is stored as a String under "integral", not as a number.
        intent.putExtra("integral", jifen);
        act.startActivity(intent);

    }

    //优惠券
    public static void startCouponActivity(Activity act) {

        Intent intent = new Intent(act, CouponActivity.class);
        act.startActivity(intent);

    }

    //订单
    public static void startOrderActivity(Activity act) {

        Intent intent = new Intent(act, OrderActivity.class);
        act.startActivity(intent);

    }

    //购物车
    public static void startShoopingCartListActivity(Activity act) {

        Intent intent = new Intent(act, ShoppingCartListActivity.class);
        act.startActivity(intent);

    }

    public static void startOrderDetailActivity(Activity act, OrderBean bean, boolean b) {

        Intent intent = new Intent(act, OrderDetailActivity.class);
        intent.putExtra("order",bean);
        // The two-argument overload below never sets "isInvoice", so a receiver calling
        // getBooleanExtra("isInvoice", false) gets false there, exactly as if b were false here.
        intent.putExtra("isInvoice",b);
        act.startActivity(intent);

    }

    public static void startOrderDetailActivity(Activity act, OrderBean bean) {

        Intent intent = new Intent(act, OrderDetailActivity.class);
        intent.putExtra("order",bean);
        act.startActivity(intent);

    }

    //发票
    public static void startChoiceInvoiceActivity(Activity act, InvoiceBean currentInvoice, boolean reopen) {

        Intent intent = new Intent(act, ChoiceInvoiceActivity.class);
        intent.putExtra("invoice",currentInvoice);
        intent.putExtra("reopen",reopen);
        // Started with request code 50, so the result comes back to act.onActivityResult with
        // requestCode 50. currentInvoice goes in as "invoice" and the flag as "reopen".
        act.startActivityForResult(intent,50);

    }

    //地图
    public static void startMapActivity(Activity act) {

        Intent intent = new Intent(act, MapActivity.class);
        act.startActivity(intent);

    }

    //我问
    public static void startMywenActivity(Activity act, String type) {

        Intent intent = new Intent(act, MyQuestionActivity.class);
        intent.putExtra("type", type);
        act.startActivity(intent);

    }

    //多课实操
    public static void startMultiCourseActivity(Activity act, String type) {

        Intent intent = new Intent(act, MultiCourseActivity.class);
        intent.putExtra("type", type);
        act.startActivity(intent);

    }

    //打赏
    public static void startReward(Activity act, String courseid, String titlecn) {

        Intent intent = new Intent(act, RewardActivity.class);
        intent.putExtra("id",courseid);
        intent.putExtra("type", titlecn);
        act.startActivity(intent);

    }

    //入会
    public static void startOpenMemberActivity(Activity act, String ordercode, String mony) {

        Intent intent = new Intent(act, OpenMemberActivity.class);
        intent.putExtra("mony", mony);
        // ordercode is stored under "ordercode", while startOpenMemberActivity2 stores the same
        // argument under "invoicecode". Only the key differs between the two, so a receiver can
        // tell the cases apart by which key is set.
        intent.putExtra("ordercode", ordercode);
        act.startActivity(intent);

    }

    //入会
    public static void startOpenMemberActivity2(Activity act, String ordercode, String mony) {

        Intent intent = new Intent(act, OpenMemberActivity.class);
        intent.putExtra("mony", mony);
        intent.putExtra("invoicecode", ordercode);
        act.startActivity(intent);

    }

    public static void startOpenMemberActivity(Activity act, String mony) {

        Intent intent = new Intent(act, OpenMemberActivity.class);
        intent.putExtra("mony", mony);
        // Only "mony" is sent, and the screen starts for a result with request code 102. Both
        // "ordercode" and "invoicecode" are absent, so getStringExtra returns null for them.
        act.startActivityForResult(intent,102);

    }

    public static void startPlayerActivity(Context context, String url) {

        Intent intent = new Intent(context, PlayerActivity.class);
        // url is passed on as given under "url"; a null or empty value is not checked before
        // starting the player.
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    public static void startH5Activity(Context context, String url) {

        Intent intent = new Intent(context, H5Activity.class);
        // This two-argument overload opens H5Activity with the single key "url". The
        // three-argument version at the top opens ActivityWebView with "WEB_URL" and "title"
        // instead, so the argument count decides which screen appears.
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

}
