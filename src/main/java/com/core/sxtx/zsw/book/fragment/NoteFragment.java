/*
 * Shows an ebook's cover, title and author above a list of entries loaded for that book, with an
 * empty panel when there are none, and lets an entry be deleted. onResume attaches the view
 * through NoteFragment_ViewDelegate and asks BookNotePresenter for the list by book code.
 * getlistsucccess parses the JSON array and builds the adapter. A tap stores the tapped entry in
 * bean and asks the presenter to delete by position, and deletenote later removes that stored
 * entry. The bean field is the state shared between the tap and deletenote, so deletenote acts on
 * the entry from the most recent tap.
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
import com.core.sxtx.zsw.book.adapter.NoteAdapter;
import com.core.sxtx.zsw.book.bean.BookNoteBean;
import com.core.sxtx.zsw.book.presenter.BookNotePresenter;
import com.core.sxtx.zsw.book.view.BookNoteView;
import com.google.gson.reflect.TypeToken;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import java.lang.reflect.Type;
import java.util.List;

@FragmentView(
    presenter = BookNotePresenter.class
)
public class NoteFragment extends BaseFragment implements BookNoteView {


    @Presenter
    BookNotePresenter presenter;

    @BindView(R.id.book_img)
    ImageView bookImg;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_author_name)
    TextView bookAuthorName;
    @BindView(R.id.ebook_cata_recycleview)
    RecyclerView ebookCataRecycleview;
    @BindView(R.id.empty_view_annotation)
    LinearLayout emptyViewAnnotation;

    Unbinder unbinder;
    NoteFragment_ViewDelegate $$viewDelegate = new NoteFragment_ViewDelegate();
    private EBookDetailBean eBookDetailBean;
    NoteAdapter adapter;
    /**
     * Holds the entry from the last tap until deletenote removes it from the adapter's list.
     */
    private BookNoteBean.DataBean bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.getRootView(inflater, container);
        // Binding has to come before initData, which fills the bound header views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    public void initData() {
        // The book detail parsed here is reused in onResume as the source of the book code.
        eBookDetailBean = MyApplication.getGson().fromJson(MyApplication.ebook_info, EBookDetailBean.class);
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
        $$viewDelegate.attachView(this);
        // The list is requested on every resume, so coming back to the fragment reloads it.
        presenter.bookNoteList(eBookDetailBean.getEbookInfo().getBookCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getlistsucccess(String string) {
        // The TypeToken keeps the List element type, so Gson builds DataBean objects instead of
        // plain maps.
        Type xListType = new TypeToken<List<BookNoteBean.DataBean>>() {}.getType();
        List<BookNoteBean.DataBean> pageBean = MyApplication.getGson().fromJson(string, xListType);
            initAdapter(pageBean);
    }

    @Override
    public void deletenote() {
        // The stored entry is removed from the adapter's own list, and the view is refreshed from
        // that list.
        adapter.getData().remove(bean);
        adapter.notifyDataSetChanged();
        // Example: one entry left, delete it, size becomes 0, the list is hidden and the empty
        // panel shown, the same state initAdapter sets for an empty list.
        if (adapter.getData().size() == 0) {
            ebookCataRecycleview.setVisibility(View.GONE);
            emptyViewAnnotation.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter(List<BookNoteBean.DataBean> String) {
        // Example: three entries give a new adapter with the list visible and the empty panel
        // hidden; zero entries leave the adapter untouched and show only the empty panel.
        if (String.size() > 0) {
            adapter = new NoteAdapter(String);
            ebookCataRecycleview.setVisibility(View.VISIBLE);
            emptyViewAnnotation.setVisibility(View.GONE);
            ebookCataRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
            ebookCataRecycleview.setAdapter(adapter);
            // The tap hands over both position and entry: the entry is saved for deletenote, and
            // the position goes to the presenter.
            adapter.setOnClockListen((position, bean) -> {
                this.bean = bean;
                presenter.bookDeleteNote(position);
            });
        } else {
            ebookCataRecycleview.setVisibility(View.GONE);
            emptyViewAnnotation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_note;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialization waits for the activity, because the delegate needs its application
        // context and the fragment's LoaderManager.
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onPause() {
        // Pairs with the attach in onResume, so the presenter can reach this view only while it is
        // resumed.
        $$viewDelegate.detachView();
        super.onPause();
    }


}
