/*
 * Binds watched-live history rows from StudyLiveHisBean.ListBean into study_zhibo_item, the same
 * layout StudyZhiboAdapter uses. Each bind hides the count text and fills name, creation date and
 * author. It then picks the status badge from getStatus and the series marker from getType, and
 * loads the cover. Delete and open taps reach the listener from setItemClick and do nothing while
 * it is unset.
 */
package com.core.sxtx.zsw.study.adapter;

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
import com.core.sxtx.zsw.study.bean.StudyLiveHisBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

/**
 * 历史观看直播记录
 */
public class StudyLiveHisAdapter extends BaseQuickAdapter<StudyLiveHisBean.ListBean, BaseViewHolder> {

    /**
     * Read by both tap handlers at tap time, not at bind time.
     */
    RecycleDeleteItemListener listener;

    public StudyLiveHisAdapter(@Nullable List<StudyLiveHisBean.ListBean> data) {
        super(R.layout.study_zhibo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLiveHisBean.ListBean item) {
        // Rows in this list do not use the shared layout's count view, so every bind hides it.
        helper.getView(R.id.number_tv).setVisibility(View.GONE);
        helper.setText(R.id.jianjie_tv, item.getName());
        helper.setText(R.id.time_tv, item.getCreateDate());
        helper.setText(R.id.name, item.getAuthorName());
        // Each case sets visibility, text and background together because row views are recycled.
        // For example, a view last bound to status 4 (hidden) must be made visible again for
        // status 1. Codes other than 0, 1, 2 and 4 leave the badge as the previous bind left it.
        switch (item.getStatus()) {
            case 0: //直播即将开始
                // Status 0 shows only the background image, with empty text.
                helper.setText(R.id.state_img_tv, "");
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.state_img_tv).setBackgroundResource(R.mipmap.state_zhibo_coming);
                break;
            // Status 1 sets white text and status 2 sets black_66, each in its own case, so a
            // recycled badge does not keep the other state's color.
            case 1: //直播 中
                ((TextView) helper.getView(R.id.state_img_tv)).setTextColor(mContext.getResources().getColor(R.color.white));
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.state_img_tv, "直播中");
                helper.getView(R.id.state_img_tv).setBackgroundResource(R.mipmap.state_zhibo_ing);
                break;
            case 2: //直播结束
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.state_img_tv)).setTextColor(mContext.getResources().getColor(R.color.black_66));
                helper.setText(R.id.state_img_tv, "直播结束");
                helper.getView(R.id.state_img_tv).setBackgroundResource(R.mipmap.state_zhibo_end);
                break;
            case 4: //直播取消
                helper.setText(R.id.state_img_tv, "");
                helper.getView(R.id.state_img_tv).setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Type 0 hides xilie_line and type 1 shows it; any other value leaves it as the previous
        // bind set it.
        switch (item.getType()) {
            case 0: //单节直播
                helper.getView(R.id.xilie_line).setVisibility(View.GONE);
                break;
            case 1://系列直播
                helper.getView(R.id.xilie_line).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.main_img), item.getHorizontalLittleImg(), ScreenUtils.dp2px(5.0F));
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap is ignored.
                if (listener != null) {
                    listener.deleteItem(item);
                }
            }
        });
        helper.getView(R.id.click_relt3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
