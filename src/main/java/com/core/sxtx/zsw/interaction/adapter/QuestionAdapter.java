/*
 * Binds each AskQueModel to a row of the user's questions list: class, author and title, the usejf
 * value prefixed with a minus sign, and the question prefixed by the asker's username. The answer
 * row appears only for items whose backstate is not 1 and that have answer text.
 */
package com.core.sxtx.zsw.interaction.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.AskQueModel;
import com.vondear.rxtools.RxDataTool;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<AskQueModel, BaseViewHolder> {
    Context context;

    public QuestionAdapter(Context context, int layoutResId, @Nullable List<AskQueModel> data) {
        super(layoutResId, data);
        this.context=context;
    }

    public QuestionAdapter(Context context, @Nullable List<AskQueModel> data) {
        super(R.layout.item_my_question, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AskQueModel item) {
        holder.setText(R.id.tv_item_name,item.getClassname());
        holder.setText(R.id.tv_teacher_name,item.getAuthorname()+"    "+item.getTitles());
        holder.setText(R.id.tv_integral,"-"+item.getUsejf());
        holder.setText(R.id.tv_question, Html.fromHtml("<font color = '#333333'>"+item.getUsername()+": </font>"+item.getAskcontent()));
        // When backstate is 1, the status label is shown and the answer icon and text are
        // hidden.
        if(1==item.getBackstate()){
            holder.getView(R.id.tv_answer_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_icon_a).setVisibility(View.GONE);
            holder.getView(R.id.tv_answer).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_answer_status).setVisibility(View.GONE);
            // Example: backstate 0 with empty answer text hides both the answer icon and the text;
            // with the text "ok" both show and the text reads 答：ok.
            if(!RxDataTool.isEmpty(item.getAnswercontent())){
                holder.getView(R.id.iv_icon_a).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_answer).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_answer,"答："+item.getAnswercontent());
            }else{
                holder.getView(R.id.iv_icon_a).setVisibility(View.GONE);
                holder.getView(R.id.tv_answer).setVisibility(View.GONE);
            }

        }

    }
}
