/*
 * Electronic-book screen with a banner on top and three tabbed fragments (hot, newest, reading) in
 * a ViewPager driven by a MagicIndicator tab strip. It implements HomeBookView for
 * HomeBookPresenter, which HomeBookActivity_ViewDelegate creates through a loader and writes into
 * mPresenter. onCreate binds views and builds the tabs, onStart attaches the view and asks for
 * banner data, getBookBanner fills the banner, and onStop detaches. onResume restarts the banner
 * and rebuilds the title bar, including the cart badge.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.EBookBannerBean;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.common.widget.movebutton.BaseFloatDialog;
import com.core.sxtx.zsw.common.widget.movebutton.MyFloatDialog;
import com.core.sxtx.zsw.home.include.adapter.BookBannerViewHolder;
import com.core.sxtx.zsw.home.include.fragment.HomeBookFragment;
import com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter;
import com.core.sxtx.zsw.home.include.view.HomeBookView;
import com.core.sxtx.zsw.search.SearchA;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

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

@ActivityView(presenter = HomeBookPresenter.class)
public class HomeBookActivity extends BaseActivity implements HomeBookView {
    /**
     * Set only by the view delegate's loader callback, so it can still be null in early lifecycle
     * calls.
     */
    @Presenter
    HomeBookPresenter mPresenter;
    /**
     * Creates the presenter loader and forwards attach and detach calls to the presenter.
     */
    HomeBookActivity_ViewDelegate $$viewDelegate = new HomeBookActivity_ViewDelegate();

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab fragments in the same order as titleArray, so index i of each names the same page.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private CommonNavigator mCommonNavigator;

    /**
     * Tab titles; their count drives the tab strip, while list drives the pager.
     */
    private String[] titleArray = {"热度", "最新", "在读"};

    private BaseFloatDialog mBaseFloatDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader before the views are bound or the tabs are built.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        // The navigator must exist before initAdapter, which sets its adapter.
        initNavigator();
        initAdapter();
        // Created once per activity instance and shown right away.
        if (mBaseFloatDialog == null) {
            mBaseFloatDialog = new MyFloatDialog(mActivity);
        }
        mBaseFloatDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attach runs before getBanner, so the presenter already has its view when it is asked for
        // data.
        $$viewDelegate.attachView(this);
        // When NotIntetn() returns false, an error state with a no-network image is shown and
        // nothing is requested; otherwise the banner is requested only once the presenter has been
        // delivered.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else if (mPresenter != null) {
            mPresenter.getBanner();
        }
    }

    /**
     * Runs on every onResume, so the cart badge shows the count at that moment.
     */
    private void initTitle() {
        setTopTitle("电子书");
        setTopTitleColor(ContextCompat.getColor(mActivity, R.color.white));
        setStatuBar(R.color.main_blue);
        setTitleBackground(ContextCompat.getColor(mActivity, R.color.main_blue));
        setBackImage(R.drawable.ic_back_white);
        setRightImage(R.mipmap.iv_shopping_icon);
        setRightLeftImage(R.mipmap.iv_icon_serach);
        goneTitleLine();
        // The right icon opens the cart, and the icon to its left opens search.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mActivity, MyCartActivity.class);
            }
        });
        mIvRightLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxActivityTool.skipActivity(mActivity, SearchA.class);
            }
        });
        // Badge text: a count of 3 shows "3", 12 shows "9+", and 0 or a negative count hides the
        // badge.
        MyApplication.catrSize(new OnDoIntListener() {
            @Override
            public void doSomething(int flag) {
                if (flag > 0) {
                    showNumber(flag > 9 ? "9+" : flag + "");
                } else {
                    hideNumber();
                }
            }
        });
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_home_video;
    }

    private void initNavigator() {
        mCommonNavigator = new CommonNavigator(mActivity);
        // 设置场事项是否平分屏幕
        mCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(mCommonNavigator);
        // A limit of 4 is larger than the distance between any two of the three pages, so every
        // fragment stays alive once created.
        viewPager.setOffscreenPageLimit(4);
        // Keeps the tab strip's selection and indicator in step with pager scrolling and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initAdapter() {
        // The fragments are created up front, and getItem hands back these instances instead of
        // making new ones.
        list.add(HomeBookFragment.newInstance(HomeBookFragment.TYPE_HOT));
        list.add(HomeBookFragment.newInstance(HomeBookFragment.TYPE_NEW));
        list.add(HomeBookFragment.newInstance(HomeBookFragment.TYPE_NUMBER));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list.get(i);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives zero tabs; otherwise there is one tab per title.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.c_333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue));
                // The same index also selects the page on click, which relies on titleArray and
                // list sharing the same order.
                colorTransitionPagerTitleView.setText(titleArray[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_blue));
                // The indicator line is 1 dp high, converted to pixels for the screen density.
                linePagerIndicator.setLineHeight(ScreenUtils.dp2px((float) 1));
                return linePagerIndicator;
            }
        });
    }

    @Override
    public void getBookBanner(ArrayList<EBookBannerBean> list) {
        // An empty list leaves the banner unchanged instead of clearing its pages.
        if (list.size() > 0) {
            banner.setPages(list, new MZHolderCreator<BookBannerViewHolder>() {
                @Override
                public BookBannerViewHolder createViewHolder() {
                    return new BookBannerViewHolder();
                }
            });
            // Paging starts once pages exist, because the start in onResume may have run before
            // any pages were set.
            banner.start();
        }

    }

    @Override
    public void getBookList(EBookBean bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 开始翻页
        if (banner != null) {
            // Resumes automatic paging after onPause stopped it.
            banner.start();
        }
        initTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors the attach in onStart, so the presenter is linked to the view only between
        // onStart and onStop.
        $$viewDelegate.detachView();
        super.onStop();
    }
}
