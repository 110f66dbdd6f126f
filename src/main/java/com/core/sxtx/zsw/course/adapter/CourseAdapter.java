/*
 * Binds CourseModel items into course recommendation cards. Each card shows a price label, a
 * rounded cover image, the course name, titles, author and a formatted length. The label is chosen
 * in priority order: member-free first, then free when buy_type is 0, otherwise the price with a
 * suffix.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseModel;
import com.vondear.rxtools.RxDataTool;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseModel, BaseViewHolder> {
    Context context;

    public CourseAdapter(Context context, int layoutResId, @Nullable List<CourseModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseAdapter(Context context, @Nullable List<CourseModel> data) {
        super(R.layout.item_course_recommend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseModel item) {
        // memberfree==1 wins even when buy_type is 0. With memberfree 0, buy_type 0 gives the free
        // label, and buy_type 2 with price 30 gives "30扣". All three branches set the same text
        // color.
        if (item.getMemberfree() == 1) {
            helper.setText(R.id.state_tv, "VIP免费");
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(context, R.color.clr_FD8D2B));
        } else if (item.getBuy_type() == 0) {
            helper.setText(R.id.state_tv, "免费");
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(context, R.color.clr_FD8D2B));
        } else {
            helper.setText(R.id.state_tv, item.getPrice() + "扣");
            helper.setTextColor(R.id.state_tv, ContextCompat.getColor(context, R.color.clr_FD8D2B));
        }
        // The corner radius is 5dp converted to pixels.
        ImageUtils.getInstance().loadImageRoundeCorner(context, (ImageView) helper.getView(R.id.video_img), item.getImagefile2(), ScreenUtils.dp2px(5));
        helper.setText(R.id.jianjie_tv, item.getClassname());
        helper.setText(R.id.zhiwei_tv, item.getTitles());
        helper.setText(R.id.name, item.getAuthorname());
        // RxDataTool.getStringTime turns teachtime into display text.
        helper.setText(R.id.video_lenght, RxDataTool.getStringTime(item.getTeachtime()));
    }
}
