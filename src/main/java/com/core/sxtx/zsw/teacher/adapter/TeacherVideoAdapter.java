/*
 * Renders one row per TeacherVideoBean.ListBean: duration, class name, a shared title string,
 * author name, a buy-type label and a rounded cover image. Taps on the row's teacher_view child
 * are passed to the RecycleDeleteItemListener given to setOnItemClick, so that listener has to be
 * set before any row is tapped.
 */
package com.core.sxtx.zsw.teacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.teacher.bean.TeacherVideoBean;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class TeacherVideoAdapter extends BaseQuickAdapter<TeacherVideoBean.ListBean, BaseViewHolder> {

    RecycleDeleteItemListener listener;

    /**
     * One title shown on every row, fixed when the adapter is built.
     */
    private String title;

    public TeacherVideoAdapter(@Nullable List<TeacherVideoBean.ListBean> data, String title) {
        super(R.layout.teacher_video_item, data);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherVideoBean.ListBean item) {
        // The raw teachtime value is turned into display text by RxDataTool.getStringTime.
        helper.setText(R.id.video_lenght, RxDataTool.getStringTime(item.getTeachtime()));
        helper.setText(R.id.jianjie_tv, item.getClassname());
        helper.setText(R.id.zhiwei_tv, title);
        helper.setText(R.id.name, item.getAuthorname());
        // Buy types 0, 1 and 2 each get a fixed label; any other value sets no text on state_tv.
        switch (item.getBuyType()) {
            case 0:  //免费
                helper.setText(R.id.state_tv, "免费");
                break;
            case 1://永久
                helper.setText(R.id.state_tv, "永久");
                break;
            case 2://有效时长
                helper.setText(R.id.state_tv, "有效时长");
                break;
        }

        // A new listener is set on each bind, so the captured item always matches the data the row
        // currently shows.
        helper.getView(R.id.teacher_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });


        // Loads imagefile2 with rounded corners, passing 3 as the corner value, using the
        // application context rather than the row's.
        ImageUtils.getInstance().loadImageRoundeCorner(
                MyApplication.getAppContext(),
                (ImageView) helper.getView(R.id.video_img),
                item.getImagefile2(), 3);
    }

    public void setOnItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
