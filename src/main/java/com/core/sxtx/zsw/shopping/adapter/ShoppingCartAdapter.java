/*
 * Lists cart courses with a checkbox and a quantity stepper, keeping the selected courses in a
 * HashSet owned by the adapter. Each stepper tap sends an add or remove request through
 * AddeleteCourseUseCase and changes the item's count only when the request succeeds. Every change
 * that can alter the selected total, whether a count change on a selected item or a checkbox
 * toggle, posts CommonEvent(2) on the default EventBus so a subscriber can recompute the price
 * from getChoicelist.
 */
package com.core.sxtx.zsw.shopping.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AddeleteCourseUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.view.RxShoppingView;

import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    /**
     * Membership follows CourseBean's equals and hashCode. Callers read or replace this set
     * through the getter and setter, and the listeners created in convert always read the current
     * field, so a replaced set takes effect at once.
     */
    HashSet<CourseBean> choicelist = new HashSet<>();
    /**
     * Created on the first stepper tap and then reused for every later request from any row.
     */
    AddeleteCourseUseCase addeleteCourseUseCase;
    Context context;


    public ShoppingCartAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    public ShoppingCartAdapter(Context context,@Nullable List<CourseBean> data) {
        super(R.layout.shopping_cart_item,data);
        this.context = context;

    }

    public HashSet<CourseBean> getChoicelist() {

        return choicelist;
    }

    public void setChoicelist(HashSet<CourseBean> choicelist) {
        this.choicelist = choicelist;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseBean item) {
        final CourseBean singleCourseBean = item;
        helper.setText(R.id.txt_course,singleCourseBean.getClassname());
        helper.setText(R.id.txt_price,"￥" + singleCourseBean.getPrice());
        helper.setText(R.id.txt_teacher,singleCourseBean.getAuthorname());
        final LinearLayout view = helper.getView(R.id.ll);
        // Identity comparison with the first element gives only the top row a 10dp top margin.
        // Both branches set all four margins, so a recycled row never keeps a top margin from an
        // earlier position.
        if(getData() != null && getData().size() > 0 && getData().get(0) == item)
        {

            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(ScreenUtils.dp2px(10), ScreenUtils.dp2px(10), ScreenUtils.dp2px(10), 0);
        }else
        {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10), 0);

        }
        // isoff is compared as the string "2" here, and only that value shows the iv_pic_qian
        // marker.
        if("2".equals(singleCourseBean.getIsoff())){
            helper.getView(R.id.iv_pic_qian).setVisibility(View.VISIBLE);
        }
        else {
            helper.getView(R.id.iv_pic_qian).setVisibility(View.GONE);
        }

        final RxShoppingView rxShoppingView = helper.getView(R.id.rsv);
        rxShoppingView.setTextNum(singleCourseBean.getCount());
        final CheckBox checkBox = helper.getView(R.id.cb);
        helper.getView(R.id.cb).setVisibility(View.VISIBLE);
        helper.getView(R.id.rsv).setVisibility(View.VISIBLE);
        rxShoppingView.setOnShoppingClickListener(new RxShoppingView.ShoppingClickListener() {
            @Override
            public void onAddClick(int value) {
                if (addeleteCourseUseCase == null) addeleteCourseUseCase = new AddeleteCourseUseCase();
                // The stepper stays disabled until the request returns, so a second tap cannot
                // send another request; both the success and exception paths re-enable it.
                rxShoppingView.setEnabled(false);
                // The first argument of getAdddeleteCourseMap selects the action, "0" on this add
                // path and "1" on the minus path, with the course's scid as the second.
                addeleteCourseUseCase.execute(HtpUtils.getAdddeleteCourseMap("0", singleCourseBean.getScid() + ""), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        rxShoppingView.setEnabled(true);
                        // The count changes by one only after success, so a failed request leaves
                        // the model unchanged.
                        item.setCount(item.getCount() + 1);
                        if (choicelist.contains(item)) EventBus.getDefault().post(new CommonEvent(2)); // 如果是选中的，就更新价格
                    }

                    @Override
                    public void exception(Throwable e) {
                        rxShoppingView.setEnabled(true);
                    }
                });

            }

            @Override
            public void onMinusClick(int value) {
                if (addeleteCourseUseCase == null) addeleteCourseUseCase = new AddeleteCourseUseCase();
                rxShoppingView.setEnabled(false);
                addeleteCourseUseCase.execute(HtpUtils.getAdddeleteCourseMap("1", singleCourseBean.getScid() + ""), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        rxShoppingView.setEnabled(true);
                        item.setCount(item.getCount() - 1);

                        if (choicelist.contains(item)) EventBus.getDefault().post(new CommonEvent(2)); // 如果是选中的，就更新价格
                    }

                    @Override
                    public void exception(Throwable e) {
                        rxShoppingView.setEnabled(true);
                    }
                });
            }
        });
        // The listener is replaced before setChecked below, so the state change is not delivered
        // to a listener left on the recycled view for another item.
        checkBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            choicelist.add(item);
                            EventBus.getDefault().post(new CommonEvent(2));
                        } else {
                            choicelist.remove(item);
                            EventBus.getDefault().post(new CommonEvent(2));
                        }
                    }
                });

        checkBox.setVisibility(View.VISIBLE);
        // Because the new listener is already attached, this setChecked also runs it whenever the
        // box's state actually changes, which adds or removes the item again and posts one more
        // event.
        if (choicelist.contains(item)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        ImageUtils.getInstance().loadImage(context, (ImageView) helper.getView(R.id.iv_pic), item.getImagefile2());



    }
}
