/*
 * Edits one free-text profile field, chosen by the intent's "type" extra "1" to "4", checks the
 * entry on confirm, sends it to the server through the presenter and returns it as the activity
 * result. initView sets the title, prefills the introduction from shared preferences, and links
 * the confirm button's enabled state and colour to whether the box is empty. onViewClicked applies
 * a rule per type before calling ChangInfo with that type's field key. When ChangInfoSuccess
 * reports result 1, SetResult returns the text and finishes. The view delegate delivers the
 * presenter.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ChangInfoBean;
import com.core.sxtx.zsw.user.presenter.ChangInfoPresenter;
import com.core.sxtx.zsw.user.view.ChangInfoView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxSPTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = ChangInfoPresenter.class)
public class EditInfoActivity extends BaseActivity implements ChangInfoView {


    EditInfoActivity_ViewDelegate viewDelegate = new EditInfoActivity_ViewDelegate();
    @BindView(R.id.edit_content)
    REditText editContent;
    @BindView(R.id.bt_confirm)
    RTextView btConfirm;
    @Presenter
    ChangInfoPresenter presenter;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // The button starts disabled; the text watcher or the introduction prefill enables it.
        btConfirm.setEnabled(false);
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                setTopTitle("昵称");
                break;
            case "2":
                setTopTitle("身份证号");
                break;
            case "3":
                setTopTitle("真实姓名");
                break;
            case "4":
                setTopTitle("简介");
                // Only the introduction case prefills, from the "INTRODUCTION" preference. The
                // watcher is added after this setText and does not see it, so the button is
                // enabled here directly.
                if(!TextUtils.isEmpty(RxSPTool.getString(this,"INTRODUCTION"))){
                    editContent.setText(RxSPTool.getString(this,"INTRODUCTION"));
                    btConfirm.setEnabled(true);
                    btConfirm.setBackgroundColor(Color.parseColor("#4C9CFE"));
                }
                break;
        }

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, including only spaces, enables the button; the trimmed check
                // on click catches blank input.
                if (s.toString().length() > 0) {
                    btConfirm.setEnabled(true);
                    btConfirm.setBackgroundColor(Color.parseColor("#4C9CFE"));
                } else {
                    btConfirm.setEnabled(false);
                    btConfirm.setBackgroundColor(Color.parseColor("#999999"));
                }
            }
        });
    }


    @Override
    public int setContentView2() {
        return R.layout.activity_edit_info;
    }


    @OnClick(R.id.bt_confirm)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_confirm:
                // Trims before checking, so input of only spaces shows a prompt and sends nothing.
                if (TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }

                if (type!=null&&"1".equals(type)) {
                    // A nickname longer than 8 characters gets a toast, and no request is sent.
                    if (editContent.getText().toString().length() > 8) {
                        ToastUtils.showShort("昵称最多八个字");
                        return;
                    }
                    presenter.ChangInfo("nickname", editContent.getText().toString().trim());

                }else if(type!=null&&"2".equals(type)){
                    // The trimmed text has to pass RxDataTool.isCardNumber; otherwise a toast is
                    // shown and nothing is sent.
                    if(!RxDataTool.isCardNumber(editContent.getText().toString().trim())){
                        ToastUtils.showShort("请输入正确的身份证号");
                        return;
                    }
                    presenter.ChangInfo("idcode", editContent.getText().toString().trim());

                }else if(type!=null&&"3".equals(type)){
                    // A real name has to be 2 to 8 characters long: "A" is rejected and "Alex"
                    // passes.
                    if(editContent .getText().toString().length() >8||
                            editContent .getText().toString().length() <2){
                        ToastUtils.showShort("名称为2-8位数");
                        return;
                    }
                    presenter.ChangInfo("username", editContent.getText().toString().trim());

                }else if(type!=null&&"4".equals(type)){
                    // An introduction longer than 100 characters is rejected before sending.
                    if(editContent .getText().toString().length() >100){
                        ToastUtils.showShort("最多100个字");
                        return;
                    }

                    presenter.ChangInfo("introduce", editContent.getText().toString().trim());
                }

                break;
        }

    }


    /**
     * Returns the trimmed text under "name" and the type under "type" with RESULT_OK, then
     * finishes. The text is read from the box again at this point.
     */
    public void SetResult(String type, REditText editContent) {
        Intent intent = new Intent();
        intent.putExtra("name",editContent.getText().toString().trim());
        intent.putExtra("type",type);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void ChangInfoSuccess(ChangInfoBean changInfoBean) {

        // Any result other than 1 leaves the screen open with the text still in the box.
        if(changInfoBean.getData().getResult()==1){
            SetResult(type,editContent);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is attached only while the activity is started; detachView in onStop
        // undoes this.
        viewDelegate.attachView(this);

    }

    @Override
    protected void onStop() {
        viewDelegate.detachView();
        super.onStop();
    }
}
