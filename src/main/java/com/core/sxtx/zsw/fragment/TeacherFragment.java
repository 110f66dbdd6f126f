/*
 * Shows a paged list of teachers from TeacherListUseCase, filtered by a keyword and type taken
 * from the arguments or from loadByKeyword. loadData requests the current page, appends the parsed
 * TeacherBean rows and advances page. The loading flag allows one request at a time, and
 * searchGeneration makes replies to a superseded search be dropped. Loads start from
 * onActivityCreated, from setUserVisibleHint while still on page 1, and from the adapter's
 * load-more callback. The adapter and load-more view are built anew in every onViewCreated.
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
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.TeacherBean;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.TeacherListUseCase;
import com.core.sxtx.zsw.teacher.adapter.TeacherAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.view.RxTextAutoZoom;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class TeacherFragment extends BaseFragment {

    private static final String TYPE = "type";
    private static final String KEYWORD = "keyword";

    public TeacherFragment() {
        // Required empty public constructor
    }

    /**
     * keyword comes first, then type; either may be null and is sent as given.
     */
    public static TeacherFragment newInstance(String keyword, String type) {
        TeacherFragment fragment = new TeacherFragment();
        Bundle args = new Bundle();
        //we pass a string value,you can pass values of type int,float
        //etc,set appropriate argument methods.
        //we use this string value type in the fragment.
        args.putString(KEYWORD, keyword);
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * keyword set by loadByKeyword survives onCreateView, which reads the argument only while it
     * is null; type is reread on every onCreateView.
     */
    String keyword;
    String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container);
        if (keyword == null) {
            keyword = getArguments().getString(KEYWORD);
        }
        type = getArguments().getString(TYPE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    int page = 1;
    TeacherAdapter adapter;
    ArrayList<TeacherBean> list = new ArrayList<>();
    CustomLoadMoreView loadMoreView;

    /**
     * Uses the course list layout, which supplies the R.id.rv RecyclerView found in onViewCreated.
     */
    @Override
    public int layoutid() {
        return R.layout.fragment_course;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading placeholder shows only before any adapter exists, that is on the first view.
        if (page == 1) {
            if (adapter == null) {
                loadingState();
            }
        }
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));


        // A fresh adapter and load-more view are made on every onViewCreated, so the load-more end
        // status starts over with each new view.
        adapter = new TeacherAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);

        adapter.setEmptyView(Myuutils.getEmptyView(getContext()));

        // Item taps are accepted but do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the soft keyboard, whatever the type.
                RxTextAutoZoom.hideSoftKeyboard(getActivity());
            }
        });

    }

    /**
     * loading guards against overlapping requests; searchGeneration counts restarts made by
     * loadByKeyword.
     */
    boolean loading = false;
    int searchGeneration = 0;
    TeacherListUseCase teacherListUseCase;

    /**
     * page advances only on success, so a failed page is requested again. Only one request per
     * search runs at a time; replies to an earlier search are ignored.
     */
    public synchronized void loadData() {
        if (loadMoreView != null) {
            // 4: load-more end status, no further pages
            if (4 == loadMoreView.getLoadMoreStatus() && page > 1) {
                return;
            }
        }
        if (loading) {
            return;
        }
        loading = true;
        // Replies whose generation no longer matches were started before a newer search and are
        // ignored in both callbacks.
        final int generation = searchGeneration;
        if (teacherListUseCase == null) {
            teacherListUseCase = new TeacherListUseCase();
        }
        teacherListUseCase.execute(HtpUtils.getteacherListMap(keyword, type, page + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(final ResultMessage response) {
                if (generation != searchGeneration) {
                    return;
                }
                adapter.loadMoreComplete();
                loading = false;
                // page advances on any reply, even an empty one; on error it stays, so that page
                // is requested again.
                page++;
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<TeacherBean>>() {
                }.getType();
                // The "list" entry of the LinkedTreeMap data is serialized to JSON and parsed with
                // a TypeToken into typed TeacherBean objects.
                ArrayList<TeacherBean> reList = gson.fromJson(gson.toJson(((LinkedTreeMap) response.getData()).get("list"))
                        , type);

                if (null != reList && reList.size() > 0) {
                    adapter.addData(reList);
                }
                // A true "isend" ends load-more; so does a null or empty list below.
                if (((LinkedTreeMap) response.getData()).get("isend") != null) {
                    if ((boolean) ((LinkedTreeMap) response.getData()).get("isend")) {
                        adapter.loadMoreEnd();
                    }
                }
                if (reList == null || reList.size() == 0) {
                    adapter.loadMoreEnd();
                }
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                if (generation != searchGeneration) {
                    return;
                }
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                // A failed first page shows the full error state with a retry; later pages show
                // only an error message.
                if (page == 1) {
                    wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    wrongState(null, "网络错误");
                }
            }
        });
    }

    boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts a load only while page is still 1; keyword is filled from the
        // arguments in case onCreateView has not run yet.
        if (page == 1) {
            if (isVisibleToUser) {
                if (keyword == null) {
                    keyword = getArguments().getString(KEYWORD);
                }
                loadData();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The field is set to true right before the check, so this branch always runs. If type is
        // still null, both type and keyword are reread from the arguments before the first page is
        // requested.
        isVisibleToUser = true;
        if (isVisibleToUser) {
            if (type == null) {
                type = getArguments().getString(TYPE);
                keyword = getArguments().getString(KEYWORD);
            }
            loadData();
        }
    }

    /**
     * Ignores a key equal to the current keyword. Otherwise it clears rows, resets page, bumps
     * searchGeneration to drop in-flight replies and clears loading so the new search starts at
     * once. key must not be null.
     */
    public void loadByKeyword(String key) {
        if (key.equals(keyword)) {
            return;
        }

        keyword = key;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        searchGeneration++;
        loading = false;
        loadData();
    }
}
