/*
 * Shows one type of the user's orders as a paged list with pull-to-refresh and load-more, and
 * handles the pay, refund and cancel buttons on each row. Refresh, load-more, onResume, EventBus
 * events and reload() all go through loadData, which requests the current page, fills the adapter
 * and advances page. Paying checks the locally cached pay password, opens a PayDialog, sends the
 * order number with the entered password, then stores the returned coin balance and opens
 * PayResultActivity, or shows a dialog for the error code. The adapter, its list, rootView and the
 * loading flag are fields, so they outlive a recreated view.
 */
package com.core.sxtx.zsw.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.OrderListModel;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.OrderCancelApiCase;
import com.core.sxtx.zsw.common.data.requsecase.OrderListApiCase;
import com.core.sxtx.zsw.common.data.requsecase.OrderRefundApiCase;
import com.core.sxtx.zsw.common.data.requsecase.PayOrderApiCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.dialog.RefundOrderDialog;
import com.core.sxtx.zsw.order.activity.PayResultActivity;
import com.core.sxtx.zsw.order.adapter.OrderAdapter;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnRxScanerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 *@info 订单列表
 */
public class OrderFragment extends BaseFragment {
    /**
     * Cached across onCreateView calls, so a recreated view reuses the same inflated tree instead
     * of building a new one.
     */
    View rootView;
    SwipeRefreshLayout srl;
    /**
     * -1 means not yet read from the arguments. onCreateView and onResume read it once, and later
     * calls keep that value.
     */
    int type = -1;//订单类型

    private static final String TYPE = "type";
    OrderAdapter adapter;
    CustomLoadMoreView loadMoreView;

    /**
     * The type goes into the arguments bundle under TYPE, so it survives recreation and is read
     * lazily on the first onCreateView or onResume.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds exactly the same bundle as newInstance(int), holding only the type.
     */
    public static OrderFragment newInstance(int type, boolean issetPrompt) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments exist only when the fragment was built by one of the newInstance factories.
        if (type == -1)
            type = getArguments().getInt(TYPE);
        // A cached root may still be attached to the container it was first added to. Detaching it
        // avoids Android's "child already has a parent" IllegalStateException when the framework
        // adds the returned view again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = getRootView(inflater, container);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int layoutid() {
        // The layout must hold views with ids rv and srl, which onViewCreated looks up.
        return R.layout.fragment_invoice;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, paired with the unregister in onDestroy, so
        // refreshtxt gets events even while the view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loading state is shown only on the very first view. A recreated view still has the
        // adapter and its rows, so it skips the spinner.
        if (page == 1 && adapter == null) {
            loadingState();
        }

