/*
 * Shows the first-level list of comments or questions for one item and lets the user post new ones
 * as text or recorded voice. onCreate reads the id, cid and type extras, sets the title and hint
 * from type, and starts paging through loadData, which appends each page to the adapter until the
 * server reports the end. Posting runs send, then sendData, which for some types first asks for a
 * point value, then realseandData, which posts the reply, inserts it at the top and broadcasts a
 * count event. Voice input goes through onVoiceInputToggleTouchmy and the recorder, whose URI
 * listener set in onResume feeds send, and tapping an item opens its second-level replies.
 */
package com.core.sxtx.zsw.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.adapter.PlAdapter;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.PlListUseCase;
import com.core.sxtx.zsw.common.data.usecase.ReplayUseCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.common.widget.RecycleViewDivider;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.RecordManager2;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.dialog.RxDialogEditSureCancel;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 评论一级回复
 */
public class PLoneActivity extends BaseActivity {
    RecyclerView rv;
    PlAdapter adapter;
    ArrayList<PlBean> plBeans = new ArrayList<>();
    String type;
    String id;
    /**
     * When empty the input bar is hidden and send refuses with a purchase prompt, so this value
     * gates posting.
     */
    String cid;
    /**
     * Incremented only after a successful load, so a failed request retries the same page on the
     * next call.
     */
    int page = 1;// 页码从1开始;


    UploadUseCase uploadImageUseCase;

    PlListUseCase plListUseCase;

    ReplayUseCase replayUseCase;


    LinearLayoutManager linearLayoutManager;
    /**
     * True while a page request is in flight; loadData returns at once when it is set, so
     * load-more and retry can't start overlapping requests for the same page.
     */
    boolean loading;

    @Override
    public int setContentView2() {
        return R.layout.activity_plone;
    }
    InputView inputView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingState();
        id=getIntent().getStringExtra("id");
        cid =getIntent().getStringExtra("cid");
        type=getIntent().getStringExtra("type");



        inputView = (InputView) findViewById(R.id.ivw_input);
        // An empty cid means the user can't post, so the input bar is removed; send repeats the
        // check for any other path.
        if(RxDataTool.isEmpty(cid)){
            inputView.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);

        // Types 0 and 4 are comment lists and 2, 6 and 8 are question lists; any other type keeps
        // the layout's default title and hint.
        if("0".equals(type)){
            setTopTitle("评论");
            inputView.getInputEditText().setHint("评论");
        }else if("4".equals(type)){
            setTopTitle("评论");
            inputView.getInputEditText().setHint("评论");
        }else if("2".equals(type)){
            setTopTitle("提问");
            inputView.getInputEditText().setHint("提问");
        }else if("6".equals(type)){
            setTopTitle("提问");
            inputView.getInputEditText().setHint("提问");
        }else if("8".equals(type)){
            setTopTitle("提问");
            inputView.getInputEditText().setHint("提问");
        }
        inputView.setInputMenuList(new InputView.InputListener() {
            @Override
            public void onVoiceInputToggleTouch(View v, MotionEvent event) {
               onVoiceInputToggleTouchmy(v,event);
            }

            @Override
            public void onSendToggleClick(View v, String text) {
                send("0",text,"");
            }

        });



        // Upward drag distance of 70dp in pixels that switches a recording into cancel mode; at
        // density 2 this is 140 px.
        mOffsetLimit = 70 * getResources().getDisplayMetrics().density;

