/*
 * Binds teacher items (TeacherBean) into rows that have a body and a delete control, and forwards
 * both taps to one RecycleDeleteItemListener set through setItemClick. Nothing is bound for
 * display here; convert only wires the two click handlers, and each handler does nothing while no
 * listener is set.
 */
package com.core.sxtx.zsw.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.TeacherBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class TeacherAdapterDelete extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    Context context;
    /**
     * Read at click time rather than at bind time, so a listener set after binding still receives
     * taps.
     */
    RecycleDeleteItemListener listener;

    public TeacherAdapterDelete(Context context,int layoutResId, @Nullable List<TeacherBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    public TeacherAdapterDelete(Context context,@Nullable List<TeacherBean> list) {
        super(R.layout.tearch_item_del, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the bound item; the listener gets no position for a plain click.
                    listener.onItemClick(item);

                }
            }
        });
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // The layout position is read when the click happens, so it reflects the row's
                    // current place in the list.
                    listener.deleteItem(item,helper.getLayoutPosition());

                }
            }
        });

    }

    public void setItemClick(RecycleDeleteItemListener  listener){
        this.listener=listener;
    }
}
