/*
 * Renders CourseBean entries into course_item rows, or a layout the caller supplies, through
 * BaseQuickAdapter, which calls convert for each bound row. convert switches between a price and a
 * VIP-free label, toggles a marker image, and fills the title, teacher, chapter count and
 * formatted like, play and collect counts. The stored Context is used only to load the cover
 * image.
 */
package com.core.sxtx.zsw.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseBean;
import com.vondear.rxtools.RxDataTool;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    Context context;

    public CourseAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseAdapter(Context context, @Nullable List<CourseBean> data) {
        super(R.layout.course_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        // Exactly one of price and VIP-free label is visible; both branches set both views because
        // row views are recycled.
        if (item.isVipfree()) {
            helper.getView(R.id.txt_price).setVisibility(View.GONE);
            helper.getView(R.id.txt_vipfree).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.txt_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.txt_vipfree).setVisibility(View.GONE);
        }
        // The marker shows only when isoff is the string "2"; null or any other value hides it.
        if ("2".equals(item.getIsoff())) {
            helper.getView(R.id.iv_pic_qian).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_pic_qian).setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_course, item.getClassname());
        // An empty price yields empty text rather than a lone "￥"; a price of "9.9" shows "￥9.9".
        if (!RxDataTool.isEmpty(item.getPrice())) {
            helper.setText(R.id.txt_price, "￥" + item.getPrice());
        } else {
            helper.setText(R.id.txt_price, "");
        }
        helper.setText(R.id.txt_teacher, item.getAuthorname());
        helper.setText(R.id.txt_teacher_time, item.getChapters() + "课件");
        // Each count is turned into a string with + "" before RxDataTool.formatNum formats it.
        helper.setText(R.id.txt_zan, "点赞 " + RxDataTool.formatNum(item.getOknumber() + ""));
        helper.setText(R.id.txt_play, "播放 " + RxDataTool.formatNum(item.getPlaynumber() + ""));
        helper.setText(R.id.txt_collect, "收藏 " + RxDataTool.formatNum(item.getSubscribenumber() + ""));
        ImageUtils.getInstance().loadImage(context, ((ImageView) helper.getView(R.id.iv_pic)), item.getImagefile2());
    }
}
