/*
 * Binds system-message entries into item_system_message rows. Each row shows the send time and
 * content, and shows the unread marker when isread is 0. Each row's delete control passes that
 * row's bean to the listener given through setListener.
 */
package com.core.sxtx.zsw.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.my.bean.SysMsgBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<SysMsgBean.ListBean, BaseViewHolder> {

    /**
     * One listener is shared by all rows, and each delete click calls deleteItem on whichever
     * listener is held when the click happens.
     */
    RecycleDeleteItemListener listener;

    public MessageAdapter(@Nullable List<SysMsgBean.ListBean> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SysMsgBean.ListBean item) {
        helper.setText(R.id.tv_message_time, item.getSendtime());
        helper.setText(R.id.tv_message_description, item.getSendcontent());
        // Any isread value other than 0 counts as read, so the marker is hidden with GONE and
        // takes no space.
        if (item.getIsread() == 0) {
            helper.getView(R.id.have_message).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.have_message).setVisibility(View.GONE);
        }
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteItem(item);
            }
        });
    }

    public void setListener(RecycleDeleteItemListener listener) {
     this.listener=listener;
    }
}
