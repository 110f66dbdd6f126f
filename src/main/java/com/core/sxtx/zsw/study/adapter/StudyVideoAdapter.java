/*
 * Binds purchased video rows from StudyVideoBean.ListBean: teach time, class name, expiry line,
 * user name, a study state from getLookhour and a rounded cover. Open and delete taps go to the
 * listener set through setOnClick. Delete taps also pass the row's layout position so the receiver
 * can find the row.
 */
package com.core.sxtx.zsw.study.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.StudyVideoBean;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class StudyVideoAdapter extends BaseQuickAdapter<StudyVideoBean.ListBean, BaseViewHolder> {

    /**
     * Shared by both tap handlers and read only when a tap happens.
     */
    RecycleDeleteItemListener listener;

    public StudyVideoAdapter(@Nullable List<StudyVideoBean.ListBean> data) {
        super(R.layout.study_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyVideoBean.ListBean item) {
        helper.setText(R.id.video_lenght, RxDataTool.getStringTime(item.getTeachtime()));
        helper.setText(R.id.jianjie_tv, item.getClassname());
        // A null or empty end date is shown as permanent validity; otherwise the date string
        // follows the "有效期至" prefix.
        if (item.getEndDate() != null && !TextUtils.isEmpty(item.getEndDate())) {
            helper.setText(R.id.zhiwei_tv, "有效期至 " + item.getEndDate());
        } else {
            helper.setText(R.id.zhiwei_tv, "有效期至: 永久");
        }
        helper.setText(R.id.name, item.getUsername());
        // Only a lookhour of exactly 0 counts as not studied; any other value, negative values
        // included, shows the in-progress text.
        if (item.getLookhour() == 0) {
            helper.setText(R.id.state_tv, "未学习");
        } else {
            helper.setText(R.id.state_tv, "学习中");
        }
        // The item is captured at bind time; rebinding the view replaces this handler with one for
        // the new item.
        helper.getView(R.id.click_relt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });

        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.video_img), item.getImagefile3(), ScreenUtils.dp2px(5.0F));
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the tap happens, not when the row was bound, so
                // it reflects the position after earlier inserts or removals.
                listener.deleteItem(item, helper.getLayoutPosition());
            }
        });
    }

    public void setOnClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
