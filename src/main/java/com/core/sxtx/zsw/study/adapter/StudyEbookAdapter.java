/*
 * Binds e-book rows from EbookBean.ListBean: author, introduction, annotator count, reader count,
 * title and a rounded cover. An open tap goes to the RecycleDeleteItemListener if setItemClick set
 * one, and otherwise to the adapter's own click callback from setClick. Delete taps go only to the
 * listener.
 */
package com.core.sxtx.zsw.study.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.EbookBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class StudyEbookAdapter extends BaseQuickAdapter<EbookBean.ListBean, BaseViewHolder> {
    RecycleDeleteItemListener listener;

    public StudyEbookAdapter(@Nullable List<EbookBean.ListBean> data) {
        super(R.layout.study_ebook_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EbookBean.ListBean item) {
        helper.setText(R.id.author_name,item.authorName);
        helper.setText(R.id.jianjie_tv,item.classIntroduce);
        // Fields are read directly instead of through getters; for example, a notationAuthorCount
        // of 3 shows "批注者(3人)".
        helper.setText(R.id.buy_number,"批注者("+item.notationAuthorCount+"人)");
        helper.setText(R.id.number_tv,item.readingNum+"人在读");
        helper.setText(R.id.title_tv,item.bookName);
        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.main_img), item.imageFile, ScreenUtils.dp2px(5.0F));

        helper.getView(R.id.rl_book).setOnClickListener(view -> {
            // The listener takes priority; only when it is null does the open action use the click
            // callback.
            if (listener==null){
                click.onclick(item);
            }else{
                listener.onItemClick(item);
            }

            });

        // Delete has no fallback and is reported only through the listener.
        helper.getView(R.id.ll_delete).setOnClickListener(view -> {
            listener.deleteItem(item);
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }

    /**
     * Second receiver for open taps, used when no listener is set; it gets the item as a plain
     * Object.
     */
    click click;

    public interface click{
        void onclick(Object object);
    }
    public void setClick(click click) {
        this.click = click;
    }
}
