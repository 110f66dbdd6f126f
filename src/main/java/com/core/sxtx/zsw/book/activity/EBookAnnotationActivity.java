/*
 * Lists a book's annotations and lets a logged-in user buy one through BookAnnotationPresenter.
 * onCreate reads the book details from the Intent and sets up the list. onStart attaches the view
 * delegate and asks the presenter for the annotations when a network is present. The presenter
 * answers through getlistsuccess, which fills the adapter, and buysuccess, which updates the row
 * recorded in mPosition when the purchase began. The delegate is attached in onStart and detached
 * in onStop.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.book.adapter.AnnotationAdapter;
import com.core.sxtx.zsw.book.bean.AnnotationBean;
import com.core.sxtx.zsw.book.presenter.BookAnnotationPresenter;
import com.core.sxtx.zsw.book.view.BookAnnatationView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = BookAnnotationPresenter.class)
public class EBookAnnotationActivity extends BaseActivity implements BookAnnatationView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_annotation)
    TextView tv_annotation;

    @Presenter
    BookAnnotationPresenter mPresenter;
    /**
     * This becomes true after the first list load, so later onStart calls, such as on return from
     * another screen, do not request the list again.
     */
    private boolean isRefresh;
    private AnnotationAdapter mAnnotationAdapter;
    private String mBookCode;
    private int mBookId;
    private String mBookName;
    private int mIsBuy;
    /**
     * This is the row index of the most recent purchase attempt. buysuccess updates that row.
     */
    private int mPosition;
    private double mBookPrice;
    private int mIsMemberFree;
    private int mOffStatus;

    /**
     * The view delegate is initialized in onCreate, attached in every onStart and detached in
     * every onStop.
     */
    EBookAnnotationActivity_ViewDelegate $$viewDelegate = new EBookAnnotationActivity_ViewDelegate();

    public static void openActivity(Context mActivity, String bookCode, int bookId, String bookName, double bookPrice, int isbuy, int isMemberFree,int offStatus) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(mActivity, EBookAnnotationActivity.class);
        bundle.putString("bookCode", bookCode);
        bundle.putInt("bookId", bookId);
        bundle.putString("bookName", bookName);
        bundle.putDouble("bookPrice", bookPrice);
        bundle.putInt("isBuy", isbuy);
        bundle.putInt("isMemberFree", isMemberFree);
        bundle.putInt("offStatus", offStatus);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle("批注");
        mBookCode = getIntent().getStringExtra("bookCode");
        mBookId = getIntent().getIntExtra("bookId", 0);
        mBookName = getIntent().getStringExtra("bookName");
        mBookPrice = getIntent().getDoubleExtra("bookPrice", 0d);
        mIsBuy = getIntent().getIntExtra("isBuy", 0);
        mIsMemberFree = getIntent().getIntExtra("isMemberFree", 0);
        mOffStatus = getIntent().getIntExtra("offStatus", 0);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            // The presenter is given the activity before the request. It is skipped when null or
            // when the list has already loaded.
            if (!isRefresh && mPresenter != null) {
                mPresenter.setActivity(this);
                mPresenter.bookAnnotation(mBookCode);
            }
        }

    }

    private void initView() {
        mAnnotationAdapter = new AnnotationAdapter(null);
        recyclerView.setAdapter(mAnnotationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAnnotationAdapter.setOnClockListen(new AnnotationAdapter.onClockListen() {
            @Override
            public void onCLick(int position, AnnotationBean.ListBean bean) {
                if (MyApplication.isLogin()) {
                    // The block applies only to an off-shelf book that is not bought. For example,
                    // offStatus 1 with isBuy 1 still goes on to purchase.
                    if (mOffStatus == 1 && mIsBuy == 0) {
                        ToastUtils.showShort("电子书已下架");
                        return;
                    }
                    if (mPresenter != null) {
                        mPosition = position;
                        // The annotation's id, price and author go along with the book data and
                        // flags. The presenter decides the rest of the purchase flow.
                        mPresenter.isSettingPayPwd(mActivity, bean.id, mBookId, mBookName, mBookPrice, bean.price, bean.authorName, mIsBuy, mIsMemberFree);
                    }
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
            }
        });
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_book_annotation;
    }

    @Override
    public void getlistsuccess(String s) {
        isRefresh = true;
        AnnotationBean annotationBean = MyApplication.getGson().fromJson(s, AnnotationBean.class);
        // With a total of zero, the header text is hidden and the empty view is shown instead of
        // rows.
        if (annotationBean.total > 0) {
            mAnnotationAdapter.setNewData(annotationBean.list);
        } else {
            tv_annotation.setVisibility(View.GONE);
            mAnnotationAdapter.setEmptyView(Myuutils.getEmptyView(mActivity, "没有批注"));
        }
    }


    @Override
    public void buysuccess() {
        ToastUtils.showShort("购买成功");
        // The row's buyCount goes up by one, for example from 4 to 5. The row is then marked
        // bought, and only that item is redrawn.
        mAnnotationAdapter.getData().get(mPosition).setBuyCount(mAnnotationAdapter.getData().get(mPosition).buyCount + 1);
        mAnnotationAdapter.getData().get(mPosition).setBuyed(1);
        mAnnotationAdapter.notifyItemChanged(mPosition);
        // After a purchase, mIsBuy is 1, so the off-shelf check in the click handler no longer
        // blocks later taps.
        mIsBuy = 1;
    }

    @Override
    protected void onStop() {
        // The delegate is detached before super.onStop, the reverse of the order used in onStart.
        $$viewDelegate.detachView();
        super.onStop();
    }
}
