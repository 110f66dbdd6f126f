/*
 * Shows each LiveTalkBean as a row with its user name, time and message, using the
 * item_interactive layout; the constructor passes no initial list.
 */
package com.core.sxtx.zsw.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveTalkBean;

public class InteractiveAdapter extends BaseQuickAdapter<LiveTalkBean, BaseViewHolder> {

    public InteractiveAdapter() {
        super(R.layout.item_interactive);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTalkBean item) {
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_message, item.getMessage());
    }
}