        rv=findViewById(R.id.rv);
        rv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,  ScreenUtils.dp2px(10), com.core.sxtx.zsw.R.color.gray_ee));


          linearLayoutManager=new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter=new PlAdapter(this,plBeans);
        adapter.setCanPL(cid);
        rv.setAdapter(adapter);
        adapter.settype(type);
        adapter.setCid(id);
        // Called by the adapter when the list nears its end; repeated calls during a request are
        // dropped by the loading flag.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        },rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 一级类型对应的二级回复类型
                String plType = null;
                // Maps each first-level type to its reply type: 0 to 1, 4 to 5, 2 to 3, and both 6
                // and 8 to 7; an unknown type passes null to the second-level screen.
                if("0".equals(PLoneActivity.this.type)){
                    plType = "1";
                }else if("4".equals(PLoneActivity.this.type)){
                    plType = "5";
                }else if("2".equals(PLoneActivity.this.type)){
                    plType = "3";
                }else if("6".equals(PLoneActivity.this.type)){
                    plType = "7";
                }else if("8".equals(PLoneActivity.this.type)){
                    plType = "7";
                }
                RouterUtils.startPLTwo(PLoneActivity.this,cid,
                        PLoneActivity.this.adapter.getData().get(position),plType,PLoneActivity.this.id);
            }
        });
        // Loads page 1 right away; later pages come from the load-more listener.
        loadData();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll closes an open input extension panel.
                inputView.collapseExtension();
            }

        });
    }

    /**
     * 评论数量更新
     */
    @Subscribe
    public void updatenumber(CommonEvent commonEvent){
        // Only event type 13 is handled; it adds one to the comment count of the first item whose
        // id matches the event's pid and redraws the list. An empty list or no match changes
        // nothing.
        if(commonEvent.type==13)
            if(adapter.getData()!=null&&adapter.getData().size()>0){
                for(PlBean k:adapter.getData()){
                    if(k.getId()==(commonEvent.getPid())){
                        k.setCommentnumber(k.getCommentnumber()+1);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume; a finished recording arrives as its URI and length, and is sent as
        // a voice reply (ctype "1") with that length as the duration.
        RecordManager2.getInstance().setOnUriListener(new RecordManager2.UriListener() {
            @Override
            public void success(Uri uri, int timer) {

                send("1", uri.toString(), timer+"");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice clip still playing when the screen leaves the foreground.
        AudioPlayManager.getInstance().stopPlay();
    }

    /**
     * ctype "0" is text and "1" is voice, where content holds a local file URI and timer its
     * duration. Voice is uploaded before posting; text goes straight to sendData. With no cid a
     * dialog is shown and nothing is sent.
     */
    public void send(String ctype,String content,String timer) {
        if(RxDataTool.isEmpty(cid)){
            RxDialogUtils.createConfirmDialog(this,"提示",
                    "购买课程后，在我的课程进入，才能提问或评论",null);
            return;
        }

        inputView.collapseExtension();


        PlBean plBean=new PlBean();

        plBean.setCommentnumber(0);
        plBean.setContent(content);
        plBean.setDuration(timer);
        plBean.setHeadImage("http://h.hiphotos.baidu.com/image/h=300/sign=06d6aa88ca5c10383b7ec8c28210931c/2cf5e0fe9925bc31b3e6ab0a52df8db1ca1370ed.jpg");
        plBean.setNickName("nick");
        plBean.setTimer("2018-12-13 :13:00");



        // Strips the "file:" scheme to get a path; the file is only used in the voice branch.
        File imagefile=new File(content.replace("file:",""));

        if ("1".equals(ctype)) {
            // 先上传录音文件，再用返回的地址发送
            if (uploadImageUseCase == null) {
                // The upload use case is created once and reused, swapping in the new file on
                // later sends.
                uploadImageUseCase = new UploadUseCase(imagefile);
            } else {
                uploadImageUseCase.setFile(imagefile);
            }

            // Voice is uploaded first and its returned "url" is what gets posted. If the upload
            // fails, a failure toast is shown and nothing is sent.
            uploadImageUseCase.execute(HtpUtils.getUploadPrams("1"), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage result) {
                    // The upload response data is read as a string map, with the stored file's
                    // address under "url".
                    LinkedTreeMap<String, String> map = (LinkedTreeMap) result.getData();
                    String img = map.get("url");
                   sendData(id,type,img, ctype,timer);

                }

                @Override
                public void exception(Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                    ToastUtils.showShort("发送失败");
                }
            });

        }else {
            sendData(id,type, content, ctype, timer);
        }


    }
    /**
     * Types 2 and 6 ask the user for a point value before posting; every other type posts with "0"
     * points. The dialog posts and closes only when the field is not empty and has at most nine
     * characters after trimming.
     */
    public void sendData(String id,String type,String content,String ctype,String timer){
        if("2".equals(type)||
                "6".equals(type)){
            RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(PLoneActivity.this);
            rxDialogEditSureCancel.getTitleView().setText("提问积分");
            rxDialogEditSureCancel.getEditText().setHint("请输入提问积分");
            rxDialogEditSureCancel.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

            rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(rxDialogEditSureCancel.getEditText().getText())) {
                        ToastUtils.showShort("请输入积分");
                    }else if (rxDialogEditSureCancel.getEditText().getText().toString().trim().length() > 9) {
                        ToastUtils.showShort("积分输入过大, 请重新输入");
                    }else {
                        realseandData(id,type, content, ctype, timer,rxDialogEditSureCancel.getEditText().getText()+"");
                                    rxDialogEditSureCancel.cancel();
                    }
                }
            });

            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancelling closes the dialog without posting anything.
                    rxDialogEditSureCancel.cancel();
                }
            });
            rxDialogEditSureCancel.show();

        }else {
            realseandData(id,type,content,ctype,timer,"0");
        }
    }
    /**
     * Posts the reply through a reused use case, first replacing a null timer or point with an
     * empty string. On success the returned data becomes a PlBean, is inserted at position 0 and
     * scrolled into view, then event 11 is posted for comment types 0 and 4 or event 12 for
     * question types 2, 6 and 8. A failure only shows a toast.
     */
    public void realseandData(String id,String type,String content,String ctype,String timer,String point){

        if (replayUseCase == null) {
            replayUseCase = new ReplayUseCase();
        }
        if(timer==null){
            timer="";
        }
        if(point==null){
            point="";
        }

        replayUseCase.execute(HtpUtils.getreplayMap(id,"","",
                type,content, ctype,timer,point),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage result) {
                        ToastUtils.showShort("发送成功");
                        Gson gson=MyApplication.getGson();
                        // Round-trips the untyped response data through JSON so Gson can build a
                        // typed PlBean from it.
                        PlBean bean=gson.fromJson(gson.toJson(result.getData()),
                                PlBean.class);
                        adapter.addData(0,bean);
                        linearLayoutManager.scrollToPosition(0);

                        if("0".equals(PLoneActivity.this.type)||
                                "4".equals(PLoneActivity.this.type)){
                            EventBus.getDefault().post(new CommonEvent(11));
                        }else if("2".equals(PLoneActivity.this.type)||
                                "6".equals(PLoneActivity.this.type)||
                                "8".equals(PLoneActivity.this.type)){
                            EventBus.getDefault().post(new CommonEvent(12));
                        }
                    }

                    @Override
                    public void exception(Throwable e) {
                        ToastUtils.showShort("发送失败");
                    }
                });
    }

    /**
     * Fetches the current page for id and type. On success it appends the list, advances page, and
     * calls loadMoreEnd when "isend" is true or the page is empty. On failure it shows the error
     * state, whose click retries the same page.
     */
    public  synchronized void loadData() {
        if(loading)
            return;
        loading=true;
        if(plListUseCase==null) {
            plListUseCase = new PlListUseCase();
        }
        plListUseCase.execute(HtpUtils.getplListMap(id,
                type, page + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                adapter.loadMoreComplete();
                loading=false;
                page++;
                Gson gson=MyApplication.getGson();

                Type type = new TypeToken<ArrayList<PlBean>>() {
                }.getType();
                // The page data is a map; its "list" entry is re-serialised and parsed with a
                // TypeToken to get typed PlBean objects.
                ArrayList<PlBean> plBeans = gson.fromJson(gson.toJson(((LinkedTreeMap) result.getData()).get("list")), type);
                if (plBeans!=null&&plBeans.size() > 0) {
                    adapter.addData(plBeans);
                }
                // The null check comes first so a missing "isend" key doesn't break the boolean
                // cast.
                if(((LinkedTreeMap) result.getData()).get("isend")!=null&&
                        (boolean)((LinkedTreeMap) result.getData()).get("isend")){
                    adapter.loadMoreEnd();
                }

                if (plBeans==null||
                        plBeans.size() == 0) {
                    adapter.loadMoreEnd();
                }

                // Leaves the loading state entered in onCreate.
                normalState();
            }

            @Override
            public void exception(Throwable e) {
                loading=false;
                adapter.loadMoreComplete();
                ThrowableExtension.printStackTrace(e);
                wrongState(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData();
                    }
                });
            }
        });

    }

    /**
     * 语音部分
     */
    private float mLastTouchY;
    private boolean mUpDirection;
    private float mOffsetLimit;
    /**
     * Handles the hold-to-talk button. Without record-audio permission it only requests it, once
     * per press on ACTION_DOWN, and records nothing. A press starts recording after stopping any
     * playback; release or cancel stops it, and the recorder's listener then sends the clip.
     */
    public void onVoiceInputToggleTouchmy(View v, MotionEvent event) {
        // 设置录音按钮的触摸事件
        String[] BASIC_PERMISSIONS = new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
        if (!PermissionCheckUtil.checkPermissions(this, BASIC_PERMISSIONS)) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(this, BASIC_PERMISSIONS, 100);
            }
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 录音开始
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            // If audio isn't in normal mode a toast is shown and no recording starts.
            if (AudioPlayManager.getInstance().isInNormalMode(this)) {
                RecordManager2.getInstance().startRecord(v.getRootView());
            } else {
                Toast.makeText(this, getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                return;
            }

            // Remembers where the press began so later moves are measured from it.
            mLastTouchY = event.getY();
            mUpDirection = false;

            ((Button) v).setText(R.string.rc_audio_input_hover);

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 手指滑动时改变按钮状态
            if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                // Dragging up more than mOffsetLimit from the press point marks the recording for
                // cancel, and mUpDirection stops this repeating on every move. Example: press at y
                // 800 with a limit of 140; moving to y 600 gives 800 - 600 = 200 > 140.
                RecordManager2.getInstance().willCancelRecord();

                mUpDirection = true;

                ((Button) v).setText(R.string.rc_audio_input);

            } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {

                // Moving back so the finger is less than the limit above the press point resumes
                // normal recording; with the same numbers, y 700 gives 700 - 800 = -100 > -140.
                RecordManager2.getInstance().continueRecord();
                Log.e("aaaaaa","continueRecord");

                mUpDirection = false;

                ((Button) v).setText(R.string.rc_audio_input_hover);

            }
            // Moves return here, so they never reach the stop branch below.
            return;
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 录音结束
            RecordManager2.getInstance().stopRecord();
            ((Button) v).setText(R.string.rc_audio_input);

        }
    }
}
