/*
 * Shows each LiveTalkBean as a row with only its time and message; the user name is not bound, and
 * the constructor passes only the layout.
 */
package com.core.sxtx.zsw.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveTalkBean;

public class LectureAdapter extends BaseQuickAdapter<LiveTalkBean, BaseViewHolder> {

    public LectureAdapter() {
        super(R.layout.item_admin_interactive);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTalkBean item) {
        helper.setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_message, item.getMessage());
    }
}
