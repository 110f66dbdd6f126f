/*
 * Binds OneOfCourse items into rows of course name, a lesson label built from the chapter number
 * (chapter 4 gives "第4课"), author, and a cover loaded from imagefile3. It has only the constructor
 * that takes a layout id.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.OneOfCourse;

import java.util.List;

public class CourseOneofAdapter extends BaseQuickAdapter<OneOfCourse, BaseViewHolder> {
    Context context;
    public CourseOneofAdapter(Context context, int layoutResId, @Nullable List<OneOfCourse> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneOfCourse item) {
        helper.setText(R.id.txt_course, item.getClassname());
        helper.setText(R.id.txt_else, "第" + item.getChapter() + "课");
        helper.setText(R.id.txt_teacher,item.getAuthorname());
        ImageUtils.getInstance().loadImage(context,(ImageView) helper.getView(R.id.iv_pic),item.getImagefile3());
    }

}
