/*
 * Shows a teacher's profile: intro video, avatar, name, student and fan counts, an HTML
 * introduction and a video page, plus follow, tip-with-points, private chat and share actions.
 * onCreate binds the views, builds the tab navigator and reads the teacher id from the launching
 * intent. onStart attaches the presenter and, while no TeacherBean is held, requests the details
 * and the follow state. The presenter answers through getDetalSuccess, careTeacherSuccess,
 * iscareTeacher and PayTeacherSuccess, which fill the views. The bean field also serves as the
 * "already loaded" flag, and dsIntenger carries the tipped amount from the dialog to the success
 * callback that deducts it from the locally stored points.
 */
package com.core.sxtx.zsw.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ImageUtils;
import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.CareBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.TeacherBean;
import com.core.sxtx.zsw.common.AppConstants;
import com.core.sxtx.zsw.common.share.ShareHelper;
import com.core.sxtx.zsw.dialog.PayTeacherDialog;
import com.core.sxtx.zsw.htmltext.ImageGalleryActivity;
import com.core.sxtx.zsw.htmltext.textview.LinkMovementMethodExt;
import com.core.sxtx.zsw.htmltext.textview.MImageGetter;
import com.core.sxtx.zsw.htmltext.textview.MessageSpan;
import com.core.sxtx.zsw.login.LoginActivity;
import com.core.sxtx.zsw.teacher.fragment.TeacherVideoFragment;
import com.core.sxtx.zsw.teacher.persent.MyTeacherPersent;
import com.core.sxtx.zsw.teacher.view.MyTeacherView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@ActivityView(presenter = MyTeacherPersent.class)
public class TeacherDetailActivity extends BaseActivity implements MyTeacherView {

    /**
     * Set by TeacherDetailActivity_ViewDelegate's loader callback once the presenter is delivered,
     * and reset to null if the loader is reset.
     */
    @Presenter
    MyTeacherPersent persent;

