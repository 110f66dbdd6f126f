package com.core.sxtx.zsw.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.bottombar.BottomBar;
import com.core.sxtx.uikit.bottombar.BottomBarTab;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.movebutton.BaseFloatDialog;
import com.core.sxtx.zsw.common.widget.movebutton.MyFloatDialog;
import com.core.sxtx.zsw.home.frgment.HomeNewFragment;
import com.core.sxtx.zsw.home.presenter.MainPresenter;
import com.core.sxtx.zsw.home.view.MainView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.my.MyFragment;
import com.core.sxtx.zsw.study.StudyFragment;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ActivityView(presenter = MainPresenter.class)
public class MainActivity extends BaseActivity implements MainView {


    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    private MyFragment myFragment;
    private StudyFragment studyFragment;
    private HomeNewFragment homeFragment;
    private BottomBar mBottomBar;
    public int selectPage = 0;
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.

    ArrayList<Fragment> list = new ArrayList<>();
    private String[] mTitles = {"首页", "我学习", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.iv_home, R.mipmap.iv_study,
            R.mipmap.iv_mine};
    private int[] mIconselectIds = {
            R.mipmap.iv_home_select, R.mipmap.iv_study_select,
            R.mipmap.iv_mine_select};

    public static MainActivity instance;

    MainActivity_ViewDelegate viewDelegate = new MainActivity_ViewDelegate();

