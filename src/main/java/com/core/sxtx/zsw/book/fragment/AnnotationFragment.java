/*
 * Shows a book's header, taken from the shared ebook_info JSON, above a list of annotations that
 * the presenter fetches on every resume, and lets a logged-in user start buying one. onCreateView
 * binds the views, reads the book data and sets up an empty adapter. onActivityCreated starts the
 * presenter loader, onResume attaches the presenter and requests the list, and onPause detaches it
 * again. The presenter answers through getlistsuccess, which fills the adapter or sets an empty
 * view, and through buysuccess, which marks the clicked row as bought.
 */
package com.core.sxtx.zsw.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.book.adapter.AnnotationAdapter;
import com.core.sxtx.zsw.book.bean.AnnotationBean;
import com.core.sxtx.zsw.book.presenter.BookAnnotationPresenter;
import com.core.sxtx.zsw.book.view.BookAnnatationView;
import com.core.sxtx.zsw.common.widget.PayBookDialog;
import com.core.sxtx.zsw.dialog.EbookPayDialog;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

/**
 * The presenter field is filled by AnnotationFragment_ViewDelegate once its loader finishes, so it
 * stays null until then.
 */
@FragmentView( presenter = BookAnnotationPresenter.class )
public class AnnotationFragment
        extends BaseFragment implements BookAnnatationView
{

    @BindView( R.id.book_img )
    ImageView      bookImg;
    @BindView( R.id.book_name )
    TextView       bookName;
    @BindView( R.id.book_author_name )
    TextView       bookAuthorName;
    @BindView( R.id.ebook_cata_recycleview )
    RecyclerView   ebookCataRecycleview;

    @Presenter
    BookAnnotationPresenter presenter;

    Unbinder unbinder;

    private PayBookDialog     dialog;
    private AnnotationAdapter mAnnotationAdapter;
    /**
     * Starts from the book's buy flag and becomes 1 after any successful annotation purchase; it
     * is sent with every buy request.
     */
    private int               mBuyOrNot;
    /**
     * Position of the last clicked row; buysuccess updates whatever entry sits at this index when
     * the callback arrives.
     */
    private int               mPosition;

    /**
     * Must be initialized in onActivityCreated before onResume calls attachView, and detached
     * again in onPause.
     */
    AnnotationFragment_ViewDelegate $$viewDelegate = new AnnotationFragment_ViewDelegate();

    private EBookDetailBean eBookDetailBean;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {

        View        view   = getRootView( inflater,container );
        unbinder = ButterKnife.bind( this, view );
        // initData writes to the bound views, so it has to run after ButterKnife.bind.
        initData();
        initView();
        return view;
    }

    @Override
    public int layoutid()
    {
        return R.layout.fragment_annotation;
    }

    public void initData()
    {
        // Re-reads the shared JSON on each view creation, so the header and buy flag reflect its
        // value at that moment.
        eBookDetailBean = MyApplication.getGson().fromJson( MyApplication.ebook_info, EBookDetailBean.class );
        mBuyOrNot = eBookDetailBean.getBuyOrNot();

        bookName.setText( eBookDetailBean.getEbookInfo().getBookName() );
        bookAuthorName.setText( eBookDetailBean.getEbookInfo().getAuthorName() );
        ImageUtils.getInstance().loadImageRoundeCorner( getContext(), bookImg,
                eBookDetailBean.getEbookInfo().getImageFile(), ScreenUtils.dp2px( 5 ) );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Attaching comes before the request so the presenter has a view to report back to; the
        // list is fetched again on every resume.
        $$viewDelegate.attachView( this );
        presenter.setActivity( mActivity );
        presenter.bookAnnotation( eBookDetailBean.getEbookInfo().getBookCode() );
    }


    private void initView()
    {
        // The adapter starts with no data; getlistsuccess fills it later or gives it an empty
        // view.
        mAnnotationAdapter = new AnnotationAdapter( null );
        ebookCataRecycleview.setAdapter( mAnnotationAdapter );
        ebookCataRecycleview.setLayoutManager( new LinearLayoutManager( mActivity ) );
        // For a logged-in user, a row click passes the annotation's id, price and author together
        // with the book's id, name, price, buy flag and free-member value to the presenter's
        // pay-password check; anyone else is sent to the login screen.
        mAnnotationAdapter.setOnClockListen((position, bean) -> {
            if (MyApplication.isLogin()) {
                if (presenter != null) {
                    // Stored before the request so that buysuccess knows which row to update.
                    mPosition = position;
                    if (eBookDetailBean != null)
                        presenter.isSettingPayPwd(mActivity, bean.id, eBookDetailBean.getEbookInfo().getId(),
                                eBookDetailBean.getEbookInfo().getBookName(), eBookDetailBean.getEbookInfo()
                                .getPrice(), bean.price, bean.authorName, mBuyOrNot, eBookDetailBean
                                .getEbookInfo().getFreeMember());
                }
            } else {
                RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getlistsuccess( String s )
    {
        // The branch depends on total alone: total 3 shows the parsed list, while total 0 shows an
        // empty view with a no-annotation message.
        AnnotationBean bean = MyApplication.getGson().fromJson( s, AnnotationBean.class );
        if (bean.total > 0)
            mAnnotationAdapter.setNewData( bean.list );
        else
            mAnnotationAdapter.setEmptyView( Myuutils.getEmptyView( mActivity, "没有批注" ) );
    }

    @Override
    public void buysuccess()
    {
        ToastUtils.showShort( "购买成功" );
        // Raises the clicked row's buy count by one, for example from 4 to 5, marks the row as
        // bought, and redraws only that row.
        mAnnotationAdapter.getData().get(mPosition).setBuyCount(mAnnotationAdapter.getData().get(mPosition).getBuyCount()+1);
        mAnnotationAdapter.getData().get(mPosition).setBuyed(1);
        mAnnotationAdapter.notifyItemChanged(mPosition);
        // Later clicks pass 1 as the buy flag to the presenter.
        mBuyOrNot = 1;
    }




    /**
     * 显示交易弹窗   输入支付密码
     */
    private void ShowPayDiaog(String name, double price, int annotaionid, int count, String authorname, double bookprice){
        // The total line adds the two doubles before converting them to text, so an annotation
        // price of 2.0 with a book price of 10.0 shows "12.0".
        EbookPayDialog dialog = new EbookPayDialog(getContext());
        dialog .getAnnotationnane().setText(name+"的批注");
        dialog .getAnnotationprice().setText(price+"扣");
        dialog .getNumber().setText(price + bookprice+"");
        // Completing the code input only cancels the dialog, and deleting input does nothing.
        dialog .getSecurityCodeView().setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                dialog .cancel();
            }

            @Override
            public void deleteContent(boolean b) {

            }
        });
        dialog.getClose().setOnClickListener(view -> dialog.cancel());
        // Forces the soft keyboard open once the dialog is visible, so the code can be typed right
        // away.
        dialog.setOnShowListener(dialog1 -> {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        });
        Window window = dialog.getWindow();

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which gives a full-width window whose
        // height fits its content.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.CENTER);
        dialog.show();





    }



    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
        // Starts the presenter loader; until it delivers, attachView in onResume does nothing.
        $$viewDelegate.initialize( this );
    }

    @Override
    public void onPause()
    {
        // Detaches the presenter from this view before the superclass pause; onResume attaches it
        // again.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
