/*
 * Binds one order line item into a row showing its name, rounded image, coin price or member-free
 * badge, and a gift marker; OrderAdapter uses it for each order's nested list. Goods types 0 and 1
 * show the goods fields and other types switch to book fields. Types 3 and 4 then add notation
 * fields on top, so later setText calls and image loads replace earlier ones.
 */
package com.core.sxtx.zsw.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.OrderListModel;

import java.util.List;

public class OrderCourseAdapter extends BaseQuickAdapter<OrderListModel.OrderDetailBean, BaseViewHolder> {


    /**
     * Passed to the image loader for each row.
     */
    Context context;
    public OrderCourseAdapter(Context context,@Nullable List<OrderListModel.OrderDetailBean> data) {
        super(R.layout.order_coure_item, data);
        this.context=context;
    }

    public OrderCourseAdapter(Context context,@Nullable List<OrderListModel.OrderDetailBean> data,boolean isLive) {
        super(R.layout.order_coure_item, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModel.OrderDetailBean item) {
        ImageView iv_pic =helper.getView(R.id.iv_pic);
        helper.setText(R.id.txt_course,item.getGoodsname());
        // The notation row is hidden on every bind and shown again only for type 4, since a
        // recycled row may still show it.
        helper.getView(R.id.ll_pizhu_name).setVisibility(View.GONE);
        RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,                    //宽度
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The default image box is 75 by 51 dp. The book branch below replaces it with a 51 dp
        // square and a 12 dp left margin.
        linearParams.height = ScreenUtils.dp2px(51);
        linearParams.width = ScreenUtils.dp2px(75);
        iv_pic.setLayoutParams(linearParams);
        ImageUtils.getInstance().loadImageRoundeCorner(context,iv_pic,item.getGoodsimg(), ScreenUtils.dp2px(5));

        if (item.getMemberbuy()==0){
            // Clears the member-free drawable that a recycled row may carry from the else branch.
            helper.getView(R.id.txt_price).setBackgroundResource(0);
            if (item.getGoodstype()==0||item.getGoodstype()==1){
                helper.setText(R.id.txt_price,item.getCoinUnit()+"扣");
            }else {
                helper.setText(R.id.txt_course,item.getBookName());
                helper.setText(R.id.txt_price, item.getBookCoin() + "扣");
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.height=ScreenUtils.dp2px(51);
                layoutParams.width=ScreenUtils.dp2px(51);
                layoutParams.leftMargin= ScreenUtils.dp2px(12);
                iv_pic.setLayoutParams(layoutParams);

                // The image is requested again, this time with the book image; type 3 then
                // requests the notation image after this one.
                ImageUtils.getInstance().loadImageRoundeCorner(context,iv_pic,item.getBookImg(), ScreenUtils.dp2px(5));
                if (item.getGoodstype()==4){

                    helper.getView(R.id.ll_pizhu_name).setVisibility(View.VISIBLE);
                    helper.setText(R.id.txt_pizhu_name,item.getNotationName());
                    helper.setText(R.id.txt_pizhu_price,item.getNotationCoin()+"扣");
                }else if (item.getGoodstype()==3){
                    ImageUtils.getInstance().loadImageRoundeCorner(context,iv_pic,item.getNotationImg(), ScreenUtils.dp2px(5));
                    helper.setText(R.id.txt_course,item.getNotationName());
                    // Type 3 replaces both the name and the price set above with the notation's
                    // values.
                    helper.setText(R.id.txt_price,item.getNotationCoin()+"扣");
                }
            }
        }else {

            // When memberbuy is not 0, no price text is shown and the image keeps the default size
            // and goods image, whatever the goods type.
            helper.setText(R.id.txt_price,"");
            helper.getView(R.id.txt_price).setBackgroundResource(R.drawable.iv_course_vip_free);
        }
        // The gift marker shows only when give is 1 and is hidden otherwise, so recycled rows are
        // reset.
        if (item.getGive()==1){
            helper.getView(R.id.tv_is_song).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_is_song).setVisibility(View.GONE);
        }

    }
}
