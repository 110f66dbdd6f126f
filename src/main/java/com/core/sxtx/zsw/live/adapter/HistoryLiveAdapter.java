/*
 * Binds each past live session to a list row reading "第{issue}期  {name}". The row whose id equals
 * the id given to setNowLiveId gets the deep_main_color text color, and every other row gets its
 * original text colors back. The original colors are cached on the view as a tag the first time it
 * binds, so recycled rows can be reset.
 */
package com.core.sxtx.zsw.live.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveDetails;

import java.util.List;

public class HistoryLiveAdapter extends BaseQuickAdapter<LiveDetails.LiveBean, BaseViewHolder> {
    Context context;

    public HistoryLiveAdapter(Context context, int layoutResId, @Nullable List<LiveDetails.LiveBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public HistoryLiveAdapter(Context context, @Nullable List<LiveDetails.LiveBean> data) {
        super(R.layout.item_live_history, data);
        this.context = context;
    }

    private String lid;

    /**
     * Must receive a numeric id before any row binds, because convert runs Integer.parseInt on it
     * for every row.
     */
    public void setNowLiveId(String lid) {
        this.lid = lid;

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetails.LiveBean item) {
        TextView nameView = helper.getView(R.id.tv_history_live_name);
        // The tag is set only once, so it keeps the layout's own colors even after a highlight
        // color has been applied.
        if (nameView.getTag(R.id.tv_history_live_name) == null) {
            nameView.setTag(R.id.tv_history_live_name, nameView.getTextColors());
        }
        // For lid "7", only the item with id 7 is highlighted. A recycled row that was highlighted
        // earlier gets the cached colors again instead of keeping the highlight.
        if (Integer.parseInt(lid) == item.getId()) {
            helper.setTextColor(R.id.tv_history_live_name, context.getResources().getColor(R.color.deep_main_color));
        } else {
            nameView.setTextColor((ColorStateList) nameView.getTag(R.id.tv_history_live_name));
        }
        helper.setText(R.id.tv_history_live_name, "第" + item.getIssue() + "期  " +
                item.getName());
    }
}
