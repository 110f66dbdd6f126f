/*
 * Shows a swipe-to-refresh page inside a NestedScrollView with an image banner, a hot-live list
 * that does not scroll by itself, and a three-page ViewPager of LiveVPFragment pages driven by two
 * MagicIndicator tab bars. onCreateView binds the views, wires the listeners and builds the pager;
 * onResume and pull-to-refresh call loadData, whose two callbacks fill the banner and the hot list
 * and stop the spinner. Scrolling is coordinated with the child pages through EventBus CommonEvent
 * messages, and the last tab toggles a price sort flag that is passed to the selected page.
 */
package com.core.sxtx.zsw.live.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.bean.LiveBean;
import com.core.sxtx.zsw.bean.LiveListBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.BannerUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveListUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.live.adapter.HotLiveAdapter;
import com.core.sxtx.zsw.view.MyDrawableRightTextView;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.RxScreenUtils;
import com.vondear.rxtools.RxTool;
import com.vondear.rxtools.view.VpSwipeRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.banner_live)
    MZBannerView bannerLive;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_hot_live)
    RecyclerView rvHotLive;
    @BindView(R.id.mi_live)
    MagicIndicator miLive;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vpsrl)
    VpSwipeRefreshLayout vpsrl;
    @BindView(R.id.ll_hot_view)
    LinearLayout llHotView;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView; after that every
     * bound view field is null again.
     */
    Unbinder unbinder;

    /**
     * Created lazily on the first loadData and reused by later refreshes, unlike the list use
     * case, which is rebuilt on each call.
     */
    BannerUseCase useCase;
    @BindView(R.id.vp_lives)
    ViewPager vpLives;
    @BindView(R.id.ll_magic_top)
    LinearLayout llMagicTop;

    /**
     * Tab titles read by the one navigator adapter that both tab bars share; its size also fixes
     * which index counts as the last, price tab.
     */
    ArrayList<String> mTitleDataList = new ArrayList<>();
    /**
     * Pages of vpLives in tab order; instantiateItem overwrites each slot with the instance the
     * pager actually attached.
     */
    List<LiveVPFragment> fragments = new ArrayList<>();
    /**
     * Index of the page last reported by onPageSelected; stays 0 until the user changes page,
     * which matches setCurrentItem(0).
     */
    private int selectPage;
    /**
     * Price sort flag, shared by the title views of both tab bars, so a toggle in one bar is seen
     * by the other.
     */
    private boolean isHightPrice = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view lifetime, and paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives CommonEvent posts: type 1003 lets the scroll view intercept touches again and 1004
     * stops it; any other type is ignored.
     */
    @Subscribe
    public void viewScrollListener(CommonEvent commonEvent) {
        if (commonEvent.type == 1003) {
            nestedScrollView.requestDisallowInterceptTouchEvent(false);
        } else if (commonEvent.type == 1004) {
            nestedScrollView.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Starts two independent requests; each callback stops the refresh spinner on its own, so
     * whichever arrives first ends it.
     */
    private void loadData() {
        if (useCase == null) {
            useCase = new BannerUseCase();
        }
        useCase.execute(new HashMap<>(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // vpsrl is nulled by the view binding's unbind, so a response arriving after
                // onDestroyView returns here without touching views.
                if (vpsrl == null) {
                    return;
                }
                Gson gson = MyApplication.getGson();
                // getData is untyped, so it is written back to JSON and read again as
                // List<BannerBean> to obtain typed beans.
                List<BannerBean> listJson = gson.fromJson(gson.toJson(resultMessage.getData()), new TypeToken<List<BannerBean>>() {
                }.getType());
                initBanner(listJson);
                vpsrl.setRefreshing(false);
            }

            @Override
            public void exception(Throwable e) {
                if (vpsrl != null) {
                    vpsrl.setRefreshing(false);
                }
            }
        });

        LiveListUseCase liveListUseCase = new LiveListUseCase();
        // Requests the list with the arguments "4" and 1 built by HtpUtils; the result is cast
        // straight to LiveListBean.
        liveListUseCase.execute(HtpUtils.liveListParams("4", 1), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                if (vpsrl == null) {
                    return;
                }
                initData((LiveListBean) resultMessage.getData());
                vpsrl.setRefreshing(false);
            }

            @Override
            public void exception(Throwable e) {

            }
        });

    }

    /**
     * Replaces the banner pages and restarts autoplay only for a non-empty list; null or empty
     * leaves the current pages as they are.
     */
    private void initBanner(List<BannerBean> list) {
        if (list != null && list.size() > 0) {
            bannerLive.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            bannerLive.start();
        }
    }

    private void initData(LiveListBean dataBean) {
        // A null or empty lives list hides the whole hot section instead of showing an empty list.
        if (dataBean.getLives() != null && dataBean.getLives().size() > 0) {
            llHotView.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so the list lays out at full height and the
            // enclosing NestedScrollView does all the scrolling.
            rvHotLive.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            HotLiveAdapter hotLiveAdapter = new HotLiveAdapter(getActivity(), dataBean.getLives());
            rvHotLive.setAdapter(hotLiveAdapter);
            hotLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped item from the adapter's own data, so the position matches
                    // what is displayed.
                    LiveBean liveBean = (LiveBean) adapter.getData().get(position);
                    LiveDetailActivity.openActivity(mActivity, liveBean.getId(), "", false);
                }
            });
        } else {
            llHotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (bannerLive != null) {
            bannerLive.setFocusable(true);
            bannerLive.setFocusableInTouchMode(true);
            bannerLive.requestFocus();
        }
    }

    /**
     * Sums the measured heights of the banner, hot section, hot list and live block; before the
     * first layout pass these are 0, so call it only once the views are laid out.
     */
    public int getHideHeight() {
        return rlBanner.getHeight() + llHotView.getHeight() + rvHotLive.getHeight() + llLive.getHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner and hot list every time the fragment resumes, not only on first show.
        loadData();
        if (bannerLive != null) {
            bannerLive.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerLive != null) {
            // Pauses banner autoplay while the fragment is not visible; onResume starts it again.
            bannerLive.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        // Must come before any use of the bound fields below, which are null until binding.
        unbinder = ButterKnife.bind(this, rootView);

        vpsrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //检测滚动的Y坐标是否刚好填满ScrollView的高度  即是否滚动到最底部
                if (scrollY + nestedScrollView.getHeight() >= nestedScrollView.getChildAt(0).getMeasuredHeight()) {
                    EventBus.getDefault().post(new CommonEvent(1001));
                } else {
                    EventBus.getDefault().post(new CommonEvent(1002));
                }
            }
        });

        vpLives.setOnTouchListener(new View.OnTouchListener() {
            // X of the last ACTION_DOWN, kept across events so each move is measured from where
            // the gesture began.
            float mTvLastTouchX = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    mTvLastTouchX = event.getX();
                }

                if (action == MotionEvent.ACTION_MOVE) {
                    //x方向距离变动超过60，禁止外层拦截触摸事件
                    if (Math.abs(event.getX() - mTvLastTouchX) > 60) {
                        nestedScrollView.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (action == MotionEvent.ACTION_UP) {
                    nestedScrollView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles
                // every touch normally.
                return false;
            }
        });

        mTitleDataList.clear();
        mTitleDataList.add("热度");
        mTitleDataList.add("最新");
        mTitleDataList.add("价格");
        // Two navigators on one adapter: each calls getTitleView for itself, so both bars get
        // their own title views but share the titles and the sort state.
        CommonNavigator commonNavigator =
                new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        CommonNavigator commonNavigator1 =
                new CommonNavigator(getActivity());
        commonNavigator1.setAdjustMode(true);
        commonNavigator1.setAdapter(commonNavigatorAdapter);

        miLive.onPageScrolled(0, 0, 0);
        magicIndicator.onPageScrolled(0, 0, 0);
        magicIndicator.setNavigator(commonNavigator1);
        miLive.setNavigator(commonNavigator);
        // Binding both indicators to the same pager keeps the two tab bars in step with each page
        // change.
        ViewPagerHelper.bind(miLive, vpLives);
        ViewPagerHelper.bind(magicIndicator, vpLives);

        // Clearing first keeps the list at exactly three pages when the view is built again for
        // the same fragment instance.
        fragments.clear();
        fragments.add(LiveVPFragment.newInstance("0"));
        fragments.add(LiveVPFragment.newInstance("1"));
        fragments.add(LiveVPFragment.newInstance("2"));
        vpLives.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass may hand back a fragment the FragmentManager already holds
                // instead of calling getItem; storing it keeps fragments pointing at the attached
                // instance, so refreshPriceData reaches the page on screen.
                LiveVPFragment fragment = (LiveVPFragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

        });
        vpLives.setCurrentItem(0);

        // Initialised before the RxImageTool and RxScreenUtils calls below.
        RxTool.init(getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vpLives.getLayoutParams();
        // Pager height is the screen height minus the indicator's layout height, 140 dp and the
        // navigation bar: e.g. 1920 − 120 − 420 (140 dp at density 3) − 126 = 1254 px.
        params.height = ScreenUtils.getScreenHeight() - magicIndicator.getLayoutParams().height - RxImageTool.dp2px(140) - RxScreenUtils.getNavigationBarHeight(getActivity());
        vpLives.setLayoutParams(params);
        vpLives.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept so the price tab's click handler can tell whether the price page is already
                // showing.
                selectPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the null checks in the data callbacks rely on this.
        unbinder.unbind();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_live;
    }

    CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return mTitleDataList == null ? 0 : mTitleDataList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final MyDrawableRightTextView clipPagerTitleView = new MyDrawableRightTextView(context);
            clipPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_color));
            clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.deep_main_color));
            clipPagerTitleView.setText(mTitleDataList.get(index));
            Drawable rightLower = getResources().getDrawable(R.drawable.live_lower);
            rightLower.setBounds(0, 0, rightLower.getMinimumWidth(), rightLower.getMinimumHeight());
            Drawable rightHigher = getResources().getDrawable(R.drawable.live_heighter);
            rightHigher.setBounds(0, 0, rightLower.getMinimumWidth(), rightLower.getMinimumHeight());
            Drawable emptyDrawable = getResources().getDrawable(R.drawable.live_heighter);

            if (index == mTitleDataList.size() - 1) {
                clipPagerTitleView.setCompoundDrawables(null, null, rightLower, null);
            } else {
                clipPagerTitleView.setCompoundDrawables(null, null, emptyDrawable, null);
            }

            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a tap on the price tab while the price page is already selected toggles
                    // the sort; from another page the tap just switches pages. Starting from
                    // false, the first such tap sets true, shows the higher arrow and sends "3";
                    // the next tap sets false, shows the lower arrow and sends "2".
                    if (index == mTitleDataList.size() - 1) {
                        if (selectPage == mTitleDataList.size() - 1) {
                            if (isHightPrice) {
                                isHightPrice = false;
                                clipPagerTitleView.setCompoundDrawables(null, null, rightLower, null);
                                fragments.get(selectPage).refreshPriceData("2");
                            } else {
                                isHightPrice = true;
                                clipPagerTitleView.setCompoundDrawables(null, null, rightHigher, null);
                                fragments.get(selectPage).refreshPriceData("3");
                            }
                        }
                    } else {
                        clipPagerTitleView.setCompoundDrawables(null, null, emptyDrawable, null);
                    }
                    // Runs for every tab, so a tap always selects that page after any sort change.
                    vpLives.setCurrentItem(index);
                }
            });
            return clipPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            // A 1 dp line as wide as the selected title's content.
            indicator.setLineHeight(ScreenUtils.dp2px(1));
            indicator.setColors(getResources().getColor(R.color.deep_main_color));
            return indicator;
        }
    };

    /**
     * Static, so it holds no reference to the fragment; the banner builds one per page through the
     * MZHolderCreator in initBanner.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(final Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final BannerBean data) {
            // 数据绑定
            ImageUtils.getInstance().loadImage(context, mImageView, data.getPicurl());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps that FastClickUtils reports as fast are dropped, so rapid taps
                    // do not open several screens.
                    if (FastClickUtils.isFastClick()) {
                        return;
                    }

                    // Routes on the banner type "0" to "3", each to a different RouterUtils
                    // screen, and only when a value is present; any other type or an empty value
                    // does nothing.
                    if ("0".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startH5Activity(MyApplication.getAppContext(), data.getValue());
                    } else if ("1".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startCourseDetailActivity(MyApplication.getCurActivity(), data.getValue(), null);
                    } else if ("2".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startTeacherActivity(MyApplication.getCurActivity(), data.getValue());
                    } else if ("3".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startPlayerActivity(MyApplication.getAppContext(), data.getValue());
                    }
                }
            });
        }
    }
}
