/*
 * Coupon picker opened for a result. It lists the CouponBean items passed in the "couponlist"
 * extra and returns the one the user picks under the "coupon" key with result code 99. Tapping
 * tv_un_use_coupon returns an empty CouponBean with code 100 instead.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CouponBean;
import com.core.sxtx.zsw.bean.CouponModel;
import com.core.sxtx.zsw.common.widget.RecycleViewDivider;
import com.core.sxtx.zsw.coupon.adapter.CouponAdapter;
import com.core.sxtx.zsw.interfaces.UseCouponListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCouponActivity extends BaseActivity {

    ArrayList<CouponBean> couponlist;

    @Override
    public int setContentView2() {
        return R.layout.activity_choice_coupoon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("选择优惠券");

        // Unchecked cast of the serialized extra. Its order drives both the displayed list and the
        // item that is returned.
        couponlist = (ArrayList<CouponBean>) getIntent().getSerializableExtra("couponlist");

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ScreenUtils.dp2px(10), R.color.gray_ee));
        CouponAdapter adapter = new CouponAdapter();
        rv.setAdapter(adapter);
        // The caller sends CouponBean items; the adapter binds CouponModel, so it gets a copy.
        Gson gson = MyApplication.getGson();
        adapter.setNewData(gson.<List<CouponModel>>fromJson(gson.toJson(couponlist), new TypeToken<List<CouponModel>>() {
        }.getType()));
        // The card (rl_coupon) takes the tap, so the choice is made on the child click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Returns the original CouponBean at the tapped position. This matches the shown
                // row because the JSON copy keeps the list order.
                intent.putExtra("coupon", couponlist.get(position));
                setResult(99, intent);
                finish();
            }
        });

        // This path also returns code 99 under the same "coupon" key, but puts in the CouponModel
        // the adapter passes back rather than the CouponBean.
        adapter.setUseCoupon(new UseCouponListener() {
            @Override
            public void userCoupon(CouponModel couponBean) {
                Intent intent = new Intent();
                intent.putExtra("coupon", couponBean);
                setResult(99, intent);
                finish();
            }
        });


        findViewById(R.id.tv_un_use_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Code 100 with a blank CouponBean lets the caller tell "use no coupon" apart from
                // a real pick (99).
                intent.putExtra("coupon", new CouponBean());
                setResult(100, intent);
                finish();
            }
        });
    }
}
