/*
 * Binds live course rows from StudyZhiBoBean.ListBean into study_zhibo_item. It fills a count line
 * chosen by buy status, a status badge chosen by live status and the series marker chosen by type.
 * It then sets name, estimated start date, author and a rounded cover. Delete and open taps go to
 * the listener from setItemClick and are ignored while it is unset. On first bind, the count
 * text's layout colors are saved in a view tag so a recycled row can restore them when its buy
 * state changes.
 */
package com.core.sxtx.zsw.study.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.StudyZhiBoBean;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class StudyZhiboAdapter extends BaseQuickAdapter<StudyZhiBoBean.ListBean, BaseViewHolder> {
    /**
     * Read only when a tap happens, so setting it after binding still takes effect.
     */
    RecycleDeleteItemListener listener;

    public StudyZhiboAdapter(@Nullable List<StudyZhiBoBean.ListBean> data) {
        super(R.layout.study_zhibo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyZhiBoBean.ListBean item) {
        // The ColorStateList stored under the view's own id comes from the layout and is captured
        // before any override.
        TextView numberTv = helper.getView(R.id.number_tv);
        // Colors are saved only once per view; later binds reuse the first saved value.
        if (numberTv.getTag(R.id.number_tv) == null) {
            numberTv.setTag(R.id.number_tv, numberTv.getTextColors());
        }
        // Buy status 0 shows the reservation count from getBespeak in a fixed parsed color. Buy
        // status 1 shows the purchase count from getBuy and restores the saved colors; for
        // example, getBuy of 12 gives "12人已购买". Other values leave the text and color from the
        // previous bind.
        switch (item.getBuyStatus()) {
            case 0:
                helper.setText(R.id.number_tv, item.getBespeak() + "人已预约");
                ((TextView) helper.getView(R.id.number_tv)).setTextColor(Color.parseColor("#59C184"));
                break;
            case 1:
                helper.setText(R.id.number_tv, item.getBuy() + "人已购买");
                numberTv.setTextColor((ColorStateList) numberTv.getTag(R.id.number_tv));
                break;
            default:
                break;
        }

        // Visibility, text and background are set in each case because the badge view is recycled.
        // Status 4 hides the badge, and only status 2 sets a text color. Codes outside 0, 1, 2 and
        // 4 leave the badge unchanged.
        switch (item.getStatus()) {
            case 0: //直播即将开始
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.state_img_tv, "");
                helper.getView(R.id.state_img_tv).setBackgroundResource(R.mipmap.state_zhibo_coming);
                break;
            case 1: //直播 中
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.state_img_tv, "直播中");
                helper.getView(R.id.state_img_tv).setBackgroundResource(R.mipmap.state_zhibo_ing);
                break;
            case 2: //直播结束
                helper.getView(R.id.state_img_tv).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.state_img_tv)).setTextColor(ContextCompat.getColor(mContext, R.color.black_66));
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

        // Type 1 shows xilie_line and type 0 hides it; other values leave it as it was.
        switch (item.getType()) {
            case 0: //单节直播
                helper.getView(R.id.xilie_line).setVisibility(View.GONE);
                break;
            case 1: //系列课
                helper.getView(R.id.xilie_line).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        helper.setText(R.id.jianjie_tv, item.getName());
        // The time line shows the estimated start date; the history adapter shows the creation
        // date in the same view.
        helper.setText(R.id.time_tv, item.getEstimateStartDate());
        helper.setText(R.id.name, item.getAuthorName());
        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.main_img), item.getHorizontalLittleImg(), ScreenUtils.dp2px(5.0F));
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setItemClick is called does nothing.
                if (listener != null)
                    listener.deleteItem(item);

            }
        });

        helper.getView(R.id.click_relt3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as delete: open taps are dropped until a listener exists.
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }

}
