/*
 * Inflates the same image layout the other banner holder uses and fills it with an e-book banner
 * picture drawn with rounded corners. createView keeps the ImageView that onBind later loads into,
 * so the two must be called in that order on one holder. onBind sets no click listener, so these
 * slides only display.
 */
package com.core.sxtx.zsw.home.include.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.EBookBannerBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class BookBannerViewHolder implements MZViewHolder<EBookBannerBean> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_media_image, null);
        mImageView = (ImageView) view.findViewById(R.id.iv_banner_image);
        return view;
    }

    @Override
    public void onBind(final Context context, int i, final EBookBannerBean bannerBean) {
        // 数据绑定
        ImageUtils.getInstance().loadImageRoundeCorner(context, mImageView, bannerBean.getPicurl(), 5);

    }
}
