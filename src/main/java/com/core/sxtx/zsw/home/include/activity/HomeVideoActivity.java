/*
 * Hosts a video screen with a rotating banner on top and four ranked lists below, switched by a
 * title indicator bound to a ViewPager. onCreate binds views and builds the pager and indicator.
 * onStart asks the presenter for banner data, and getVideoBanner fills and starts the banner.
 * Tapping the fourth tab opens a price popup whose choices are posted over EventBus as a
 * HOME_VIDEO_PRICE event. The shared isCheckout flag, the arrow icon and the popup's dismiss
 * listener work together so that the popup opens on every other tap of that tab.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.bean.VideoBean;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.movebutton.BaseFloatDialog;
import com.core.sxtx.zsw.common.widget.movebutton.MyFloatDialog;
import com.core.sxtx.zsw.home.include.adapter.BannerViewHolder;
import com.core.sxtx.zsw.home.include.fragment.HomeVideoFragment;
import com.core.sxtx.zsw.home.include.presenter.HomeVideoPresenter;
import com.core.sxtx.zsw.home.include.view.HomeVideoView;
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
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

@ActivityView(presenter = HomeVideoPresenter.class)
public class HomeVideoActivity extends BaseActivity implements HomeVideoView {

    /**
     * Connects this activity to its presenter: initialize in onCreate gets the presenter through a
     * loader, attachView in onStart hooks this view to it, and detachView in onStop unhooks it.
     */
    HomeVideoActivity_ViewDelegate $$viewDelegate = new HomeVideoActivity_ViewDelegate();
    @Presenter
    HomeVideoPresenter mPresenter;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the four page fragments in the same order as titleArray, so tab i always shows page i.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    private String[] titleArray = {"热度", "最新", "销量", "价格"};
    private CommonNavigator mCommonNavigator;
    private PopupWindow mPop;
    @BindView(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    private BaseFloatDialog mBaseFloatDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is set up before anything else runs, so the loader can fill mPresenter.
        // Views are bound next because initNavigator and initAdapter both use the bound fields.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);

        initNavigator();
        initAdapter();

        ivPriceArrow.setVisibility(View.VISIBLE);

        // The float dialog is built once per activity instance and shown each time onCreate runs.
        if (mBaseFloatDialog == null) {
            mBaseFloatDialog = new MyFloatDialog(mActivity);
        }
        mBaseFloatDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner stops in onPause and starts again here, so it only rotates while the screen
        // is in front.
        if (null != banner) {
            banner.start();
        }
        // initTitle runs on every resume, so the cart badge is requested again each time the
        // screen comes back to the front.
        initTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The view is attached before getBanner so the result can reach this activity. When
        // NotIntetn() returns false, no request is made and only the no-network state is shown.
        $$viewDelegate.attachView(this);
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            loadingState();
            if (mPresenter != null) {
                mPresenter.getBanner();
            }
        }
    }

    private void initTitle() {
        setTopTitle("视频");
        setTopTitleColor(ContextCompat.getColor(mActivity, R.color.white));
        setStatuBar(R.color.main_blue);
        setTitleBackground(ContextCompat.getColor(mActivity, R.color.main_blue));
        setBackImage(R.drawable.ic_back_white);
        setRightImage(R.mipmap.iv_shopping_icon);
        setRightLeftImage(R.mipmap.iv_icon_serach);
        MyApplication.catrSize(new OnDoIntListener() {
            @Override
            public void doSomething(int count) {
                // The badge is capped at two characters: a count of 12 shows "9+", 5 shows "5",
                // and 0 or less hides the badge.
                if (count > 0) {
                    showNumber(count > 9 ? "9+" : count + "");
                } else {
                    hideNumber();
                }
            }
        });
        goneTitleLine();
        // The right icon opens the cart and the icon to its left opens search.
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
    }


    private void initNavigator() {
        mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(mCommonNavigator);

        // A limit of 4 is at least pages minus one (3), so all four fragments stay alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(4);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initAdapter() {
        // The price page starts sorted low to high. The popup can later switch it through the
        // posted event.
        list.add(HomeVideoFragment.newInstance(HomeVideoFragment.TYPE_HOT));
        list.add(HomeVideoFragment.newInstance(HomeVideoFragment.TYPE_NEW));
        list.add(HomeVideoFragment.newInstance(HomeVideoFragment.TYPE_NUMBER));
        list.add(HomeVideoFragment.newInstance(HomeVideoFragment.TYPE_PRICE_LOW));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns the length of titleArray, which matches the four fragments added above.
                return titleArray == null ? 0 : titleArray.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color._6));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c_333));
                simplePagerTitleView.setText(titleArray[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        // With isCheckout true, a tap on the price tab (index 3) opens the popup
                        // and clears the flag. A second tap while the flag is false takes the else
                        // branch and sets it back. Tapping any other tab always resets the arrow
                        // and sets the flag to true.
                        if (index == 3 && isCheckout[0]) {
                            isCheckout[0] = false;
                            initPopWindow(magicIndicator);
                            ivPriceArrow.setImageResource(R.drawable.ic_on_selected);
                        } else {
                            ivPriceArrow.setImageResource(R.drawable.ic_under_normal);
                            isCheckout[0] = true;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_blue));
                // The indicator line is 1dp tall, converted to pixels for the current screen.
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                return indicator;
            }
        });
    }

    @Override
    public void getVideoList(VideoBean bean) {
    }

    @Override
    public void getVideoBanner(List<com.core.sxtx.zsw.bean.BannerBean> list) {
        // The loading state ends even when the list is empty. In that case the banner keeps
        // whatever pages it had and is not restarted.
        normalState();
        if (list.size() > 0) {
            banner.setPages(list, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
            banner.start();
        }
    }

    // true while the price popup may be opened by tapping the price tab
    final boolean[] isCheckout = {true};

    private void initPopWindow(View view) {
        // The indicator's screen position anchors the popup: position[1] is the top edge of the
        // indicator in screen pixels.
        int width = view.getWidth();
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        View popView = getLayoutInflater().inflate(R.layout.popwindow_live_price, null,
                false);
        // The popup is created once, so its height comes from the indicator position on the first
        // open. For example, a 1920px screen, an indicator at y=400 and 46dp equal to 138px give
        // 1920 - 538 = 1382px.
        if (mPop == null) {
            mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight() - (position[1] + ScreenUtils.dp2px(46)), true);
        }
        // Being focusable, having a background drawable and accepting outside touches let a tap
        // outside the popup dismiss it.
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);

        ImageView iv_price_high_to_low = popView.findViewById(R.id.iv_price_high_to_low);
        ImageView iv_price_low_to_high = popView.findViewById(R.id.iv_price_low_to_high);
        TextView tv_price_high_to_low = popView.findViewById(R.id.tv_price_high_to_low);
        TextView tv_price_low_to_high = popView.findViewById(R.id.tv_price_low_to_high);
        // A tap on the popup's root layout also closes it without changing the sort.
        popView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });

        // Marks high-to-low as chosen and clears the mark on the other option. It then posts
        // TYPE_PRICE_HIGH to whichever subscriber handles HOME_VIDEO_PRICE.
        tv_price_high_to_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                tv_price_high_to_low.setTextColor(ContextCompat.getColor(mActivity, R.color.main_blue));
                iv_price_high_to_low.setImageResource(R.drawable.ic_correct_blue);
                tv_price_low_to_high.setTextColor(ContextCompat.getColor(mActivity, R.color.clr_282828));
                iv_price_low_to_high.setImageResource(0);
                CommonEvent event = new CommonEvent(CommonEvent.HOME_VIDEO_PRICE);
                event.setObj(HomeVideoFragment.TYPE_PRICE_HIGH);
                EventBus.getDefault().post(event);
            }
        });

        // The same steps as the other option, mirrored: low-to-high is marked and TYPE_PRICE_LOW
        // is posted.
        tv_price_low_to_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                tv_price_low_to_high.setTextColor(ContextCompat.getColor(mActivity, R.color.main_blue));
                iv_price_low_to_high.setImageResource(R.drawable.ic_correct_blue);
                tv_price_high_to_low.setTextColor(ContextCompat.getColor(mActivity, R.color.clr_282828));
                iv_price_high_to_low.setImageResource(0);
                CommonEvent event = new CommonEvent(CommonEvent.HOME_VIDEO_PRICE);
                event.setObj(HomeVideoFragment.TYPE_PRICE_LOW);
                EventBus.getDefault().post(event);
            }
        });

        Log.i("PopWindow", position[0] + (ScreenUtils.dp2px(width) - view.getWidth()) / 2 + "x  ==" +
                (position[1] - ScreenUtils.dp2px(50)) + "y ======");
        // Every kind of dismissal (outside tap, root tap or a sort choice) sets isCheckout back to
        // true. This way the next tap on the price tab opens the popup again.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isCheckout[0] = true;
                ivPriceArrow.setImageResource(R.drawable.ic_under_selected);
            }
        });
        // Both width terms read the same view, so the x offset is always zero and the popup lines
        // up with the indicator's left edge, 46dp below its top.
        mPop.showAtLocation(view, Gravity.NO_GRAVITY, position[0] + (width - view
                .getWidth()) / 2, position[1] + ScreenUtils.dp2px(46));
    }

    @Override
    public void onPause() {
        // Pausing here matches banner.start() in onResume.
        super.onPause();
        if (null != banner) {
            banner.pause();
        }
    }

    @Override
    protected void onStop() {
        // The presenter is detached before the superclass stops, so no presenter callback reaches
        // this view after onStop.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_home_video;
    }
}
