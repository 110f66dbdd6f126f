/*
 * Binds each CourseDYModel question into a list row through BaseQuickAdapter, showing the asker's
 * nick, circular avatar, content and time plus a status badge. The badge reads unanswered or
 * answered depending on whether the item carries reply content. convert reads mynick only when a
 * row is bound, so setMynick affects rows bound after it is called. The other setters only store
 * values.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseDYModel;
import com.ruffian.library.widget.RLinearLayout;
import com.vondear.rxtools.RxDataTool;

import java.util.HashMap;
import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CourseDYModel,BaseViewHolder> {
    HashMap<Integer, ImageView> map = new HashMap<>();
    Context context;
    String cid;
    String canPL;
    String type;
    String mynick = null;

    public AnswerAdapter(Context context, int layoutResId, @Nullable List<CourseDYModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public AnswerAdapter(Context context, @Nullable List<CourseDYModel> data) {
        super(R.layout.answer_item, data);
        this.context = context;
    }

    public void setCid(String cid){
        this.cid=cid;

    }
    public void setCanPL(String canPL){
        this.canPL=canPL;

    }
    public void setMynick(String mynick){
        this.mynick=mynick;

    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDYModel item) {
        helper.setText(R.id.txt_nick,item.getNickName());
        helper.setText(R.id.txt_content,item.getContent());
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head),item.getHeadImage());
        helper.setText(R.id.txt_time, item.getTimer());

        // RxDataTool.isEmpty treats null and empty reply content alike and marks the question
        // unanswered. That case gets white text on one background color, and any reply gets grey
        // text on a lighter background.
        if(RxDataTool.isEmpty(item.getReplycontent())){
            helper.setText(R.id.txt_pl, "未回答");
            helper.setTextColor(R.id.txt_pl, ContextCompat.getColor(context,R.color.white));
            ((RLinearLayout)(helper.getView(R.id.ll_pl))).getHelper().setBackgroundColorNormal(ContextCompat.getColor(context,R.color.clr_fc7217));
        }else {
            helper.setText(R.id.txt_pl, "已回答");
            helper.setTextColor(R.id.txt_pl, ContextCompat.getColor(context,R.color.black_66));
            ((RLinearLayout)(helper.getView(R.id.ll_pl))).getHelper().setBackgroundColorNormal(ContextCompat.getColor(context,R.color.clr_eaeaea));
        }
        // Nothing in convert sets ll_pl back to visible. Once any nick is set, the badge stays
        // hidden on every row bound afterwards, including recycled ones.
        if (mynick!=null){
            helper.getView(R.id.ll_pl).setVisibility(View.GONE);
        }

    }

    public void settype(String type) {
        this.type = type;
    }
}
