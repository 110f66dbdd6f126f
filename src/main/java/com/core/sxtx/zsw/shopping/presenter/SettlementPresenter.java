/*
 * Drives the checkout screen. Each request method builds its parameters with ReqParmUtils and runs
 * one API case. On success it casts the response data to the model type that the matching
 * SettlementView callback expects. The presenter holds no fields and enforces no call order, so
 * each request stands alone. showCouponDialog builds a bottom sheet with two coupon tabs and
 * reports the user's choice back through SettlementView.selectCoupon.
 */
package com.core.sxtx.zsw.shopping.presenter;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.CommitOrderModel;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.bean.OrderCouponList;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.SettlementCenter;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.AutoSelectCouponApiCase;
import com.core.sxtx.zsw.common.data.requsecase.CommitOrderApiCase;
import com.core.sxtx.zsw.common.data.requsecase.OrderCouponApiCase;
import com.core.sxtx.zsw.common.data.requsecase.PayOrderApiCase;
import com.core.sxtx.zsw.common.data.requsecase.SettlementCenterApiCase;
import com.core.sxtx.zsw.coupon.adapter.CouponAdapter;
import com.core.sxtx.zsw.login.adapter.LoginTabPagerAdapter;
import com.core.sxtx.zsw.shopping.view.SettlementView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call creates a fresh API case and anonymous callback. Results go to whatever view getView()
 * returns when the callback runs.
 */
public class SettlementPresenter extends AbstractPresenter<SettlementView> {

