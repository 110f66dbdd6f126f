/*
 * Shows exchangeable coupons in a list where at most one row is selected and that row carries a
 * quantity counter. Two values are shared by all rows: the selected layout position and the
 * quantity. Each bind reads them to pick the check icon and to decide whether the counter shows.
 * Tapping a row, minus or plus changes that state and reports the coupon id, the quantity and the
 * coupon's integral to the listener.
 */
package com.core.sxtx.zsw.integral.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelExchangeCoupon;

public class ExchangeCouponAdapter extends BaseQuickAdapter<ModelExchangeCoupon.ResultBean, BaseViewHolder> {
    /**
     * Quantity for the selected coupon, kept between 1 and 99 by the minus and plus handlers and
     * reset to 1 whenever another coupon is selected.
     */
    private int mNum = 1;
    /**
     * Layout position of the selected row; -1 means nothing is selected, so at first no row shows
     * the counter or the checked icon.
     */
    private int mSelectedPosition = -1;
    private onClickCouponListener mOnClickCouponListener;

    public ExchangeCouponAdapter(onClickCouponListener onClickCouponListener) {
        super(R.layout.item_exchange_coupon);
        mOnClickCouponListener = onClickCouponListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ModelExchangeCoupon.ResultBean item) {
        helper.setText(R.id.tv_coupon_name, item.getCouponName());
        helper.setText(R.id.tv_coupon_deduction, "可抵用" + item.getZsk() + "知视扣");
        helper.setText(R.id.tv_coupon_money, "所需积分：" + String.valueOf(item.getIntegral()));
        helper.setText(R.id.tv_coupon_value, "满" + String.valueOf(item.getUseCondition()) + "可用");
        helper.setText(R.id.tv_money, String.valueOf(item.getMoney()));

        // Every row writes the same mNum, but only the selected row makes its counter visible.
        helper.getView(R.id.rl_num).setVisibility(mSelectedPosition == helper.getLayoutPosition() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_count, String.valueOf(mNum));
        helper.getView(R.id.imageView).setBackground(ContextCompat.getDrawable(mContext,
                mSelectedPosition == helper.getLayoutPosition() ? R.drawable.ic_checked : R.drawable.ic_normal));

        helper.getView(R.id.ll_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a second tap on the selected row keeps its
                // quantity instead of resetting it.
                if (mSelectedPosition == helper.getLayoutPosition()) {
                    return;
                }
                mNum = 1;
                // The rebind this requests runs on the next layout pass, so it already sees the
                // position set below and moves the icon and counter to the tapped row.
                notifyDataSetChanged();
                mSelectedPosition = helper.getLayoutPosition();
                mOnClickCouponListener.clickCoupon(item.getId(), mNum, item.getIntegral());
                helper.setText(R.id.tv_count, String.valueOf(mNum));
            }
        });


        helper.getView(R.id.iv_subtraction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, at 1 a minus tap only shows a toast, while at 3 it drops to 2 and
                // reports 2 to the listener.
                if (mNum == 1) {
                    ToastUtils.showShort("不能再减少啦");
                } else {
                    mNum -= 1;
                    mOnClickCouponListener.clickCoupon(item.getId(), mNum, item.getIntegral());
                    helper.setText(R.id.tv_count, String.valueOf(mNum));
                }
            }
        });


        helper.getView(R.id.iv_addition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 99 a plus tap only shows a toast, so the quantity never goes past 99.
                if (mNum >= 99) {
                    ToastUtils.showShort("不能再增加了哦");
                } else {
                    mNum += 1;
                    mOnClickCouponListener.clickCoupon(item.getId(), mNum, item.getIntegral());
                    helper.setText(R.id.tv_count, String.valueOf(mNum));
                }
            }
        });
    }


    public interface onClickCouponListener {
        void clickCoupon(int id, int num, int integral);
    }
}
