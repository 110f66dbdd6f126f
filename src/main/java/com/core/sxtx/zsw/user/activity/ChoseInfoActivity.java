/*
 * Lets the user pick one value for a profile field from a list the caller passes in, sends that
 * choice to the server and returns the chosen code as the activity result. The intent's "type"
 * extra, "1" to "4", decides three things: which bean list initView parses the JSON "data" extra
 * into, which list ShowPop renders as rows in a drop-down popup, and which field key the presenter
 * receives. Tapping a row stores its itemCode and calls the presenter. When ChangInfoSuccess
 * reports result 1, doAction closes the popup and returns that code together with the type. The
 * view delegate fills the presenter field, so the presenter can be used only after the loader has
 * delivered it.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ChangInfoBean;
import com.core.sxtx.zsw.bean.UserListBean;
import com.core.sxtx.zsw.user.presenter.ChangInfoPresenter;
import com.core.sxtx.zsw.user.view.ChangInfoView;
import com.google.gson.reflect.TypeToken;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

@ActivityView(presenter = ChangInfoPresenter.class)
public class ChoseInfoActivity extends BaseActivity implements ChangInfoView {


    /**
     * Obtains the presenter through a loader and attaches or detaches this activity as its view
     * from onStart and onStop.
     */
    ChoseInfoActivity_ViewDelegate viewDelegate = new ChoseInfoActivity_ViewDelegate();
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.chose_relat)
    RelativeLayout choseRelat;
    /**
     * This class never assigns this field; the delegate's loader callback does. It stays null
     * until the loader delivers a presenter and is set back to null when the loader resets.
     */
    @Presenter
    ChangInfoPresenter presenter;
    /**
     * Only the list that matches the current type is parsed; the other three stay null for the
     * life of the activity.
     */
    private List<UserListBean.EducationInfoByDidBean> educationlist;
    private List<UserListBean.IndustryInfoByDidBean> industryInfoByDid;
    private List<UserListBean.OccupationInfoByDidBean> occupationInfoByDid;
    private List<UserListBean.TitlesInfoByDidBean> titlesInfoByDid;

    private List<String> list = new ArrayList<>();
    private String data;
    private PopupWindow popupWindow;
    /**
     * Holds the code of the row tapped last, and ChangInfoSuccess reads it. A second tap before
     * the server answers therefore replaces the code that will be returned.
     */
    private String itemCode;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized before ButterKnife.bind and initView; this starts the loader that later
        // fills presenter.
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        data = getIntent().getStringExtra("data");
        String title = getIntent().getStringExtra("title");
        // The title extra is optional; without it nameTv keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            nameTv.setText(title);
        }


        // Each case parses the same JSON string with a TypeToken for its own bean class, because
        // Gson needs the full generic List type to build elements of the right class. A type
        // outside "1" to "4" leaves all four lists null.
        switch (type) {
            case "1"://真实学历
                setTopTitle("真实学历");
                educationlist = MyApplication.getGson().fromJson(data, new TypeToken<List<UserListBean.EducationInfoByDidBean>>() {
                }.getType());
                break;
            case "2"://行业
                setTopTitle("行业");
                industryInfoByDid = MyApplication.getGson().fromJson(data, new TypeToken<List<UserListBean.IndustryInfoByDidBean>>() {
                }.getType());
                break;
            case "3"://职业
                setTopTitle("职业");
                occupationInfoByDid = MyApplication.getGson().fromJson(data, new TypeToken<List<UserListBean.OccupationInfoByDidBean>>() {
                }.getType());
                break;
            case "4"://职称
                setTopTitle("职称");
                titlesInfoByDid = MyApplication.getGson().fromJson(data, new TypeToken<List<UserListBean.TitlesInfoByDidBean>>() {
                }.getType());
                break;
        }
    }


    @Override
    public int setContentView2() {
        return R.layout.activity_chose_info;
    }


    @OnClick(R.id.chose_relat)
    public void onViewClicked() {
        ShowPop();
    }

    /**
     * Inflates a new popup view on every call, fills it with one row per item of the list that
     * type selects, and shows it below choseRelat.
     */
    private void ShowPop() {
        View view = getLayoutInflater().inflate(R.layout.chose_info_pop, null);
        LinearLayout linearLayout = view.findViewById(R.id.line_line);
        linearLayout.removeAllViews();

        switch (type) {
            case "1"://真实学历
                for (int i = 0; i < educationlist.size(); i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_item, null);

                    TextView textView = relativeLayout.findViewById(R.id.xueli_name);
                    View line = relativeLayout.findViewById(R.id.view_line);

                    // The loop variable i changes each pass, so the anonymous listener cannot
                    // capture it; copying it into this local gives each row its own fixed
                    // position, so three items get 0, 1 and 2.
                    int positin = i;
                    // Hides the divider on the last row only. With 3 items, i = 2 gives i + 1 ==
                    // 3, so rows 0 and 1 keep their line.
                    if (i + 1 == educationlist.size()) {
                        line.setVisibility(View.GONE);
                    }
                    textView.setText(educationlist.get(i).getItemName());

                    linearLayout.addView(relativeLayout);

                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemCode = educationlist.get(positin).getItemCode();
                            // The field key sent with the code depends on the case: "education"
                            // here, and "industry", "occupation" and "title" in the other three.
                            presenter.ChangInfo("education", itemCode);
                        }
                    });
                }

                break;
            case "2"://行业
                // Builds rows the same way as the education case, but over the industry list and
                // with the key "industry".
                for (int i = 0; i < industryInfoByDid.size(); i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_item, null);

                    TextView textView = relativeLayout.findViewById(R.id.xueli_name);
                    View line = relativeLayout.findViewById(R.id.view_line);

                    int positin = i;
                    if (i + 1 == industryInfoByDid.size()) {
                        line.setVisibility(View.GONE);
                    }
                    textView.setText(industryInfoByDid.get(i).getItemName());

                    linearLayout.addView(relativeLayout);

                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemCode = industryInfoByDid.get(positin).getItemCode();
                            presenter.ChangInfo("industry", itemCode);
                        }
                    });
                }
                break;
            case "3"://职业
                // Builds rows the same way over the occupation list, with the key "occupation".
                for (int i = 0; i < occupationInfoByDid.size(); i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_item, null);

                    TextView textView = relativeLayout.findViewById(R.id.xueli_name);
                    View line = relativeLayout.findViewById(R.id.view_line);

                    int positin = i;
                    if (i + 1 == occupationInfoByDid.size()) {
                        line.setVisibility(View.GONE);
                    }
                    textView.setText(occupationInfoByDid.get(i).getItemName());

                    linearLayout.addView(relativeLayout);

                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemCode = occupationInfoByDid.get(positin).getItemCode();
                            presenter.ChangInfo("occupation",itemCode);
                        }
                    });
                }
                break;
            case "4"://职称
                // Builds rows the same way over the title list, with the key "title".
                for (int i = 0; i < titlesInfoByDid.size(); i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pop_item, null);

                    TextView textView = relativeLayout.findViewById(R.id.xueli_name);
                    View line = relativeLayout.findViewById(R.id.view_line);

                    int positin = i;
                    if (i + 1 == titlesInfoByDid.size()) {
                        line.setVisibility(View.GONE);
                    }
                    textView.setText(titlesInfoByDid.get(i).getItemName());

                    linearLayout.addView(relativeLayout);

                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemCode = titlesInfoByDid.get(positin).getItemCode();
                            presenter.ChangInfo("title", itemCode);
                        }
                    });
                }

                break;
        }


        // Width matches the parent and height wraps the rows, so the popup is as tall as its
        // items.
        popupWindow = new PopupWindow
                (
                        view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        //点击外部关闭。
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Anchoring to choseRelat opens the list directly below the row that was tapped.
        popupWindow.showAsDropDown(choseRelat);
    }

    @Override
    public void ChangInfoSuccess(ChangInfoBean changInfoBean) {
        // Only a result of 1 closes the screen. Any other result leaves the popup open so the user
        // can pick again.
        if (changInfoBean.getData().getResult() == 1) {
            doAction(itemCode);
        }

    }

    /**
     * The argument is the chosen item code. Dismisses the popup that ShowPop created, returns
     * RESULT_OK with "itemCode" and "type" extras, and finishes.
     */
    public void doAction(String changInfoBean) {
        popupWindow.dismiss();
        Intent intent = new Intent();
        intent.putExtra("itemCode", changInfoBean);
        intent.putExtra("type", type);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is attached only between onStart and onStop. If no presenter has been
        // delivered yet, attachView does nothing.
        viewDelegate.attachView(this);

    }

    @Override
    protected void onStop() {
        viewDelegate.detachView();
        super.onStop();
    }
}
