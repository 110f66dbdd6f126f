/*
 * Binds live course entries into rows that show a cover, name, start time, teacher, booking count
 * and status badges. Each row's delete button forwards the item and its current position to a
 * listener the host sets through setItemClick. The row itself opens the live detail page for the
 * item's id. setIsHome decides whether the course type label is shown, and it applies to rows
 * bound after the call. Every visibility is set in both directions because recycled rows keep
 * whatever state the previous item left.
 */
package com.core.sxtx.zsw.home.include.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelLiveCourseList;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class HomeLiveAdapter extends BaseQuickAdapter<ModelLiveCourseList.ResultBean, BaseViewHolder> {
    /**
     * Stays null until setItemClick is called; delete taps before then are ignored.
     */
    private RecycleDeleteItemListener listener;
    /**
     * Defaults to true, so the course type label shows unless setIsHome(false) is called.
     */
    private boolean isHome = true;

    public HomeLiveAdapter(@Nullable List<ModelLiveCourseList.ResultBean> data) {
        super(R.layout.item_live_list_adapter, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelLiveCourseList.ResultBean item) {
        // The 5dp corner radius is converted to pixels before loading.
        ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) helper.getView(R.id.iv_course_bg), item.getHorizontal_little_img(), ScreenUtils.dp2px(5));
        helper.setText(R.id.tv_live_name, item.getName());
        helper.setText(R.id.tv_live_time, "直播时间：" + item.getEstimate_start_date());
        helper.setText(R.id.tv_teacher_name, item.getAuthor_name());
        helper.setText(R.id.tv_live_money, "预约人数 " + String.valueOf(item.getAppointment_number()));
        // Only status 1 shows the live badge; every other status hides it.
        helper.getView(R.id.tv_live).setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after earlier rows are removed.
                    listener.deleteItem(item, helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string because the live page takes its id as
                // text.
                LiveDetailActivity.openActivity(mContext, String.valueOf(item.getId()), "", false);
            }
        });
        // Live type 1 shows the series line; both branches are needed so a recycled row does not
        // keep a line left by an earlier item.
        if (item.getLiveType() == 1) {
            helper.getView(R.id.xilie_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.xilie_line).setVisibility(View.GONE);
        }
        if (isHome) {
            helper.getView(R.id.tv_course_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_course_type).setVisibility(View.GONE);
        }


    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

}
