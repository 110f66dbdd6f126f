/*
 * Shows a paged course list in a RecyclerView, fetching one page at a time through
 * CourseListUseCase with the type, typeid and keyword taken from the fragment arguments. loadData
 * is the single entry point: onViewCreated, setUserVisibleHint, the adapter's load-more callback,
 * the error retry and loadByKeyword all call it. The loading flag keeps requests from overlapping,
 * and page counts the next page to ask for. requestSeq lets a response be dropped if the keyword
 * changed while it was in flight. The root view and adapter are built once and reused when the
 * view is recreated, so already-loaded rows survive.
 */
package com.core.sxtx.zsw.typecourse.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CourseListUseCase;
import com.core.sxtx.zsw.home.adapter.CourseAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.WrapContentLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.view.RxTextAutoZoom;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CourseFragment extends BaseFragment {
    View rootView;
    CourseAdapter adapter;
    /**
     * Next page number to request. It starts at 1 and grows by one after each handled response, so
     * page == 1 means no response has been handled yet.
     */
    int page = 1;
    ArrayList<CourseBean> list = new ArrayList<>();
    String keyword;
    CourseListUseCase courseListUseCase;
    /**
     * True while a request is outstanding; loadData returns early while it is set.
     */
    boolean loading = false;
    /**
     * Each response callback captures this value when its request starts, so bumping it in
     * loadByKeyword makes results of older requests be ignored.
     */
    int requestSeq = 0;
    private static final String TYPEID = "typeid";
    private static final String TYPE = "type";
    private static final String KEYWORD = "keyword";
    String type;
    String typeid;
    /**
     * Set the first time onViewCreated runs and never reset, so that method starts a load only
     * once per fragment instance.
     */
    boolean isVisibleToUser = false;
    CustomLoadMoreView loadMoreView;

    /**
     * Stores only the type, so typeid and keyword read later are null unless loadByKeyword sets
     * the keyword.
     */
    public static CourseFragment newInstance(String key) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, key);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static CourseFragment newInstance(String key, String typeid, String keyword) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the stored
        // object is a String.
        bundle.putSerializable(TYPE, key);
        bundle.putString(TYPEID, typeid);
        bundle.putString(KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        type = getArguments().getString(TYPE);
        typeid = getArguments().getString(TYPEID);
        // The keyword is taken from arguments only while unset, so one set by loadByKeyword is not
        // overwritten when the view is recreated.
        if (keyword == null) {
            keyword = getArguments().getString(KEYWORD);
        }
        // A reused root view may still be attached to its old container, and a view can have only
        // one parent, so it is detached before being returned.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = getRootView(inflater, container);
        }
        return rootView;
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_course;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        // The loading state is shown only before the first page has loaded and before any adapter
        // exists.
        if (page == 1) {
            if (adapter == null) {
                loadingState();
            }
        }
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        if (loadMoreView == null) {
            loadMoreView = new CustomLoadMoreView();
        }
        if (adapter == null) {
            adapter = new CourseAdapter(getActivity(), R.layout.course_item, list);
            adapter.setLoadMoreView(loadMoreView);
            // Rows open course details for every type except "1", which gets no click handling.
            if (!"1".equals(type)) {
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RouterUtils.startCourseDetailActivity((BaseActivity) getActivity(), ((CourseBean) adapter.getData().get(position))
                                .getClassid() + "", null);
                    }
                });
            }
            adapter.setEmptyView(Myuutils.getEmptyView(getContext()));
        }
        recyclerView.setAdapter(adapter);
        // Registered on every view creation because the RecyclerView instance is new each time,
        // while the adapter is reused.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For types "4" and "5", any scroll-state change hides the soft keyboard.
                if ("4".equals(type)||"5".equals(type)) {
                    RxTextAutoZoom.hideSoftKeyboard(getActivity());
                }
            }
        });
        if (!isVisibleToUser) {
            isVisibleToUser = true;
            loadData();
        }
    }

    /**
     * Drops the call if a request is already running, or if a later page is wanted while the
     * load-more view reports status 4. Otherwise it sends the current type, page, typeid and
     * keyword.
     */
    public synchronized void loadData() {
        if (page > 1) {
            if (loadMoreView != null) {
                if (4 == loadMoreView.getLoadMoreStatus()) {
                    return;
                }
            }
        }
        if (loading) {
            return;
        } else {
            loading = true;
        }
        if(courseListUseCase==null){
            courseListUseCase=new CourseListUseCase();
        }
        // type is still null when setUserVisibleHint triggers a load before onCreateView, so the
        // arguments are read here too.
        if (type == null) {
            type = getArguments().getString(TYPE);
            typeid = getArguments().getString(TYPEID);
            if (keyword == null) {
                keyword = getArguments().getString(KEYWORD);
            }
        }
        final int seq = requestSeq;
        courseListUseCase.execute(HtpUtils.getCourseListMap(type, page + "", typeid, keyword), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // A stale response returns without touching loading or page; loadByKeyword has
                // already reset both for the new request.
                if (seq != requestSeq) {
                    return;
                }
                adapter.loadMoreComplete();
                loading = false;
                page++;
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<CourseBean>>() {
                }.getType();
                // The payload is a Gson LinkedTreeMap. Its "list" entry is serialized again and
                // parsed with a typed token into CourseBean objects. For example, ten items are
                // appended as ten rows and page goes from 1 to 2.
                ArrayList<CourseBean> list = gson.fromJson(gson.toJson((((LinkedTreeMap) data.getData()).get("list"))), type);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
                // The null check avoids unboxing a missing flag; a true "isend" ends load-more
                // even when rows were added.
                if (((LinkedTreeMap) data.getData()).get("isend") != null) {
                    if ((Boolean) ((LinkedTreeMap) data.getData()).get("isend")) {
                        adapter.loadMoreEnd();
                    }
                }
                // An empty or absent list also ends load-more, though page has still been
                // incremented.
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                }
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                // page was not incremented on failure, so a retry asks for the same page. The
                // first page gets an error state whose click retries; later pages get only a
                // message.
                if (page == 1) {
                    wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                   wrongState(null,"网络错误");
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads on becoming visible only while nothing has loaded. The loading flag stops this
        // from doubling a request already started by onViewCreated.
        if (page == 1) {
            if (isVisibleToUser) {
                if (type == null) {
                    type = getArguments().getString(TYPE);
                    typeid = getArguments().getString(TYPEID);
                    if (keyword == null) {
                        keyword = getArguments().getString(KEYWORD);
                    }
                }
                loadData();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * A keyword equal to the current one is ignored. Otherwise the sequence number is bumped to
     * orphan any running request, and loading is cleared so the new request is not blocked. Rows
     * are removed and paging restarts from page 1.
     */
    public void loadByKeyword(String keyword) {
        if (keyword.equals(this.keyword)) {
            return;
        }
        this.keyword = keyword;
        requestSeq++;
        loading = false;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        loadData();
    }
}
