/*
 * Binds saved-video rows from CollectionBean.ListBean into study_video_collection_item: teach
 * time, class name, author, price text and a rounded cover. Each row's delete and open taps go to
 * the one RecycleDeleteItemListener stored by setItemClick.
 */
package com.core.sxtx.zsw.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.study.bean.CollectionBean;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class StudyCollectionAdapter extends BaseQuickAdapter<CollectionBean.ListBean, BaseViewHolder> {
    /**
     * Every row's handlers share this listener and read it only when a tap happens, so it must be
     * set before rows can be tapped.
     */
    RecycleDeleteItemListener listener;

    public StudyCollectionAdapter(@Nullable List<CollectionBean.ListBean> data) {
        super(R.layout.study_video_collection_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ListBean item) {
        helper.setText(R.id.video_lenght_collection, RxDataTool.getStringTime(item.getTeachtime()));
        helper.setText(R.id.jianjie_tv, item.getClassname());
        helper.setText(R.id.name, item.getAuthorname());
        // The price goes through ArithUtils.trim before the suffix character is appended.
        helper.setText(R.id.state_tv, ArithUtils.trim(item.getPrice()) + "扣");

        ImageUtils.getInstance().loadImageRoundeCorner(MyApplication.getAppContext(), (ImageView) helper.getView(R.id.video_img), item.getImagefile3(), ScreenUtils.dp2px(5.0F));
        helper.getView(R.id.delete_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteItem(item);
            }
        });
        helper.getView(R.id.click_relt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }
}
