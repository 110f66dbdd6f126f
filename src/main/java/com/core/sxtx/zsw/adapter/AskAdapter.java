/*
 * Binds question items (PlBean) into list rows and plays their voice answers. convert fills each
 * row with the title, the replier, the asker label, the picture and either text or a voice bar.
 * Tapping the voice bar runs the download, then AudioPlayManager playback. ImageViews that have
 * shown a voice icon are kept in one map. Playback callbacks reset every one of them to the static
 * icon, so only one row looks active at a time.
 */
package com.core.sxtx.zsw.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.vondear.rxtools.RxEncryptTool;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AskAdapter extends BaseQuickAdapter<PlBean, BaseViewHolder> {
    /**
     * Voice icons seen by convert, keyed by the ImageView's own hashCode. A recycled row therefore
     * overwrites its entry rather than adding a second one. Each playback listener walks this map
     * on stop or completion.
     */
    HashMap<Integer,ImageView> map=new HashMap<>();
    /**
     * Filled lazily from MyApplication on the first bind and reused for every later row.
     */
    UserInfo userInfo;
    Context context;
    public AskAdapter(Context context,int layoutResId, @Nullable List<PlBean> list) {
        super(layoutResId, list);
        this.context=context;
    }

    public AskAdapter(Context context,@Nullable List<PlBean> list) {
        super(R.layout.myask_item, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlBean item) {
        // Until a user is available this lookup is retried on each bind, and the asker label falls
        // back to the other-user form.
        if(userInfo==null) {
            userInfo = MyApplication.getUserInfo();
        }


        LinearLayout view= (LinearLayout) holder.getView(R.id.ll);
        // Compares by identity against the first data item, so only the top row gets the extra
        // 10dp top margin; every other row has side margins only.
        if(getData()!=null&&getData().size()>0&&getData().get(0)==item){
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(ScreenUtils.dp2px(10), ScreenUtils.dp2px(10), ScreenUtils.dp2px(10), 0); //4个参数按顺序分别是左上右下
        }else{
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10), 0); //4个参数按顺序分别是左上右下

        }

        holder.setText(R.id.txt_title,item.getCtitle());
        holder.setText(R.id.txt_reply_name,item.getReplynick());
        // When the signed-in nickname equals the item's nickname the row reads "我的提问：", otherwise
        // the asker's nickname is prefixed.
        if(userInfo!=null&&userInfo.getNickName().equals(item.getNickName())){
            holder.setText(R.id.txt_ask,"我的提问：");
        }else{
            holder.setText(R.id.txt_ask,item.getNickName()+"的提问：");
        }

        ImageUtils.getInstance().loadImage(context,((ImageView)holder.getView(R.id.iv_pic)),item.getCpic());
        holder.setText(R.id.txt_content,item.getContent());
        ImageView iv=holder.getView(R.id.iv_voice);
        // Type "1" marks a voice item: content holds the audio address, so the voice bar replaces
        // the text view.
        if("1".equals(item.getType())){
            holder.getView(R.id.rl_voice).setVisibility(View.VISIBLE);
            holder.getView(R.id.txt_content).setVisibility(View.GONE);
            String s=item.getContent();
            // A remote address is mapped to AppConstants.AUDIO plus the MD5 of the URL, so it can
            // be compared with the URI AudioPlayManager is playing.
            if (item.getContent().startsWith("http")) {
                s= AppConstants.AUDIO + RxEncryptTool.encryptMD5ToString(item.getContent());
            }
            // Restores the running animation on a rebound row whose audio is still playing;
            // otherwise shows the static play icon.
            if(AudioPlayManager.getInstance().isPlaying()&& AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(s))){
                iv.setBackgroundResource( R.drawable.rc_an_voice_receive);
                ((AnimationDrawable) iv.getBackground()).start();
            }else {
                iv.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);

            }
            // Registered so that the stop and complete callbacks can reset this icon later.
            map.put(iv.hashCode(), iv);
        }else{
            holder.getView(R.id.rl_voice).setVisibility(View.GONE);
            holder.getView(R.id.txt_content).setVisibility(View.VISIBLE);

        }



        // The voice bar grows 10dp per whole 10 units of duration on top of a 100dp base. For
        // example, duration "25" gives 25/10 = 2 by integer division, so 2*10dp + 100dp = 120dp,
        // converted to pixels.
        if(item.getDuration()!=null){

            int lenth= Integer.parseInt(item.getDuration());
            int width=lenth/10*ScreenUtils.dp2px(10)+ScreenUtils.dp2px(100);
            holder.getView(R.id.rl_voice).getLayoutParams().width=width;
        }
        holder.getView(R.id.rl_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio is fetched first; playback starts only in success, with the local path
                // the download reports.
                DownloadMager.downLoad(item.getContent(), new DownloadMager.DownloadProgressListener() {
                    @Override
                    public void success(String path) {
                        // Tapping the clip that is already playing stops it and returns, acting as
                        // a toggle. A different clip is stopped before the new one starts.
                        if(AudioPlayManager.getInstance().isPlaying()){
                            if (AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(path))) {

                                AudioPlayManager.getInstance().stopPlay();
                                return;
                            }else{

                                AudioPlayManager.getInstance().stopPlay();

                            }
                        }
                        // When the audio system is out of normal mode and in VOIP mode, a toast
                        // reports that the sound channel is busy and nothing plays.
                        if (!AudioPlayManager.getInstance().isInNormalMode(context) && AudioPlayManager.getInstance().isInVOIPMode(context)) {
                            ToastUtils.showShort( "声音通道被占用，请稍后再试");

                        } else {
                            AudioPlayManager.getInstance().startPlay(context, Uri.parse(path), new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {
                                    // Only the tapped row's icon animates; it is captured from
                                    // this bind.
                                    iv.setBackgroundResource(R.drawable.rc_an_voice_receive);
                                    ((AnimationDrawable) iv.getBackground()).start();

                                }

                                @Override
                                public void onStop(Uri uri) {


                                    // Resets every tracked icon, not just this one, because the
                                    // map cannot tell which row started the playback.
                                    for (Map.Entry<Integer,ImageView> entry : map.entrySet()) {
                                        entry.getValue().setBackgroundResource( R.drawable.rc_ic_voice_receive_play3);
                                    }
                                }

                                @Override
                                public void onComplete(Uri uri) {

                                    for (Map.Entry<Integer,ImageView> entry : map.entrySet()) {
                                        entry.getValue().setBackgroundResource( R.drawable.rc_ic_voice_receive_play3);
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void err(Call<ResponseBody> call, Throwable t) {
                        // Any download failure ends in a toast and no playback.
                        ToastUtils.showShort("语音加载失败，请稍后再试");
                    }
                });
            }
        });

    }
}
