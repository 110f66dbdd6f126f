/*
 * Recharge screen that lists coin recharge tiers fetched through ZSKPayCase in a three-column
 * grid. It keeps the chosen tier's id, coin count and price in fields, and the pay button forwards
 * them, with the course id, to PayConfirmActivity. The selection starts on the first tier and
 * moves either on a tap or, when a "money" extra is passed, to the first tier whose coin count
 * exceeds that amount. The balance and the pay-password check both read the single stored
 * PersonUserBean; without a pay password the user is sent to ForgetPayPswActivity instead of
 * paying.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MemberPayInfo;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ZSKPayCase;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.adapter.PayAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;

import java.util.List;

/**
 * 充值当课币的页面
 */
public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_balance_kou)
    TextView tvBalanceKou;//当前当课币的余额
    @BindView(R.id.rv_member_pay)
    RecyclerView rvMemberPay;//课币充值梯度的列表
    @BindView(R.id.tv_money)
    TextView tvMoney;//需要支付的金额
    @BindView(R.id.bt_pay)
    RTextView btPay;//跳转充值页面

    /**
     * Index of the highlighted tier; coinId, coinNum and mPrice are kept in step with the tier at
     * this index.
     */
    private int selectItem = 0;
    private int coinId;
    private int coinNum;
    public static PayActivity instance;
    private PayAdapter payAdapter;
    private int courseId;
    private double money;
    private double mPrice;

    public PayActivity() {
    }

    /**
     * Passes no money extra, so onCreate reads 0 and initView keeps the first tier selected.
     */
    public static void openActivity(Context mActivity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(mActivity, PayActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        setTopTitle(getString(R.string.recharge));

        // Without a network the error state is shown and the tier request is never sent.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
            return;
        }

        // Amount from the caller that initView uses to pick a large enough tier; 0 means no
        // preference.
        money = getIntent().getDoubleExtra("money", 0);
        courseId = getIntent().getExtras().getInt("course_id");

        new ZSKPayCase().execute(ReqParmUtils.emptyParm(), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage bean) {
                Gson gson = MyApplication.getGson();

                // The untyped response data is serialised back to JSON and parsed again with a
                // TypeToken to get a typed list of tiers.
                List<MemberPayInfo.MemberLimitBean> bannerBeans = gson.fromJson(gson.toJson(bean.getData()),
                        new TypeToken<List<MemberPayInfo.MemberLimitBean>>() {
                        }.getType());

                initView(bannerBeans);

            }

            @Override
            public void exception(Throwable e) {

            }
        });




    }

    private void initView(List<MemberPayInfo.MemberLimitBean> bannerBeans) {
        // A missing or empty tier list closes the screen, because every later step reads element
        // 0.
        if (bannerBeans==null||bannerBeans.size()<=0){
            finish();
            ToastUtils.showShort("网络有问题，请稍候重试");
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rvMemberPay.setLayoutManager(gridLayoutManager);
        payAdapter = new PayAdapter(mActivity, bannerBeans);
        // Defaults come from the first tier, so pressing pay without touching the list still sends
        // a valid tier.
        coinId = payAdapter.getData().get(0).getId();
        coinNum = payAdapter.getData().get(0).getCoinNum();
        mPrice = payAdapter.getData().get(0).getPrice();
        rvMemberPay.setAdapter(payAdapter);
        payAdapter.setDefSelect(selectItem);
        // A tap moves the highlight and copies that tier's price, id and coin count into the
        // fields sent on pay.
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem = position;
                payAdapter.setDefSelect(selectItem);
                mPrice = payAdapter.getData().get(position).getPrice();
                coinId = payAdapter.getData().get(position).getId();
                coinNum = payAdapter.getData().get(position).getCoinNum();
                tvMoney.setText("¥" + mPrice);
            }
        });

        // Example: with money 150 and tiers of 100, 200 and 500 coins, the loop passes 100 (150 is
        // not below 100) and stops at 200, index 1. If no tier exceeds the amount, the first tier
        // stays selected and the price label is not set here.
        if (money != 0) {

            for (int i = 0; i < payAdapter.getData().size(); i++) {
                if (money < payAdapter.getData().get(i).getCoinNum()) {
                    selectItem = i;
                    payAdapter.setDefSelect(selectItem);
                    mPrice = payAdapter.getData().get(i).getPrice();
                    coinId = payAdapter.getData().get(i).getId();
                    coinNum = payAdapter.getData().get(i).getCoinNum();
                    tvMoney.setText("¥" + mPrice);

                    // Returning ends the scan at the first match in list order.
                    return;
                }

            }
        } else {
            tvMoney.setText("¥" + mPrice);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so the balance is refreshed each time the screen
        // comes back to the foreground; the cast to int drops any fraction.
        PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        tvBalanceKou.setText(String.valueOf((int) unique.getCoin()));

    }

    @Override
    public int setContentView2() {
        return R.layout.activity_pay;
    }


    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        // Recharge goes ahead only when a pay password is stored. The price travels as text, so
        // 30.0 becomes "30.0" and is shown that way on the next screen.
        if (TextUtils.isEmpty(unique.getPayPassword())) {
            ToastUtils.showShort("请设置支付密码");
            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("coinId", coinId);
            bundle.putInt("coinNum", coinNum);
            bundle.putInt("courseId", courseId);
            bundle.putString("money", String.valueOf(mPrice));
            RxActivityTool.skipActivity(mActivity, PayConfirmActivity.class, bundle);
        }
    }

}
