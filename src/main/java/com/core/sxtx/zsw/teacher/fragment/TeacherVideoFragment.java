/*
 * Lists a teacher's videos page by page and opens course details when a row is tapped. Through the
 * easymvp delegate, onActivityCreated sets up the presenter loader. onResume attaches the view
 * and, until a first page has arrived, requests page pagenumber of ten items for the teacher id
 * stored in shared preferences; onPause detaches it. Each GetDataSuccess parses the JSON with Gson
 * and hands it to initDate, which creates the adapter on the first response and appends pages
 * after that. paging then decides whether to request the next page or end loading, based on the
 * total in the latest response.
 */
package com.core.sxtx.zsw.teacher.fragment;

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
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.teacher.adapter.TeacherVideoAdapter;
import com.core.sxtx.zsw.teacher.bean.TeacherVideoBean;
import com.core.sxtx.zsw.teacher.persent.TeacherTypePersent;
import com.core.sxtx.zsw.teacher.view.TeacherTypeView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

@FragmentView(presenter = TeacherTypePersent.class)
public class TeacherVideoFragment extends BaseFragment implements TeacherTypeView {
    RecyclerView recycler_wallet_info;
    TeacherVideoAdapter adapter;
    private CustomLoadMoreView loadMoreView;
    @Presenter
    TeacherTypePersent presenter;
    private TeacherVideoBean teacherVideoBean;
    /**
     * Created along with the fragment and driven by the lifecycle methods below: initialize once,
     * attachView on each resume, detachView on each pause.
     */
    TeacherVideoFragment_ViewDelegate $$viewDelegate = new TeacherVideoFragment_ViewDelegate();

    /**
     * Read from the fragment arguments in onCreateView and passed to the adapter, which shows it
     * on every row.
     */
    private String title;


    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        // teacherVideoBean stays null until the first successful response, so later resumes do not
        // reload page one and the loaded rows and pagenumber are kept.
        if (teacherVideoBean == null) {
            presenter.getData(10, pagenumber, RxSPTool.getInt(getContext(), "TEACHER_ID"), 0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // here.
        title = getArguments().getString("title");
        recycler_wallet_info = (RecyclerView) view.findViewById(R.id.recycler_wallet_info);
        // When the view is rebuilt while the fragment still holds its adapter, the existing
        // adapter and its data are attached to the new RecyclerView.
        if (adapter != null) {
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, so the same load-more view is reused whenever the adapter is
        // created.
        loadMoreView = new CustomLoadMoreView();
    }

    private void initDate(final TeacherVideoBean bean) {
        // First response: the adapter starts with page one's list and shows the empty view when
        // that list is empty.
        if (adapter == null) {
            adapter = new TeacherVideoAdapter(bean.getList(), title);
            adapter.setEmptyView(Myuutils.getEmptyView(getActivity(), R.mipmap.empty_view_img, "暂无无相关记录哦"));
            recycler_wallet_info.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_wallet_info.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);
        } else {
            // Later responses append the new page and clear the pending load-more state so another
            // page can be requested.
            adapter.addData(bean.getList());
            adapter.loadMoreComplete();
        }
        // Registered again on every response, so the listener captures the newest bean and paging
        // compares against its total.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                paging(bean);
            }
        }, recycler_wallet_info);
        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row tap opens the course details for the row's classid.
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", ((TeacherVideoBean.ListBean) adapter.getItem(position)).getClassid());
                RxActivityTool.skipActivity(getContext(), CourseDetailsActivity.class, bundle);
            }
        });
        // Taps on the row's teacher_view go through the adapter's own listener and open the same
        // CourseDetailsActivity with classid as courseId.
        adapter.setOnItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object obj) {
                //点击事件
                TeacherVideoBean.ListBean listBean = (TeacherVideoBean.ListBean) obj;
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", listBean.getClassid());
                RxActivityTool.skipActivity(getContext(), CourseDetailsActivity.class, bundle);
            }

            @Override
            public void deleteItem(Object obj) {

            }

            @Override
            public void deleteItem(Object obj, int position) {

            }
        });
    }

    //------------------------------------        上拉加载更多         ------------------------------
    private int pagenumber = 1;

    /**
     * Ends loading once the adapter holds at least total items; otherwise it requests the next
     * page. With a total of 25 and pages of 10, holding 10 and then 20 items requests pages 2 and
     * 3, and holding 25 ends loading.
     */
    private void paging(TeacherVideoBean bean) {
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber++;
            presenter.getData(10, pagenumber, RxSPTool.getInt(getContext(), "TEACHER_ID"), 0);
        }
    }


    @Override
    public void GetDataSuccess(String data) {
        // Each page replaces teacherVideoBean, so the null check in onResume only matters before
        // the first response.
        teacherVideoBean = MyApplication.getGson().fromJson(data, TeacherVideoBean.class);
        initDate(teacherVideoBean);
    }


    @Override
    public int layoutid() {
        return R.layout.fragment_wallet_detail;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the delegate needs the activity's application context and the
        // fragment's LoaderManager.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Detaches before super.onPause, the reverse of attaching after super.onResume.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
