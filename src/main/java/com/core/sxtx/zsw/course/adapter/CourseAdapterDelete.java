/*
 * Binds CourseBean items into deletable course rows and forwards taps to a
 * RecycleDeleteItemListener set through setItemClick. Each bind attaches two listeners: the row
 * body reports onItemClick with the item, and the delete view reports deleteItem with the item and
 * its position. The rest of the row shows badges, price, author, chapter count, and formatted
 * like, play and collect counts.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseBean;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class CourseAdapterDelete extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    Context context;
    /**
     * Null until setItemClick is called, so clicks before then do nothing.
     */
    RecycleDeleteItemListener listener;
    public CourseAdapterDelete(Context context, int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CourseAdapterDelete(Context context, @Nullable List<CourseBean> data) {
        super(R.layout.course_item_del, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseBean item) {
        // Listeners are reattached on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(item);
                }
            }
        });
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // getLayoutPosition is read at click time, not bind time. The position
                    // therefore reflects the row's current place after earlier inserts or
                    // removals.
                    listener.deleteItem(item,helper.getLayoutPosition());
                }
            }
        });

        //如果为2则显示牵头,否则不显示

        if("2".equals(item.getIsoff())){
            helper.getView(R.id.iv_pic_qian).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_pic_qian).setVisibility(View.GONE);
        }

        //根据是否会员免费显示
        if (item.isVipfree()) {
            helper.getView(R.id.txt_vipfree).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.txt_vipfree).setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_course, item.getClassname());
        // An empty price leaves the label blank instead of showing a lone currency sign; price
        // "99" shows "￥99".
        if(!RxDataTool.isEmpty(item.getPrice())){
            helper.setText(R.id.txt_price, "￥"+ item.getPrice());
        }else{
            helper.setText(R.id.txt_price, "");
        }
        helper.setText(R.id.txt_teacher, item.getAuthorname());
        helper.setText(R.id.txt_teacher_time, item.getChapters() + "课件");
        // Each count is turned into a string before RxDataTool.formatNum formats it.
        helper.setText(R.id.txt_zan, "点赞 " + RxDataTool.formatNum(item.getOknumber()+""));
        helper.setText(R.id.txt_play, "播放 " + RxDataTool.formatNum(item.getPlaynumber()+""));
        helper.setText(R.id.txt_collect, "收藏 " + RxDataTool.formatNum(item.getSubscribenumber()+""));
        ImageUtils.getInstance().loadImage(context,(ImageView)helper.getView(R.id.iv_pic),item.getImagefile2());
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener=listener;

    }

}
