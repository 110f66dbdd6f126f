/*
 * Shows a list of Citybean items in a BaseQuickAdapter, writing each item's name into txt_city.
 * The two-argument constructor defaults to the item_ad_dialog_pick row layout.
 */
package com.core.sxtx.zsw.setting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.Citybean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<Citybean, BaseViewHolder> {
    Context context;
    /**
     * Starts at 0 and is only stored and returned through setState and getstate; convert never
     * reads it.
     */
    int state=0;

    public CityAdapter(Context context,int layoutResId, @Nullable List<Citybean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    public CityAdapter(Context context, @Nullable List<Citybean> data) {
        super(R.layout.item_ad_dialog_pick, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,Citybean item) {
        helper.setText(R.id.txt_city,item.getName());
    }

    public void setState(int state){
        this.state=state;
    }
    public int getstate(){
        return state;
    }
}
