/*
 * Shows TeacherAnnotBean entries as rows of R.layout.teacher_annot_item. On every bind it copies
 * each of the bean's five string fields into its own TextView in the row.
 */
package com.core.sxtx.zsw.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.teacher.bean.TeacherAnnotBean;

import java.util.List;

public class TeacherAnnotAdapter extends BaseQuickAdapter<TeacherAnnotBean, BaseViewHolder> {
    public TeacherAnnotAdapter(@Nullable List<TeacherAnnotBean> data) {
        super(R.layout.teacher_annot_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherAnnotBean item) {
        // Values are shown exactly as stored, so any counts, prices or prefixes must already be
        // part of the strings.
        helper.setText(R.id.author_name, item.authorname);
        helper.setText(R.id.jianjie_tv, item.jianjie);
        helper.setText(R.id.buy_number, item.buynumber);
        // The munber field fills number_tv.
        helper.setText(R.id.number_tv, item.munber);
        helper.setText(R.id.title_tv, item.title);
    }
}
