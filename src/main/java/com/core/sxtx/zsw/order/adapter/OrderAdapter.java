/*
 * Renders each order as one row: a status time, action buttons chosen by the order's state, a coin
 * summary and the order number. The order's line items go in a nested RecyclerView backed by
 * OrderCourseAdapter. Clicks on the pay and cancel buttons reach whoever listens for child clicks
 * on this adapter. A click on a line item opens a detail screen picked by that item's goods type.
 */
package com.core.sxtx.zsw.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.OrderListModel;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.live.activity.LiveDetailActivity;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxActivityTool;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListModel, BaseViewHolder> {


    /**
     * Used for colour lookups, for the nested list's adapter and layout manager, and for starting
     * detail screens from item clicks.
     */
    Context context;
    public OrderAdapter(Context context,int layoutResId, @Nullable List<OrderListModel> data) {
        super(layoutResId, data);
        this.context=context;
    }

    public OrderAdapter(Context context,@Nullable List<OrderListModel> data) {
        super(R.layout.order_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListModel item) {
        // Rows are recycled, so both buttons are hidden first and only the branches below show
        // them again. Without this, a row would keep the buttons of the order it showed before.
        holder.getView(R.id.rtv_pay).setVisibility(View.GONE);
        int orderstate = item.getOrderstate();
        // Order time is the default status text; state 2 replaces it with the pay time.
        holder.setText(R.id.tv_order_status,item.getOrdertime());
        holder.getView(R.id.rtv_order_cancel).setVisibility(View.GONE);
        if (1==orderstate){
            holder.getView(R.id.rtv_pay).setVisibility(View.VISIBLE);
            holder.setText(R.id.rtv_pay,"支付");
            holder.getView(R.id.rtv_order_cancel).setVisibility(View.VISIBLE);
            ((RTextView) holder.getView(R.id.rtv_pay)).getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.clr_FF4C4C));
        }else if (2==orderstate){

            // In state 2, a non-refundable order keeps rtv_pay hidden, though its colour is still
            // set below.
            if (item.isRefundable()) {
                holder.setText(R.id.rtv_pay, "退款");
                holder.getView(R.id.rtv_pay).setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.tv_order_status,item.getPaytime());

            ((RTextView) holder.getView(R.id.rtv_pay)).getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.clr_4C9CFE));
        }else if (8==orderstate){
            holder.setText(R.id.tv_order_status,item.getOrdertime());
            holder.setText(R.id.rtv_pay,"已退款");
            ((RTextView) holder.getView(R.id.rtv_pay)).getHelper().setBackgroundColorNormal(ContextCompat.getColor(context, R.color.clr_cccccc));
            holder.getView(R.id.rtv_pay).setVisibility(View.VISIBLE);


        }

        // Both buttons are registered even when hidden, so a child-click listener must tell them
        // apart by view id.
        holder.addOnClickListener(R.id.rtv_pay);

        holder.addOnClickListener(R.id.rtv_order_cancel);
        if (item.getCouponmoney()>0){
            // The discount is total minus real coins. For example, a total of 100 and a real
            // amount of 80 gives two lines: a discount of 20 and a payment of 80.
            holder.setText(R.id.txt_info, "优惠: " + (item.getCoinTotal()   -  item.getCoinReal()) + "扣\n" +
                    "支付: " + item.getCoinReal() + "扣");
        }else {
            holder.setText(R.id.txt_info,"支付: " + item.getCoinReal()+ "扣");
        }

        holder.setText(R.id.txt_order,"订单号："+item.getOrdernumber());
        RecyclerView rv = holder.getView(R.id.rv);
        // Stops the inner list from scrolling on its own inside the outer list.
        rv.setNestedScrollingEnabled(false);
        // A new inner adapter and click listener are built on every bind, over this order's detail
        // list.
        OrderCourseAdapter orderCourseAdapter = new OrderCourseAdapter(context,item.getOrderDetail());
        rv.setLayoutManager(new LinearLayoutManager(context));

        rv.setAdapter(orderCourseAdapter);


        orderCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListModel.OrderDetailBean itemDetail = (OrderListModel.OrderDetailBean) adapter.getData().get(position);

                // Goods type picks the screen: 0 opens course detail with its id under courseId, 1
                // opens live detail with the id as text, and 2 or 4 open ebook detail by book
                // code. Any other type, such as 3, opens nothing.
                if (itemDetail.getGoodstype()==0){
                    Bundle bundle = new Bundle();

                    bundle.putInt("courseId",itemDetail.getGoodsid());
                    RxActivityTool.skipActivity(context, CourseDetailsActivity.class,bundle);
                }
                else if (itemDetail.getGoodstype()==1){
                    LiveDetailActivity.openActivity(context,String.valueOf(itemDetail.getGoodsid()),"",false);

                }else if (itemDetail.getGoodstype()==2||itemDetail.getGoodstype()==4){
                    EbookDetalActivity.openActivity(context,itemDetail.getBookCode());
                }
            }
        });


    }
}
