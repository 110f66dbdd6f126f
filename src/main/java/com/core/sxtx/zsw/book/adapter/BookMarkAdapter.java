/*
 * Binds bookmark rows showing the chapter name, the bookmarked content and the creation time. The
 * delete icon passes the bookmark's id and its bean to the listener set through setOnClockListen.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.BookMarkBean;

import java.util.List;

public class BookMarkAdapter extends BaseQuickAdapter<BookMarkBean.DataBean, BaseViewHolder> {
    public BookMarkAdapter(@Nullable List<BookMarkBean.DataBean> data) {
        super(R.layout.fragment_bookmark_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookMarkBean.DataBean bean) {
        holder.setText(R.id.bookmark_title, bean.getChapterName());
        holder.setText(R.id.bookmark_content, bean.getSignContent());
        holder.setText(R.id.bookmark_time, bean.getCreateTime());
        // The first argument is the bean's id, not the row's layout position, even though the
        // interface names that parameter position.
        holder.getView(R.id.bookmark_delete_img).setOnClickListener(view -> onClockListen.onCLick(bean.getId(), bean));
    }

    public interface onClockListen {
        void onCLick(int position, BookMarkBean.DataBean bean);
    }

    onClockListen onClockListen;

    public void setOnClockListen(onClockListen onClockListen) {
        this.onClockListen = onClockListen;
    }
}
