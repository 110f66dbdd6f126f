/*
 * Runs a search screen that shows the 20 most recent stored keywords until a search starts, then
 * switches to a two-page pager of course and teacher results. Each search deletes any stored row
 * with the same keyword, stores it again with the current time, and asks the fragment on the
 * current page to load results for it. Switching pages reloads the newly selected page with
 * whatever text is in the box. Clearing the box switches the screen back to history. Both the
 * pager and the history list share fragmentList and the adapter's data list across callbacks.
 */
package com.core.sxtx.zsw.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.adapter.HistoryKeywordAdapter;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.HistoryBean;
import com.core.sxtx.zsw.bean.HistoryBeanDao;
import com.core.sxtx.zsw.fragment.TeacherFragment;
import com.core.sxtx.zsw.typecourse.fragment.CourseFragment;
import com.vondear.rxtools.view.RxTextAutoZoom;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.iv_llll)
    ImageView iv_llll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.edt_keyword)
    EditText edt_keyword;
    /**
     * Index 0 holds a CourseFragment and index 1 a TeacherFragment; the casts in onPageSelected
     * and search rely on this order, and the pager adapter swaps each entry for the instance it
     * actually attaches.
     */
    List<Fragment> fragmentList;


    /**
     * Its backing list is cleared and refilled in place by showHistory, so every refresh goes
     * through the same list object.
     */
    HistoryKeywordAdapter historyKeywordAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goneToolbar();
        // Binding must happen before any bound view is used; rvHistory and edt_keyword would still
        // be null without it.
        ButterKnife.bind(this);
        final List<String> mTitleDataList = new ArrayList<>();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so showHistory below has a list to clear and refill.
        historyKeywordAdapter = new HistoryKeywordAdapter(this, new ArrayList<HistoryBean>());
        rvHistory.setAdapter(historyKeywordAdapter);
        showHistory();
        edt_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is acted on; typing text does not search, it just leaves the
                // current panel showing.
                if (TextUtils.isEmpty(s)) {
                    showHistory();
                }
            }
        });
        // Titles are added in the same order as fragmentList, so tab i selects page i.
        mTitleDataList.add("课程");
        mTitleDataList.add("名师");
        //和适配器同样的Fragment集合
        fragmentList = new ArrayList<>();
        fragmentList.add(CourseFragment.newInstance("5"));
        fragmentList.add(TeacherFragment.newInstance(null, "0"));

        // Keeps fragmentList pointing at the instances the pager shows, restored ones included,
        // so loadByKeyword calls on fragmentList reach the fragments that are shown.
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        magicIndicator.setNavigator(mCommonNavigator);

        // Adjust mode spreads the tab titles across the full indicator width instead of letting
        // them scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            //设置指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator mIndicator = new LinePagerIndicator(context);
                // The underline is drawn as wide as the title text rather than the whole tab.
                mIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                mIndicator.setLineHeight(ScreenUtils.dp2px(1));
                mIndicator.setColors(getResources().getColor(R.color.deep_main_color));
                return mIndicator;
            }

            //设置标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView mPagerTitleView = new ColorTransitionPagerTitleView(context);

                mPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_color));
                mPagerTitleView.setSelectedColor(getResources().getColor(R.color.deep_main_color));
                mPagerTitleView.setText(mTitleDataList.get(i));
                // Tapping a title moves the pager, which then fires onPageSelected and reloads
                // that page.
                mPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(i);
                    }
                });
                return mPagerTitleView;
            }
        });
        iv_llll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_keyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter only hides the keyboard here; the search itself is triggered by the
                    // IME search action below.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                }

                // Returning false leaves the key event unconsumed, so the editor still handles it
                // normally.
                return false;
            }
        });
        edt_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path, like a history tap, calls search without the empty-text check in
                // onViewClicked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        //需要和ViewPager进行绑定 不然不联动
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

                // Position above zero is the teacher page. Example: swiping to page 1 casts
                // fragmentList.get(1) to TeacherFragment and loads it with the current box text.
                if (position > 0) {
                    ((TeacherFragment) fragmentList.get(position)).loadByKeyword(edt_keyword.getText() + "");
                } else {
                    ((CourseFragment) fragmentList.get(position)).loadByKeyword(edt_keyword.getText() + "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        historyKeywordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting non-empty text fires afterTextChanged without showing history, and
                // search then moves this keyword to the top of the stored list.
                edt_keyword.setText(historyKeywordAdapter.getData().get(position).getKeyword());
                search();
            }
        });
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the keyboard so it
                // does not cover the list.
                RxTextAutoZoom.hideSoftKeyboard(SearchActivity.this);
            }
        });
    }
    /**
     * Swaps the visible panel from history to the pager of results; showHistory does the reverse.
     */
    public void showResult() {
        rvHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
    }

    public void showHistory() {

        if (historyKeywordAdapter.getData() == null) {
            historyKeywordAdapter.setNewData(new ArrayList<HistoryBean>());
        }
        // Reads at most 20 rows, newest first by Time. Example: with 25 stored keywords, the 5
        // oldest are not shown.
        List<HistoryBean> dataList = MyApplication.getDaoInstant().getHistoryBeanDao().queryBuilder().limit(20).orderDesc(HistoryBeanDao.Properties.Time).list();
        // Clearing and refilling the adapter's own list, then notifying, updates the list the
        // RecyclerView is already using.
        historyKeywordAdapter.getData().clear();
        historyKeywordAdapter.getData().addAll(dataList);
        historyKeywordAdapter.notifyDataSetChanged();
        rvHistory.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Empty text does nothing, so the panel stays as it is.
        if (TextUtils.isEmpty(edt_keyword.getText())) {
            return;
        }
        search();
    }

    public void search() {
        RxTextAutoZoom.hideSoftKeyboard(this);
        showResult();
        // Appending an empty string turns the Editable into a String.
        String keyword = edt_keyword.getText() + "";
        // Existing rows with this exact keyword are deleted before a fresh one is inserted, so
        // each keyword is stored once with its latest time. Example: searching "java" twice leaves
        // one "java" row, dated at the second search.
        List<HistoryBean> limitList = MyApplication.getDaoInstant().getHistoryBeanDao().queryBuilder().
                where(HistoryBeanDao.Properties.Keyword.eq(keyword)).orderDesc(HistoryBeanDao.Properties.Time).list();
        MyApplication.getDaoInstant().getHistoryBeanDao().deleteInTx(limitList);
        HistoryBean historyBean = new HistoryBean();
        historyBean.setKeyword(keyword);
        historyBean.setTime(System.currentTimeMillis());
        MyApplication.getDaoInstant().getHistoryBeanDao().insert(historyBean);

        // Sends the keyword to the fragment on the current page only; the other page loads when it
        // is selected.
        if (vp.getCurrentItem() > 0) {
            ((TeacherFragment) fragmentList.get(vp.getCurrentItem())).loadByKeyword(keyword);
        } else {
            ((CourseFragment) fragmentList.get(vp.getCurrentItem())).loadByKeyword(keyword);
        }
    }

    @Override
    public int setContentView2() {
        // Supplies the layout resource to BaseActivity instead of calling setContentView directly.
        return R.layout.activity_search;
    }
}
