/*
 * Binds recommended e-book rows with the same item layout as the e-book list, filling the author,
 * introduction, buy number, munber and title text straight from StudyEbookBean fields. No cover
 * image or click handling is set here.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.StudyEbookBean;

import java.util.List;

public class EbookDetailRecommendAdapter extends BaseQuickAdapter<StudyEbookBean, BaseViewHolder> {
    public EbookDetailRecommendAdapter(@Nullable List<StudyEbookBean> data) {
        super(R.layout.study_ebook_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyEbookBean bean) {

        holder.setText(R.id.author_name,bean.authorname);
        holder.setText(R.id.jianjie_tv,bean.jianjie);
        holder.setText(R.id.buy_number,bean.buynumber);
        holder.setText(R.id.number_tv,bean.munber);
        holder.setText(R.id.title_tv,bean.title);
    }
}
