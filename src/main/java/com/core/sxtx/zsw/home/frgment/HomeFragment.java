/*
 * Builds a home screen from an index payload: on view creation it first renders any JSON cached
 * under "index" in SPUtils, then always requests fresh data through IndexUseCase. The success
 * callback rewrites that cache and calls fillData, which fills the banner, two rows of
 * classification tiles, one course card per type and a teacher card inside llCourse.
 * Pull-to-refresh, onResume and the error-state retry all re-enter loadData. The srl field is
 * assigned in onViewCreated right after the first loadData call, and both loadData callbacks use
 * it. Each card pages its list three items at a time with a counter held in a one-element array.
 */
package com.core.sxtx.zsw.home.frgment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.SPUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.HomeTypeBean;
import com.core.sxtx.zsw.bean.IndexBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.DemoApiCase;
import com.core.sxtx.zsw.common.data.usecase.IndexUseCase;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.home.adapter.CourseAdapter;
import com.core.sxtx.zsw.teacher.adapter.TeacherAdapter;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.google.gson.Gson;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.VpSwipeRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    Unbinder unbinder;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    /**
     * Not bound by ButterKnife; it is looked up in onViewCreated so the refresh listener can be
     * attached there.
     */
    VpSwipeRefreshLayout srl;
    /**
     * Created lazily on the first loadData and reused for every later load.
     */
    IndexUseCase indexBookUseCase = null;
    @BindView(R.id.ll_t)
    LinearLayout llT;
    @BindView(R.id.ll_b)
    LinearLayout llB;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    /**
     * Requests focus for the banner on every visibility change, whether the fragment is being
     * hidden or shown; the null check covers calls after onDestroyView has unbound the fields.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(banner != null) {
            banner.setFocusable(true);
            banner.setFocusableInTouchMode(true);
            banner.requestFocus();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from the returned root; the Unbinder kept here is
        // released in onDestroyView.
        View view = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Called from onViewCreated, once getView() is non-null.
     */
    private void init(){
        String url3 = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ttt/bb.mp4";
        MyApplication.getProxy(getContext()).getProxyUrl(url3);

        // Looks the player up again by id, replacing the ButterKnife-bound reference with the view
        // found under the same id.
        mNiceVideoPlayer = (NiceVideoPlayer) getView().findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setVisibility(View.GONE);
         mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer

        mNiceVideoPlayer.setUp("https://media.example/123/3Cpn/output.m3u8", null);


       TxVideoPlayerController controller = new TxVideoPlayerController(getContext());
        controller.setTitle("ttttttt");
        controller.setImage(R.drawable.icon);
       mNiceVideoPlayer.setController(controller);

        mNiceVideoPlayer.continueFromLastPosition(true);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops banner auto-scrolling while the fragment is not in the foreground; onResume starts
        // it again.
        banner.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(banner != null) {
            banner.start();
        }

        // Runs on every resume, so the first display issues two index loads: one from
        // onViewCreated and one here.
        loadData();
        loadDemoData();
    }

   /**
    * The request data is a map holding "worker" and a nested "name" map with a "userName" entry.
    */
   public void loadDemoData(){
       DemoApiCase dac = new DemoApiCase();
      BaseModelReq baseModelReq = new BaseModelReq();
      HashMap<String ,Object> map = new HashMap();
      HashMap<String ,String> datamap = new HashMap();
      datamap.put("userName","demoUser");

      map.put("name",datamap);
       map.put("worker","Android");

       baseModelReq.data = map;
       baseModelReq.reqSn = "我是加密串";
       baseModelReq.token = "我是Token";

           dac.execute(baseModelReq,new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {

            }
            @Override
            public void exception(Throwable e) {


            }
        });

    }
   public void loadData(){
        if (indexBookUseCase == null) {
            indexBookUseCase = new IndexUseCase();
        }

        indexBookUseCase.execute(HtpUtils.getindexMap(), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
               // Null once the view is gone, so a late response does not touch released views.
               if (getView() == null) {
                   return;
               }
               srl.setRefreshing(false);
                Gson gson = MyApplication.getGson();
                // Serializes whatever getData() returned, caches that string, then parses it into
                // IndexBean, so the cache holds exactly the JSON that was rendered.
                String json = gson.toJson(resultMessage.getData());
                SPUtils.getInstance("index").put("index",json);
                IndexBean indexBean = gson.fromJson(json, IndexBean.class);
                // Replaces the untyped payload with the parsed bean.
                resultMessage.setData(indexBean);
                fillData(indexBean);
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                e.printStackTrace();
                srl.setRefreshing(false);
                // The retry listener calls loadData again with the same use case.
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });


            }
        });
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached data is rendered before any network call; only an empty cache shows the loading
        // state. A parse failure is printed and the screen waits for the network result.
        SPUtils indexUtils = SPUtils.getInstance("index");
        String json = indexUtils.getString("index", null);
        try {
            if(TextUtils.isEmpty(json)){
                loadingState();
            }else {
                IndexBean indexBean = MyApplication.getGson().fromJson(json, IndexBean.class);
                fillData(indexBean);
            }
        }catch (Exception e){
            e.printStackTrace();

        }

      // Runs whether or not the cache was used, so cached content is always followed by a refresh.
      loadData();

        init();
        //进行其他的控件加载

        srl = (VpSwipeRefreshLayout) getView().findViewById(R.id.srl);
        // Swiping reruns loadData; both of its callbacks call setRefreshing(false) to stop the
        // spinner.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadData();
            }
        });

    }

    public void fillData(IndexBean indexBean){

        // Pages are replaced only when the list is non-empty; otherwise the banner keeps its
        // earlier pages.
        if(indexBean.getBanners()!= null && indexBean.getBanners().size()>0){
            banner.setPages(indexBean.getBanners(), new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });
        }

        List<HomeTypeBean> classifications = indexBean.getClassifications();

        // Up to eight classifications fill two rows of four. For example, 6 items give top 0–3 and
        // bottom 4–5; 3 items fill only the top and clear the bottom; 11 give 0–3 and 4–7, and the
        // rest are not shown. An empty list matches no branch, so both rows keep their old tiles.
        if(classifications.size()>4 && classifications.size()<9){

            setClassificationView(llT,indexBean.getClassifications().subList(0,4));
            setClassificationView(llB,indexBean.getClassifications().subList(4,classifications.size()));
        }else if(classifications.size()>0 && classifications.size()<=4){
            setClassificationView(llT,indexBean.getClassifications().subList(0,classifications.size()));
            llB.removeAllViews();
        }else if(classifications.size()>8){
            setClassificationView(llT,indexBean.getClassifications().subList(0,4));
            setClassificationView(llB,indexBean.getClassifications().subList(4,8));
        }
        // Cleared before cards are appended, so repeated loads replace the cards instead of
        // stacking them. Type cards are added in list order, then the teacher card.
        llCourse.removeAllViews();
        if(indexBean.getTypes() != null){
            for (int i = 0; i < indexBean.getTypes().size(); i++) {
                setTypes(indexBean.getTypes().get(i));
            }
        }
        if(indexBean.getTeacherlist() != null){
            setTearch(indexBean.getTeacherlist());
        }
        banner.start();
    }




    /**
     * Inflates one course card for a type, shows up to three courses, and lets the refresh row
     * page through the rest.
     */
    public void setTypes(IndexBean.Classification type){
        LinearLayout inflate = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.course_index_layout, null);
        TextView txt_type = (TextView) inflate.findViewById(R.id.txt_type);
        TextView txt_all = (TextView) inflate.findViewById(R.id.txt_all);
        RecyclerView rv = (RecyclerView) inflate.findViewById(R.id.rv);
        LinearLayout ll_refresh = (LinearLayout) inflate.findViewById(R.id.ll_refresh);
        // A one-element array, so the anonymous click listener can change the current page index
        // it captures.
        final int[] huan = {0};

        CourseAdapter adapter = null;
        if (type.getList() != null){
             // Lists shorter than three are shown whole; otherwise the first three items are
             // shown, since huan[0] is still 0.
             if(type.getList().size()<3){
                adapter = new CourseAdapter(getContext(), R.layout.course_item, type.getList());
            }

            else
            adapter = new CourseAdapter(getContext(), R.layout.course_item, type.getList().subList(huan[0], huan[0]+3));
        }else {
            adapter = new CourseAdapter(getContext(), R.layout.course_item, new ArrayList());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the item's classid, taken from the adapter's current
                // data, so it follows whichever page is showing.
                RouterUtils.startCourseDetailActivity((BaseActivity) getActivity(),((CourseBean)adapter.getData().get(position)).getClassid()+"",null);

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        txt_type.setText(type.getTypename());
        // Final copy so the refresh listener can capture the adapter.
        final CourseAdapter finalAdapter = adapter;
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.startAllTypeActivity((BaseActivity) getActivity(),type.getType());
            }
        });
       ll_refresh.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               //实现刷新
               if (type.getList() == null) {
                   return;
               }
               // Paging example for a list of 7: clicks show items 3–5, then 6 only (j is capped
               // at 7), then huan becomes 3, 9 is not below 7, and the card wraps back to 0–2.
               huan[0] = huan[0] + 1;
               if((huan[0])*3 < type.getList().size()){
                   int j = huan[0] * 3 + 3;
                   if(type.getList().size() <= j){
                       j = type.getList().size();
                   }
                   finalAdapter.setNewData(type.getList().subList(huan[0] * 3,j));
               }else {
                   //回到0页
                   huan[0] = 0;
                   int j = huan[0] + 3;
                   if(type.getList().size() <= j){
                       j = type.getList().size();
                   }
                   finalAdapter.setNewData(type.getList().subList(huan[0],j));
               }
           }
       });
        llCourse.addView(inflate);
    }

    /**
     * Same card layout as setTypes, but for teachers, with the same three-per-page paging.
     */
    public void setTearch (IndexBean.TeacherList type){
        LinearLayout inflate = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.course_index_layout, null);
        TextView txt_type = (TextView) inflate.findViewById(R.id.txt_type);
        TextView txt_all = (TextView) inflate.findViewById(R.id.txt_all);
        RecyclerView rv = (RecyclerView) inflate.findViewById(R.id.rv);
        LinearLayout ll_refresh = (LinearLayout) inflate.findViewById(R.id.ll_refresh);
        // Math.min caps the first page; for example, 2 teachers give subList(0, 2).
        TeacherAdapter adapter = new TeacherAdapter(getContext(), R.layout.tearch_item, type.getList() == null ? null : type.getList().subList(0, Math.min(3, type.getList().size())));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        txt_type.setText(type.getTypename());
        txt_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the multi-course screen with a fixed argument, not with data from this
                // list.
                RouterUtils.startMultiCourseActivity(getActivity(),"1234");
            }
        });
        final int[] huan = {0};
        ll_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                huan[0] = huan[0] + 1;
                if((huan[0])*3 < type.getList().size()){
                    int j = huan[0] * 3 + 3;
                    if(type.getList().size() <= j){
                        j = type.getList().size();
                    }
                    adapter.setNewData(type.getList().subList(huan[0] * 3,j));
                }else {
                    //回到0页
                    huan[0] = 0;
                    int j = huan[0] + 3;
                    if(type.getList().size() <= j){
                        j = type.getList().size();
                    }
                    adapter.setNewData(type.getList().subList(huan[0],j));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item opens the teacher screen with the same fixed id, whatever the
                // position.
                RouterUtils.startTeacherActivity((BaseActivity) getActivity(),"94");
            }
        });
        llCourse.addView(inflate);
    }

    /**
     * Replaces the children of the given row with one tile per classification; a null list leaves
     * the row unchanged.
     */
    public void setClassificationView(final LinearLayout llclassification,final List<HomeTypeBean> list){
        if(list == null) return;
        llclassification.removeAllViews();


       for (int i = 0 ; i < list.size();i++){
            final LinearLayout inflate = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.classitify_layout, null);
            // Captures the loop index so each tile's click opens its own classification type.
            final int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Timber.e("classification click");
                    RouterUtils.startAllTypeActivity((BaseActivity) getActivity(),list.get(finalI).getType());
                }
            });
           ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_one);
           TextView textView = (TextView) inflate.findViewById(R.id.tv_one);
           textView.setText(list.get(i).getTypename());
           Timber.e(i+""+"   "+list.get(i).getPicurl());
           ImageUtils.getInstance().loadImageRoundeCorner(getContext(),imageView,list.get(i).getPicurl(),ScreenUtils.dp2px(10));
           llclassification.addView(inflate);
           // Inflated with a null parent, the tile has no layout params until addView gives it
           // LinearLayout defaults, so this is read after adding.
           LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
          if(layoutParams!=null) {
           // spread the items evenly across the row
           layoutParams.width=0;
           layoutParams.weight = 1;
          }
       }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; after this banner is null, which is why onHiddenChanged and
        // onResume check it.
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int layoutid() {
        return R.layout.fragment_home;
    }


    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_search:
              RouterUtils.startSearchActivity((BaseActivity) getActivity());
                break;
        }
    }

    /**
     * The banner creates one holder per page: createView inflates the page and keeps its
     * ImageView, and onBind loads the picture and sets where a tap leads.
     */
    public static class BannerViewHolder implements MZViewHolder<IndexBean.Banners> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final IndexBean.Banners data) {
            ImageUtils.getInstance().loadImage(context,mImageView,data.getPicurl());

            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops taps that come too soon after the last one, so one gesture does not
                    // open two screens.
                    if (FastClickUtils.isFastClick())
                        return;
                    // btype "0" opens a web page, "1" course detail, "2" a teacher and "3" the
                    // player, each using value. An empty value or any other btype makes the tap do
                    // nothing.
                    if ("0".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        //网页
                        RouterUtils.startH5Activity(MyApplication.getAppContext(),data.getValue());
                    } else if ("1".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        //课程详情
                        RouterUtils.startCourseDetailActivity(MyApplication.getCurActivity(),data.getValue(),null);
                    } else if ("2".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startTeacherActivity(MyApplication.getCurActivity(), data.getValue());
                    } else if ("3".equals(data.getBtype()) && !RxDataTool.isEmpty(data.getValue())) {
                        RouterUtils.startPlayerActivity(MyApplication.getAppContext(),data.getValue());
                    }

                }
            });
        }
    }
}
