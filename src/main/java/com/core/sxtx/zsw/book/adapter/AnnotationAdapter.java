/*
 * Binds annotation-set rows for a list: each row shows the author, buyer count, note count and
 * price, plus a buy label that reads as purchased only when buyed equals 1. Tapping that label
 * reports the row position and the item to the listener set through setOnClockListen. The report
 * happens only for items not yet bought, so an already purchased row never reaches the listener.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.AnnotationBean;

import java.util.List;

public class AnnotationAdapter extends BaseQuickAdapter<AnnotationBean.ListBean, BaseViewHolder> {

    public AnnotationAdapter(@Nullable List<AnnotationBean.ListBean> data) {
        super(R.layout.fragment_annotation_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AnnotationBean.ListBean item) {
        helper.setText(R.id.annotation_name, item.authorName + "注");
        helper.setText(R.id.annotation_buy_num, item.buyCount + "人购买");
        helper.setText(R.id.annotation_tip_num, "共" + item.notationsNum + "条");
        helper.setText(R.id.annotation_price_num, item.price + "扣");
        // Only the value 1 counts as bought; 0 or any other code shows the plain buy label.
        helper.setText(R.id.annotation_buy_text, item.buyed == 1 ? "已购买" : "购买");
        helper.getView(R.id.annotation_buy_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.buyed != 1) {
                    // The position is read from the holder at tap time, so it matches the row's
                    // current place even if items moved after binding.
                    onClockListen.onCLick(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public interface onClockListen {
        void onCLick(int selectPosition, AnnotationBean.ListBean bean);
    }

    onClockListen onClockListen;

    public void setOnClockListen(onClockListen onClockListen) {
        this.onClockListen = onClockListen;
    }
}
