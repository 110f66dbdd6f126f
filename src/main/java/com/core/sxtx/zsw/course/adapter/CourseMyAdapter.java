/*
 * Binds the user's own courses (CourseBean) into rows with a gift button, a price note and a
 * chapter count, and restyles rows whose course is refunded or given away. The gift button opens
 * RxDialogUtils.giveFirstDialog with the course id. Invalid states "1" and "2" reuse the button
 * view as a label and clear its listener. convert sets the listener again at its start on every
 * bind, which restores it on recycled rows.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;

import java.util.List;

public class CourseMyAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    public CourseMyAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseMyAdapter(Context context, @Nullable List<CourseBean> data) {
        super(R.layout.course_item_my, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseBean item) {
        helper.setText(R.id.txt_course, item.getClassname());
        helper.setText(R.id.txt_teacher, item.getAuthorname());
        ImageUtils.getInstance().loadImage(context,(ImageView)helper.getView(R.id.iv_pic),item.getImagefile2());
        helper.getView(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赠送好友
                RxDialogUtils.giveFirstDialog(context,"0",item.getCid()+"");
            }
        });
        // This one view is the gift button or the refunded/given label, depending on the branches
        // below.
        TextView txt = ((TextView)(helper.getView(R.id.btn_send)));
        //会员免费显示
        if (item.getMemberbuy() == 1) {
            helper.setText(R.id.txt_price, "会员免费");
            helper.getView(R.id.txt_price).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.txt_price, context.getResources().getColor(R.color.deep_main_color));
        } else {
            helper.getView(R.id.txt_price).setVisibility(View.GONE);
        }
        //设置课件数、赠送按钮的显示
        if (item.getLookhour() == null || Integer.parseInt(item.getLookhour()) <= 0) {
            if ("1".equals(item.getIsgiven())) {
                helper.setVisible(R.id.btn_send, false);
            } else {
                txt.setText("赠送");
                helper.setVisible(R.id.btn_send, true);
            }
            helper.setText(R.id.txt_total, "课件数 " + item.getChapters());
        } else {
            helper.setText(R.id.txt_total, "课件数 " + item.getChapters());
            helper.setVisible(R.id.btn_send, false);
        }
        //判断是否失效
        if ("0".equals(item.getInvalid())) {
            // State "0" clears the paint flags so a recycled row loses the strike-through from the
            // refunded and given states. setFlags(0) also drops the anti-alias flag.
            txt.getPaint().setFlags(0);
            txt.setBackgroundResource(R.drawable.button_black_shape_line);
            helper.setTextColor(R.id.txt_course, context.getResources().getColor(R.color.text_main_color));
            helper.setTextColor(R.id.txt_price, context.getResources().getColor(R.color.deep_main_color));
            helper.setTextColor(R.id.txt_teacher, context.getResources().getColor(R.color.black_66));
        } else if ("1".equals(item.getInvalid())) {
            // Forced visible so the refunded label shows even where the lookhour branch hid the
            // button. Removing the listener and background turns it into a plain, struck-through
            // label.
            txt.setVisibility(View.VISIBLE);
            txt.setText("已退款");
            txt.setBackground(null);
            txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txt.setOnClickListener(null);
            helper.setTextColor(R.id.txt_course, context.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.txt_price, context.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.txt_teacher, context.getResources().getColor(R.color.black_66));
        } else if ("2".equals(item.getInvalid())) {
            // Same treatment as the refunded state, with the given-away label. Any other invalid
            // value, including null, skips all three branches and keeps the styling the view
            // already had.
            txt.setVisibility(View.VISIBLE);
            txt.setText("课程已赠送");
            txt.setBackground(null);
            txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            txt.setOnClickListener(null);
            helper.setTextColor(R.id.txt_course, context.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.txt_price, context.getResources().getColor(R.color.black_66));
            helper.setTextColor(R.id.txt_teacher, context.getResources().getColor(R.color.black_66));
        }
    }
}
