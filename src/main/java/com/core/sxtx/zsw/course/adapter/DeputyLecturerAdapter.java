/*
 * Binds CourseDetails.DeputyLecturerBean entries into rows showing each deputy lecturer's name and
 * a photo from photopath2, cropped to a circle by ImageUtils.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseDetails;

import java.util.List;

public class DeputyLecturerAdapter extends BaseQuickAdapter<CourseDetails.DeputyLecturerBean, BaseViewHolder> {
    Context context;
    private boolean isbuy;

    /**
     * Lets a caller supply a different row layout; the other constructor uses
     * item_course_deputy_layout.
     */
    public DeputyLecturerAdapter(Context context, int layoutResId, @Nullable List<CourseDetails.DeputyLecturerBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public DeputyLecturerAdapter(Context context, @Nullable List<CourseDetails.DeputyLecturerBean> data) {
        super(R.layout.item_course_deputy_layout, data);
        this.context = context;
    }

    public void setIsBuy(boolean isbuy) {
        this.isbuy = isbuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetails.DeputyLecturerBean item) {
        helper.setText(R.id.tv_name_teacher, item.getAuthorname());
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head_image), item.getPhotopath2());

    }
}
