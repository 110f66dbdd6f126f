/*
 * Loads a paged list of followed teachers for a keyword and type, and lets the user swipe an item
 * away to unfollow it. Loads start from the visibility hint, from activity creation, from the
 * adapter's load-more callback, from a keyword change, or from a "REFRESH" string posted on
 * EventBus. Each loadData call sends one page request and appends the returned teachers to the
 * adapter. The fields page, loading and requestGen are shared by every path: a reset bumps
 * requestGen so that replies to older requests are dropped. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.core.sxtx.zsw.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.adapter.TeacherAdapterDelete;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.TeacherBean;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ActionUseCase;
import com.core.sxtx.zsw.common.data.usecase.TeacherListUseCase;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.RxTextAutoZoom;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 可删除item的老师列表
 */
public class TeacherFragmentDeleteItem extends BaseFragment {
    private static final String KEYWORD = "keyword";
    private static final String TYPE = "type";
    String keyword;
    String type;
    /**
     * One-based page number sent to the server, advanced only when a reply arrives; page == 1
     * means nothing has loaded yet, which selects the full-screen loading and error states.
     */
    int page=1;
    TeacherAdapterDelete adapter;
    TeacherListUseCase teacherListUseCase;
    ArrayList<TeacherBean> list = new ArrayList<>();
    boolean loading = false;//正在请求网络的标识，防止一次load more多次请求
    /**
     * Generation counter: each request captures it, and a callback whose captured value differs is
     * ignored. Example: a request goes out with gen 0, the keyword changes and requestGen becomes
     * 1, then the old reply arrives with gen 0 and is dropped rather than appended to the new
     * list.
     */
    int requestGen = 0;
    CustomLoadMoreView loadMoreView;
    boolean isVisibleToUser = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is what lets onEventBusAciton receive the "REFRESH" string.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static TeacherFragmentDeleteItem newInstance(String keyword, String type) {
        TeacherFragmentDeleteItem teacherFragment = new TeacherFragmentDeleteItem();
        Bundle bundle = new Bundle();
        bundle.putString(KEYWORD, keyword);
        bundle.putString(TYPE, type);
        teacherFragment.setArguments(bundle);
        return teacherFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        // A keyword already set by loadByKeyword before the view exists is kept, not overwritten
        // by the argument.
        if (keyword==null)keyword = getArguments().getString(KEYWORD);
        type = getArguments().getString(TYPE);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is shown only when the first page has never been requested; a
        // recreated view already has an adapter from the earlier view.
        if (page == 1 && adapter==null) {
            loadingState();
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeacherAdapterDelete(getActivity(), list);
        recyclerView.setAdapter(adapter);
        loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        // The load-more callback only calls loadData, whose guards drop duplicate or finished
        // requests.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);
        adapter.setEmptyView(Myuutils.getEmptyView(getContext(), "您还没有关注老师"));
        adapter.setItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object data) {
                RouterUtils.startTeacherActivity((BaseActivity) getActivity(), ((TeacherBean) data).getUserId() + "");
            }
            @Override
            public void deleteItem(Object data,int position) {
                // The item is removed only after the server confirms, inside deleteTeacher's
                // callback.
                deleteTeacher((TeacherBean) data);
            }

            @Override
            public void deleteItem(Object data) {

            }
        });
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any change in scroll state hides the soft keyboard.
                RxTextAutoZoom.hideSoftKeyboard(getActivity());
            }
        });
    }


    public synchronized void loadData() {
        // Once load-more has ended, further calls return early, but page > 1 still lets a reset
        // list fetch its first page.
        if (loadMoreView != null && LoadMoreView.STATUS_END == loadMoreView.getLoadMoreStatus()&&page>1){
            return;
        }
        if (loading) return;
        loading = true;
        // Captured so the callbacks can tell whether a reset happened while this request was in
        // flight.
        final int gen = requestGen;
        if (teacherListUseCase == null)
            teacherListUseCase = new TeacherListUseCase();
        teacherListUseCase.execute(HtpUtils.getteacherListMap(keyword, type, page + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                if (gen != requestGen) return;
                adapter.loadMoreComplete();
                loading = false;
                // Advanced before parsing so the next load-more asks for the following page.
                page++;
                Gson gson = MyApplication.getGson();
                Type listType = new TypeToken<ArrayList<TeacherBean>>() {
                }.getType();
                // The payload arrives as a generic Gson map, so its "list" entry is serialised
                // back to JSON and parsed again as ArrayList<TeacherBean>.
                ArrayList _list = gson.fromJson(gson.toJson(((LinkedTreeMap) data.getData()).get("list")), listType);
                if (_list != null && _list.size() > 0) {
                    adapter.addData(_list);
                }
                // Either an "isend" flag of true or an empty page ends load-more. Example: 10
                // items with isend true are appended and load-more ends, so the next call returns
                // early because page is now 2.
                if (((LinkedTreeMap) data.getData()).get("isend") != null && (Boolean) ((LinkedTreeMap) data.getData()).get("isend") == true) {
                    adapter.loadMoreEnd();
                }
                if (_list == null || _list.size() == 0) {
                    adapter.loadMoreEnd();
                }

                normalState();
            }

            @Override
            public void exception(Throwable e) {
                if (gen != requestGen) return;
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                // A failed first page shows a retry screen that calls loadData again; a failure on
                // a later page only shows an error message. page is not advanced on failure, so a
                // retry asks for the same page.
                if (page == 1) {
                    wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else {
                    wrongState(null, "网络错误");
                }

            }
        });
    }

    /**
     * 第一次显示时加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads when the fragment becomes visible and nothing has loaded yet; a concurrent call
        // from onActivityCreated is dropped by the loading flag.
        if (page == 1 && isVisibleToUser) {
            if (keyword==null)keyword = getArguments().getString(KEYWORD);
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isVisibleToUser = true;
        if (isVisibleToUser) {
            if (type == null){
                type = getArguments().getString(TYPE);
                keyword = getArguments().getString(KEYWORD);
            }
            loadData();
        }
    }


    @Override
    public int layoutid() {
        return R.layout.fragment_course;
    }


    /**
     * Ignores a keyword equal to the current one; newKeyword must be non-null. The list is then
     * cleared and reloaded from page 1 under a new generation.
     */
    public void loadByKeyword(String newKeyword) {
        if (newKeyword.equals(keyword)) {
            return;
        }
        keyword = newKeyword;
        requestGen++;
        // Cleared so loadData does not stop on the superseded request's flag.
        loading = false;
        if (adapter!=null){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        loadData();
    }


    public void deleteTeacher(TeacherBean data) {
        // Sends one action request for this teacher's user id; on failure a toast appears and the
        // list is left unchanged.
        new ActionUseCase().execute(HtpUtils.getactionMap("3",
                "0", data.getUserId() + ""),
                new ResultCallBack<ResultMessage>() {

                    @Override
                    public void result(ResultMessage message) {
                        // The bean is removed by object identity, so the position reported by the
                        // swipe is not needed.
                        adapter.getData().remove(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void exception(Throwable e) {
                        ToastUtils.showShort("操作失败, 请稍候重试");

                    }
                });
    }

    @Subscribe()
    public void onEventBusAciton(String action) {
        if ("REFRESH".equals(action)) {
            // Same reset as loadByKeyword but keeping the current keyword; this path assumes the
            // adapter already exists.
            requestGen++;
            loading = false;
            page = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }

    }
}
