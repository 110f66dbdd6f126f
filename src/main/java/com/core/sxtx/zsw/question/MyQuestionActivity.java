/*
 * Shows a paged, searchable list of the user's questions or answers, chosen by the "type" intent
 * extra ("0" selects questions). onCreate wires the search box, the RecyclerView with AskAdapter
 * and its load-more listener, and then requests the first page. loadData is the only fetch path:
 * the loading flag guards it, it sends type, page and searchkey through MywenUseCase, appends the
 * parsed items and advances page. A submitted search or a retry clears the list and resets page to
 * 1 before fetching, and EventBus events write reply details into items already shown.
 */
package com.core.sxtx.zsw.question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.adapter.AskAdapter;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MywenUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.widget.RecycleViewDivider;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxKeyboardTool;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.manager.AudioPlayManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyQuestionActivity extends BaseActivity {

    @Override
    public int setContentView2() {
        return R.layout.activity_mywen;
    }

    @BindView(R.id.iv_right2)
    SearchView ivRight2;
    @BindView(R.id.rl_toolbar2)
    RelativeLayout rlToolbar2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_center2)
    TextView tvCenter2;
    @BindView(R.id.rl_left1)
    RelativeLayout rlLeft1;

    /**
     * Backing list given to the adapter; later code reaches the items through adapter.getData().
     */
    ArrayList<PlBean> list = new ArrayList<>();
    AskAdapter adapter;
    /**
     * Next page to request: it starts at 1, rises by one after each successful response, and is
     * reset to 1 by a new search or a retry.
     */
    int page = 1;
    /**
     * Set while a request is in flight, and loadData returns early while it is set, so repeated
     * load-more triggers cannot start overlapping requests.
     */
    boolean loading;
    /**
     * Handle to the latest request, disposed on a new search and in onDestroy.
     */
    Disposable disposable = null;
    MywenUseCase mywenUseCase;
    String type;
    /**
     * Holds the current query text and is sent with every request; it stays null until the user
     * types.
     */
    String searchkey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so updateData receives CommonEvents only
        // while the activity exists.
        EventBus.getDefault().register(this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        type = getIntent().getStringExtra("type");


        goneToolbar();
        loadingState();


        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the search view takes the width of its
        // content.
        ivRight2.getLayoutParams().width = -2;
        ivRight2.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Cancel any in-flight request so that a page from the previous query cannot be
                // appended to the new results.
                if (null != disposable) {
                    disposable.dispose();
                    // a disposed request never reports back, so release the loading flag here
                    loading = false;
                }


                // Start the new query from an empty list at page 1, and turn load-more back on in
                // case the previous query reached its end.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                page = 1;
                adapter.setEnableLoadMore(true);
                loadData();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only stores the text; nothing is sent until the query is submitted.
                searchkey = s;
                Log.e("aaaa", s);
                return true;
            }
        });

        // The title is hidden while the search field is expanded and shown again when it closes;
        // returning false from onClose keeps SearchView's default close handling.
        ivRight2.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCenter2.setVisibility(View.GONE);
            }
        });
        ivRight2.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvCenter2.setVisibility(View.VISIBLE);
                return false;
            }
        });

        rv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Any scroll of the list hides the soft keyboard opened by the search field.
                RxKeyboardTool.hideKeyboard(MyQuestionActivity.this, ivRight2);
            }
        });

        if ("0".equals(type)) {
            tvCenter2.setText("我的提问");
        } else {
            tvCenter2.setText("我的回答");
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AskAdapter(this, list);
        adapter.setEmptyView(Myuutils.getEmptyView(this));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, ScreenUtils.dp2px(15f), com.core.sxtx.zsw.R.color.gray_ee));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls loadData, and the loading flag keeps this from
        // issuing duplicate requests.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped item, passing a different fourth argument for questions and
                // answers along with the item's cid as a string.
                if ("0".equals(type)) {
                    RouterUtils.startPLTwo(MyQuestionActivity.this, "1", MyQuestionActivity.this.adapter.getData().get(position), "10", MyQuestionActivity.this.adapter.getData().get(position).getCid() + "");
                } else {
                    RouterUtils.startPLTwo(MyQuestionActivity.this, "1", MyQuestionActivity.this.adapter.getData().get(position), "11", MyQuestionActivity.this.adapter.getData().get(position).getCid() + "");

                }
            }
        });

        loadData();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("zzzz", "zzzz");
        stringStringHashMap.put("aaaa", "aaaa");
        stringStringHashMap.put("xxxx", "xxxx");

        HtpUtils.sign(stringStringHashMap);


    }

    /**
     * Handles only event type 14. It finds the shown item whose id matches the event bean and
     * copies that bean's content, duration, head image, nick name and timer into the item's reply
     * fields. It then refreshes the list and stops at the first match; other event types are
     * ignored.
     */
    @Subscribe
    public void updateData(CommonEvent commonEvent) {
        switch (commonEvent.type) {
            case 14:
                // The adapter is still null if an event arrives during onCreate, before the
                // adapter is built.
                if (null != adapter) {
                    for (PlBean plBean : adapter.getData()) {
                        if (plBean.getId() == commonEvent.getPlBean().getId()) {
                            PlBean plBean1 = commonEvent.getPlBean();
                            plBean.setReplycontent(plBean1.getContent());
                            plBean.setReplyduration(plBean1.getDuration());
                            plBean.setReplyheadImage(plBean1.getHeadImage());
                            plBean.setReplynick(plBean1.getNickName());
                            plBean.setReplytime(plBean1.getTimer());
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                break;
        }
    }


    /**
     * Requests page number page for the current type and searchkey. For example, after two
     * successful loads page is 3, so the next call sends "3".
     */
    public synchronized void loadData() {
        if (loading) {
            return;
        }
        loading = true;


        if (null == mywenUseCase) {
            mywenUseCase = new MywenUseCase();
        }
        disposable = mywenUseCase.execute(HtpUtils.getMywenMap(type, page + "", searchkey), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                adapter.loadMoreComplete();
                loading = false;
                page++;
                Gson gson = MyApplication.getGson();
                Type listType = new TypeToken<ArrayList<PlBean>>() {
                }.getType();
                // The response data arrives as a Gson LinkedTreeMap, so its "list" entry is
                // serialized back to JSON and parsed again as ArrayList<PlBean> to obtain typed
                // beans.
                ArrayList<PlBean> list = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")), listType);
                if (null != list && list.size() > 0) {
                    adapter.addData(list);
                }
                // Paging ends when the server sends isend as true or when a page comes back empty,
                // and each case calls loadMoreEnd; a missing isend does not end paging.
                if (null != ((LinkedTreeMap) result.getData()).get("isend")) {
                    if ((boolean) ((LinkedTreeMap) result.getData()).get("isend")) {
                        adapter.loadMoreEnd();
                    }
                }
                if (null == list || list.size() == 0) {
                    adapter.loadMoreEnd();
                }
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();

                // Retry clears shown items and starts again from page 1.
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.getData().clear();
                        page = 1;
                        loadData();
                    }
                });
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any audio playing through AudioPlayManager once the activity is no longer visible.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and then disposing the request ensures that neither events nor a late
        // response reach the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (null != disposable) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_left1)
    public void onViewClicked() {
        finish();
    }
}
