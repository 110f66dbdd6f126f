/*
 * Drives an expandable cart list where each group is a StoreInfo and its children are the
 * ShopListModel items stored in a map under that store's id. Groups and children are read by
 * position straight from the collections passed in, so the caller owns the data and must notify
 * the adapter after changing it. Checkbox taps update the choosed flag on the model first and then
 * report through CheckInterface, while delete taps and row taps go out through
 * DeleteChildItemInterface. Both receivers must be set through their setters before the list can
 * be tapped, since the click handlers call them without a check.
 */
package com.core.sxtx.zsw.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ShopListModel;
import com.core.sxtx.zsw.bean.StoreInfo;
import com.vondear.rxtools.ArithUtils;

import java.util.List;
import java.util.Map;

public class ShopCatAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private CheckInterface checkInterface;
    private DeleteChildItemInterface deleteChildItemInterface;

    /**
     * The order of this list decides group positions, and every group's id must be a key in
     * children.
     */
    private List<StoreInfo> groups;
    /**
     * Maps a store id to its products; a group whose id is missing here makes getChildrenCount and
     * getChild dereference a null list.
     */
    private Map<String, List<ShopListModel>> children;

    public ShopCatAdapter(List<StoreInfo> groups, Map<String, List<ShopListModel>> children, Context mContext) {
        this.groups = groups;
        this.children = children;
        this.mContext = mContext;
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is resolved through the group's id rather than its position, so the children
        // map need not follow the order of groups.
        String id = groups.get(groupPosition).getId();
        return children.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The base class builds these ids from positions, so they change when items move, which
        // matches hasStableIds returning false.
        return getCombinedGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        // A new row is inflated only when no recycled view is offered; the holder is kept in the
        // tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cat_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final StoreInfo group = (StoreInfo) getGroup(groupPosition);
        groupViewHolder.storeName.setText(group.getName());
        // A fresh listener is attached on every bind so it captures this call's group and position
        // rather than those of the item the recycled view showed before.
        groupViewHolder.storeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is updated before the callback so the receiver already sees the new
                // choosed value when it recomputes selections.
                group.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        // setChecked does not fire the OnClickListener, so restoring the stored state here
        // triggers no callback.
        groupViewHolder.storeCheckBox.setChecked(group.isChoosed());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cat_product, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        final ShopListModel child = (ShopListModel) getChild(groupPosition, childPosition);
        // A null child leaves the recycled row showing whatever it was last bound to.
        if (child == null) {
            return convertView;
        }
        childViewHolder.goodsName.setText(child.getClassname());
        childViewHolder.goodsPrice.setText(ArithUtils.trim(child.getPrice()));
        childViewHolder.singleCheckBox.setChecked(child.isChoosed());
        // An isoff of 0 marks a product as available; any other value shows the off-shelf label.
        if (child.getIsoff() == 0) {
            childViewHolder.isOff.setVisibility(View.GONE);
        } else {
            childViewHolder.isOff.setVisibility(View.VISIBLE);
        }
        ImageUtils.getInstance().loadImageRoundeCorner(mContext, childViewHolder.goodsImage, child.getHeadimage(), ScreenUtils.dp2px(4));

        childViewHolder.singleCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an unavailable product the tap is undone by forcing the box back to
                // unchecked and showing a toast, so neither the model nor checkChild sees a
                // selection.
                if (child.getIsoff() == 0) {
                    child.setChoosed(((CheckBox) v).isChecked());
                    childViewHolder.singleCheckBox.setChecked(((CheckBox) v).isChecked());
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());
                } else {
                    childViewHolder.singleCheckBox.setChecked(false);
                    ToastUtils.showShort("该商品已下架");
                }
            }
        });
        // Both callbacks receive positions captured at bind time, so the receiver must resolve
        // them against groups and children before the data changes.
        childViewHolder.delete_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChildItemInterface.childDelete(groupPosition, childPosition);
            }
        });

        childViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChildItemInterface.onItemClick(groupPosition, childPosition);
            }
        });

        return convertView;
    }

    // 选择框接口
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    // 删除子条目接口
    public interface DeleteChildItemInterface {
        /**
         * 删除子条目回调
         *
         * @param groupPosition
         * @param childPosition
         */
        void childDelete(int groupPosition, int childPosition);

        void onItemClick(int groupPosition, int childPosition);

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        CheckBox storeCheckBox;
        TextView storeName;

        GroupViewHolder(View view) {
            storeCheckBox = (CheckBox) view.findViewById(R.id.cb_store_checkBox);
            storeName = (TextView) view.findViewById(R.id.tv_store_name);
        }
    }

    static class ChildViewHolder {
        CheckBox singleCheckBox;
        ImageView goodsImage;

        TextView isOff;
        TextView goodsName;
        TextView goodsPrice;
        LinearLayout delete_line;
        RelativeLayout rl_content;

        ChildViewHolder(View view) {
            singleCheckBox = (CheckBox) view.findViewById(R.id.cb_single_checkBox);
            goodsImage = (ImageView) view.findViewById(R.id.iv_goods_image);
            isOff = (TextView) view.findViewById(R.id.tv_xiajia);
            goodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            delete_line = (LinearLayout) view.findViewById(R.id.delete_line);
            rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Supplies the receiver used by both the delete handler and the row-click handler in
     * getChildView.
     */
    public void setModifyCountInterface(DeleteChildItemInterface deleteChildItemInterface) {
        this.deleteChildItemInterface = deleteChildItemInterface;
    }

}
