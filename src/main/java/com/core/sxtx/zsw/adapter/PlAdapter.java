/*
 * Binds comment items (PlBean) into pl_item rows. Each row gets the nickname, avatar, time, reply
 * count and either text or a playable voice bar. Voice playback downloads the audio and drives
 * AudioPlayManager, and a shared map of icons is reset when playback stops. The owner configures
 * type, cid, mynick and canPL through setters before the rows bind. type chooses both the
 * reply-prefix display and the type code passed on when a row's reply area is tapped.
 */
package com.core.sxtx.zsw.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxEncryptTool;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PlAdapter extends BaseQuickAdapter<PlBean, BaseViewHolder> {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_pl)
    TextView txtPl;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;
    /**
     * Voice icons keyed by the ImageView's hashCode, so a recycled row replaces its own entry.
     * Playback stop and completion reset all of them to the static icon.
     */
    HashMap<Integer,ImageView> map=new HashMap<>();
    /**
     * Set through settype. Value "1" enables the reply prefix; "0", "2", "4", "6" and "8" select
     * the code passed to the second-level comment screen.
     */
    String type;
    Context context;
    /**
     * Passed twice to RouterUtils.startPLTwo when a reply area is tapped; stays null until setCid
     * is called.
     */
    String cid;
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCanPL(String canPL) {
        this.canPL = canPL;
    }

    String canPL;

    public PlAdapter(Context context,int layoutResId, @Nullable List<PlBean> list) {
        super(layoutResId, list);
        this.context = context;

    }

    public PlAdapter(Context context,@Nullable List<PlBean> list) {
        super(R.layout.pl_item, list);
        this.context = context;
    }

    /**
     * Any non-null value, set via setMynick, hides every row's reply area.
     */
    String mynick=null;
    public void setMynick(String mnick) {
        this.mynick = mnick;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlBean item) {

        helper.setText(R.id.txt_nick,item.getNickName());
        // The colored "[回复:nick]" prefix is added only when the item has a reply nickname and type
        // is "1"; otherwise the plain content is shown.
        if(RxDataTool.isEmpty(item.getReplynick())||!"1".equals(type)) {
            helper.setText(R.id.txt_content, item.getContent());

        }else{
            helper.setText(R.id.txt_content, Html.fromHtml("<font color = '#f73657'>[回复:"+item.getReplynick()+"]</font>"+item.getContent()));
        }
        helper.setText(R.id.txt_time,item.getTimer());
        // Concatenating with "" turns the count into text, so setText gets a string rather than a
        // resource id.
        helper.setText(R.id.txt_pl,item.getCommentnumber()+"");
        helper.setText(R.id.txt_duration,item.getDuration() +"'");

        ImageView iv=helper.getView(R.id.iv_voice);







// Once mynick is set the area is hidden. Nothing here makes it visible again, so a recycled row
// keeps the state from its last bind.
if(mynick!=null){//我的
    helper.getView(R.id.ll_pl).setVisibility(View.GONE);

}

        // Type "1" marks a voice item whose content is the audio address; the voice bar replaces
        // the text.
        if("1".equals(item.getType())){
            helper.getView(R.id.rl_voice).setVisibility(View.VISIBLE);
            helper.getView(R.id.txt_content).setVisibility(View.GONE);
            String s=item.getContent();
            // A remote address is mapped to AppConstants.AUDIO plus the MD5 of the URL, to compare
            // it with the URI that is currently playing.
            if (item.getContent().startsWith("http")) {
              s=  AppConstants.AUDIO+ RxEncryptTool.encryptMD5ToString(item.getContent());
            }
            // A row rebound while its clip plays gets the animated icon back; otherwise it shows
            // the static play icon.
            if(AudioPlayManager.getInstance().isPlaying()&& AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(s))){
                iv.setBackgroundResource( R.drawable.rc_an_voice_receive);
                ((AnimationDrawable) iv.getBackground()).start();
            }else {
                iv.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);

            }
            map.put(iv.hashCode(), iv);
        }else{
            helper.getView(R.id.rl_voice).setVisibility(View.GONE);
            helper.getView(R.id.txt_content).setVisibility(View.VISIBLE);

        }



        // Width is 100dp plus 10dp for each whole 10 units of duration. For example, "37" gives
        // 37/10 = 3, so 130dp.
        if(item.getDuration()!=null){

            int lenth= Integer.parseInt(item.getDuration());
            int width=lenth/10*ScreenUtils.dp2px(10)+ScreenUtils.dp2px(100);
            helper.getView(R.id.rl_voice).getLayoutParams().width=width;
        }
        helper.getView(R.id.rl_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback waits for the download; success receives the local path that is handed
                // to the player.
                DownloadMager.downLoad(item.getContent(), new DownloadMager.DownloadProgressListener() {
                    @Override
                    public void success(String path) {
                        // Tapping the clip already playing only stops it. Tapping another clip
                        // stops the current one and then plays the new path.
                        if(AudioPlayManager.getInstance().isPlaying()){
                            if (AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(path))) {

                                AudioPlayManager.getInstance().stopPlay();
                                return;
                            }else{

                                AudioPlayManager.getInstance().stopPlay();

                            }
                        }
                        // When the audio system is in VOIP mode rather than normal mode, a
                        // busy-channel toast is shown instead of playing.
                        if (!AudioPlayManager.getInstance().isInNormalMode(context) && AudioPlayManager.getInstance().isInVOIPMode(context)) {
                            ToastUtils.showShort( "声音通道被占用，请稍后再试");

                        } else {
                            AudioPlayManager.getInstance().startPlay(context, Uri.parse(path), new IAudioPlayListener() {
                                @Override
                                public void onStart(Uri uri) {


                                    iv.setBackgroundResource( R.drawable.rc_an_voice_receive);
                                    ((AnimationDrawable) iv.getBackground()).start();

                                }

                                @Override
                                public void onStop(Uri uri) {


                                        // All tracked icons are reset because the listener does
                                        // not know which row's clip ended.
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
                        // Download failures only show a toast.
                        ToastUtils.showShort("语音加载失败，请稍后再试");
                    }
                });

            }
        });


       helper.getView(R.id.ll_pl).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               String  st=null;
               // Maps the list type to the child list's code: 0→1, 2→3, 4→5, and both 6 and 8 give
               // 7. Any other type leaves st null.
               if("0".equals(type)){
                   st="1";

               }else if("4".equals(type)){
                   st="5";

               }else if("2".equals(type)){
                   st="3";

               }else if("6".equals(type)){
                   st="7";

               } else if("8".equals(type)){
                   st="7";

               }
               // Casts context to BaseActivity, so the adapter must be built with that activity as
               // its context. cid is passed in two argument positions.
               RouterUtils.startPLTwo((BaseActivity) context,cid,item,st,cid);


           }
       });
        // The avatar is loaded as a circle into iv_head on every bind.
        ImageUtils.getInstance().loadImageCircle(context,((ImageView)helper.getView(R.id.iv_head)),item.getHeadImage());

    }

    public void settype(String type) {
        this.type = type;
    }
}
