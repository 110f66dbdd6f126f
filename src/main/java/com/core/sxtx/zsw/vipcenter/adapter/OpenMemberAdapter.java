/*
 * Shows the membership tiers that can be bought, each row with its name and its price multiplied
 * by coinRate, and highlights one row chosen through setDefSelect. The base class runs convert
 * first, and onBindViewHolder then applies the highlight. As a result, text colours and the row
 * background are overwritten by position on every bind.
 */
package com.core.sxtx.zsw.vipcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.vipcenter.bean.VipPriceListBean;

import java.util.List;

public class OpenMemberAdapter extends BaseQuickAdapter<VipPriceListBean.ListBean, BaseViewHolder> {

    Context context;
    private int coinRate;
    /**
     * Index of the highlighted row. A value of -1 means none, and bind then leaves the colours and
     * background as the layout or a recycled view had them.
     */
    private int defItem = -1;

    /**
     * Leaves coinRate at 0, so convert shows each price as 0 times its promotion price.
     */
    public OpenMemberAdapter(Context context, int layoutResId, @Nullable List<VipPriceListBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public OpenMemberAdapter(Context context, @Nullable List<VipPriceListBean.ListBean> data, int coinRate) {
        super(R.layout.item_open_member, data);
        this.context = context;
        this.coinRate = coinRate;
    }


    @Override
    protected void convert(BaseViewHolder helper, VipPriceListBean.ListBean item) {
        helper.setText(R.id.tv_limit, item.getName());
        helper.setText(R.id.tv_payMoney, item.getPromotionprice() * coinRate + "扣");
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        // Rebinds every row so the row that was highlighted before falls back to the plain style.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (defItem != -1) {
            if (defItem == position) {
                holder.setTextColor(R.id.tv_limit, Color.WHITE);
                holder.setTextColor(R.id.tv_payMoney, Color.WHITE);
                LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
                ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.red_shape_main));
            } else {
                holder.setTextColor(R.id.tv_limit, context.getResources().getColor(R.color.text_main_color));
                holder.setTextColor(R.id.tv_payMoney, context.getResources().getColor(R.color.text_main_color));
                LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
                ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_line));
            }
        }
    }
}
