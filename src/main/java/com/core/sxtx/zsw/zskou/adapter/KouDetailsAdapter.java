/*
 * Turns knowledge-code ledger records into rows of item_integrl_info, choosing the label, the
 * sign, the colour and a type-specific time line for each record. The mode passed to the
 * constructor decides which logic runs. In recharge mode every row is a top-up with its payment
 * channel. Otherwise each row is a consumption record, split into refunds and purchases.
 * KouDetailsFragment creates it with its own type and feeds it pages of records.
 */
package com.core.sxtx.zsw.zskou.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.zskou.fragment.KouDetailsFragment;

public class KouDetailsAdapter extends BaseQuickAdapter<KnowledgeCodeBean.KnowledgeCode, BaseViewHolder> {


    /**
     * Compared with KouDetailsFragment.TYPE_RECHARGE; any other value selects the consumption
     * layout.
     */
    private int mType;

    public KouDetailsAdapter(int type) {
        super(R.layout.item_integrl_info);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeCodeBean.KnowledgeCode item) {
        TextView textView = helper.getView(R.id.tv_info_number);
        // Recharge rows read getCoin and getCreateTime, while consumption rows below read
        // getNumber and getCreateDate; the early return keeps the two paths apart.
        if (mType == KouDetailsFragment.TYPE_RECHARGE) {
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.recharge));
            // A payType of 1 picks the style_aliPay text and any other value picks style_weChat,
            // followed directly by the creation time.
            helper.setText(R.id.tv_info_time, new StringBuilder().append(mContext.getString(item.getPayType() == 1 ? R.string.style_aliPay : R.string.style_weChat)).append(item.getCreateTime()).toString());
            textView.setText("+" + item.getCoin());
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF4D4D));
            return;
        }

        if (item.getSign() == 1) {//消费  0-扣除；1-退还
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.refund));
            textView.setText("+" + item.getNumber());
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF4D4D));
            // Only type 4 sets the time line for a refund; refunds of any other type leave
            // tv_info_time as it was.
            if (item.getType() == 4) {
                helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_video_refund) + item.getCreateDate());
            }
        } else {//购买
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.pay));
            textView.setText("-" + item.getNumber());
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_59C184));
            // Checked before the switch, so a record with innerType 1 and type 1 gets
            // type_buy_live instead of the type_live text from case 1.
            if (item.getInnerType() == 1 && item.getType() == 1) {
                helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_buy_live) + item.getCreateDate());
            } else {

                // Type 3 and values outside the listed cases match no branch and leave
                // tv_info_time unset.
                switch (item.getType()) {

                    case 0://type：0：视频；1：直播；2：会员；4：付费视频(观看)；5：付费图书(下载)；6：付费图书(划线注解)
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_video) + item.getCreateDate());
                        break;
                    case 1:
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_live) + item.getCreateDate());
                        break;
                    case 2:
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_vip) + item.getCreateDate());
                        break;
                    case 4:
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_buy_video) + item.getCreateDate());
                        break;
                    case 5:
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_book) + item.getCreateDate());
                        break;
                    case 6:
                        helper.setText(R.id.tv_info_time, mContext.getString(R.string.type_book_annotation) + item.getCreateDate());
                        break;
                }
            }
        }
    }
}
