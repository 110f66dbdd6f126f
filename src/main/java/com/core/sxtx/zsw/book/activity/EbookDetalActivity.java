/*
 * Shows the detail page of one e-book, named by the code passed to openActivity, and routes the
 * user's actions on it. onCreate reads the code and builds two lists that do not scroll on their
 * own. Each onStart asks the presenter for the details, the first comments and the
 * recommendations. The presenter answers through the EBookDetailView callbacks, which fill the
 * views and store the book's id, name, price, buy, member-free, off-shelf and collect state in
 * fields that the click handler later passes on. Most actions need a login and otherwise open
 * LoginActivity.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.book.ReadBookActivity;
import com.core.sxtx.zsw.book.adapter.EBookCommentAdapter;
import com.core.sxtx.zsw.book.adapter.EBookListAdapter;
import com.core.sxtx.zsw.book.presenter.EBookDetailPresenter;
import com.core.sxtx.zsw.book.view.EBookDetailView;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.share.ShareHelper;
import com.core.sxtx.zsw.interfaces.SoftKeyBoardListener;
import com.core.sxtx.zsw.login.LoginActivity;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.vondear.rxtools.view.dialog.RxDialogLoading;
import com.vondear.rxtools.view.progressing.style.ThreeBounce;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

/**
 * The annotation names the presenter class; its results come back only through the overridden
 * EBookDetailView methods in this class.
 */
