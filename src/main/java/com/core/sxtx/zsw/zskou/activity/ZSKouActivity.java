/*
 * Shows the coin balance above two tabbed lists of KouDetailsFragment, for spending and for
 * recharges, with links to recharge and invoices. onCreate hides the toolbar. Without a network it
 * shows an error state and stops; otherwise it builds the tabs and publishes itself in the static
 * instance field. onResume reloads the balance from the single stored user record each time, so
 * amounts written by RechargeResultActivity appear on return. onDestroy clears instance only when
 * it still points to this activity.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.invoice.activity.InvoiceListActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.zskou.fragment.KouDetailsFragment;
import com.vondear.rxtools.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ZSKouActivity extends BaseActivity {

    @BindView(R.id.tv_kou_balance)
    TextView tvKouBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.vp_zskou)
    ViewPager vpZskou;
    @BindView(R.id.magic_wallet_indicator)
    MagicIndicator magicWalletIndicator;
    @BindView(R.id.ll_to_invoice)
    LinearLayout llToInvoice;
    /**
     * Titles are added in the same order as the fragments in list: index 0 is 消费明细 with TYPE_PAY,
     * and index 1 is 充值明细 with TYPE_RECHARGE.
     */
    private List<String> titleArray = new ArrayList<>();
    private ArrayList<KouDetailsFragment> list = new ArrayList<>();
    /**
     * RechargeResultActivity uses this static handle to remove the activity. It is set only when
     * onCreate reaches the end.
     */
    public static ZSKouActivity instance = null;

    @Override
    public int setContentView2() {
        return R.layout.activity_zskou;
    }

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, ZSKouActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        goneToolbar();
        // When NotIntetn() is false, the early return skips initView and the instance assignment,
        // so tabs and pager stay empty.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
            return;
        }
        initView();
        instance = this;

    }

    private void initView() {

        titleArray.add("消费明细");
        titleArray.add("充值明细");

        // The navigator and ViewPagerHelper.bind keep the selected tab and the visible page in
        // step.
        magicWalletIndicator.setNavigator(Myuutils.getSimpleCommonNavigator(this, vpZskou, titleArray));
        ViewPagerHelper.bind(magicWalletIndicator, vpZskou);

        list.add(KouDetailsFragment.newInstance(KouDetailsFragment.TYPE_PAY));
        list.add(KouDetailsFragment.newInstance(KouDetailsFragment.TYPE_RECHARGE));

        // getItem returns the prebuilt fragments from list, so the page count is always
        // list.size().
        vpZskou.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        vpZskou.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        // Runs on every resume, including after the no-network return. If the stored coin has a
        // fractional part, the (int) cast drops it.
        tvKouBalance.setText(String.valueOf((int)personUserBean.getCoin()));
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's onDestroy from clearing a newer instance
        // that is already registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_recharge,R.id.ll_to_invoice})
    public void onViewClicked(View view) {
        // The three ids here match the listeners set up in ZSKouActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                PayActivity.openActivity(mActivity);
                break;
            case R.id.ll_to_invoice:
                RxActivityTool.skipActivity(mActivity, InvoiceListActivity.class);
                break;
        }
    }
}
