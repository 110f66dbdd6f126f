/*
 * Fills rows of the course item layout with the time, course name, teacher name, level and price
 * strings of each ItemAdapter. The fields are public and are shown exactly as stored, so any
 * formatting has to be done before they reach the adapter. No images or click handling are bound.
 */
package com.core.sxtx.zsw.home.include.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ItemAdapter;

import java.util.List;

public class HomeMediaAdapter extends BaseQuickAdapter<ItemAdapter, BaseViewHolder> {

    public HomeMediaAdapter(@Nullable List<ItemAdapter> data) {
        super(R.layout.item_course_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAdapter item) {
        helper.setText(R.id.tv_course_time, item.time);
        helper.setText(R.id.tv_course_name, item.courseName);
        helper.setText(R.id.tv_teacher_name, item.name);
        helper.setText(R.id.tv_teacher_level, item.level);
        helper.setText(R.id.tv_course_money, item.money);
    }


}
