/*
 * Lists the user's questions page by page. The loader-backed view delegate supplies the presenter,
 * and onStart attaches it and asks for the current page. The presenter answers through
 * loadDataSuccess or loadDataFail, which append rows, advance the page counter and tell the
 * adapter whether more can be loaded. Scrolling to the end of the list asks for the next page
 * through the adapter's load-more listener.
 */
package com.core.sxtx.zsw.interaction.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.AskQueModel;
import com.core.sxtx.zsw.interaction.adapter.QuestionAdapter;
import com.core.sxtx.zsw.interaction.presenter.IntercationPresenter;
import com.core.sxtx.zsw.interaction.view.IInterationView;
import com.core.sxtx.zsw.wrapUtils.Myuutils;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

@ActivityView(presenter = IntercationPresenter.class)
public class MyQuestionActivity extends BaseActivity implements IInterationView {
    MyQuestionActivity_ViewDelegate $$viewDelegate = new MyQuestionActivity_ViewDelegate();
    @Presenter
    IntercationPresenter presenter;
    @BindView(R.id.rv_my_question)
    RecyclerView rvMyQuestion;

    private QuestionAdapter adapter;
    /**
     * Next page to request. It starts at 1 and rises by one on each successful load, so once the
     * first page arrives the next request asks for page 2.
     */
    private int page=1;
    private boolean isLoading;

    private List<AskQueModel> questionModelList=new ArrayList<>();
    private  boolean isGetDataSucc=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the loader that hands the presenter to this activity; onStart calls into the
        // presenter, so this has to run first.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTopTitle("我的提问");
        loadingState();
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionAdapter(this,questionModelList);
        adapter.setEmptyView(Myuutils.getEmptyView(this));
        rvMyQuestion.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag stops a second request while one is in flight. It is cleared in
                // loadDataSuccess and loadDataFail.
                if (!isLoading) {
                    presenter.loadQuestionData(page);
                }
                isLoading = true;
            }
        },rvMyQuestion);
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Reloads only while no page has arrived yet, so returning to a filled list after onStop
        // does not fetch it again.
        if (!isGetDataSucc) {
            presenter.loadQuestionData(page);
        }
    }

    @Override
    public void loadDataSuccess(ArrayList<AskQueModel> r, boolean isEnd) {
        isLoading = false;
        page++;
        normalState();
        isGetDataSucc=true;
        // A null or empty page ends paging; a non-empty one is appended and the footer is reset
        // for the next request.
        if (r != null && r.size() > 0) {
            adapter.addData(r);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd();
        }
        // The isEnd flag ends paging even after a non-empty page.
        if (isEnd) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void putAnswerSccess(String result) {
    }

    @Override
    public void loadDataFail() {
        // The footer shows the failure, and a tap on it asks for the page again.
        isLoading = false;
        adapter.loadMoreFail();
    }

    @Override
    protected void onStop() {
        // Detaches the presenter from this view while it is stopped; onStart attaches it again.
        $$viewDelegate.detachView();
        super.onStop();
    }


    @Override
    public int setContentView2() {
        return R.layout.activity_my_question;
    }
}
