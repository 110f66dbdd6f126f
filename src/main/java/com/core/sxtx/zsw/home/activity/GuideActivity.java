/*
 * Shows a first-launch guide as a three-page image banner and asks for storage and phone-state
 * permissions when the screen is created. onCreate binds the views, hides the toolbar, fills the
 * banner from imageIds through BannerViewHolder, and then calls needPermission. The skip text and
 * the button on the last page both store "No_FIRST_IN" as true, then open MainActivity and finish
 * this screen. A canceled request shows a toast, and a denied one shows a dialog that either opens
 * the app settings or finishes the activity; both handlers act only on request code 1.
 */
package com.core.sxtx.zsw.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.common.utils.PermissionUtils;
import com.supe.permissionlib.aspect.permission.annotation.Permission;
import com.supe.permissionlib.aspect.permission.annotation.PermissionCanceled;
import com.supe.permissionlib.aspect.permission.annotation.PermissionDenied;
import com.supe.permissionlib.aspect.permission.model.CancelModel;
import com.supe.permissionlib.aspect.permission.model.DenyModel;
import com.supe.permissionlib.aspect.permission.utils.SettingUtil;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {



    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Page order follows this array. onBind matches positions 0 to 2 against hard-coded texts, so
     * a new page also needs its text added there, and the last index (length - 1) decides which
     * page shows the enter button.
     */
    private int[] imageIds = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and before any click, because tvSkip and llLayout are
        // only set here.
        ButterKnife.bind(this);
        goneToolbar();
        initView();
        needPermission();

    }

    // The permission request itself is woven in around this method by the permission aspect
    @Permission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, requestCode = 1)
    public void needPermission() {

    }

    private MZBannerView mMZBanner;

    private void initView() {
        mMZBanner = (MZBannerView) findViewById(R.id.banner);
        mMZBanner.setIndicatorVisible(true);
        // Sets the spacing between indicator dots to 8 dp, converted to pixels.
        mMZBanner.getIndicatorContainer().setDividerPadding(ScreenUtils.dp2px(8));
        mMZBanner.setIndicatorRes(R.drawable.guide_indicator, R.drawable.guide_indicator_un);
        // Copies the int ids into a list of boxed Integers because setPages takes a List.
        List<Integer> resDatas = new ArrayList<>();
        for (int i = 0; i < imageIds.length; i++) {
            resDatas.add(imageIds[i]);
        }
        // The banner calls this factory to get holders. Each holder is an inner instance, so it
        // can reach imageIds and this activity.
        mMZBanner.setPages(resDatas, () -> new BannerViewHolder());
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // Stores the same flag and takes the same path to MainActivity as the last page's
                // button, so both exits leave the same stored state.
                RxSPTool.putBoolean(GuideActivity.this, "No_FIRST_IN", true);
                RxActivityTool.skipActivityAndFinish(GuideActivity.this, MainActivity.class);
                break;
        }
    }

    @PermissionCanceled
    public void cancelPermission(CancelModel cancelModel) {
        // Only request code 1, used by needPermission, is handled; other codes are ignored.
        if (cancelModel == null) return;
        switch (cancelModel.getRequestCode()) {
            case 1:
                List<String> cancelList = cancelModel.getDenyList();
                // A null or empty cancel list shows no message.
                if (cancelList != null && cancelList.size() > 0) {
                    String permissionMessage = PermissionUtils.getPermissionDialogMessage(cancelList);
                    ToastUtils.showShort(permissionMessage);
                }
                break;
        }
    }

    @PermissionDenied
    public void denyPermission(DenyModel denyPermission) {
        if (denyPermission == null) return;
        switch (denyPermission.getRequestCode()) {
            case 1:
                List<String> denyList = denyPermission.getDenyList();
                // A null or empty deny list shows no dialog.
                if (denyList != null && denyList.size() > 0) {
                    String permissionMessage = PermissionUtils.getPermissionDialogMessage(denyList);
                    // The dialog has two exits. The positive button opens the system settings
                    // through the application context and leaves this screen open. The negative
                    // button finishes the activity, so the guide closes without reaching
                    // MainActivity and without storing the flag.
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage(permissionMessage)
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
                            })
                            .create()
                            .show();
                }
                break;

        }
    }


    /**
     * Holds the views of one page. The fields are filled in createView and read in onBind, so
     * createView must run on a holder before it is bound.
     */
    public class BannerViewHolder implements MZViewHolder<Integer> {


        private ImageView mImageView;
        private TextView button;
        private TextView textView1;
        private TextView textView2;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_guide, null);
            mImageView = (ImageView) view.findViewById(R.id.iv_guide);
            button = (TextView) view.findViewById(R.id.tv_tohome);
            textView1 = (TextView) view.findViewById(R.id.tv_des1);
            textView2 = (TextView) view.findViewById(R.id.tv_des2);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxSPTool.putBoolean(GuideActivity.this, "No_FIRST_IN", true);
                    RxActivityTool.skipActivityAndFinish(GuideActivity.this, MainActivity.class);
                }
            });
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            // 数据绑定
            mImageView.setImageResource(data);
            // With three images, only position 2 (length - 1) shows the enter button. INVISIBLE,
            // not GONE, keeps its space so the layout does not shift between pages.
            if ((imageIds.length - 1) == position) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.INVISIBLE);
            }
            // Positions past 2 get no text set and keep whatever the item layout holds.
            if (position == 0) {
                textView1.setText("掌上书籍");
                textView2.setText("急速更新  一手掌握");
            } else if (1 == position) {
                textView1.setText("精选直播");
                textView2.setText("干货秘籍  倾情奉献");
            } else if (2 == position) {
                textView1.setText("海量视频");
                textView2.setText("随时随地  想看就看");
            }

        }
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_guide;
    }

}
