/*
 * Binds the followers list. Each row shows a round avatar, a nickname and the follow time, and its
 * message button opens a RongIM private chat with that follower.
 */
package com.core.sxtx.zsw.userhome.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.FansModel;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 我的粉丝列表
 */
public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> {

    Context context;

    public FansAdapter(Context context, int layoutResId, @Nullable List<FansModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public FansAdapter(Context context, @Nullable List<FansModel> data) {
        super(R.layout.item_fans, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head), item.getHeadimage());
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_time, item.getFanTimeForMat());

        // A new listener is set on every bind so a recycled row always opens the chat for the item
        // it currently shows.
        helper.getView(R.id.rtv_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RongIM.getInstance() != null) {
                    // The follower id becomes the string chat target and the nickname the
                    // conversation title; nothing happens when RongIM returns no instance.
                    RongIM.getInstance().startPrivateChat(context,item.getId()+"", item.getNickName());
                }
            }
        });

    }
}
