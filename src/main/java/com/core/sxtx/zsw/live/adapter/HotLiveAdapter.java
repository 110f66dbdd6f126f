/*
 * Fills a row for each live item with its title, price, estimated start time, booking count and
 * introduction. Items of type 0 show the bare live name. Any other type adds the series total and
 * the current period to the name.
 */
package com.core.sxtx.zsw.live.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveBean;

import java.util.List;

public class HotLiveAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    Context context;

    public HotLiveAdapter(Context context, int layoutResId, @Nullable List<LiveBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public HotLiveAdapter(Context context, @Nullable List<LiveBean> data) {
        super(R.layout.item_live_hot, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        if (item.getType() == 0) {
            helper.setText(R.id.tv_live_title,
                    item.getLiveName());
        } else {
            // With a total of 10 and period 2, the title reads name + "[共10]期第2期".
            helper.setText(R.id.tv_live_title,
                    item.getLiveName() + "[共" + item.getTotalperiod() + "]期第" + item.getPeriod() + "期");
        }
        helper.setText(R.id.tv_price, item.getPrice() + "扣");
        helper.setText(R.id.tv_live_time, item.getEstimateStartDate());
        // Html.fromHtml draws only the count in the blue font, after the plain label.
        helper.setText(R.id.tv_live_person_num, Html.fromHtml("预约人数<font color = '#4668fe'>" + item.getAppointmentNum() + "</font>"));
        helper.setText(R.id.tv_live_introduction, item.getIntroduction());
    }
}
