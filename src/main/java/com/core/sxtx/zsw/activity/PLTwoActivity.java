/*
 * Shows one comment or question, passed in through the launch intent, as a list header and pages
 * its replies beneath it. The user can answer with typed text or a held-to-record voice clip.
 * onCreate builds the header, wires the input bar, adapter and recorder callback, then either
 * fetches the first page through loadData or, for the types isAsk accepts, shows the stored answer
 * as the only row. Sending runs send, which uploads a voice file first when needed, then
 * realseandData, which posts the reply, puts the returned item at the top and broadcasts events.
 * The pid field is set by the item-click popup and is read and reset by realseandData.
 */
package com.core.sxtx.zsw.activity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.adapter.PlAdapter;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.PlListUseCase;
import com.core.sxtx.zsw.common.data.usecase.ReplayUseCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.RecordManager2;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtools.RxDataTool;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class PLTwoActivity extends BaseActivity {

    RecyclerView rv;
    InputView inputView;
    PlAdapter adapter;
    ArrayList<PlBean> plBeans = new ArrayList<>();
    PlBean plBean;
    /**
     * Keeps loadData from starting a second request while one is open; it is set before the
     * request and cleared in both callbacks.
     */
    boolean loading;
    /**
     * Next page number to request. It starts at 1 and only goes up after a successful load, so a
     * failed page is asked for again.
     */
    int page = 1;
    PlListUseCase plListUseCase;
    /**
     * Kind code from the intent. It picks the title, which input controls show, whether replies
     * are paged (see isAsk) and the ctype sent with a reply.
     */
    String type;
    UploadUseCase uploadImageUseCase;
    ReplayUseCase replayUseCase;
    /**
     * Header item id as a string, sent as the parent id of every reply posted from this screen.
     */
    String mainid;
    /**
     * When empty, the input bar starts hidden, item taps do nothing and send only shows a dialog.
     */
    String cid;

    String id;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads the header item, so the intent must carry a PlBean under
        // "plBean".
        plBean = (PlBean)getIntent().getSerializableExtra("plBean");
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");
        id = getIntent().getStringExtra("id");
        mainid = plBean.getId()+"";

        // Types 1 and 5 share one title, and 3, 7, 10 and 11 share another; any other type keeps
        // the screen's default title.
        if (TextUtils.equals("1",type)){
            setTopTitle("评论详情");
        }else        if (TextUtils.equals("5",type)){
            setTopTitle("评论详情");
        }else if (TextUtils.equals("3",type)){
            setTopTitle("提问详情");
        }else if (TextUtils.equals("7",type)){
            setTopTitle("提问详情");
        }else if (TextUtils.equals("10",type)){
            setTopTitle("提问详情");
        }else if (TextUtils.equals("11",type)){
            setTopTitle("提问详情");
        }
        // Header view filled from plBean and handed to the adapter as its header further down.
        View view = getLayoutInflater().inflate(R.layout.pl_item_head,null);
        ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
        TextView txt_nick = (TextView) view.findViewById(R.id.txt_nick);
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        final ImageView iv_voice = (ImageView) view.findViewById(R.id.iv_voice);
        TextView txt_duration = (TextView) view.findViewById(R.id.txt_duration);
        RelativeLayout rl_voice = (RelativeLayout) view.findViewById(R.id.rl_voice);
        TextView txt_time = (TextView) view.findViewById(R.id.txt_time);
        TextView txt_pl = (TextView) view.findViewById(R.id.txt_pl);
        LinearLayout ll_pl= (LinearLayout) view.findViewById(R.id.ll_pl);
        txt_nick.setText(plBean.getNickName());
        txt_content.setText(plBean.getContent());
        txt_time.setText(plBean.getTimer());
        txt_duration.setText(plBean.getDuration());
        txt_pl.setText(""+plBean.getCommentnumber());
        // A bean type of "1" means the content is a voice clip location, so the voice bubble
        // replaces the text line.
        if ("1".equals(plBean.getType())){
            rl_voice.setVisibility(View.VISIBLE);
            txt_content.setVisibility(View.GONE);
            iv_voice.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
        }else {
            rl_voice.setVisibility(View.GONE);
            txt_content.setVisibility(View.VISIBLE);
        }
        if (null!=plBean.getDuration()){
            // Integer division makes the bubble grow in 10 dp steps per ten duration units on top
            // of 100 dp: duration "25" gives 25/10 = 2 steps, so 120 dp, and "9" stays at 100 dp.
            int width = Integer.parseInt(plBean.getDuration())/10 * ScreenUtils.dp2px(10)+ScreenUtils.dp2px(100);
            rl_voice.getLayoutParams().width = width;
        }
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip is fetched first; playback starts only in success, using the url it
                // reports.
                DownloadMager.downLoad(plBean.getContent(), new DownloadMager.DownloadProgressListener() {
                    @Override
                    public void success(String url) {
                        // A tap toggles playback. The same uri already playing is stopped and
                        // nothing else happens. A different one is stopped and this clip starts.
                        if (AudioPlayManager.getInstance().isPlaying()) {
                            Uri playingUri = AudioPlayManager.getInstance().getPlayingUri();
                            if (playingUri.equals(Uri.parse(url))) {
                                AudioPlayManager.getInstance().stopPlay();
                                return;
                            } else {
                                AudioPlayManager.getInstance().stopPlay();
                            }
                        }
                        // Playback is refused only when the audio mode is both non-normal and
                        // VOIP; other non-normal modes still play.
                        if (!AudioPlayManager.getInstance().isInNormalMode(PLTwoActivity.this)) {
                            if (AudioPlayManager.getInstance().isInVOIPMode(PLTwoActivity.this)) {
                                ToastUtils.showShort("声音通道被占用，请稍后再试");
                                return;
                            }
                        }
                        // The icon switches to the animated drawable on start and back to the
                        // still frame on both stop and complete.
                        AudioPlayManager.getInstance().startPlay(PLTwoActivity.this, Uri.parse(url), new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                                iv_voice.setBackgroundResource(R.drawable.rc_an_voice_receive);
                                ((AnimationDrawable) iv_voice.getBackground()).start();
                            }

                            @Override
                            public void onStop(Uri uri) {
                                iv_voice.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                iv_voice.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                            }
                        });
                    }

                    @Override
                    public void err(Call<ResponseBody> call, Throwable t) {
                        ToastUtils.showShort("语音加载失败，请稍后再试");
                    }
                });
            }
        });
        ImageUtils.getInstance().loadImageCircle(this,iv_head,plBean.getHeadImage());
        inputView = (InputView) findViewById(R.id.ivw_input);
        // Visibility set here can be overridden by the type checks after the adapter is set up.
        if (RxDataTool.isEmpty(cid)){
            inputView.setVisibility(View.GONE);
        }
        inputView.setInputMenuList(new InputView.InputListener() {
            @Override
            public void onVoiceInputToggleTouch(View v, MotionEvent event) {
                onVoiceInputToggleTouchmy( v,  event);
            }

            @Override
            public void onSendToggleClick(View v, String string) {
                // Typed text goes out as message type "0" with an empty duration.
                send("0", string, "");
            }
        });
        // Upward drag distance, in pixels, that arms cancelling a recording. At density 3 this is
        // 210 px.
        mOffsetLimit = 70 * getResources().getDisplayMetrics().density;

        rv = (RecyclerView) findViewById(R.id.rv);
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new PlAdapter(this,plBeans);
        adapter.setCanPL(cid);
        rv.setAdapter(adapter);
        adapter.settype(type);
        // These checks run after the cid check, so they win. Type 11 shows the bar even without a
        // cid, and types 3, 7 and 10 hide it even with one.
        if (TextUtils.equals("11",type)){
            inputView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("3",type)||TextUtils.equals("7",type)||TextUtils.equals("10",type)){
            inputView.setVisibility(View.GONE);
        }
        adapter.setHeaderView(view);
        // Scrolling to the end calls loadData, whose loading flag drops repeat triggers.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        },rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Question types and screens without a cid ignore taps on replies.
                if (isAsk())return;
                if (RxDataTool.isEmpty(cid)){
                    return;
                }
                inputView.collapseExtension();
                View contentView = LayoutInflater.from(PLTwoActivity.this).inflate(R.layout.popup_imply, null, false);
                final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // The x offset centres a 110 dp popup under the tapped row: a 1080 px row with 110
                // dp = 330 px gives (1080 − 330)/2 = 375 px. The y offset lifts it by half of the
                // row height plus 40 dp.
                window.showAsDropDown(view, (view.getWidth()- ScreenUtils.dp2px(110))/2, -(view.getHeight()+ScreenUtils.dp2px(40))/2);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                        // Reads the bean at the position captured when the row was tapped.
                        PlBean bean = (PlBean) adapter.getData().get(position);
                        // Stores the tapped reply's id in pid so the next send answers that reply,
                        // and changes the hint to match.
                        pid=bean.getId()+"";
                        inputView.getInputEditText().setHint("回复"+bean.getNickName());
                        inputView.getInputEditText().setFocusable(true);
                        inputView.getInputEditText().setFocusableInTouchMode(true);
                        inputView.getInputEditText().requestFocus();
                        inputView.getInputEditText().performClick();
                        inputView.showSoftInput();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Forces the keyboard open in addition to showSoftInput.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        });
        // Default hint addresses the header author, matching pid's starting value of "0".
        inputView.getInputEditText().setHint("回复"+plBean.getNickName());
        // Each finished recording is sent as message type "1" together with its duration. The same
        // listener is set again in onResume so it points back here whenever the screen returns.
        RecordManager2.getInstance().setOnUriListener(new RecordManager2.UriListener() {
            @Override
            public void success(Uri videoUri, int duration) {
                send("1",videoUri.toString(),duration+"");
            }
        });
        // Any change of scroll state folds the input extension away.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                inputView.collapseExtension();
            }
        });
        adapter.setMynick(plBean.getNickName());
        // Question types never page. If the header already holds a reply nick and time, a row is
        // built from its reply fields, loading is ended and the bar is hidden. Otherwise the list
        // stays empty.
        if (isAsk()){
            if (plBean.getReplynick()!=null&&plBean.getReplytime()!=null){
                PlBean plBean2= new PlBean();
                plBean2.setCid(plBean.getCid());
                plBean2.setContent(plBean.getReplycontent());
                plBean2.setDuration(plBean.getReplyduration());
                plBean2.setHeadImage(plBean.getReplyheadImage());
                plBean2.setTimer(plBean.getReplytime());
                plBean2.setNickName(plBean.getReplynick());
                adapter.addData(plBean2);
                adapter.loadMoreEnd();
                inputView.setVisibility(View.GONE);
            }
        }else {
            loadData();
        }
    }
    /**
     * True only for types 2, 7, 10 and 11. Type 3 shares the question title but is not in this
     * set, so it still pages replies.
     */
    public boolean isAsk(){
        return TextUtils.equals("11",type)||TextUtils.equals("7",type)||TextUtils.equals("2",type)||TextUtils.equals("10",type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordManager2.getInstance().setOnUriListener(new RecordManager2.UriListener() {
            @Override
            public void success(Uri videoUri, int duration) {
                send("1",videoUri.toString(),duration+"");
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stops any clip that is playing when the screen leaves view.
        AudioPlayManager.getInstance().stopPlay();
    }
    public void send(final String msgType,final String content,final String duration) {
        // Without a cid nothing is sent and only a confirm dialog appears.
        if (RxDataTool.isEmpty(cid)){
            RxDialogUtils.createConfirmDialog(this, "提示", "购买课程后，在我的课程进入，才能提问或评论", null);
            return;
        }
        inputView.collapseExtension();
        PlBean bean = new PlBean();
        bean.setCommentnumber(0);
        bean.setContent(content);
        bean.setDuration(duration);
        bean.setHeadImage("http://h.hiphotos.baidu.com/image/h=300/sign=06d6aa88ca5c10383b7ec8c28210931c/2cf5e0fe9925bc31b3e6ab0a52df8db1ca1370ed.jpg");
        bean.setNickName("nick");
        bean.setTimer("2018-12-13 :13:00");

        // Removes every "file:" so the recorder's uri string becomes a file path for the upload.
        File sendfile = new File(content.replace("file:", ""));

        if ("1".equals(msgType)) {
            // One upload use case is created lazily and reused, with its file replaced on later
            // sends.
            if (uploadImageUseCase == null) {
                uploadImageUseCase = new UploadUseCase(sendfile);
            } else {
                uploadImageUseCase.setFile(sendfile);
            }
            uploadImageUseCase.execute(HtpUtils.getUploadPrams("1"), new ResultCallBack<ResultMessage>() {
                @Override
                public void result(ResultMessage result) {
                    // The upload response data arrives as a Gson LinkedTreeMap. Its "url" entry
                    // becomes the reply content.
                    String url = (String) ((LinkedTreeMap) result.getData()).get("url");
                    sendData(type,url,msgType,duration);
                }

                @Override
                public void exception(Throwable e) {
                    e.printStackTrace();
                    ToastUtils.showShort("发送失败");
                }
            });
        } else {
            sendData(type,content,msgType,duration);
        }
    }
    /**
     * Passes its arguments straight to realseandData.
     */
    public void sendData(final String type, String content, final String msgType, String duration) {
        realseandData(type,content,msgType,duration);
    }
    /**
     * Id of the reply being answered, or "0" for none. It is set by a popup tap and reset after
     * each successful post.
     */
    public String pid = "0";
    public void realseandData(final String type, String content, final String msgType, String duration) {
        if (replayUseCase == null) replayUseCase = new ReplayUseCase();
        // Null duration and pid become "" and "0" before the request map is built.
        if (duration == null) duration = "";
        if (pid == null) pid = "0";
        // ctype is "3" for type 11 and "1" for every other type.
        String ctype1 = TextUtils.equals("11", type) ? "3" : "1";
        replayUseCase.execute(HtpUtils.getreplayMap(id,mainid, pid, ctype1, content, msgType, duration, null), new ResultCallBack<ResultMessage>() {

            @Override
            public void result(ResultMessage result) {
                CommonEvent commonEvent = new CommonEvent(13);
                // Event 13 carries mainid parsed as a long. pid goes back to "0" so the next send
                // is not tied to the earlier target.
                commonEvent.setPid(Long.parseLong(mainid));
                pid = "0";
                Gson gson = MyApplication.getGson();
                // The response map is converted to a PlBean by writing it to JSON and reading it
                // back.
                PlBean bean = gson.fromJson(gson.toJson(result.getData()), PlBean.class);
                // The new reply goes in at data index 0, and the list scrolls to adapter position
                // 0 so the top is visible.
                adapter.addData(0,bean);
                linearLayoutManager.scrollToPosition(0);
                EventBus.getDefault().post(commonEvent);
                // Question types also post event 14 with the new bean and hide the bar, so only
                // one answer can be sent from here.
                if (isAsk()){
                    CommonEvent commonEvent1 = new CommonEvent(14);
                    commonEvent1.setPlBean(bean);
                    EventBus.getDefault().post(commonEvent1);
                    inputView.setVisibility(View.GONE);
                }
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("发送失败");
            }
        });
    }

    /**
     * Together with the loading flag, synchronized lets only one page request be open at a time.
     */
    public synchronized void loadData(){
        if (loading)return;
        loading = true;
        if (plListUseCase==null)plListUseCase = new PlListUseCase();
        // Each request is keyed by the header id, the type and the current page.
        plListUseCase.execute(HtpUtils.getplListMap(plBean.getId()+"",type,page+""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                adapter.loadMoreComplete();
                loading = false;
                page++;
                Gson gson = MyApplication.getGson();
                // This local reflection Type hides the String field type inside this callback.
                Type type = new TypeToken<ArrayList<PlBean>>(){}.getType();
                ArrayList<PlBean> plBeans = gson.fromJson(gson.toJson(((LinkedTreeMap)result.getData()).get("list")), type);
                if (plBeans!=null&&plBeans.size()>0){
                    adapter.addData(plBeans);
                }
                // Loading ends when the server sets "isend" to true or when the page is empty or
                // null. A ten-item page with isend false leaves more loading allowed.
                if (((LinkedTreeMap) result.getData()).get("isend")!=null&&(Boolean) ((LinkedTreeMap) result.getData()).get("isend")) {
                    adapter.loadMoreEnd();
                }
                if (plBeans==null||plBeans.size()==0){
                    adapter.loadMoreEnd();
                }
                normalState();
            }
            @Override
            public void exception(Throwable e) {
                loading = false;
                adapter.loadMoreComplete();
                e.printStackTrace();
                // The error view gets a retry listener that calls loadData again for the same
                // page.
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
     * Y of the finger when recording started, the reference point for the cancel gesture.
     */
    private float mLastTouchY;
    private float mOffsetLimit;
    /**
     * True while the finger is far enough up to cancel, so each crossing calls the recorder only
     * once.
     */
    private boolean mUpDirection;

    /**
     * Press-and-hold recording driven by touch events. Until the audio permission is granted, only
     * a down event asks for it and every event returns early.
     */
    public void onVoiceInputToggleTouchmy(View v, MotionEvent event) {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        if (!PermissionCheckUtil.checkPermissions(this, permissions)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(this, permissions, 100);
            }
            return;
        }

        // On down, playback stops, a non-normal audio mode is refused with a toast, and recording
        // starts with the start Y remembered.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            if (!AudioPlayManager.getInstance().isInNormalMode(this)) {
                Toast.makeText(this, getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                return;
            }
            RecordManager2.getInstance().startRecord(v.getRootView());
            mLastTouchY = event.getY();
            mUpDirection = false;
            ((Button) v).setText(R.string.rc_audio_input_hover);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentTouchY = event.getY();
            // With a 210 px limit and a down at y = 800, moving to 580 (220 px up) arms
            // cancelling. Moving back to 600 gives 600 − 800 = −200 > −210, so recording
            // continues.
            if (mLastTouchY - currentTouchY > mOffsetLimit && !mUpDirection) {
                RecordManager2.getInstance().willCancelRecord();
                mUpDirection = true;
                ((Button) v).setText(R.string.rc_audio_input);
            } else if ((currentTouchY - mLastTouchY > -mOffsetLimit && mUpDirection)) {
                RecordManager2.getInstance().continueRecord();
                Log.e("aaaaaa","continueRecord");
                mUpDirection = false;
                ((Button) v).setText(R.string.rc_audio_input_hover);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends the recording. A finished clip comes back through the UriListener
            // and is sent from there.
            RecordManager2.getInstance().stopRecord();
            ((Button) v).setText(R.string.rc_audio_input);
        }
    }



    @Override
    public int setContentView2(){
        return R.layout.activity_pltwo;
    }
    /**
     * Has the same two callbacks as InputView.InputListener.
     */
    public interface InputListener {
        /**
         * 切换到语音输入状态
         */
        void onVoiceInputToggleTouch(View v, MotionEvent event);

        /**
         * 点击发送
         */
        void onSendToggleClick(View v, String string);

    }
}
