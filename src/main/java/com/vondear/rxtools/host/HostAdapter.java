/*
 * Shows HostEntity rows in a RecyclerView, one item_host row per entry with its name and address.
 * Taps and long taps are reported through one optional listener. The adapter keeps the caller's
 * list reference rather than a copy, so later changes to that list appear only after the caller
 * notifies the adapter. The click handlers read the listener field at click time, so a listener
 * set after binding still receives events.
 */
package com.vondear.rxtools.host;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vondear.rxtools.R;

import java.util.ArrayList;

/**
 * 功能描述：地址列表的适配器，每行显示名称和地址
 */
public class HostAdapter extends RecyclerView.Adapter<HostAdapter.HostViewHolder> {

    private final Context mContext;
    /**
     * Must not be null, since getItemCount and binding read it directly.
     */
    private final ArrayList<HostEntity> mList;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public HostAdapter(Context context, ArrayList<HostEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public HostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_host, parent, false);
        return new HostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HostViewHolder holder, int position) {
        HostEntity entity = mList.get(position);
        holder.nameTv.setText(entity.getName());
        holder.addressTv.setText(entity.getAddress());
        // Each bind sets new listeners, replacing those left on a recycled row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getAdapterPosition is read at click time, not taken from the bound position,
                    // so a moved row reports where it is now. It returns NO_POSITION (-1) when a
                    // pending update has removed the row.
                    mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HostViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView addressTv;

        /**
         * Looks up the two TextViews once per holder, so binding only sets their text.
         */
        HostViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.host_name_tv);
            addressTv = (TextView) itemView.findViewById(R.id.host_address_tv);
        }
    }
}
