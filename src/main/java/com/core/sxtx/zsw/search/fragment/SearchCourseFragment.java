/*
 * Shows search results for a keyword and type taken from the fragment arguments, merging courses,
 * live sessions and books into one list. onResume asks the presenter for the first page and
 * installs a fresh adapter. The view callback requestHomeRecommend flattens the paged sections of
 * a response, sets or appends them, and reinstalls the click and load-more listeners. paging
 * compares the row count with the summed totals of the sections present to either stop or request
 * more. The presenter comes through $$viewDelegate: it is initialized in onActivityCreated,
 * attached in onResume and detached in onPause.
 */
package com.core.sxtx.zsw.search.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.home.adapter.HomeRecommendAdapter;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.search.presenter.SearchCoursePresenter;
import com.core.sxtx.zsw.search.view.SearchCourseView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

@FragmentView(presenter = SearchCoursePresenter.class)
public class SearchCourseFragment extends BaseFragment implements SearchCourseView {
    private Unbinder unbinder;
    /**
     * Read from the arguments on each onResume and reused by paging for every later page.
     */
    private int type;
    private String keyWord;
    @BindView(R.id.recycler_course)
    RecyclerView recycler_course;
    private HomeRecommendAdapter adapter;
    private CustomLoadMoreView loadMoreView;

    @Presenter
    SearchCoursePresenter presenter;

    /**
     * Passed as arguments rather than fields, so type and keyword are restored when the framework
     * recreates the fragment.
     */
    public static SearchCourseFragment newInstance(int type,String keyword) {
        Bundle args = new Bundle();
        args.putString("keyWord", keyword);
        args.putInt("type", type);
        SearchCourseFragment searchCourseFragment = new SearchCourseFragment();
        searchCourseFragment.setArguments(args);
        return searchCourseFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is set by the delegate's loader after onActivityCreated and must be non-null
        // here; the view is attached before the first page is requested.
        $$viewDelegate.attachView(this);
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        keyWord = bundle.getString("keyWord");
        // The third argument is false here and true from paging; each resume starts again from the
        // first page.
        presenter.requestHomeRecommend(keyWord,type,false);
        // A new, empty adapter on each resume makes requestHomeRecommend's size check see 0, so
        // the first response replaces rows instead of appending.
        adapter = new HomeRecommendAdapter(null);
        if (!RxDataTool.isEmpty(keyWord)){
            // Only a non-empty keyword is handed to the adapter.
            adapter.setKeyWord(keyWord);
        }
        loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEmptyView(Myuutils.getEmptyView(getContext(),"没有搜到相关数据"));
        recycler_course.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_course.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void requestHomeRecommend(final ModelHomeRecommendList modelHomeRecommendList) {
        // Sections are flattened in the order courses, live, books. A null section is skipped, and
        // a present one must have a non-null list. For example, 5 courses, no live section and 3
        // books give 8 rows, courses first.
        List<ModelHomeRecommendList.CommonInfoModel> list = new ArrayList<>();
        if (modelHomeRecommendList.getClassLibrariesByPage()!=null){
            List<ModelHomeRecommendList.CommonInfoModel> courseList = modelHomeRecommendList.getClassLibrariesByPage().getList();
            list.addAll(courseList);
        }
        if (modelHomeRecommendList.getLiveFormalListByPage()!=null){
            List<ModelHomeRecommendList.CommonInfoModel> liveList = modelHomeRecommendList.getLiveFormalListByPage().getList();
            list.addAll(liveList);
        }
        if (modelHomeRecommendList.getBookListByPage()!=null){
            List<ModelHomeRecommendList.CommonInfoModel> bookList = modelHomeRecommendList.getBookListByPage().getList();
            list.addAll(bookList);
        }
        // An empty adapter means this is the first page, so the rows are set; otherwise they are
        // appended and the footer's loading state ends.
        if (adapter.getData().size()==0){
            adapter.setNewData(list);
        }else{
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Both listeners are reinstalled on every response. The load-more closure captures this
        // response, so paging always checks the newest totals.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout:
                        ModelHomeRecommendList.CommonInfoModel model = (ModelHomeRecommendList.CommonInfoModel) adapter.getData().get(position);
                        // Type 1 opens the live screen and type 2 the e-book screen; any other
                        // type is ignored.
                        switch (model.getType()) {
                            //课程
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("courseId", model.getId());
                                RxActivityTool.skipActivity(getContext(), CourseDetailsActivity.class, bundle);
                                break;
                            case 1:
                                // Live detail needs a login; without one the login screen opens
                                // instead.
                                if (MyApplication.isLogin())
                                    LiveDetailActivity.openActivity(getContext(), String.valueOf(model.getId()), "", false);
                                else
                                    RxActivityTool.skipActivity(getContext(), LoginActivity.class);
                                break;
                            case 2:
                                // Books are opened by book code, not by id.
                                EbookDetalActivity.openActivity(getActivity(), model.getBookCode());
                                break;
                            default:
                                break;
                        }

                        break;
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                paging(modelHomeRecommendList);
            }
        },recycler_course);
    }

    private void paging(ModelHomeRecommendList modelHomeRecommendList) {
        RxKeyboardTool.hideSoftInput(getActivity());
        // The branches choose which section totals to add up, by which sections were non-null in
        // the last response. If the rows loaded reach that sum, paging ends; if not, the next page
        // is requested. Example: courses total 30, live total 10, book section null gives the
        // book-null branch below, with limit 40; 40 rows stop paging, 25 rows request more.
        if (modelHomeRecommendList.getLiveFormalListByPage()!=null &&
                modelHomeRecommendList.getClassLibrariesByPage()!=null&&
                modelHomeRecommendList.getBookListByPage()!=null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getClassLibrariesByPage().getTotal() + modelHomeRecommendList.getLiveFormalListByPage().getTotal()+modelHomeRecommendList.getBookListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getLiveFormalListByPage()==null &&
                modelHomeRecommendList.getBookListByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getClassLibrariesByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getLiveFormalListByPage()==null &&
                modelHomeRecommendList.getClassLibrariesByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getBookListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getBookListByPage()==null &&
                modelHomeRecommendList.getClassLibrariesByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getLiveFormalListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getClassLibrariesByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getLiveFormalListByPage().getTotal() + modelHomeRecommendList.getBookListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getBookListByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getClassLibrariesByPage().getTotal() + modelHomeRecommendList.getLiveFormalListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        } else if (modelHomeRecommendList.getLiveFormalListByPage()==null) {
            if (adapter.getData().size() >= modelHomeRecommendList.getClassLibrariesByPage().getTotal() + modelHomeRecommendList.getBookListByPage().getTotal()) {
                adapter.loadMoreEnd();
            } else {
                presenter.requestHomeRecommend(keyWord,type,true);
            }
        }
    }

    /**
     * delegate that loads the presenter and attaches it to this view
     */
    SearchCourseFragment_ViewDelegate $$viewDelegate = new SearchCourseFragment_ViewDelegate();

    @Override
    public int layoutid() {
        return R.layout.fragment_search_course;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates or reuses the presenter loader; this must run before onResume uses presenter.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detaches from the presenter before the superclass pause.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
