/*
 * Feeds a list of gift-coupon denominations to an AdapterView and labels each row from its use
 * condition and amount. getPositionID returns the id of the entry at positionItem as a string.
 */
package com.core.sxtx.zsw.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CouponDenomination;

import java.util.List;

/**
 * 赠送卡券面额
 */

public class CouponDenominationAdapter extends BaseAdapter {

    /**
     * Never assigned in this class, so it stays 0.
     */
    private int positionItem;

    List<CouponDenomination.Denomination> data;
    Context context;

    public CouponDenominationAdapter(Context context, List<CouponDenomination.Denomination> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must be non-null; the list is used as passed in, without copying.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CouponDenomination.Denomination  role =  data.get(position);
        // A new row is inflated on every call and convertView is not reused.
        View view = View.inflate(context, R.layout.coupon_denomination_item, null);//item布局
        TextView textView = view.findViewById(R.id.txt_denomination);
        // A condition of 0 gives "通用券" plus the amount and "元". Otherwise, for example, 100 and 10
        // give "满100减10".
        if (role.getUseCondition() == 0) {
            textView.setText("通用券"+role.getMoney()+"元");
        } else {
            textView.setText("满"+role.getUseCondition()+"减"+role.getMoney());
        }
        return view;
    }

    public String getPositionID() {
        // With positionItem at 0, this returns the first denomination's id, and get(0) throws on
        // an empty list.
        return data.get(positionItem).getId() + "";
    }
}
