/*
 * Shows the home feed: a header card for one recommended live session with a countdown, above a
 * list that mixes course, live and e-book entries, plus a cart badge. The presenter is delivered
 * by the view delegate after onActivityCreated, and onResume attaches the view, asks for the live
 * recommendation and, until the first list arrives, the first page of the list. The presenter
 * answers through requestLiveRecommend, requestHomeRecommend, setCountDownView and startCountDown.
 * The countdown is a runnable that reposts itself every second on mHandler, and pull-to-refresh
 * clears the list so that the next response replaces it.
 */
package com.core.sxtx.zsw.home.frgment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ItemAdapter;
import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.bean.ModelLiveRecommend;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.home.adapter.HomeRecommendAdapter;
import com.core.sxtx.zsw.home.presenter.HomeNewFragmentPresenter;
import com.core.sxtx.zsw.home.view.HomeNewFragmentView;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.search.SearchA;
import com.core.sxtx.zsw.shopping.activity.MyCartActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@FragmentView(presenter = HomeNewFragmentPresenter.class)
public class HomeNewFragment extends BaseFragment implements HomeNewFragmentView {

    /**
     * Creates the presenter through a loader and passes the view lifecycle to it: initialize runs
     * in onActivityCreated, attachView in onResume and detachView in onPause.
     */
    HomeNewFragment_ViewDelegate viewDelegate = new HomeNewFragment_ViewDelegate();
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_live)
    RecyclerView recycler_course;
    private Unbinder unbinder;
    @BindView(R.id.rtv_cart_size)
    RTextView rtvCartSize;
    private RImageView iv_push_bg;
    private TextView tv_course_name;
    private TextView tv_course_time;
    private TextView tv_course_cost;
    private RRelativeLayout rrl_home_live;
    private HomeRecommendAdapter adapter;
    TextView tvDay, tvHour, tvMinutes, tvSecond;
    RelativeLayout rlTime;
    private TextView tv_home_live_status;
    private MyLiveHandler mHandler;
    private PopupWindow pop;
    private TextView tv_join_number;
    private ModelLiveRecommend modelLiveRecommend;
    private CustomLoadMoreView loadMoreView;
    /**
     * Set by the view delegate once the loader delivers the presenter and cleared when the loader
     * resets, so it is null before delivery; the refresh listener and the countdown runnable check
     * for that.
     */
    @Presenter
    HomeNewFragmentPresenter presenter;
    private List<ItemAdapter> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Created here on the main thread, so the posted countdown ticks run there and may update
        // the header views.
        mHandler = new MyLiveHandler(MainActivity.instance);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The live-recommendation card sits in this list header, so it scrolls with the list and
        // is not part of the adapter data.
        View headerView = getLayoutInflater().inflate(R.layout.headerview_home_recommend, null);
        initHeaderView(headerView);
        loadMoreView = new CustomLoadMoreView();
        // Starts with no data, so the empty view shows until requestHomeRecommend delivers the
        // first page.
        adapter = new HomeRecommendAdapter(null);
        adapter.setEmptyView(Myuutils.getEmptyView(getContext()));
        adapter.setLoadMoreView(loadMoreView);
        recycler_course.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets SwipeItemLayout rows respond to swipe gestures; the one-argument delete callback
        // below is the one that acts.
        recycler_course.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapter.addHeaderView(headerView);
        recycler_course.setAdapter(adapter);
        //列表滑动删除监听
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void deleteItem(Object obj, int index) {

            }

            @Override
            public void deleteItem(Object obj) {
                // Removes the row by object rather than by index, then redraws the whole list,
                // header included.
                adapter.getData().remove(obj);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(Object obj) {

            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches before any presenter call below so that its answers reach this fragment;
        // onPause detaches it again.
        viewDelegate.attachView(this);
        //拉取直播推荐
        presenter.requestLiveRecommend();
        presenter.setView(rlTime,tv_home_live_status);
        //刷新主页列表
        refreshData();
        //拉取推荐列表
        if(isFirst){
            // isFirst turns false only when a list arrives while the adapter is empty, so later
            // resumes skip this request and keep the loaded rows; false is passed here and on
            // refresh, while paging passes true.
            presenter.requestHomeRecommend(false);
        }
        // Cart badge: counts above 9 show 9+, so 12 shows 9+ and 3 shows 3; a count of zero or
        // less hides the badge.
        MyApplication.catrSize(new OnDoIntListener() {
            @Override
            public void doSomething(int size) {
                if (size > 0) {
                    rtvCartSize.setText(size > 9 ? "9+" : "" + size);
                    rtvCartSize.setVisibility(View.VISIBLE);
                } else {
                    rtvCartSize.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Installs the pull-to-refresh listener; it is called on every resume, and each call replaces
     * the previous listener.
     */
    private void refreshData() {
        //刷新监听
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes the live card, the list and the cart badge together.
                if (presenter != null) {
                    presenter.requestLiveRecommend();
                    // Page 1 comes back as new rows, not appended to the old ones.
                    adapter.setNewData(null);
                    presenter.requestHomeRecommend(false);
                    MyApplication.catrSize(new OnDoIntListener() {
                        @Override
                        public void doSomething(int size) {
                            if (size > 0) {
                                rtvCartSize.setText(size > 9 ? "9+" : "" + size);
                                rtvCartSize.setVisibility(View.VISIBLE);
                            } else {
                                rtvCartSize.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings: the three bound fields become null and the click
        // listeners are removed.
        unbinder.unbind();

    }

    @OnClick({R.id.iv_shop, R.id.iv_search,R.id.tv_title})
    public void onViewClick(View view) {
        // A tap on the title scrolls back to the top; the other two open the cart and search
        // screens.
        switch (view.getId()) {
            case R.id.tv_title:
                recycler_course.scrollToPosition(0);
                break;
            case R.id.iv_shop:
                RxActivityTool.skipActivity(getContext(), MyCartActivity.class);
                break;
            case R.id.iv_search:
                RxActivityTool.skipActivity(getContext(), SearchA.class);
                break;
        }
    }

    /**
     * 添加头部直播推荐
     */
    private void initHeaderView(View headerView) {
        rlTime = headerView.findViewById(R.id.rl_time);
        tvHour = headerView.findViewById(R.id.tv_hour);
        tvDay = headerView.findViewById(R.id.tv_day);
        tvMinutes = headerView.findViewById(R.id.tv_minutes);
        tvSecond = headerView.findViewById(R.id.tv_second);
        iv_push_bg = headerView.findViewById(R.id.iv_push_bg);
        tv_course_name = headerView.findViewById(R.id.tv_course_name);
        tv_course_time = headerView.findViewById(R.id.tv_course_time);
        rrl_home_live = headerView.findViewById(R.id.rrl_home_live);
        tv_join_number = headerView.findViewById(R.id.tv_join_number);
        tv_course_cost = headerView.findViewById(R.id.tv_course_cost);
        tv_home_live_status = headerView.findViewById(R.id.tv_home_live_status);
        // Hidden until requestLiveRecommend gets a recommendation with a start date.
        rrl_home_live.setVisibility(View.GONE);
        // A tap anywhere on the header opens the live detail by its id; before the first live
        // answer it only shows a wait toast.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelLiveRecommend != null) {
                    if (!TextUtils.isEmpty(String.valueOf(modelLiveRecommend.getId()))) {
                        LiveDetailActivity.openActivity(getContext(), String.valueOf(modelLiveRecommend.getId()), "", false);
                    }
                } else {
                    ToastUtils.showShort("请稍等...");
                }
            }
        });
    }

    /**
     * 直播预约 接口
     *
     * @param dataList
     */
    @Override
    public void requestLiveRecommend(ModelLiveRecommend dataList) {
        // Every answer ends the pull-to-refresh spinner, even one with no recommendation.
        swipeRefresh.setRefreshing(false);
        // Stored even when null, so the header tap then falls back to the wait toast.
        this.modelLiveRecommend = dataList;
        // The card shows only for a non-null answer with a non-empty estimated start date;
        // otherwise it is hidden.
        if (dataList != null && !RxDataTool.isEmpty(dataList.getEstimateStartDate())) {
            rrl_home_live.setVisibility(View.VISIBLE);
            Glide.with(this).load(dataList.getHorizontalLittleImg()).into(iv_push_bg);
            tv_course_name.setText(dataList.getName());
            tv_course_time.setText("直播时间：" + dataList.getEstimateStartDate());
            tv_course_cost.setText("预约人数 " + dataList.getAppointmentNumber());
            tv_home_live_status.setVisibility(dataList.getStatus() == 1 ? View.VISIBLE : View.GONE);
            // Removes the pending tick before a new countdown starts; each tick reposts itself, so
            // without this a second answer would run two tick chains and count down twice per
            // second.
            if (mHandler != null)
                mHandler.removeCallbacks(runnable);
            presenter.liveCountDown(dataList.getCountDown());
        } else {
            rrl_home_live.setVisibility(View.GONE);
            // Rebinds the list after the header card is hidden.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * True until the first list response lands in an empty adapter; onResume uses it to fetch the
     * first page only once.
     */
    private boolean isFirst=true;
    /**
     * 主页推荐 接口
     *
     * @param dataList
     */
    @Override
    public void requestHomeRecommend(final ModelHomeRecommendList dataList) {
        swipeRefresh.setRefreshing(false);
        // This local list shadows the field of the same name; entries are grouped as courses, then
        // lives, then e-books, in that order.
        List<ModelHomeRecommendList.CommonInfoModel> list = new ArrayList<>();
        list.addAll(dataList.getClassLibrariesByPage().getList());
        list.addAll(dataList.getLiveFormalListByPage().getList());
        list.addAll(dataList.getBookListByPage().getList());
        // An empty adapter means a first load or a refresh, which cleared the data, so the page
        // replaces the rows; otherwise it is a further page, so it is appended and the load-more
        // spinner ends.
        if(adapter.getData().size()==0){
            isFirst=false;
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Registered again on each response; the row type picks the screen: 0 opens course detail
        // with an int courseId extra, 1 opens live detail with the id as a string, 2 opens e-book
        // detail by book code, and other types do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    ModelHomeRecommendList.CommonInfoModel courseListInfo = (ModelHomeRecommendList.CommonInfoModel) adapter.getData().get(position);
                    switch (courseListInfo.getType()) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseId", courseListInfo.getId());
                            RxActivityTool.skipActivity(getContext(), CourseDetailsActivity.class, bundle);
                            break;
                        case 1:
                            LiveDetailActivity.openActivity(getContext(), String.valueOf(courseListInfo.getId()), "", false);
                            break;
                        case 2:
                            EbookDetalActivity.openActivity(getActivity(),courseListInfo.getBookCode());
                            break;
                    }
                }
            }
        });
        // The listener captures this response, so paging compares against the totals from the
        // latest response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                paging(dataList);
            }

        }, recycler_course);
    }

    @Override
    public void getDataFail() {
        // On failure only the spinner stops; the rows and the card stay as they were.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setCountDownView(int day,int hour,int min,int sec){
        // Each part gets two digits, so 5 becomes 05 and 12 stays 12; days, hours and minutes end
        // with a colon and seconds do not, so 1, 2, 3, 4 reads 01:02:03:04.
        tvDay.setText(day > 9 ? day + ":" : "0" + day + ":");
        tvHour.setText(hour > 9 ? hour + ":" : "0" + hour + ":");
        tvMinutes.setText(min > 9 ? min + ":" : "0" + min + ":");
        tvSecond.setText(sec > 9 ? String.valueOf(sec) : "0" + sec);
    }
    @Override
    public void startCountDown() {
        // The first tick comes one second after the presenter starts the countdown; the runnable
        // keeps it going from there.
        mHandler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        public void run() {
            // Each tick asks the presenter to advance the countdown and then reposts itself one
            // second later; the chain stops once presenter is null or the callbacks are removed.
            if(presenter!=null) {
                presenter.countDownTime();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Static and holding the activity only weakly, so the handler itself keeps no strong reference
     * to the activity; the fragment uses it to post the countdown runnable.
     */
    private static class MyLiveHandler extends Handler {
        private WeakReference<MainActivity> mActivityWeakReference;

        public MyLiveHandler(MainActivity activity) {
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivityWeakReference.get();


        }
    }

    /**
     * Ends load-more once the adapter holds as many items as the course, live and e-book totals
     * added together. The adapter data excludes the header. For example, with totals 20, 10 and 5,
     * load-more ends at 35 items.
     */
    private void paging(ModelHomeRecommendList dataList) {
        if (adapter.getData().size() >= dataList.getClassLibrariesByPage().getTotal() + dataList.getLiveFormalListByPage().getTotal()
                + dataList.getBookListByPage().getTotal()) {
            adapter.loadMoreEnd();
        } else {
            // Otherwise asks for another page, passing true, while the first load and refresh pass
            // false.
            presenter.requestHomeRecommend(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown ticks once the view is gone, since each tick writes to header views.
        if (mHandler != null)
            mHandler.removeCallbacks(runnable);
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts or reuses the presenter loader; the presenter reaches this fragment through the
        // loader callbacks.
        viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detaches before super.onPause, the reverse of the order used in onResume.
        viewDelegate.detachView();
        super.onPause();
    }
}
