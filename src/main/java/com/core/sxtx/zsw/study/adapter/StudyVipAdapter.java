/*
 * Binds VIP video rows from VipBean.ListBean into study_video_vip_item with teach time, class
 * name, user name, study state and a rounded cover. Open and delete taps go to the listener from
 * setOnItemClick; delete also passes the row's layout position. The state text's color depends on
 * the study state. The view therefore keeps its layout-defined colors in a tag so recycled rows
 * can restore them.
 */
package com.core.sxtx.zsw.study.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.VipBean;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class StudyVipAdapter extends BaseQuickAdapter<VipBean.ListBean, BaseViewHolder> {
    RecycleDeleteItemListener listener;

    public StudyVipAdapter(@Nullable List<VipBean.ListBean> data) {
        super(R.layout.study_video_vip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipBean.ListBean item) {
        helper.setText(R.id.video_lenght, RxDataTool.getStringTime(item.getTeachtime()));
        helper.setText(R.id.jianjie_tv, item.getClassname());
        helper.setText(R.id.name, item.getUsername());
        // The tag keyed by the view's own id holds the ColorStateList the view had on its first
        // bind, before this adapter changed it.
        TextView stateTv = helper.getView(R.id.state_tv);
        // Colors are stored only on a view's first bind; saving on later binds could capture the
        // overridden color as the default.
        if (stateTv.getTag(R.id.state_tv) == null) {
            stateTv.setTag(R.id.state_tv, stateTv.getTextColors());
        }
        // A lookhour of 0 gets the start-studying text in a fixed parsed color. Any other value
        // restores the saved colors, so a recycled row that last showed 0 drops the override.
        if (item.getLookhour() == 0) {
            helper.setText(R.id.state_tv, "开始学习");
            ((TextView) helper.getView(R.id.state_tv)).setTextColor(Color.parseColor("#4C9CFE"));
        } else {
            helper.setText(R.id.state_tv, "学习中");
            stateTv.setTextColor((ColorStateList) stateTv.getTag(R.id.state_tv));
        }
        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.video_img), item.getImagefile3(), ScreenUtils.dp2px(5.0F));
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                listener.deleteItem(item, helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.click_relt2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open taps pass only the item, not a position.
                listener.onItemClick(item);
            }
        });
    }

    public void setOnItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
