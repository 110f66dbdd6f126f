/*
 * Hosts a study screen with three sections picked by a radio group (video, live, ebook). Each
 * section is a pager of child fragments with a tab strip of titles above it. Picking a section, or
 * the fragment becoming visible again, calls initAdapter. initAdapter rebuilds the tab navigator,
 * refills the fragment lists through getType, puts a new pager adapter from getAdapter in place
 * and attaches a title adapter from getAdaoter. The section number is stored under the
 * "STUDY_STATE" preference so onHiddenChanged can restore it. Counts in the tab titles come from
 * EventBus events and the ebook count request, which write into the title arrays and rebuild the
 * title adapter.
 */
package com.core.sxtx.zsw.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.EventBusBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.EbookcountUseCase;
import com.core.sxtx.zsw.common.data.usecase.MyCourseListUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.search.SearchA;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.core.sxtx.zsw.study.bean.EookCountBean;
import com.core.sxtx.zsw.study.fragment.CollectionFragment;
import com.core.sxtx.zsw.study.fragment.EbookCollectionFragment;
import com.core.sxtx.zsw.study.fragment.EbookFragment;
import com.core.sxtx.zsw.study.fragment.EbookHistoryFragment;
import com.core.sxtx.zsw.study.fragment.EbookVipFragment;
import com.core.sxtx.zsw.study.fragment.LiveHistoryFragment;
import com.core.sxtx.zsw.study.fragment.VideoFragment;
import com.core.sxtx.zsw.study.fragment.VipFragment;
import com.core.sxtx.zsw.study.fragment.ZhiboFragment;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its own radio group, wired in onCreateView.
 */
