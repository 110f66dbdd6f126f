/*
 * Binds a list of e-books related to the book whose code is given at construction. Each row loads
 * a rounded cover and shows the title, introduction, author, annotator count and read count.
 * Tapping a row opens that book's detail screen, unless it is the current book, which only shows a
 * toast. Tapping the delete area passes the item and its position to the RecycleDeleteItemListener
 * set through setItemClick.
 */
package com.core.sxtx.zsw.book.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.book.activity.EbookDetalActivity;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

public class EBookListAdapter extends BaseQuickAdapter<EBookBean.BookListInfo, BaseViewHolder> {

    /**
     * The code of the book already on screen; each row's code is compared with it so the detail
     * screen isn't reopened for the same book.
     */
    private String mBookCode;
    private RecycleDeleteItemListener listener;

    public EBookListAdapter(String bookCode) {
        super(R.layout.study_ebook_item);
        this.mBookCode = bookCode;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final EBookBean.BookListInfo item) {
        ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) viewHolder.getView(R.id.main_img), item.getImageFile(), 5);
        viewHolder.setText(R.id.title_tv, item.getBookName())
                .setText(R.id.jianjie_tv, item.getClassIntroduce())
                .setText(R.id.author_name, item.getAuthorName())
                .setText(R.id.buy_number, mContext.getString(R.string.book_annotator_number, item.getNationnum()))
                .setText(R.id.number_tv, mContext.getString(R.string.book_read_number, item.getReadingNum()));
        viewHolder.getView(R.id.rl_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBookCode is the receiver of equals, so a null code on a row simply compares
                // unequal and opens that row's detail screen.
                if (mBookCode.equals(item.getBookCode())) {
                    ToastUtils.showShort("当前页面就是这本书啦");
                } else {
                    EbookDetalActivity.openActivity(mContext, item.getBookCode());
                }
            }
        });
        viewHolder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the delete tap is ignored. The position is read at
                // tap time, so it matches the row's current place.
                if (listener != null)
                    listener.deleteItem(item, viewHolder.getLayoutPosition());
            }
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
