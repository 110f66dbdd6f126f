/*
 * Lets the user photograph or pick the front and back of an ID card, crop each image with UCrop,
 * and upload it through the presenter. It then submits both uploaded paths together with the old
 * phone, new phone and SMS code read from the intent extras. Opening the picker goes through
 * needPermission, which hands the chooser dialog to PermissionAspect so that storage and camera
 * permissions are requested first; refusals come back to the cancel and deny handlers for request
 * code 1001. isCardFront is set when a card is tapped, copied into isUploadingFront when an upload
 * starts, and read when the uploaded path returns. The next button turns blue only once both paths
 * are non-empty.
 */
package com.core.sxtx.zsw.account.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.account.presenter.IdentityVerifyPresenter;
import com.core.sxtx.zsw.account.view.IdentityVerifyView;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.utils.PermissionUtils;
import com.supe.permissionlib.aspect.PermissionAspect;
import com.supe.permissionlib.aspect.permission.annotation.Permission;
import com.supe.permissionlib.aspect.permission.annotation.PermissionCanceled;
import com.supe.permissionlib.aspect.permission.annotation.PermissionDenied;
import com.supe.permissionlib.aspect.permission.model.CancelModel;
import com.supe.permissionlib.aspect.permission.model.DenyModel;
import com.supe.permissionlib.aspect.permission.utils.SettingUtil;
import com.vondear.rxtools.RxPhotoTool;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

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

/**
 * 更改手机号时上传身份证信息的 activity
 */
@ActivityView(presenter = IdentityVerifyPresenter.class)
public class IdentityVerifyActivity extends BaseActivity implements IdentityVerifyView {

    /**
     * Static and filled on the first needPermission call, so the reflective annotation lookup
     * happens once for all instances.
     */
    private static Annotation permissionAnnotation;
    /**
     * Describes the needPermission execution point; built once in the static initializer before
     * any instance can call needPermission.
     */
    private static JoinPoint.StaticPart needPermissionStaticPart;

    IdentityVerifyActivity_ViewDelegate viewDelegate = new IdentityVerifyActivity_ViewDelegate();
    @Presenter
    IdentityVerifyPresenter mPresenter;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;

    @BindView(R.id.bt_next)
    Button btNext;
    //当前选择的是否为身份证正面
    private boolean isCardFront = false;
    //正在上传的是否为身份证正面
    private boolean isUploadingFront = false;
    private String newPhone;//需要更换的手机号码
    private String oldPhone;//原来的手机号码
    private String mCode; //短信验证

    /**
     * URI of the latest successful UCrop output; each crop overwrites it.
     */
    private Uri resultUri;
    /**
     * Target view chosen from isCardFront when a camera or gallery result arrives; the crop
     * callbacks that follow draw into it.
     */
    private ImageView imageView;
    /**
     * Empty until the matching upload succeeds; checkTextStatus tests both paths for emptiness,
     * and submit sends them as they stand.
     */
    private String faceImg = ""; //身份证正面图片
    private String reverseImg = ""; //身份证反面图片

    static {
        initStaticParts();
    }

