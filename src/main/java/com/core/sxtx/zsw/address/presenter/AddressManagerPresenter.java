/*
 * Drives the address screens: it loads the address list, saves a new or edited address, deletes
 * one, and runs a region picker, handing results to the attached AddressView. The address id and
 * the three region codes live in fields and are sent along with the form fields when saving. They
 * are filled by setAddressCode when an existing address is edited, or by the picker. newAddress
 * returns silently if any text field is empty, and shows a toast if the phone number fails the
 * exact mobile check.
 */
package com.core.sxtx.zsw.address.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.core.sxtx.common.utils.RegexUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.address.activity.NewAddressActivity;
import com.core.sxtx.zsw.address.view.AddressView;
import com.core.sxtx.zsw.bean.Citybean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.AddAddressUseCase;
import com.core.sxtx.zsw.common.data.usecase.AddressManagerUseCase;
import com.core.sxtx.zsw.common.data.usecase.DeleteAddressUseCase;
import com.core.sxtx.zsw.fragment.AddressPickerDialogFragment;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class AddressManagerPresenter extends AbstractPresenter<AddressView> {

    /**
     * Stays 0 until setAddressCode runs, so a plain new address is sent with id 0.
     */
    private int mId;
    private String mProvinceCode;
    private String mCityCode;
    private String mAreaCode;

    public void setAddressCode(int id,String provinceCode, String cityCode, String areaCode) {
        mId = id;
        mProvinceCode = provinceCode;
        mCityCode = cityCode;
        mAreaCode = areaCode;
    }

    public void getAddress(){
        new AddressManagerUseCase().execute(
        ReqParmUtils.emptyParm(),
        new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage addressBean) {
                // The view can detach while the request is running, so results are passed on only
                // while one is attached.
                if (getView() != null) {
                    getView().getAddress(addressBean);
                }
            }

            // A failed load gives the view no call and shows no message.
            @Override
            public void exception(Throwable e) {

            }
        });
    }

    public void newAddress(final Activity activity, String name, String phone, String province, String city,
            String area, String location,int isDefault,final int type) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(province)
                || TextUtils.isEmpty(city) || TextUtils.isEmpty(area) || TextUtils.isEmpty(location)) {

            // Empty fields end the call here with no toast, so the screen must flag them itself.
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式有误, 请重新输入");
            return;
        }

        // type picks the request kind and the toast text; the id and region codes come from the
        // fields set earlier.
        new AddAddressUseCase(type).execute(
                ReqParmUtils.newAddress(mId,name,phone,province,city,area,location,mProvinceCode,mCityCode,mAreaCode,isDefault),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        ToastUtils.showShort(type == AddAddressUseCase.NEW_ADDRESS ? "添加地址成功" :"修改地址成功");
                        // The editor closes only on success, so after a failure the user stays on
                        // the form and can retry.
                        activity.finish();
                    }

                    @Override
                    public void exception(Throwable e) {
                        ToastUtils.showShort(type == AddAddressUseCase.NEW_ADDRESS ? "添加地址失败" : "修改地址失败");
                    }
                });
    }

    public void deleteAddress(int id) {
        new DeleteAddressUseCase().execute(
                ReqParmUtils.deleteAddress(id),
                new ResultCallBack<ResultMessage>() {
                    @Override
                    public void result(ResultMessage resultMessage) {
                        if (getView() != null) {
                            getView().deleteAddressSuccess();
                        }
                    }

                    @Override
                    public void exception(Throwable e) {
                        // On failure the view gets no deleteAddressSuccess call, so the list stays
                        // unchanged.
                        ToastUtils.showShort("删除地址失败");
                    }
                });
    }

    /**
     * Shows the region picker under the tag "address", first removing any picker already shown
     * with that tag.
     */
    public void chooseArea(NewAddressActivity activity) {
       FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("address");
        if (prev != null) {
            ft.remove(prev).commit();
            // A transaction can be committed only once, so a fresh one is started after the
            // removal is committed.
            ft = activity.getSupportFragmentManager().beginTransaction();
        }
        ft.addToBackStack(null);
        final AddressPickerDialogFragment cityPickerFragment = AddressPickerDialogFragment.newInstance(true, "", "", "");
        cityPickerFragment.setPickCityListener(new AddressPickerDialogFragment.PickCityListener() {
            @Override
            public void pick(Citybean province, Citybean city, Citybean area) {
                cityPickerFragment.dismiss();
                // The picked codes replace any set by setAddressCode, so the next newAddress sends
                // the newly chosen region.
                mProvinceCode = province.getAdcode();
                mCityCode = city.getAdcode();
                mAreaCode = area.getAdcode();
                // Only the display names go to the view; the codes stay here for saving.
                getView().chooseArea(province.getName(),city.getName(),area.getName());
            }
        });
        cityPickerFragment.show(ft, "address");
    }


}
