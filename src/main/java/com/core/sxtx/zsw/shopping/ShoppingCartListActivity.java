/*
 * Shows the user's shopping cart as a paged list, with a bottom bar to select all, delete the
 * selected items, or go to checkout. onResume clears the list and selection and reloads from page
 * 1, and loadData fetches one page at a time through ShoppingCartUseCase, appending rows and
 * advancing the page counter while a loading flag blocks overlapping requests. The adapter's
 * choice set holds the selection. After each change here, refreshtxt runs, either called directly
 * or on a posted CommonEvent of type 2, and recomputes the total text and the select-all box.
 * EventBus registration in onCreate is undone in onDestroy.
 */
package com.core.sxtx.zsw.shopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.OrderBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.DeleteMutiCourseUseCase;
import com.core.sxtx.zsw.common.data.usecase.ShoppingCartUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.common.widget.RecycleViewDivider;
import com.core.sxtx.zsw.shopping.adapter.ShoppingCartAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.view.dialog.RxDialogLoading;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartListActivity extends BaseActivity {
    /**
     * Created on the first loadData call and reused for every later page.
     */
    ShoppingCartUseCase shoopingCartUseCase;
    /**
     * Next page to request; reset to 1 in onResume and incremented only after a successful load.
     */
    int page = 1;
    /**
     * Backing list handed to the adapter when it is created.
     */
    ArrayList<CourseBean> list = new ArrayList<>();
    ShoppingCartAdapter adapter;
    /**
     * True while a page request is pending; cleared in both the result and exception paths so the
     * next load can run.
     */
    boolean loading;
    RelativeLayout ll_bottom;
    /**
     * A new dialog is built for each delete and dismissed in either callback.
     */
    RxDialogLoading rxDialogLoading;
    Button btn_sum;
    CheckBox cb = null;
    TextView txt_choice_info = null;
    DeleteMutiCourseUseCase deleteMutiCourseUseCase;
    View btn_delete;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        setTopTitle("我的购物车");
        // The placeholder state lasts until the first load ends in normalState on success or
        // wrongState on failure.
        loadingState();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoppingCartAdapter(this, list);
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ScreenUtils.dp2px(20.0f), R.color.gray_ee));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Each scroll-to-end request calls loadData, whose loading flag drops requests made while
        // one is still pending.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);
        ll_bottom = (RelativeLayout) findViewById(R.id.ll_bottom);
        btn_delete = findViewById(R.id.btn_delete);
        btn_sum = (Button) findViewById(R.id.btn_sum);
        txt_choice_info = (TextView) findViewById(R.id.txt_choice_info);
        cb = (CheckBox) findViewById(R.id.cb);
        ll_bottom.setVisibility(View.VISIBLE);

        adapter.setEmptyView(Myuutils.getEmptyView(this, "购物车是空的噢"));
        btn_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so checkout is not started twice.
                if (FastClickUtils.isFastClick()) return;
                if (adapter.getChoicelist().size() == 0) {
                    ToastUtils.showShort("请选中课程");
                    return;
                }

                // Copies the selection set into a list for the order.
                ArrayList<CourseBean> list = new ArrayList<CourseBean>(adapter.getChoicelist());
                for (CourseBean k : list) {
                    // A single item whose isoff is "2" blocks the whole checkout with a toast.
                    if ("2".equals(k.getIsoff())) {
                        ToastUtils.showShort("下架课程不可购买, 请重新选择");
                        return;
                    }
                }
                OrderBean o = new OrderBean();
                o.setCourses(list);
                RouterUtils.startOrderDetailActivity(ShoppingCartListActivity.this, o);
                // Closes the cart once the order screen has been started.
                ShoppingCartListActivity.this.finish();

            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.getChoicelist().size() == 0) {
                    ToastUtils.showShort("请选中课程");
                    return;
                }

                // Joins the selected scids with commas and then strips the trailing comma, e.g.
                // scids 5 and 9 give "5,9". The selection is non-empty here, so the string is
                // never empty.
                StringBuilder sb = new StringBuilder();
                for (CourseBean b : adapter.getChoicelist()) {
                    sb.append(b.getScid() + ",");
                }
                String ids = sb.toString();
                ids = TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
                if (deleteMutiCourseUseCase == null) {
                    deleteMutiCourseUseCase = new DeleteMutiCourseUseCase();
                }
                // Non-cancelable, so the user cannot act on the list until the request returns.
                rxDialogLoading = new RxDialogLoading(ShoppingCartListActivity.this);
                rxDialogLoading.setCancelable(false);
                rxDialogLoading.show();
                deleteMutiCourseUseCase.execute(HtpUtils.getDeleteMultiCourseMap(ids), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        rxDialogLoading.dismiss();
                        // Removes the deleted rows locally instead of reloading. removeAll matches
                        // data items against set entries with equals.
                        adapter.getData().removeAll(adapter.getChoicelist());
                        adapter.getChoicelist().clear();
                        adapter.notifyDataSetChanged();
                        // Hides the bottom bar when the cart has become empty.
                        if (adapter.getData().size() == 0) {
                            ll_bottom.setVisibility(View.GONE);
                        }
                        refreshtxt(new CommonEvent(2));
                    }

                    @Override
                    public void exception(Throwable e) {
                        // On failure only the dialog is closed; the list and the selection stay as
                        // they were.
                        rxDialogLoading.dismiss();
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean b = (CourseBean) adapter.getData().get(position);
                RouterUtils.startCourseDetailActivity(ShoppingCartListActivity.this, b.getClassid() + "", "");
            }
        });

        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's state after the click decides the action. Checked selects every loaded
                // row, which excludes pages not yet fetched, and unchecked clears the selection.
                boolean isCheck = cb.isChecked();
                if (isCheck) {
                    adapter.getChoicelist().addAll(adapter.getData());
                } else {
                    adapter.getChoicelist().clear();
                }
                adapter.notifyDataSetChanged();
                refreshtxt(new CommonEvent(2));
            }
        });

    }

    @Subscribe
    public void refreshtxt(CommonEvent event) {
        // Only events of type 2 trigger a refresh; other CommonEvent types are ignored.
        if (event.type == 2) {
            // The text view starts as null and is only assigned in onCreate.
            if (txt_choice_info != null) {
                totalPrice();
            }
            checkstatus();
        }
    }




    @Override
    public int setContentView2() {
        return R.layout.activity_shop;
    }

    /**
     * Compares the selection size with the row count. With 3 of 3 rows selected the box is
     * checked; with 2 of 3 it is unchecked. An empty cart gives 0 == 0, so the box shows checked.
     */
    public void checkstatus() {
        int count = adapter.getChoicelist().size();
        int count2 = adapter.getData().size();
        if (count == count2) {
            cb.setChecked(true);
            cb.setText("取消全选");
        } else {
            cb.setChecked(false);
            cb.setText("全选");
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(ShoppingCartListActivity.this);
        super.onDestroy();
    }

    /**
     * 获取列表数据
     */
    synchronized public void loadData() {
        // The synchronized method and the flag together let only one page request be pending at a
        // time.
        if (loading) return;
        loading = true;
        if (shoopingCartUseCase == null) {
            shoopingCartUseCase = new ShoppingCartUseCase();
        }
        String pageStr = page + "";
        shoopingCartUseCase.execute(HtpUtils.getShoopingcartListMap(pageStr), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                // Page advances only on success, so a failed page is requested again on retry.
                adapter.loadMoreComplete();
                loading = false;
                page++;
                Gson gson = MyApplication.getGson();
                Type type = new TypeToken<ArrayList<CourseBean>>() {
                }.getType();
                // Data arrives as a Gson LinkedTreeMap. Its "list" entry is written back to JSON
                // and parsed into CourseBean objects through the TypeToken.
                String listStr = gson.toJson(((LinkedTreeMap) resultMessage.getData()).get("list"));
                ArrayList<CourseBean> mylist = gson.fromJson(listStr, type);

                if (mylist != null && mylist.size() > 0) {
                    adapter.addData(mylist);
                }
                // Load-more stops when the server flags isend true, and also when a page comes
                // back empty.
                if (((LinkedTreeMap) resultMessage.getData()).get("isend") != null && (boolean) ((LinkedTreeMap) resultMessage.getData()).get("isend")) {
                    adapter.loadMoreEnd();
                }
                if (mylist == null || mylist.size() == 0) {
                    adapter.loadMoreEnd(); //如果为空,也不再加载更多
                }
                // Newly appended rows are unselected, so the select-all box is re-evaluated.
                checkstatus();
                if (adapter.getData().size() == 0) {
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                // Clears the flag so the retry button's loadData call is not ignored; the page
                // counter is unchanged.
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Adds price times count over the selected items, then subtracts the VIP-free items when the
     * user is a member (isMember 1). Example: a member with A at "30" ×1 (vipfree) and B at "12.5"
     * ×2 gets sum 55 and a 30, shown as "合计25.00元". A price that Float.parseFloat rejects throws
     * an exception that is caught below, leaving the old text.
     */
    public void totalPrice() {
        try {
            HashSet<CourseBean> hashSet = adapter.getChoicelist();
            boolean vipFlag = 1 == MyApplication.getUserInfo().getIsMember();
            float sum = 0;
            float a = 0;
            for (CourseBean b : hashSet) {
                int num = b.getCount();
                float oneprice = Float.parseFloat(b.getPrice());
                if (vipFlag && b.isVipfree()) {//直接免费
                    a = a + oneprice * num;
                }
                sum = sum + oneprice * num;
            }

            StringBuilder sb = new StringBuilder();
            // Always prints two decimals and at least one integer digit, e.g. 0 becomes "0.00".
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String mprice = decimalFormat.format(sum - a);
            sb.append(" 合计" + mprice + "元");
            txt_choice_info.setText(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen drops the selection and reloads from page 1.
        adapter.getData().clear();
        adapter.getChoicelist().clear();
        adapter.notifyDataSetChanged();
        // Runs before any data arrives, so the total shows 0.00 and the select-all box is set for
        // an empty list.
        refreshtxt(new CommonEvent(2));
        page = 1;
        loadData();
    }
}
