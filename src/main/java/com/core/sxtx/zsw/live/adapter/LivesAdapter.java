/*
 * Builds each live list row. The item's type chooses a badge drawable and the title format. The
 * row then gets the price, the booking count, the name, the introduction and a rounded cover
 * image, loaded through ImageUtils with the stored context. Type 0 gets the live_type badge and
 * the bare name. Other types get live_type_more and the period counts.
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

public class LivesAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {
    Context context;


    public LivesAdapter(Context context, int layoutResId, @Nullable List<LiveBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public LivesAdapter(Context context, @Nullable List<LiveBean> data) {
        super(R.layout.item_live, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean item) {
        if (item.getType() == 0) {
            helper.setText(R.id.tv_live_title,
                    item.getLiveName());
            // Both branches set the badge, so a recycled row never keeps the previous item's
            // drawable.
            helper.getView(R.id.iv_live_type).setBackgroundResource(R.drawable.live_type);
        } else {
            helper.getView(R.id.iv_live_type).setBackgroundResource(R.drawable.live_type_more);
            // With a total of 10 and period 2, the title reads name + "[共10期]第2期"; here the
            // bracket closes after 期.
            helper.setText(R.id.tv_live_title,
                    item.getLiveName() + "[共" + item.getTotalperiod() + "期]" + "第" +
                            item.getPeriod() + "期");
        }
        helper.setText(R.id.tv_price, item.getPrice() + "扣");
        helper.setText(R.id.tv_live_person_num, item.getAppointmentNum() + "人预约");
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_live_introduction, item.getIntroduction());
        // Needs the context given to the constructor, because the image loader takes it along with
        // the view, the cover URL and a corner value of 10.
        ImageUtils.getInstance().loadImageRoundeCorner(context, (ImageView) helper.getView(R.id.iv_img),
                item.getAppCoverImg(), 10);
    }
}
