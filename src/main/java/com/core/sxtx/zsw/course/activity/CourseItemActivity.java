/*
 * Plays one chapter of a course, shows the course's counters, and reports watch time when the
 * screen stops. onCreate reads the CourseBean and chapter name from the intent and picks the
 * matching chapter entry. It then wires a controller whose position callback ends playback once
 * the position passes the course's remaining time, and calls fillData to fill the text and start
 * the player. Picking another chapter goes through the chapter list screen; its result replaces
 * oneOfCourse and playItem and refills the screen. Comment and question counts change through
 * EventBus events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.core.sxtx.zsw.course.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.FileIOUtils;
import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CourseBean;
import com.core.sxtx.zsw.bean.OneOfCourse;
import com.core.sxtx.zsw.bean.RemainBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.PlayCountUseCase;
import com.core.sxtx.zsw.common.data.usecase.RemainTimeUseCase;
import com.core.sxtx.zsw.common.download.DownloadMager;
import com.core.sxtx.zsw.common.event.CommonEvent;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.TextViewIcon;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxFileTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.ConfirmActionListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import timber.log.Timber;

public class CourseItemActivity extends BaseActivity {
  TxVideoPlayerController controller;
  @BindView(R.id.relativeLayout) RelativeLayout relativeLayout;
  @BindView(R.id.iv_head) ImageView ivHead;
  @BindView(R.id.txt_name) TextView txtName;
  @BindView(R.id.ll_inf) LinearLayout llInf;
  @BindView(R.id.tvi_zan) TextViewIcon tvi_zan;
  @BindView(R.id.txt_zan) TextView txtZan;
  @BindView(R.id.ll_zan) LinearLayout llZan;
  @BindView(R.id.txt_wen) TextView txtWen;
  @BindView(R.id.ll_wen) LinearLayout llWen;
  @BindView(R.id.txt_pl) TextView txtPl;
  @BindView(R.id.ll_pl) LinearLayout llPl;
  @BindView(R.id.niceVideoPlayer) NiceVideoPlayer niceVideoPlayer;
  @BindView(R.id.txt_course) TextView txtCourse;
  @BindView(R.id.txt_play) TextView txtPlay;
  @BindView(R.id.txt_tearch_count) TextView txtTearchCount;
  @BindView(R.id.txt_info) TextView txtInfo;
  @BindView(R.id.txt_c_list) TextView txtCList;
  /**
   * Course detail's chapter list
   */
  @BindView(R.id.ll_c_list) LinearLayout llCList;
  @BindView(R.id.txt_domain) TextView txtDomain;
  /**
   * Chapter entry now playing; it stays null until onCreate finds an entry whose chapter equals
   * the intent's chapter.
   */
  OneOfCourse oneOfCourse = null;
  RemainTimeUseCase remainTimeUseCase;
  @BindView(R.id.txt_share) TextView txtShare;
  @BindView(R.id.iv_collect) ImageView ivCollect;
  @BindView(R.id.txt_else) TextView txtElse;
  @BindView(R.id.ll_share) LinearLayout llShare;
  @BindView(R.id.ll_b) LinearLayout llB;
  @BindView(R.id.rl_conten) RelativeLayout rlConten;
  @BindView(R.id.rl) RelativeLayout rl;
  @BindView(R.id.btn_dashang) Button btnDashang;
  /**
   * Index of oneOfCourse in the course's piece list; the chapter list click writes the current
   * position back into this entry.
   */
  private int playItem = 0;
  CourseBean courseBean;
  /**
   * Chapter name, used in the title, in the "chapter/total" label, and as the value saved in
   * onStop.
   */
  String chapter;

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    courseBean = (CourseBean) getIntent().getSerializableExtra("courseBean");
    chapter = getIntent().getStringExtra("chapter");
    // The search stops at the first entry with an equal chapter. The title line below reads
    // oneOfCourse, so the intent's chapter must name an entry in the list.
    for (int i = 0; i < courseBean.getPieceofcourse().getList().size(); i++) {
      if (chapter.equals(courseBean.getPieceofcourse().getList().get(i).getChapter())) {
        oneOfCourse = courseBean.getPieceofcourse().getList().get(i);
        playItem = i;
        break;
      }
    }
    setTopTitle("第" + oneOfCourse.getChapter() + "课件");
    controller = new TxVideoPlayerController(this);
    // Receives the player's current position. Once it exceeds courseBean's remaining time, the
    // player is released and the dialog's confirm closes the activity. For example, remaintime
    // 600000 and position 600001 ends playback.
    controller.setBijiaoListener(new TxVideoPlayerController.BijiaoListener() {
      @Override public void bijiao(long currentPosition) {
        if (currentPosition > courseBean.getRemaintime()) {
          niceVideoPlayer.release();
          RxDialogUtils.createConfirmDialog(CourseItemActivity.this, "提示", "课时已经学完，请重新购买",
              new ConfirmActionListener() {
                @Override public void onConfirm() {
                  CourseItemActivity.this.finish();
                }
              }, false);
        }
      }
    });

    MyApplication.getUserInfo();
    // Comment and question counts are set only here; afterwards updateTime increments them, and
    // fillData leaves them alone.
    txtPl.setText("" + courseBean.getCommentnumber());
    txtWen.setText("" + courseBean.getAsknumber());
    MyApplication.uploadRemaintime();
    fillData(false);
  }

  /**
   * Refills the course header and restarts the player for the current oneOfCourse. It runs from
   * onCreate and again after a chapter is picked, so each listener it sets replaces the one set
   * before.
   */
  public void fillData(boolean isplay) {
    btnDashang.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RouterUtils.startReward(CourseItemActivity.this, courseBean.getClassid() + "", "0");
      }
    });
    txtCourse.setText(courseBean.getClassname());
    txtPlay.setText("播放" + RxDataTool.formatNum(oneOfCourse.getPlaynumber()));
    txtTearchCount.setText("共" + courseBean.getChapters() + "课件");
    txtZan.setText(courseBean.getOknumber() + "");
    ivCollect.setVisibility(View.GONE);
    findViewById(R.id.il_tearch).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
      }
    });
    // A praise flag of "1" plays the like animation and darkens the icon; any other value uses the
    // normal color. Calling equals on the literal keeps a null flag from throwing.
    if ("1".equals(courseBean.getIspraise())) {
      zanAni();
      tvi_zan.setTextColor(getResources().getColor(R.color.deep_main_color));
    } else {
      tvi_zan.setTextColor(getResources().getColor(R.color.main_color));
    }
    niceVideoPlayer.setPlayerType(222);
    controller.setTitle(courseBean.getClassname());
    ImageUtils.getInstance().loadImageCircle(this, controller.imageView(), courseBean.getImagefile());
    this.niceVideoPlayer.setController(controller);
    niceVideoPlayer.continueFromLastPosition(true);
    txtInfo.setText(courseBean.getClassintroduce());
    txtInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    // For example, chapter "3" of a 12-chapter course shows "3/12".
    txtCList.setText(chapter + "/" + courseBean.getChapters());
    niceVideoPlayer.setUp(oneOfCourse.getAuditionFile(), null);

    // Playback starts at the chapter's teachtime, which onViewClicked stores before the chapter
    // list opens.
    niceVideoPlayer.start(oneOfCourse.getTeachtime());
  }

  /**
   * Downloads the chapter's playlist, rewrites it so segments point at cached URLs, writes it to
   * the cache file and switches the player to it. A download error shows the error state, whose
   * click retries with the same isplay.
   */
  public void loadurl(final boolean isplay) {
    if (oneOfCourse.getAuditionFile() == null) {
      return;
    }
    // Directory prefix of the audition path, including the last slash: "dir/sub/index.m3u8" gives
    // "dir/sub/". With no slash, lastIndexOf returns -1 and the prefix is empty.
    final String qianmian =
        oneOfCourse.getAuditionFile().substring(0, oneOfCourse.getAuditionFile().lastIndexOf("/") + 1);
    Timber.e(qianmian);
    Timber.e(MyApplication.getCachUrl(oneOfCourse.getAuditionFile()));
    DownloadMager.downLoadFile(oneOfCourse.getAuditionFile(), new DownloadMager.DownloadProgressListener() {
      @Override public void err(Call<ResponseBody> call, Throwable e) {
        wrongState(new View.OnClickListener() {
          @Override public void onClick(View v) {
            loadurl(isplay);
          }
        }, "网络错误");
      }

      @Override public void success(String path) {
        // Rewrite the playlist so that .ts segments point to cached URLs
        List<String> list = FileIOUtils.readFile2List(path);
        StringBuilder sb = new StringBuilder();
        // Lines ending in ".ts" are treated as relative segment names, prefixed with qianmian and
        // mapped through getCachUrl. Every other line is copied unchanged, and each line gets a
        // trailing newline.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i) != null && list.get(i).endsWith(".ts")) {
            sb.append(MyApplication.getCachUrl(qianmian + list.get(i)) + "\n");
          } else {
            sb.append(list.get(i) + "\n");
          }
        }
        Timber.e(sb.toString());
        File tar = MyApplication.getcachfileurl(oneOfCourse.getAuditionFile());
        // The parent directory is created first so that writing the rewritten playlist has a
        // folder to go into.
        RxFileTool.createOrExistsDir(tar.getParent());
        FileIOUtils.writeFileFromString(tar.getAbsolutePath(), sb.toString());
        Timber.e(sb.toString());
        niceVideoPlayer.setUp(MyApplication.getCachUrl(oneOfCourse.getAuditionFile()), null);
        if (isplay) {
          niceVideoPlayer.start();
        }
        // The normal view is restored only after the player points at the cached playlist.
        normalState();
      }
    });
  }

  /**
   * Darkens the like icon, grows it from 1x to 2x over 1000 ms, then snaps it back to 1x in
   * onAnimationEnd.
   */
  public void zanAni() {
    tvi_zan.setTextColor(getResources().getColor(R.color.deep_main_color));
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
    valueAnimator.setDuration(1000);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        tvi_zan.setScaleX(1f + value);
        tvi_zan.setScaleY(1f + value);
      }
    });

    valueAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        tvi_zan.setScaleX(1f);
        tvi_zan.setScaleY(1f);
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
    valueAnimator.start();
  }

  /**
   * Event type 11 adds one to the comment count and type 12 adds one to the question count; other
   * types are ignored. Both the bean and the label are updated, so later reads of the bean match
   * the screen.
   */
  @Subscribe public void updateTime(CommonEvent event) {
    if (event.type == 11) {
      courseBean.setCommentnumber(courseBean.getCommentnumber() + 1);
      txtPl.setText("" + courseBean.getCommentnumber());
    } else if (event.type == 12) {
      courseBean.setAsknumber(courseBean.getAsknumber() + 1);
      txtWen.setText("" + courseBean.getAsknumber());
    }
  }

  @Override public int setContentView2() {
    return R.layout.activity_course_item;
  }

  /**
   * Handles the question, comment and chapter-list rows; any other id falls through the switch
   * without action.
   */
  @OnClick({ 2131755473, 2131755444, 2131755450, 2131755472, 2131755440, 2131755442 })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_wen:
        // Returns early when FastClickUtils reports a rapid repeat tap, so one tap opens one
        // screen.
        if (FastClickUtils.isFastClick()) return;
        // Same route as the comment row; only the last argument differs, "2" here and "0" for
        // comments.
        RouterUtils.startPLone(this, "1", courseBean.getClassid() + "", 2 + "");
        break;
      case R.id.ll_pl:
        if (FastClickUtils.isFastClick()) return;
        RouterUtils.startPLone(this, "1", courseBean.getClassid() + "", 0 + "");
        break;
      case R.id.ll_c_list:
        // Stores the current playback position in this chapter's teachtime before the list opens,
        // so that fillData's start can resume from it.
        courseBean.getPieceofcourse()
            .getList()
            .get(playItem)
            .setTeachtime(niceVideoPlayer.getCurrentPosition());
        RouterUtils.startCourseItemListActivity(this, courseBean.getPieceofcourse());
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 100 with result code 0 is handled, and a null intent is ignored. The
    // returned position replaces playItem, or becomes -1 if absent, and the returned OneOfCourse
    // replaces the current chapter before fillData(true) restarts playback.
    if (requestCode == 100 && resultCode == 0) {
      if (data == null) return;
      chapter = data.getStringExtra("chapter");
      playItem = data.getIntExtra("position", -1);
      oneOfCourse = (OneOfCourse) data.getSerializableExtra("OneOfCourse");
      setTopTitle("第" + chapter + "课件");
      fillData(true);
    }
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onStop() {
    super.onStop();
    // The controller's bf gates all reporting. At 0 nothing is saved or sent, though the player is
    // still released below.
    long bf = controller.getBf();
    if (bf > 0) {
      // Saves the last chapter under a key made of the user's phone followed by the class id.
      RxSPTool.putString(this, MyApplication.getUserPhone() + courseBean.getClassid(), chapter);
      EventBus.getDefault().post(new CommonEvent(8));
      RemainBean remainBean = new RemainBean();
      remainBean.setCid(courseBean.getCid());
      remainBean.setClassid(courseBean.getClassid() + "");
      remainBean.setCourseid(oneOfCourse.getClassid() + "");
      // Playtime is 0 when the controller marks playback completed. Otherwise it is the position
      // in whole seconds by integer division, so 95500 ms becomes 95.
      if (controller.isCompletedPlay) {
        remainBean.setPlaytime(0);
      } else {
        remainBean.setPlaytime(niceVideoPlayer.getCurrentPosition() / 1000);
      }
      remainBean.setTime(bf);
      // The record is inserted locally before the upload. A successful upload resets the
      // controller's bf to 0, so the next onStop starts counting from zero; a failed upload leaves
      // bf unchanged.
      MyApplication.getDaoInstant().getRemainBeanDao().insert(remainBean);
      MyApplication.uploadonetime(remainBean, new ResultCallBack() {
        @Override public void result(Object result) {
          controller.setBf(0);
        }

        @Override public void exception(Throwable throwable) {

        }
      });

      new PlayCountUseCase().execute(HtpUtils.playnumParams(courseBean.getClassid() + "", oneOfCourse.getClassid()),
          new ResultCallBack<ResultMessage>() {
            @Override public void result(ResultMessage result) {

            }

            @Override public void exception(Throwable throwable) {

            }
          });
    }
    // Releases the shared player on every stop, whether or not time was reported.
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
  }

  @Override public void onBackPressed() {
    // The player manager sees the back press first. The activity's default back handling runs only
    // when the manager returns false.
    if (NiceVideoPlayerManager.instance().onBackPressd()) return;
    super.onBackPressed();
  }
}