    /**
     * Runs once from the static block, so needPermission can build join points without repeating
     * this setup.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("IdentityVerifyActivity.java", IdentityVerifyActivity.class);
        needPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "needPermission",
                        "com.core.sxtx.zsw.account.activity.IdentityVerifyActivity", "", "", "", "void"), 84);
    }

    /**
     * Body run once PermissionAspect lets the call proceed; it shows the image chooser whose picks
     * return through onActivityResult.
     */
    static final void needPermission_aroundBody0(IdentityVerifyActivity activity, JoinPoint joinPoint) {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(activity, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    // 通过 PermissionAspect 先申请权限，再执行弹出选图对话框
    @Permission(requestCode = 1001, value = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"})
    public void needPermission() {
        // Packs this activity and the join point into a NeedPermissionClosure, then passes it to
        // the aspect with the Permission annotation, which decides whether the chooser body runs.
        // Any Throwable is rethrown unchanged through rethrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(needPermissionStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new NeedPermissionClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // Only the first call pays for the reflective getDeclaredMethod lookup; later calls
            // reuse the cached annotation.
            if (annotation == null) {
                annotation = IdentityVerifyActivity.class.getDeclaredMethod("needPermission")
                        .getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        // The extras are read once here and passed unchanged to uploadInfo when the user submits.
        newPhone = getIntent().getExtras().getString("newPhone");
        oldPhone = getIntent().getExtras().getString("oldPhone");
        mCode = getIntent().getExtras().getString("code");
        setTopTitle(getString(R.string.modify_phone));
    }

    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_front:
                // The side is recorded before the chooser opens, because the later activity
                // results carry no record of which card was tapped.
                isCardFront = true;
                initDialogChooseImage();
                break;
            case R.id.iv_card_back:
                isCardFront = false;
                initDialogChooseImage();
                break;
            case R.id.bt_next: //调用接口， 上传后台并且验证
                // Sends faceImg and reverseImg as they stand, so an image whose upload has not
                // returned is sent as an empty string.
                if (mPresenter != null) {
                    mPresenter.uploadInfo(mActivity, oldPhone, newPhone, mCode, faceImg, reverseImg);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera and gallery results both pick the target view from isCardFront, then start
            // UCrop. The camera uses the URI that RxPhotoTool recorded, and the gallery uses the
            // URI in the returned intent.
            case 5001:  //拍照结果
                if (resultCode == RESULT_OK) {
                    if (isCardFront) {
                        imageView = ivCardFront;
                    } else {
                        imageView = ivCardBack;
                    }
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;

            case 5002: //相册返回
                if (resultCode == RESULT_OK) {
                    if (isCardFront) {
                        imageView = ivCardFront;
                    } else {
                        imageView = ivCardBack;
                    }
                    initUCrop(data.getData());
                }
                break;

            case 5003: //系统裁剪的返回
                // Loads the URI RxPhotoTool recorded for its crop into the view chosen earlier,
                // showing a placeholder while loading and on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_account_circle_48dp)
                        .error(R.drawable.ic_account_circle_48dp)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(this)
                        .load(RxPhotoTool.cropImageUri)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(imageView);
                break;

            case UCrop.REQUEST_CROP: //UCrop 裁剪的回调
                // On success it clears the placeholder background, shows the cropped image,
                // resolves the image to a file and uploads it as side "1" or "2".
                if (resultCode == RESULT_OK) { //裁剪成功
                    imageView.setBackgroundResource(0);
                    resultUri = UCrop.getOutput(data);
                    File file = roadImageView(resultUri, imageView);
                    // The side is copied here because tapping the other card before the upload
                    // returns changes isCardFront, while isUploadingFront keeps the side that was
                    // sent.
                    isUploadingFront = isCardFront;
                    if (isCardFront) {
                        // "1" uploads the front, "2" the back. uploadFileSuccess stores the
                        // returned path using the side recorded here.
                        mPresenter.uploadImageFile("1", file);
                    } else {
                        mPresenter.uploadImageFile("2", file);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    ToastUtils.showShort("图片裁剪失败");
                }
                break;

            case UCrop.RESULT_ERROR:  //图片裁剪 失败
                UCrop.getError(data);
                break;

        }
        // Every result is forwarded to the superclass after handling, including request codes not
        // matched above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDialogChooseImage() {
        needPermission();
    }

    /**
     * Shows the image in the given view and returns a File at the absolute path RxPhotoTool
     * resolves for the URI; that file is what gets uploaded.
     */
    private File roadImageView(Uri resultUri, ImageView mImageView) {
        //显示头像----------》显示上传的照片
        Glide.with(mActivity).load(resultUri).thumbnail(0.5f).into(mImageView);
        //得到文件---------》准备上传的文件
        return new File(RxPhotoTool.getImageAbsolutePath(this, resultUri));
    }

    private void initUCrop(Uri fileProvider) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // The output file is named from the current time to the second in yyyyMMdd_HHmmss form,
        // plus .jpeg, inside the app cache directory.
        String imageFileName = dateFormatter.format(new Date(System.currentTimeMillis()));
        //裁剪后的图片名称
        Uri imageUri = Uri.fromFile(new File(getCacheDir(), imageFileName + ".jpeg"));
        //设置裁剪
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.text_main_color));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.white));
        options.setToolbarTitle("裁剪");
        //允许自由调整裁剪框
        options.setFreeStyleCropEnabled(true);
        //设置图片显示的最大缩放比例
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        //配置
        UCrop.of(fileProvider, imageUri)
                .withAspectRatio(1, 1)//宽高的比例
                .withMaxResultSize(1000, 1000)//裁剪结果的最大尺寸
                .withOptions(options)
                .start(this);
    }

    /**
     * Called after an upload finishes. The side recorded when the upload started decides which
     * path is stored.
     */
    @Override
    public void uploadFileSuccess(String successPath) {
        // A repeated upload for the same side overwrites the earlier path, and the button state is
        // refreshed after every success.
        if (isUploadingFront) {
            ToastUtils.showShort("身份证正面上传成功");
            this.faceImg = successPath;
        } else {
            ToastUtils.showShort("身份证反面上传成功");
            this.reverseImg = successPath;
        }
        checkTextStatus();
    }

    /**
     * Changes only the background, blue when both paths are set and gray otherwise; it does not
     * enable or disable clicks.
     */
    private void checkTextStatus() {
        if (!TextUtils.isEmpty(faceImg) && !TextUtils.isEmpty(reverseImg)) {
            btNext.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
        } else {
            btNext.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
        }
    }

    /**
     * 取消
     */
    @PermissionCanceled
    public void cancelPermission(CancelModel cancelModel) {
        // A null model, request code 0 or an empty list returns quietly; only code 1001, the code
        // on needPermission, shows a toast naming the refused permissions.
        if (cancelModel == null) {
            return;
        }
        int requestCode = cancelModel.getRequestCode();
        if (requestCode == 0) {
            return;
        }
        if (requestCode == 1001) {
            List<String> cancelList = cancelModel.getDenyList();
            if (cancelList == null || cancelList.size() <= 0) {
                return;
            }
            ToastUtils.showShort(PermissionUtils.getPermissionDialogMessage(cancelList));
        }
    }

    /**
     * 拒绝
     */
    @PermissionDenied
    public void denyPermission(DenyModel denyModel) {
        // For code 1001 with a non-empty list, it shows a dialog where "去设置" opens the app
        // settings through SettingUtil and "取消" closes this activity.
        if (denyModel == null) {
            return;
        }
        int requestCode = denyModel.getRequestCode();
        if (requestCode == 0) {
            return;
        }

        if (requestCode == 1001) {
            List<String> denyList = denyModel.getDenyList();
            if (denyList == null || denyList.size() <= 0) {
                return;
            }
            String message = PermissionUtils.getPermissionDialogMessage(denyList);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(message)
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
                    }).create();
            dialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // attachView here is paired with detachView in onStop, so the view is attached only while
        // the activity is started.
        viewDelegate.attachView(this);
    }

    @Override
    protected void onStop() {
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_identity_verify;
    }

    /**
     * Throws the given Throwable without wrapping it, by casting to an inferred unchecked type;
     * the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
