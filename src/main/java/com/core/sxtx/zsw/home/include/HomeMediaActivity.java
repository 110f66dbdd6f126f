/*
 * Shows a scrolling list of course-style rows under a header that holds an image banner and a
 * radio-button group, and shows a floating dialog. onCreate binds views, inflates the header and
 * fills the shared list with sixteen items before passing both to HomeMediaAdapter, so the header
 * is set up before the adapter is attached. The banner pages come from the listArr URLs through
 * BannerViewHolder, and onResume and onPause start and stop its paging. Clicks on the back, title
 * and search views all reach onViewClick, which acts on the view id.
 */
package com.core.sxtx.zsw.home.include;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ItemAdapter;
import com.core.sxtx.zsw.common.widget.movebutton.BaseFloatDialog;
import com.core.sxtx.zsw.common.widget.movebutton.MyFloatDialog;
import com.core.sxtx.zsw.home.include.adapter.HomeMediaAdapter;
import com.core.sxtx.zsw.search.SearchA;
import com.vondear.rxtools.RxActivityTool;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeMediaActivity extends BaseActivity{

    @BindView(R.id.recycler_live)
    RecyclerView recycler_course;

    /**
     * Image URLs that become the banner pages, one page per entry.
     */
    private String[] arrStr = {"http://images.example/book.png","http://images.example/book.png","http://images.example/book.png","http://images.example/book.png"};
    /**
     * Arrays.asList gives a fixed-size list backed by arrStr, so pages cannot be added or removed
     * through it.
     */
    private List listArr = Arrays.asList(arrStr);

    private MZBannerView bannerView;
    private RadioGroup rg_btn;
    private RadioButton rb_hot;

    private HomeMediaAdapter adapter;
    /**
     * Rows shown by the adapter; filled in onCreate before the adapter is built.
     */
    private List<ItemAdapter> list = new ArrayList<>();

    private PopupWindow pop;
    private BaseFloatDialog mBaseFloatDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goneToolbar();
        setStatuBar(R.color.clolor_4C9CFE);
        ButterKnife.bind(this);
        // Inflated with no parent, then attached to the list through addHeaderView below.
        View headerView=getLayoutInflater().inflate(R.layout.headerview_media_recommend,null);
        initHeaderView(headerView);
        // Each row's text embeds the index, for example i = 3 gives level "3V" and money "130扣",
        // while i = 12 gives "1120扣" because the index is spliced between "1" and "0".
        for (int i=0;i<16;i++){
            ItemAdapter item = new ItemAdapter();
            item.courseName = "SuperMax"+i+"我是一个测试你能不能出来的textview  你出来了吗";
            item.name = "小灰灰"+i+"号";
            item.level = i+"V";
            item.money = "1"+i+"0扣";
            item.time="直播时间：2018-08-14 12:3"+i;
            list.add(item);
        }
        adapter=new HomeMediaAdapter(list);
        recycler_course.setLayoutManager(new LinearLayoutManager(this));
        // The header is added before setAdapter, so it is among the adapter's items from the first
        // layout.
        adapter.addHeaderView(headerView);
        recycler_course.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("23456");
            }
        });
        // Created only once per activity instance and shown right away.
        if (mBaseFloatDialog==null){
            mBaseFloatDialog = new MyFloatDialog(this);
        }
        mBaseFloatDialog.show();
    }

    private void initHeaderView(View view) {
        bannerView=view.findViewById(R.id.banner);
        rg_btn=view.findViewById(R.id.rg_btn);
        rb_hot=view.findViewById(R.id.rb_hot);
        // The hot tab starts out selected.
        rb_hot.setChecked(true);
        // The creator makes a new BannerViewHolder for each page, and each holder is fed one URL
        // string from listArr.
        bannerView.setPages(listArr, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.tv_title,R.id.iv_search})
    public void onViewClick(View v) {
        // All three bound ids share this handler; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                RxActivityTool.skipActivity(HomeMediaActivity.this, SearchA.class);
                break;
            case R.id.tv_title:
                // Position 0 is the header, so a title tap returns the list to the very top.
                recycler_course.scrollToPosition(0);
                break;
        }

    }

    /**
     * Holder for one banner page; createView must run before onBind because onBind uses the
     * ImageView that createView stores.
     */
    private static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_media_image, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageUtils.getInstance().loadImage(context, mImageView, data);
            // Tapping a page only shows a short toast.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("234");
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        if (bannerView != null) {
            // Stops automatic paging while the activity is not in front; onResume restarts it.
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始翻页
        if (bannerView != null) {
            bannerView.start();
        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_home_media;
    }

}
