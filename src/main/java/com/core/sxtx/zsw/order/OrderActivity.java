/*
 * Shows the user's orders as four tabs, each an OrderFragment for one status code, with a
 * MagicIndicator tab strip kept in step with a ViewPager. onCreate registers with EventBus, binds
 * views, reads the starting tab from the "selectPage" extra and builds tabs and pages in fillData;
 * onDestroy unregisters. While the screen is alive, a CommonEvent of type 1017 switches it to the
 * third tab.
 */
package com.core.sxtx.zsw.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.order.fragment.OrderFragment;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;

    ArrayList<String> mTitleDataList = new ArrayList<>();
    /**
     * Index of the tab shown first; stays 0 without extras, and getInt on a missing key also gives
     * 0.
     */
    private int selectPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept registered for the activity's whole life and removed in onDestroy, so the bus does
        // not hold on to a destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            selectPage = getIntent().getExtras().getInt("selectPage");
        }
        fillData();
    }

    @Subscribe
    public void onEventAction(CommonEvent event) {
        switch (event.type) {
            //切换到已支付页
            case 1017:
                // Index 2 is the third page, built from OrderFragment.newInstance(2);
                // PayResultActivity posts 1017 right after starting this screen.
                vp.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void fillData() {
        mTitleDataList.add("全部订单");
        mTitleDataList.add("未支付");
        mTitleDataList.add("已支付 ");
        mTitleDataList.add("已退款");

        // This local shadows the bound field of the same name; both come from the same view id.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setNavigator(Myuutils.getSimpleCommonNavigator(this, vp, mTitleDataList));
        ViewPagerHelper.bind(magicIndicator, vp);

        //填充viewpager
        final List<Fragment> flist = new ArrayList<>();
        // The argument is an order status code, not the tab position: tabs 0, 1, 2, 3 use codes 0,
        // 1, 2 and 8.
        flist.add(OrderFragment.newInstance(0));
        flist.add(OrderFragment.newInstance(1));
        flist.add(OrderFragment.newInstance(2));
        flist.add(OrderFragment.newInstance(8));
        // All four fragments are created up front and the adapter returns these same instances;
        // the title list and fragment list must stay the same length and order.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return flist.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return flist.get(arg0);
            }
        });
        // Set after the adapter is attached so the pager has pages to select; PayResultActivity
        // passes 1 or 2 here.
        vp.setCurrentItem(selectPage);
        setTopTitle("我的订单");

    }

    @Override
    public int setContentView2() {
        // The layout must contain the magic_indicator and vp views that ButterKnife binds above.
        return R.layout.activity_coupon;
    }
}
