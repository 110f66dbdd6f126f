/*
 * Supplies the page view for each banner slide and makes a tap open the content picked by the
 * banner's jump fields. createView inflates the shared image layout and keeps its ImageView;
 * onBind loads the picture into that same view and attaches the click handler, so createView must
 * run before onBind on one holder. A blank link makes a tap do nothing. Jump mode 1 routes by jump
 * position to a course, teacher or live page, mode 2 opens the link as a web page, and any other
 * mode is ignored.
 */
package com.core.sxtx.zsw.home.include.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.bean.BannerBean;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.core.sxtx.zsw.teacher.TeacherDetailActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BannerViewHolder implements MZViewHolder<BannerBean> {
    /**
     * Set by createView and reused by every later onBind on this holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_media_image, null);
        mImageView = (ImageView) view.findViewById(R.id.iv_banner_image);
        return view;
    }

    @Override
    public void onBind(final Context context, int i, final BannerBean bannerBean) {
        // 数据绑定
        ImageUtils.getInstance().loadImageRoundeCorner(context, mImageView, bannerBean.getPicurl(), 5);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a banner without a link still shows its picture but does
                // nothing when tapped.
                if (RxDataTool.isEmpty(bannerBean.getLink())) {
                    return;
                }
                if (bannerBean.getJumpMode() == 1) {  //1推荐位  2跳h5
                    // Any position other than 1 or 2, not only 3, falls through to the live
                    // branch.
                    if (bannerBean.getJumpPos() == 1) {   //1课程 2老师  3 直播
                        Bundle bundle = new Bundle();
                        // For course banners the link must hold a decimal integer such as "42";
                        // parseInt throws NumberFormatException on anything else.
                        bundle.putInt("courseId", Integer.parseInt(bannerBean.getLink()));
                        RxActivityTool.skipActivity(context, CourseDetailsActivity.class, bundle);
                    } else if (bannerBean.getJumpPos() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bannerBean.getLink());
                        RxActivityTool.skipActivity(context, TeacherDetailActivity.class, bundle);
                    } else {
                        // The link is passed on as the live id as is, with an empty second
                        // argument and false.
                        LiveDetailActivity.openActivity(context, bannerBean.getLink(), "", false);
                    }
                } else if (bannerBean.getJumpMode() == 2) {
                    RouterUtils.startH5Activity(context, "", bannerBean.getLink());
                }
            }
        });
    }
}
