/*
 * Two-tab coupon screen: a ViewPager of CouponFragment pages and a MagicIndicator tab strip above
 * it, kept in sync. onCreate builds the navigator and binds it to the pager, then fillData
 * supplies the pager adapter and the navigator adapter. The title list and the fragment list are
 * matched by index. Tapping a title moves the pager, and swiping the pager moves the indicator.
 */
package com.core.sxtx.zsw.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.coupon.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CouponActivity extends BaseActivity {
    private List<CouponFragment> fragments;
    /**
     * Tab titles, one per page. Index i must line up with fragments.get(i).
     */
    ArrayList<String> mTitleDataList = new ArrayList<>();
    CommonNavigator commonNavigator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Override
    public int setContentView2() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(mActivity);
        // This local lookup hides the bound field. Both come from the same id, so they refer to
        // the same view.
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator. The navigator adapter
        // is only set later in fillData.
        ViewPagerHelper.bind(magicIndicator, vp);
        fillData();
    }

    /**
     * Titles and fragments are filled in the same order, so tab 0 ("已使用") shows
     * CouponFragment.newInstance(2) and tab 1 ("已过期") shows newInstance(3).
     */
    public void fillData() {
        mTitleDataList.add("已使用");
        mTitleDataList.add("已过期");
        fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
        // getItem hands back the instances built above, so each page is created once here rather
        // than on demand.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null list, though the field is set at construction.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(CouponActivity.this.getResources().getColor(R.color.black_66));
                simplePagerTitleView.setSelectedColor(CouponActivity.this.getResources().getColor(R.color.clr_4C9CFE));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline under the selected title is 1dp thick, using the same colour as
                // the selected text.
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                indicator.setColors(CouponActivity.this.getResources().getColor(R.color.clr_4C9CFE));
                return indicator;
            }

        });
        setTopTitle("优惠券");
    }
}
