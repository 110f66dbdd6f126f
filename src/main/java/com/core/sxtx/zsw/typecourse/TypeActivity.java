/*
 * Shows course categories as tabs over a ViewPager, one CourseFragment per category, and lets the
 * user edit which categories are theirs in a full-screen dialog. onCreate ties the MagicIndicator
 * to the pager and reads the categories saved in the local database. Then loaddata asks the server
 * for all categories; when saved ones exist, only those the server still offers are shown.
 * fillData rebuilds the pages and tab titles from whatever list it is given and opens the tab
 * whose type equals typeid. Every path that changes the tabs therefore sets typeid first and then
 * calls fillData.
 */
package com.core.sxtx.zsw.typecourse;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.HomeTypeBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AlltypeUseCase;
import com.core.sxtx.zsw.interfaces.ItemDragHelperCallback;
import com.core.sxtx.zsw.typecourse.adapter.TypeSelfAdapter;
import com.core.sxtx.zsw.typecourse.fragment.CourseFragment;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TypeActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Created once in onCreate; fillData only swaps its adapter, so the tab strip keeps its
     * binding to the pager.
     */
    CommonNavigator commonNavigator;
    private TypeSelfAdapter typeSelfAdapter;
    @BindView(R.id.type_right)
    ImageView typeRight;
    /**
     * The user's categories as last read from the dialog's adapter; the source for fillData after
     * editing.
     */
    private List<HomeTypeBean> myChannelItems;
    /**
     * Categories saved in the local database, in saved order; read in onCreate and again each time
     * the dialog opens.
     */
    private List<HomeTypeBean> localMyList;
    /**
     * Every category from the server; null until loaddata's request succeeds, and used to fill the
     * dialog.
     */
    ArrayList<HomeTypeBean> list;
    /**
     * Type of the tab to open; starts as the intent's "type" extra and is replaced by choices made
     * in the dialog.
     */
    String typeid;
    AlltypeUseCase alltypeUseCase;
    /**
     * Tab titles, cleared and refilled by fillData and read by the navigator adapter by index.
     */
    ArrayList<String> mTitleDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle("分类课程");
        commonNavigator = new CommonNavigator(this);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vp);
        // Read before loaddata, because its callback filters the server list through these saved
        // categories.
        localMyList = MyApplication.getDaoInstant().getHomeTypeBeanDao().queryBuilder().build().list();
        loaddata();
    }

    public void loaddata(){
        typeid=getIntent().getStringExtra("type");
        alltypeUseCase=new AlltypeUseCase();
        alltypeUseCase.execute(HtpUtils.getAllTypeMap(),new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // Assumes the response data is the list of categories.
                list= (ArrayList<HomeTypeBean>) data.getData();
                List<HomeTypeBean> resultList=new ArrayList<>();
                // Saved categories win: the outer loop walks the local list and keeps the local
                // entry, so tabs follow the saved order and only names the server still lists
                // survive. For example, saved [B, A] and server [A, B, C] give tabs B, A. If no
                // saved name matches, the list is empty and no tabs are shown.
                if(localMyList!=null&&localMyList.size()>0){
                  for(int i=0;i<localMyList.size();i++){
                      for(int j=0;j<list.size();j++){
                          if(localMyList.get(i).getTypename().equals(list.get(j).getTypename())){
                              resultList.add(localMyList.get(i));
                          }
                      }
                  }
                  fillData(resultList);
                }else {
                    // With nothing saved, every server category becomes a tab.
                    fillData(list);
                }
            }

            @Override
            public void exception(Throwable e) {
                    // On failure no tabs appear and list stays null, so the edit button does
                    // nothing.
                    e.printStackTrace();
            }
        });

    }

    /**
     * Null leaves the current tabs as they are; an empty list yields a pager with no pages.
     */
    public void fillData(final List<HomeTypeBean> list) {
        if (list == null)
            return;
        // Stays 0 when no category's type equals typeid; if several match, the last one wins.
        int select = 0;
        final List<Fragment> flist = new ArrayList<>();
        mTitleDataList.clear();
        for (int i = 0; i < list.size(); i++) {
            mTitleDataList.add(list.get(i).getTypename());
            if(list.get(i).getType().equals(typeid)){
                select=i;
            }
            // Fragments are made up front, one per category, and the pager only hands them out by
            // position.
            flist.add(CourseFragment.newInstance("3",list.get(i).getType(),""));
        }
        // A new adapter on each call replaces the old pages; getCount and getItem read flist,
        // which is captured here.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return flist.size();
            }

            @Override
            public Fragment getItem(int position) {
                return flist.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Keyed by category, so a reordered pager reuses each category's own page.
                return list.get(position).getType().hashCode();
            }
        };
        vp.setAdapter(pagerAdapter);
        // Titles are read from mTitleDataList when the strip draws, so they match the list just
        // filled above.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.deep_main_color));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                // Tapping a title turns the pager to that page, and the pager in turn moves the
                // indicator.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 1dp line under the selected title, as wide as its text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                indicator.setColors(getResources().getColor(R.color.deep_main_color));
                return indicator;
            }
        });
        // Set after both adapters, so the pager and the tab strip both start on the chosen
        // category.
        vp.setCurrentItem(select);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_type;
    }

    @OnClick(R.id.type_right)
    public void onViewClicked() {
        // The categories have not arrived yet, or their request failed.
        if (list == null)
            return;
        // Builds the editing dialog anew on each click; the listeners below share it and
        // typeSelfAdapter, which is assigned further down before any of them can run.
        View view = LayoutInflater.from(TypeActivity.this).inflate(R.layout.dialog_type_self, null);
        Dialog dialog =new Dialog(TypeActivity.this, R.style.public_dialog);
        RelativeLayout rl_left=(RelativeLayout) view.findViewById(R.id.rl_left);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when the adapter's isMove flag is set are the tabs rebuilt, from the
                // adapter's current list of the user's categories, opening the first; otherwise
                // closing just dismisses.
                if(typeSelfAdapter.isMove){
                    myChannelItems = typeSelfAdapter.getmMyChannelItems();
                    typeid=myChannelItems.get(0).getType();
                    // Moves the tab strip's highlight to the first tab, to match the new typeid.
                    commonNavigator.onPageSelected(0);
                    fillData(myChannelItems);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Ignores auto-repeated Back events and otherwise does what the close area does;
                // returning true keeps the dialog's own Back handling from running.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (typeSelfAdapter.isMove) {
                        myChannelItems = typeSelfAdapter.getmMyChannelItems();
                        typeid = myChannelItems.get(0).getType();
                        commonNavigator.onPageSelected(0);
                        fillData(myChannelItems);
                    }
                    dialogInterface.dismiss();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
        // The window is made full width and height, anchored to the bottom, with its own enter and
        // exit animation.
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dailog_anim_enterorout_window_up);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        // Four columns per row.
        final GridLayoutManager manager = new GridLayoutManager(TypeActivity.this, 4);
        RecyclerView recy = (RecyclerView) view.findViewById(R.id.recy);
        recy.setLayoutManager(manager);
        // Dragging items to reorder them goes through this touch helper, which the adapter also
        // receives.
        ItemDragHelperCallback itemDragHelperCallback = new ItemDragHelperCallback();
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallback);
        itemTouchHelper.attachToRecyclerView(recy);
        // Re-read so the dialog starts from what is saved now, not from what onCreate saw.
        localMyList = MyApplication.getDaoInstant().getHomeTypeBeanDao().queryBuilder().build().list();
        // The first group is the saved categories, the second the server's other ones; for
        // example, server [A, B, C, D] and saved [B] give others [A, C, D].
        if(localMyList!=null&&localMyList.size()>0){
            // A copy, so the server's list keeps every category for the next opening.
            List<HomeTypeBean> result=new ArrayList<>(list);
            for(int i=0;i<localMyList.size();i++){
              for(int j=0;j<result.size();j++){
                  if(localMyList.get(i).getTypename().equals(result.get(j).getTypename())){
                      result.remove(j);
                  }
              }
            }
            typeSelfAdapter = new TypeSelfAdapter(TypeActivity.this, itemTouchHelper,localMyList, result);
        }else{
            // With nothing saved, the server list is split in half: the first size/2 go to the
            // user's group and the rest to the others, so 5 categories give 2 and 3.
            List<HomeTypeBean> myChannelItems=new ArrayList<>();
            for(int i=0;i<list.size()/2;i++){
                myChannelItems.add(list.get(i));
            }
            List<HomeTypeBean> otherChannelItems=new ArrayList<>();
            for(int i=list.size()/2;i<list.size();i++){
                otherChannelItems.add(list.get(i));
            }
            typeSelfAdapter = new TypeSelfAdapter(TypeActivity.this, itemTouchHelper,myChannelItems, otherChannelItems);
        }
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = typeSelfAdapter.getItemViewType(position);
                // channel items take one grid cell, headers span the whole row
                return viewType == 1 || viewType == 3 ? 1 : 4;
            }
        });
        recy.setAdapter(typeSelfAdapter);
        // Tapping one of the user's categories opens its tab: its type becomes typeid, so fillData
        // selects the same position, e.g. tapping position 2 opens the third tab.
        typeSelfAdapter.setOnMyChannelItemClickListener(new TypeSelfAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                myChannelItems = typeSelfAdapter.getmMyChannelItems();
                typeid=myChannelItems.get(postion).getType();
                fillData(myChannelItems);
                dialog.dismiss();
            }
        });
    }

}
