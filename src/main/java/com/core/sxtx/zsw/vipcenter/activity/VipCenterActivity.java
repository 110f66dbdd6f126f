/*
 * Shows the member center screen: the user's nickname, membership state and a paged history list.
 * Each onStart resets to page 1, asks the presenter for the member info, then 500 ms later for the
 * first page of 10 history records. Results come back as JSON strings through getInfoSuccess and
 * getDetalSuccess, which parse them with the application's Gson and fill the views. The pay button
 * opens PayMemberActivity with a type taken from the last member info, and the back area closes
 * the screen. The presenter is attached in onStart and detached in onStop through $$viewDelegate.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.vipcenter.adapter.HistoryVipAdapter;
import com.core.sxtx.zsw.vipcenter.bean.VipBean;
import com.core.sxtx.zsw.vipcenter.bean.VipInfoBean;
import com.core.sxtx.zsw.vipcenter.presenter.VipPresenter;
import com.core.sxtx.zsw.vipcenter.view.VipView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = VipPresenter.class)
public class VipCenterActivity extends BaseActivity implements VipView {

    /**
     * Holds the presenter obtained through a loader and forwards attach and detach calls to it.
     * initialize must run in onCreate before onStart calls attachView.
     */
    VipCenterActivity_ViewDelegate $$viewDelegate = new VipCenterActivity_ViewDelegate();

    @Override
    public int setContentView2() {
        return R.layout.activity_vip_center;
    }

    @BindView(R.id.back_img_line)
    LinearLayout backImgLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.ll_no_vip)
    LinearLayout llNoVip;
    @BindView(R.id.ll_vip_history)
    LinearLayout llVipHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @Presenter
    VipPresenter presenter;

    private HistoryVipAdapter adapter;


    private CustomLoadMoreView loadMoreView;

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static VipCenterActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the presenter loader. The presenter field is filled by the loader callback, not
        // by ButterKnife.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        instance = VipCenterActivity.this;
        loadMoreView=new CustomLoadMoreView();


        goneToolbar();
        setStatuBar(R.color.clolor_4C9CFE);//设置状态栏颜色
    }

    private VipBean vipBean;

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Resetting to page 1 makes initAdapter replace the list on return to this screen instead
        // of appending to it.
        pagenumber = 1;

        presenter.getInfo();
        // pagenumber is read when the runnable runs, so a change made within the 500 ms delay is
        // used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getInfoDetal(10, pagenumber);
            }
        }, 500);

    }


    @Override
    public void getInfoSuccess(String s) {
        vipBean = MyApplication.getGson().fromJson(s, VipBean.class);
        initData(vipBean);
    }

    private void initData(VipBean bean) {
        tvName.setText(bean.getNickName());
        // A value of 0 hides the history and shows the no-member panel. A value of 1 shows the
        // history and the first 10 characters of the expiry time. Any other value leaves the views
        // as they were.
        switch (bean.getIsMember()) {
            case 0:
                llVipHistory.setVisibility(View.GONE);
                llNoVip.setVisibility(View.VISIBLE);
                tvVipTime.setText("");
                tvToPay.setText("立即开通");
                break;
            case 1:
                llVipHistory.setVisibility(View.VISIBLE);
                llNoVip.setVisibility(View.GONE);
                tvVipTime.setText(bean.getMemberDatetime().substring(0, 10) + "会员到期");
                tvToPay.setText("马上续费");
                break;
        }

    }


    private int pagenumber = 1;

    @Override
    public void getDetalSuccess(String s) {
        vipInfoBean = MyApplication.getGson().fromJson(s, VipInfoBean.class);
        initAdapter(vipInfoBean);

        // On the last page, further load-more requests stop.
        if (vipInfoBean.isIsLastPage()) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
    }

    private VipInfoBean vipInfoBean;

    /**
     * The first call creates the layout manager and adapter, and sets the empty view only if that
     * first page is empty. Later calls build a fresh adapter when pagenumber is 1, dropping the
     * old rows, or otherwise append the page. The load-more listener is set again on each call, so
     * paging always sees the newest bean's total.
     */
    private void initAdapter(final VipInfoBean bean) {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(VipCenterActivity.this));
            adapter = new HistoryVipAdapter(this,bean.getList(),bean.getCoinRate());
            recyclerView.setAdapter(adapter);
            adapter.setLoadMoreView(loadMoreView);
            if (bean.getList().size() == 0) {
                adapter.setEmptyView(Myuutils.getEmptyView(this, R.mipmap.empty_view_img, "亲,暂无相关记录哦"));
            }
        } else {
          if (pagenumber==1){
              adapter = new HistoryVipAdapter(this,bean.getList(),bean.getCoinRate());
              recyclerView.setAdapter(adapter);
          }else {
              adapter.addData(bean.getList());
              adapter.loadMoreComplete();
          }
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                paging(bean);
            }
        }, recyclerView);
    }

    /**
     * Example: with a total of 25 and 20 rows shown, page 3 is requested. Once 25 rows are shown,
     * loading ends.
     */
    private void paging(VipInfoBean bean) {
        if (adapter.getData().size() >= bean.getTotal()) {
            adapter.loadMoreEnd();
        } else {
            pagenumber += 1;
            presenter.getInfoDetal(10, pagenumber);
        }
    }


    @OnClick({R.id.tv_to_pay, R.id.back_img_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_line:
                finish();
                break;
            case R.id.tv_to_pay:
                //马上开通
                Bundle bundle=new Bundle();
                // vipBean stays null until getInfoSuccess has parsed member info, so a toast is
                // shown instead of navigating.
                if (vipBean !=null) {
                    if (vipBean.getIsMember()==0){
                        bundle.putString("type","0");
                    }else {
                        bundle.putString("type","1");
                    }
                    RxActivityTool.skipActivity(VipCenterActivity.this, PayMemberActivity.class,bundle);
                }else {
                    ToastUtils.showShort("网络异常");
                }

                break;

        }
    }


    @Override
    protected void onStop() {
        // Detaching before super.onStop stops presenter results from reaching the view while it is
        // stopped.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clearing only when it still points here keeps an older screen's destruction from wiping
        // a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
