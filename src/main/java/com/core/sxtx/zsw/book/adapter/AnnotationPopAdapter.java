/*
 * Binds rows of a popup that lists annotations per author. When buyStatus is 0 the row shows a buy
 * control and hides the content; otherwise it hides the buy control and shows the remark text. The
 * buy control hands the row's bean to the listener registered through setOnClockListen.
 */
package com.core.sxtx.zsw.book.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.book.bean.ClickAnnotationBean;

import java.util.List;

public class AnnotationPopAdapter extends BaseQuickAdapter<ClickAnnotationBean.ListBean, BaseViewHolder> {


    public AnnotationPopAdapter(@Nullable List<ClickAnnotationBean.ListBean> data) {
        super(R.layout.annotation_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClickAnnotationBean.ListBean bean) {
        holder.setText(R.id.annotation_pop_item_title, bean.authorName + "的批注");
        // Only 0 means unbought; any other status, such as 1, reveals the remark. Both branches
        // set both visibilities because a recycled view keeps whatever state the previous row left
        // on it.
        if (bean.buyStatus == 0) {
            holder.getView(R.id.annotation_pop_item_buy).setVisibility(View.VISIBLE);
            holder.getView(R.id.annotation_pop_item_content).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.annotation_pop_item_buy).setVisibility(View.GONE);
            holder.getView(R.id.annotation_pop_item_content).setVisibility(View.VISIBLE);
            holder.setText(R.id.annotation_pop_item_content, bean.remark);
        }

        // The listener is attached on every bind, even when the control is hidden; a GONE view
        // cannot be tapped, so only unbought rows can trigger it.
        holder.getView(R.id.annotation_pop_item_buy).setOnClickListener(view -> onClockListen.onCLick(bean));
    }


    public interface onClockListen {
        void onCLick(ClickAnnotationBean.ListBean url);
    }

    onClockListen onClockListen;

    public void setOnClockListen(onClockListen onClockListen) {
        this.onClockListen = onClockListen;
    }
}
