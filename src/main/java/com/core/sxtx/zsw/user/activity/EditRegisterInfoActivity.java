/*
 * Lets a signed-in user fill in profile details and then enter MainActivity. The phone number
 * comes from the first locally stored UserInfo. The avatar goes through image choice, UCrop
 * cropping and upload, and the returned thumbnail URL is kept in headImage and written to the
 * local user record. Education, occupation and major come from option pickers that fill matching
 * code and name fields. The introduction is edited in EditIntroductionActivity or replaced by a
 * String event. Next sends all of this to the server; skip sends only the avatar, and only if one
 * was uploaded.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.OptionData;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.bean.UserInfo;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.CommitInfoUseCase;
import com.core.sxtx.zsw.common.data.usecase.OptionDataUseCase;
import com.core.sxtx.zsw.common.data.usecase.UpdateUserInfoUseCase;
import com.core.sxtx.zsw.common.data.usecase.UploadUseCase;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.home.activity.MainActivity;
import com.core.sxtx.zsw.interfaces.OnSelectItemListener;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.CircleImageView;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 完善信息页面
 */
public class EditRegisterInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.et_nick_name)
    TextView etNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    List<File> list = new ArrayList<>();
    private Uri resultUri;
    private UserInfo userinfo;
    /**
     * Introduction shown in tvIntroduction; it is replaced by EditIntroductionActivity's result or
     * by any String posted on the default EventBus, and it is sent on next.
     */
    private String introduction = "";
    /**
     * The code and name of each picked option stay empty until a non-blank item is picked, and
     * they are sent together on next.
     */
    private String educationCode = "";
    private String occupationCode = "";
    private String majorCode = "";
    private String educationName = "";
    private String occupationName = "";
    private String majorName = "";
    private List<OptionData.OptionBean> educationList;
    private List<OptionData.OptionBean> occupationList;
    private List<OptionData.OptionBean> majorList;
    private String value;
    /**
     * Thumbnail URL of the uploaded avatar; it stays empty until an upload succeeds, and its
     * emptiness decides whether skip sends an update first.
     */
    private String headImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Registered here and unregistered in onDestroy; while registered, every String posted to
        // the default bus reaches onEventMainThread.
        EventBus.getDefault().register(this);
        new OptionDataUseCase();
    }

    @Subscribe
    public void onEventMainThread(String message) {
        introduction = message;
        tvIntroduction.setText(message);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_edit_register_info;
    }

    private void initView() {
        setTopTitle("完善个人信息");
        // Precondition: at least one UserInfo row must exist locally, since get(0) on an empty
        // list throws; the null check only covers a null first row.
        userinfo = MyApplication.getDaoInstant().getUserInfoDao().loadAll().get(0);
        if (userinfo != null) {
            tvPhone.setText(userinfo.getPhone());
        }
        // The placeholder avatar is set as the background; it is cleared on a successful crop so
        // it does not show behind the cropped image.
        ivHeadImage.setBackgroundResource(R.drawable.ic_account_circle_48dp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 90 with result 101 is the pair EditIntroductionActivity uses when the user
        // confirms, and its text arrives under "introduce".
        if (requestCode == 90 && resultCode == 101) {
            this.introduction = data.getStringExtra("introduce");
            tvIntroduction.setText(introduction);
        }

        // Every result passes through both switches: the first handles the chooser codes, the
        // second the UCrop result.
        switch (requestCode) {
            //相机返回
            case 5001:
                if (resultCode == RESULT_OK) {
                    Uri imageUri = RxPhotoTool.imageUriFromCamera;
                    // The image URI comes from RxPhotoTool.imageUriFromCamera rather than from
                    // data.
                    initUCrop(imageUri);
                }
                break;
            //相册返回
            case 5002:
                if (resultCode == RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;
            //剪裁相册返回
            case 5003:
                // Case 5003 loads RxPhotoTool.cropImageUri whatever the result code, using the
                // default avatar as placeholder and on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_account_circle_48dp)
                        .error(R.drawable.ic_account_circle_48dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this)
                        .load(RxPhotoTool.cropImageUri)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(ivHeadImage);
                break;
        }


        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                //UCrop裁剪返回
                if (resultCode == RESULT_OK) {
                    // UCrop hands back the output file URI, which points into the cache directory
                    // chosen in initUCrop.
                    resultUri = UCrop.getOutput(data);
                    // Background, drawable and bitmap are all cleared so the placeholder set in
                    // initView does not stay behind the new image.
                    ivHeadImage.setBackgroundResource(0);
                    ivHeadImage.setBackground(null);
                    ivHeadImage.setImageBitmap(null);
                    //显示裁剪后的图片并上传
                    File file = roadImageView(resultUri, ivHeadImage);
                    if (file != null) {
                        // Uploads the cropped file; on success the map's "urlThumbnail" becomes
                        // headImage and is saved into the local user record, which skip and next
                        // later rely on.
                        new UploadUseCase(file).execute(HtpUtils.getUploadPrams("0"), new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(ResultMessage message) {
                                LinkedTreeMap map = (LinkedTreeMap) message.getData();
                                headImage = (String) map.get("urlThumbnail");
                                UserInfo userInfo = MyApplication.getUserInfo();
                                userInfo.setHeadImage(headImage);
                                MyApplication.getDaoInstant().getUserInfoDao().update(userInfo);
                            }

                            @Override
                            public void exception(Throwable e) {
                                // On failure headImage keeps its earlier value, which is empty if
                                // no earlier upload succeeded, and that value is what skip and
                                // next use.
                                ToastUtils.showShort("头像上传失败, 请稍候再试");
                            }
                        });
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    ToastUtils.showShort("裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                //剪切失败
                UCrop.getError(data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }


    /**
     * Shows the image with Glide, which loads asynchronously, and returns a File built from the
     * absolute path that RxPhotoTool resolves for the URI.
     */
    private File roadImageView(Uri imageUri, ImageView imageView) {
        Glide.with(this)
                .load(imageUri)
                .thumbnail(0.5f)
                .into(imageView);
        return new File(RxPhotoTool.getImageAbsolutePath(this, imageUri));
    }

    private void initUCrop(Uri photoUri) {
        // The crop target is named after the current time to the second, so two crops in the same
        // second write the same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);

        long timestamp = System.currentTimeMillis();
        String time = format.format(new Date(timestamp));

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), time + ".jpeg"));
        UCrop.Options options = new UCrop.Options();

        //设置允许裁剪的格式
        options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL);
        // 设置toolbar颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.text_main_color));

        // 设置statusBar颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.white));

        // 是否能调整裁剪框
        options.setFreeStyleCropEnabled(true);
        //设置最大缩放倍数
        options.setMaxScaleMultiplier(5);
        //设定缩放动画时长
        options.setImageToCropBoundsAnimDuration(666);
        options.setToolbarTitle("裁剪");

        // Square crop with output at most 1000 by 1000 pixels; start launches UCrop for this
        // activity, and its result returns under UCrop.REQUEST_CROP.
        UCrop.of(photoUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    @OnClick({R.id.iv_head_image, R.id.tv_education, R.id.tv_occupation, R.id.tv_major, R.id.tv_introduction, R.id.tv_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_image:
                initDialogChooseImage();
                break;
            case R.id.tv_education:
                // Each picker first hides the soft keyboard, then fills its label, code and name
                // from the chosen item.
                RxKeyboardTool.hideSoftInput(this);
                RxDialogUtils.initCustomOptionPicker(EditRegisterInfoActivity.this, educationList, new OnSelectItemListener() {
                    @Override
                    public void doSomething(OptionData.OptionBean bean) {
                        // The label is always updated, but code and name change only for a
                        // non-blank item name; picking a blank item after an earlier choice keeps
                        // that earlier choice's code and name for sending.
                        tvEducation.setText(bean.getItemName());
                        if (!RxDataTool.isEmpty(bean.getItemName())) {
                            educationCode = bean.getItemCode();
                            educationName = bean.getItemName();
                        }
                    }
                });
                break;
            case R.id.tv_occupation:
                RxKeyboardTool.hideSoftInput(this);
                RxDialogUtils.initCustomOptionPicker(EditRegisterInfoActivity.this, occupationList, new OnSelectItemListener() {
                    @Override
                    public void doSomething(OptionData.OptionBean bean) {
                        tvOccupation.setText(bean.getItemName());
                        if (!RxDataTool.isEmpty(bean.getItemName())) {
                            occupationCode = bean.getItemCode();
                            occupationName = bean.getItemName();
                        }

                    }
                });
                break;
            case R.id.tv_major:
                RxKeyboardTool.hideSoftInput(this);
                RxDialogUtils.initCustomOptionPicker(EditRegisterInfoActivity.this, majorList, new OnSelectItemListener() {
                    @Override
                    public void doSomething(OptionData.OptionBean bean) {
                        tvMajor.setText(bean.getItemName());
                        if (!RxDataTool.isEmpty(bean.getItemName())) {
                            majorCode = bean.getItemCode();
                            majorName = bean.getItemName();
                        }
                    }
                });
                break;
            case R.id.tv_introduction:
                Intent intent = new Intent(this, EditIntroductionActivity.class);
                intent.putExtra("introduction", introduction);
                // The current text is passed so editing starts from it; request code 90 is matched
                // in onActivityResult.
                startActivityForResult(intent, 90);
                break;
            case R.id.tv_skip:
                // With an uploaded avatar, skip first stores it on the server as "headimage" and
                // moves on only on success; a failure shows a toast and stays on this screen.
                if (!RxDataTool.isEmpty(headImage)) {
                    new UpdateUserInfoUseCase()
                            .execute(HtpUtils.updateUserInfoPrams("headimage", headImage),
                                    new ResultCallBack<ResultMessage>() {
                                        @Override
                                        public void result(ResultMessage message) {
                                            startActivity(new Intent(EditRegisterInfoActivity.this, MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void exception(Throwable e) {
                                            ToastUtils.showShort("提交信息失败, 请稍候再试");
                                        }
                                    });
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                // 跳过
                break;
            case R.id.tv_next:
                // Nickname and name are read as typed; options never picked are sent as empty
                // strings, since all code and name fields start empty.
                String niceName = etNickName.getText().toString();
                String name = etName.getText().toString();
                new CommitInfoUseCase()
                        .execute(HtpUtils.commitInfoParams(headImage,
                                niceName, name, educationName, occupationName, majorName,
                                educationCode, occupationCode, majorCode, introduction),
                                new ResultCallBack<ResultMessage>() {
                                    @Override
                                    public void result(ResultMessage message) {
                                        // The response data is cast to UserInfo, and its name,
                                        // nickname, education, occupation, major and introduction
                                        // are copied into the local record; the avatar was already
                                        // saved by the upload callback.
                                        UserInfo info = (UserInfo) message.getData();
                                        UserInfo userInfo = MyApplication.getUserInfo();
                                        userInfo.setUserName(info.getUserName());
                                        userInfo.setNickName(info.getNickName());
                                        userInfo.setEducation(info.getEducation());
                                        userInfo.setOccupation(info.getOccupation());
                                        userInfo.setMajor(info.getMajor());
                                        userInfo.setIntroduction(info.getIntroduction());
                                        MyApplication.getDaoInstant().getUserInfoDao().update(userInfo);
                                        // Goes to MainActivity and finishes this screen only after
                                        // the local record is updated.
                                        RxActivityTool.skipActivityAndFinish(EditRegisterInfoActivity.this, MainActivity.class);
                                    }

                                    @Override
                                    public void exception(Throwable e) {
                                        // An exception whose message is "3" is shown as a taken
                                        // nickname; any other failure gets the generic message.
                                        if ("3".equals(e.getMessage())) {
                                            ToastUtils.showShort("昵称已被占用");
                                        } else {
                                            ToastUtils.showShort("提交信息失败, 请稍候再试");
                                        }
                                    }
                                });
                // 提交
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the finished activity stops receiving String
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back also starts MainActivity and calls finish, so leaving this screen by back lands on
        // the main screen rather than the previous one.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
