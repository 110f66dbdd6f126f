/*
 * Binds recorded video courses into rows showing a cover, title, job, author, duration and price.
 * A price of zero shows the free label in one color, and any other price shows a formatted amount
 * in another. The delete button forwards the item and its current position to the listener set
 * through setItemClick. Tapping the row opens the course detail page with the item's id. The
 * adapter starts with no data, so the host must supply the list later through the base adapter's
 * data methods.
 */
package com.core.sxtx.zsw.home.include.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.VideoBean;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoBean.VideoListBean, BaseViewHolder> {
    /**
     * Null until setItemClick; until then delete taps do nothing.
     */
    private RecycleDeleteItemListener listener;

    public HomeVideoAdapter() {
        // Only the layout is given, so the list starts empty until data is supplied.
        super(R.layout.item_home_video);
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final VideoBean.VideoListBean videoListBean) {
        ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) viewHolder.getView(R.id.iv_video_cover), videoListBean.getImagefile2(), ScreenUtils.dp2px(5));
        // Each setText returns the holder, which lets all five fields be set in one chain.
        viewHolder.setText(R.id.tv_title, videoListBean.getClassname())
                .setText(R.id.tv_job, videoListBean.getTitles())
                .setText(R.id.tv_name, videoListBean.getAuthorname())
                .setText(R.id.tv_video_time, RxDataTool.getStringTime(videoListBean.getTeachtime()))
                .setText(R.id.tv_price,
                        videoListBean.getPrice() == 0 ? mContext.getString(R.string.free) : mContext.getString(R.string.live_money, ArithUtils.trim(videoListBean.getPrice())));

        ((TextView) viewHolder.getView(R.id.tv_price)).setTextColor(ContextCompat.getColor(mContext, videoListBean.getPrice() == 0 ? R.color.c_FD8D2B : R.color.color_ff4c4d));

        viewHolder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The layout position is read at tap time, so it matches the row's current
                    // place after earlier deletions.
                    listener.deleteItem(videoListBean, viewHolder.getLayoutPosition());
                }
            }
        });

        viewHolder.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same courseId key that course banners use to open the detail page.
                bundle.putInt("courseId", videoListBean.getId());
                RxActivityTool.skipActivity(mContext, CourseDetailsActivity.class, bundle);
            }
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
