/*
 * Shows the user's bound bank card and lets them change or unbind it. The presenter is created and
 * handed over by viewDelegate, attached in onStart and detached in onStop, and asked for the card
 * on each start. Its requestData callback shows the card and copies its fields into UserConfig,
 * where BindBankCardA reads them to prefill its form. Changing the card opens BindBankCardA with
 * type "1" and closes this screen. Unbinding goes through the presenter, and a "1" result clears
 * the same UserConfig fields.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ModelBankCardInfo;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.wallet.presenter.BankCardPresenter;
import com.core.sxtx.zsw.wallet.view.BankCardView;
import com.vondear.rxtools.RxActivityTool;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

@ActivityView(presenter = BankCardPresenter.class)
public class BankCardActivity extends BaseActivity implements BankCardView {
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_number)
    TextView tv_bank_number;
    @Presenter
    BankCardPresenter presenter;

    /**
     * Card from the last requestData callback, held so unbind can send its id and user id; null
     * until the first one arrives.
     */
    private ModelBankCardInfo modelBankCardInfo;

    // Delivers the presenter through a loader and attaches/detaches it with the activity lifecycle
    BankCardActivity_ViewDelegate viewDelegate = new BankCardActivity_ViewDelegate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.initialize(this);
        ButterKnife.bind(this);
        setTopTitle("银行卡");
    }

    @Override
    protected void onStart() {
        // The presenter must already be delivered here, since requestData is called without a null
        // check; asking on every start refreshes the card when the user comes back to this screen.
        super.onStart();
        viewDelegate.attachView(this);
        presenter.requestData();
    }

    @OnClick(value = {R.id.tv_change_bank, R.id.tv_unbind_card})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_bank:
                // Type "1" makes BindBankCardA send updateCardCase instead of a new bind; this
                // screen finishes because BindBankCardA.onSuccess opens a fresh BankCardActivity.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                RxActivityTool.skipActivity(this, BindBankCardA.class, bundle);
                finish();
                break;
            case R.id.tv_unbind_card://解绑银行卡
                // A click that comes before the card has loaded does nothing, because the delete
                // request needs both ids.
                if (modelBankCardInfo != null) {
                    presenter.requestDeleteCard(modelBankCardInfo.getId(), modelBankCardInfo.getUserid());
                }
                break;
        }
    }

    @Override
    public void requestData(ModelBankCardInfo modelBankCardInfo) {
        this.modelBankCardInfo = modelBankCardInfo;
        tv_bank_name.setText(modelBankCardInfo.getCardname());
        tv_bank_number.setText(modelBankCardInfo.getCardinfo());

        UserConfig.getInstance().bankInfo = modelBankCardInfo.getBankinfo();
        UserConfig.getInstance().branch = modelBankCardInfo.getBankinfo();
        UserConfig.getInstance().tel = modelBankCardInfo.getTel();
        UserConfig.getInstance().personid = modelBankCardInfo.getPersonid();
        UserConfig.getInstance().cardInfo = modelBankCardInfo.getCardinfo();
        UserConfig.getInstance().cardName = modelBankCardInfo.getCardname();
        UserConfig.getInstance().commit();
    }

    @Override
    public void deleteCard(String bindflag) {
        if (bindflag.equals("1")) {
            // Blanking the stored fields makes BindBankCardA open with an empty form next time.
            UserConfig.getInstance().bankInfo = "";
            UserConfig.getInstance().branch = "";
            UserConfig.getInstance().tel = "";
            UserConfig.getInstance().personid = "";
            UserConfig.getInstance().cardInfo = "";
            UserConfig.getInstance().cardName = "";
            UserConfig.getInstance().commit();
            ToastUtils.showShort("解绑成功");
            // The transfer screen stored in TransAccountActivity.instance is removed as well, and
            // this screen then finishes.
            RxActivityTool.removeActivity(TransAccountActivity.instance);
            finish();
        } else if (bindflag.equals("0")) {
            ToastUtils.showShort("解除失败");
        }
    }

    @Override
    protected void onStop() {
        viewDelegate.detachView();
        super.onStop();
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_bank_card;
    }
}
