/*
 * Shows each saved search keyword (HistoryBean) as the text of a search_keyword_item row; the
 * stored context is not used by the binding.
 */
package com.core.sxtx.zsw.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.HistoryBean;

import java.util.List;

public class HistoryKeywordAdapter  extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {

    Context context;
    public HistoryKeywordAdapter(Context context,@Nullable List<HistoryBean> list) {
        super(R.layout.search_keyword_item, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {
        // The row shows only the keyword; taps are left to whoever owns the adapter.
        helper.setText(R.id.txt_history,item.getKeyword());
    }

}
