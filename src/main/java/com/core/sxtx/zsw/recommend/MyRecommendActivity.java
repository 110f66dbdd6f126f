/*
 * Shows the signed-in user's referral list in a two-column grid that loads more entries as the
 * user scrolls, and lets the user share a referral link either by copying it or by showing it as a
 * QR code. The delegate creates the presenter in onCreate, attaches it in onStart and detaches it
 * in onStop. In between, the activity asks the presenter for a page, and the presenter answers
 * through requestData or requestError. Those two methods move the page counter and tell the
 * adapter whether more can be loaded. ButterKnife.bind connects the copy and QR views to
 * onViewClicked.
 */
package com.core.sxtx.zsw.recommend;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.core.sxtx.zsw.bean.MyRecommendBean;
import com.core.sxtx.zsw.common.data.requsecase.MyRecommendApiCase;
import com.core.sxtx.zsw.common.rx.RxQRCodeUtils;
import com.core.sxtx.zsw.recommend.adapter.MyRecommendAdapter;
import com.core.sxtx.zsw.recommend.persenter.MyRecommendPersent;
import com.core.sxtx.zsw.recommend.view.MyRecommendView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.DensityUtil;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

@ActivityView(presenter = MyRecommendPersent.class)
public class MyRecommendActivity extends BaseActivity implements MyRecommendView{


    @BindView(R.id.tv_copy_share_url)
    TextView tvCopyShareUrl;
    @BindView(R.id.rv_invite)
    RecyclerView rvInvite;
    @BindView(R.id.face_share)
    LinearLayout faceShare;

    /**
     * Holds the presenter's lifecycle, so initialize, attachView and detachView must be called
     * from onCreate, onStart and onStop in that pairing.
     */
    MyRecommendActivity_ViewDelegate $$viewDelegate = new MyRecommendActivity_ViewDelegate();

    /**
     * Set by the delegate once its loader delivers the presenter; this class never creates it.
     */
    @Presenter
    MyRecommendPersent persent;
    private MyRecommendAdapter adapter;

    private MyRecommendBean data;

    private MyRecommendApiCase recommendUseCase;

    /**
     * Built with the screen, from the signed-in user's id (the screen opens only when signed in).
     */
    private final String URL = "http://203.0.113.10/#/loginshare?tjusid=" + MyApplication.getUserInfo().userId;

    /**
     * The first list handed to the adapter; later pages reach the adapter through addData.
     */
    private List<MyRecommendBean> recommends = new ArrayList<>();

    /**
     * Next page to request. It starts at 1 and goes up by one after each non-empty answer, so a
     * first page of results moves it from 1 to 2.
     */
    private int page = 1;
    private boolean loading = false;

    /**
     * Set by the first answer from the presenter, empty or not, after which onStart no longer
     * requests data.
     */
    private boolean getDataSucc = false;

    @Override
    public int setContentView2() {
        return R.layout.activity_my_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);


        setTopTitle("我的推荐");


        adapter = new MyRecommendAdapter(this, recommends);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        // Shown while the grid has no items; it is replaced below by the no-network variant when
        // NotIntetn() returns false.
        adapter.setEmptyView(Myuutils.getEmptyView(this, R.mipmap.empty_view_img, "亲,暂无相关记录哦"));

        // Called by the adapter when rvInvite is scrolled to its end; it asks for the current
        // page, which requestData then advances.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                persent.getData(loading, page);
            }
        }, rvInvite);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvInvite.setLayoutManager(manager);
        rvInvite.setAdapter(adapter);

        if (!NotIntetn()) {
            adapter.setEmptyView(Myuutils.getEmptyView(this, R.mipmap.no_intent_img, "亲,没有网络了～"));
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Skipped once any answer has arrived, so coming back to the screen does not request
        // again; further pages come only from the load-more listener.
        if (!getDataSucc) {
            persent.getData(loading, page);
        }

    }

    /**
     * Appends the fetched page to the adapter's data and redraws the grid; a null or empty page
     * leaves the grid unchanged.
     */
    private void initView(List<MyRecommendBean> recommends) {
        this.recommends = recommends;
        if (this.recommends != null && this.recommends.size() > 0) {
            adapter.addData(this.recommends);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.tv_copy_share_url, R.id.face_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_share_url:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(URL);
                ToastUtils.showShort("复制分享链接成功");
                break;
            case R.id.face_share:
                ShowPop(URL);
                break;
        }
    }

    /**
     * Draws the URL as a 180 dp square QR code with the app icon added as a logo; on a screen with
     * density 2.0, 180 dp is about 360 pixels. The popup fills the screen under rvInvite, and the
     * close icon dismisses it.
     */
    private void ShowPop(String url) {
        View contentView = getLayoutInflater().inflate(R.layout.erweicode, null);
        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ImageView codeimg = (ImageView) contentView.findViewById(R.id.code_img);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        Bitmap myQRCodeBitmap = RxQRCodeUtils.generateBitmap(url,
                DensityUtil.dip2px(this, 180),
                DensityUtil.dip2px(this, 180));
        codeimg.setImageBitmap(RxQRCodeUtils.addLogo(myQRCodeBitmap, logoBitmap));
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable lets the back key or an outside tap close the
        // popup as well.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(rvInvite);

        //关闭弹窗
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Stops the load-more spinner without changing page, so the next scroll retries the same page.
     */
    @Override
    public void requestError() {
        loading = false;
        adapter.loadMoreComplete();
    }

    /**
     * For example, ten items with isEnd false are appended, page goes from 1 to 2, and loading can
     * continue. An empty page, or isEnd true, marks the list finished so the adapter stops asking
     * for more.
     */
    @Override
    public void requestData(ArrayList<MyRecommendBean> itemRequests, boolean isEnd) {
        getDataSucc = true;
        loading = false;
        if (itemRequests != null && itemRequests.size() > 0) {
            initView(itemRequests);
            page++;
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
        if (isEnd) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }



}
