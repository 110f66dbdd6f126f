/*
 * Lists member top-up packages as a coin amount and a price, and highlights one chosen position.
 * setDefSelect records the position and redraws the list. onBindViewHolder then restyles each row
 * after the base binding: the chosen row gets white text on red_shape_main, and the others get
 * main-colour text on bg_corner_line.
 */
package com.core.sxtx.zsw.zskou.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.MemberPayInfo;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<MemberPayInfo.MemberLimitBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected; in that state onBindViewHolder applies no styling, so rows
     * keep the look from the layout.
     */
    private int defItem = -1;

    public PayAdapter(Context context, @Nullable List<MemberPayInfo.MemberLimitBean> data) {
        super(R.layout.item_pay_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPayInfo.MemberLimitBean item) {
        helper.setText(R.id.tv_kou, item.getCoinNum() + "知视扣");
        helper.setText(R.id.tv_money, "¥" + item.getPrice());
    }

    /**
     * Compared with the position given to onBindViewHolder, so callers pass that adapter position;
     * for example setDefSelect(2) shows row 2 white on red and every other bound row in the plain
     * style.
     */
    public void setDefSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (defItem != -1){

            if (defItem == position){
                holder.setTextColor(R.id.tv_kou, Color.WHITE);
                holder.setTextColor(R.id.tv_money, Color.WHITE);
                ((LinearLayout) holder.getView(R.id.ll_item)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.red_shape_main));
            }else {
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.text_main_color));
                holder.setTextColor(R.id.tv_kou, mContext.getResources().getColor(R.color.text_main_color));
                ((LinearLayout) holder.getView(R.id.ll_item)).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_corner_line));
            }
        }
    }
}
