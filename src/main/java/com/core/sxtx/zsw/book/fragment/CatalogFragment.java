/*
 * Shows an ebook's cover, title and author above its chapter list, and posts a tapped chapter
 * position as a SkipChapBean on the default EventBus. The book detail is parsed from the JSON in
 * MyApplication.ebook_info when the view is created. The chapter list arrives as a JSON string in
 * bookChapters after onResume attaches the view and asks BookCatalogPresenter for the book's
 * chapters. The presenter field is filled by CatalogFragment_ViewDelegate, which is initialized in
 * onActivityCreated; the view is attached in onResume and detached in onPause.
 */
package com.core.sxtx.zsw.book.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.core.sxtx.zsw.book.adapter.CataLogAdapter;
import com.core.sxtx.zsw.book.bean.CatalogBean;
import com.core.sxtx.zsw.book.presenter.BookCatalogPresenter;
import com.core.sxtx.zsw.book.view.BookCatalogView;
import com.core.sxtx.zsw.study.bean.SkipChapBean;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import org.greenrobot.eventbus.EventBus;

@FragmentView(
    presenter = BookCatalogPresenter.class
)
public class CatalogFragment extends BaseFragment implements BookCatalogView {


    @Presenter
    BookCatalogPresenter presenter;


    @BindView(R.id.book_img)
    ImageView bookImg;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_author_name)
    TextView bookAuthorName;
    @BindView(R.id.ebook_cata_recycleview)
    RecyclerView ebookCataRecycleview;

    Unbinder unbinder;
    CataLogAdapter adapter;
    /**
     * The delegate exists from construction, but its initialize waits for onActivityCreated
     * because it needs getActivity for a context.
     */
    CatalogFragment_ViewDelegate $$viewDelegate = new CatalogFragment_ViewDelegate();
    private EBookDetailBean eBookDetailBean;
    /**
     * The purchase flag and off-status are copied from the book detail and passed to the adapter;
     * both stay 0 if the detail did not parse.
     */
    private int mBuyOrNot;
    private int mOffStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.getRootView(inflater, container);
        // Binding has to come before initData, because initData writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {
        eBookDetailBean = MyApplication.getGson().fromJson(MyApplication.ebook_info, EBookDetailBean.class);
        // If Gson returns null, the header is left empty and onResume later skips the chapter
        // request.
        if (eBookDetailBean==null)return ;
        mBuyOrNot = eBookDetailBean.getBuyOrNot();
        mOffStatus = eBookDetailBean.getEbookInfo().getOffStatus();
        bookName.setText(eBookDetailBean.getEbookInfo().getBookName());
        bookAuthorName.setText(eBookDetailBean.getEbookInfo().getAuthorName());
        ImageUtils.getInstance().loadImageRoundeCorner(getContext(), bookImg, eBookDetailBean.getEbookInfo().getImageFile(), ScreenUtils.dp2px(5.0F));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the request so the presenter can reach it when the chapters
        // come back; the request is skipped if no book detail was parsed.
        $$viewDelegate.attachView(this);
        if (eBookDetailBean != null) {
            presenter.bookChapters(eBookDetailBean.getEbookInfo().getBookCode());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void bookChapters(String string) {
        // Every reply is parsed and rebuilds the list from scratch.
        CatalogBean testBean = MyApplication.getGson().fromJson(string, CatalogBean.class);
        initAdapter(testBean);
    }

    private void initAdapter(CatalogBean String) {
        // Each call sets a new layout manager and a new adapter, replacing the list shown before.
        ebookCataRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CataLogAdapter(String.getCatalogues(), mBuyOrNot, mOffStatus);
        ebookCataRecycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The position the adapter reports for a tap becomes Chapid, and any subscriber to
        // SkipChapBean on the default bus receives it.
        adapter.setOnClick(position -> {
            SkipChapBean skipChapBean = new SkipChapBean();
            skipChapBean.Chapid = position;
            Log.e("aaaa",position+"");
            EventBus.getDefault().post(skipChapBean);
        });
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_catalog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here and not in onCreateView because the delegate goes through the fragment's
        // LoaderManager and the activity's application context.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // This mirrors the attach in onResume, so the presenter is linked to the view only between
        // resume and pause.
        $$viewDelegate.detachView();
        super.onPause();
    }


}
