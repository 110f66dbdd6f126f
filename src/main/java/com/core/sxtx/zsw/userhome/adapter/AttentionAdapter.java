/*
 * Binds the followed-users list. Each row shows a round avatar, a name, the follow time and one
 * tag per comma-separated subject. Its message and unfollow buttons stay hidden until the row is
 * tapped. Only one row is expanded at a time: setItemChecked marks the tapped position in the
 * caller-supplied SparseBooleanArray, unmarks the previous one and refreshes the list. convert
 * then shows the buttons only where the position is marked and the item's show flag is set. Button
 * taps reach the adapter's child-click listener.
 */
package com.core.sxtx.zsw.userhome.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.MyAttentionModel;
import com.ruffian.library.widget.RTextView;

import java.util.List;

/**
 * 我的关注列表
 */
public class AttentionAdapter extends BaseQuickAdapter<MyAttentionModel, BaseViewHolder> {

    /**
     * Used both to load avatars and to create the tag views during each bind.
     */
    Context context;

    /**
     * Adapter position of the last row tapped through setItemChecked; -1 means no row has been
     * tapped yet.
     */
    private int mLastCheckedPosition = -1;

    /**
     * Maps each position to whether it is the expanded row and is read on every bind, so setArray
     * must be called before the first bind because convert reads it without a null check.
     */
    SparseBooleanArray mBooleanArray;

    public AttentionAdapter(Context context, int layoutResId, @Nullable List<MyAttentionModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public AttentionAdapter(Context context, @Nullable List<MyAttentionModel> data) {
        super(R.layout.item_attention, data);
        this.context = context;
    }

    public void setArray(SparseBooleanArray items) {
        mBooleanArray = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionModel item) {

        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head), item.getHeadimage());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getFanTimeForMat());

        RTextView rtvMsg = helper.getView(R.id.rtv_msg);
        RTextView cancelAttention = helper.getView(R.id.rtv_cancel_attention);

        LinearLayout ll_strong_area = helper.getView(R.id.ll_strong_area);
        String[] list = item.getSmajorname().split(",");//学科
        //发消息
        helper.addOnClickListener(R.id.rtv_cancel_attention);
        helper.addOnClickListener(R.id.rtv_msg);
        // Row views are recycled, so old tags are cleared and the tags are rebuilt on every bind;
        // the two action buttons in the same area stay.
        for (int i = ll_strong_area.getChildCount() - 1; i >= 0; i--) {
            if (ll_strong_area.getChildAt(i) != rtvMsg && ll_strong_area.getChildAt(i) != cancelAttention) {
                ll_strong_area.removeViewAt(i);
            }
        }
        if(list.length > 0){
            for (int i = 0; i < list.length; i++) {
                    TextView textView = new TextView(context);
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_corner_line));
                    textView.setTextSize(11);
                    textView.setPadding(10, 0, 10, 0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 15, 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(list[i]);
                    ll_strong_area.addView(textView);
            }
        }


        // Example: with row 2 expanded, tapping row 5 marks 5 and unmarks 2, so on refresh row 2
        // falls into the outer else, its show flag is reset and its buttons are hidden.
        if (mBooleanArray.get(helper.getAdapterPosition())) {
            if (item.isShow()) {
                rtvMsg.setVisibility(View.VISIBLE);
                cancelAttention.setVisibility(View.VISIBLE);

            } else {
                item.setShow(false);
                rtvMsg.setVisibility(View.GONE);
                cancelAttention.setVisibility(View.GONE);
            }
        } else {
            item.setShow(false);
            rtvMsg.setVisibility(View.GONE);
            cancelAttention.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind so it captures the item and buttons the recycled
        // row now shows. Tapping the last tapped row again toggles its buttons in place without a
        // rebind. Tapping any other row flips its show flag first, so the rebind started by
        // setItemChecked reads the new value.
        helper.getView(R.id.rl_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastCheckedPosition == helper.getAdapterPosition()) {
                    if (item.isShow()) {
                        rtvMsg.setVisibility(View.GONE);
                        cancelAttention.setVisibility(View.GONE);
                    } else {
                        rtvMsg.setVisibility(View.VISIBLE);
                        cancelAttention.setVisibility(View.VISIBLE);
                    }
                    item.setShow(!item.isShow());
                } else {
                    item.setShow(!item.isShow());
                    setItemChecked(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callers pass a position other than mLastCheckedPosition, because with equal values the
     * second put would leave the row unmarked. The full notifyDataSetChanged rebinds every visible
     * row, including the newly marked one.
     */
    public void setItemChecked(int position) {
        mBooleanArray.put(position, true);
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        // Stored only after the old position has been cleared above, so the next tap can clear
        // this one.
        mLastCheckedPosition = position;
    }
}
