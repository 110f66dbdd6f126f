/*
 * Shows a two-tab screen where each tab is an IntercationFragment built with index 0 or 1, and
 * each title comes from a list kept in the same order. After ButterKnife binds the indicator and
 * pager, initData fills the titles and fragments. It then gives the indicator a navigator built
 * from the pager and titles, and binds the two so paging and tab selection stay in step. Last, it
 * installs a pager adapter that serves pages straight from the fragments list.
 */
package com.core.sxtx.zsw.interaction.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.interaction.fragment.IntercationFragment;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 互动问答页面
 */
public class InteractionActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    ArrayList<String> mTitleDataList = new ArrayList<>();
    private   List<IntercationFragment>  fragments =new ArrayList<>();
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private  void  initData(){
        // Titles are matched to fragments by index, so any added tab needs a title here and a
        // fragment below at the same position.
        mTitleDataList.add("我的提问");
        mTitleDataList.add("我的回答");
        fragments.add(IntercationFragment.newInstance(0));
        fragments.add(IntercationFragment.newInstance(1));
        magicIndicator.setNavigator(Myuutils.getSimpleCommonNavigator(this,viewpager,mTitleDataList));
        ViewPagerHelper.bind(magicIndicator,viewpager);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewpager.setCurrentItem(0);
        setTopTitle("互动问答");
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_interaction;
    }
}
