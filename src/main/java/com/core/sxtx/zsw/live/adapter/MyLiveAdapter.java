/*
 * Builds each row of the user's own lives. The item's type chooses a badge drawable and the title
 * format. The row then gets the price, the booking count, the name, the estimated start date and a
 * rounded cover image loaded through ImageUtils. Type 0 shows the bare live name with the
 * live_type badge. Other types use live_type_more and add the period counts.
 */
package com.core.sxtx.zsw.live.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveBean;

import java.util.List;

public class MyLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    Context context;


    public MyLiveAdapter(Context context, int layoutResId, @Nullable List<LiveBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public MyLiveAdapter(Context context, @Nullable List<LiveBean> data) {
        super(R.layout.item_my_live, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        if (item.getType() == 0) {
            helper.setText(R.id.tv_live_title,
                    item.getLiveName());
            // The badge is set in both branches, so recycled rows always show the badge for their
            // current item.
            helper.getView(R.id.iv_live_type).setBackgroundResource(R.drawable.live_type);
        } else {
            helper.getView(R.id.iv_live_type).setBackgroundResource(R.drawable.live_type_more);
            // With a total of 10 and period 2, the title reads name + "[共10]期第2期".
            helper.setText(R.id.tv_live_title,
                    item.getLiveName() + "[共" + item.getTotalperiod() + "]期第" +
                            item.getPeriod() + "期");
        }
        helper.setText(R.id.tv_price, item.getPrice() + "扣");
        helper.setText(R.id.tv_live_person_num, item.getAppointmentNum() + "人预约");
        helper.setText(R.id.tv_name, item.getName());
        // This row shows the start date where the general live list shows the introduction.
        helper.setText(R.id.tv_live_time, item.getEstimateStartDate());
        ImageUtils.getInstance().loadImageRoundeCorner(context, (ImageView) helper.getView(R.id.iv_img),
                item.getAppCoverImg(), 10);
    }
}
