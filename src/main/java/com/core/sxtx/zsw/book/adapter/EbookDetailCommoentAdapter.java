/*
 * Binds comment rows on an e-book detail screen with name, time, content and a circular avatar
 * loaded with the Context passed to the constructor. A reply line shows only when commentback has
 * text. Tapping that line calls the listener registered through setOnClockListen with no
 * arguments, so the receiver is not told which comment was tapped.
 */
package com.core.sxtx.zsw.book.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.EbookDetailCommentBean;

import java.util.List;

public class EbookDetailCommoentAdapter extends BaseQuickAdapter<EbookDetailCommentBean, BaseViewHolder> {
    /**
     * Used only to load the avatar image.
     */
    Context context;

    public EbookDetailCommoentAdapter(@Nullable List<EbookDetailCommentBean> data, Context context) {
        super(R.layout.ebool_detail_comment_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EbookDetailCommentBean bean) {
        holder.setText(R.id.tv_message_title, bean.name);
        holder.setText(R.id.tv_message_time, bean.time);
        holder.setText(R.id.tv_message_description, bean.content);
        // A null or empty commentback hides the reply view; any other string, even a single space,
        // shows it.
        if (bean.commentback != null && !TextUtils.isEmpty(bean.commentback)) {
            holder.getView(R.id.tv_message_back).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_message_back, bean.commentback);
        } else {
            // Hiding the view in this branch keeps a recycled row from showing an earlier
            // comment's reply.
            holder.getView(R.id.tv_message_back).setVisibility(View.GONE);
        }
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) holder.getView(R.id.iv_message_image), bean.headimage);
        // The listener is attached on every row, but a GONE reply view cannot be tapped, so only
        // rows with a reply can fire it.
        holder.getView(R.id.tv_message_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClockListen.onCLick();
            }
        });
    }

    public interface onClockListen {
        void onCLick();
    }

    onClockListen onClockListen;

    public void setOnClockListen(onClockListen onClockListen) {
        this.onClockListen = onClockListen;
    }
}
