/*
 * Binds each MyRecommendBean to a grid cell: the head image is loaded as a circle, and the
 * nickname and registration time are shown as text exactly as given. The two-argument constructor
 * uses item_my_recommend, and the other accepts any layout that has the same ids.
 */
package com.core.sxtx.zsw.recommend.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.MyRecommendBean;

import java.util.List;

public class MyRecommendAdapter extends BaseQuickAdapter<MyRecommendBean, BaseViewHolder> {

    Context context;

    /**
     * The layout passed in must contain iv_head, tv_name and tv_time, because convert looks up
     * those ids.
     */
    public MyRecommendAdapter(Context context,int layoutResId, @Nullable List<MyRecommendBean> data) {
        super(layoutResId, data);
        this.context = context;
    }
    public MyRecommendAdapter(Context context, @Nullable List<MyRecommendBean> data) {
        super(R.layout.item_my_recommend, data);
        this.context = context;
    }
    public static String dateFormatYMD = "yyyy-MM-dd";
    @Override
    protected void convert(BaseViewHolder helper, MyRecommendBean item) {
        // Loads the image with the context passed to the constructor.
        ImageUtils.getInstance().loadImageCircle(context,(ImageView) helper.getView(R.id.iv_head),item.getHeadimage());
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_time,item.getRegtime());
    }
}