    @Presenter
    MainPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        getLeftView().setVisibility(View.GONE);
        initFragment(savedInstanceState);
        EventBus.getDefault().register(this);
        setStatuBar(R.color.clolor_4C9CFE);
        instance = this;
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            selectPage = getIntent().getExtras().getInt("selectPage");
        }

        init();

        RongIM.init(this);

        observer = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(final int count) {
                if (MyApplication.getUserInfo() != null) {
                    if (count > 0) {
                        EventBus.getDefault().post("PRIVATE_MESSAGE");
                    } else {
                        EventBus.getDefault().post("NO_MESSAGE");
                    }
                }
            }
        };

        if (mBaseFloatDialog == null) {
            mBaseFloatDialog = new MyFloatDialog(MainActivity.this);
        }

        mBaseFloatDialog.show();
    }


    IUnReadMessageObserver observer;

    @Override
    protected void onResume() {

        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);

        super.onResume();
        if (MainActivity.this.selectPage == 0) {
            show();
        }
        if (MyApplication.isLogin()) {
            presenter.initUser();
        }


    }

    @Override
    protected void onStop() {
        viewDelegate.detachView();
        super.onStop();

        if (mBaseFloatDialog != null) {
            mBaseFloatDialog.dismiss();
        }
    }

    public void dismiss() {
        if (mBaseFloatDialog != null)
            mBaseFloatDialog.dismiss();
    }

    public void show() {
        if (mBaseFloatDialog != null)
            mBaseFloatDialog.show();
    }

    public void init() {
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);

        // 绑定
        mBottomBar.addItem(new BottomBarTab(this, mIconUnselectIds[0], mIconselectIds[0], mTitles[0]))
                .addItem(new BottomBarTab(this, mIconUnselectIds[1], mIconselectIds[1], mTitles[1]))
                .addItem(new BottomBarTab(this, mIconUnselectIds[2], mIconselectIds[2], mTitles[2]));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, int prePosition) {
                SwitchTo(position);
                return false;
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        mBottomBar.setCurrentItem(selectPage);
    }

    public BaseFloatDialog mBaseFloatDialog;

    private void initFragment(Bundle bundle) {
        int currentTabPosition;
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction bt = fManager.beginTransaction();
        if (bundle != null) {//这里判断是否由于内存吃紧，activity被回收而重新创建的
            homeFragment = (HomeNewFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            studyFragment = (StudyFragment) getSupportFragmentManager().findFragmentByTag("studyFragment");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("threeFragment");
            currentTabPosition = bundle.getInt("0");

        } else {
            homeFragment = new HomeNewFragment();
            studyFragment = new StudyFragment();
            myFragment = new MyFragment();

            list.add(homeFragment);
            list.add(studyFragment);
            list.add(myFragment);
            bt.add(R.id.mycontent, homeFragment, "homeFragment");
            bt.add(R.id.mycontent, studyFragment, "studyFragment");
            bt.add(R.id.mycontent, myFragment, "threeFragment");
            currentTabPosition = 0;
        }

        bt.hide(studyFragment);
        bt.hide(myFragment);
        bt.hide(homeFragment);
        bt.commit();
        SwitchTo(currentTabPosition);
    }

    ////显示当前的fragment
    private void SwitchTo(int currentTabPosition) {
        FragmentTransaction bt = getSupportFragmentManager().beginTransaction();
        switch (currentTabPosition) {
            case 0:
                bt.hide(studyFragment);
                bt.hide(myFragment);
                bt.show(homeFragment);
                bt.addToBackStack(null);
                bt.commitAllowingStateLoss();
                this.setTopTitle(mTitles[0]);
                ivRight.setVisibility(View.VISIBLE);
                getLeftView().setVisibility(View.GONE);
                goneToolbar();
                selectPage = 0;
                show();
                break;

            case 1:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(MainActivity.this, LoginActivity.class);
                    return;
                }
                bt.hide(homeFragment);
                bt.hide(myFragment);
                bt.show(studyFragment);
                bt.addToBackStack(null);
                bt.commitAllowingStateLoss();
                ivRight.setVisibility(View.GONE);
                getLeftView().setVisibility(View.GONE);
                goneToolbar();
                selectPage = 1;
                dismiss();
                break;

            case 2:
                bt.hide(homeFragment);
                bt.hide(studyFragment);
                bt.show(myFragment);
                bt.addToBackStack(null);
                bt.commitAllowingStateLoss();
                this.setTopTitle(mTitles[2]);
                goneToolbar();
                selectPage = 2;
                dismiss();
                break;
        }
    }

    ;

    @Override
    public void onBackPressed() {
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            RxActivityTool.finishAllActivity();
            finish();
            return;
        } else {
            ToastUtils.showShort("再次点击退出知视网");
        }
        mBackPressed = System.currentTimeMillis();
    }

    public void openMessagelist() {
        RongIM.connect("YOUR_RONG_IM_TOKEN", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("tttttttt", " success " + s);
                TextMessage myTextMessage = TextMessage.obtain("我是消息内容");
                Message myMessage = Message.obtain("56789", Conversation.ConversationType.PRIVATE, myTextMessage);
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        RouterUtils.startConversationListActivity(MainActivity.this);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("tttttttt", " errorCode " + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e("tttttttt", " onTokenIncorrect ");
            }
        });
    }

    @Subscribe
    public void onEventMainThread(String string) {
        if ("TO_MY_COURSE".equals(string)) {
            SwitchTo(1);
            studyFragment.updateData(new CommonEvent(6));
            mBottomBar.setCurrentItem(1);
        }
        if ("TO_MY_INEX".equals(string)) {
            SwitchTo(0);
            mBottomBar.setCurrentItem(0);
        }
    }

    @Subscribe
    public void eventMainThread(CommonEvent event) {
        if (1011 == (event.type)) {
            SwitchTo(1);
            mBottomBar.setCurrentItem(1);
        } else if (event.type == 10) {
            if (MyApplication.getUserInfo() != null) {
                MyApplication.exitApplication();
                ToastUtils.showLong("用户账户在其他设备登录，请重新登录");
                RouterUtils.startLoginActivity(mActivity);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    @Override
    public void initSuccess(MainUserBean userBean) {
        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
        MyApplication.getDaoInstant().getPersonUserBeanDao().insert(userBean.getData().getPerson());
        //将用户信息放到本地
        RxSPTool.putString(MainActivity.this, "USER_INFO_DATA", MyApplication.getGson().toJson(userBean));
        EventBus.getDefault().post("success");
    }


    @Override
    public void initFail() {
        EventBus.getDefault().post("fail");
    }

    public void isShowFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f.isVisible()) {
                // 此时的f就是当前正在显示的fragment
                if (f instanceof HomeNewFragment) {
                    show();
                } else {
                    dismiss();
                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewDelegate.attachView(this);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_main;
    }

}
