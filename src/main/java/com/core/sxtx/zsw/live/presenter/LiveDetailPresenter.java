/*
 * Drives a live-stream detail screen. It fetches the stream's details, then uses a numeric status
 * string to pick what to show: a countdown with a promo video, the stream itself, or an ended,
 * banned or delayed state. For unpaid viewers it gates playback by purchase, by a free-time
 * allowance or by per-tick coin charging. getLiveDetail is the entry point and needs setViews
 * called first, because every later step reads the stored views and ids. Its result fills
 * mDetails, which many other methods read without a null check. The view drives countDownTime each
 * tick; when the countdown reaches zero it sets isTimeEnd, fetches play URLs and re-queries
 * status, and two WebSockets carry settlement ticks and messages for the view.
 */
package com.core.sxtx.zsw.live.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.StringUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.LiveDetails;
import com.core.sxtx.zsw.bean.LiveFreeLookBean;
import com.core.sxtx.zsw.bean.LiveUrlBean;
import com.core.sxtx.zsw.bean.PayResultModel;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AddHistoryLiveCase;
import com.core.sxtx.zsw.common.data.usecase.BuyLiveUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveDetailsUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveFreeTimeUseCase;
import com.core.sxtx.zsw.common.data.usecase.LivePayUrlUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveSettlementUseCase;
import com.core.sxtx.zsw.common.data.usecase.LiveStatusUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayDialog;
import com.core.sxtx.zsw.dialog.ConfirmDialog;
import com.core.sxtx.zsw.dialog.MyHintDialog;
import com.core.sxtx.zsw.live.LivePlayerController;
import com.core.sxtx.zsw.live.view.LiveDetailView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.wrapUtils.net.WebSocketClient;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.google.gson.internal.LinkedTreeMap;
import com.google.zxing.Result;
import com.vondear.rxtools.ArithUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnDoIntListener;
import com.vondear.rxtools.interfaces.OnRxScanerListener;
import com.xiao.nicevideoplayer.Clarity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import easymvp.AbstractPresenter;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.handshake.ServerHandshake;

import timber.log.Timber;

/**
 * Presenter bound to a LiveDetailView through easymvp's AbstractPresenter. getView() supplies the
 * view, and the callbacks here call it without a null check except in countDownTime.
 */
public class LiveDetailPresenter extends AbstractPresenter<LiveDetailView> {

    /**
     * Set by getLiveDetail's success callback. Only restartLive and liveSettlementCloseConnect
     * check it for null; the other readers assume the details have loaded.
     */
    private LiveDetails mDetails;
    private Activity mActivity;
    private ImageView mIvCover;
    private View mViewTranslate;
    private NiceVideoPlayer mVideoPlayer;
    private LivePlayerController mLivePlayerController;
    /**
     * Parsed with Integer.valueOf when free-look rows are stored, so it must hold a decimal
     * integer string.
     */
    private String mLiveId;
    /**
     * Replaced with the live's id once details arrive, so later status and history requests use
     * the server's value.
     */
    private String mInfoId;
    private RelativeLayout mRlTime;

    /**
     * Together these four hold the countdown split into units; countDownTime decrements them with
     * borrow, keeping hours at 0-23 and minutes and seconds at 0-59.
     */
    private int countDonD;// 当前时间 -- 距离天 ---
    private int countDonH;// 当前时间 -- 距离小时--
    private int countDonM;// 当前时间 -- 距离分钟 -
    private int countDonS;// 当前时间 -- 距离秒 ---
    private RelativeLayout mRlLiveEnd;
    /**
     * Last status passed to setLiveStatus: "0" not started, "1" live, "2" ended, "3" banned, "4"
     * delayed. It stays null until the first status arrives.
     */
    private String liveStatus;
    private TextView mTvLiveStatus;
    private ConfirmDialog mConfirmDialog;
    private PayDialog mPayBuyDialog;
    /**
     * Set once free time has run out in setPlayTimeListener; from then on updateLiveTime stops
     * inserting free-look rows.
     */
    private boolean isUpdateTime = false;
    /**
     * Always rebuilt as five entries in the same quality order, with index 0 selected.
     */
    private List<Clarity> clarityList = new ArrayList<>();//直播清晰度
    private boolean mIsBuySuccess = false;
    private MyHintDialog dialogMyCoin;
    //socket
    private URI uri;
    private WebSocketClient mWebSClient;
    /**
     * Tracks only the settlement socket: set on open, cleared on close or error. It is written
     * from the socket's callbacks and read on each tick by sendLiveSettlementMessage.
     */
    private boolean isConnecting = false;
    /**
     * Set only when startLive reaches the real-stream branch; pauseLive and the resume path in
     * restartLive act only while it is true.
     */
    private boolean isStartLive;
    /**
     * Becomes true when the countdown finishes, when status "1" arrives with no seconds left, or
     * after a successful purchase. It gates tick counting, the settlement socket and the re-query
     * path in restartLive.
     */
    private boolean isTimeEnd=false;
    /**
     * Set on confirming the coin prompt and never reset here, so the prompt appears at most once
     * per presenter after a confirmation.
     */
    private boolean isShowCoinDialog=false;//是否已弹出过了知视币
    /**
     * Counts player tick callbacks after the countdown ends; reset to 0 when the countdown reaches
     * zero.
     */
    private int studyTime=0;
    private WebSocketClient mLiveSettlementSocket;
    private URI mLiveSettlementUri;
    /**
     * Set only from the coin prompt's confirm button; sendLiveSettlementMessage requires it before
     * sending.
     */
    private boolean isPayCoinPlay=false;//是否用知视币观看
    /**
     * Cleared by pause, stop, end and the banned or delayed state, and set by the real-stream
     * start and resume, so no settlement ticks go out while paused.
     */
    private boolean isSendSocket;

