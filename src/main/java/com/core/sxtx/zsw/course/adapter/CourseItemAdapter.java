/*
 * Binds CourseItemModel chapter entries into a list whose row text, lock icon and colors depend on
 * purchase, trial and selection state. Every bind reads the isbuy flag from setIsBuy to show or
 * hide the lock. Trial rows and the selected row then override the lock and the colors. The flag
 * is read only in convert, so rows already bound keep their lock state until they are rebound.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseItemModel;
import com.ruffian.library.widget.RRelativeLayout;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.NumberToChineseUtil;

import java.util.List;

public class CourseItemAdapter extends BaseQuickAdapter<CourseItemModel, BaseViewHolder> {
    Context context;
    private boolean isbuy;

    public CourseItemAdapter(Context context, int layoutResId, @Nullable List<CourseItemModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseItemAdapter(Context context, @Nullable List<CourseItemModel> data) {
        super(R.layout.item_course_layout, data);
        this.context = context;
    }

    public void setIsBuy(boolean isbuy) {
        this.isbuy = isbuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItemModel item) {
        String chapFelt = "";
        // Chapter 0 gets no prefix, so chapter 0 with csection "A" shows "(A)". A nonzero chapter
        // gets its number converted by NumberToChineseUtil.toHanzi between the chapter markers.
        if (item.getChapter() != 0) {
            chapFelt = "第" + NumberToChineseUtil.toHanzi(item.getChapter() + "") + "章";
        }
        RRelativeLayout rl_course_item = (RRelativeLayout) helper.getView(R.id.rl_course_item);
        item.getCsection();
        helper.setText(R.id.tv_item_course, chapFelt + "(" + item.getCsection() + ")");
        // The lock state comes from isbuy first. The branches below may hide it but never show it.
        if (isbuy) {
            helper.getView(R.id.iv_course_item_lock).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_course_item_lock).setVisibility(View.VISIBLE);
        }
        //判断是否试听
        if (!RxDataTool.isEmpty(item.getShiting())) {
            // A non-empty trial label replaces the chapter text built above.
            helper.setText(R.id.tv_item_course, item.getShiting());
            // A trial row has no background of its own, as when freshly inflated.
            rl_course_item.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, android.R.color.transparent));
            helper.getView(R.id.iv_course_item_lock).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_item_course, ContextCompat.getColor(context, R.color.c_5bc252));
        } else {
            // The selected row is highlighted and unlocked even when the course is not bought.
            // Unselected rows keep the lock state set from isbuy.
            if (item.isSelect()) {
                rl_course_item.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.clr_4C9CFE));
                helper.getView(R.id.iv_course_item_lock).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_item_course, ContextCompat.getColor(context, R.color.white));
            } else {
                rl_course_item.getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.color_E5E5E5));
                helper.setTextColor(R.id.tv_item_course, ContextCompat.getColor(context, R.color.black_66));
            }
        }


    }
}
