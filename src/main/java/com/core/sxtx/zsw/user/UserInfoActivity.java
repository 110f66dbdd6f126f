/*
 * Shows and edits the user's profile. It loads choice lists through the presenter, fills the rows
 * from the user JSON cached in preferences, and turns filled rows read-only. Text rows and choice
 * rows open editor screens for result, and onActivityResult writes the returned value back into
 * the matching row. The avatar path asks for camera and storage permissions through
 * PermissionAspect, shows a chooser dialog, crops the picture square with UCrop, then uploads it
 * and caches the new URL. The static join point parts, the cached annotations and the two closure
 * classes let needPermission and initDialogChooseImage run their bodies only when the aspect
 * proceeds.
 */
package com.core.sxtx.zsw.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.core.sxtx.zsw.bean.MainUserBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.UserListBean;
import com.core.sxtx.zsw.common.utils.PermissionUtils;
import com.core.sxtx.zsw.user.activity.ChoseInfoActivity;
import com.core.sxtx.zsw.user.activity.EditInfoActivity;
import com.core.sxtx.zsw.user.presenter.UserInfoPresenter;
import com.core.sxtx.zsw.user.view.UserInfoView;
import com.supe.permissionlib.aspect.PermissionAspect;
import com.supe.permissionlib.aspect.permission.annotation.Permission;
import com.supe.permissionlib.aspect.permission.annotation.PermissionCanceled;
import com.supe.permissionlib.aspect.permission.annotation.PermissionDenied;
import com.supe.permissionlib.aspect.permission.model.CancelModel;
import com.supe.permissionlib.aspect.permission.model.DenyModel;
import com.supe.permissionlib.aspect.permission.utils.SettingUtil;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.view.CircleImageView;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ActivityView(presenter = UserInfoPresenter.class)
public class UserInfoActivity extends BaseActivity implements UserInfoView {
    /**
     * Permission annotations, read by reflection on the first call of each guarded method and
     * reused on later calls.
     */
    private static Annotation needPermissionAnnotation;
    private static Annotation chooseImageAnnotation;
    /**
     * Static descriptions of the two guarded method executions, built once in initJoinPoints and
     * passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart needPermissionPart;
    private static JoinPoint.StaticPart chooseImagePart;
    /**
     * Injected by easymvp through viewDelegate rather than constructed here.
     */
    @Presenter
    UserInfoPresenter mPresenter;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_nick)
    ImageView ivNick;
    @BindView(R.id.nike_name_realt)
    RelativeLayout nikeNameRealt;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.phone_relate)
    RelativeLayout phoneRelate;
    @BindView(R.id.idcard_tv)
    TextView idcardTv;
    @BindView(R.id.idcard_img)
    ImageView idcardImg;
    @BindView(R.id.idcard_relat)
    RelativeLayout idcardRelat;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_img)
    ImageView nameImg;
    @BindView(R.id.name_realt)
    RelativeLayout nameRealt;
    /**
     * Choice lists from GetUserList. They stay null until getuserlistSuccess runs, and
     * getItemCodeName maps item codes to names through them.
     */
    private List<UserListBean.TitlesInfoByDidBean> titlesInfoByDid;
    private List<UserListBean.EducationInfoByDidBean> educationInfoByDid;
    private List<UserListBean.IndustryInfoByDidBean> industryInfoByDid;
    private List<UserListBean.OccupationInfoByDidBean> occupationInfoByDid;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.hangye_tv)
    TextView hangyeTv;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    /**
     * Output of the last successful crop; it is set only in the UCrop.REQUEST_CROP branch.
     */
    private Uri resultUri;
    UserInfoActivity_ViewDelegate viewDelegate = new UserInfoActivity_ViewDelegate();
    /**
     * Request code for EditInfoActivity text edits; their results carry the type and name extras.
     */
    private static final int STARTTAG = 20;
    /**
     * Request code for ChoseInfoActivity choices; their results carry the type and itemCode
     * extras.
     */
    private static final int STARTTAG1 = 21;
    @BindView(R.id.jiantou_v1)
    ImageView jiantouV1;
    /**
     * Set by getuserlistSuccess. Once it is non-null, onStart stops asking the presenter for the
     * lists again.
     */
    private MainUserBean mainbean;

    static {
        // Runs once when the class loads, so the join point parts exist before any guarded call.
        initJoinPoints();
    }

    // 权限切面所需的连接点信息
    private static void initJoinPoints() {
        // Both parts describe a method-execution join point on this class, and the method name in
        // each signature matches the guarded method it stands for.
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity.class);
        needPermissionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "needPermission", "com.core.sxtx.zsw.user.UserInfoActivity", "", "", "",
                "void"), 126);
        chooseImagePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initDialogChooseImage", "com.core.sxtx.zsw.user.UserInfoActivity", "", "",
                "", "void"), 463);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter delegate is set up before the views are bound. needPermission then asks
        // for storage and camera access as soon as the screen opens, using request code 2, which
        // the cancel and deny handlers below answer.
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("编辑资料");
        // This PersonUserBean is only logged as JSON; the rows are filled later from the
        // preferences cache, not from this query.
        PersonUserBean unique = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        Log.e("个人信息", MyApplication.getGson().toJson(unique));
        needPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart attaches the view and onStop detaches it. The lists are requested only
        // while mainbean is null, so coming back from an editor screen does not reload and repaint
        // the rows over values set in onActivityResult.
        viewDelegate.attachView(this);
        if (mainbean == null) {
            mPresenter.GetUserList();
        }
    }

    /**
     * Fills a row only when its value is non-empty. A row that gets a value is locked by disabling
     * it and hiding its arrow, and a disabled row no longer delivers clicks. The nickname is
     * locked only when editnick equals 1, while the phone is locked whenever present and is shown
     * masked by hideMobilePhone4. Coded fields are turned into names by getItemCodeName, so the
     * lists must be loaded first; with no lists these rows show empty text.
     */
    private void initView(MainUserBean unique) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_account_circle_48dp)//设置加载中图片
                .error(R.drawable.ic_account_circle_48dp)//报错时显示图片
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存策略
        // The default account icon is both the placeholder and the error image, so a failing
        // avatar load still shows an icon.
        Glide.with(this)
                .load(unique.getData().getHeadimage())
                .apply(options)
                .thumbnail(0.5f)
                .into(ivHeadImage);
        if (!RxDataTool.isEmpty(unique.getData().getNickname())) {
            tvNickName.setText(unique.getData().getNickname());
            if (unique.getData().getEditnick() == 1) {
                ivNick.setVisibility(View.GONE);
                nikeNameRealt.setEnabled(false);
            }
        }
        if (!RxDataTool.isEmpty(unique.getData().getTel())) {
            tvPhone.setText(RxDataTool.hideMobilePhone4(unique.getData().getTel()));
            phoneRelate.setEnabled(false);
            ivName.setVisibility(View.GONE);
        }
        if (unique.getData().getIdcode() != null && !RxDataTool.isEmpty(unique.getData().getIdcode())) {
            idcardTv.setText(unique.getData().getIdcode());
            idcardRelat.setEnabled(false);
            idcardImg.setVisibility(View.GONE);
        }
        if (unique.getData().getUsername() != null && !RxDataTool.isEmpty(unique.getData().getUsername())) {
            nameTv.setText(unique.getData().getUsername());
            nameRealt.setEnabled(false);
            nameImg.setVisibility(View.GONE);
        }
        if (unique.getData().getEducation() != null && !RxDataTool.isEmpty(unique.getData().getEducation())) {
            // Type strings 1 to 4 select the education, industry, occupation and title lists in
            // getItemCodeName.
            tvEducation.setText(getItemCodeName(unique.getData().getEducation(), "1"));
        }
        if (unique.getData().getIndustry() != null && !RxDataTool.isEmpty(unique.getData().getIndustry())) {
            hangyeTv.setText(getItemCodeName(unique.getData().getIndustry(), "2"));
        }
        if (unique.getData().getOccupation() != null && !RxDataTool.isEmpty(unique.getData().getOccupation())) {
            tvOccupation.setText(getItemCodeName(unique.getData().getOccupation(), "3"));
        }
        if (unique.getData().getTitle() != null && !RxDataTool.isEmpty(unique.getData().getTitle())) {
            tvMajor.setText(getItemCodeName(unique.getData().getTitle(), "4"));
        }
        // The introduction is mirrored into preferences under INTRODUCTION and removed when it is
        // empty, so the stored value follows what the row shows.
        if (unique.getData().getIntroduce() != null && !RxDataTool.isEmpty(unique.getData().getIntroduce())) {
            tvIntroduction.setText(unique.getData().getIntroduce());
            RxSPTool.putString(this, "INTRODUCTION", unique.getData().getIntroduce());
        } else {
            RxSPTool.remove(this, "INTRODUCTION");
        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_user_info;
    }

    /**
     * 权限未申请或者被取消
     */
    @PermissionCanceled
    public void cancelPermission(CancelModel cancelModel) {
        if (cancelModel == null) {
            return;
        }
        switch (cancelModel.getRequestCode()) {
            case 0:
                break;
            case 2:
                List<String> denyList = cancelModel.getDenyList();
                if (denyList != null && denyList.size() > 0) {
                    String permissionDialogMessage = PermissionUtils.getPermissionDialogMessage(denyList);
                    ToastUtils.showShort(permissionDialogMessage);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 权限被无点不在提示复选框
     */
    @PermissionDenied
    public void denyPermission(DenyModel denyModel) {
        if (denyModel == null) {
            return;
        }
        switch (denyModel.getRequestCode()) {
            case 0:
                break;
            case 2:
                List<String> denyList = denyModel.getDenyList();
                if (denyList != null && denyList.size() > 0) {
                    String permissionDialogMessage = PermissionUtils.getPermissionDialogMessage(denyList);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage(permissionDialogMessage)
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SettingUtil.go2Setting(MyApplication.getAppContext());
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the request code. 5001 and 5002 feed the camera or gallery URI into the
     * cropper, REQUEST_CROP shows and uploads the cropped file, STARTTAG writes back edited text
     * and STARTTAG1 writes back chosen items. The parent implementation is called last for every
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 5001: // 拍照返回
                if (resultCode == RESULT_OK) {
                    // The camera result gives no data URI here, so the picture location is read
                    // from RxPhotoTool.imageUriFromCamera.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5002: // 相册选图返回
                if (resultCode == RESULT_OK) {
                    // The gallery result carries the picked image URI in the intent data.
                    initUCrop(data.getData());
                }
                break;
            case 5003:
                //裁剪图片成功之后设置图片
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_account_circle_48dp)//设置加载中图片
                        .error(R.drawable.ic_account_circle_48dp)//报错时显示图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//设置缓存策略
                // Loads RxPhotoTool.cropImageUri into the avatar for this request code whatever
                // the resultCode.
                Glide.with(this)
                        .load(RxPhotoTool.cropImageUri)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(ivHeadImage);
                break;
            case UCrop.REQUEST_CROP: // 裁剪图片结果
                if (resultCode == RESULT_OK) {
                    // The background and bitmap are cleared before the crop is loaded, so the old
                    // avatar does not show under the new one. The file returned by roadImageView
                    // is then uploaded through the presenter.
                    resultUri = UCrop.getOutput(data);
                    ivHeadImage.setBackgroundResource(0);
                    ivHeadImage.setBackground(null);
                    ivHeadImage.setImageBitmap(null);
                    File file = roadImageView(resultUri, ivHeadImage);
                    if (file != null) {
                        mPresenter.UpLoadImg(file);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR: // 裁剪图片错误
                UCrop.getError(data);
                break;
            case STARTTAG:
                // Both data and its type extra are required, since switching on a null String
                // throws NullPointerException. Types 1 to 3 lock their row the way initView does,
                // while type 4, the introduction, stays editable.
                if (data != null && resultCode == RESULT_OK) {
                    String type = data.getStringExtra("type");
                    switch (type) {
                        case "1":
                            tvNickName.setText(data.getStringExtra("name"));
                            nikeNameRealt.setEnabled(false);
                            ivNick.setVisibility(View.GONE);
                            break;
                        case "2":
                            idcardTv.setText(data.getStringExtra("name"));
                            idcardImg.setVisibility(View.GONE);
                            idcardRelat.setEnabled(false);
                            break;
                        case "3":
                            nameTv.setText(data.getStringExtra("name"));
                            nameRealt.setEnabled(false);
                            nameImg.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvIntroduction.setText(data.getStringExtra("name"));
                            break;
                    }
                }
                break;
            case STARTTAG1:
                if (data != null && resultCode == RESULT_OK) {
                    String type = data.getStringExtra("type");
                    switch (type) {
                        case "1":
                            // The type extra selects both the row and the list. For example, type
                            // 2 with itemCode X shows the industry name whose code is X, or empty
                            // text if no entry matches.
                            tvEducation.setText(getItemCodeName(data.getStringExtra("itemCode"), data.getStringExtra("type")));
                            break;
                        case "2":
                            hangyeTv.setText(getItemCodeName(data.getStringExtra("itemCode"), data.getStringExtra("type")));
                            break;
                        case "3":
                            tvOccupation.setText(getItemCodeName(data.getStringExtra("itemCode"), data.getStringExtra("type")));
                            break;
                        case "4":
                            tvMajor.setText(getItemCodeName(data.getStringExtra("itemCode"), data.getStringExtra("type")));
                            break;
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scans the list chosen by type for the first entry whose code equals itemCode and returns its
     * name. It returns an empty string when that list is null or empty, when no entry matches, or
     * for a type other than 1 to 4. For example, type 3 with a loaded occupation list and no
     * matching code breaks out of the switch and reaches the final empty return. itemCode must be
     * non-null whenever the list has entries, because equals is called on it.
     */
    public String getItemCodeName(String itemCode, String type) {
        switch (type) {
            case "1":
                if (educationInfoByDid != null && educationInfoByDid.size() > 0) {
                    for (int i = 0; i < educationInfoByDid.size(); i++) {
                        if (itemCode.equals(educationInfoByDid.get(i).getItemCode())) {
                            return educationInfoByDid.get(i).getItemName();
                        }
                    }
                } else {
                    return "";
                }
                break;
            case "2":
                if (industryInfoByDid != null && industryInfoByDid.size() > 0) {
                    for (int i = 0; i < industryInfoByDid.size(); i++) {
                        if (itemCode.equals(industryInfoByDid.get(i).getItemCode())) {
                            return industryInfoByDid.get(i).getItemName();
                        }
                    }
                } else {
                    return "";
                }
                break;
            case "3":
                if (occupationInfoByDid != null && occupationInfoByDid.size() > 0) {
                    for (int i = 0; i < occupationInfoByDid.size(); i++) {
                        if (itemCode.equals(occupationInfoByDid.get(i).getItemCode())) {
                            return occupationInfoByDid.get(i).getItemName();
                        }
                    }
                } else {
                    return "";
                }
                break;
            case "4":
                if (titlesInfoByDid != null && titlesInfoByDid.size() > 0) {
                    for (int i = 0; i < titlesInfoByDid.size(); i++) {
                        if (itemCode.equals(titlesInfoByDid.get(i).getItemCode())) {
                            return titlesInfoByDid.get(i).getItemName();
                        }
                    }
                } else {
                    return "";
                }
                break;
        }
        return "";
    }

    /**
     * Runs through PermissionAspect rather than directly. It builds a join point for this call and
     * wraps the activity and join point in a closure whose run calls needPermissionBody.
     * aroundJoinPoint then requests the three permissions with code 2 and proceeds only if they
     * are granted. Any Throwable, checked or not, is rethrown unchanged.
     */
    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA}, requestCode = 2)
    public void needPermission() {
        try {
            JoinPoint joinPoint = Factory.makeJP(needPermissionPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The order matters: the closure's run reads state[0] as the activity and state[1] as
            // the join point.
            Object[] state = {this, joinPoint};
            // 交给权限切面处理，授权后执行 needPermissionBody
            ProceedingJoinPoint proceedingJoinPoint =
                    new UserInfoActivity$NeedPermissionClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is found once by reflection on the method name string and cached in
            // the static field. Renaming the method without updating this string makes
            // getDeclaredMethod throw, and that exception is rethrown.
            Annotation annotation = needPermissionAnnotation;
            if (annotation == null) {
                annotation = UserInfoActivity.class.getDeclaredMethod("needPermission").getAnnotation(Permission.class);
                needPermissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 授权后无需额外操作
    static final void needPermissionBody(UserInfoActivity activity, JoinPoint joinPoint) {
    }

    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA},
            requestCode = 1001)
    private void initDialogChooseImage() {
        try {
            JoinPoint joinPoint = Factory.makeJP(chooseImagePart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // 交给权限切面处理，授权后执行 initDialogChooseImageBody
            ProceedingJoinPoint proceedingJoinPoint =
                    new UserInfoActivity$InitDialogChooseImageClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = chooseImageAnnotation;
            if (annotation == null) {
                annotation = UserInfoActivity.class.getDeclaredMethod("initDialogChooseImage")
                        .getAnnotation(Permission.class);
                chooseImageAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static so that the closure can call it with the activity taken from its state array.
     */
    static final void initDialogChooseImageBody(UserInfoActivity activity, JoinPoint joinPoint) {
        new RxDialogChooseImage(activity, RxDialogChooseImage.LayoutType.TITLE).show();
    }

    /**
     * @param resultUri path
     * @return File 对象
     * 展示截图
     */
    private File roadImageView(Uri resultUri, ImageView imageView) {
        Glide.with(this)
                .load(resultUri)
                .thumbnail(0.5f)
                .into(imageView);
        File file = new File(RxPhotoTool.getImageAbsolutePath(this, resultUri));
        return file;
    }

    /**
     * Starts UCrop on the source URI and writes to a JPEG in the cache dir named after the current
     * time in yyyyMMdd_HHmmss form, so each crop gets a new file unless two start within the same
     * second. The crop is square at 1:1 and capped at 1000 by 1000 pixels, and free-style crop
     * lets the user resize the frame. Starting it with this activity sends the result back to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void initUCrop(Uri uri) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // 各个标签页允许的手势：缩放、旋转、全部
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.text_main_color));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.white));
        options.setToolbarTitle("裁剪");
        options.setFreeStyleCropEnabled(true);
        options.setMaxScaleMultiplier(5.0f);
        options.setImageToCropBoundsAnimDuration(666);
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    @OnClick({R.id.heand_img_relat, R.id.nike_name_realt, R.id.phone_relate, R.id.idcard_relat,
            R.id.name_realt, R.id.xueli_relat, R.id.hangye_relat,
            R.id.zhiye_relat, R.id.zhuanye_relat, R.id.jianjie_relat
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.heand_img_relat:
                initDialogChooseImage();
                break;
            case R.id.nike_name_realt:
                Intent intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, STARTTAG);
                break;
            case R.id.idcard_relat:
                Intent intent2 = new Intent(this, EditInfoActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, STARTTAG);
                break;
            case R.id.name_realt:
                Intent intent3 = new Intent(this, EditInfoActivity.class);
                intent3.putExtra("type", "3");
                startActivityForResult(intent3, STARTTAG);
                break;
            case R.id.xueli_relat:
                Intent intent4 = new Intent(this, ChoseInfoActivity.class);
                intent4.putExtra("type", "1");
                // The current name is passed as title only when the row is not empty. The whole
                // list is sent as JSON in data, and a list that is not loaded yet goes as the JSON
                // text null.
                if (!TextUtils.isEmpty(tvEducation.getText().toString())) {
                    intent4.putExtra("title", tvEducation.getText().toString());
                }
                intent4.putExtra("data", MyApplication.getGson().toJson(educationInfoByDid));
                startActivityForResult(intent4, STARTTAG1);
                break;
            case R.id.hangye_relat:
                Intent intent5 = new Intent(this, ChoseInfoActivity.class);
                intent5.putExtra("type", "2");
                if (!TextUtils.isEmpty(hangyeTv.getText().toString())) {
                    intent5.putExtra("title", hangyeTv.getText().toString());
                }
                intent5.putExtra("data", MyApplication.getGson().toJson(industryInfoByDid));
                startActivityForResult(intent5, STARTTAG1);
                break;
            case R.id.zhiye_relat:
                Intent intent6 = new Intent(this, ChoseInfoActivity.class);
                intent6.putExtra("type", "3");
                if (!TextUtils.isEmpty(tvOccupation.getText().toString())) {
                    intent6.putExtra("title", tvOccupation.getText().toString());
                }
                intent6.putExtra("data", MyApplication.getGson().toJson(occupationInfoByDid));
                startActivityForResult(intent6, STARTTAG1);
                break;
            case R.id.zhuanye_relat:
                Intent intent7 = new Intent(this, ChoseInfoActivity.class);
                intent7.putExtra("type", "4");
                if (!TextUtils.isEmpty(tvMajor.getText().toString())) {
                    intent7.putExtra("title", tvMajor.getText().toString());
                }
                intent7.putExtra("data", MyApplication.getGson().toJson(titlesInfoByDid));
                startActivityForResult(intent7, STARTTAG1);
                break;
            case R.id.jianjie_relat:
                Intent intent8 = new Intent(this, EditInfoActivity.class);
                intent8.putExtra("type", "4");
                // Before the introduction editor opens, the current text is stored under
                // INTRODUCTION in preferences; an empty row leaves whatever value is already
                // stored.
                if (!TextUtils.isEmpty(tvIntroduction.getText().toString())) {
                    RxSPTool.putString(this, "INTRODUCTION", tvIntroduction.getText().toString());
                }
                startActivityForResult(intent8, STARTTAG);
                break;
        }
    }

    @Override
    protected void onStop() {
        // Detaches before super.onStop, the reverse of onStart, which attaches after
        // super.onStart.
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public void getuserlistSuccess(UserListBean userListBean) {
        titlesInfoByDid = userListBean.getTitlesInfoByDid();
        educationInfoByDid = userListBean.getEducationInfoByDid();
        industryInfoByDid = userListBean.getIndustryInfoByDid();
        occupationInfoByDid = userListBean.getOccupationInfoByDid();
        MainUserBean unique = MyApplication.getGson().fromJson(RxSPTool.getString(this, "USER_INFO_DATA"), MainUserBean.class);
        mainbean = unique;
        initView(unique);
    }

    @Override
    public void uploadSuccess(String img) {
        MainUserBean unique = MyApplication.getGson().fromJson(RxSPTool.getString(this, "USER_INFO_DATA"), MainUserBean.class);
        unique.getData().setHeadimage(img);
        RxSPTool.putString(UserInfoActivity.this, "USER_INFO_DATA", MyApplication.getGson().toJson(unique));
        Log.e("修改头像", "头像修改成功");
        mPresenter.ChangInfo("headimage", img);
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. T is inferred as
        // an unchecked type at the call site, which lets callers rethrow checked exceptions
        // without declaring them. The method never returns; its RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
