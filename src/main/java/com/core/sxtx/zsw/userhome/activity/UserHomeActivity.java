/*
 * Shows the signed-in user's home page: avatar, nickname, follow and fan counts, four tiles for
 * courses, recommendations, followed users and fans, and a system message list. onCreate
 * initialises the view delegate, binds views and builds the list. onStart attaches the view and
 * requests the page data. The answer arrives in userHomeSuccess, which fills the widgets. onStop
 * detaches the view, so each start and stop of the activity triggers a new request.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.UserHomeModel;
import com.core.sxtx.zsw.recommend.MyRecommendActivity;
import com.core.sxtx.zsw.userhome.adapter.SystemMsgAdapter;
import com.core.sxtx.zsw.userhome.presenter.UserHomePresenter;
import com.core.sxtx.zsw.userhome.view.IUserHomeView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人首页
 */
@ActivityView(presenter = UserHomePresenter.class)
public class UserHomeActivity extends BaseActivity implements IUserHomeView {
    /**
     * Owns how the presenter is obtained and attached; every lifecycle step below goes through it.
     */
    UserHomeActivity_ViewDelegate viewDelegate = new UserHomeActivity_ViewDelegate();
    /**
     * Filled by the delegate's loader callbacks when loading finishes, and set back to null when
     * the loader is reset.
     */
    @Presenter
    UserHomePresenter presenter;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_my_course_num)
    TextView tvMyCourseNum;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.tv_my_recommend_num)
    TextView tvMyRecommendNum;
    @BindView(R.id.ll_my_recommend)
    LinearLayout llMyRecommend;
    @BindView(R.id.tv_my_attention_num)
    TextView tvMyAttentionNum;
    @BindView(R.id.ll_my_attention)
    LinearLayout llMyAttention;
    @BindView(R.id.tv_my_fans_num)
    TextView tvMyFansNum;
    @BindView(R.id.ll_my_fans)
    LinearLayout llMyFans;
    @BindView(R.id.rv_system_msg)
    RecyclerView rvSystemMsg;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Backing list given to the adapter at creation; userHomeSuccess clears it on every result and
     * reuses it as the empty data set.
     */
    private List<UserHomeModel.MessageBean> messageBeanList = new ArrayList<>();
    @BindView(R.id.view_fans_line)
    View viewFansLine;
    @BindView(R.id.iv_user_home_bg)
    ImageView ivUserHomeBg;

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching comes before the request so the presenter already has a view to call back
        // into.
        viewDelegate.attachView(this);
        //请求个人首页接口
        presenter.getUserHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view binding, so loading the presenter is started as early as possible
        // in creation.
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("个人首页");
        // The background image is made focusable and asked to take focus when the screen is
        // created.
        ivUserHomeBg.setFocusable(true);
        ivUserHomeBg.setFocusableInTouchMode(true);
        ivUserHomeBg.requestFocus();
        rvSystemMsg.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//列表自身不滚动
            }
        });
        systemMsgAdapter = new SystemMsgAdapter(this, messageBeanList);
        // Shown by the adapter whenever it holds no messages, which is the case until a result
        // with messages arrives.
        systemMsgAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "暂无系统消息"));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvSystemMsg.addItemDecoration(dividerItemDecoration);
        rvSystemMsg.setAdapter(systemMsgAdapter);
    }

    @OnClick({R.id.ll_my_course, R.id.ll_my_recommend, R.id.ll_my_attention, R.id.ll_my_fans})
    public void onViewClicked(View view) {
        // The course tile has no action; recommendations go through the login check in
        // clickAction, while followed users and fans open directly.
        switch (view.getId()) {
            case R.id.ll_my_course:
                break;
            case R.id.ll_my_recommend:
                clickAction(MyRecommendActivity.class);
                break;
            case R.id.ll_my_attention:
                RxActivityTool.skipActivity(this, MyAttentionActivity.class);
                break;
            case R.id.ll_my_fans:
                RxActivityTool.skipActivity(this, MyFansActivity.class);
                break;
        }
    }

    /**
     * 带登录的点击跳转
     *
     * @param c
     */
    public void clickAction(Class c) {
        // If logged in, the requested screen opens. Otherwise only the login screen opens, and
        // this method does not open the requested screen afterwards.
        if (MyApplication.isLogin()) {
            RouterUtils.startActivity(this, c);
            return;
        }
        RouterUtils.startLoginActivity(this);
    }

    @Override
    public void userHomeSuccess(UserHomeModel bean) {
        // The follow and fan counts each fill two widgets, the header line and the matching tile;
        // the course tile shows the study time value.
        ImageUtils.getInstance().loadImageCircle(mActivity, ivHead, bean.getHeadimage());
        tvAttention.setText("关注：" + bean.getMyfllowcount());
        tvFans.setText("粉丝：" + bean.getMyfanscount());
        // Concatenating with an empty string turns each value into text before it is set.
        tvMyCourseNum.setText(bean.getStudytime() + "");
        tvMyAttentionNum.setText(bean.getMyfllowcount() + "");
        tvMyFansNum.setText(bean.getMyfanscount() + "");
        tvNickName.setText(bean.getNickname());
        tvMyRecommendNum.setText(bean.getReferrercount()+"");
        messageBeanList.clear();
        // A null or empty message list never reaches the adapter; the cleared page list is shown instead.
        if (bean.getMessage() != null && bean.getMessage().size() > 0) {
            systemMsgAdapter.setNewData(bean.getMessage());
        } else {
            systemMsgAdapter.setNewData(messageBeanList);
        }
        //判断是否开课族：1是 其他否（kaizhubo）
        if (1 != bean.getKaizhubo()) {
            llMyFans.setVisibility(View.GONE);
            tvFans.setVisibility(View.GONE);
            viewFansLine.setVisibility(View.GONE);
        }
        // For any value other than 1, the level badge becomes the non-member image with no text;
        // for 1, the badge keeps whatever it already shows.
        if (1 != bean.getIsmember()) {//非vip
            tvLevel.setBackgroundResource(R.mipmap.novip_ng);
            tvLevel.setText("");
        }
    }

    @Override
    protected void onStop() {
        // The presenter is detached before the superclass stops the activity.
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        // Layout resource this screen is built from.
        return R.layout.activity_user_home;
    }
}
