/*
 * Shows two keyword lists on the search screen: a history list copied from the saved keywords in
 * UserConfig, and a hot-word list fetched from the server. Both lists use SearchRecommendAdapter.
 * Tapping an item in either list passes its name to the search box of the host SearchA activity.
 * Closing a hot item only removes it from the screen. Closing a history item also removes the
 * keyword at the same index from UserConfig and commits, so history rows must stay in the same
 * order as the stored keywords.
 */
package com.core.sxtx.zsw.search.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.ModelHotWord;
import com.core.sxtx.zsw.bean.ModelWord;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.SearchHotWordCase;
import com.core.sxtx.zsw.search.SearchA;
import com.core.sxtx.zsw.search.adapter.SearchRecommendAdapter;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchRecommendFragment extends BaseFragment {

    @BindView(R.id.recycler_hot_search)
    RecyclerView recycler_hot_search;
    @BindView(R.id.recycler_history)
    RecyclerView recycler_history;

    private SearchHotWordCase searchHotWordCase;

    private Unbinder unbinder;
    /**
     * Holds the list behind the history adapter; onViewCreated gives it a new empty list and
     * refills it.
     */
    private ModelHotWord modelHotWordList = new ModelHotWord();

    private SearchRecommendAdapter hotAdapter;
    private SearchRecommendAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getRootView(inflater, container);
        // Kept so onDestroy can release the bound RecyclerView fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hot list stays hidden until the server returns at least one word.
        recycler_hot_search.setVisibility(View.GONE);
        searchHotWordCase = new SearchHotWordCase();

        hotAdapter = new SearchRecommendAdapter(null);
        recycler_hot_search.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_hot_search.setAdapter(hotAdapter);
        Gson gson = new Gson();
        // The Gson round trip gives a separate copy of the stored keywords; when modelWord is
        // null, toJson yields "null" and fromJson returns null, which is why the loop below sits
        // behind the null check.
        ModelWord word = gson.fromJson(gson.toJson(UserConfig.getInstance().modelWord), ModelWord.class);  //json转model
        modelHotWordList.setList(new ArrayList<ModelHotWord.ListBean>());
        if (UserConfig.getInstance().modelWord != null && UserConfig.getInstance().modelWord.keyWords.size() > 0) {
            // Keeps the stored order, so keyword i becomes history row i; the close handler
            // depends on this when it removes by position.
            for (int i = 0; i < word.keyWords.size(); i++) {
                ModelHotWord.ListBean listBean = new ModelHotWord.ListBean();
                listBean.setItemName(word.keyWords.get(i));
                modelHotWordList.getList().add(listBean);
            }
        }

        historyAdapter = new SearchRecommendAdapter(modelHotWordList.getList());
        recycler_history.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_history.setAdapter(historyAdapter);

        // On success the response data is converted to ModelHotWord and appended; a null or empty
        // list, or a failure, leaves the hot list hidden.
        searchHotWordCase.execute(ReqParmUtils.getBaseModelReq(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                Gson gson = new Gson();
                ModelHotWord model = gson.fromJson(gson.toJson(result.getData()), ModelHotWord.class);  //json转model
                if (model.getList() != null && model.getList().size() > 0) {
                    hotAdapter.addData(model.getList());
                    recycler_hot_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void exception(Throwable throwable) {

            }
        });
        // Both item-click handlers cast the host to SearchA, so the fragment must be placed in
        // that activity.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchA) getContext()).setEditText(((ModelHotWord.ListBean) (adapter.getData().get(position))).getItemName());
            }
        });
        // This removal changes only the adapter and nothing is persisted, so the word can appear
        // again on the next fetch.
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_search_close) {
                    adapter.remove(position);
                }
            }
        });

        // Removes the row and the stored keyword at the same position, then commits UserConfig;
        // with keywords a, b, c, closing row 1 leaves a, c both on screen and in storage.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_search_close) {
                    ModelHotWord.ListBean model = (ModelHotWord.ListBean) historyAdapter.getData().get(0);
                    historyAdapter.remove(position);
                    UserConfig.getInstance().modelWord.keyWords.remove(position);
                    UserConfig.getInstance().commit();
                }
            }
        });

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchA) getContext()).setEditText(((ModelHotWord.ListBean) (adapter.getData().get(position))).getItemName());
            }
        });

    }

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_search_recommend;
    }
}
