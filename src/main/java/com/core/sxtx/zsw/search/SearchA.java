/*
 * Search screen. A dropdown picks the content type, held in type, and the keyboard's search action
 * runs a search on the input field. A recommendation fragment is committed first. Each keyboard
 * search records the keyword in UserConfig's history and commits a SearchCourseFragment built from
 * type and the text. setEditText lets other code fill the field and search directly, using
 * whichever type is selected at that point. Choosing a type changes only type and the label; it
 * does not rerun the current search.
 */
package com.core.sxtx.zsw.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ModelWord;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.common.utils.QsHelper;
import com.core.sxtx.zsw.search.fragment.SearchCourseFragment;
import com.core.sxtx.zsw.search.fragment.SearchRecommendFragment;
import com.vondear.rxtools.RxKeyboardTool;

/**
 * 搜索页面
 */
public class SearchA extends BaseActivity {

    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.iv_down_arrow)
    ImageView iv_down_arrow;
    @BindView(R.id.iv_clear_content)
    ImageView iv_clear_content;
    @BindView(R.id.ll_search_type)
    LinearLayout ll_search_type;
    @BindView(R.id.et_input_search)
    EditText et_input_search;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_media)
    TextView tv_media;
    @BindView(R.id.tv_push)
    TextView tv_push;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.tv_annotation)
    TextView tv_annotation;
    /**
     * Created once in onCreate and committed as the first content shown.
     */
    private SearchRecommendFragment searchRecommendFragment;

    /**
     * Changed only by the option clicks in onViewClick, and read each time a results fragment is
     * built.
     */
    private int type = 1;// 1 全部，2 视频，3 直播，4 电子书， 6 批注


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goneToolbar();
        setStatuBar(R.color.clr_4C9CFE);
        // Binding has to come before the bound views are used below, since they are null until
        // then.
        ButterKnife.bind(this);
        Log.i("FragmentVIew","onCreate");
        searchRecommendFragment = new SearchRecommendFragment();
        QsHelper.getInstance().commitFragment(searchRecommendFragment);
        // The type dropdown starts closed; tapping the type label opens it.
        ll_search_type.setVisibility(View.GONE);
        et_input_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //按下回车键时收起软键盘
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key to the field's own handling after the keyboard is
                // hidden.
                return false;
            }
        });
        et_input_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击软键盘搜索按钮触发的动作
                    // Any search action closes the type dropdown, even when the field is empty.
                    ll_search_type.setVisibility(View.GONE);
                    // Empty input shows a toast instead of searching.
                    if (et_input_search.getText().toString().length()>0){
                        RxKeyboardTool.hideSoftInput(SearchA.this.mActivity);
                        // The history holder is created the first time a search runs without one.
                        if (UserConfig.getInstance().modelWord == null){
                            UserConfig.getInstance().modelWord = new ModelWord();
                        }
                        // Removing a matching entry before adding keeps a repeated keyword from
                        // being stored twice.
                        if (UserConfig.getInstance().modelWord.keyWords.contains(et_input_search.getText().toString())){
                            UserConfig.getInstance().modelWord.keyWords.remove(et_input_search.getText().toString());
                        }
                        UserConfig.getInstance().modelWord.keyWords.add(et_input_search.getText().toString());
                        // The history change is committed before the results fragment is shown.
                        UserConfig.getInstance().commit();
                        final String key = et_input_search.getText().toString();
                        // The results fragment gets the type chosen at this moment; for instance,
                        // after tapping tv_book it is built with 4.
                        QsHelper.getInstance().commitFragment(SearchCourseFragment.newInstance(type,key));
                    } else {
                        ToastUtils.showShort("请输入内容");
                    }
                    // True consumes the search action in both branches, including the empty-input
                    // one.
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
    }

    /**
     * One handler serves eight views; each option row sets type and the label, closes the dropdown
     * and restores the down arrow.
     */
    @OnClick({R.id.tv_search_type,R.id.iv_clear_content,R.id.tv_all,R.id.tv_media,R.id.tv_push,R.id.tv_book,R.id.tv_annotation,R.id.iv_back})
    public void onViewClick(View v){
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_annotation:
                // Annotation maps to 6; no option produces 5.
                type = 6;
                tv_search_type.setText("批注");
                ll_search_type.setVisibility(View.GONE);
                iv_down_arrow.setImageResource(R.mipmap.iv_down_arrow);
                break;
            // Opens the dropdown, turns the arrow up, and enlarges the option matching the current
            // label to 16 while the rest stay at 14.
            case R.id.tv_search_type:
                ll_search_type.setVisibility(View.VISIBLE);
                iv_down_arrow.setImageResource(R.mipmap.iv_up_arrow);
                int textSizeIndex;
                // Maps the label text to a row index, 0 for 全部 through 4 for 批注; any other label
                // gives -1, which matches no case below, so the sizes stay as they were.
                switch (tv_search_type.getText().toString()){
                    case "全部":
                        textSizeIndex = 0;
                        break;
                    case "视频":
                        textSizeIndex = 1;
                        break;
                    case "直播":
                        textSizeIndex = 2;
                        break;
                    case "电子书":
                        textSizeIndex = 3;
                        break;
                    case "批注":
                        textSizeIndex = 4;
                        break;
                    default:
                        textSizeIndex = -1;
                        break;
                }
                // Example: the label 直播 gives index 2, so tv_push is set to 16 and the other four
                // to 14.
                switch (textSizeIndex){
                    case 0:
                        tv_all.setTextSize(16);
                        tv_media.setTextSize(14);
                        tv_push.setTextSize(14);
                        tv_book.setTextSize(14);
                        tv_annotation.setTextSize(14);
                        break;
                    case 1:
                        tv_all.setTextSize(14);
                        tv_media.setTextSize(16);
                        tv_push.setTextSize(14);
                        tv_book.setTextSize(14);
                        tv_annotation.setTextSize(14);
                        break;
                    case 2:
                        tv_all.setTextSize(14);
                        tv_media.setTextSize(14);
                        tv_push.setTextSize(16);
                        tv_book.setTextSize(14);
                        tv_annotation.setTextSize(14);
                        break;
                    case 3:
                        tv_all.setTextSize(14);
                        tv_media.setTextSize(14);
                        tv_push.setTextSize(14);
                        tv_book.setTextSize(16);
                        tv_annotation.setTextSize(14);
                        break;
                    case 4:
                        tv_all.setTextSize(14);
                        tv_media.setTextSize(14);
                        tv_push.setTextSize(14);
                        tv_book.setTextSize(14);
                        tv_annotation.setTextSize(16);
                        break;
                }
                break;
            case R.id.iv_clear_content:
                // Only the field is cleared; any results fragment already shown stays.
                et_input_search.setText("");
                break;
            case R.id.tv_all:
                tv_search_type.setText("全部");
                ll_search_type.setVisibility(View.GONE);
                iv_down_arrow.setImageResource(R.mipmap.iv_down_arrow);
                type = 1;
                break;
            case R.id.tv_media:
                type = 2;
                tv_search_type.setText("视频");
                ll_search_type.setVisibility(View.GONE);
                iv_down_arrow.setImageResource(R.mipmap.iv_down_arrow);
                break;
            case R.id.tv_push:
                type = 3;
                tv_search_type.setText("直播");
                ll_search_type.setVisibility(View.GONE);
                iv_down_arrow.setImageResource(R.mipmap.iv_down_arrow);
                break;
            case R.id.tv_book:
                type = 4;
                tv_search_type.setText("电子书");
                ll_search_type.setVisibility(View.GONE);
                iv_down_arrow.setImageResource(R.mipmap.iv_down_arrow);
                break;
        }
    }


    /**
     * Fills the field and searches at once with the current type, ignoring null; unlike the
     * keyboard path, it neither adds the text to the keyword history nor hides the keyboard.
     */
    public void setEditText(String text){
        if (text != null){
            et_input_search.setText(text);
            ll_search_type.setVisibility(View.GONE);
            QsHelper.getInstance().commitFragment(SearchCourseFragment.newInstance(type,text));
        }
    }

    /**
     * Supplies the layout resource for this screen through the method declared by the base class.
     */
    @Override
    public int setContentView2() {
        return R.layout.activity_search_new;
    }
}