        // The load-more view and the adapter are created once and reattached to each new
        // RecyclerView.
        if (loadMoreView == null)
            loadMoreView = new CustomLoadMoreView();
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srl = view.findViewById(R.id.srl);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 makes the next reply clear the old rows before adding new
                // ones.
                page = 1;
                loadData();
            }
        });
        if (adapter == null)
            adapter = new OrderAdapter(getActivity(), list);

        // Shown by the adapter whenever it has no rows.
        adapter.setEmptyView(Myuutils.getEmptyView(getContext(), R.mipmap.no_order_img, "您还没有订单哦~"));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page reset here: page has already been incremented by the previous successful
                // reply, so this asks for the next page.
                loadData();
            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taken from the adapter's current data and made final so the nested request
                // callbacks can read its order number, id and coin values.
                final OrderListModel model = (OrderListModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rtv_pay://付款
                        // Only state 1 (pay) and state 2 (refund) act. A pay-button click in any
                        // other state does nothing.
                        if (1 == model.getOrderstate()) {//点击支付
                            //查看密码是否设置
                            if (RxDataTool.isEmpty(MyApplication.getPersonInfo().getPayPassword())) {
                                RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                                    @Override
                                    public void onSuccess() {
                                        //未设置密码, 跳往设置密码页面
                                        RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } else {
                                // The dialog shows the real (paid) coin amount. It is kept in the
                                // payDialog field so the request callbacks can dismiss, cancel or
                                // reshow it.
                                payDialog = RxDialogUtils.creatPayDialog(getActivity(), ""
                                        + ArithUtils.trim(model.getCoinReal()), new OnRxScanerListener() {
                                    @Override
                                    public void onSuccess(String result, Result scanResult) {
                                        // result is the password typed into the pay dialog. It is
                                        // sent together with the order number.
                                        new PayOrderApiCase().execute(ReqParmUtils.payCoin(model.getOrdernumber(), result), new ResultCallBack<ResultMessage>() {
                                            @Override
                                            public void result(ResultMessage data) {
                                                PayResultModel payResultModel = (PayResultModel) data.getData();
                                                // Only a payStatus of exactly "success" counts as
                                                // paid. Any other status goes to the retry dialog.
                                                if ("success".equals(payResultModel.getPayStatus())) {//支付成功
                                                    payDialog.dismiss();

                                                    // The returned total coin balance is written to the
                                                    // cached user and saved through the DAO, so screens
                                                    // reading the stored user see the new balance.
                                                    PersonUserBean personUserBean = MyApplication.getPersonInfo();
                                                    personUserBean.setCoin(payResultModel.getTotalCoin());
                                                    MyApplication.getDaoInstant().getPersonUserBeanDao().update(personUserBean);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("payResultModel", payResultModel);
                                                    bundle.putBoolean("isPaySuccess", true);
                                                    RxActivityTool.skipActivity(mActivity, PayResultActivity.class, bundle);

                                                } else {//支付失败, 显示错误次数
                                                    payDialog.dismiss();
                                                    // Shows the lock count from the reply. onSuccess
                                                    // reopens the same pay dialog with the code field
                                                    // cleared for another try, and onFail opens
                                                    // ForgetPayPswActivity with type "rest".
                                                    RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" + payResultModel.getLockNum(), "重置密码", "重新支付", new OnConfirmListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            //重新支付
                                                            payDialog.show();
                                                            payDialog.getEditSecurityCode().clearEditText();
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            Bundle bundle_a = new Bundle();
                                                            bundle_a.putString("type", "rest");
                                                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle_a);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void exception(Throwable exception) {
                                                // Server error codes arrive as the exception message
                                                // and are compared as strings. A code not listed
                                                // below only cancels the pay dialog, with no
                                                // message.
                                                payDialog.cancel();
                                                if ("10204".equals(exception.getMessage())) {//密码次数锁定, 跳到重置密码页面
                                                    RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            //跳转重置密码界面
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("type", "rest");
                                                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                                                        }

                                                        @Override
                                                        public void onFail() {

                                                        }
                                                    });

                                                } else if ("10202".equals(exception.getMessage())) {//未设置密码, 跳到设置密码页面
                                                    RxDialogUtils.creatConfirmDialog(getActivity(), "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            RxActivityTool.skipActivity(getActivity(), ForgetPayPswActivity.class);
                                                        }

                                                        @Override
                                                        public void onFail() {

                                                        }
                                                    });
                                                } else if ("10101".equals(exception.getMessage())) {
                                                    // Confirming opens PayActivity with money 0 in the
                                                    // bundle.
                                                    RxDialogUtils.creatConfirmDialog(getActivity(), "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putDouble("money", 0d);
                                                            RxActivityTool.skipActivity(getActivity(), PayActivity.class, bundle);
                                                        }

                                                        @Override
                                                        public void onFail() {

                                                        }
                                                    });
                                                } else if ("312".equals(exception.getMessage())) {//已经购买此课程
                                                    ToastUtils.showShort("课程已购买, 无需再次购买");
                                                } else if ("10306".equals(exception.getMessage())) {//被赠送课程
                                                    ToastUtils.showShort("被赠人已购买该课程了哦");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(String error, String msg) {
                                        payDialog.cancel();
                                    }
                                });
                            }
                        } else if (2 == model.getOrderstate()) {//点击退款
                            // The dialog shows three amounts: the total, the coupon part (total
                            // minus real) and the paid part. For example, total 100 and real 80
                            // give "100扣", "20扣" and "80扣".
                            final RefundOrderDialog refundOrderDialog = new RefundOrderDialog(getActivity());
                            refundOrderDialog.setOrderNumber(model.getOrdernumber());
                            refundOrderDialog.setOrderCoin(ArithUtils.trim(model.getCoinTotal()) + "扣");
                            refundOrderDialog.setcouponCoin(ArithUtils.trim(model.getCoinTotal() - model.getCoinReal()) + "扣");
                            refundOrderDialog.setpayCoin(ArithUtils.trim(model.getCoinReal()) + "扣");
                            refundOrderDialog.setClickListener(new RefundOrderDialog.OnClickTextListener() {
                                @Override
                                public void onClickText(boolean isVerify) {
                                    // The refund request is sent only when isVerify is true. The
                                    // dialog is cancelled in both cases.
                                    if (isVerify) {
                                        new OrderRefundApiCase().execute(ReqParmUtils.orderRefund(model.getId()), new ResultCallBack<ResultMessage>() {
                                            @Override
                                            public void result(ResultMessage data) {
                                                // Clears the rows and reloads from page 1, so the
                                                // order shows its new state.
                                                reload();
                                            }

                                            @Override
                                            public void exception(Throwable exception) {
                                                if ("1109".equals(exception.getMessage())) {//积分不足
                                                    ToastUtils.showShort("积分不足, 无法退款");
                                                } else if ("1105".equals(exception.getMessage())) {//不存在订单
                                                    ToastUtils.showShort("未找到订单, 无法退款");
                                                } else if ("1103".equals(exception.getMessage())) {//无法退款
                                                    ToastUtils.showShort("该订单无法退款");
                                                }
                                            }
                                        });

                                    }
                                    refundOrderDialog.cancel();
                                }
                            });
                            refundOrderDialog.show();
                        }
                        break;
                    case R.id.rtv_order_cancel://取消订单
                        // The cancel request uses the same parameter builder as refund, keyed by
                        // the order id. Errors are ignored, and the list reloads only on success.
                        new OrderCancelApiCase().execute(ReqParmUtils.orderRefund(model.getId()), new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(ResultMessage data) {
                                ToastUtils.showShort("取消订单成功");
                                reload();
                            }

                            @Override
                            public void exception(Throwable exception) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Subscribe
    public void refreshtxt(CommonEvent commonEvent) {
        // Types 9 and 1017 are handled the same way. Clearing and notifying first empties the list
        // on screen before page 1 is requested.
        if (commonEvent.type == 9) {//刷新订单列表
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadData();
        } else if (commonEvent.type == 1017) {//刷新订单列表
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadData();
        }
    }

    OrderListApiCase orderUseCase;
    /**
     * The next page to request. 1 means the next reply replaces all rows instead of appending.
     */
    int page = 1;
    ArrayList<OrderListModel> list = new ArrayList<>();
    /**
     * Set while a list request is pending. Both callbacks reset it before doing anything else, so
     * an error never leaves loading stuck.
     */
    boolean loading = false;

    /**
     * The loading flag drops calls made while a request is pending, so only one page request runs
     * at a time. Repeated triggers from refresh, load-more, onResume and events therefore collapse
     * into one; a reload to page 1 dropped so is sent when the pending reply comes in.
     */
    public synchronized void loadData() {
        if (loading)
            return;
        loading = true;
        // The page this request is for, checked again when the reply arrives. Example: page 2 is
        // pending, a refresh sets page to 1 and its call is dropped; the page-2 reply sees 2 != 1,
        // is ignored, and page 1 is requested.
        final int asked = page;
        if (orderUseCase == null) {
            orderUseCase = new OrderListApiCase();
        }
        // Ten orders per page, filtered by this fragment's type.
        orderUseCase.execute(ReqParmUtils.orderList(page, 10, type), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                loading = false;
                // A reload while this later page was pending set page back to 1 and was dropped,
                // so this reply is dropped and page 1 is asked for now.
                if (asked != page) {
                    loadData();
                    return;
                }
                // Old rows are cleared only when the page-1 reply arrives, so they stay visible
                // during the refresh. The refresh spinner also stops here.
                if (page == 1) {
                    srl.setRefreshing(false);
                    adapter.getData().clear();
                }
                // Advanced before the list is parsed, so an empty or last page still moves page
                // on.
                page++;


                Gson gson = MyApplication.getGson();

                Type type = (new TypeToken<ArrayList<OrderListModel>>() {
                }).getType();


                // getData() is a Gson LinkedTreeMap. Its "list" entry is written back to JSON and
                // parsed with the TypeToken to get typed OrderListModel objects. This local list
                // hides the field of the same name.
                ArrayList<OrderListModel> list = gson.fromJson(gson.toJson(((LinkedTreeMap) data.getData()).get("list")), type);
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }

                // Load-more stops either when the server flags isLastPage as true or when the page
                // came back empty.
                if (((LinkedTreeMap) data.getData()).get("isLastPage") != null && (Boolean) ((LinkedTreeMap) data.getData()).get("isLastPage") == true) {
                    adapter.loadMoreEnd();
                }
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd();
                }

                // Leaves the loading or error state set on the page-1 request.
                normalState();
            }

            @Override
            public void exception(Throwable exception) {
                loading = false;
                if (asked != page) {
                    loadData();
                    return;
                }
                // page is not advanced on error, so a retry asks for the same page again.
                srl.setRefreshing(false);
                adapter.loadMoreComplete();
                exception.printStackTrace();
                // A failed first page shows the error state with a retry click that calls
                // loadData. A failed later page shows "网络错误" with no retry handler.
                if (page == 1) {
                    wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                } else
                    wrongState(null, "网络错误");
            }
        });

    }


    private boolean isGetData;


    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, becoming visible while already resumed runs onResume again, which reloads
        // from page 1.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. The rows already shown stay until the reply clears
        // them.
        page = 1;
        if (type == -1)
            type = getArguments().getInt(TYPE);
        loadData();
    }

    /**
     * Does nothing before the first onViewCreated has created the adapter.
     */
    public void reload() {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadData();
        }
    }

    /**
     * Exposes the shared adapter. Replacing it through setAdapter changes the object that loadData
     * and reload fill and clear.
     */
    public OrderAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(OrderAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Set each time the pay branch opens a dialog. The request callbacks refer to whichever dialog
     * was opened most recently.
     */
    private PayDialog payDialog;
}
