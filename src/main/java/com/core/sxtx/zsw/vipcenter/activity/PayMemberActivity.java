/*
 * Screen for opening or renewing a membership paid with the user's coin balance. onStart reloads
 * the single stored user record and asks the presenter for the price list. getPriceList parses the
 * JSON, and initView fills a three-column grid, keeping the chosen plan's id in vipid and its coin
 * cost in tvKou. Tapping pay checks that a pay password exists and that the balance covers the
 * cost; ShowRestDiaog then collects the password and sends it with vipid to the presenter. The
 * presenter answers through PayCheckSuccess, which deducts and saves the balance, or through
 * PayCheckFial, which branches on the error code.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.dialog.MemberPayDialog;
import com.core.sxtx.zsw.dialog.PswErrorDialog;
import com.core.sxtx.zsw.invoice.activity.InvoiceResultActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.core.sxtx.zsw.vipcenter.adapter.OpenMemberAdapter;
import com.core.sxtx.zsw.vipcenter.bean.VipPriceListBean;
import com.core.sxtx.zsw.vipcenter.presenter.OpenVipPresenter;
import com.core.sxtx.zsw.vipcenter.view.OpenVipView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.internal.LinkedTreeMap;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = OpenVipPresenter.class)
public class PayMemberActivity extends BaseActivity implements OpenVipView {

    /**
     * Holds the presenter loader; onCreate must call initialize before presenter is used, and
     * onStart and onStop attach and detach the view through it.
     */
    PayMemberActivity_ViewDelegate $$viewDelegate = new PayMemberActivity_ViewDelegate();

    /**
     * Filled by the delegate's loader callback, not by this class; it stays null until the loader
     * delivers.
     */
    @Presenter
    OpenVipPresenter presenter;

    /**
     * Local copy of the stored user; its coin balance is shown, checked against the cost and
     * written back after a successful payment.
     */
    private PersonUserBean unique;
    @BindView(R.id.bt_pay)
    RTextView btPay;
    @BindView(R.id.textview)
    TextView textview;
    /**
     * Intent extra that picks the title: "0" for opening a membership, "1" for renewal.
     */
    private String type;
    @BindView(R.id.vip_recycleview)
    RecyclerView vipRecycleview;
    private OpenMemberAdapter openMemberAdapter;
    @BindView(R.id.tv_balance_kou)
    TextView tvBalanceKou;
    @BindView(R.id.tv_kou)
    TextView tvKou;

    /**
     * Index of the highlighted plan; it is kept across reloads and passed to setDefSelect on each
     * initView.
     */
    private int selectItem = 0;

    /**
     * Server id of the chosen plan, sent with the password in VipPayCheck.
     */
    private int vipid;
    @BindView(R.id.rl_pay_kou)
    RelativeLayout rlPayKou;
    /**
     * Built anew on each pay tap; PayCheckFial reopens this same instance, so it must exist before
     * a check result arrives.
     */
    private MemberPayDialog memberPayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Starts the presenter loader before anything asks for presenter.
        $$viewDelegate.initialize(this);

        ButterKnife.bind(this);
        //获取用户基本信息
        unique = (PersonUserBean) MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        // getExtras() must not be null, so the activity has to be started with a bundle; any
        // "type" other than "0" or "1" leaves the title unset.
        type = (String) getIntent().getExtras().get("type");
        if (type != null && "0".equals(type)) {
            setTopTitle("开通会员");
        } else if (type != null && "1".equals(type)) {
            setTopTitle("会员续费");
        }


    }

    @Override
    public int setContentView2() {
        return R.layout.activity_pay_member;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Attaching before getMemberPrice gives the presenter a view to call back into
        // getPriceList or getPriceListFail.
        $$viewDelegate.attachView(this);
        // Re-read on every start so that a balance or pay password changed on another screen is
        // picked up.
        unique = (PersonUserBean) MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();

        // Each start sends a fresh price request, so initView and its adapter are rebuilt whenever
        // the screen returns.
        presenter.getMemberPrice();

    }

    /**
     * Builds a new adapter from the parsed list on each call. The cost shown is promotion price
     * times coin rate; for example, a price of 30 at rate 10 shows 300.
     */
    private void initView(VipPriceListBean vipPriceListBean) {
        tvBalanceKou.setText(unique.getCoin() + "");
        Log.e("知视扣数量", unique.getCoin() + "");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        vipRecycleview.setLayoutManager(gridLayoutManager);
        openMemberAdapter = new OpenMemberAdapter(this, vipPriceListBean.getList(), vipPriceListBean.getCoinRate());
        vipRecycleview.setAdapter(openMemberAdapter);
        openMemberAdapter.setDefSelect(selectItem);
        openMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem = position;
                openMemberAdapter.setDefSelect(selectItem);
                // Both vipid and the cost are read from the adapter data at the tapped position,
                // so they describe the same plan.
                vipid = ((VipPriceListBean.ListBean) openMemberAdapter.getData().get(position)).getId();
                tvKou.setText(((VipPriceListBean.ListBean) openMemberAdapter.getData().get(position)).getPromotionprice()*vipPriceListBean.getCoinRate() + "");
            }
        });

        // A non-empty list presets the first plan's id and cost, so pay works without a tap. A
        // null or empty list shows the empty view and disables the pay button.
        if (vipPriceListBean.getList() != null && vipPriceListBean.getList().size() > 0) {
            tvKou.setText(((VipPriceListBean.ListBean) openMemberAdapter.getData().get(0)).getPromotionprice()* vipPriceListBean.getCoinRate()+ "");
            vipid = ((VipPriceListBean.ListBean) openMemberAdapter.getData().get(0)).getId();
        } else {
            openMemberAdapter.setEmptyView(Myuutils.getEmptyView(this,R.mipmap.empty_view_img,"亲,暂无相关记录哦"));
            btPay.setEnabled(false);
        }

    }


    @OnClick(R.id.bt_pay)
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.bt_pay://支付
                // With no pay password stored, the user is sent to set one instead of getting the
                // password dialog.
                if (TextUtils.isEmpty(unique.getPayPassword())) {

                    ToastUtils.showShort("请设置支付密码");
                    RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                } else {

                    String kous = tvKou.getText().toString();
                    // The cost is read back from the label, so the label must hold a plain integer
                    // for parseInt. For example, a balance of 250 against a cost of 300 shows the
                    // not-enough-coins toast.
                    int kou = Integer.parseInt(kous);

                    if (unique.getCoin() < kou) {
                        ToastUtils.showShort("知视扣不足,请前往充值");
                    } else {
                        // With enough coins, the password dialog opens and shows the same cost.
                        ShowRestDiaog(tvKou.getText().toString());
                    }
                }

                break;

        }

    }


    @Override
    public void getPriceList(String s) {

        // Parsed with the app's shared Gson instance; initView does all the view setup.
        VipPriceListBean vipPriceListBean = MyApplication.getGson().fromJson(s, VipPriceListBean.class);
        initView(vipPriceListBean);
    }

    @Override
    public void getPriceListFail() {
        openMemberAdapter = new OpenMemberAdapter(this, null, 0);
         openMemberAdapter.setEmptyView(Myuutils.getEmptyView(this,R.mipmap.empty_view_img,"亲,暂无相关数据"));
    }

    @Override
    public void PayCheckSuccess(String s) {

        // Deducts the label's cost from the cached balance locally instead of reloading the user
        // from the server.
        unique.setCoin(unique.getCoin() - Integer.parseInt(tvKou.getText().toString()));
        // The table is cleared before the insert so it holds one row, which the unique() queries
        // in onCreate and onStart expect.
        MyApplication.getDaoInstant().getPersonUserBeanDao().deleteAll();
        MyApplication.getDaoInstant().getPersonUserBeanDao().insert(unique);
        ToastUtils.showShort("会员开通成功");
        // Resets the count stored under PAYPSW_NUMBER to zero after a correct password.
        RxSPTool.putInt(this, "PAYPSW_NUMBER", 0);
        // The result screen receives the server response s. This path passes 0 and the general
        // failure below passes 1, with 2 in both.
        InvoiceResultActivity.openActivity(mActivity, s, 0, 2);
        finish();
    }

    @Override
    public void PayCheckFial(AppException e) {


        // By the dialog texts, 10201 is a wrong password with a running error count and 10204 is a
        // lock. Any other code counts as a general failure.
        int errcode = e.errcode;
        if (10201 == errcode) {
            LinkedTreeMap data = (LinkedTreeMap) e.data;
            // Gson stores untyped JSON numbers in a LinkedTreeMap as Double, hence the cast before
            // intValue; for example, 2.0 becomes 2.
            int realdata = ((Double) data.get("errorNum")).intValue();
            RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" +
                            realdata
                    , "重置密码", "重新支付",
                    new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            // Re-shows the dialog built in ShowRestDiaog, whose listener still
                            // sends vipid, and clears the old input.
                            memberPayDialog.show();
                            memberPayDialog.getEditSecurityCode().clearEditText();
                        }

                        @Override
                        public void onFail() {
                            Bundle bundle = new Bundle();
                            // Passes type "rest" to ForgetPayPswActivity, the same extra the other
                            // reset paths use.
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }
                    });

        } else if (10204 == errcode) {

            // On a lock, only one callback leads anywhere: the password reset screen.
            RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定"
                    , "取消", "重置密码",
                    new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            // 重置密码走下面方法
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {

                        }
                    });

        } else {
            // Any other code ends on the failure result screen with an empty response.
            ToastUtils.showShort("会员开通失败");
            InvoiceResultActivity.openActivity(mActivity, "", 1, 2);
        }

    }

    /**
     * Builds a fresh dialog on each call. When the code view reports that input is complete, it
     * sends the content and vipid to VipPayCheck, then clears and cancels the dialog, so the
     * result arrives after the dialog is gone.
     */
    private void ShowRestDiaog(String kou) {
        memberPayDialog = new MemberPayDialog(this);
        memberPayDialog.getNumber().setText(kou);

        final SecurityCodeView securityCodeView = memberPayDialog.getSecurityCodeView();
        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() { //实现输入监听
            @Override
            public void inputComplete() {   //输入完成
                presenter.VipPayCheck(securityCodeView.getEditContent(), vipid);
                // The content has already been handed to the presenter before it is cleared.
                securityCodeView.clearEditText();
                memberPayDialog.cancel();
            }

            @Override
            public void deleteContent(boolean isDelete) {  //删除密码

            }
        });
        memberPayDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 设置为0，强制弹出
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 makes toggleSoftInput show the keyboard as the dialog appears.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        memberPayDialog.getClose().setOnClickListener(new View.OnClickListener() { //退出dialog
            @Override
            public void onClick(View v) {
                memberPayDialog.cancel();
            }
        });

        // Sizes the window to full width and wrapped height, centred, before show is called.
        Window window = memberPayDialog.getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        memberPayDialog.show();

    }

    /**
     * Error dialog: the sure button only dismisses, while the other button dismisses and opens
     * ForgetPayPswActivity with type "rest" through a plain Intent.
     */
    private void ShowRestErrorDiaog() {

        final PswErrorDialog dialog = new PswErrorDialog(this);
        dialog.setContent("您输入的支付密码有误，请重试");
        dialog.setTitle("密码错误");
        dialog.setRighttit("取消");
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(PayMemberActivity.this, ForgetPayPswActivity.class);
                intent.putExtra("type", "rest");
                startActivity(intent);
            }
        });

        Window window = dialog.getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();


    }


    @Override
    protected void onStop() {
        // Detaches before super.onStop so that presenter callbacks stop reaching this activity
        // while it is hidden.
        $$viewDelegate.detachView();
        super.onStop();

    }


}
