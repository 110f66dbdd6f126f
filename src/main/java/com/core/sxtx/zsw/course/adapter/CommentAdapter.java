/*
 * Binds PlBean comments that are either text or voice, and plays voice comments through the shared
 * AudioPlayManager when tapped. Rows of type "1" show a voice bubble whose width grows with the
 * duration, and whose icon animates while its audio is the one playing. Every bound icon is kept
 * in map so that a stop or a completion can reset them all. A tap downloads the audio through
 * DownloadMager, then stops, switches or starts playback. setNickName and setTag change how rows
 * bind and take effect on the next bind.
 */
package com.core.sxtx.zsw.course.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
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

public class CommentAdapter extends BaseQuickAdapter<PlBean, BaseViewHolder> {
    /**
     * Keyed by the ImageView's hashCode, which View does not override. A recycled ImageView
     * therefore rebinds to the same key, so the map holds one entry per view instance rather than
     * per item.
     */
    HashMap<Integer, ImageView> map = new HashMap<>();
    Context context;
    private String nickName;
    private boolean isPLTwo = false;

    public CommentAdapter(Context context, int layoutResId, @Nullable List<PlBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public CommentAdapter(Context context, @Nullable List<PlBean> data) {
        super(R.layout.pl_item, data);
        this.context = context;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PlBean item) {
        helper.setText(R.id.txt_nick, item.getNickName());
        ImageUtils.getInstance().loadImageCircle(context, (ImageView) helper.getView(R.id.iv_head), item.getHeadImage());
        //判断回复人
        if (!RxDataTool.isEmpty(nickName) && !RxDataTool.isEmpty(item.getReplynick()) && !nickName.equals(item.getReplynick())) {
            // Reached only when nickName and replynick are both non-empty and differ. Only then is
            // the content parsed as HTML; every other row shows it as plain text.
            helper.getView(R.id.ll_to_nick).setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_to_nick, item.getReplynick());
            helper.setText(R.id.txt_content, Html.fromHtml(item.getContent()));
        } else {
            helper.getView(R.id.ll_to_nick).setVisibility(View.GONE);
            helper.setText(R.id.txt_content, item.getContent());
        }
        // ll_pl is forced visible first so that a recycled row hidden earlier shows again. The
        // isPLTwo check below then hides it on every row when the flag is set.
        helper.getView(R.id.ll_pl).setVisibility(View.VISIBLE);

        helper.setText(R.id.txt_time, item.getTimer());
        if (isPLTwo) {
            helper.getView(R.id.ll_pl).setVisibility(View.GONE);
        }
        // An answerCount of 3 shows "3回复".
        helper.setText(R.id.txt_pl, item.getAnswerCount() + "回复");
        helper.setText(R.id.txt_duration, item.getDuration() + "'");
        final ImageView iv = helper.getView(R.id.iv_voice);
        // Type "1" means content holds the audio location, so the text view is hidden and the
        // bubble shown. Any other type shows the text.
        if ("1".equals(item.getType())) {
            helper.getView(R.id.rl_voice).setVisibility(View.VISIBLE);
            helper.getView(R.id.txt_content).setVisibility(View.GONE);
            String content = item.getContent();
            // For remote audio, the playing Uri is compared against AppConstants.AUDIO plus the
            // MD5 hex of the URL, not the URL itself. Content must be non-null here because
            // startsWith is called on it.
            if (item.getContent().startsWith("http")) {
                content = AppConstants.AUDIO + RxEncryptTool.encryptMD5ToString(item.getContent());
            }
            // 判断该条message是否正在播放
            if (AudioPlayManager.getInstance().isPlaying() && AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(content))) {
                // The icon animates only when the player is busy and its Uri equals this row's.
                // Otherwise the static icon is set, which also replaces an animation left on a
                // recycled view.
                iv.setBackgroundResource(R.drawable.rc_an_voice_receive);
                AnimationDrawable drawable = (AnimationDrawable) iv.getBackground();
                drawable.start();
            } else {
                iv.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
            }
            // Recorded on every voice bind so that the stop and complete callbacks can reach this
            // icon.
            map.put(iv.hashCode(), iv);
        } else {
            helper.getView(R.id.rl_voice).setVisibility(View.GONE);
            helper.getView(R.id.txt_content).setVisibility(View.VISIBLE);
        }
        // Width is 100dp plus 10dp for each whole 10 units of duration, using integer division.
        // For example, duration "25" gives 25/10=2, so 2*dp2px(10)+dp2px(100), about 120dp. A
        // non-numeric duration makes Integer.parseInt throw.
        if (item.getDuration() != null) {
            int len = ((Integer.parseInt(item.getDuration()) / 10) * ScreenUtils.dp2px((float) 10)) + ScreenUtils.dp2px((float) 100);
            helper.getView(R.id.rl_voice).getLayoutParams().width = len;
        }
        helper.getView(R.id.rl_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio is fetched on every tap, and playback starts only in success, using
                // the local path it reports. A failure only shows a toast.
                DownloadMager.downLoad(item.getContent(), new DownloadMager.DownloadProgressListener() {
                    @Override
                    public void success(String path) {
                        // Tapping the item already playing stops it and returns, so a tap acts as
                        // a toggle. Tapping another item stops the current audio and goes on to
                        // play the new one.
                        if (AudioPlayManager.getInstance().isPlaying()) {
                            if (AudioPlayManager.getInstance().getPlayingUri().equals(Uri.parse(path))) {
                                AudioPlayManager.getInstance().stopPlay();
                                return;
                            } else {
                                AudioPlayManager.getInstance().stopPlay();
                            }
                        }
                        // Playback is refused with a toast only when the audio mode is not normal
                        // and is a VOIP mode. Other non-normal modes still play.
                        if (!AudioPlayManager.getInstance().isInNormalMode(context)) {
                            if (AudioPlayManager.getInstance().isInVOIPMode(context)) {
                                ToastUtils.showShort("声音通道被占用，请稍后再试");
                                return;
                            }
                        }
                        AudioPlayManager.getInstance().startPlay(context, Uri.parse(path), new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                                // Animates only the icon captured when this row was bound.
                                iv.setBackgroundResource(R.drawable.rc_an_voice_receive);
                                AnimationDrawable drawable = (AnimationDrawable) iv.getBackground();
                                drawable.start();
                            }

                            @Override
                            public void onStop(Uri uri) {
                                // Resets every icon seen so far, not just this row's, because
                                // which icon was animating is not tracked.
                                for (Map.Entry<Integer, ImageView> entry : map.entrySet()) {
                                    entry.getValue().setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                }
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                // Same reset as onStop, for audio that plays to its end.
                                for (Map.Entry<Integer, ImageView> entry : map.entrySet()) {
                                    entry.getValue().setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                }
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
    }

    /**
     * When true, convert hides the reply-count area on every row bound afterwards.
     */
    public void setTag(boolean isPLTwo) {
        this.isPLTwo = isPLTwo;
    }
}
