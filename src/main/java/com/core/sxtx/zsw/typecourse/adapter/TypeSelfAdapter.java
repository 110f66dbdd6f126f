/*
 * Shows two editable lists in one RecyclerView: adapter position 0 is my header, then my items,
 * then the other header, then the others. Every index into a list is worked out from the position
 * and the current size of my list. The two lists are the caller's own, so each move here changes
 * them for the caller too. ItemTouchHelper drives drags through onItemMove and the
 * OnDragVHListener calls. Taps move items between the lists through changed(). Each change then
 * refreshes the views and rewrites the HOME_TYPE_BEAN table from my list.
 */
package com.core.sxtx.zsw.typecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.HomeTypeBean;
import com.core.sxtx.zsw.bean.HomeTypeBeanDao;
import com.core.sxtx.zsw.interfaces.OnDragVHListener;
import com.core.sxtx.zsw.interfaces.OnItemMoveListener;

import java.util.List;

/**
 * 分类定制: "my" categories (the tabs, in order) above the other categories. Outside edit mode a
 * tap on one of mine opens it; a long press enters edit mode and drags it. In edit mode a tap on
 * one of mine moves it to the others (one always stays). A tap on another category adds it to
 * mine. Every change sets isMove and saves my categories, in order, to HOME_TYPE_BEAN.
 */
public class TypeSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * These double as section markers. getItemViewType derives them from the position alone.
     */
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * True once the user changed my categories; TypeActivity then rebuilds its tabs.
     */
    public boolean isMove = false;

    private final LayoutInflater inflater;
    private final ItemTouchHelper itemTouchHelper;
    /**
     * The references passed in are kept, not copies.
     */
    private final List<HomeTypeBean> mMyChannelItems;
    private final List<HomeTypeBean> mOtherChannelItems;
    private boolean isEditMode = false;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public TypeSelfAdapter(Context context, ItemTouchHelper helper, List<HomeTypeBean> myChannelItems, List<HomeTypeBean> otherChannelItems) {
        this.inflater = LayoutInflater.from(context);
        this.itemTouchHelper = helper;
        this.mMyChannelItems = myChannelItems;
        this.mOtherChannelItems = otherChannelItems;
    }

    public List<HomeTypeBean> getmMyChannelItems() {
        return mMyChannelItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 of mine and 5 others: position 0 is my header, 1 to 3 are mine, 4 is the other
        // header and 5 to 9 are others.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The extra 2 are the two headers, so 3 mine and 5 others give 10 rows.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_HEADER:
            case TYPE_OTHER_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_type_self_header, parent, false));
            default:
                return new ItemHolder(inflater.inflate(R.layout.item_type_self, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder h = (HeaderHolder) holder;
            boolean my = viewType == TYPE_MY_HEADER;
            h.title.setText(my ? "我的分类" : "更多分类");
            h.hint.setText(my ? (isEditMode ? "拖动排序，点击移除" : "点击进入，长按编辑") : "点击添加到我的分类");
            h.edit.setVisibility(my ? View.VISIBLE : View.GONE);
            h.edit.setText(isEditMode ? "完成" : "编辑");
            return;
        }
        ItemHolder h = (ItemHolder) holder;
        if (viewType == TYPE_MY) {
            h.name.setText(mMyChannelItems.get(position - 1).getTypename());
            // The remove mark shows only in edit mode while more than one of mine is left, the
            // same rule moveMyToOther enforces.
            h.remove.setVisibility(isEditMode && mMyChannelItems.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            // Subtracting my count and both headers gives the index: with 3 of mine, position 5
            // maps to other index 0.
            h.name.setText("+ " + mOtherChannelItems.get(position - mMyChannelItems.size() - 2).getTypename());
            h.remove.setVisibility(View.GONE);
        }
    }

    /**
     * Reorders my categories while one is dragged; only items of the same type reach here.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Both arguments are adapter positions, so minus 1 for the header gives list indexes.
        // Removing and then inserting shifts the items in between by one.
        HomeTypeBean item = mMyChannelItems.remove(fromPosition - 1);
        mMyChannelItems.add(toPosition - 1, item);
        // Only the move is announced, and nothing is saved here. onItemFinish saves once the drag
        // ends.
        notifyItemMoved(fromPosition, toPosition);
        isMove = true;
    }

    private void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // A payload rebinds the same holders, so a drag that starts with this call keeps its view.
        notifyItemRangeChanged(0, getItemCount(), "mode");
    }

    private void moveMyToOther(int position) {
        // Keeps at least one of my categories, so a tap on the last one does nothing.
        if (mMyChannelItems.size() <= 1) {
            return;
        }
        // The removed category goes to the front of the others, right under their header.
        mOtherChannelItems.add(0, mMyChannelItems.remove(position - 1));
        changed();
    }

    private void moveOtherToMy(int position) {
        // The index uses my size before the add, which matches the tapped position. The category
        // joins the end of mine.
        mMyChannelItems.add(mOtherChannelItems.remove(position - mMyChannelItems.size() - 2));
        changed();
    }

    private void changed() {
        isMove = true;
        // A full refresh, because the second header and every row after the change move.
        notifyDataSetChanged();
        save();
    }

    /**
     * Keeps my categories, in order, as the rows of HOME_TYPE_BEAN.
     */
    private void save() {
        HomeTypeBeanDao dao = MyApplication.getDaoInstant().getHomeTypeBeanDao();
        // Clearing and then inserting in list order makes the table's rows follow my order. New
        // beans with a null first argument are inserted, so the in-memory beans are not passed to
        // the DAO.
        dao.deleteAll();
        for (HomeTypeBean bean : mMyChannelItems) {
            dao.insert(new HomeTypeBean(null, bean.getType(), bean.getTypename(), bean.getPicurl()));
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView hint;
        final TextView edit;

        HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_type_self_title);
            hint = (TextView) itemView.findViewById(R.id.tv_type_self_hint);
            edit = (TextView) itemView.findViewById(R.id.tv_type_self_edit);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditMode(!isEditMode);
                }
            });
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final TextView name;
        final TextView remove;

        ItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_type_self_name);
            remove = (TextView) itemView.findViewById(R.id.tv_type_self_remove);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes while the holder is leaving or before the adapter has laid
                    // out a change, so such a tap is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Another category is added in either mode. One of mine is removed in edit
                    // mode, or otherwise reported to the listener.
                    if (getItemViewType() == TYPE_OTHER) {
                        moveOtherToMy(position);
                    } else if (isEditMode) {
                        moveMyToOther(position);
                    } else if (mChannelItemClickListener != null) {
                        // position - 1 is the index into my categories.
                        mChannelItemClickListener.onItemClick(v, position - 1);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Headers and other categories can't be dragged, and returning false leaves
                    // the long press unused.
                    if (getItemViewType() != TYPE_MY) {
                        return false;
                    }
                    if (!isEditMode) {
                        // The drag below needs this same holder to survive the mode refresh.
                        setEditMode(true);
                    }
                    itemTouchHelper.startDrag(ItemHolder.this);
                    return true;
                }
            });
        }

        @Override
        public void onItemSelected() {
            name.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }

        @Override
        public void onItemFinish() {
            name.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // isMove stays true once set, so every drag that ends after any change rewrites the
            // table.
            if (isMove) {
                save();
            }
        }
    }

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int postion);
    }
}
