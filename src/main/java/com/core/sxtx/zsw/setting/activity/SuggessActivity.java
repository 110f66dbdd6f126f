/*
 * Feedback screen with one text box and a submit button. Non-blank text is trimmed and sent
 * through SetSuggessPresenter.setSuggess, and a result of "0" shows a success toast and closes the
 * screen. As on the other screens, the presenter comes from SuggessActivity_ViewDelegate,
 * initialized in onCreate and attached between onStart and onStop.
 */
package com.core.sxtx.zsw.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.util.ToastUtil;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.setting.presenter.SetSuggessPresenter;
import com.core.sxtx.zsw.setting.view.SetSuggessView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = SetSuggessPresenter.class)
public class SuggessActivity extends BaseActivity implements SetSuggessView {
    @BindView(R.id.suggess_con)
    EditText suggessCon;
    @BindView(R.id.sure_bt)
    Button sureBt;

    @Presenter
    SetSuggessPresenter presenter;

    @Override
    public int setContentView2() {
        return R.layout.activity_suggess;
    }
    SuggessActivity_ViewDelegate $$viewDelegate = new SuggessActivity_ViewDelegate();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("建议反馈");
    }

    @OnClick(R.id.sure_bt)
    public void onViewClicked() {
        // Whitespace-only input counts as empty and only shows the "please enter your suggestion"
        // toast; the trimmed text is what gets sent.
        if (TextUtils.isEmpty(suggessCon.getText().toString().trim())) {
            ToastUtil.shortShow(this, "请输入您的建议");
        } else {
            presenter.setSuggess(suggessCon.getText().toString().trim());
        }
    }

    @Override
    public void SetSuggessView(String result) {
        // Comparing from the literal side means a null result counts as failure instead of
        // throwing; on failure the screen stays open.
        if ("0".equals(result)) {
            ToastUtils.showShort("提交建议成功");
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached after super.onStart and detached before super.onStop, so presenter callbacks
        // reach the view only while it is started.
        $$viewDelegate.attachView(this);
    }
    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }
}
