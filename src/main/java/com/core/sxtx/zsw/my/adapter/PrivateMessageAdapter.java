/*
 * Fills each item_private_message_adapter row from an ItemAdapter, putting its name field in the
 * description view and its time field in the time view; rows get no click handling or read state.
 */
package com.core.sxtx.zsw.my.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ItemAdapter;

import java.util.List;

public class PrivateMessageAdapter extends BaseQuickAdapter<ItemAdapter,BaseViewHolder>{


    public PrivateMessageAdapter(@Nullable List<ItemAdapter> data) {
        super(R.layout.item_private_message_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemAdapter item) {
          helper.setText(R.id.tv_message_description,item.name);
        helper.setText(R.id.tv_message_time,item.time);
    }
}
