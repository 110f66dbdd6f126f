/*
 * Shows the shopping cart screen. On every start it asks ShopCartPresenter for the cart list, and
 * setCartListData sorts the returned items into a video group (type 0) and an e-book group (type
 * 2), stored under the keys "0" and "1" in childs. The groups list and the childs map are shared
 * with ShopCatAdapter, whose check and delete callbacks change them and then call calulate.
 * calulate rebuilds the checked goodsIds and cartId lists and the price labels. Deleting takes two
 * steps: the adapter callback records positions and asks the presenter to delete, then
 * delCartSuccess removes the item locally. An empty cart switches to a paged recommendation list
 * fed by getCartHotData.
 */
package com.core.sxtx.zsw.shopping.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CartHotListModel;
import com.core.sxtx.zsw.bean.ShopListModel;
import com.core.sxtx.zsw.bean.StoreInfo;
import com.core.sxtx.zsw.course.CourseDetailsActivity;
import com.core.sxtx.zsw.shopping.adapter.CartRecommendAdapter;
import com.core.sxtx.zsw.shopping.adapter.ShopCatAdapter;
import com.core.sxtx.zsw.shopping.presenter.ShopCartPresenter;
import com.core.sxtx.zsw.shopping.view.IShopCartView;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.recyle.SwipeExpandableListView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter named here is created by MyCartActivity_ViewDelegate's loader, which writes it
 * into the presenter field below.
 */
@ActivityView(presenter = {ShopCartPresenter.class})
public class MyCartActivity extends BaseActivity implements IShopCartView {

    // Assigned in the delegate's onLoadFinished and set back to null when the loader resets.
    @Presenter
    ShopCartPresenter presenter;