    /**
     * 订单提交
     *
     * @param goodsId   商品id集合
     * @param goodsCart 购物车id集合
     * @param specId    规格id集合
     * @param addId     地址id
     * @param couponId  优惠券id
     */
    public void commitOrder(final ArrayList<Integer> goodsId, final ArrayList<Integer> goodsCart, final ArrayList<String> specId,
                            final int addId, final int couponId, final String totalPrice) {
        // The request carries the goods, cart and spec ids, the address and coupon ids, and the
        // total price as one parameter set. On success the data is cast to CommitOrderModel, so a
        // response of another type would throw ClassCastException here.
        new CommitOrderApiCase().execute(ReqParmUtils.commitOrder(goodsId, goodsCart, specId, addId, couponId, totalPrice), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                // 提交订单成功后给予支付前根处理
                getView().commitOrderSucc((CommitOrderModel) resultMessage.getData());
            }

            @Override
            public void exception(Throwable e) {
                // Failures are told apart only by the exception message text. Three known codes
                // each map to a toast; any other message shows nothing, and the view is not told.
                if ("10101".equals(e.getMessage())) {
                    ToastUtils.showShort("知视扣不足,请充值后购买");
                } else if ("312".equals(e.getMessage())) {
                    ToastUtils.showShort("您已购买此课程");
                } else if ("313".equals(e.getMessage())) {
                    ToastUtils.showShort("未支付订单有此商品, 请直接支付或取消订单重购买");
                }
            }
        });
    }

    /**
     * 订单支付可用优惠券列表
     *
     * @param goodsId   商品id集合
     * @param goodsCart 购物车id集合
     */
    public void orderCouponList(final ArrayList<Integer> goodsId, final ArrayList<Integer> goodsCart) {
        // Uses the same parameter builder as autoSeletcCoupon, so both coupon requests describe
        // the order by the same goods and cart ids.
        new OrderCouponApiCase().execute(ReqParmUtils.settlementCouponList(goodsId, goodsCart), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                getView().orderCouponListSucc((OrderCouponList) resultMessage.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 自动选择优惠券
     *
     * @param goodsId   商品id集合
     * @param goodsCart 购物车id集合
     */
    public void autoSeletcCoupon(final ArrayList<Integer> goodsId, final ArrayList<Integer> goodsCart) {
        // Asks the server to pick a coupon for the given goods and cart ids; the pick arrives as a
        // single CouponModel.
        new AutoSelectCouponApiCase().execute(ReqParmUtils.settlementCouponList(goodsId, goodsCart),
                new ResultCallBack<ResultMessage>() {

                    @Override
                    public void result(ResultMessage resultMessage) {
                        getView().autoSeletcCouponSucc((CouponModel) resultMessage.getData());
                    }

                    @Override
                    public void exception(Throwable e) {

                    }
                });
    }

    /**
     * 获取结算中心数据
     *
     * @param goodsId
     * @param goodsCart
     */
    public void getOrderData(ArrayList<Integer> goodsId, ArrayList<Integer> goodsCart) {
        // Loads the settlement centre data for the goods and cart ids and passes it to
        // settlementSuccess.
        new SettlementCenterApiCase().execute(ReqParmUtils.settlementCenter(goodsId, goodsCart), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                getView().settlementSuccess((SettlementCenter) resultMessage.getData());
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 支付
     *
     * @param coursePaySN
     * @param payNumber
     */
    public void payCoin(String coursePaySN, String payNumber) {
        // Unlike the other requests here, failure reaches the view: payCoinFail receives the
        // exception's message, which is null if the exception carried none.
        new PayOrderApiCase().execute(ReqParmUtils.payCoin(coursePaySN, payNumber), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage resultMessage) {
                getView().payCoinSuccess((PayResultModel) resultMessage.getData());
            }

            @Override
            public void exception(Throwable e) {
                getView().payCoinFail(e.getMessage());
            }
        });
    }

    /*****************************************************************************
     * 选择优惠券弹框
     *
     * @param activity
     * @param title
     * @param canRetionUseList
     */
    public void showCouponDialog(final AppCompatActivity activity, final String[] title, final List<CouponModel> canRetionUseList,
                                 final List<CouponModel> noUseList) {
        // Inflated with a null parent because the view becomes the dialog's content through
        // setContentView.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_coupon_settlement, null);
        final Dialog dialog = new Dialog(activity, R.style.pub_dialog);
        dialog.setContentView(contentView);
        // The dialog is shown before its window is adjusted, so the attributes below are applied
        // to the live window.
        dialog.show();
        Window window = dialog.getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);    // 消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;      // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dailog_anim_enterorout_window_up);
        // Reads the attributes again and sets bottom gravity. Together with full width and wrap
        // height, the dialog appears as a sheet along the bottom edge.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.vp_coupon);
        TabLayout tabLayout = (TabLayout) contentView.findViewById(R.id.tl_coupon);
        List<View> views = new ArrayList<>();
        // Both pages inflate the same list layout, but each inflation has its own view tree.
        // Looking up recycler_view in vw1 and in vw2 therefore gives two separate RecyclerViews.
        View vw1 = View.inflate(activity, R.layout.layout_listview, null);
        View vw2 = View.inflate(activity, R.layout.layout_listview, null);
        views.add(vw1);
        views.add(vw2);
        RecyclerView recyclerView = (RecyclerView) vw1.findViewById(R.id.recycler_view);
        RecyclerView recyclerView2 = (RecyclerView) vw2.findViewById(R.id.recycler_view);
        // Page order is fixed here: page 0 holds the usable coupons and page 1 the unusable ones.
        // The titles array is handed to the pager adapter alongside these pages.
        viewPager.setAdapter(new LoginTabPagerAdapter(activity, views, title));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
        final CouponAdapter usecouponAdapter = new CouponAdapter();
        usecouponAdapter.setNewData(canRetionUseList);
        usecouponAdapter.setSettlementState(true);
        recyclerView.setAdapter(usecouponAdapter);
        CouponAdapter noUseadapter = new CouponAdapter();
        noUseadapter.setNewData(noUseList);
        noUseadapter.setSettlementState(true);
        // Only the unusable list gets an empty placeholder view.
        noUseadapter.setEmptyView(Myuutils.getEmptyView(activity, "暂无不可用优惠券"));
        recyclerView2.setAdapter(noUseadapter);
        // The no-coupon footer is added only when at least one usable coupon exists. Tapping it
        // reports selectCoupon(null, 0) and closes the dialog.
        if (canRetionUseList.size() > 0) {
            View footerView = View.inflate(activity, R.layout.select_coupon_foot_view, null);
            footerView.findViewById(R.id.tv_no_use_coupon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null coupon with status 0 is the no-coupon choice, in contrast to status 1
                    // with a model below.
                    getView().selectCoupon(null, 0);
                    dialog.cancel();
                }
            });
            usecouponAdapter.addFooterView(footerView);
        }
        // Only the usable list listens for clicks, so unusable coupons cannot be picked. A tap on
        // a child whose id is rl_coupon selects the coupon at that position; other child ids fall
        // through the switch and do nothing.
        usecouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_coupon:
                        // adapter.getData() is the list passed to setNewData, so the item comes
                        // from canRetionUseList.
                        CouponModel couponModel = (CouponModel) adapter.getData().get(position);
                        getView().selectCoupon(couponModel, 1);
                        dialog.cancel();
                        break;
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Fixed mode splits the width evenly between the tabs. setupWithViewPager runs after the
        // pager adapter is set, so the tabs are built from its pages.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
