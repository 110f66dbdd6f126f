/*
 * Shows the user's wallet: balances at the top, and two swipeable pages of wallet records and
 * withdrawal applications under a tab indicator. Views and tabs are built in onCreate. The
 * activity attaches to the presenter in onStart and asks it for wallet data, which comes back
 * through requestWalletInfo and is also saved to UserConfig. Taps on the card icon or the transfer
 * button ask the presenter for bank card info; the answer arrives in intent2Activity, which opens
 * the card binding, card list or transfer screen. The address icon shows an invoice notice in a
 * popup.
 */
package com.core.sxtx.zsw.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ModelWallet;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.wallet.activity.BankCardActivity;
import com.core.sxtx.zsw.wallet.activity.BindBankCardA;
import com.core.sxtx.zsw.wallet.activity.TransAccountActivity;
import com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment;
import com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment;
import com.core.sxtx.zsw.wallet.presenter.MyWalletPresenter;
import com.core.sxtx.zsw.wallet.view.MyWalletView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我的钱包
 */

@ActivityView(presenter = MyWalletPresenter.class)
public class MyWalletA extends BaseActivity implements MyWalletView {

    /**
     * Connects the annotated presenter to this view: it is initialized in onCreate, attached in
     * onStart and detached in onStop.
     */
    MyWalletA_ViewDelegate viewDelegate = new MyWalletA_ViewDelegate();

    @BindView(R.id.magic_wallet_indicator)
    MagicIndicator magic_wallet_indicator;
    @BindView(R.id.vp_wallet)
    ViewPager vp_wallet;
    @BindView(R.id.rl_right_image)
    RelativeLayout rl_right_image;
    @BindView(R.id.tv_wallet_balance1)
    TextView tv_wallet_balance1;
    @BindView(R.id.tv_earnings_number)
    TextView tv_earnings_number;
    @BindView(R.id.tv_frost_balance)
    TextView tv_frost_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @Presenter
    MyWalletPresenter myWalletPresenter;

    private CommonNavigator commonNavigator;

    /**
     * Tab titles. Their order must match the fragments in list, since tab index i switches the
     * pager to page i.
     */
    private String[] titleArray = new String[]{"钱包明细", "申请明细"};
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * The last balance from requestWalletInfo, handed to the transfer screen. It stays 0.0 until
     * the first response arrives.
     */
    private double mCurrentbalance;

    /**
     * Passed to requestBankCardInfo and compared with bankType in intent2Activity to choose where
     * the card lookup leads.
     */
    private int TYPE_BIND = 1;
    private int TYPE_TRANS = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        // ButterKnife.bind fills the @BindView fields, which the indicator and pager lines below
        // need.
        ButterKnife.bind(this);
        goneToolbar();
        setStatuBar(R.color.clr_4C9CFE);
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        magic_wallet_indicator.setNavigator(commonNavigator);
        // Feeds pager scroll and page changes to the indicator, while title clicks drive the pager
        // the other way.
        ViewPagerHelper.bind(magic_wallet_indicator, vp_wallet);
        // Must run after commonNavigator exists, because initAdapter sets the navigator's adapter.
        initAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewDelegate.attachView(this);
        // Runs on every onStart, so the balances refresh when the user returns from the transfer
        // or card screens.
        myWalletPresenter.requestWalletInfo();
    }

    //fragment适配器
    private void initAdapter() {
        // New fragments are made on each onCreate. After a restore, FragmentPagerAdapter reuses
        // fragments the fragment manager already holds, so these instances may go unused.
        list.add(new WalletDetailFragment());
        list.add(new WalletWithdrawFragment());
        vp_wallet.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        //设置viewpager默认显示第一页
        vp_wallet.setCurrentItem(0);
        //commonNavigator事件监听
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue));
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_wallet.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline takes the width of the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_blue));
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                return indicator;
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_right_image, R.id.tv_transfer_accounts, R.id.iv_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right_image:
                myWalletPresenter.requestBankCardInfo(TYPE_BIND);
                break;
            case R.id.tv_transfer_accounts:
                //转账到账户余额
                myWalletPresenter.requestBankCardInfo(TYPE_TRANS);
                break;
            case R.id.iv_address:
                View popupView = getLayoutInflater().inflate(R.layout.popupwindow_wallet_address, null);

                TextView tv_inform_info = popupView.findViewById(R.id.tv_inform_info);
                ImageView iv_close = popupView.findViewById(R.id.iv_close);
                tv_inform_info.setText("为了能够让您的分成金额尽快\n到账，请您在开出或者代开收\n入发票后的第一时间将您的发\n票寄送给我公司\n发票邮寄地址:示例省示例市示例路1号 示例公司");
                //创建PopupWindow对象
                final PopupWindow popupWindow = new PopupWindow(popupView, -1, -1);
                //可以点击外面取消popupwindow
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                //显示popupwindow
                popupWindow.showAsDropDown(rl_right_image);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void requestWalletInfo(ModelWallet wallet) {
        // The top figure uses currentresidualincome2, while tv_balance below shows
        // currentresidualincome. A value of 12.5 prints as ￥12.5 and 10 prints as ￥10.0, because a
        // double is concatenated.
        mCurrentbalance = wallet.getCurrentresidualincome2();
        tv_wallet_balance1.setText("￥" + mCurrentbalance);
        tv_earnings_number.setText(String.valueOf(wallet.getAccumulatedincome()));
        tv_frost_balance.setText(String.valueOf(wallet.getFrozenMoney()));
        tv_balance.setText(String.valueOf(wallet.getCurrentresidualincome()));

        // Stores the same balance in the shared UserConfig and commits it, so the value is kept
        // beyond this screen.
        UserConfig.getInstance().currentresidualincome = wallet.getCurrentresidualincome2();
        UserConfig.getInstance().commit();
    }

    @Override
    public void intent2Activity(int type, int bankType) {
        Bundle bundle;
        switch (type) {
            case 1:
                //跳转到绑定银行卡页面
                bundle = new Bundle();
                bundle.putString("type", "2");
                RxActivityTool.skipActivity(this, BindBankCardA.class, bundle);
                break;
            case 2:
                if (bankType == TYPE_BIND) {
                    //正常跳转
                    RxActivityTool.skipActivity(this, BankCardActivity.class);
                } else if (bankType == TYPE_TRANS) {
                    //转账到余额
                    TransAccountActivity.openActivity(mActivity, mCurrentbalance);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Detaches before super.onStop, pairing with the attach in onStart.
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        // Layout resource returned to BaseActivity for this screen.
        return R.layout.activity_wallet_detail;
    }


}
