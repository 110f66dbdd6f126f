/*
 * Shows all comments for one e-book and lets the reader post a new one. openActivity passes
 * bookCode, isBuy and offStatus in the intent. onCreate sets up the presenter delegate and the
 * list. onStart attaches the view and asks for page 1 at ten comments per page. The presenter
 * answers through the EBookDetailView callbacks: getBookComment fills or extends the adapter and
 * counts the loaded rows, while addBookCommentSuccess and addBookCommentFail re-enable the send
 * button after a post. Five of the interface's book-detail callbacks are left empty here.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.book.adapter.EBookCommentAdapter;
import com.core.sxtx.zsw.book.presenter.EBookDetailPresenter;
import com.core.sxtx.zsw.book.view.EBookDetailView;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

/**
 * desc 电子书-全部评论
 */
@ActivityView(presenter = {EBookDetailPresenter.class})
public class EBookCommentActivity extends BaseActivity implements EBookDetailView {

    // The delegate obtains mPresenter through a loader, so the field can still be null early on;
    // onStart and the send click check for that.
    EBookCommentActivity_ViewDelegate $$viewDelegate = new EBookCommentActivity_ViewDelegate();

    @Presenter
    EBookDetailPresenter mPresenter;

    @BindView(R.id.recyclerComment)
    RecyclerView recyclerComment;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;

    private EBookCommentAdapter mCommentAdapter;

    private String mBookCode;
    private int mIsBuy = 0, mOffStatus = 0;

    /**
     * 启动当前Activity的方法
     */
    public static void openActivity (Context context, String bookCode, int isBuy, int offStatus) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, EBookCommentActivity.class);
        bundle.putString("bookCode", bookCode);
        bundle.putInt("isBuy", isBuy);
        bundle.putInt("offStatus", offStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_book_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting the presenter loader here means it may deliver later than onCreate, which is
        // why onStart guards the first request with a null check.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle("全部评论");
        initView();
    }

    private void initView() {
        mBookCode = getIntent().getStringExtra("bookCode");
        mIsBuy = getIntent().getIntExtra("isBuy", 0);
        // Missing extras read as 0. By the rule below the input row ends up visible only when
        // isBuy is 1: isBuy 1 with offStatus 1 shows it, and isBuy 0 hides it whatever offStatus
        // is.
        mOffStatus = getIntent().getIntExtra("offStatus", 0);
        // 评论输入框显示隐藏
        rlInput.setVisibility((mOffStatus == 1 && mIsBuy == 0) ? View.GONE : (mIsBuy == 1 ? View.VISIBLE : View.GONE));
        mCommentAdapter = new EBookCommentAdapter();
        // Tying the listener to recyclerComment makes the adapter call mLoadMoreListener when the
        // list is scrolled to its end.
        mCommentAdapter.setOnLoadMoreListener(mLoadMoreListener, recyclerComment);
        recyclerComment.setAdapter(mCommentAdapter);
        recyclerComment.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The counter advances before the request, so getBookComment sees a page above 1 and
            // appends the rows instead of replacing them.
            mPage = mPage + 1;
            mPresenter.getBookComment(mBookCode, mPage, mPager);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // onStart runs each time the screen comes back, so the list reloads from page 1 every
        // time; attachView comes first so the presenter has a view to answer.
        if (null != mPresenter) {
            // 获取书籍评论列表
            mPage = 1;
            mPresenter.getBookComment(mBookCode, mPage, mPager);
        }
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // 添加书籍评论
                if (null != mPresenter) {
                    // Send stays disabled until addBookCommentSuccess or addBookCommentFail
                    // re-enables it, blocking repeat posts while one is pending; the text is sent
                    // as typed, with no check for empty.
                    tv_send.setClickable(false);
                    mPresenter.addComment(mBookCode, et_content.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Detaching before super.onStop stops the presenter from calling back into a stopped view.
        $$viewDelegate.detachView();
        super.onStop();
    }

    // mPage is the current page, mPager the page size and mDataSize the number of rows loaded so
    // far, which is compared with the server total to end load-more.
    private int mPage, mPager = 10, mDataSize;

    @Override
    public void getBookComment(EBookCommentBean result) {
        // A total of 0 changes nothing: the adapter keeps its rows and load-more is not marked
        // complete.
        if (result.getTotal() > 0) {
            if (mPage == 1) {
                mDataSize = result.getList().size();
                mCommentAdapter.setNewData(result.getList());
            } else {
                mDataSize = mDataSize + result.getList().size();
                mCommentAdapter.addData(result.getList());
            }
            mCommentAdapter.loadMoreComplete();
            // Example with a total of 23 and pages of 10: the sizes run 10, 20, 23, and only the
            // third page matches the total and ends load-more; the match must be exact.
            if (mDataSize == result.getTotal()) {
                mCommentAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void addBookCommentSuccess(EBookCommentBean.BookCommentList bookCommentList) {
        tv_send.setClickable(true);
        // Resetting to 1 and reloading the first page keeps the loaded rows in step with the page counter.
        mPage = 1;
        mPresenter.getBookComment(mBookCode, mPage, mPager);
        // The new comment is put at the top and scrolled into view at once; the page-1 reload
        // requested above replaces the list when it returns a non-zero total.
        mCommentAdapter.addData(0, bookCommentList);
        recyclerComment.scrollToPosition(0);
        et_content.setText("");
        // Clearing the field and hiding the keyboard happen only on success; the fail callback
        // keeps the text for another try.
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @Override
    public void addBookCommentFail() {tv_send.setClickable(true);}

    @Override
    public void bookBuySucc() {}

    @Override
    public void getBookDetails(EBookDetailBean result) {}

    @Override
    public void getBookRecommend(EBookBean result) {}

    @Override
    public void collectionSuccess() {}

    @Override
    public void cancelCollectionSuccess() {}
}
