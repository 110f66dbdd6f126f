/*
 * Shows the chapters of one course that the caller passes in, and returns the chapter the user
 * picks as an activity result. onCreate reads the "oneOfCourseList" extra and hands its list to
 * CourseOneofAdapter. A tap puts the chapter, its position and the item itself into a result
 * intent, sets that result and finishes.
 */
package com.core.sxtx.zsw.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.OneOfCourse;
import com.core.sxtx.zsw.course.adapter.CourseOneofAdapter;

import java.io.Serializable;

/**
 * 课程列表页面
 */
public class CourseItemListActivity extends BaseActivity {

    CourseBean.OneOfCourseList oneOfCourseList;

    @Override
    public int setContentView2() {
        return R.layout.activity_course_item_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("课程列表");

        // The extra must be present: getList is called on it right away, with no null check.
        oneOfCourseList = (CourseBean.OneOfCourseList) getIntent().getSerializableExtra("oneOfCourseList");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        CourseOneofAdapter adapter = new CourseOneofAdapter(this, R.layout.course_oneof_item, oneOfCourseList.getList());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(CourseItemListActivity.this, CourseItemActivity.class);
                // The adapter was given this same list, so position picks the element shown in the
                // tapped row; the element is cast to OneOfCourse.
                intent1.putExtra("chapter", ((OneOfCourse) oneOfCourseList.getList().get(position)).getChapter());
                intent1.putExtra("position", position);
                intent1.putExtra("OneOfCourse", (Serializable) oneOfCourseList.getList().get(position));
                // Result code 0 is the same value as Activity.RESULT_CANCELED, so the caller reads
                // "chapter", "position" and "OneOfCourse" from the returned intent.
                setResult(0, intent1);
                finish();
            }
        });
    }
}
