/*
 * Binds reading-note rows with the chapter name, the quoted content, the note text after a "想法:"
 * prefix and the note time. The delete icon passes the note's id and bean to the listener set
 * through setOnClockListen.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.BookNoteBean;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<BookNoteBean.DataBean, BaseViewHolder> {
    public NoteAdapter(@Nullable List<BookNoteBean.DataBean> data) {
        super(R.layout.fragment_note_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookNoteBean.DataBean bean) {
        holder.setText(R.id.note_title, bean.getChapterName());
        holder.setText(R.id.note_content, bean.getContent());
        holder.setText(R.id.note_think, "想法:" + bean.getNoteInfo());
        holder.setText(R.id.note_time, bean.getNoteTime());
        // The first argument is the note's id, not the row position named in the interface.
        holder.getView(R.id.note_delete_img).setOnClickListener(view -> onClockListen.onCLick(bean.getId(), bean));
    }

    public interface onClockListen {
        void onCLick(int position, BookNoteBean.DataBean bean);
    }

    onClockListen onClockListen;

    public void setOnClockListen(onClockListen onClockListen) {
        this.onClockListen = onClockListen;
    }
}
