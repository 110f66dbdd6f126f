/*
 * Binds TeacherBean items to list rows through BaseQuickAdapter and keeps the Context it was built
 * with in a field.
 */
package com.core.sxtx.zsw.teacher.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.TeacherBean;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * Set by both constructors.
     */
    Context context;


    /**
     * The caller picks the row layout here; the two-argument constructor below uses
     * R.layout.tearch_item instead.
     */
    public TeacherAdapter(Context context, int layoutResId, @Nullable List<TeacherBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public TeacherAdapter(Context context, @Nullable List<TeacherBean> data) {
        super(R.layout.tearch_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

    }
}
