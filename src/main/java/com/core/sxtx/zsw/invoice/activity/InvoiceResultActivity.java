/*
 * Shows the outcome of either an invoice request or a membership payment on one shared screen.
 * openActivity packs a JSON string, a result code and a source code into the intent. onCreate
 * binds the views, and initViews reads the three extras back and hands them to init. init parses
 * the JSON into the bean for that source and fills the icon, texts and button. A result code of 0
 * means success and any other value means failure; the finish button closes the screen in both
 * cases.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.vipcenter.bean.VipResultBean;

/**
 * 发票结果
 */
public class InvoiceResultActivity extends BaseActivity {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_money_name)
    TextView tvMoneyName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Filled only for source 1, from the JSON string; its order number, creation time, price and
     * pay type feed the success texts.
     */
    private KnowledgeCodeBean.KnowledgeCode invoiceBean;
    /**
     * Filled only for source 2, and only when the JSON string is non-empty; its name, coin amount
     * and two date strings feed the success texts.
     */
    private VipResultBean vipResultBean;
    
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.money_type_realt)
    RelativeLayout moneyTypeRealt;

    /**
     * type is the result code, with 0 for success. typeFrom selects the branch in init: 1 for an
     * invoice, 2 for a membership.
     */
    public static void openActivity(Context context, String invoiceBean, int type, int typeFrom) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, InvoiceResultActivity.class);
        bundle.putString("invoiceBean", invoiceBean);
        bundle.putInt("type", type);
        bundle.putInt("typefrom", typeFrom);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by id here, so the layout from setContentView2 must already be set.
        // It must also run before initViews touches any bound field.
        ButterKnife.bind(mActivity);
        initViews();
    }

    private void initViews() {
        // A missing typefrom extra reads as 0. That falls to the default branch in init and leaves
        // every view with its layout text.
        int source = getIntent().getIntExtra("typefrom", 0);
        int type = getIntent().getIntExtra("type", 0);
        String invoiceBean = getIntent().getStringExtra("invoiceBean");
        init(invoiceBean, type, source);
    }


    /**
     * 设置数据 0成功
     *
     * @param invoiceBean
     * @param type
     * @param source
     */
    public void init(String invoiceBean, int type, int source) {
        // source picks which bean class the JSON is parsed into and which strings are shown;
        // inside each branch every choice splits on type == 0.
        switch (source) {
            case 1://开票
                this.invoiceBean = MyApplication.getGson().fromJson(invoiceBean, KnowledgeCodeBean.KnowledgeCode.class);
                //开票详情
                setTopTitle(type == 0 ? getString(R.string.invoice_success) :
                        getString(R.string.invoice_fail));
                ivResult.setImageResource(type == 0 ? R.drawable.ic_success : R.drawable.ic_fail);
                tvResult.setText(getString(type == 0 ?
                        R.string.congratulations_invoice_success :
                        R.string.invoice_fail));
                tvOrder.setText(type == 0 ?
                        getString(R.string.order_number, this.invoiceBean.getPayOrderNumber()) :
                        getString(R.string.invoice_fail_problem));
                tvMoneyName.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                tvFinish.setText(type == 0 ? getString(R.string.finish) : getString(R.string.renew_invoice));
                tvFinish.setBackground(type == 0 ? ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius) :
                        ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_red_5radius));
                // Time, amount and pay method are filled only on success; on failure these views
                // keep whatever the layout gives them.
                if (type == 0) {
                    tvTime.setText(getString(R.string.transaction_time, this.invoiceBean.getCreateTime()));
                    tvMoney.setText(getString(R.string.money_yuan, this.invoiceBean.getPrice()));
                    // Pay type 1 shows pay_style_ali and any other value, including 0, shows
                    // pay_style_wx.
                    tvPayStyle.setText(getString(this.invoiceBean.getPayType() == 1 ?
                            R.string.pay_style_ali : R.string.pay_style_wx));
                }
                break;
            case 2://会员
                if (!TextUtils.isEmpty(invoiceBean)) {
                    vipResultBean= MyApplication.getGson().fromJson(invoiceBean, VipResultBean.class);
                }
                // The membership-name row is made visible only on success; on failure it keeps its
                // layout visibility.
                if (type == 0) {
                    moneyTypeRealt.setVisibility(View.VISIBLE);
                    vipName.setText(vipResultBean.getVipName());
                }
                setTopTitle(type == 0 ? getString(R.string.member_success) :
                        getString(R.string.member_fail));
                ivResult.setImageResource(type == 0 ? R.drawable.ic_success : R.drawable.ic_fail);
                tvResult.setText(getString(type == 0 ?
                        R.string.open_member_success :
                        R.string.member_fail));
                tvOrder.setText(type == 0 ?
                               "您已经成功续费"+vipResultBean.getVipName() :
                        getString(R.string.member_fail_problem));
                tvMoneyName.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                // The label is set even on failure, but there the line above has already hidden
                // it.
                tvMoneyName.setText("支付知视扣:");
                tvFinish.setText(type == 0 ? getString(R.string.finish) : "重新支付");
                tvFinish.setBackground(type == 0 ? ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius) :
                        ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_red_5radius));
                if (type == 0) {
                    // substring(0,16) keeps the first 16 characters of each date string and drops
                    // the rest, so both strings must be at least 16 characters long.
                    tvTime.setText("有效期至: "+vipResultBean.getMemberDateTime().substring(0,16));
                    tvMoney.setText(vipResultBean.getCoin()+"扣");
                    tvPayStyle.setText("支付时间: "+vipResultBean.getPayTime().substring(0,16));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int setContentView2() {
        return R.layout.activity_invoice_result;
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked(View view) {
        // Only the finish button is wired, so the switch has a single case. The same tap closes
        // the screen whether the button reads finish or the retry text.
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
        }
    }
}
