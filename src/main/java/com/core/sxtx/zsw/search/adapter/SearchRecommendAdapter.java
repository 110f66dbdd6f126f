/*
 * Binds hot-word entries into rows that show each item's name, and makes the close icon a
 * child-click target so taps on it reach the adapter's item-child click listener.
 */
package com.core.sxtx.zsw.search.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelHotWord;

import java.util.List;

public class SearchRecommendAdapter extends BaseQuickAdapter<ModelHotWord.ListBean,BaseViewHolder> {

    public SearchRecommendAdapter(@Nullable List<ModelHotWord.ListBean> data) {
        super(R.layout.item_search_recommend_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelHotWord.ListBean item) {
        helper.setText(R.id.tv_search_content, matcherSearchText(R.color.clr_ff6239,item.getItemName(), "西红"));
        helper.addOnClickListener(R.id.iv_search_close);
    }

    /**
     * 将内容包装为 SpannableStringBuilder，关键字暂不变色
     *
     * @param color 颜色
     * @param text  内容
     * @param keyword 关键字
     * @return 包装后的内容
     */
    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        // Both text and keyword must be non-null, because indexOf throws on either one. The
        // returned builder carries no spans, so the row shows the plain item name.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        text.indexOf(keyword);
        return ssb;
    }
}