    /**
     * Must run before anything else: every later method reads these views and ids.
     */
    public void setViews(Activity activity, ImageView ivLive, View viewTranslate,
                         NiceVideoPlayer videoPlayer, RelativeLayout rlTime,
                         String liveId, String infoId, RelativeLayout rlLiveEnd, TextView tvLiveStatus) {
        mActivity = activity;
        mIvCover = ivLive;
        mViewTranslate = viewTranslate;
        mVideoPlayer = videoPlayer;
        mRlTime = rlTime;
        mLiveId = liveId;
        mInfoId = infoId;
        mRlLiveEnd = rlLiveEnd;
        mTvLiveStatus = tvLiveStatus;
    }

    /**
     * Requests details together with the device serial number. On success it runs, in this order:
     * initPlayer (which reads mDetails for the cover image), replacement of mInfoId,
     * setLiveStatus, and the view update.
     */
    public void getLiveDetail() {
        new LiveDetailsUseCase().execute(ReqParmUtils
                .getLiveDetail(mLiveId, mInfoId, RxDeviceTool.getUniqueSerialNumber()), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                mDetails = (LiveDetails) message.getData();
                //初始化视频播放器
                initPlayer();
                mInfoId = mDetails.getLive().getId() + "";
                //查询直播状态
                //获取直播播放地址
                setLiveStatus(String.valueOf(mDetails.getLive().getInfoStatus()));
                getView().getLiveDetail(mDetails);
            }

            @Override
            public void exception(Throwable e) {
                // Error codes arrive as the exception message; only "1602" (live not found) is
                // acted on, closing the screen, and other codes are ignored.
                switch (e.getMessage()) {
                    case "1602"://没有找到直播信息
                        ToastUtils.showShort("未找到直播信息");
                        mActivity.finish();
                        break;
                }
            }
        });
    }

    /**
     * Reuses one controller across calls and disables seeking. It wires play-state changes to the
     * view and a tick callback that counts seconds only after the countdown has ended.
     */
    public void initPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.setPlayerType(222);
            if (mLivePlayerController == null) {
                mLivePlayerController = new LivePlayerController(mActivity);
            }
            mLivePlayerController.setCanChangeSeekBar(false);
            ImageUtils.getInstance().loadImage(mActivity, mLivePlayerController.imageView(),
                    mDetails.getLive().getHorizontalLittleImg());
            mLivePlayerController.setPlayStateListener(new OnDoIntListener() {
                @Override
                public void doSomething(int doSomething) {
                    getView().livePlayListener(doSomething);
                }
            });
            // The supplied duration is ignored; studyTime counts callbacks instead. For example,
            // the 90th tick after the countdown calls setPlayTimeListener(90).
            mLivePlayerController.setBijiaoListener(new TxVideoPlayerController.BijiaoListener() {
                @Override
                public void bijiao(long duration) {
                    if(!isTimeEnd) {
                        return;
                    }
                    studyTime++;
                    setPlayTimeListener(studyTime);
                }
            });
            mVideoPlayer.setController(mLivePlayerController);
        }
    }

    /**
     * Charges only unpaid, non-host viewers of a priced live. Example: with freeTime 60, duration
     * 61 records a free-look row of 61, zeroes freeTime, uploads it, releases the player and
     * prompts purchase. With freeTime 0 and lookTime 30, duration 31 makes 30 < 31 true, so
     * playback stops.
     */
    public void setPlayTimeListener(long duration) {
        if (mVideoPlayer != null) {
            if (mDetails.isHasBuy()) return;//如果已购买直播
            if (mDetails.getSelf() == 1) return;//如果是直播的主播
            if (mDetails.getLive().getTotalCoin() == 0) return;//如果是免费直播
            // freeTime must be positive, so once it is zeroed here this branch cannot run again
            // and the else-if check takes over on later ticks.
            if (mDetails.getFreeTime() > 0 && duration > mDetails.getFreeTime()) {//超出了免费时间, 时间到扣费结束视频
                LiveFreeLookBean liveFreeLookBean = new LiveFreeLookBean();
                liveFreeLookBean.setLookTm(duration);
                liveFreeLookBean.setLid(Integer.valueOf(mLiveId));
                MyApplication.getDaoInstant().getLiveFreeLookBeanDao().insert(liveFreeLookBean);
                mDetails.setFreeTime(0);
                uploadLiveFreeTime();
                isUpdateTime = true;
                mVideoPlayer.release();
                showLiveDialog(mActivity.getString(R.string.no_free_time_is_carry), true);
            } else if (mDetails.getLookTime() < duration - mDetails.getFreeTime()) {//剩余知视扣不足
                ToastUtils.showShort("知视扣不足, 请充值后观看");
                stopLive();
            }
            // Reached after both checks, even right after a stop; sendLiveSettlementMessage checks
            // isSendSocket itself.
            if(isPayCoinPlay){//开始发送socket
                sendLiveSettlementMessage();
            }
        }
    }

    /**
     * 开始上传直播免费观看时长
     */
    public void uploadLiveFreeTime() {
        // Uploads every stored free-look row, not only this live's, with one request per row
        // through a single shared use case. A row is deleted only when its upload succeeds, so
        // failed rows stay for the next call.
        List<LiveFreeLookBean> liveFreeLookBeanList = MyApplication.getDaoInstant().getLiveFreeLookBeanDao().queryBuilder().build().list();
        if (liveFreeLookBeanList != null && liveFreeLookBeanList.size() > 0) {
            LiveFreeTimeUseCase liveFreeTimeUseCase = null;
            for (LiveFreeLookBean liveFreeLookBean : liveFreeLookBeanList) {
                if (liveFreeTimeUseCase == null) {
                    liveFreeTimeUseCase = new LiveFreeTimeUseCase();
                }
                liveFreeTimeUseCase.execute(ReqParmUtils.liveAddMac(String.valueOf(liveFreeLookBean.getLid()), liveFreeLookBean.getLookTm(), RxDeviceTool.getUniqueSerialNumber()), new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage message) {
                        // The enhanced-for variable is effectively final, which lets each callback
                        // delete exactly the row it uploaded.
                        MyApplication.getDaoInstant().getLiveFreeLookBeanDao().delete(liveFreeLookBean);
                    }

                    @Override
                    public void exception(Throwable e) {
                    }
                });
            }
        }
    }


    /**
     * 获取直播状态
     */
    public void getLiveStatus(String liveId, String infoId, boolean buySuccess) {
        // A true buySuccess marks the details as bought before the request, so the setLiveStatus
        // that follows reaches isCanShowLive's first branch and plays the stream directly.
        mIsBuySuccess = buySuccess;
        if (mIsBuySuccess) {
            mDetails.setHasBuy(true);
        }
        new LiveStatusUseCase().execute(ReqParmUtils
                .getLiveData(liveId, infoId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                // Gson stores JSON numbers in a LinkedTreeMap as Double, so status 1 arrives as
                // 1.0.
                LinkedTreeMap<String, Object> dataMap = (LinkedTreeMap<String, Object>) message.getData();
                Double status = (Double) dataMap.get("status");
                String result = String.valueOf(status);
                // Cutting at the dot turns "1.0" into "1", matching the string keys setLiveStatus
                // compares.
                result = result.substring(0, result.indexOf("."));
                setLiveStatus(result);
            }

            @Override
            public void exception(Throwable e) {
            }
        });
    }

    /**
     * 设置直播状态
     */
    private void setLiveStatus(String status) {
        // Maps status codes to UI states. For "0", and for "1" while seconds remain before the
        // countdown ends, the campaign video plays with the timer running. After the countdown,
        // "1" builds the clarity list from the detail URLs and then checks access.
        liveStatus = status;
        if (status.equals("0")) {//未开始
            startLive(mDetails.getLive().getCampaignVideo());
            // Skipping the countdown once it has ended keeps a status re-query from restarting the
            // timer.
            if(!isTimeEnd) {
                liveCountDown(mDetails.getSeconds());
            }
        } else if (status.equals("1")) {//正在直播中
            if (mDetails.getSeconds() > 0 && !isTimeEnd) {//日后开播则启动定时器
                startLive(mDetails.getLive().getCampaignVideo());
                liveCountDown(mDetails.getSeconds());
            } else {//已经开始播放
                isTimeEnd = true;
                // Only the LLD URL is checked; the other four qualities are added as returned.
                if (mDetails.getPlayUrls() != null && !RxDataTool.isEmpty(mDetails.getPlayUrls().getLLD())) {
                    clarityList.clear();
                    clarityList.add(new Clarity("流畅", "", mDetails.getPlayUrls().getLLD()));
                    clarityList.add(new Clarity("标清", "", mDetails.getPlayUrls().getLSD()));
                    clarityList.add(new Clarity("高清", "", mDetails.getPlayUrls().getLHD()));
                    clarityList.add(new Clarity("超清", "", mDetails.getPlayUrls().getLUD()));
                    clarityList.add(new Clarity("原画", "", mDetails.getPlayUrls().getORIGINAL()));
                    if (mLivePlayerController != null) {
                        mLivePlayerController.setClarity(clarityList, 0);
                    }
                }
                isCanShowLive();
            }
        } else if (status.equals("2")) {//已结束
            liveEnd();
        } else if (status.equals("3")) {//直播间状态:禁播
            setTvLiveStatus(mActivity.getString(R.string.live_banned));
        } else if (status.equals("4")) {//直播间状态:延播
            setTvLiveStatus(mActivity.getString(R.string.live_delay));
        }
    }

    /**
     * 直播倒计时
     */
    private void liveCountDown(int countDownSecond) {
        // Shows the timer only for a positive count; zero or less hides it and leaves isTimeEnd
        // unchanged.
        if (countDownSecond > 0) {
            mRlTime.setVisibility(View.VISIBLE);
            formatCountDonTime(countDownSecond);
            getView().setCountDownView(countDonD, countDonH, countDonM, countDonS);
            getView().startCountDown();
        } else {
            mRlTime.setVisibility(View.GONE);
        }
    }

    // 获取时间
    public void formatCountDonTime(long countDonSecond) {
        // Example: 90061 seconds gives 1 day (90061/86400), 1 hour (3661/3600), 1 minute (61/60)
        // and 1 second.
        countDonD = (int) countDonSecond / 86400;
        countDonH = (int) (countDonSecond % 86400) / 3600;
        countDonM = (int) (countDonSecond % 3600) / 60;
        countDonS = (int) countDonSecond % 60;
    }

    /**
     * 倒计时的逻辑线程处理
     */
    public void countDownTime() {
        // Called once per tick by the view. When every field is already zero, it ends the
        // countdown, resets studyTime and fetches play URLs before the decrement below runs.
        if (countDonS == 0 && countDonM == 0 && countDonH == 0 && countDonD == 0) {
            mRlTime.setVisibility(View.GONE);
            isTimeEnd = true;
            studyTime=0;
            getView().countDownEnd();
            // getLivePlays finishes by re-querying status; with isTimeEnd now true, that query
            // moves on to the real stream.
            getLivePlays();
        }
        // Decrements with borrow. For example, 0d 1h 0m 0s becomes 0d 0h 59m 59s: seconds wrap to
        // 59, minutes borrow and wrap to 59, and hours drop to 0.
        countDonS--;
        if (countDonS < 0) {
            countDonM--;
            countDonS = 59;
            if (countDonM < 0) {
                countDonM = 59;
                countDonH--;
                if (countDonH < 0) {
                    countDonH = 23;
                    countDonD--;
                }
            }
        }
        if (getView() != null) {
            getView().setCountDownView(countDonD, countDonH, countDonM, countDonS);
        }
    }

    /**
     * 获取直播地址
     */
    public void getLivePlays() {
        // Fetches the play URLs for mLiveId, rebuilds the clarity list and re-queries status. It
        // uses the controller created in initPlayer. Failures are ignored, so no status re-query
        // follows.
        new LivePayUrlUseCase().execute(ReqParmUtils.getLivePlayUrl(mLiveId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                LiveUrlBean data = (LiveUrlBean) message.getData();
                clarityList.clear();
                clarityList.add(new Clarity("流畅", "", data.getLLD()));
                clarityList.add(new Clarity("标清", "", data.getLSD()));
                clarityList.add(new Clarity("高清", "", data.getLHD()));
                clarityList.add(new Clarity("超清", "", data.getLUD()));
                clarityList.add(new Clarity("原画", "", data.getORIGINAL()));
                mLivePlayerController.setClarity(clarityList, 0);
                getLiveStatus(mLiveId, mInfoId, false);
            }

            @Override
            public void exception(Throwable e) {
            }
        });
    }

    /**
     * 添加直播浏览历史
     */
    public void addHistoryLive() {
        // Records a view in the history; both callbacks are empty, so the outcome is not checked.
        new AddHistoryLiveCase().execute(ReqParmUtils
                        .getLiveData(mLiveId, mInfoId),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void exception(Throwable e) {
                    }

                    @Override
                    public void result(ResultMessage result) {
                    }
                });
    }

    /**
     * 开始直播
     *
     * @param videoUrl
     */
    public void startLive(String videoUrl) {
        // Redirects to login when signed out. Otherwise it always restarts the player with
        // videoUrl. Only for the real stream (countdown over and status "1") does it also mark
        // playback started, record history and open the settlement socket.
        if (!MyApplication.isLogin()) {
            RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            return;
        }
        if (mVideoPlayer != null) {
            mIvCover.setVisibility(View.GONE);
            mViewTranslate.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
            // Releasing first tears down any previous source before the new URL is set.
            mVideoPlayer.release();
            mVideoPlayer.setUp(videoUrl, null);
            mVideoPlayer.start();
            // When isTimeEnd is false the status is not compared, so the campaign video during the
            // countdown stops here.
            if(!isTimeEnd||!liveStatus.equals("1")) return;
            isStartLive=true;
            isSendSocket =true;
            addHistoryLive();//添加视频播放历史
            initLiveSettlementSocket();
        }
    }

    /**
     * 暂停直播
     */
    public void pauseLive() {
        // Clearing isSendSocket stops settlement ticks until restartLive resumes.
        if (mVideoPlayer != null&&isStartLive) {
            mVideoPlayer.pause();
            isSendSocket =false;
        }
    }

    /**
     * 从暂停继续播放直播
     */
    public void restartLive() {
        // With details loaded, after the countdown this re-queries status instead of resuming.
        // Before the countdown ends, statuses "0" and "1" replay the campaign video. Only without
        // details, or with another status, does it resume the player directly.
        if(mDetails != null) {
            if (isTimeEnd) {
                getLiveStatus(mLiveId, mInfoId, false);
                return;
            } else if (isTimeEnd && mDetails.getSeconds() == 0) {
                return;
            } else if ("1".equals(liveStatus) || "0".equals(liveStatus)) {
                startLive(mDetails.getLive().getCampaignVideo());
                return;
            }
        }
        if (mVideoPlayer != null&&isStartLive) {
            isSendSocket =true;
            mVideoPlayer.restart();
        }
    }

    /**
     * 停止播放
     */
    public void stopLive() {
        // Shows the cover and overlay again and releases playback but keeps the player reference,
        // so startLive can set it up again.
        if (mVideoPlayer != null) {
            isStartLive=false;
            isSendSocket =false;
            mIvCover.setVisibility(View.VISIBLE);
            mViewTranslate.setVisibility(View.VISIBLE);
            mVideoPlayer.setVisibility(View.GONE);
            mVideoPlayer.release();
        }
    }

    /**
     * 设置直播结束
     */
    public void liveEnd() {
        // Unlike stopLive, this sets mVideoPlayer to null, so every later method that checks it
        // for null does nothing further.
        mIvCover.setVisibility(View.VISIBLE);
        mViewTranslate.setVisibility(View.VISIBLE);
        mRlLiveEnd.setVisibility(View.VISIBLE);
        if (mVideoPlayer != null) {
            mVideoPlayer.setVisibility(View.GONE);
            isStartLive=false;
            isSendSocket=false;
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
    }

    /**
     * 设置直播状态
     */
    public void setTvLiveStatus(String statusText) {
        // Used for the banned and delayed states: it hides the player, shows the status text and
        // releases playback.
        mIvCover.setVisibility(View.VISIBLE);
        mViewTranslate.setVisibility(View.VISIBLE);
        mTvLiveStatus.setVisibility(View.VISIBLE);
        mVideoPlayer.setVisibility(View.GONE);
        mTvLiveStatus.setText(statusText);
        if (mVideoPlayer != null) {
            isStartLive=false;
            isSendSocket=false;
            mVideoPlayer.pause();
            mVideoPlayer.releasePlayer();
            mVideoPlayer.release();
        }
    }

    /**
     * 判断是否可以显示直播
     */
    public void isCanShowLive() {
        // Access is checked in this order: bought, host, free live, or remaining free time on a
        // non-series live. Each of these plays the ORIGINAL URL at once. Otherwise a series live
        // (type 1) needs a purchase, no free time and no coins needs a purchase, and no free time
        // with coins shows the coin prompt.
        if (mDetails.isHasBuy()) {
            startLive(mDetails.getPlayUrls().getORIGINAL());
            return;//如果已购买直播
        }
        if (mDetails.getSelf() == 1) {
            startLive(mDetails.getPlayUrls().getORIGINAL());
            return;//如果是直播的主播
        }
        if (mDetails.getLive().getTotalCoin() == 0) {
            startLive(mDetails.getPlayUrls().getORIGINAL());
            return;//如果免费直播
        }
        if (mDetails.getFreeTime() > 0 && mDetails.getLive().getType() != 1) {//还有免费时长
            startLive(mDetails.getPlayUrls().getORIGINAL());
            return;
        }

        if (mDetails.getLive().getType() == 1 && !mDetails.isHasBuy()) {//系列直播未购买
            showLiveDialog(mActivity.getString(R.string.series_live_need_buy), true);//需要去购买直播
        } else if (mDetails.getFreeTime() == 0 && mDetails.getLookTime() == 0) {//冇有剩余免费时长, 冇知视扣
            showLiveDialog(mActivity.getString(R.string.no_free_time_is_carry), true);
        } else if (mDetails.getFreeTime() == 0 && mDetails.getLookTime() != 0) {
            showKnowledgeDialog();
        }
    }

    /**
     * Shows a two-button prompt and stops playback right away. The right button with isBuy pauses
     * and starts payment for the total coin price. The right button without isBuy starts the
     * stream, and the left button just stops.
     */
    private void showLiveDialog(String content, boolean isBuy) {
        mConfirmDialog = new ConfirmDialog(mActivity, content, new ConfirmDialog.onClickTextListener() {
            @Override
            public void onClickText(boolean isClickRight) {
                if (isClickRight) {
                    if (isBuy) {
                        if (mVideoPlayer != null) {
                            mVideoPlayer.pause();
                        }
                        isBuyLive(mDetails.getLive().getTotalCoin());
                    } else {
                        startLive(mDetails.getPlayUrls().getORIGINAL());
                    }
                } else {
                    stopLive();
                }
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
        stopLive();
    }

    /**
     * 展示知视扣提醒界面
     */
    public void showKnowledgeDialog() {
        // Only one prompt exists at a time, because dialogMyCoin stays non-null while it is shown.
        // No prompt appears after a confirmation.
        if (isShowCoinDialog) {
            return;
        }
        if (dialogMyCoin != null) return;
        dialogMyCoin = new MyHintDialog(mActivity);
        dialogMyCoin.setTitle("观看");
        dialogMyCoin.setRighttit("确定");
        dialogMyCoin.setCanceledOnTouchOutside(false);
        dialogMyCoin.setCancelable(false);
        dialogMyCoin.getHintView().setTextColor(ContextCompat.getColor(mActivity, R.color.clr_4C9CFE));
        dialogMyCoin.setHint("是否消耗知视扣观看");
        // The per-minute coin price comes from getPerMCoin and is shown coloured through
        // Html.fromHtml.
        dialogMyCoin.getContent().setText(Html.fromHtml("此直播一分钟约<font color = '#F98080'>" + ArithUtils.keepTwoDecimal(mDetails.getPerMCoin()) + "扣" + "</font>"));
        dialogMyCoin.getCancle_yv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopLive();
                dialogMyCoin.cancel();
                dialogMyCoin = null;
            }
        });
        dialogMyCoin.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coin mode is set before startLive, so the ticks that follow the socket opening
                // are allowed to send.
                isPayCoinPlay=true;
                isShowCoinDialog=true;
                startLive(mDetails.getPlayUrls().getORIGINAL());
                dialogMyCoin.cancel();
                dialogMyCoin = null;
            }
        });
        Window window = dialogMyCoin.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER); // 此处可以重新设置dialog的位置

        dialogMyCoin.show();
        // Stopping right after show keeps the stream hidden until the user decides.
        stopLive();
    }

    /**
     * 是否购买直播
     */
    public void isBuyLive(double money) {

        // Requires login and a stored user row; if the query finds no user, nothing happens.
        // Without a pay password it opens the password screen. Otherwise it opens the pay dialog
        // with the price and passes the entered code on to buyLive.
        if (!MyApplication.isLogin()) {
            RxActivityTool.skipActivity(mActivity, LoginActivity.class);
            return;
        }
        PersonUserBean personUserBean = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        if (personUserBean != null) {
            if (TextUtils.isEmpty(personUserBean.getPayPassword())) {//先设置支付密码, 再支付;
                RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
            } else {
                mPayBuyDialog = RxDialogUtils.creatPayDialog(mActivity,
                        String.valueOf(ArithUtils.trim(money)), new OnRxScanerListener() {
                            @Override
                            public void onSuccess(String type, Result result) {
                                // The first callback argument is forwarded to buyLive as the
                                // password.
                                buyLive(type);
                            }

                            @Override
                            public void onFail(String type, String message) {
                                mPayBuyDialog.cancel();
                            }
                        });
            }
        }
    }


    /**
     * 购买直播
     */
    public void buyLive(String password) {
        // On pay status "success" it sets isTimeEnd, marks the live bought, tells the view and
        // saves the returned coin total to the local user row. Any other status shows the lock
        // count: onSuccess reopens the same pay dialog with a cleared input, and onFail opens the
        // reset screen.
        new BuyLiveUseCase().execute(ReqParmUtils.buyLive(mLiveId, password), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage message) {
                PayResultModel payResultModel = (PayResultModel) message.getData();
                if (payResultModel.getPayStatus().equals("success")) {
                    isTimeEnd = true;
                    mPayBuyDialog.dismiss();
                    mDetails.setHasBuy(true);
                    getView().buyLiveSuccess();
                    PersonUserBean personInfo = MyApplication.getPersonInfo();
                    personInfo.setCoin(payResultModel.getTotalCoin());
                    MyApplication.getDaoInstant().getPersonUserBeanDao().update(personInfo);
                } else {
                    mPayBuyDialog.dismiss();
                    RxDialogUtils.creatConfirmDialog(mActivity, mActivity.getString(R.string.prompt), "支付密码错误, 错误次数" + payResultModel.getLockNum(), "重置密码", "重新支付", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            mPayBuyDialog.show();
                            mPayBuyDialog.getEditSecurityCode().clearEditText();
                        }

                        @Override
                        public void onFail() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }
                    });
                }
            }

            @Override
            public void exception(Throwable e) {
                mPayBuyDialog.dismiss();
                // Server errors arrive as message codes: "10204" means locked after too many wrong
                // passwords, "10202" means no pay password set, and "10101" means not enough
                // coins. Any other code only closes the pay dialog.
                if ("10204".equals(e.getMessage())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else if ("10202".equals(e.getMessage())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else if ("10101".equals(e.getMessage())) {
                    RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundleCoin = new Bundle();
                            bundleCoin.putDouble("money", 0.0);
                            RxActivityTool.skipActivity(mActivity, PayActivity.class, bundleCoin);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 上传免费观看时长
     */
    public void updateLiveTime() {
        // Stores the current position, converted from milliseconds to seconds, as a free-look row
        // and uploads all rows. This happens only while free time remains and it has not been used
        // up. Example: a position of 45000 ms is stored as 45.
        if (mLivePlayerController == null) {
            return;
        }
        if (mVideoPlayer != null) {
            long currentTime = mVideoPlayer.getCurrentPosition() / 1000;
            // Nothing is recorded during the countdown or before playback has advanced past zero.
            if (currentTime <= 0||!isTimeEnd) {
                return;
            }
            if (mDetails.isHasBuy()) return;//如果已购买直播
            if (mDetails.getSelf() == 1) return;//如果是直播的主播
            if (mDetails.getLive().getTotalCoin() == 0) return;//如果免费直播
            if (mDetails.getFreeTime() > 0) {//还有免费时长
                if (!isUpdateTime) {
                    LiveFreeLookBean liveFreeLookBean = new LiveFreeLookBean();
                    liveFreeLookBean.setLookTm(currentTime);
                    liveFreeLookBean.setLid(Integer.valueOf(mLiveId));
                    MyApplication.getDaoInstant().getLiveFreeLookBeanDao().insert(liveFreeLookBean);
                    uploadLiveFreeTime();
                }
            }
        }
    }

    /**
     * 上传直播时间
     */
    public void liveSettlement(long currentTime) {
        // Posts the given time for mLiveId; both callbacks ignore the outcome.
        new LiveSettlementUseCase().execute(ReqParmUtils.settlementLive(mLiveId, currentTime),new ResultCallBack<ResultMessage>() {

            @Override
            public void exception(Throwable e) {

            }

            @Override
            public void result(ResultMessage result) {

            }
        });
    }


    /**
     * 建立socket连接
     *
     * @param mLiveDetail
     * @param message
     */
    public void initSocket(LiveDetails mLiveDetail, String message) {
        // The path combines the user id ("-2" when signed out), the live's lid and the self flag.
        // Connection then happens on a background thread.
        String userId = "-2";
        if (MyApplication.isLogin()) {
            userId = MyApplication.getUserInfo().userId;
        }
        try {
            uri = new URI(AppConstants.WEB_SOCKET +
                    userId + "/" + mLiveDetail.getLive().getLid() + "/" + mLiveDetail.getSelf());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        mWebSClient = new WebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                getView().receiveMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                // Binary frames are converted to text, so the view receives strings only.
                getView().receiveMessage(StringUtils.byteToString(bytes));
                super.onMessage(bytes);
            }
        };
        connect(message);
    }

    /**
     * connectBlocking waits for the handshake, so it runs on a new thread rather than the
     * caller's.
     */
    private void connect(final String message) {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (mWebSClient != null) {
                        mWebSClient.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 发送直播消息
     * @param message
     */
    public void translateMessage(String message, LiveDetails liveDetails) {
        // When no socket exists yet, this call creates and connects one through initSocket instead
        // of sending.
        if (mWebSClient != null) {
            mWebSClient.send(message);
        } else {
            initSocket(liveDetails, message);
        }
    }

    /**
     * Exceptions from close are logged and swallowed; the client reference is kept.
     */
    public void closeConnect() {
        try {
            if (mWebSClient != null) {
                mWebSClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.i("Socket断开连接异常");
        }
    }


    //直播时间结算, 每秒都要push 一次, 切换暂停不push
    public void initLiveSettlementSocket() {
        // Opens the settlement socket only when the countdown is over, the live is priced, the
        // viewer has not bought it and is not the host, no free time remains, and the coin balance
        // is non-zero. Each call builds a new client from LIVE_SETTLEMENT formatted with user id
        // and live id.
        if(!isTimeEnd) return;
        if (mDetails.isHasBuy()) return;//如果已购买直播
        if (mDetails.getSelf() == 1) return;//如果是直播的主播
        if (mDetails.getLive().getTotalCoin() == 0) return;//如果免费直播
        if (mDetails.getFreeTime() > 0) return;//还有免费时长
        if (mDetails.getFreeTime() == 0 && mDetails.getLookTime() != 0) {//只剩知视扣
            try {
                String userId = MyApplication.getUserInfo().getUserId();
                mLiveSettlementUri = new URI(String.format(AppConstants.LIVE_SETTLEMENT,userId,mLiveId));
                Timber.i("====="+mLiveSettlementUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            mLiveSettlementSocket = new WebSocketClient(mLiveSettlementUri) {
                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    super.onMessage(bytes);
                }

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    // Connection state is tracked through these callbacks, so the tick path can
                    // tell whether to send or reconnect.
                    isConnecting=true;
                    super.onOpen(handshakedata);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    isConnecting=false;
                    super.onClose(code, reason, remote);
                }

                @Override
                public void onError(Exception ex) {
                    isConnecting=false;
                    super.onError(ex);
                }
            };
            connectLiveSettlement();
        }
    }

    /**
     * Connects the client that initLiveSettlementSocket just built, on its own thread, because
     * connectBlocking waits.
     */
    public void connectLiveSettlement() {
        new Thread() {
            @Override
            public void run() {
                try {
                    if (mLiveSettlementSocket != null) {
                        mLiveSettlementSocket.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 发送直播结算消息
     */
    public void sendLiveSettlementMessage() {
        // Runs on each tick in coin mode, behind the same guards as opening. If the socket exists,
        // sending is enabled, the socket is open and coin mode is confirmed, it sends "1". If the
        // socket exists and sending is enabled but either check fails, it calls
        // initLiveSettlementSocket. If no socket exists it also calls initLiveSettlementSocket.
        // While paused with an existing socket it does nothing.
        if (mDetails.isHasBuy()) return;//如果已购买直播
        if (mDetails.getSelf() == 1) return;//如果是直播的主播
        if (mDetails.getLive().getTotalCoin() == 0) return;//如果免费直播
        if (mDetails.getFreeTime() > 0) return;//还有免费时长
        if (mDetails.getFreeTime() == 0 && mDetails.getLookTime() != 0) {//只剩知视扣
            if (mLiveSettlementSocket != null) {
                if(isSendSocket) {
                    if (isConnecting&&isPayCoinPlay) {
                        Timber.i("================");
                        mLiveSettlementSocket.send("1");
                    } else {
                        initLiveSettlementSocket();
                    }
                }
            } else {
                initLiveSettlementSocket();
            }
        }
    }

    /**
     * Uses the same guards as opening, so it closes only in the coin-paid case and returns early
     * before details load.
     */
    public void liveSettlementCloseConnect() {
        if(mDetails==null) return;
        if (mDetails.isHasBuy()) return;//如果已购买直播
        if (mDetails.getSelf() == 1) return;//如果是直播的主播
        if (mDetails.getLive().getTotalCoin() == 0) return;//如果免费直播
        if (mDetails.getFreeTime() > 0) return;//还有免费时长
        if (mDetails.getFreeTime() == 0 && mDetails.getLookTime() != 0) {//只剩知视扣
            try {
                if (mLiveSettlementSocket != null) {
                    mLiveSettlementSocket.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.i("Socket断开连接异常");
            }
        }
    }

    /**
     * Dismisses whichever dialogs exist. Only dialogMyCoin is set to null, so showKnowledgeDialog
     * can build a fresh one later.
     */
    public void cancelDialog() {
        if(dialogMyCoin!=null) {
            dialogMyCoin.dismiss();
            dialogMyCoin = null;
        }
        if(mConfirmDialog!=null){
            mConfirmDialog.dismiss();
        }
        if(mPayBuyDialog!=null){
            mPayBuyDialog.dismiss();
        }
    }
}
