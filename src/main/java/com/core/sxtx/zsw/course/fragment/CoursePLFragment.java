/*
 * Shows a course's comment list and a sliding panel with one comment's replies, and posts comments
 * and replies through CoursePLPresenter, which answers through the ICoursePLView callbacks at the
 * end of the class. Together mainPl, replyTo and isShowDetail decide whether send() posts a
 * top-level comment or a reply. showPlDetail sets them, and only the end of outPlDetail's exit
 * animation clears them. A voice post is a chain: onVoiceTouch records, a 1016 event arrives on
 * the EventBus, the file is uploaded, and uploadFileSuccess sends it with the stored
 * voiceDuration. List paging state (pageNum, loaded, total) is shared by onResume, the load-more
 * listener, reload and the callbacks.
 */
package com.core.sxtx.zsw.course.fragment;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseFragment;
import com.core.sxtx.zsw.bean.PlBean;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.common.widget.InputView;
import com.core.sxtx.zsw.course.adapter.CommentAdapter;
import com.core.sxtx.zsw.course.presenter.CoursePLPresenter;
import com.core.sxtx.zsw.course.view.ICoursePLView;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.core.sxtx.zsw.wrapUtils.RecordManager2;
import com.ruffian.library.widget.RLinearLayout;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;

import easymvp.annotation.FragmentView;
import easymvp.annotation.Presenter;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.utilities.PermissionCheckUtil;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * The course's comments tab: the comment list (newest first, ten a page); a tap slides in the
 * thread of a comment with its replies. Buyers (or anyone on a free course) comment, or reply in
 * a thread, with text or a held-to-talk voice clip; a voice clip is uploaded first and its
 * address is posted. Opening and closing a thread posts CommonEvent 1014 and 1015.
 */
@FragmentView(presenter = CoursePLPresenter.class)
public class CoursePLFragment extends BaseFragment implements ICoursePLView {

    /**
     * EasyMVP delegate: it is initialized in onActivityCreated, attached in onResume and detached
     * in onPause, the same span in which the presenter's results reach this fragment.
     */
    CoursePLFragment_ViewDelegate $$viewDelegate = new CoursePLFragment_ViewDelegate();

    /**
     * Argument keys: newInstance writes them and initView reads them back.
     */
    public final static String COURSE_ID = "course_id";
    public final static String IS_BUY = "is_buy";
    public final static String IS_FREE = "is_free";

    Unbinder unbinder;

