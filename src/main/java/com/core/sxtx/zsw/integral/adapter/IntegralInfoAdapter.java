/*
 * Binds integral history rows. Each row shows a label built from a usage-type prefix and the class
 * name, the time, and a signed amount whose color is chosen by the same flag that chooses the
 * sign.
 */
package com.core.sxtx.zsw.integral.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.IntegralDetails;

public class IntegralInfoAdapter extends BaseQuickAdapter<IntegralDetails.ListBean, BaseViewHolder> {

    public IntegralInfoAdapter() {
        super(R.layout.item_integrl_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetails.ListBean item) {
        helper.setText(R.id.tv_info_name, convertType(item.getUsetype()) + item.getClassname());
        helper.setText(R.id.tv_info_time, item.getBuytime());
        // A zftype of 0 gets a minus sign and color_59C184, and any other value gets a plus sign
        // and color_FF4D4D; for example, integral 20 with zftype 1 shows "+20".
        helper.setText(R.id.tv_info_number, item.getZftype() == 0 ? "-" + item.getIntegral() : "+" + item.getIntegral());
        // Colors are read through the resources of the RecyclerView the adapter is attached to.
        Resources resources = getRecyclerView().getResources();
        helper.setTextColor(R.id.tv_info_number, item.getZftype() == 0 ? resources.getColor(R.color.color_59C184) :
                resources.getColor(R.color.color_FF4D4D));
    }

    /**
     * Maps the usage type to the label prefix shown before the class name.
     */
    private String convertType(int usetype) {
        // Types 1 to 11 each set a prefix, and any other value keeps this empty string, so the row
        // shows only the class name.
        String type = "";
        switch (usetype) {
            case 1:
                type = "答疑-";
                break;
            case 2:
                type = "被赠-";
                break;
            case 3:
                type = "提现/转余额-";
                break;
            case 4:
                type = "提问-";
                break;
            case 5:
                type = "提问退回-";
                break;
            case 6:
                type = "赠送-";
                break;
            case 7:
                type = "打赏-";
                break;
            case 8:
                type = "被赏-";
                break;
            case 9:
                type = "下单-";
                break;
            case 10:
                type = "积分兑换优惠券-";
                break;
            case 11:
                type = "退款-";
                break;

        }
        return type;
    }
}