    @BindView(R.id.niceVideoPlayer)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_else)
    TextView txtElse;
    @BindView(R.id.txt_domain)
    TextView txtDomain;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.teacher_detal)
    TextView teacherDetal;

    /**
     * Starts the presenter loader in onCreate and attaches or detaches this view in onStart and
     * onStop.
     */
    TeacherDetailActivity_ViewDelegate $$viewDelegate = new TeacherDetailActivity_ViewDelegate();
    /**
     * initTab adds one title, and getDetalSuccess empties the list again.
     */
    ArrayList<String> mTitleDataList = new ArrayList<>();
    ArrayList<View> viewList = new ArrayList<>();
    /**
     * Pages for the ViewPager; initfragment appends one TeacherVideoFragment on each successful
     * detail load.
     */
    ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Null until the first detail response arrives; onStart re-requests only while it is null, and
     * the share button ignores taps until then.
     */
    private TeacherBean bean;
    /**
     * Teacher id from the intent's "id" extra. It is parsed to int wherever the presenter needs
     * it, so a missing or non-numeric extra throws NumberFormatException.
     */
    String id;
    @BindView(R.id.care_state)
    TextView careState;
    @BindView(R.id.pay_teacher)
    ImageView payTeacher;
    @BindView(R.id.message_teacher)
    ImageView messageTeacher;
    /**
     * Copied from the bean; it forms the share URL and is the chat target id.
     */
    private int userId;
    /**
     * Author name, shortened for the title bar and reused as the chat title.
     */
    private String teachername;
    /**
     * Amount parsed in the tip dialog, kept until PayTeacherSuccess subtracts it from the stored
     * balance.
     */
    private int dsIntenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the loader that later supplies the persent field.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        // Shows the loading state until getDetalSuccess calls normalState.
        loadingState();
        // Must come after ButterKnife.bind, because it uses magicIndicator, viewPager and the
        // title-bar views.
        initTab();
        id = getIntent().getStringExtra("id");
        // Saves the id under TEACHER_ID; like the later parses, this throws if the extra is not an
        // integer string.
        RxSPTool.putInt(this, "TEACHER_ID", Integer.parseInt(id));
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Fetches only while nothing has loaded, so returning to the screen after a load neither
        // re-fetches details nor refreshes the follow state.
        if (bean == null) {
            persent.getTeacherDetal(Integer.parseInt(id));
            persent.IsCare(Integer.parseInt(id));
        }

    }

    private void initTab() {
        mTitleDataList.add("视频");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // The navigator is built but hidden, so only the pager content shows.
        magicIndicator.setVisibility(View.GONE);

        // Keeps the indicator's selection in step with the pager's scrolling.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_main_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_blue));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ScreenUtils.dp2px(1));
                indicator.setColors(getResources().getColor(R.color.main_blue));
                return indicator;
            }
        });
        getRightImgView().setBackgroundResource(R.mipmap.study_share_img);
        // Share button: logged-out users go to login, and taps before the bean loads do nothing.
        // Otherwise it shares the name, the introduction, the photo and a URL formatted with
        // userId.
        getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(TeacherDetailActivity.this, LoginActivity.class);
                    return;
                }
                if (bean == null) {
                    return;
                }
                ShareHelper.getInstance()
                        .createBuilder()
                        .setShareTitle(bean.getAuthorName())
                        .setShareContent(bean.getWordIntroduce())
                        .setShareUrl(String.format(AppConstants.SHARE_TEACHER_URL, userId))
                        .setShareImageUrl(bean.getPhotoPath2())
                        .showShare(mActivity);
            }
        });

    }

    /**
     * Gives the fragment the teacher's titles as its "title" argument, then sets a fresh adapter
     * over the accumulated list, so another successful load would add a second page.
     */
    private void initfragment(TeacherBean bean) {
        TeacherVideoFragment fragment = new TeacherVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getTitles());
        fragment.setArguments(bundle);
        list.add(fragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
    }

    /**
     * Fills the title bar, player, header texts and introduction from the bean; expects a non-null
     * author name.
     */
    public void initData(TeacherBean bean) {
        teachername = bean.getAuthorName();
        userId = bean.getUserId();
        initPlayer(bean);
        // Names longer than 10 characters keep their first 9 characters plus "...". A 12-character
        // name becomes 12 characters long (9 + 3), and a name of exactly 10 stays as it is.
        if (teachername.length() > 10) {
            teachername = teachername.substring(0, 9) + "...";
        }
        setTopTitle(teachername);
        ImageUtils.getInstance().loadImageCircle(this, ivHead, bean.getPhotoPath2());
        txtName.setText(bean.getAuthorName());
        txtElse.setText(bean.getTitles());
        txtDomain.setText("学生:" + bean.getStuNum() + " 粉丝:" + bean.getFansNum());
        // Renders the introduction as HTML, with MImageGetter loading inline images into
        // teacherDetal.
        teacherDetal.setText(Html.fromHtml(bean.getWordIntroduce(), new MImageGetter(teacherDetal, mActivity), null));
        // Receives taps forwarded by LinkMovementMethodExt. Message 200 carries a MessageSpan
        // whose object array holds spans; the sources of its ImageSpans open together in
        // ImageGalleryActivity.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    MessageSpan clickableSpan = (MessageSpan) msg.obj;
                    Object[] obj = (Object[]) clickableSpan.getObj();
                    ArrayList<String> imgData = new ArrayList<>();
                    for (Object aObj : obj) {
                        if (aObj instanceof ImageSpan) {
                            imgData.add(((ImageSpan) aObj).getSource());
                        }
                    }
                    // A tap whose spans include no ImageSpan opens nothing.
                    if (!imgData.isEmpty()) {
                        Intent intent = new Intent(mActivity, ImageGalleryActivity.class);
                        intent.putStringArrayListExtra("images", imgData);
                        startActivity(intent);
                    }

                }
            }
        };
        // Hooks the handler into the introduction's touch handling, with ImageSpan as the span
        // type passed along.
        teacherDetal.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));

    }

    private void initPlayer(TeacherBean bean) {
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        // The intro video URL goes through MyApplication.getCachUrl before it reaches the player.
        String cachUrl = MyApplication.getCachUrl(bean.getVideoIntroduce());
        niceVideoPlayer.setUp(cachUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        //设置视频预览图片
        ImageUtils.getInstance().loadImage(this, controller.imageView(), bean.getAuthorPic());
        niceVideoPlayer.setController(controller);
        // Asks the player to resume from its last recorded position.
        niceVideoPlayer.continueFromLastPosition(true);
    }

    @Override
    protected void onStop() {
        // Detaches before super.onStop, then releases the shared player, so the video stops once
        // the screen is hidden.
        $$viewDelegate.detachView();
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager handles Back and returns true, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_teacher_detai;
    }

    @Override
    public void getDetalSuccess(String data) {
        // A malformed response makes Gson throw before any view changes.
        bean = MyApplication.getGson().fromJson(data, TeacherBean.class);
        mTitleDataList.clear();
        viewList.clear();
        // Leaves the loading state before the views are filled.
        normalState();
        initData(bean);
        initfragment(bean);

    }

    /**
     * ds is the user's current points balance, shown in the dialog. A valid typed amount is stored
     * in dsIntenger and sent to the presenter as a tip to this teacher.
     */
    private void ShowRestDiaog(int ds) {
        PayTeacherDialog dialog = new PayTeacherDialog(this);
        dialog.getNumber().setText("" + ds);
        dialog.getSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, a leading zero ("0", "05") or a decimal point is rejected. "50"
                // passes, and an out-of-range value such as "99999999999" is caught by the parse
                // below.
                if (TextUtils.isEmpty(dialog.getEditText().getText().toString().trim())) {
                    ToastUtils.showLong("请输入积分数量");
                } else if (dialog.getEditText().getText().toString().trim().startsWith("0") || dialog.getEditText().getText().toString().trim().contains(".")) {
                    ToastUtils.showLong("积分格式不正确");
                } else {
                    try {
                        dsIntenger = Integer.parseInt(dialog.getEditText().getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong("积分格式不正确");
                        return;
                    }
                    // The repeated parse below reads the same trimmed text that has just parsed,
                    // so it yields dsIntenger's value.
                    dialog.dismiss();
                    persent.PayTeacher(Integer.parseInt(id), Integer.parseInt(dialog.getEditText().getText().toString().trim()));
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Each action first sends logged-out users to the login screen.
     */
    @OnClick({R.id.care_state, R.id.pay_teacher, R.id.message_teacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.care_state:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(this, LoginActivity.class);
                    return;
                }
                // The label set by iscareTeacher or careTeacherSuccess stands for the follow
                // state; only the not-yet-followed label sends a follow request.
                if ("关注".equals(careState.getText().toString())) {
                    persent.CareTeacher(Integer.parseInt(id));
                } else {
                    ToastUtils.showShort("你已经关注过了哦");
                }

                break;
            case R.id.pay_teacher:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(this, LoginActivity.class);
                    return;
                }
                // Expects exactly one stored user record and shows its points balance in the
                // dialog.
                PersonUserBean personInfo = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
                ShowRestDiaog(personInfo.getIntegral());
                break;
            case R.id.message_teacher:
                if (!MyApplication.isLogin()) {
                    RxActivityTool.skipActivity(this, LoginActivity.class);
                    return;
                }
                // Opens a private chat with the teacher's userId, titled with the shortened name.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(this, "" + userId, teachername);
                }
                break;
        }
    }

    @Override
    public void PayTeacherSuccess(String s) {
        // Deducts the tipped amount and saves the record, so the next dialog shows the new
        // balance; for example, 120 points minus a 50-point tip stores 70.
        PersonUserBean personInfo = MyApplication.getPersonInfo();
        personInfo.setIntegral(personInfo.getIntegral() - dsIntenger);
        MyApplication.getDaoInstant().getPersonUserBeanDao().update(personInfo);
        ToastUtils.showShort("积分打赏成功");

    }

    @Override
    public void careTeacherSuccess(CareBean data) {
        // The button changes only when the server message equals the success text; any other reply
        // leaves it unchanged.
        if ("关注成功".equals(data.getData().getMessage())) {
            careState.setText("已关注");
            careState.setBackgroundResource(R.drawable.private_care_corner_3);
        }
    }

    @Override
    public void iscareTeacher(Boolean data) {
        // data is unboxed here, so it must be non-null.
        if (data) {
            careState.setText("已关注");
            careState.setBackgroundResource(R.drawable.private_care_corner_3);
        } else {
            // This branch changes only the text and leaves the background as it is.
            careState.setText("关注");
        }
    }
}