public class StudyFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
      Unbinder unbinder;
      @BindView(R.id.tablayout_view)
      MagicIndicator tablayoutView;
      @BindView(R.id.study_viewpag)
      ViewPager studyViewpag;
      @BindView(R.id.menu_line)
      RadioGroup menuLine;
      @BindView(R.id.video_radio)
      RadioButton videoRadio;
      @BindView(R.id.rtv_cart_size)
      RTextView rtvCartSize;
      /**
       * Reset to 1 by updateData when an event of type 6 arrives.
       */
      int page = 1;
      private CommonNavigatorAdapter adapter;
      /**
       * Points at one of the three title arrays itself, not a copy. Counts written into that array
       * by refreshStatus or getCount therefore appear once the title adapter is rebuilt from it.
       */
      private String[] currentTitles;
      private CommonNavigator commonNavigator;
      /**
       * getType clears all three lists and refills only the one for the chosen section. Each
       * adapter from getAdapter reads its list on every call, so the pager's page count follows
       * that list.
       */
      private ArrayList<Fragment> fragments = new ArrayList<>(), zhibofragments = new ArrayList<>(), ebookfragments = new ArrayList<>();
      String id;
      TextView total;
      ArrayList<CourseBean> list = new ArrayList<>();
      private double isMember;
      /**
       * The title arrays below are edited in place to add counts, e.g. "购买" becomes "购买(2)".
       * Section switches reuse the edited entries.
       */
      private String[] titleArray = new String[]{"购买", "收藏", "会员", "历史"};
      private String[] videotitleArray = new String[]{"已购买", "已收藏", "会员免费"};
      private String[] zhibotitleArray = new String[]{"预约", "观看记录"};
      MyCourseListUseCase courseListUseCase;

      public static void startLoginActivity(Activity A) {
            A.startActivity(new Intent(A, LoginActivity.class));
      }

      /**
       * Builds the tab strip adapter over the given titles; a null array gives zero tabs. Titles
       * are read when each view is built, so a later edit to the array only shows after a new
       * adapter or a notify. Tapping title i moves the pager to page i.
       */
      public static CommonNavigatorAdapter getAdaoter(String[] list, ViewPager studyViewpag) {
            return new CommonNavigatorAdapter() {
                  @Override
                  public int getCount() {
                        return list == null ? 0 : list.length;
                  }

                  @Override
                  public IPagerTitleView getTitleView(final Context context, final int
                          i) {
                        ColorTransitionPagerTitleView ColorTransitionPagerTitleView = new ColorTransitionPagerTitleView
                                (context);
                        ColorTransitionPagerTitleView.setNormalColor(context.getResources().getColor
                                (R.color.c_333));
                        ColorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color
                                .main_blue));
                        ColorTransitionPagerTitleView.setText(list[i]);
                        ColorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                    studyViewpag.setCurrentItem(i);
                                    // The pager must already have an adapter here, because
                                    // getAdapter() is dereferenced without a check.
                                    studyViewpag.getAdapter().notifyDataSetChanged();
                              }
                        });
                        return ColorTransitionPagerTitleView;
                  }

                  @Override
                  public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        linePagerIndicator.setColors(context.getResources().getColor(R.color.main_blue));
                        // A 1dp line sized to the title text marks the selected tab.
                        linePagerIndicator.setLineHeight(ScreenUtils.dp2px(1.0f));
                        return linePagerIndicator;
                  }
            };
      }

      /**
       * Registration lasts from onCreate to onDestroy. updateData and refreshStatus therefore keep
       * receiving events while the view is torn down and rebuilt.
       */
      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            //1、注册
            EventBus.getDefault().register(this);

      }

      @Override
      public void onDestroy() {
            //   解除注册
            EventBus.getDefault().unregister(this);
            super.onDestroy();

      }

      /**
       * EventBus3.0支持按业务线程分发消息，以便更灵活的对消息响应，必须添加 tag   threadMode 的默认值为 ThreadMode.POSTING
       */
      @Subscribe
      public void updateData(CommonEvent event) {
            // Only type 6 has an effect. The handler runs on the posting thread because no thread
            // mode is given.
            if (event.type == 6) {
                  page =
                          1;
            }
      }

      @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = getRootView(inflater, container);
            unbinder = ButterKnife.bind(this, view);
            // The listener is set before setChecked so that checking the video button goes through
            // onCheckedChanged. initAdapter is also called directly, so the pager has an adapter
            // even if the button was already checked and no change fires.
            menuLine.setOnCheckedChangeListener(this);
            initAdapter(videotitleArray, 1);
            // Stores section 1 so onHiddenChanged brings back the video section.
            RxSPTool.putInt(getContext(), "STUDY_STATE", 1);
            videoRadio.setChecked(true);

            return view;
      }


      @Override
      public void onStart() {
            super.onStart();
      }

      @Override
      public void onResume() {
            super.onResume();
            Log.e("show", "onResume");
            // Depends on the adapter set in onCreateView, which runs before onResume.
            studyViewpag.getAdapter().notifyDataSetChanged();

            // Cart badge: a size of 3 shows "3", 12 shows "9+", and 0 or less hides the badge and
            // clears its text.
            MyApplication.catrSize(new OnDoIntListener
                    () {
                  @Override
                  public void doSomething(int size) {
                        if (size > 0) {
                              rtvCartSize.setVisibility(View.VISIBLE);
                              rtvCartSize.setText(size > 9 ? "9+" : size + "");
                        } else {
                              rtvCartSize.setVisibility(View.GONE);
                              rtvCartSize.setText("");
                        }
                  }
            });
      }

      @Override
      public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

      }

      /**
       * 判断当前fragment可见或者不可见的回调
       *
       * @param hidden false 可见
       *               true  不可见
       */
      @Override
      public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Acts only when the fragment becomes visible. The stored section is rebuilt from
            // scratch, and any stored value other than 1–3 falls back to the video section without
            // rewriting the preference.
            if (hidden == false) {
                  int a = RxSPTool.getInt(getContext(), "STUDY_STATE");
                  switch (a) {
                        case 1:
                              initAdapter(videotitleArray, 1);
                              break;
                        case 2:
                              initAdapter(zhibotitleArray, 2);
                              break;
                        case 3:
                              initAdapter(titleArray, 3);
                              // Ebook counts are requested only for a logged-in user. Otherwise
                              // the titles keep whatever they last held.
                              if (MyApplication.isLogin()) {
                                    getCount();
                              }
                              break;
                        default:
                              initAdapter(videotitleArray, 1);
                              break;
                  }
            }
      }

      /**
       * Steps run in a fixed order. The navigator is bound to the pager first. The titles are
       * recorded next, so later refreshes read this section. The lists are filled before the pager
       * adapter is set, because the pager asks it for a count. The title adapter comes last.
       */
      private void initAdapter(String[] list, int i) {
            //tablayout
            init();
            currentTitles = list;
            getType(list, i);
            FragmentStatePagerAdapter adapter = getAdapter(i);
            studyViewpag.setAdapter(adapter);
            //预加载 防止滑动白屏
            studyViewpag.setCurrentItem(0);
            // A limit of 3 keeps every page of the largest section alive. With four ebook tabs,
            // page 0 keeps pages 1 to 3.
            studyViewpag.setOffscreenPageLimit(3);
            this.adapter = getAdaoter(list, studyViewpag);
            commonNavigator.setAdapter(this.adapter);
            this.adapter.notifyDataSetChanged();
      }

      /**
       * Section 1 gets three video fragments, 2 gets two live fragments, and 3 gets four ebook
       * fragments, all newly created on each call. Any other value leaves all lists as they were.
       */
      private void getType(String[] list, int a) {

            if (a == 1) {
                  fragments.clear();
                  zhibofragments.clear();
                  ebookfragments.clear();
                  fragments.add(new VideoFragment());
                  fragments.add(new CollectionFragment());
                  fragments.add(new VipFragment());
            } else if (a == 2) {
                  fragments.clear();
                  zhibofragments.clear();
                  ebookfragments.clear();
                  zhibofragments.add(new ZhiboFragment());
                  zhibofragments.add(new LiveHistoryFragment());
            } else if (a == 3) {
                  fragments.clear();
                  zhibofragments.clear();
                  ebookfragments.clear();
                  ebookfragments.clear();
                  ebookfragments.add(new EbookFragment());
                  ebookfragments.add(new EbookCollectionFragment());
                  ebookfragments.add(new EbookVipFragment());
                  ebookfragments.add(new EbookHistoryFragment());
            }
      }

      /**
       * Creates a fresh navigator on every section switch, with adjust mode so titles share the
       * width. It is bound to the pager so swiping moves the indicator.
       */
      private void init() {
            //加载 V vp
            commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdjustMode(true);
            tablayoutView.setNavigator(commonNavigator);
            ViewPagerHelper.bind(tablayoutView, studyViewpag);

      }

      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                  // Each case builds the section and then stores its number for onHiddenChanged.
                  case R.id.video_radio:
                        initAdapter(videotitleArray, 1);
                        RxSPTool.putInt(getContext(), "STUDY_STATE", 1);
                        break;
                  case R.id.zhibo_radio:
                        initAdapter(zhibotitleArray, 2);
                        RxSPTool.putInt(getContext(), "STUDY_STATE", 2);
                        break;
                  case R.id.ebook_radio:
                        // The section is built before the count request, so currentTitles already
                        // points at titleArray when the response arrives.
                        initAdapter(titleArray, 3);
                        RxSPTool.putInt(getContext(), "STUDY_STATE", 3);
                        // 获取个数
                        if (MyApplication.isLogin()) {
                              getCount();
                        }

                        break;
            }
      }


      @Override
      public void onDestroyView() {
            super.onDestroyView();
            // After this the bound view fields are null until the view is created again.
            unbinder.unbind();
      }

      @OnClick({R.id.study_shopcar, R.id.search_img})
      public void onViewClicked(View view) {
            switch (view.getId()) {
                  // The cart needs a logged-in user; otherwise the login screen opens instead.
                  // Search opens without a check.
                  case R.id.study_shopcar:
                        //购物车
                        if (MyApplication.isLogin()) {
                              RxActivityTool.skipActivity(getContext(), MyCartActivity.class);
                        } else {
                              //强制登录
                              startLoginActivity(getActivity());
                        }


                        break;
                  case R.id.search_img:
                        //搜索
                        RxActivityTool.skipActivity(getContext(), SearchA.class);
                        break;
            }
      }

      /**
       * Returns an adapter on the child fragment manager that reads the matching list on every
       * call. Any section other than 1–3 returns null, leaving the pager without an adapter.
       */
      private FragmentStatePagerAdapter getAdapter(int a) {
            if (a == 1) {
                  return new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                              // Hands out the stored instance instead of creating one, so the page
                              // shown is the one getType placed at that index.
                              return fragments.get(position);
                        }

                        /**
                         * Return the number of views available.
                         */
                        @Override
                        public int getCount() {

                              return fragments.size();
                        }


                  };
            } else if (a == 2) {

                  return new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                              return zhibofragments.get(position);
                        }

                        /**
                         * Return the number of views available.
                         */
                        @Override
                        public int getCount() {

                              return zhibofragments.size();
                        }


                  };
            } else if (a == 3) {

                  return new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                              return ebookfragments.get(position);
                        }

                        /**
                         * Return the number of views available.
                         */
                        @Override
                        public int getCount() {

                              return ebookfragments.size();
                        }


                  };
            } else {
                  return null;
            }


      }

      /**
       * EventBus支持按业务线程分发消息，以便更灵活的对消息响应，必须添加 tag   使用  threadMode=****
       * threadMode 的默认值为 ThreadMode.POSTING
       */
      @Subscribe(threadMode = ThreadMode.MAIN)
      public void refreshStatus(EventBusBean event) {
            // Runs on the main thread because it touches views. The event type picks which title
            // entry gets the count. For example, type "2" with num 5 sets videotitleArray[1] to
            // "已收藏(5)". The strip is rebuilt from currentTitles, so an edit to another section's
            // array only shows once that section is picked. Unknown types are ignored.
            switch (event.type) {
                  case "1":
                        // 改变tablayout的数字
                        videotitleArray[0] = "已购买(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                  case "2":
                        videotitleArray[1] = "已收藏(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                  case "3":
                        videotitleArray[2] = "会员免费(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                  case "4":
                        zhibotitleArray[0] = "预约(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                  case "5":
                        zhibotitleArray[1] = "观看记录(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;
                  case "6":
                        // Updates only the collection title of the ebook section. The other ebook
                        // titles come from getCount.
                        titleArray[1] = "收藏(" + event.num + ")";
                        adapter = getAdaoter(currentTitles, studyViewpag);
                        commonNavigator.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        break;

            }

      }

      /**
       * 电子书个数
       */
      private void getCount() {
            // Runs asynchronously. On failure nothing changes and the titles keep their previous
            // text.
            new EbookcountUseCase().execute(ReqParmUtils.getEbookcount(),
                    new ResultCallBack<ResultMessage>() {
                          @Override
                          public void exception(Throwable ex) {

                          }

                          @Override
                          public void result(ResultMessage data) {
                                // Converts the untyped payload by turning it into JSON and parsing
                                // that as EookCountBean.
                                EookCountBean bean = MyApplication.getGson().fromJson(MyApplication.getGson()
                                        .toJson(data.getData()), EookCountBean.class);
                                // Fills all four ebook titles. For example, buyCount 2 gives
                                // "购买(2)". If the user switched sections before the response, the
                                // array is still updated but the strip keeps showing the current
                                // section.
                                titleArray[0] = "购买(" + bean.buyCount + ")";
                                titleArray[1] = "收藏(" + bean.collectCount + ")";
                                titleArray[2] = "会员(" + bean.memberFreeCount + ")";
                                titleArray[3] = "历史(" + bean.readCount + ")";
                                adapter = getAdaoter(currentTitles, studyViewpag);
                                commonNavigator.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                          }
                    });

      }

      @Override
      public int layoutid() {
            return R.layout.fragment_second;
      }
}
