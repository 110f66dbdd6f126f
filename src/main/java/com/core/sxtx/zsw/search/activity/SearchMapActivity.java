/*
 * Lets the user search points of interest with the AMap POI search around a location handed in by
 * the launching intent, and pick one. onCreate wires text changes, load-more and row taps to
 * doSearchQuery and the result. doSearchQuery builds a query for one page and fires it
 * asynchronously. onPoiSearched writes that page into the adapter, replacing the rows for page 1
 * and appending them for later pages. The fields query, currentPage and isLoading are shared by
 * the request and the callback, so they must be read and changed together. A tapped row goes back
 * to the caller as the PoiItem under "address" with result code 95.
 */
package com.core.sxtx.zsw.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener{

    RecyclerView recyclerView;
    MyAdapter adapter;
    /**
     * Most recent query; onPoiSearched skips any result whose query is not equal to it, so
     * responses to older text are not shown.
     */
    PoiSearch.Query query;
    /**
     * Starts as the adapter's backing list; after the first result it holds only the most recent
     * page's items, not everything on screen.
     */
    ArrayList<PoiItem> poiItems = new ArrayList<>();
    String city;
    LatLng curLatlng;
    EditText edt;
    boolean isLoading = false;
    /**
     * Page last requested; a failed load-more moves it back by one, so the next load-more asks for
     * the same page again.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goneToolbar();
        // Required extra: doSearchQuery and the row binder both read curLatlng, and the first
        // search runs before onCreate returns.
        curLatlng = getIntent().getParcelableExtra("latlng");
        city = getIntent().getStringExtra("city");
        edt = (EditText) findViewById(R.id.edt);
        adapter = new MyAdapter(R.layout.layout_map_item, poiItems);
        recyclerView.setAdapter(adapter);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a fresh page-1 search with the whole current text.
                doSearchQuery(s,1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appending "" turns the Editable into a String; an empty box takes the empty-text
                // branch in doSearchQuery.
                doSearchQuery(edt.getText()+"",currentPage+1);
            }
        },recyclerView);
        // The first search, with no text, lists points around curLatlng.
        doSearchQuery("",1);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = (PoiItem) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address",item);
                SearchMapActivity.this.setResult(95,intent);
                finish();
            }
        });
        findViewById(R.id.iv_left2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int setContentView2() {
        return R.layout.activity_search_map;
    }
    class MyAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>{

        public MyAdapter(int layoutResId, @Nullable List<PoiItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tv_name,item.getTitle());
            helper.setText(R.id.tv_square,item.getSnippet());
            // calculateLineDistance gives metres, and dividing by 1000 gives kilometres: 2500 m
            // shows as "2.5千米".
            helper.setText(R.id.tv_distance, AMapUtils.calculateLineDistance(curLatlng,new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude()))/1000+"千米");
            helper.setVisible(R.id.tv_distance,true);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Cleared before any branch runs, so any response, including errors and results for an
        // older query, lets a new load-more start.
        isLoading = false;
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    if(result.getPois()!=null&&result.getPois().size()>0){
                        // For page 1, setNewData replaces the rows, so results for new text push
                        // out the old list; later pages go below it.
                        poiItems =(ArrayList<PoiItem>)result.getPois();// 取得当前页的poiitem数据
                        if(currentPage>1){
                            adapter.addData(poiItems);
                        }else{
                            adapter.setNewData(poiItems);
                        }
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }else{
                        System.out.println("无结果");
                        // An empty first page clears the rows left from earlier text; loadMoreEnd
                        // stops further paging.
                        if(currentPage==1){
                            adapter.setNewData(new ArrayList<PoiItem>());
                        }
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                System.out.println("无结果");
                adapter.loadMoreEnd();
            }
        } else if (rCode == 27) {
            // A failed load-more page is undone: with currentPage at 3 it drops back to 2 and the
            // footer goes to its failed state. A failed page 1 leaves the rows as they were.
            if(currentPage>1){
            --currentPage;
            adapter.loadMoreFail();
            }
            System.out.println("error_network");
        } else if (rCode == 32) {
            // Same rollback as the network branch above.
            if(currentPage>1){
            --currentPage;
            adapter.loadMoreFail();
            }
            System.out.println("error_key");
        } else {
            // Any other code gets the same rollback.
            if(currentPage>1){
            --currentPage;
            adapter.loadMoreFail();
            }
            System.out.println("error_other："+rCode);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 开始进行poi搜索
     */
    protected synchronized void doSearchQuery(CharSequence string,int page) {
        // A load-more page issued while another query is in flight is dropped. Page-1 queries
        // always run and replace the pending one. onPoiSearched clears the flag for every rCode.
        if(isLoading&&page>1)return;
        isLoading = true;
        currentPage = page;
        // With no text, the query has an empty city and is given a circular bound around
        // curLatlng; with text, it is limited to the intent's city and has no bound.
        if(TextUtils.isEmpty(string)){
            query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        }else{
            query = new PoiSearch.Query(string+"", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        }
        query.setPageSize(200);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // Built for every query, but used only as the centre of the bound when there is no text.
        LatLonPoint latLonPoint = new LatLonPoint(curLatlng.latitude,curLatlng.longitude);

        // A new PoiSearch is made for each call; this activity is its listener, so results arrive
        // in onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(SearchMapActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        if(TextUtils.isEmpty(string)){
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 50000000, true));// 设置搜索区域为以lp点为圆心，其周围50000000米范围
        }

        poiSearch.searchPOIAsyn();// 异步搜索

    }

}
