/*
 * Settings screen that sends each row tap to account security, message settings, update check,
 * about and help pages, feedback, or logout. SettingsPresenter comes through $$viewDelegate: it is
 * initialized in onCreate, attached in onStart and detached in onStop. The static instance field
 * points at the live activity from onCreate until that activity's onDestroy. Logout clears the
 * session, the stored user info and the local user table, then opens the login screen.
 */
package com.core.sxtx.zsw.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SettingBean;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.SettingsUseCase;
import com.core.sxtx.zsw.common.data.usecase.SwitchPushUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.presenter.SettingsPresenter;
import com.core.sxtx.zsw.setting.activity.AccountsecurityActivity;
import com.core.sxtx.zsw.setting.activity.MessageSetActivity;
import com.core.sxtx.zsw.setting.activity.SuggessActivity;
import com.core.sxtx.zsw.setting.view.SettingsView;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.tencent.bugly.beta.Beta;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = SettingsPresenter.class)
public class SettingsActivity extends BaseActivity implements SettingsView {


    @Presenter
    SettingsPresenter mPresenter;
    /**
     * Supplies mPresenter through a loader and attaches or detaches it as the activity starts and
     * stops.
     */
    SettingsActivity_ViewDelegate $$viewDelegate = new SettingsActivity_ViewDelegate();
    @BindView(R.id.id_safe)
    RelativeLayout idSafe;
    @BindView(R.id.idea_back)
    RelativeLayout ideaBack;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    private SwitchPushUseCase onOffUseCase;

    /**
     * Static handle to the current settings screen; null when none is alive.
     */
    public static SettingsActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is set up before views are bound and before the settings request is sent.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        initView();
        instance = this;
    }

    private void initView() {
        new SettingsUseCase().execute(HtpUtils.emptyParams(),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage re) {
                        SettingBean bean = (SettingBean) re.getData();
                    }

                    @Override
                    public void exception(Throwable throwable) {

                    }
                });
        setTopTitle("设置");
        onOffUseCase = new SwitchPushUseCase();


    }

    /**
     * Opens targetClass only for a logged-in user; otherwise it shows the login screen instead.
     */
    public void clickAction(Class targetClass) {
        if (MyApplication.isLogin()) {
            RouterUtils.startActivity(SettingsActivity.this, targetClass);
        } else {
            RouterUtils.startLoginActivity(SettingsActivity.this);
        }
    }

    /**
     * Full-screen popup anchored below the account security row; the update button and the close
     * icon both just dismiss it.
     */
    private void ShowPop()
    {
        View popView = getLayoutInflater().inflate(R.layout.check_update, null);
        ImageView iv_close = (ImageView) popView.findViewById(R.id.iv_close);
        Button update_bt = (Button) popView.findViewById(R.id.update_bt);
        final PopupWindow popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Together with setFocusable, this lets a tap outside the popup or the back key dismiss
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(idSafe);
        update_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.id_safe, R.id.message_set, R.id.check_update, R.id.about_us, R.id.tv_login_out,
            R.id.idea_back, R.id.help_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only account security goes through the login check; the other rows open directly.
            case R.id.id_safe:
                clickAction(AccountsecurityActivity.class);
                break;
            case R.id.message_set://消息设置
                RouterUtils.startActivity(SettingsActivity.this, MessageSetActivity.class);
                break;
            case R.id.check_update://检查更新
                // Asks Bugly's upgrade module to look for a newer build.
                Beta.checkUpgrade();
                break;
            case R.id.about_us:
                RouterUtils.startH5Activity(this, "关于我们", AppConstants.ABOUT_US_URL);
                break;
            case R.id.help_center:
                RouterUtils.startH5Activity(this, "帮助中心", AppConstants.HELP_CENTER);
                break;
            case R.id.idea_back://意见反馈
                RouterUtils.startActivity(this, SuggessActivity.class);
                break;
            case R.id.tv_login_out:
                // Logout runs only after the user confirms; the cancel button does nothing.
                RxDialogUtils.creatConfirmDialog(mActivity, "退出登录", "", "取消", "退出", new OnConfirmListener() {
                    @Override
                    public void onSuccess() {
                        // Session and stored user data are cleared before the login screen opens,
                        // so it starts with no saved user.
                        MyApplication.exitApplication();
                        RxSPTool.remove(mActivity, "USER_INFO_DATA");
                        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();//退出登录删除数据库信息
                        RxActivityTool.skipActivityAndFinish(mActivity, LoginActivity.class);
                        RxActivityTool.finishAllActivity();
                    }
                    @Override
                    public void onFail() {
                    }
                });
                break;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detaches the presenter before the activity stops, mirroring the attach in onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only when it still points at this activity, so destroying an
        // older instance does not wipe a newer one set in its onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_settings;
    }

}
