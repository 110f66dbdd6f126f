/*
 * Binds the chapter rows of a book catalogue and gates taps on them. The constructor's isBuy and
 * offStatus flags apply to the whole list, while each chapter's free flag decides whether its
 * not-bought marker shows. A tap checks the list-wide flags first, then the marker's visibility,
 * and only then reports the row position to the listener set through setOnClick.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.CatalogBean;

import java.util.List;

public class CataLogAdapter extends BaseQuickAdapter<CatalogBean.CataloguesBean, BaseViewHolder> {
    /**
     * Fixed at construction: a value of 0 here together with mOffStatus 1 blocks taps on every
     * chapter.
     */
    private int mIsBuy;
    private int mOffStatus;

    public CataLogAdapter(@Nullable List<CatalogBean.CataloguesBean> data, int isBuy, int offStatus) {
        super(R.layout.fragment_catalog_item, data);
        this.mIsBuy = isBuy;
        this.mOffStatus = offStatus;
    }

    @Override
    protected void convert(BaseViewHolder holder, CatalogBean.CataloguesBean bean) {
        holder.setText(R.id.catalog_name, bean.getChapterName());
        // A free value of 1 shows the not-bought marker and any other value hides it; both
        // branches set visibility so a recycled row doesn't keep the previous chapter's marker.
        if (bean.getFree() == 1) {
            holder.getView(R.id.catalog_not_buy).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.catalog_not_buy).setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            // Example: isBuy 0 with offStatus 1 shows the off-shelf toast for every row, whatever
            // each chapter's marker says; isBuy 1 with offStatus 1 falls through to the
            // per-chapter check.
            if (mIsBuy == 0 && mOffStatus == 1) {
                ToastUtils.showShort("电子书已下架");
            } else {
                // the "not bought" marker doubles as the chapter's purchase state
                if (holder.getView(R.id.catalog_not_buy).getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("本章节未购买");
                } else {
                    // The position is read from the holder at tap time, so it matches the row's
                    // current place.
                    onItemClickListen.onItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickListen {
        void onItemClick(int position);
    }

    OnItemClickListen onItemClickListen;

    public void setOnClick(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }
}
