/*
 * Shows a mixed list of recommendation entries, choosing one of four layouts by item type: 0
 * courseware, 1 live, 2 book, 3 on-demand video. convert switches on the row's view type and fills
 * that layout's fields, wrapping the search keyword in a blue font tag inside names for types 0 to
 * 2. Taps on delete_view go to the RecycleDeleteItemListener set through setItemClick. Taps on
 * R.id.layout are registered as child clicks for types 0 to 2 only. setKeyWord affects only rows
 * bound after it is called.
 */
package com.core.sxtx.zsw.home.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ModelHomeRecommendList;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;

import java.util.List;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<ModelHomeRecommendList.CommonInfoModel, BaseViewHolder> {
    /**
     * Null until setItemClick is called; delete taps are dropped while it is null.
     */
    private RecycleDeleteItemListener listener;
    /**
     * Text highlighted inside names; it starts empty.
     */
    private String keyWord = "";

    public HomeRecommendAdapter(@Nullable List<ModelHomeRecommendList.CommonInfoModel> data) {
        super(data);
        // These four type ids must match the types the entries report, and convert switches on the
        // same values.
        addItemType(0, R.layout.item_course_adapter);
        addItemType(1, R.layout.item_live_adapter);
        addItemType(2, R.layout.item_book_adapter);
        addItemType(3, R.layout.item_video_adapter);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelHomeRecommendList.CommonInfoModel item) {
        // Views are recycled per type, so each case sets every text field it owns on each bind.
        switch (helper.getItemViewType()) {
            case 0://课件
                ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) helper.getView(R.id.iv_course_bg), item.getImage(), ScreenUtils.dp2px(5.0F));
                helper.setText(R.id.tv_course_time, RxDataTool.getStringTime(item.getTeachtime()));
                // Every occurrence of keyWord in the name is wrapped in a font tag and the whole
                // string is parsed as HTML; for example, name "Java basics" with keyword "Java"
                // renders "Java" in #4C9CFE.
                helper.setText(R.id.tv_course_name, Html.fromHtml(item.getName().replace(keyWord, "<font color = '#4C9CFE'>" + keyWord + "</font>")));
                helper.setText(R.id.tv_teacher_name, item.getAuthor());
                helper.setText(R.id.tv_teacher_level, item.getTitle());
                helper.setText(R.id.tv_free, ArithUtils.trim(item.getTotal_coin())+"扣");

                // Only memberfree 1 shows "VIP免费"; any other value clears the text so a recycled
                // row does not keep it.
                if (item.getMemberfree() == 1) {
                    helper.setText(R.id.tv_course_money, "VIP免费");
                } else {
                    helper.setText(R.id.tv_course_money, "");
                }

                // A new listener is attached on each bind, so a tap reports the item currently
                // bound rather than the item the recycled view last held.
                helper.getView(R.id.delete_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.deleteItem(item);
                        }
                    }
                });
                // Registers the row layout for the adapter's child-click callback, which is
                // delivered to whoever sets that listener.
                helper.addOnClickListener(R.id.layout);

                break;
            case 1://直播
                ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) helper.getView(R.id.iv_course_bg), item.getImage(), ScreenUtils.dp2px(5.0F));
                helper.setText(R.id.tv_live_name, Html.fromHtml(item.getName().replace(keyWord, "<font color = '#4C9CFE'>" + keyWord + "</font>")));
                helper.setText(R.id.tv_teacher_name, item.getAuthor());
                helper.setText(R.id.tv_live_money, "预约人数 " + item.getAppointmentNumber());
                helper.setText(R.id.tv_live_time, item.getLiveTime());
                helper.getView(R.id.delete_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.deleteItem(item);
                        }
                    }
                });
                helper.addOnClickListener(R.id.layout);

                // The live badge shows only when status is 1.
                helper.getView(R.id.tv_live).setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);

                // The series line shows only when liveType is 1.
                if (item.getLiveType() ==1){
                    helper.getView(R.id.xilie_line).setVisibility(View.VISIBLE);
                }else helper.getView(R.id.xilie_line).setVisibility(View.GONE);

                break;
            case 2://书籍
                ImageUtils.getInstance().loadImageRoundeCorner(mContext, (ImageView) helper.getView(R.id.iv_book_bg), item.getImageFile(), ScreenUtils.dp2px(5.0F));
                // Book rows highlight within bookName rather than name.
                helper.setText(R.id.tv_book_name, Html.fromHtml(item.getBookName().replace(keyWord, "<font color = '#4C9CFE'>" + keyWord + "</font>")));
                helper.setText(R.id.tv_teacher_level, item.getAuthorName());
                helper.setText(R.id.tv_book_content, item.getIntroduce());
                // Shows the annotator count in brackets, for example "批注者(12)".
                helper.setText(R.id.tv_teacher_name, "批注者(" + item.getNationNum() + ")");

                helper.setText(R.id.tv_book_money, ArithUtils.trim(item.getTotal_coin())+"扣");

                helper.getView(R.id.delete_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.deleteItem(item);
                        }
                    }
                });

                // Books and videos use the opposite test from courseware: 0 clears the label and
                // any other value shows "会员免费".
                if (item.getMemberfree() == 0) {
                    helper.setText(R.id.tv_free, "");
                } else {
                    helper.setText(R.id.tv_free, "会员免费");
                }

                helper.addOnClickListener(R.id.layout);
                break;
            case 3: //点播
                // Video rows load no image, apply no keyword highlighting and register no layout
                // click, so only delete is wired.
                helper.setText(R.id.tv_video_name, item.getName());
                helper.setText(R.id.tv_teacher_name, item.getAuthor());
                helper.setText(R.id.tv_teacher_level, item.getLiveTime());
                helper.setText(R.id.tv_video_money, String.valueOf(item.getPrice()));

                helper.getView(R.id.delete_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.deleteItem(item);
                        }
                    }
                });

                if (item.getMemberfree() == 0) {
                    helper.setText(R.id.tv_free, "");
                } else {
                    helper.setText(R.id.tv_free, "会员免费");
                }

                break;
        }


    }

    /**
     * The listener receives the bound item when delete_view is tapped in any of the four layouts.
     */
    public void setItemClick(RecycleDeleteItemListener listener) {
        this.listener = listener;
    }

}
