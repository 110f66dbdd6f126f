/*
 * Hosts the message screen: two tabs, system messages and private messages, each backed by a
 * fragment in a NoScrollViewPager. init creates a CommonNavigator in adjust mode, installs it in
 * the MagicIndicator and binds the indicator to the pager. initAdapter then fills the fragment
 * list and sets the pager and navigator adapters. Title order in titleArray must match fragment
 * order in list, because tab index i selects page i.
 */
package com.core.sxtx.zsw.my.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.my.fragment.PrivateMessageFragment;
import com.core.sxtx.zsw.my.fragment.SystemMessageFragment;
import com.core.sxtx.zsw.view.NoScrollViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tablayout_view)
    MagicIndicator tablayoutView;
    @BindView(R.id.message_viewpag)
    NoScrollViewPager messageViewpag;
    private CommonNavigator commonNavigator;
    private String[] titleArray = new String[]{"系统消息", "私信"};
    /**
     * FragmentPagerAdapter calls getItem only for a page it has not already attached under its
     * tag, so these instances are used only when a page is first created.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before init, which uses tablayoutView and messageViewpag.
        ButterKnife.bind(this);
        setTopTitle("消息");
        init();
    }

    public void init() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode lays the titles out to share the indicator's width rather than scrolling.
        commonNavigator.setAdjustMode(true);
        tablayoutView.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection events to the indicator, so
        // setCurrentItem calls also move the tab highlight.
        ViewPagerHelper.bind(tablayoutView, messageViewpag);
        initAdapter();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_message;
    }

    private void initAdapter() {
        list.add(new SystemMessageFragment());
        list.add(new PrivateMessageFragment());
        messageViewpag.setAdapter(
                new FragmentPagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public Fragment getItem(int position) {
                        return list.get(position);
                    }

                    @Override
                    public int getCount() {
                        return list.size();
                    }
                });
        messageViewpag.setCurrentItem(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titleArray, not from list; both hold two entries, so
                // every title maps to a page.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView =
                        new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c_333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue));
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the pager page with the same index, and the
                        // bound indicator follows.
                        messageViewpag.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title width, and its height is 1dp
                // converted to pixels through ScreenUtils.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_blue));
                indicator.setLineHeight(ScreenUtils.dp2px(1.0F));
                return indicator;
            }
        });
    }
}
