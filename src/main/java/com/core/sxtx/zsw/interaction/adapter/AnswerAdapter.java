/*
 * Binds each AskQueModel to a row of the user's answers list, showing the asker, class, time,
 * author, the credited integral and the question. convert first marks the item answered when it
 * has answer text, then chooses the answered or unanswered layout. Finally it applies the closed
 * state when backstate is 1, which overrides the label, icon and answer area set earlier. Tapping
 * an unanswered, open row posts a CommonEvent on the default EventBus carrying the item and its
 * position, for a subscriber to handle.
 */
package com.core.sxtx.zsw.interaction.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.AskQueModel;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.vondear.rxtools.RxDataTool;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerAdapter extends BaseQuickAdapter<AskQueModel, BaseViewHolder> {
    Context context;
    HashMap<Integer, ImageView> map = new HashMap<>();


    public AnswerAdapter(Context context, int layoutResId, @Nullable List<AskQueModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public AnswerAdapter(Context context, @Nullable List<AskQueModel> data) {
        super(R.layout.item_my_answer, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskQueModel item) {
        if(!RxDataTool.isEmpty(item.getAnswercontent())){
            // The flag is written back into the model, so the item stays marked answered on later
            // binds.
            item.setAnswer(true);
        }
        ImageView iv_icon = helper.getView(R.id.iv_voice);
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_item_name, item.getClassname());
        helper.setText(R.id.tv_item_time, item.getAsktime());
        helper.setText(R.id.tv_teacher_name, item.getAuthorname() + "    " + item.getTitles());
        helper.setText(R.id.tv_integral, "+" + item.getUsejf());
        helper.setText(R.id.tv_question, Html.fromHtml("<font color = '#333333'>问: </font>" + item.getAskcontent()));
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head), item.getHeadimage());
        if (item.isAnswer()) {
            helper.getView(R.id.rl_answer).setVisibility(View.VISIBLE);
            // Rows are recycled, so a holder that last showed an unanswered item would keep its
            // click listener; clearing it stops answered rows from posting the event.
            helper.getView(R.id.ll_answer).setOnClickListener(null);
            helper.getView(R.id.iv_answer_type).setBackgroundResource(R.drawable.item_answer);
            helper.setText(R.id.tv_answer, "答：" + item.getAnswercontent());
            helper.setText(R.id.tv_answer_type, "已回答");
            ((TextView) helper.getView(R.id.tv_answer_type)).setTextColor(ContextCompat.getColor(context, R.color.clr_a5a5a5));
            ((TextView) helper.getView(R.id.tv_q_name)).setTextColor(ContextCompat.getColor(context, R.color.black_66));
        } else {
            helper.setText(R.id.tv_answer_type, "未回答");
            helper.getView(R.id.rl_answer).setVisibility(View.GONE);
            helper.getView(R.id.iv_answer_type).setBackgroundResource(R.drawable.item_no_answer);
            ((TextView) helper.getView(R.id.tv_answer_type)).setTextColor(ContextCompat.getColor(context, R.color.clr_4C9CFE));
            helper.getView(R.id.ll_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener stays set in the closed case below, so closed items are
                    // filtered out here, at click time.
                    if(1==item.getBackstate()){
                        return;
                    }
                    // 1012: answer-this-question event
                    CommonEvent commonEvent = new CommonEvent(1012);
                    commonEvent.setObj(item);
                    // getPosition is read when the tap happens, so it reflects the row's current
                    // place in the list.
                    commonEvent.setIntData(helper.getPosition());
                    EventBus.getDefault().post(commonEvent);

                }
            });
        }
        // Example: an item with answer text and backstate 1 takes the answered branch first, then
        // this block hides the answer area and relabels the row 已关闭.
        if(1==item.getBackstate()){
            helper.getView(R.id.tv_answer_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_answer_type, "已关闭");
            helper.getView(R.id.rl_answer).setVisibility(View.GONE);
            helper.getView(R.id.iv_answer_type).setBackgroundResource(R.drawable.item_answer);
            ((TextView) helper.getView(R.id.tv_answer_type)).setTextColor(ContextCompat.getColor(context, R.color.black_66));
        }else{

            // Hidden explicitly because a recycled holder may have shown it for a closed item.
            helper.getView(R.id.tv_answer_status).setVisibility(View.GONE);
        }

    }


}