    @Presenter
    CoursePLPresenter plPresenter;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.tv_comment_type)
    TextView tvCommentType;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.txt_to_nick)
    TextView txtToNick;
    @BindView(R.id.ll_to_nick)
    LinearLayout llToNick;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.txt_duration)
    TextView txtDuration;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_pl)
    TextView txtPl;
    @BindView(R.id.ll_pl)
    RLinearLayout llPl;
    @BindView(R.id.ll_center_huifu)
    LinearLayout llCenterHuifu;
    @BindView(R.id.rv_pl_detail)
    RecyclerView rvPlDetail;
    @BindView(R.id.ll_pl_detail)
    LinearLayout llPlDetail;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_layout_pl)
    RelativeLayout rlLayoutPl;
    @BindView(R.id.ll_pl_item_main)
    LinearLayout llPlItemMain;

    /**
     * True from the end of the thread's enter animation to the end of its exit animation.
     */
    public boolean isShowDetail = false;
    private int courseId;
    private boolean isBuy;
    private boolean isFree;
    /**
     * Next list page to request. It starts at 1, reload resets it to 1, and coursePLSuccess
     * advances it only when a page brings items, so after pages 1 and 2 it is 3.
     */
    private int pageNum = 1;
    /**
     * Turns true on the first list result; onResume requests a page only while it is false, so
     * coming back to the tab does not append page 1 again.
     */
    private boolean loaded = false;
    /**
     * Header count from the server, raised by one for each top-level comment posted here.
     */
    private int total;
    private CommentAdapter commentAdapter;
    /**
     * The list adapter holds top-level comments; this one holds the open thread's replies.
     */
    private CommentAdapter detailAdapter;
    /**
     * The comment whose thread is open, and the comment a reply answers (the thread's own
     * comment or one of its replies); both null on the list.
     */
    private PlBean mainPl;
    private PlBean replyTo;
    /**
     * Set when a reply was posted in the open thread, so the list reloads when it closes.
     */
    private boolean repliedInThread;
    /**
     * Clip length held between the 1016 event and uploadFileSuccess, which posts it.
     */
    private int voiceDuration;
    /**
     * Y of the ACTION_DOWN that started a recording; moves are measured against it.
     */
    private float lastTouchY;
    /**
     * True while the finger is far enough up that the clip is marked for cancelling.
     */
    private boolean upDirection;
    /**
     * Slide distance in pixels, set in initView.
     */
    private float offsetLimit;

    public static CoursePLFragment newInstance(boolean isBuy, boolean isFree, int courseId) {
        CoursePLFragment fragment = new CoursePLFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BUY, isBuy);
        bundle.putBoolean(IS_FREE, isFree);
        bundle.putInt(COURSE_ID, courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutid() {
        return R.layout.layout_course_pl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive for the fragment's whole life,
        // not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = getRootView(inflater, container);
        unbinder = ButterKnife.bind(this, contentView);
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        $$viewDelegate.initialize(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        $$viewDelegate.attachView(this);
        if (!loaded) {
            plPresenter.coursePLList(courseId, pageNum);
        }
    }

    @Override
    public void onPause() {
        $$viewDelegate.detachView();
        // Leaving the screen stops any clip started by playVoice.
        AudioPlayManager.getInstance().stopPlay();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        isBuy = getArguments().getBoolean(IS_BUY);
        isFree = getArguments().getBoolean(IS_FREE);
        courseId = getArguments().getInt(COURSE_ID);
        // 70dp in pixels; at density 3.0 this is 210px.
        offsetLimit = 70 * getResources().getDisplayMetrics().density;

        tvCommentNum.setText("全部评论(0)");
        tvCommentType.setText("最新");
        // Only buyers, or anyone on a free course, see the input.
        inputView.setVisibility(canComment() ? View.VISIBLE : View.GONE);
        inputView.getEditText().setHint("写下你的评论");
        inputView.setInputMenuList(new InputView.InputListener() {
            @Override
            public void onVoiceInputToggleTouch(View v, MotionEvent event) {
                onVoiceTouch(v, event);
            }

            @Override
            public void onSendToggleClick(View v, String content) {
                // Content is trimmed first, so a message of only spaces is rejected and never
                // posted.
                if (RxDataTool.isEmpty(content.trim())) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // Type 0 is text, with no duration.
                send(0, 0, content.trim());
            }
        });

        commentAdapter = new CommentAdapter(getActivity(), new ArrayList<PlBean>());
        // A recreated view gets a new, empty adapter, so paging restarts from page 1 and onResume
        // will request it again.
        loaded = false;
        pageNum = 1;
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setEmptyView(Myuutils.getEmptyView(getActivity(), R.drawable.course_pl_empty, "暂时没有人来评论"));
        commentAdapter.setLoadMoreView(new CustomLoadMoreView());
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is the page after the last one that returned items.
                plPresenter.coursePLList(courseId, pageNum);
            }
        }, rvComment);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxKeyboardTool.hideSoftInput(getActivity());
                // The keyboard is hidden even when a fast repeat tap is ignored.
                if (FastClickUtils.isFastClick()) return;
                showPlDetail(commentAdapter.getItem(position));
            }
        });

        detailAdapter = new CommentAdapter(getActivity(), new ArrayList<PlBean>());
        detailAdapter.setTag(true);
        rvPlDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlDetail.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply makes it the target of the next reply.
                setReplyTo(detailAdapter.getItem(position));
            }
        });
        rlVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a voice comment, the content is the clip's address.
                if (mainPl != null) playVoice(mainPl.getContent());
            }
        });
    }

    private boolean canComment() {
        return isBuy || isFree;
    }

    @OnClick({R.id.iv_close, R.id.ll_pl_item_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                outPlDetail();
                break;
            case R.id.ll_pl_item_main:
                // A tap on the thread's own comment answers it again, not the last reply tapped.
                if (mainPl != null) setReplyTo(mainPl);
                break;
        }
    }

    /**
     * replyTo changes even without the right to comment; only the hint and keyboard depend on
     * canComment().
     */
    private void setReplyTo(PlBean bean) {
        replyTo = bean;
        if (canComment()) {
            inputView.getEditText().setHint("回复 " + bean.getNickName());
            inputView.showSoftInput();
        }
    }

    /**
     * Posts a comment, or in an open thread a reply to replyTo. type 1 is a voice clip whose
     * content is the uploaded clip's address.
     */
    private void send(int type, int duration, String content) {
        // Without login nothing is posted; the user is sent to LoginActivity.
        if (!MyApplication.isLogin()) {
            RxActivityTool.skipActivity(getActivity(), LoginActivity.class);
            return;
        }
        inputView.collapseExtension();
        RxKeyboardTool.hideSoftInput(getActivity());
        // isShowDetail turns true only when the enter animation ends, so a send during that
        // animation posts a top-level comment.
        if (isShowDetail && mainPl != null) {
            // With no target picked, the reply answers the thread's own comment.
            PlBean to = replyTo == null ? mainPl : replyTo;
            plPresenter.replyPl(courseId, (int) mainPl.getId(), (int) to.getId(), to.getNickName(), type, duration, content);
        } else {
            // Zero ids and an empty nickname post a top-level comment.
            plPresenter.replyPl(courseId, 0, 0, "", type, duration, content);
        }
    }

    private void showPlDetail(final PlBean bean) {
        mainPl = bean;
        replyTo = bean;
        repliedInThread = false;
        detailAdapter.setNickName(bean.getNickName());
        // Clears the previous thread's rows at once, before the new replies arrive in
        // plDetailsSuccess.
        detailAdapter.setNewData(new ArrayList<PlBean>());
        // The one-argument overload loads this comment's replies.
        plPresenter.coursePLList((int) bean.getId());

        ImageUtils.getInstance().loadImageCircle(getActivity(), ivHead, bean.getHeadImage());
        txtNick.setText(bean.getNickName());
        llToNick.setVisibility(View.GONE);
        txtTime.setText(bean.getTimer());
        // A first count from the comment itself; plDetailsSuccess replaces it with the number of
        // replies loaded.
        txtPl.setText(bean.getAnswerCount() + "回复");
        // Type "1" is a voice comment: the text row is hidden and the voice row shown.
        boolean voice = "1".equals(bean.getType());
        txtContent.setText(voice ? "" : bean.getContent());
        txtContent.setVisibility(voice ? View.GONE : View.VISIBLE);
        rlVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
        txtDuration.setText(bean.getDuration() + "'");
        // Static icon; playVoice swaps in the animated one while a clip plays.
        ivVoice.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
        if (canComment()) {
            inputView.getEditText().setHint("回复 " + bean.getNickName());
        }

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p_trends_enter_window);
        // Keeps the panel at the animation's end position.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                llPlDetail.setVisibility(View.VISIBLE);
                // outPlDetail leaves every child GONE.
                for (int i = 0; i < llPlDetail.getChildCount(); i++) {
                    llPlDetail.getChildAt(i).setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(new CommonEvent(1014));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list layer underneath is hidden once the panel covers it.
                rlLayoutPl.setVisibility(View.GONE);
                isShowDetail = true;
            }
        });
        llPlDetail.startAnimation(animation);
    }

    /**
     * Closes the open thread and returns to the list, reloading it when a reply was posted.
     */
    public void outPlDetail() {
        RxKeyboardTool.hideSoftInput(getActivity());
        AudioPlayManager.getInstance().stopPlay();
        // The list is shown again before the exit animation so it shows as the panel slides away.
        rlLayoutPl.setVisibility(View.VISIBLE);
        inputView.getEditText().setHint("写下你的评论");
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p_trends_out_window);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llPlDetail.setVisibility(View.GONE);
                for (int i = 0; i < llPlDetail.getChildCount(); i++) {
                    llPlDetail.getChildAt(i).setVisibility(View.GONE);
                }
                // Thread state is cleared only here, so a send during the exit animation still
                // posts a reply.
                isShowDetail = false;
                mainPl = null;
                replyTo = null;
                if (repliedInThread) {
                    repliedInThread = false;
                    reload();
                }
                EventBus.getDefault().post(new CommonEvent(1015));
            }
        });
        llPlDetail.startAnimation(animation);
    }

    /**
     * Reloads the list from page 1. Data is cleared first, or isShown would match every item on
     * page 1 against the old rows and drop them all.
     */
    private void reload() {
        pageNum = 1;
        commentAdapter.setNewData(new ArrayList<PlBean>());
        plPresenter.coursePLList(courseId, pageNum);
    }

    /**
     * Hold to talk, as in the other comment screens: a slide up past 70dp marks the clip for
     * cancelling, and the release ends the recording (CourseDetailsActivity turns the finished clip
     * into CommonEvent 1016).
     */
    private void onVoiceTouch(View v, MotionEvent event) {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // Without the microphone permission, only ACTION_DOWN asks for it (request code 100), so
        // one press asks once; nothing is recorded.
        if (!PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(getActivity(), permissions, 100);
            }
            return;
        }
        Button button = (Button) v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                // Outside normal audio mode the recorder is not started, and a toast explains why.
                if (!AudioPlayManager.getInstance().isInNormalMode(getActivity())) {
                    ToastUtils.showShort(getString(R.string.rc_voip_occupying));
                    return;
                }
                // Recording starts from the press, with the root view passed to the recorder.
                RecordManager2.getInstance().startRecord(v.getRootView());
                lastTouchY = event.getY();
                upDirection = false;
                button.setText(R.string.rc_audio_input_hover);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with offsetLimit 210: after a press at y=500, a move to y=280 is 220 up,
                // so the clip is marked for cancelling.
                if (lastTouchY - event.getY() > offsetLimit && !upDirection) {
                    RecordManager2.getInstance().willCancelRecord();
                    upDirection = true;
                    button.setText(R.string.rc_audio_input);
                } else if (event.getY() - lastTouchY > -offsetLimit && upDirection) {
                    RecordManager2.getInstance().continueRecord();
                    upDirection = false;
                    button.setText(R.string.rc_audio_input_hover);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both end the recording whatever upDirection says; the cancel
                // mark set earlier goes with it to RecordManager2.
                RecordManager2.getInstance().stopRecord();
                button.setText(R.string.rc_audio_input);
                break;
        }
    }

    /**
     * Downloads the clip and plays it, or stops it if that clip is already playing.
     */
    private void playVoice(String url) {
        DownloadMager.downLoad(url, new DownloadMager.DownloadProgressListener() {
            @Override
            public void success(String path) {
                AudioPlayManager player = AudioPlayManager.getInstance();
                // Checked before stopPlay, so a second tap on the clip that is playing stops it
                // and does not start it again.
                boolean same = player.isPlaying() && Uri.parse(path).equals(player.getPlayingUri());
                player.stopPlay();
                // ivVoice is null once the view is unbound, and the download may finish after
                // that.
                if (same || ivVoice == null) {
                    return;
                }
                player.startPlay(getActivity(), Uri.parse(path), new IAudioPlayListener() {
                    @Override
                    public void onStart(Uri uri) {
                        if (ivVoice == null) return;
                        ivVoice.setBackgroundResource(R.drawable.rc_an_voice_receive);
                        ((AnimationDrawable) ivVoice.getBackground()).start();
                    }

                    @Override
                    public void onStop(Uri uri) {
                        if (ivVoice != null) ivVoice.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                    }

                    @Override
                    public void onComplete(Uri uri) {
                        // A clip that plays to its end resets the icon just as a stop does.
                        onStop(uri);
                    }
                });
            }

            @Override
            public void err(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showShort("语音加载失败");
            }
        });
    }

    @Subscribe
    public void onEventbusAction(CommonEvent event) {
        // 1016: a finished voice clip (duration in seconds, file uri); it is uploaded, then posted.
        if (event.type == 1016 && canComment() && plPresenter != null && event.getStrData() != null) {
            // Seconds, kept for uploadFileSuccess.
            voiceDuration = event.getIntData();
            // The event carries a file URI; its path is uploaded with the login token.
            plPresenter.uploadImageFile(MyApplication.getToken(), new File(Uri.parse(event.getStrData()).getPath()));
        }
    }

    @Override
    public void coursePLSuccess(ArrayList<PlBean> model, double total, boolean isLastPage) {
        loaded = true;
        if (model != null && model.size() > 0) {
            ArrayList<PlBean> fresh = new ArrayList<>();
            for (PlBean bean : model) {
                // Drops comments already shown. A comment posted here sits at the top, and since
                // the list is newest first, a later page can repeat a row that page boundaries
                // have shifted.
                if (!isShown(bean)) fresh.add(bean);
            }
            commentAdapter.addData(fresh);
            commentAdapter.loadMoreComplete();
            // Advances even when every item was a repeat, so the same page is not asked for twice.
            pageNum++;
        } else {
            // An empty page or the last page ends load-more.
            commentAdapter.loadMoreEnd();
        }
        if (isLastPage) {
            commentAdapter.loadMoreEnd();
        }
        // The server's total arrives as a double and is cut to an int.
        this.total = (int) total;
        tvCommentNum.setText("全部评论(" + this.total + ")");
    }

    /**
     * Matches by id with a linear scan of the loaded rows.
     */
    private boolean isShown(PlBean bean) {
        for (PlBean item : commentAdapter.getData()) {
            if (item.getId() == bean.getId()) return true;
        }
        return false;
    }

    @Override
    public void uploadFileSuccess(String url) {
        // Posts the uploaded clip's address as a type 1 comment.
        send(1, voiceDuration, url);
    }

    @Override
    public void plDetailsSuccess(ArrayList<PlBean> model) {
        // Ignores replies that arrive after the thread was closed.
        if (mainPl == null) return;
        detailAdapter.setNewData(model == null ? new ArrayList<PlBean>() : model);
        // The count shown is the number of replies loaded, not the comment's own answerCount.
        txtPl.setText(detailAdapter.getData().size() + "回复");
    }

    @Override
    public void replyPlSuccess(PlBean model) {
        // The toast shows even when no comment comes back.
        ToastUtils.showShort("评论成功");
        if (model == null) return;
        if (isShowDetail && mainPl != null) {
            repliedInThread = true;
            // After a reply, the next reply answers the thread's own comment again.
            replyTo = mainPl;
            inputView.getEditText().setHint("回复 " + mainPl.getNickName());
            detailAdapter.addData(model);
            // Scrolls to the new reply, which is added last.
            rvPlDetail.scrollToPosition(detailAdapter.getData().size() - 1);
            txtPl.setText(detailAdapter.getData().size() + "回复");
        } else {
            // Inserted at the top, matching the newest-first order.
            commentAdapter.addData(0, model);
            // The first comment on a course whose page 1 came back empty: there is nothing more to load.
            if (commentAdapter.getData().size() == 1) commentAdapter.loadMoreEnd();
            rvComment.scrollToPosition(0);
            // Pre-increment, so the header shows the new count.
            tvCommentNum.setText("全部评论(" + (++total) + ")");
        }
    }
}