@ActivityView(presenter = EBookDetailPresenter.class)
public class EbookDetalActivity extends BaseActivity implements EBookDetailView {
    @BindView(R.id.bookdetal_img)
    ImageView bookImg;
    @BindView(R.id.bookdetal_book_name)
    TextView bookName;
    @BindView(R.id.bookdetal_book_authorname)
    TextView authorName;
    @BindView(R.id.bookdetal_book_mark)
    TextView bookMark;
    @BindView(R.id.bookdetal_book_from)
    TextView bookFrom;
    @BindView(R.id.bookdetal_book_price)
    TextView bookPrice;
    @BindView(R.id.catalog_text)
    TextView bookChapter;
    @BindView(R.id.annotation_text)
    TextView bookNotationNum;
    @BindView(R.id.book_commord_recycleview)
    RecyclerView bookRecommendRecyclerView;
    @BindView(R.id.book_comment_recycleview)
    RecyclerView bookCommentRecyclerView;
    @BindView(R.id.bookdetal_readfree)
    RTextView rtvFreeRead;
    @BindView(R.id.bookdetal_buy_book)
    RTextView rtvBuyBook;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_buy)
    TextView tvBUy;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.expand_text_view)
    ExpandableTextView etvBookIntroduce;
    @BindView(R.id.expand_text_view_author)
    ExpandableTextView etvAuthorIntroduce;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.ebook_bottom_author)
    TextView infoBookAuthor;
    @BindView(R.id.ebook_bottom_from)
    TextView infoBookTime;
    @BindView(R.id.ebook_bottom_from2)
    TextView infoBookPublishing;
    @BindView(R.id.ebook_bottom_banquan)
    TextView infoBookFrom;
    @BindView(R.id.ebook_bottom_type)
    TextView infoBookType;
    @BindView(R.id.book_collection)
    CheckBox bookCollection;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.all_comment_tv)
    TextView tvAllComment;
    @BindView(R.id.read_now_tv)
    TextView tvRead;
    @BindView(R.id.ebook_catalog_realt)
    RelativeLayout ebookCatalogRealt;

    /**
     * Initialized in onCreate, attached in onStart before any presenter request is made, and
     * detached in onStop, so requests only start while the screen is visible.
     */
    EbookDetalActivity_ViewDelegate $$viewDelegate = new EbookDetalActivity_ViewDelegate();

    /**
     * May be unset, which is why most calls check it for null first.
     */
    @Presenter
    EBookDetailPresenter mPresenter;
    /**
     * Read from the "bookCode" extra; it keys every presenter request, the share link and the
     * child screens opened from here.
     */
    private String mBookCode;
    /**
     * This field and the ones below are copied from the last details response; until it arrives
     * they hold 0 or null, and clicks pass those defaults on.
     */
    private int mBookId;
    private String mBookName;
    private String mBookDetail;
    private EBookCommentAdapter mCommentAdapter;
    private EBookListAdapter mBookListAdapter;
    /**
     * 1 means bought; writeComment, the catalog, annotation and comment screens all read it.
     */
    private int mIsBUy;
    private double mBookPrice;
    /**
     * 1 means off the shelf; set only in the not-bought branch of getBookDetails.
     */
    private int mIsMemberFree;
    private int mOffStatus;
    private String mBookImg;
    /**
     * 1 when collected, 0 otherwise; sent with each collection click and flipped by the two
     * collection callbacks.
     */
    private int mCollectStatus;
    /**
     * Created only by bookBuySucc and dismissed by the next getBookDetails call.
     */
    private RxDialogLoading mDialogLoading;

    /**
     * The extra key must match the one onCreate reads, or mBookCode will be null.
     */
    public static void openActivity(Context context, String bookCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, EbookDetalActivity.class);
        bundle.putString("bookCode", bookCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before ButterKnife.bind and initView, since the views and adapters are set up
        // right after.
        $$viewDelegate.initialize(this);
        // Placeholder title; getBookDetails replaces it with the book name.
        this.setTopTitle("书籍");
        ButterKnife.bind(this);
        mBookCode = getIntent().getStringExtra("bookCode");
        // The page stays in this state until getBookDetails receives a non-null bean and calls
        // normalState.
        loadingState();
        // Needs mBookCode already read, because the recommendation adapter is built with it.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Keeps the lists from taking focus, so the page is not scrolled to them when their data
        // arrives.
        bookCommentRecyclerView.setFocusable(false);
        bookRecommendRecyclerView.setFocusable(false);
        // Without a network the error state is shown and no request is made, so all cached fields
        // keep their defaults.
        if (!NotIntetn()) {
            wrongState(null, "亲,没有网络了～", R.mipmap.no_intent_img);
        } else {
            if (mPresenter != null) {
                // Requests run on every start, so coming back from buying, reading or a child
                // screen reloads the page; comments are requested with 1 and 3, matching the
                // three-item cap kept in addBookCommentSuccess.
                mPresenter.setActivity(this);
                mPresenter.getBookDetails(mBookCode);
                mPresenter.getBookComment(mBookCode, 1, 3);
                mPresenter.getBookRecommend();
            }
        }
    }

    /**
     * Both layout managers refuse vertical scrolling, so each list lays out all its items and
     * moves with the page instead of scrolling inside it.
     */
    private void initView() {
        //评论布局
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //推荐布局
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mCommentAdapter = new EBookCommentAdapter();
        bookCommentRecyclerView.setAdapter(mCommentAdapter);
        bookCommentRecyclerView.setLayoutManager(commentLayoutManager);

        mBookListAdapter = new EBookListAdapter(mBookCode);
        bookRecommendRecyclerView.setAdapter(mBookListAdapter);
        bookRecommendRecyclerView.setLayoutManager(recommendLayoutManager);
        // keyBoardShow does nothing; only hiding the keyboard matters here.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closes the comment bar and re-enables the read button that writeComment
                // disabled.
                rlInput.setVisibility(View.GONE);
                tvRead.setClickable(true);
            }
        });
    }

    @OnClick({R.id.tv_send, R.id.read_now_tv, R.id.bookdetal_buy_book, R.id.bookdetal_readfree, R.id.book_collection, R.id.book_share, R.id.ebook_catalog_realt, R.id.ebook_annotation_realt, R.id.wirte_comment_tv, R.id.all_comment_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (mPresenter != null) {
                    // Disabled so a second tap cannot send the same comment; addBookCommentSuccess
                    // or addBookCommentFail re-enables it. The text is sent as typed, even when
                    // empty.
                    tvSend.setClickable(false);
                    mPresenter.addComment(mBookCode, etContent.getText().toString());
                }
                break;
            case R.id.read_now_tv:
                if (MyApplication.isLogin()) {
                    if (mPresenter != null) {
                        // A read record is added before the reader opens; the reader is started
                        // without extras.
                        mPresenter.addBookReadRecord(mActivity, mBookCode);
                    }
                    //goTo Read book
                    RxActivityTool.skipActivity(mActivity, ReadBookActivity.class);
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.bookdetal_buy_book:
                if (MyApplication.isLogin()) {
                    // Passes the cached id, name, price and member-free flag; a finished purchase
                    // comes back through bookBuySucc.
                    mPresenter.isSettingPayPwd(mActivity, mBookId, mBookName, mBookPrice, mIsMemberFree);
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.bookdetal_readfree:
                if (MyApplication.isLogin()) {
                    if (mPresenter != null) {
                        // Same path as the read-now button.
                        mPresenter.addBookReadRecord(mActivity, mBookCode);
                    }
                    RxActivityTool.skipActivity(mActivity, ReadBookActivity.class);
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.book_collection:
                if (MyApplication.isLogin()) {
                    if (mPresenter != null) {
                        // The current status goes with the request; the result arrives in
                        // collectionSuccess or cancelCollectionSuccess, which update the field and
                        // the box.
                        mPresenter.bookCollection(mCollectStatus, mBookId, mBookCode);
                    }
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.book_share:
                if (MyApplication.isLogin()) {
                    ShareHelper.getInstance().createBuilder()
                            .setShareTitle(mBookName)
                            .setShareContent(mBookDetail)
                            .setShareUrl(String.format(AppConstants.SHARE_BOOK_URL, mBookCode))
                            .setShareImageUrl(mBookImg)
                            .showShare(mActivity);
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.ebook_catalog_realt:
                // Catalog, annotation and all-comments screens open without a login check and
                // receive the cached buy and off-shelf state.
                CatalogActivity.openActivity(mActivity, mBookCode, mIsBUy, mOffStatus);
                break;
            case R.id.ebook_annotation_realt:
                EBookAnnotationActivity.openActivity(mActivity, mBookCode, mBookId, mBookName, mBookPrice, mIsBUy, mIsMemberFree, mOffStatus);
                break;
            case R.id.wirte_comment_tv:
                if (MyApplication.isLogin()) {
                    writeComment();
                } else {
                    RxActivityTool.skipActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.all_comment_tv:
                EBookCommentActivity.openActivity(mActivity, mBookCode, mIsBUy, mOffStatus);
                break;
        }
    }

    /**
     * Checks off-shelf before bought: with mOffStatus 0 and mIsBUy 0 the user only gets the
     * buy-first toast, and with mOffStatus 1 the buy state is never read.
     */
    void writeComment() {
        if (mOffStatus == 1) {
            ToastUtils.showShort("电子书已下架");
        } else {
            if (mIsBUy == 1) {
                // The read button stays disabled while the input bar is open, until keyBoardHide
                // restores it.
                tvRead.setClickable(false);
                rlInput.setVisibility(View.VISIBLE);
                // The edit text must be focusable and focused before showSoftInput, or the
                // keyboard has no target.
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, 0);
            } else {
                ToastUtils.showShort("购买后才能评论哦");
            }
        }
    }

    @Override
    public void getBookDetails(EBookDetailBean eBookStoreListBean) {
        // Closes the dialog shown by bookBuySucc, whose delayed refresh ends here.
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
        // A null bean leaves the page in its loading state and the fields unchanged.
        if (eBookStoreListBean != null) {
            normalState();
            // Keeps a JSON copy of the whole response in a shared application field.
            MyApplication.ebook_info = MyApplication.getGson().toJson(eBookStoreListBean);
            EBookDetailBean.BookInfo list = eBookStoreListBean.getEbookInfo();
            if (list != null) {
                setTopTitle(list.getBookName());
                ImageUtils.getInstance().loadImageRoundeCorner(mActivity, bookImg, list.getImageFile(), 5);
                mBookId = list.getId();
                mBookName = list.getBookName();
                mBookDetail = list.getClassIntroduce();
                mBookPrice = list.getPrice();
                mIsBUy = eBookStoreListBean.getBuyOrNot();
                mIsMemberFree = list.getFreeMember();
                mBookImg = list.getImageFile();
                mCollectStatus = eBookStoreListBean.getCollectStatus();
                bookName.setText(list.getBookName());
                authorName.setText(getString(R.string.book_author_name, list.getAuthorName()));
                bookMark.setText(getString(R.string.book_label, list.getBqName()));
                bookFrom.setText(getString(R.string.book_from, list.getCparty()));
                etvBookIntroduce.setText(list.getClassIntroduce());
                etvAuthorIntroduce.setText(list.getAuthorIntroduc());
                bookChapter.setText(getString(R.string.book_chapter, list.getChapter()));
                bookNotationNum.setText(getString(R.string.book_notation_num, eBookStoreListBean.getNotationAuthorNum()));
                bookCollection.setChecked(mCollectStatus == 1);

                infoBookAuthor.setText(list.getAuthorName());
                infoBookTime.setText(list.getpTime());
                infoBookType.setText(getString(R.string.book_info, list.getZyName(), list.getBqName()));
                infoBookPublishing.setText(list.getPhouse());
                infoBookFrom.setText(list.getCparty());

                // Bought books hide the price, VIP label and both buttons and show the bought
                // label and the read button; mOffStatus is not updated on this path.
                if (eBookStoreListBean.getBuyOrNot() == 1) {
                    //已购买的
                    tvVip.setVisibility(View.GONE);
                    bookPrice.setVisibility(View.GONE);
                    tvBUy.setVisibility(View.VISIBLE);
                    rtvBuyBook.setVisibility(View.GONE);
                    rtvFreeRead.setVisibility(View.GONE);
                    tvRead.setVisibility(View.VISIBLE);
                } else {
                    mOffStatus = list.getOffStatus();
                    // INVISIBLE keeps the buttons' space, so the layout does not shift; the price
                    // branch below still runs.
                    if (mOffStatus == 1) {
                        //已下架的
                        tvSoldOut.setVisibility(View.VISIBLE);
                        rtvFreeRead.setVisibility(View.INVISIBLE);
                        rtvBuyBook.setVisibility(View.INVISIBLE);
                    }
                    // Member-free books show the VIP label with a grey struck-through price;
                    // setFlags replaces the paint's flags rather than adding one.
                    if (list.getFreeMember() == 1) {
                        //是否是会员免费读
                        tvVip.setVisibility(View.VISIBLE);
                        bookPrice.setVisibility(View.VISIBLE);
                        tvBUy.setVisibility(View.GONE);
                        bookPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        bookPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.black_99));
                    } else {
                        tvVip.setVisibility(View.GONE);
                        bookPrice.setVisibility(View.VISIBLE);
                        tvBUy.setVisibility(View.GONE);
                        bookPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff4c4d));
                    }
                    // The price is shown in both not-bought cases.
                    bookPrice.setText(getString(R.string.book_money, ArithUtils.trim(list.getPrice())));
                }
            }
        }
    }

    @Override
    public void getBookComment(EBookCommentBean mEBookCommentBean) {
        // Only the total decides the layout; with 0 the list is hidden and the all-comments link
        // becomes INVISIBLE, keeping its space.
        if (mEBookCommentBean.getTotal() > 0) {
            List<EBookCommentBean.BookCommentList> list = mEBookCommentBean.getList();
            mCommentAdapter.setNewData(list);
            bookCommentRecyclerView.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.VISIBLE);
        } else {
            bookCommentRecyclerView.setVisibility(View.GONE);
            tvNoComment.setVisibility(View.VISIBLE);
            tvAllComment.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void addBookCommentSuccess(EBookCommentBean.BookCommentList bookComment) {
        tvSend.setClickable(true);
        ToastUtils.showShort("评论成功");
        // If the list was empty before this comment, the no-comment layout is swapped for the list
        // first.
        if (mCommentAdapter.getData().size() == 0) {
            bookCommentRecyclerView.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
            tvAllComment.setVisibility(View.VISIBLE);
        }
        // The new comment goes on top; with three already shown the list briefly has four, and the
        // fourth, at index 3, is then dropped.
        mCommentAdapter.addData(0, bookComment);
        // keep at most three comments in the preview list
        if (mCommentAdapter.getData().size() > 3) {
            mCommentAdapter.getData().remove(3);
            mCommentAdapter.notifyItemRemoved(3);
        }
        // Clears the input for the next comment; hiding the keyboard then fires keyBoardHide,
        // which closes the input bar.
        etContent.setText("");
        RxKeyboardTool.hideSoftInput(mActivity);
    }

    @Override
    public void addBookCommentFail() {
        // Only re-enables sending; the typed text stays for a retry.
        tvSend.setClickable(true);
    }

    @Override
    public void getBookRecommend(EBookBean mEBookBean) {
        // With a total of 0 the adapter keeps whatever it showed before.
        if (mEBookBean.getTotal() > 0) {
            List<EBookBean.BookListInfo> list = mEBookBean.getList();
            mBookListAdapter.setNewData(list);
        }
    }

    @Override
    public void bookBuySucc() {
        mDialogLoading = new RxDialogLoading(mActivity);
        // The non-cancelable dialog blocks the page until the delayed details request returns and
        // getBookDetails dismisses it.
        mDialogLoading.setCancelable(false);
        ThreeBounce threeBounce = new ThreeBounce();
        mDialogLoading.getLoadingView().setIndeterminateDrawable(threeBounce);
        mDialogLoading.show();
        //2秒后刷新数据
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Refetches only the details, so the buy state, price area and buttons follow the
                // new purchase.
                mPresenter.getBookDetails(mBookCode);
            }
        }, 2000);
    }

    @Override
    public void collectionSuccess() {
        ToastUtils.showShort("收藏成功");
        // Stored so the next collection click sends the new status.
        mCollectStatus = 1;
        bookCollection.setChecked(true);
    }

    @Override
    public void cancelCollectionSuccess() {
        ToastUtils.showShort("取消收藏成功");
        // Stored so the next collection click sends the new status.
        mCollectStatus = 0;
        bookCollection.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Detaches before super.onStop, mirroring the attach in onStart, so no presenter result
        // reaches a stopped screen.
        $$viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        // Layout resource given to BaseActivity for this screen.
        return R.layout.activity_ebook_detal;
    }
}