    @Override
    public int setContentView2() {
        return R.layout.activity_my_cart;
    }

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.ll_order_info)
    LinearLayout mLlOrderInfo;
    @BindView(R.id.ll_have_goods)
    LinearLayout llHaveGoods;
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerRecommend;
    @BindView(R.id.ll_no_goods)
    LinearLayout llNoGoods;
    @BindView(R.id.listView)
    SwipeExpandableListView listView;
    @BindView(R.id.cb_all_checkBox)
    CheckBox cbAllCheckBox;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    // Drives the presenter lifecycle: initialize in onCreate, attachView in onStart and detachView
    // in onStop.
    MyCartActivity_ViewDelegate viewDelegate = new MyCartActivity_ViewDelegate();
    private CartRecommendAdapter cartRecommendAdapter; //没有购物车商品时要调用的adapter，推荐商品
    private ShopCatAdapter adapter;
    // Ids of the checked items, rebuilt by calulate and sent to SettlementActivity as courseIds;
    // cartId holds their cart ids in the same order.
    private ArrayList<Integer> goodsIds = new ArrayList<>();
    // These three lists are the request for presenter.delCart and are replaced with fresh one-item
    // lists on each delete.
    private ArrayList<Integer> courseIdsDel = new ArrayList<>();
    private ArrayList<Integer> bookIdsDel = new ArrayList<>();
    private ArrayList<String> cartId = new ArrayList<>();
    private ArrayList<String> cartIdDel = new ArrayList<>();
    private List<StoreInfo> groups = new ArrayList<>();// group元素组
    // Keyed by group id, "0" for video and "1" for e-book, matching the ids given to the StoreInfo
    // groups in setCartListData.
    private Map<String, List<ShopListModel>> childs = new HashMap<String, List<ShopListModel>>();//child元素组
    private boolean flag = false;
    private boolean isGetDataSuccess = false;
    // Sum of getPrice over the checked children, recomputed from zero on every calulate call.
    private double mTotalPrice = 0.00;
    private int mTotalCount = 0;
    // Starts at 1 and advances only when a recommendation page returns at least one item.
    private int pageNum; // 推荐列表的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter loader is started before the views are bound and before the title is set.
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        pageNum = 1;
        setTopTitle("购物车");

    }

    @Override
    protected void onStart() {
        super.onStart();
        viewDelegate.attachView(this);
        // Runs on every start, so coming back from settlement or details reloads the cart; the
        // result arrives in setCartListData.
        presenter.getShopListData(); //获取购物车列表数据
        // Hidden again in setCartListData, or in cartHotDataSuccess when the empty-cart list loads
        // its first page.
        lodingView.show();
    }
    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // Copies the select-all state onto every group, and onto each child whose getIsoff() is 0;
        // children with any other isoff value keep their current choice.
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            group.setChoosed(cbAllCheckBox.isChecked());

            List<ShopListModel> childs = this.childs.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).getIsoff() == 0) {
                    childs.get(j).setChoosed(cbAllCheckBox.isChecked());
                }

            }
        }
        // The list is redrawn, then totals are recomputed so goodsIds and cartId match the new
        // selection.
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 初始化ListView的属性，group全部展开
     */
    private void initListView() {
        // A new adapter is built over the same groups and childs objects on each data load, so
        // later edits to those collections are what it displays.
        adapter = new ShopCatAdapter(groups, childs, MyCartActivity.this);
        adapter.setCheckInterface(new ShopCatAdapter.CheckInterface() {
            @Override
            public void checkGroup(int groupPosition, boolean isChecked) {
                checkGroupData(groupPosition, isChecked);
            }

            @Override
            public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
                checkChildData(groupPosition, childPosition, isChecked);
            }
        });
        adapter.setModifyCountInterface(new ShopCatAdapter.DeleteChildItemInterface() {
            @Override
            public void childDelete(int groupPosition, int childPosition) {
                // The positions and the child list are kept in fields because the actual removal
                // waits for delCartSuccess after the server call.
                delGroupPosition = groupPosition;
                delChildPosition = childPosition;
                StoreInfo group = groups.get(delGroupPosition);
                childDel = MyCartActivity.this.childs.get(group.getId());
                // The cast to Integer makes this remove by value, not by index.
                goodsIds.remove((Integer) childDel.get(delChildPosition).getId());
                cartId.remove(childDel.get(delChildPosition).getCartId());
                // New lists each time, so a delete request carries only this one item.
                cartIdDel = new ArrayList<>();
                courseIdsDel = new ArrayList<>();
                bookIdsDel = new ArrayList<>();
                cartIdDel.add(childDel.get(delChildPosition).getCartId());
                // Type 0 ids go in the course list and type 2 ids in the book list; any other type
                // is sent with only its cart id.
                if (childDel.get(childPosition).getType() == 0) {
                    courseIdsDel.add(childDel.get(delChildPosition).getId());
                } else if (childDel.get(childPosition).getType() == 2) {
                    bookIdsDel.add(childDel.get(delChildPosition).getId());
                }
                presenter.delCart(courseIdsDel, bookIdsDel, cartIdDel);
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // Opens course details with the item's id under the "courseId" key, whatever the
                // item's type.
                ShopListModel info = (ShopListModel) adapter.getChild(groupPosition, childPosition);
                Bundle mBundle = new Bundle();
                mBundle.putInt("courseId", info.getId());
                RxActivityTool.skipActivity(MyCartActivity.this, CourseDetailsActivity.class, mBundle);
            }
        });
        // With no indicator and every group expanded once after the adapter is set, all items are
        // shown at once.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        // Returning true consumes child clicks in the list itself; navigation is left to the
        // adapter's onItemClick callback above.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        // Refreshes goodsIds, cartId and the price labels for the data just loaded.
        calulate();
    }

    /**
     * 选择group的CheckBox后，相应的group下未下架child的CheckBox需要同时选中或取消，
     * 并更新全选CheckBox状态
     */
    private void checkGroupData(int groupPosition, boolean isChecked) {
        // Only children whose getIsoff() is 0 follow the group box. The group's own flag is not
        // changed here; isCheckAll reads whatever the groups already hold.
        StoreInfo group = groups.get(groupPosition);
        List<ShopListModel> childs = this.childs.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).getIsoff() == 0) {
                childs.get(i).setChoosed(isChecked);
            }
        }
        // The select-all box is checked only when every group is marked chosen.
        if (isCheckAll()) {
            cbAllCheckBox.setChecked(true);
        } else {
            cbAllCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 根据点击的CheckBox分别处理组CheckBox和全选CheckBox状态，
     * 以及价格计算
     */
    private void checkChildData(int groupPosition, int childPosition, boolean isChecked) {
        // Every child is compared with the new state, including those with a nonzero isoff. For
        // example, with two children where the clicked one is now true and the other is still
        // false, the group becomes unchecked.
        boolean allChildSameState = true;// 判断该group下面的所有child是否状态一致
        StoreInfo group = groups.get(groupPosition);
        List<ShopListModel> childs = this.childs.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有child状态一致，则更改对应group的状态
        } else {
            group.setChoosed(false);// 否则group一律视为未选中状态
        }
        if (isCheckAll()) {
            cbAllCheckBox.setChecked(true);
        } else {
            cbAllCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 判断是否全选
     */
    private boolean isCheckAll() {
        // An empty groups list returns true.
        for (StoreInfo group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 统计选中商品的总价和数量
     */
    @SuppressLint("SetTextI18n")
    private void calulate() {
        // Totals are rebuilt from scratch rather than adjusted, so any change to the choices only
        // needs a call here.
        mTotalPrice = 0.00;
        mTotalCount = 0;
        goodsIds.clear();//计数前清空判断选中数据的list
        cartId.clear();
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<ShopListModel> childs = this.childs.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                ShopListModel childItem = childs.get(j);
                if (childItem.isChoosed()) {
                    // goodsIds and cartId grow in step, one entry per checked child; these are the
                    // lists the pay button sends.
                    goodsIds.add(childItem.getId());
                    cartId.add(childItem.getCartId());
                    mTotalCount++;
                    mTotalPrice += childItem.getPrice();
                }
            }
        }
        // tvTotalPrice shows the raw sum and tvMoney shows it divided by 100. For example, checked
        // prices 1000 and 250 give 1250 and a money value of 12.5 before formatting.
        tvTotalPrice.setText(ArithUtils.trim(mTotalPrice));
        tvMoney.setText("等价金额：￥" + ArithUtils.keepTwoDecimal(mTotalPrice / 100));
        // When nothing is checked, setCartNum counts every item to find out whether the cart is
        // empty.
        if (mTotalCount == 0) {
            setCartNum();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCartNum() {
        // As it walks the groups, this also copies the select-all state onto each group. The count
        // is 0 only when every group's child list is empty.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            group.setChoosed(cbAllCheckBox.isChecked());

            List<ShopListModel> childs = this.childs.get(group.getId());
            for (ShopListModel item : childs) {
                count++;
            }
        }
        if (count == 0) {
            clearCart();
        }
    }

    @Override
    public void setCartListData(List<ShopListModel> resultBeen) {
        // Each load starts with the select-all box unchecked.
        cbAllCheckBox.setChecked(false);
        // A null result and an empty result both take the empty-cart branch.
        if (resultBeen != null && resultBeen.size() > 0) {
            lodingView.dismiss();
            // groups and childs are cleared in place, so the same collection objects are reused.
            groups.clear();
            childs.clear();
            llHaveGoods.setVisibility(View.VISIBLE);
            llNoGoods.setVisibility(View.GONE);
            StoreInfo videoGroup = null; //视频的group
            StoreInfo bookGroup = null; //书籍的group
            List<ShopListModel> videoList = new ArrayList<>(); //视频数据列表
            List<ShopListModel> bookList = new ArrayList<>(); //书籍数据列表
            // Groups are added in the order their first item appears; for example, results [book,
            // video] give groups [e-book "1", video "0"]. Items whose type is neither 0 nor 2 are
            // dropped.
            for (int i = 0; i < resultBeen.size(); i++) {
                ShopListModel shopListModel = resultBeen.get(i);
                if (shopListModel.getType() == 0) {
                    if (videoGroup == null) {
                        videoGroup = new StoreInfo("0", "视频", true);
                        groups.add(videoGroup);
                    }
                    videoList.add(shopListModel);
                } else if (shopListModel.getType() == 2) {
                    if (bookGroup == null) {
                        bookGroup = new StoreInfo("1", "电子书", true);
                        groups.add(bookGroup);
                    }
                    bookList.add(shopListModel);
                }
                // The put runs on every pass but stores the same list object each time, so later
                // additions to videoList or bookList are visible through childs.
                if (videoGroup != null) {
                    childs.put("0", videoList);
                }
                if (bookGroup != null) {
                    childs.put("1", bookList);
                }
            }

            initListView();
        } else {
            llHaveGoods.setVisibility(View.GONE);
            llNoGoods.setVisibility(View.VISIBLE); //购物车空页面出现
            // The recommendation adapter is built only once; on later empty loads the existing
            // list stays and only the loading view is hidden.
            if (cartRecommendAdapter != null) {
                lodingView.dismiss();
            } else {
                cartEmpty();
            }


        }
    }

    private void cartEmpty() {
        // Starts with an empty list; the first page requested at the end of this method fills it
        // through cartHotDataSuccess.
        cartRecommendAdapter = new CartRecommendAdapter(MyCartActivity.this, new ArrayList<>());
        cartRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Items are cast to CartHotListModel.ResultBean, the type that cartHotDataSuccess
                // adds to this adapter.
                bundle.putInt("courseId", ((CartHotListModel.ResultBean) adapter.getData().get(position)).getId());
                RxActivityTool.skipActivity(mActivity, CourseDetailsActivity.class, bundle);
            }
        });
        cartRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getCartHotData(pageNum);
            }
        }, recyclerRecommend);
        recyclerRecommend.setLayoutManager(new LinearLayoutManager(this));
        recyclerRecommend.setAdapter(cartRecommendAdapter);
        presenter.getCartHotData(pageNum);
    }

    @Override
    public void cartHotDataSuccess(CartHotListModel cartHotListModel) {
        lodingView.dismiss();
        // A non-empty page advances pageNum and is appended; a null or empty result ends loading.
        if (cartHotListModel.getResult() != null && cartHotListModel.getResult().size() > 0) {
            pageNum++;
            cartRecommendAdapter.addData(cartHotListModel.getResult());
            cartRecommendAdapter.loadMoreComplete();
        } else {
            cartRecommendAdapter.loadMoreComplete();
            cartRecommendAdapter.loadMoreEnd();
        }
        // The last-page flag also ends loading, even when this page added items.
        if (cartHotListModel.isIsLastPage()) {
            cartRecommendAdapter.loadMoreComplete();// isLastPage，显示没有更多数据
            cartRecommendAdapter.loadMoreEnd();// isLastPage，显示没有更多数据

        }
    }

    // Set by the delete callback in initListView and used by delCartSuccess. childDel is the same
    // list stored in childs, so removing from it changes what the adapter shows.
    private List<ShopListModel> childDel;
    private int delGroupPosition;
    private int delChildPosition;

    @Override
    public void delCartSuccess() {
        // Removes the position recorded when the delete was requested; a group that loses its last
        // item is removed from groups as well.
        childDel.remove(delChildPosition);
        if (childDel.size() == 0) {
            groups.remove(delGroupPosition);
            // 只有所有分组都删空时才显示空购物车页面
            if (groups.size() == 0) {
                llHaveGoods.setVisibility(View.GONE);
                llNoGoods.setVisibility(View.VISIBLE);
                if (cartRecommendAdapter != null) {
                    lodingView.dismiss();
                } else {
                    cartEmpty();
                }
            }
        }
        // Open swipe rows are closed and the adapter is invalidated so rows rebind to the shifted
        // positions; totals are then recomputed.
        listView.closeAllItems(null);
        adapter.notifyDataSetInvalidated();
        calulate();

    }

    @OnClick({R.id.cb_all_checkBox, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_pay: //去结算
                // Settlement needs at least one checked item. Both lists come from the last
                // calulate, so they reflect the current choices.
                if (cartId.size() > 0 && goodsIds.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cartIds", cartId);
                    bundle.putIntegerArrayList("courseIds", goodsIds);
                    RxActivityTool.skipActivity(MyCartActivity.this, SettlementActivity.class, bundle);
                } else {
                    ToastUtils.showShort("请至少选择一个商品");
                }
                break;
            case R.id.cb_all_checkBox:
                // A CheckBox toggles before its click listener runs, so doCheckAll reads the new
                // state.
                doCheckAll();
                break;
        }
    }

    private void clearCart() {

    }

    @Override
    protected void onStop() {
        // The presenter is detached here and reattached in onStart, so it sees the view only
        // between start and stop.
        viewDelegate.detachView();
        super.onStop();
    }
}
