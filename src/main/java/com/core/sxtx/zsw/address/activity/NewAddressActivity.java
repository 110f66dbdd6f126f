/*
 * Form for adding a new address or editing one passed in as an AddressBean.Address extra. initView
 * starts in add mode, reads the extra and wires up the field checker and the default toggle. On
 * the first onStart with an address, it switches to edit mode and fills the form. Picking a region
 * goes through presenter.chooseArea and comes back through chooseArea here. Submit sends the
 * trimmed fields, the stored region names, isDefault and mType to presenter.newAddress.
 */
package com.core.sxtx.zsw.address.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.address.presenter.AddressManagerPresenter;
import com.core.sxtx.zsw.address.view.AddressView;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.AddressBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.usecase.AddAddressUseCase;
import com.core.sxtx.zsw.interfaces.IEditTextChangeListener;
import com.core.sxtx.zsw.util.WorksSizeCheckUtil;
import com.vondear.rxtools.view.ToggleView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

/**
 * 添加或修改地址
 */
@ActivityView(
        presenter = AddressManagerPresenter.class
)
public class NewAddressActivity extends BaseActivity implements AddressView{

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_info)
    EditText etAddressInfo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toggle_default_address)
    ToggleView defaultAddress;

    //表示前面选择的地址名字
    private String mProvince,mCity,mArea;
    /**
     * The address being edited, or null in add mode; read from the intent in initView.
     */
    private AddressBean.Address mAddress;
    private int isDefault; //是否是默认地址,0：不是  1：是
    private int mType; // 表示是新增地址还是修改地址
    /**
     * Keeps onStart from refilling the form, and so from overwriting the user's edits, each time
     * the screen comes back from the background.
     */
    private boolean mAddressFilled;

    @Override
    public int setContentView2() {
        return R.layout.activity_new_address;
    }

    @Presenter
    AddressManagerPresenter mPresenter;

    /**
     * A delegate separate from AddressManagerActivity's, so this screen gets its own presenter
     * instance.
     */
    NewAddressActivity_ViewDelegate $$viewDelegate = new NewAddressActivity_ViewDelegate();

    /**跳转
     * @param context
     * @param address 要修改的地址，新增时为null
     */
    public static void openActivity(Context context, AddressBean.Address address) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, NewAddressActivity.class);
        // Putting null under "address" makes getParcelableExtra return null, which keeps the
        // screen in add mode.
        bundle.putParcelable("address",address);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $$viewDelegate.initialize(this);
        ButterKnife.bind(mActivity);
        setTopTitle("地址管理");
        initView();
    }

    private void initView(){
        // Defaults to add mode; onStart changes it to UPDATE_ADDRESS only when an address was
        // passed.
        mType = AddAddressUseCase.NEW_ADDRESS;
        mAddress = getIntent().getParcelableExtra("address");
        // The field watcher is attached here, before onStart fills in the fields in edit mode.
        checkEdit();
        setDefaultAddress();
    }

    @Override
    protected void onStart() {
        super.onStart();
        $$viewDelegate.attachView(this);
        // Edit mode sets mType to UPDATE_ADDRESS, fills the fields from mAddress and passes the id
        // and region codes to the presenter. This runs only on the first onStart.
        if (mAddress != null && !mAddressFilled) {
            mAddressFilled = true;
            mType = AddAddressUseCase.UPDATE_ADDRESS;
            etName.setText(mAddress.getName());
            etPhone.setText(mAddress.getTel());
            tvAddress.setText(mAddress.getProvince() + " "+mAddress.getCity()+" "+mAddress.getArea());
            etAddressInfo.setText(mAddress.getAddress());
            mPresenter.setAddressCode(mAddress.getId(),mAddress.getProvinceCode(),mAddress.getCityCode(),mAddress.getAreaCode());
            mProvince = mAddress.getProvince();
            mCity = mAddress.getCity();
            mArea = mAddress.getArea();
            // Any value other than 1 turns the toggle off, while isDefault keeps the raw value and
            // is sent as it is on submit.
            isDefault = mAddress.getIsdefault();
            defaultAddress.setOpened(isDefault==1?true:false);
        }
    }


    @Override
    protected void onStop() {
        $$viewDelegate.detachView();
        super.onStop();
    }

    @OnClick({R.id.tv_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                if (mPresenter != null) {
                    // The choice comes back through chooseArea, which updates mProvince, mCity,
                    // mArea and the label.
                    mPresenter.chooseArea(this);
                }
                break;
            case R.id.tv_submit:
                if (mPresenter != null) {
                    // The region is sent as the stored names, not the label text; in add mode
                    // these stay null until an area has been chosen.
                    mPresenter.newAddress(mActivity,etName.getText().toString().trim(),
                            etPhone.getText().toString().trim(),
                            mProvince,
                            mCity,
                            mArea,
                            etAddressInfo.getText().toString().trim(),
                    isDefault,mType);
                }
                break;
        }
    }

    private void setDefaultAddress(){
        defaultAddress.setOnStateChangedListener(new ToggleView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // Keeps isDefault and the toggle's shown state in step, so the value sent on
                // submit follows the toggle.
                isDefault = 1;
                defaultAddress.setOpened(true);
            }

            @Override
            public void toggleToOff(View view) {
                isDefault = 0;
                defaultAddress.setOpened(false);
            }
        });
    }

    @Override
    public void chooseArea(String province, String city, String area) {
        mProvince = province;
        mCity = city;
        mArea = area;
        tvAddress.setText(mProvince + " "+mCity+" "+mArea);
    }

    @Override
    public void getAddress(ResultMessage message) {

    }

    private void checkEdit() {
        // Registers the four views with the checker; the listener below receives its result as a
        // flag.
        new WorksSizeCheckUtil.textChangeListener(tvSubmit).addAllEditText(etName, etPhone, tvAddress, etAddressInfo);
        // The listener is set through a static setter, not on the instance created above.
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean flag) {
                // true gives the submit button one background and makes it clickable; false gives
                // it the other background and makes it unclickable.
                if (flag) {
                    tvSubmit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_blue_5radius));
                    tvSubmit.setClickable(true);
                } else {
                    tvSubmit.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.shape_solid_gray_5radius));
                    tvSubmit.setClickable(false);
                }
            }
        });
    }

    @Override
    public void deleteAddressSuccess() {

    }
}
