/*
 * Shows the member's saved addresses in a swipe-to-delete list and opens the editor to add a new
 * one. onCreate sets up the presenter loader through the view delegate, binds views and builds the
 * adapter. Each onStart reattaches the view and asks the presenter for addresses, which come back
 * through getAddress; when NotIntetn() returns false it shows the no-network state instead. A
 * swipe delete stores the row position in mPosition before calling the presenter, and
 * deleteAddressSuccess later removes that row, so the two calls must stay paired.
 */
package com.core.sxtx.zsw.address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.address.adapter.AddressAdapter;
import com.core.sxtx.zsw.address.presenter.AddressManagerPresenter;
import com.core.sxtx.zsw.address.view.AddressView;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.AddressBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.Gson;
import com.vondear.rxtools.interfaces.RecycleDeleteItemListener;
import com.vondear.rxtools.view.recyle.SwipeItemLayout;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(
        presenter = AddressManagerPresenter.class
)
public class AddressManagerActivity extends BaseActivity implements AddressView{

    /**
     * Set by AddressManagerActivity_ViewBinding when ButterKnife.bind runs in onCreate, and
     * cleared again by its unbind.
     */
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;

    /**
     * Created in initView; getAddress replaces its whole list and deleteAddressSuccess removes
     * single rows from that list in place.
     */
    private AddressAdapter mAddressAdapter;
    // 需要删除的地址的索引
    private int mPosition;

    @Override
    public int setContentView2() {
        return R.layout.activity_address;
    }

    @Presenter
    AddressManagerPresenter mPresenter;

    /**
     * Owns the presenter loader; initialize must run in onCreate, and attachView in onStart does
     * nothing until the loader has delivered a presenter.
     */
    AddressManagerActivity_ViewDelegate $$viewDelegate = new AddressManagerActivity_ViewDelegate();


    /**跳转
     * @param context
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        // The bundle stays empty because this screen needs no extras and loads its data itself in
        // onStart.
        Bundle bundle = new Bundle();
        intent.setClass(context, AddressManagerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts or reconnects the loader that fills mPresenter, so later code reads mPresenter
        // only after this call.
        $$viewDelegate.initialize(this);
        // Binding has to come before initView, which uses recyclerAddress.
        ButterKnife.bind(mActivity);
        setTopTitle("地址管理");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the list is fetched again each time the user returns here, for
        // example after saving in NewAddressActivity.
        $$viewDelegate.attachView(this);
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            if (mPresenter != null) {
                mPresenter.getAddress();
            }
        }
    }


    @Override
    protected void onStop() {
        // Detaches before super.onStop, pairing with the attach in onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @OnClick(R.id.tv_new_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_address:
                // Passing null opens the editor in add mode; it switches to edit mode only when it
                // receives an address.
                NewAddressActivity.openActivity(mActivity,null);
                break;
        }
    }

    private void initView() {
        mAddressAdapter = new AddressAdapter();
        recyclerAddress.setAdapter(mAddressAdapter);
        // Adds the touch handling that the rows' SwipeItemLayout needs to be swiped open.
        recyclerAddress.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        recyclerAddress.setLayoutManager(new LinearLayoutManager(mActivity));

        mAddressAdapter.onItemClick(new RecycleDeleteItemListener() {
            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void deleteItem(Object item) {

            }

            // The position is saved before the request so that deleteAddressSuccess knows which
            // row to remove; the item is cast to int and handed to deleteAddress.
            @Override
            public void deleteItem(Object item, int position) {
                if (mPresenter != null) {
                    mPosition = position;
                    mPresenter.deleteAddress((int) item);
                }
            }
        });

    }

    @Override
    public void chooseArea(String province, String city, String area) {

    }

    @Override
    public void getAddress(ResultMessage message) {
        // Turns the untyped data into an AddressBean by writing it to JSON and reading it back
        // with the shared Gson.
        Gson mGson = MyApplication.getGson();
        String data = mGson.toJson(message.getData());
        AddressBean addressBean = mGson.fromJson(data, AddressBean.class);
        // Both branches set the new list; the empty branch first installs the empty view, so a
        // list of size zero shows the no-address picture rather than a blank screen.
        if (addressBean.getMemberAddress().size() > 0) {
            mAddressAdapter.setNewData(addressBean.getMemberAddress());
        } else {
            mAddressAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, R.mipmap.no_address_img, "您还没有添加地址哦"));
            mAddressAdapter.setNewData(addressBean.getMemberAddress());
        }
    }

    @Override
    public void deleteAddressSuccess() {
        ToastUtils.showShort("删除地址成功");
        // Removes the row at the position stored by the last deleteItem call; notifyItemRemoved
        // updates only that row instead of rebinding the whole list.
        mAddressAdapter.getData().remove(mPosition);
        mAddressAdapter.notifyItemRemoved(mPosition);
    }
}
