/*
 * Renders the account tab: logged-in or logged-out layout, coin and point counts, VIP state, an
 * unread-message dot, and buttons that open other screens. Data comes from two local stores: the
 * cached user JSON in shared preferences and the single person row in the local database. onStart
 * reads both. onResume and swipe-to-refresh ask the presenter for fresh data, and initSuccess
 * writes that data back to both stores before rendering it. EventBus string and CommonEvent posts
 * re-render the view or toggle the message dot. Rendering logged-in data also connects the RongIM
 * chat client.
 */
package com.core.sxtx.zsw.my;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.SystemMsgCountApiCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.coupon.activity.ZSWCouponActivity;
import com.core.sxtx.zsw.integral.MyIntegral;
import com.core.sxtx.zsw.interaction.activity.InteractionActivity;
import com.core.sxtx.zsw.interaction.activity.MyQuestionActivity;
import com.core.sxtx.zsw.my.presenter.MyFragmentPresenter;
import com.core.sxtx.zsw.my.view.MyFragmentView;
import com.core.sxtx.zsw.order.OrderActivity;
import com.core.sxtx.zsw.setting.SettingsActivity;
import com.core.sxtx.zsw.user.UserInfoActivity;
import com.core.sxtx.zsw.userhome.activity.UserHomeActivity;
import com.core.sxtx.zsw.vipcenter.activity.VipCenterActivity;
import com.core.sxtx.zsw.wallet.MyWalletA;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.ZSKouActivity;
import com.google.gson.internal.LinkedTreeMap;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.host.HostActivity;
import com.vondear.rxtools.view.CircleImageView;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The easymvp annotation ties MyFragmentPresenter to this view. Its result callbacks arrive
 * through initSuccess and initFial below.
 */
