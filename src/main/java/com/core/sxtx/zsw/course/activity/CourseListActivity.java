/*
 * Shows a paged list of courses filtered by the "type" and "id" extras, loading more as the user
 * scrolls, and opens a course's detail screen on tap. loadData asks CourseListUseCase for page
 * number page and appends the items it gets back to the adapter. page advances only when the
 * response has errcode "0". The loading flag blocks a second request while one is still pending.
 * After each response the adapter's load-more state is completed, and it is ended when the server
 * sets isend or sends an empty list.
 */
package com.core.sxtx.zsw.course.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CourseListUseCase;
import com.core.sxtx.zsw.home.adapter.CourseAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 课程列表
 */
public class CourseListActivity extends BaseActivity {

    /**
     * Both values come from the launching intent and are passed unchanged with every page request.
     */
    String type;
    String id;

    CourseAdapter adapter;
    ArrayList<CourseBean> list = new ArrayList<>();

    @Override
    public int setContentView2() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        // Created here and also lazily in loadData, so loadData works even if called before this
        // line.
        courseListUseCase = new CourseListUseCase();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter(this, list);
        recyclerView.setAdapter(adapter);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Fires when the list scrolls near its end; loadData's loading check drops calls that
        // arrive while a page is still being fetched.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean item = (CourseBean) adapter.getData().get(position);
                // classid is joined with "" to pass it as a String; the third argument is null.
                RouterUtils.startCourseDetailActivity(CourseListActivity.this, item.getClassid() + "", null);
            }
        });

        loadData();
    }

    /**
     * Number of the next page to request, starting at 1; because it grows only after a successful
     * response, a failed page is asked for again on the next load-more.
     */
    int page = 1;

    CourseListUseCase courseListUseCase;

    /**
     * Set before each request and cleared in both callbacks, so exactly one request is pending at
     * a time from this screen.
     */
    boolean loading;

    public synchronized void loadData() {
        if (loading) {
            return;
        }

        loading = true;

        if (courseListUseCase == null) {
            courseListUseCase = new CourseListUseCase();
        }
        courseListUseCase.execute(HtpUtils.getCourseListMap(type, page + "", id, null), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                adapter.loadMoreComplete();
                loading = false;

                // Any errcode other than "0" only stops the load-more spinner; page stays the same
                // and no items are added.
                if ("0".equals(data.getMessage().getErrcode())) {
                    page++;
                    Gson gson = MyApplication.getGson();

                    Type tt = new TypeToken<ArrayList<CourseBean>>(){}.getType();
                    // getData() arrives as a Gson LinkedTreeMap, so its "list" entry is written
                    // back to JSON and parsed into typed CourseBeans; for example a list of ten
                    // maps becomes ten CourseBeans added to the adapter. The local list hides the
                    // field of the same name.
                    ArrayList<CourseBean> list = gson.fromJson(gson.toJson(((LinkedTreeMap) data.getData()).get("list")), tt);

                    if (list != null && list.size() > 0) {
                        adapter.addData(list);
                    }

                    //判断是否加载到最后一页
                    if (((LinkedTreeMap) data.getData()).get("isend") != null && (Boolean) ((LinkedTreeMap) data.getData()).get("isend")) {
                        adapter.loadMoreEnd();
                    }

                    //判断是否加载到最后一页
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void exception(Throwable e) {
                // page is left unchanged, so the next load-more retries the same page.
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
            }
        });
    }
}
