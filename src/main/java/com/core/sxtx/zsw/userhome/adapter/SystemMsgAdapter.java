/*
 * Binds system messages, showing each message's send time and content as plain text, using
 * item_system_msg unless the constructor is given another layout id.
 */
package com.core.sxtx.zsw.userhome.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.UserHomeModel;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMsgAdapter extends BaseQuickAdapter<UserHomeModel.MessageBean, BaseViewHolder> {

    Context context;

    public SystemMsgAdapter(Context context, int layoutResId, @Nullable List<UserHomeModel.MessageBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public SystemMsgAdapter(Context context, @Nullable List<UserHomeModel.MessageBean> data) {
        super(R.layout.item_system_msg, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeModel.MessageBean item) {
        // Both values are shown exactly as received; no formatting or parsing happens here.
        helper.setText(R.id.tv_msg_time, item.getSendtime());
        helper.setText(R.id.tv_msg, item.getSendcontent());
    }
}
