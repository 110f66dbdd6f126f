/*
 * Shows the book header parsed from the shared ebook_info JSON above the user's bookmarks, which
 * BookMarkPresenter fetches on each resume. Tapping a bookmark posts a SkipChapBean on the
 * EventBus. Tapping a row's delete control stores that row's bean and asks the presenter to delete
 * it. deletebookmark then posts a ChapIdBean, removes the row, and shows an empty view when no
 * rows remain. The presenter comes from BookMarkFragment_ViewDelegate, which is initialized in
 * onActivityCreated and attached and detached around resume and pause.
 */
package com.core.sxtx.zsw.book.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.book.adapter.BookMarkAdapter;
import com.core.sxtx.zsw.book.bean.BookMarkBean;
import com.core.sxtx.zsw.book.bean.ChapIdBean;
import com.core.sxtx.zsw.book.presenter.BookMarkPresenter;
import com.core.sxtx.zsw.book.view.BookMarkView;
import com.core.sxtx.zsw.study.bean.SkipChapBean;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.reflect.TypeToken;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentView( presenter = BookMarkPresenter.class )
public class BookMarkFragment extends BaseFragment implements BookMarkView
{
    @BindView( R.id.book_img )
    ImageView      bookImg;
    @BindView( R.id.book_name )
    TextView       bookName;
    @BindView( R.id.book_author_name )
    TextView       bookAuthorName;
    @BindView( R.id.ebook_cata_recycleview )
    RecyclerView   ebookCataRecycleview;
    @BindView( R.id.empty_view_annotation )
    LinearLayout   emptyViewAnnotation;

    @Presenter
    BookMarkPresenter presenter;

    Unbinder unbinder;

    BookMarkAdapter adapter;
    private EBookDetailBean eBookDetailBean;

    BookMarkFragment_ViewDelegate $$viewDelegate = new BookMarkFragment_ViewDelegate();

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {

        View        view   = getRootView( inflater,container );
        unbinder = ButterKnife.bind( this, view );
        // initData writes to the bound views, so it follows bind; the list itself waits for
        // onResume.
        initData();

        return view;
    }

    public void initData()
    {
        eBookDetailBean = MyApplication.getGson().fromJson( MyApplication.ebook_info, EBookDetailBean.class );
        bookName.setText( eBookDetailBean.getEbookInfo().getBookName() );
        bookAuthorName.setText( eBookDetailBean.getEbookInfo().getAuthorName() );
        ImageUtils.getInstance().loadImageRoundeCorner( getContext(), bookImg,
                eBookDetailBean.getEbookInfo().getImageFile(), ScreenUtils.dp2px( 5 ) );
    }


    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        $$viewDelegate.attachView( this );
        // Fetches the list again on every resume; the result arrives in getlistsuccess, which
        // builds a fresh adapter.
        presenter.getBookMarkList( eBookDetailBean.getEbookInfo().getBookCode() );
    }


    @Override
    public int layoutid()
    {
        return R.layout.fragment_bookmark;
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
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds DataBean
        // objects rather than maps.
        Type type = new TypeToken<List<BookMarkBean.DataBean>>()
        {
        }.getType();
        // The response is parsed as a bare JSON array of bookmarks.
        List<BookMarkBean.DataBean> list = MyApplication.getGson().fromJson( s, type );
        initAdapter( list );
    }

    /**
     * Each call replaces the previous adapter and listeners; an empty list shows the wrongState
     * screen instead.
     */
    private void initAdapter( List<BookMarkBean.DataBean> list )
    {
        if (list.size() > 0) {
            normalState();
            adapter = new BookMarkAdapter( list );
            ebookCataRecycleview.setLayoutManager( new LinearLayoutManager( getContext() ) );
            ebookCataRecycleview.setAdapter( adapter );
            adapter.setOnItemClickListener( ( adapter, view, i ) -> {
                SkipChapBean bean = new SkipChapBean();
                // Posts one less than the bookmark's chapter id, so a chapter id of 5 is sent as
                // 4.
                bean.Chapid=((BookMarkBean.DataBean)adapter.getData().get( i )).getChapterId() - 1;
                EventBus.getDefault().post( bean);
            } );
            adapter.setOnClockListen( ( i, bean ) -> {
                // Remembers the row's bean, because deletebookmark takes no argument and uses this
                // bean to post and remove.
                this.bean=bean;
                presenter.DeleteBookMark( i );
            } );
        } else
        {
            wrongState( null, "亲,暂无相关记录哦", R.mipmap.empty_view_img );
        }
    }

    /**
     * The bookmark whose delete was requested last; it stays null until a delete click happens.
     */
    private BookMarkBean.DataBean bean;

    @Override
    public void deletebookmark()
    {
        // Announces the deleted bookmark's chapter id, removes the bean from the adapter's list
        // through equals, and redraws the whole list.
        EventBus.getDefault().post( new ChapIdBean( bean.getChapterId()  ));
        adapter.getData().remove( bean );
        adapter.notifyDataSetChanged();
        // Once the last bookmark is removed, the adapter's empty view replaces the list; the
        // initial empty case uses wrongState instead.
        if (adapter.getData().size() == 0){
            adapter.setEmptyView( Myuutils.getEmptyView( getContext(), R.mipmap.empty_view_img, "亲,暂无相关记录哦" ) );
        }

    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
        // Starts the presenter loader before onResume needs the presenter.
        $$viewDelegate.initialize( this );
    }

    @Override
    public void onPause()
    {
        // Detaches the presenter while paused; onResume attaches it again before the next request.
        $$viewDelegate.detachView();
        super.onPause();
    }
}
