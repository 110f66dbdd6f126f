/*
 * Binds each address entry into one list row: the name, a masked phone number, the region and
 * street joined into one line, and a default badge shown only when isdefault is 1. Tapping edit
 * opens the address editor with that entry. Tapping delete passes the entry's id and current row
 * position to the listener stored by onItemClick, which must be set before any delete tap.
 */
package com.core.sxtx.zsw.address.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.address.activity.NewAddressActivity;
import com.core.sxtx.zsw.bean.AddressBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.Address, BaseViewHolder> {
    private RecycleDeleteItemListener mRecyclerDeleteItemListener;

    public AddressAdapter() {
        super(R.layout.item_address_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressBean.Address address) {
        helper.setText(R.id.tv_address_name, address.getName());
        // Keeps the first three and last four digits of an 11-digit run, e.g. "13812345678"
        // becomes "138****5678"; text with no such run is shown unchanged.
        helper.setText(R.id.tv_address_phone, address.getTel().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
        helper.setText(R.id.tv_address_info, address.getProvince() + address.getCity() + address.getArea() + "," + address.getAddress());
        helper.getView(R.id.tv_default_address).setVisibility(address.getIsdefault() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_edit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewAddressActivity.openActivity(mContext,address);
            }
        });

        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so it matches the row's place after
                // earlier removals.
                mRecyclerDeleteItemListener.deleteItem(Integer.valueOf(address.getId()), helper.getLayoutPosition());
            }
        });

    }

    /**
     * Stores the delete listener that every row's delete handler calls.
     */
    public void onItemClick(RecycleDeleteItemListener recyclerItemClickListener) {
        mRecyclerDeleteItemListener = recyclerItemClickListener;
    }
}
