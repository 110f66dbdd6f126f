/*
 * Binds e-book comment rows: it loads each commenter's head image through ImageUtils into the
 * avatar view and sets the name, content and creation time. No data is given at construction, so
 * the list stays empty until items are supplied through the base adapter.
 */
package com.core.sxtx.zsw.book.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.EBookCommentBean;

/**
 * @desc : 电子书评论列表用的适配器
 */


public class EBookCommentAdapter extends BaseQuickAdapter<EBookCommentBean.BookCommentList, BaseViewHolder> {

    public EBookCommentAdapter() {
        super(R.layout.item_book_comment);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EBookCommentBean.BookCommentList eBookComment) {
        ImageUtils.getInstance().loadImage(mContext, (ImageView) viewHolder.getView(R.id.iv_head), eBookComment.getHeadimage());
        viewHolder.setText(R.id.tv_name, eBookComment.getUserName())
                .setText(R.id.tv_info, eBookComment.getContent())
                .setText(R.id.tv_time, eBookComment.getCreateTime());
    }
}
