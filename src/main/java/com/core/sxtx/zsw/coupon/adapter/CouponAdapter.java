/*
 * Renders CouponModel rows in the item_coupon layout. type picks the style: 0 or 1 gives the
 * usable look, with an end date and a visible give button. Any other value gives the greyed look,
 * labelled "used" for 2 and "expired" for everything else. When the settlement flag is set, the
 * give button is hidden whatever the type. Taps on rl_coupon are reported through
 * BaseQuickAdapter's child-click mechanism. setType and setSettlementState only reach rows that
 * are bound after the change.
 */
package com.core.sxtx.zsw.coupon.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.coupon.activity.GiveCouponActivity;
import com.core.sxtx.zsw.interfaces.UseCouponListener;

public class CouponAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {


    /**
     * 0 and 1 mean usable, 2 means used, and any other value is treated as expired.
     */
    private int type = 0;
    UseCouponListener listener;


    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponModel item) {
        ImageView img = helper.getView(R.id.iv_coupon);
        helper.setText(R.id.tv_coupon_money, String
                .valueOf(item.getCouponMoney()));
        helper.setText(R.id.item_coupon_name, item.getCouponName());
        helper.setText(R.id.item_coupon_kou, "可抵用" + item.getZsk() + "知视扣");

        helper.setText(R.id.tv_coupon_code, "编号:" + item.getCouponCode());


        // A positive condition shows a spending threshold; for example 100 gives "满100可用". Zero or
        // a negative value shows the general-coupon label instead.
        if (item.getUseCondition() > 0) {
            helper.setText(R.id.item_coupon_condition,
                    "满" + item.getUseCondition() + "可用");
        } else {
            helper.setText(R.id.item_coupon_condition, "通用券");
        }

        if (1 == type || type == 0) {//可用
            img.setImageResource(R.drawable.coupon_item_bg);
            helper.setText(R.id.item_coupon_time, "有效期至" + item.getEndTime());
            helper.setTextColor(R.id.item_coupon_time, ContextCompat.getColor(mContext, R.color.c_FC8D2B));
            helper.getView(R.id.rtv_song).setVisibility(View.VISIBLE);

            // The listener is set or cleared on every bind because row views are recycled;
            // otherwise a reused row could keep the previous coupon's give action.
            if (1 == item.getIsGive()) {
                helper.getView(R.id.rtv_song).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GiveCouponActivity.openActivity(mContext, item.getCoupondetailId());
                    }
                });
            } else {
                helper.getView(R.id.rtv_song).setOnClickListener(null);
            }
        } else {//已使用/已过期

            // Types other than 0, 1 and 2 (for example -1 or 3) reach this branch and get the
            // "expired" text.
            img.setImageResource(R.drawable.coupon_item_unuse);
            if(2 == type){
                helper.setText(R.id.item_coupon_time, "已使用");
            }else{
                helper.setText(R.id.item_coupon_time, "已过期");
            }
            helper.setTextColor(R.id.item_coupon_time, ContextCompat.getColor(mContext, R.color.black_66));
            helper.getView(R.id.rtv_song).setVisibility(View.GONE);
        }


        // Runs after the type branch, so it overrides the VISIBLE set there.
        if(isSettlement){//结算中
            helper.getView(R.id.rtv_song).setVisibility(View.GONE);
        }

        // Registers the child id so that the adapter's item-child click listener receives taps on
        // the row body.
        helper.addOnClickListener(R.id.rl_coupon);

    }


    public void setUseCoupon(UseCouponListener listener) {
        this.listener = listener;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Defaults to false, so the give button follows the type alone until this is set.
     */
    private boolean isSettlement;

    public void setSettlementState(boolean isSettlement) {
        this.isSettlement = isSettlement;
    }

}