@FragmentView(presenter = MyFragmentPresenter.class)
public class MyFragment extends BaseFragment implements MyFragmentView {

    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.my_setting11)
    ImageView mySetting11;
    @BindView(R.id.coupon_main)
    RelativeLayout couponMain;
    @BindView(R.id.order_main_realte)
    RelativeLayout orderMainRealte;
    @BindView(R.id.wallet_main)
    RelativeLayout walletMain;
    @BindView(R.id.vip_main)
    RelativeLayout vipMain;
    @BindView(R.id.questionansow)
    RelativeLayout questionansow;
    @BindView(R.id.personal_main)
    RelativeLayout personalMain;
    @BindView(R.id.have_message)
    ImageView haveMessage;
    @BindView(R.id.my_message)
    ImageView myMessage;
    @BindView(R.id.set_relate)
    RelativeLayout setRelate;
    @BindView(R.id.have_new_msg)
    View haveNewMsg;
    @BindView(R.id.have_new_setting)
    ImageView haveNewSetting;
    @BindView(R.id.my_srl)
    SwipeRefreshLayout mySrl;
    @BindView(R.id.open_vip)
    TextView openVip;
    @BindView(R.id.ll_zskou)
    LinearLayout llZskou;
    @BindView(R.id.go_login)
    TextView goLogin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.user_info)
    LinearLayout userInfoLin;
    @BindView(R.id.change_image)
    ImageView changeImage;
    @BindView(R.id.tv_change_host)
    TextView tvChangeHost;
    @BindView(R.id.vip_date)
    TextView vipDate;
    @BindView(R.id.zsk_num)
    TextView zskNum;
    @BindView(R.id.jf_num)
    TextView jfNum;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    Unbinder unbinder;
    /**
     * Driven only by this class's lifecycle: initialized in onActivityCreated, attached in
     * onResume and detached in onPause.
     */
    MyFragment_ViewDelegate $$viewDelegate = new MyFragment_ViewDelegate();
    /**
     * Holds the last user data fetched from the server. Only initSuccess assigns it; onResume
     * checks it for null.
     */
    private MainUserBean bean;
    /**
     * The single person row from the local database. Reloaded in onStart and on a "success" event,
     * and replaced in initSuccess. Read by the question-and-answer click to pick its target
     * screen.
     */
    private PersonUserBean mPersonUserBean;
    private UserInfo userInfo;

    @Presenter
    MyFragmentPresenter mPresenter;

    /**
     * Both zero values are compared with the teacher flag and the member flag in initData: equal
     * means not a teacher or not a member.
     */
    private int noTeacher = 0;
    private int noMember = 0;
    /**
     * Shared by every instance. Only the connection listener writes it: true on CONNECTED, false
     * on DISCONNECTED or when kicked offline; other states leave it unchanged.
     */
    static boolean isloagin;

    /**
     * Sets a new status listener, then connects with the user's token. On success, the current
     * chat user is built from the returned id, nickname and head image, with a null URI when there
     * is no head image. That info is cached and attached to outgoing messages. Errors and a
     * rejected token are only logged. initData calls this on every logged-in render.
     */
    public static void loginRong(final UserInfo uif) {
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        RongIM.connect(uif.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                Log.e(getClass().getSimpleName(), " success--rong " + userId);
                io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo
                        (userId, uif.getNickName(), uif.getHeadImage() == null ? null : Uri.parse(uif.getHeadImage()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(getClass().getSimpleName(), " errorCode--rong " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e(getClass().getSimpleName(), " onTokenIncorrect a ");
            }
        });
    }


    private static class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {

        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case CONNECTED://连接成功。
                    Log.e(getClass().getSimpleName(), " 连接成功 ");
                    isloagin = true;
                    break;
                case DISCONNECTED://断开连接。
                    Log.e(getClass().getSimpleName(), " 断开连接 ");
                    isloagin = false;
                    break;
                case CONNECTING://连接中。
                    Log.e(getClass().getSimpleName(), " 连接中 ");
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                    Log.e(getClass().getSimpleName(), " 网络不可用 ");
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                    isloagin = false;
                    Log.e(getClass().getSimpleName(), " 用户账户在其他设备登录，本机会被踢掉线 ");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Divides through BigDecimal and rounds to scale decimals, then returns a double. A negative
     * scale throws, and so does a zero divisor, from BigDecimal.divide.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        } else {
            // Double.toString gives the short decimal form, e.g. 0.1 becomes "0.1" rather than its
            // long exact binary value, so rounding works on the digits as printed.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            // 4 is BigDecimal.ROUND_HALF_UP. Example: 12345 / 10000 = 1.2345 becomes 1.2 at scale
            // 1, and 15550 / 10000 = 1.555 becomes 1.6.
            return b1.divide(b2, scale, 4).doubleValue();
        }
    }

    //数字值转换工具
    public static String getIntNumber(int num) {
        // Values below 10000, negatives included, are shown as is. Larger ones become tens of
        // thousands with one decimal and a "w" suffix: 10000 gives "1.0w" and 15550 gives "1.6w".
        if (num < 10000) {
            return String.valueOf(num);
        } else {//超出1万
            double k = MyFragment.div(num, 10000.0, 1);
            return String.valueOf(k) + "w";
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so events can still arrive after onDestroyView
        // has unbound the views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(CommonEvent event) {
        // Type 10 only hides the unread-message dot; other types are ignored here.
        if (event.type == 10) {
            haveMessage.setVisibility(View.GONE);
        }
    }

    /**
     * onEventbusAction below also receives every String post. A "success" or "fail" post therefore
     * also hides the dot there and, when logged in, queries the message count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventrefresh(String object) {
        if ("success".equals(object)) {
            Log.e("aaa", "初始化");
            mPersonUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
            // Re-reads the cached JSON and the database row. When the stored JSON is null or
            // empty, Gson returns null, and initData shows the logged-out layout.
            initData(MyApplication.getGson().fromJson(RxSPTool.getString(getContext(), "USER_INFO_DATA"), MainUserBean.class));
        } else if ("fail".equals(object)) {
            initData(null);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        // A swipe asks the presenter to reload the user. The spinner stops only in initSuccess or
        // initFial.
        mySrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.initUser();
            }
        });

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        Log.e("isShow", "MyFragment_onResume");
        // bean is only set by initSuccess. So, while logged in, the automatic fetch repeats on
        // each resume until one succeeds, and after that only the swipe refresh triggers it.
        if (bean == null && MyApplication.isLogin()) {
            mPresenter.initUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("isShow", "MyFragment_onStart");
        // Refreshes only the head image and the two counts from local data; name and VIP state are
        // redrawn only by initData. Casting the coin value to int drops the fraction, e.g. 12.9
        // shows as 12.
        mPersonUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        if (MyApplication.isLogin()) {
            MainUserBean bean = MyApplication.getGson().fromJson(RxSPTool.getString(getActivity(), "USER_INFO_DATA"), MainUserBean.class);
            // The head image is loaded only when the cached JSON parses and holds a non-empty
            // image URL, so the current picture stays otherwise.
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getHeadimage())) {
                Glide.with(this)
                        .load(bean.getData().getHeadimage())
                        .thumbnail(0.5f)
                        .into(ivHeadImage);
            }
            if (mPersonUserBean != null) {
                zskNum.setText(getIntNumber((int) mPersonUserBean.getCoin()));
                jfNum.setText(getIntNumber(mPersonUserBean.getIntegral()));
                Log.e("当前知视扣", mPersonUserBean.getCoin() + "");
            }
        } else initData(null);
    }

    /**
     * Uses the logged-in layout only when both the application's user info and the given bean are
     * non-null; any other case resets to the logged-out state. In the logged-in branch,
     * bean.getData() and its person must be non-null, since they are dereferenced without checks.
     */
    public void initData(MainUserBean bean) {
        userInfo = MyApplication.getUserInfo();
        if (userInfo != null && bean != null) {

            zskNum.setText(getIntNumber((int) bean.getData().getPerson().getCoin()));
            jfNum.setText(getIntNumber(bean.getData().getPerson().getIntegral()));
            loginRong(userInfo);//登陆融云

            tvName.setVisibility(View.VISIBLE);
            userInfoLin.setVisibility(View.VISIBLE);
            goLogin.setVisibility(View.GONE);

            tvName.setText(bean.getData().getNickname());
            // The placeholder background is set first. When an image URL exists, the background
            // and bitmap are cleared so the loaded picture is not drawn over the placeholder.
            ivHeadImage.setBackgroundResource(R.drawable.ic_account_circle_48dp);
            if (!RxDataTool.isEmpty(bean.getData().getHeadimage())) {

                ivHeadImage.setBackgroundResource(0);
                ivHeadImage.setBackground(null);
                ivHeadImage.setImageBitmap(null);

                Glide.with(this)
                        .load(bean.getData().getHeadimage())
                        .thumbnail(0.5f)
                        .into(ivHeadImage);
            }

            // The wallet entry is only ever hidden here, never shown again, so it stays hidden for
            // the rest of this view's life once a non-teacher is rendered.
            if (noTeacher == userInfo.isTeacher) {//不是讲师
                walletMain.setVisibility(View.GONE);
                Log.e("MyFragment", "不是老师");
            }
            if (noMember == bean.getData().getPerson().getIsmember()) {//不是会员
                tvLv.setVisibility(View.VISIBLE);
                tvLv.setBackgroundResource(R.mipmap.novip_ng);
                tvLv.setText("");
                vipDate.setVisibility(View.GONE);
                openVip.setVisibility(View.VISIBLE);
            } else {
                vipDate.setVisibility(View.VISIBLE);
                // Keeps the first ten characters of the member expiry string, i.e. the
                // year-month-day part of a date-time. The string must be at least ten characters
                // long.
                vipDate.setText("会员有效期至" + bean.getData().getPerson().getMemberdatetime().substring(0, 10));

                tvLv.setVisibility(View.VISIBLE);
                tvLv.setText("LV1");
                tvLv.setBackgroundResource(R.mipmap.lv_bg);
                openVip.setVisibility(View.GONE);
            }

        } else {
            //未登录
            zskNum.setText(String.valueOf(0));
            jfNum.setText(String.valueOf(0));
            // The name text and the VIP date are not reset here; hiding userInfoLin and showing
            // the login button covers the logged-out look.
            userInfoLin.setVisibility(View.GONE);
            haveMessage.setVisibility(View.GONE);
            ivHeadImage.setBackgroundResource(0);
            ivHeadImage.setImageBitmap(null);
            goLogin.setVisibility(View.VISIBLE);
            tvLv.setVisibility(View.GONE);

            ivHeadImage.setBackgroundResource(R.drawable.ic_account_circle_48dp);
        }
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_my;
    }

    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Shared login gate for the click handlers: open the target screen when logged in, otherwise
     * the login screen.
     */
    public void clickAction(Class activityClass) {
        if (MyApplication.isLogin()) {
            RouterUtils.startActivity(getActivity(), activityClass);
        } else {
            RouterUtils.startLoginActivity(getActivity());
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread, unlike the two MAIN-mode
     * subscribers. "PRIVATE_MESSAGE" shows the dot and any other string hides it; the count query
     * below can then show it again.
     */
    @Subscribe
    public void onEventbusAction(String msg) {
        if ("PRIVATE_MESSAGE".equals(msg)) {
            haveMessage.setVisibility(View.VISIBLE);
        } else {
            haveMessage.setVisibility(View.GONE);
        }
        if (!MyApplication.isLogin()) return;
        //获取我的消息数量
        new SystemMsgCountApiCase().execute(ReqParmUtils.queryMsgCount(1), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Gson parses an untyped data field into a LinkedTreeMap with JSON numbers as
                // Double, which is why the value under "result" is cast this way.
                Double data = (Double) ((LinkedTreeMap) resultMessage.getData()).get("result");
                // The response can arrive after onDestroyView has unbound the views, leaving this
                // field null.
                if (haveMessage == null) return;
                // A positive count only shows the dot; hiding is done before the request or on
                // failure.
                if (data > 0)
                    haveMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void exception(Throwable e) {
                if (haveMessage == null) return;
                haveMessage.setVisibility(View.GONE);
            }
        });
    }

    //打开会话列表
    public void openMessagelist() {
        // Names private conversations, with the flag false, as the conversation type the chat list
        // screen should show.
        HashMap<String, Boolean> map = new HashMap();
        map.put(Conversation.ConversationType.PRIVATE.getName(), false);   //单聊
        RongIM.getInstance().startConversationList(getContext(), map);
    }

    /**
     * Most entries go through clickAction's login gate. The change-image and change-host entries
     * open their screens without a login check, and go_login always opens login.
     */
    @OnClick({R.id.go_login, R.id.change_image, R.id.wallet_main, R.id.order_main_realte, R.id.vip_main
            , R.id.iv_head_image, R.id.coupon_main, R.id.my_message, R.id.questionansow
            , R.id.open_vip, R.id.set_relate, R.id.ll_zskou, R.id.personal_main, R.id.ll_integral, R.id.tv_change_host})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_image:
                clickAction(UserInfoActivity.class);
                break;
            case R.id.change_image:
                RouterUtils.startActivity(getActivity(), UserInfoActivity.class);
                break;
            case R.id.my_message:
                if (MyApplication.isLogin()) {
                    openMessagelist(); //打开会话列表
                } else
                    RouterUtils.startLoginActivity(getActivity());
                break;
            case R.id.order_main_realte:
                clickAction(OrderActivity.class);
                break;
            case R.id.wallet_main:
                //钱包
                clickAction(MyWalletA.class);
                break;
            case R.id.vip_main:
                clickAction(VipCenterActivity.class);
                break;
            case R.id.questionansow:
                //我的问答
                if (MyApplication.isLogin()) {
                    // A person row with kaizhubo equal to 1 opens the interaction screen; any
                    // other value, or no row at all, opens the user's own questions.
                    if (mPersonUserBean != null && mPersonUserBean.getKaizhubo() == 1) {
                        clickAction(InteractionActivity.class);
                    } else
                        clickAction(MyQuestionActivity.class);
                } else {
                    RouterUtils.startLoginActivity(getActivity());
                }
                break;
            case R.id.personal_main:
                clickAction(UserHomeActivity.class);
                break;
            case R.id.coupon_main:
                clickAction(ZSWCouponActivity.class);
                break;
            case R.id.set_relate:
                clickAction(SettingsActivity.class);
                break;
            case R.id.ll_zskou:
                if (!MyApplication.isLogin()) {
                    RouterUtils.startLoginActivity(getActivity());
                    return;
                }
                // Uses the base class's mActivity field rather than getActivity().
                ZSKouActivity.openActivity(mActivity);
                break;
            case R.id.ll_integral:
                clickAction(MyIntegral.class);
                break;
            case R.id.open_vip:
                clickAction(VipCenterActivity.class);
                break;
            case R.id.go_login:
                RouterUtils.startLoginActivity(getActivity());
                break;
            case R.id.tv_change_host:
                RouterUtils.startActivity(getActivity(), HostActivity.class);
                break;
        }
    }

    @Override
    public void initSuccess(String object) {
        // Parses the server response and persists it before rendering. The person row and the
        // cached JSON written here are what onStart and the "success" event read back.
        bean = MyApplication.getGson().fromJson(object, MainUserBean.class);
        // Clearing the table before inserting leaves a single person row, so the unique() queries
        // elsewhere in this class match at most one row.
        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
        MyApplication.getDaoInstant().getPersonUserBeanDao().insert(bean.getData().getPerson());
        mPersonUserBean = bean.getData().getPerson();
        RxSPTool.putString(getContext(), "USER_INFO_DATA", MyApplication.getGson().toJson(bean));
        // Stops the spinner whether the load came from a swipe or from onResume.
        mySrl.setRefreshing(false);
        initData(bean);
    }

    @Override
    public void initFial() {
        // A failed load only stops the spinner; the view keeps showing whatever was rendered
        // before.
        mySrl.setRefreshing(false);
    }
}
