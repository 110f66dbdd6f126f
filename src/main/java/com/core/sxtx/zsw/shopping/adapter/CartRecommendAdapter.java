/*
 * Binds recommended cart items to one of three layouts chosen by each item's view type: 1 for a
 * course card, 2 for a video row, 3 for a book row. The constructor taking a Context registers
 * these three types and stores the Context used for image loading, while the list-only constructor
 * registers no types and leaves the Context null. convert then fills the views of whichever layout
 * the holder was created from, reading the same ResultBean fields in each case.
 */
package com.core.sxtx.zsw.shopping.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CartHotListModel;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxDataTool;

import java.util.List;

public class CartRecommendAdapter extends BaseMultiItemQuickAdapter<CartHotListModel.ResultBean, BaseViewHolder> {

    private Context context;

    public CartRecommendAdapter(@Nullable List<CartHotListModel.ResultBean> data) {
        super(data);
    }

    public CartRecommendAdapter(Context context, @Nullable List<CartHotListModel.ResultBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_cart_recommend_adapter);
        addItemType(2, R.layout.item_video_adapter);
        addItemType(3, R.layout.item_book_adapter);
    }


    @Override
    protected void convert(BaseViewHolder helper, CartHotListModel.ResultBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Only the course layout loads a cover image, with 5dp rounded corners converted
                // to pixels for the current screen.
                ImageUtils.getInstance().loadImageRoundeCorner(context, (ImageView) helper.getView(R.id.iv_course_bg), item.getImagefile2(), ScreenUtils.dp2px(5));
                helper.setText(R.id.tv_course_name, item.getClassname());
                helper.setText(R.id.tv_course_time, RxDataTool.getStringTime(item.getTeachTime()));
                helper.setText(R.id.tv_teacher_name, item.getAuthorname());
                helper.setText(R.id.tv_teacher_level, item.getTitles());
                // The price goes through ArithUtils.trim here, while the video and book rows
                // append the raw price value unchanged.
                helper.setText(R.id.tv_course_money, ArithUtils.trim(item.getPrice()) + "扣");
                // The free label is set in both branches, including to an empty string, so a
                // recycled holder never keeps the label from a previously bound item.
                if (item.getMemberfree() == 0) {
                    helper.setText(R.id.tv_free, "");
                } else {
                    helper.setText(R.id.tv_free, "VIP免费");
                }
                break;
            case 2:
                helper.setText(R.id.tv_video_name, item.getClassname());
                helper.setText(R.id.tv_teacher_name, item.getAuthorname());
                helper.setText(R.id.tv_teacher_level, item.getTitles());
                helper.setText(R.id.tv_video_money, item.getPrice() + "扣");
                break;
            case 3:
                helper.setText(R.id.tv_book_name, item.getClassname());
                helper.setText(R.id.tv_teacher_name, item.getAuthorname());
                helper.setText(R.id.tv_teacher_level, item.getTitles());
                helper.setText(R.id.tv_book_money, item.getPrice() + "扣");
                if (item.getMemberfree() == 0) {
                    helper.setText(R.id.tv_free, "");
                } else {
                    helper.setText(R.id.tv_free, "VIP免费");
                }
                break;
        }


    }
}
