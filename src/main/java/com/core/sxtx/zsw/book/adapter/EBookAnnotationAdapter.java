/*
 * Binds a single-choice list of annotation sets for an e-book, numbering rows from 1 and marking
 * the row at mSelectedPosition with a checked icon. A tap on an unselected row requests a full
 * rebind, records the new position and hands the annotation to the listener passed to the
 * constructor. Tapping the row that is already selected does nothing.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.AnnotationBean;

/**
 * @desc : 电子书批注列表用的适配器
 */


public class EBookAnnotationAdapter extends BaseQuickAdapter<AnnotationBean.ListBean, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no layout position equals it. The field is public, so
     * callers can read or reset it, but setting it alone does not redraw the rows.
     */
    public int mSelectedPosition = -1;
    private onClickAnnotationListener mOnClickAnnotationListener;

    public EBookAnnotationAdapter(onClickAnnotationListener onClickAnnotationListener) {
        super(R.layout.item_book_annotation);
        mOnClickAnnotationListener = onClickAnnotationListener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final AnnotationBean.ListBean eBookAnnotation) {
        // The row number is the layout position plus one, so the first row reads as 1.
        viewHolder.setText(R.id.tv_name, mContext.getString(R.string.book_annotation_name,
                viewHolder.getLayoutPosition() + 1, eBookAnnotation.authorName))
                .setText(R.id.tv_number, mContext.getString(R.string.book_annotation_number, eBookAnnotation.notationsNum))
                .setText(R.id.tv_money, mContext.getString(R.string.live_money, String.valueOf(eBookAnnotation.price)));
        viewHolder.getView(R.id.check_img).setBackground(ContextCompat.getDrawable(mContext,
                mSelectedPosition == viewHolder.getLayoutPosition() ? R.drawable.ic_checked : R.drawable.ic_normal));
        viewHolder.getView(R.id.rl_annotation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning early keeps repeat taps on the selected row from rebinding the list or
                // firing the listener again.
                if (mSelectedPosition == viewHolder.getLayoutPosition()) return;
                // Rebinding every visible row lets the previous row drop its checked icon and the
                // new row gain it.
                notifyDataSetChanged();
                mSelectedPosition = viewHolder.getLayoutPosition();
                mOnClickAnnotationListener.clickAnnotation(eBookAnnotation);
            }
        });
    }

    public interface onClickAnnotationListener {
        void clickAnnotation(AnnotationBean.ListBean annotation);
    }
}
