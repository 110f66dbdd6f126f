/*
 * Shows each LiveTalkBean as a chat row with the nickname, time and message text. The stored
 * context plays no part in binding.
 */
package com.core.sxtx.zsw.live.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveTalkBean;

import java.util.List;

public class TalkMsgAdapter extends BaseQuickAdapter<LiveTalkBean, BaseViewHolder> {
    Context context;

    public TalkMsgAdapter(Context context, int layoutResId, @Nullable List<LiveTalkBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Uses item_live_talk by default. The other constructor accepts any layout that has
     * tv_nick_name, tv_talk_time and tv_talk_msg, because convert binds all three.
     */
    public TalkMsgAdapter(Context context, @Nullable List<LiveTalkBean> data) {
        super(R.layout.item_live_talk, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTalkBean item) {
        helper.setText(R.id.tv_nick_name, item.getUserName());
        helper.setText(R.id.tv_talk_time, item.getDate());
        helper.setText(R.id.tv_talk_msg, item.getMessage());
    }
}
