/*
 * Shows the user's wallet: balance, total earnings, withdrawable amount and a paged list of
 * records, and lets the user request a withdrawal to a bound bank card. getWallet fetches one page
 * through MyWalletUseCase, and its callback advances page, appends records via initData and
 * refreshes the totals. The adapter's load-more hook calls getWallet again, while the loading flag
 * keeps a second request from starting. The withdraw button opens either the bank-binding screen
 * or a withdraw dialog depending on the stored bank, which an EventBus event can also replace. A
 * successful withdrawal clears the list and reloads it from page 1.
 */
package com.core.sxtx.zsw.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.uikit.CustomLoadMoreView;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.account.activity.BindBankCardActivity;
import com.core.sxtx.zsw.adapter.WalletRecordAdapter;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.MyWalletBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MyWalletUseCase;
import com.core.sxtx.zsw.common.data.usecase.WithdrawUseCase;
import com.core.sxtx.zsw.common.widget.WithdrawDialog;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.core.sxtx.zsw.wrapUtils.Myuutils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWalletActivity extends BaseActivity {
    /**
     * Next page to request, starting at 1; it advances only after a successful response, so a
     * failed page is requested again on retry.
     */
    private int page = 1;
    private WalletRecordAdapter adapter;
    /**
     * True while a wallet request is outstanding; it is reset in both callback branches.
     */
    private boolean loading = false;
    private List<MyWalletBean.WalletRecordsBean> recordsList = new ArrayList<>();
    private MyWalletBean myWalletBean;
    private MyWalletUseCase myWalletUseCase;
    /**
     * Card used by the withdraw flow; it comes from the latest wallet response or a posted
     * BankBean.
     */
    private MyWalletBean.BankBean bank;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rv_my_wallet)
    RecyclerView rvMyWallet;
    @BindView(R.id.tv_total_earnings)
    TextView tvTotalEarnings;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so the BankBean subscriber can receive
        // events.
        EventBus.getDefault().register(this);
        setTopTitle("我的钱包");
        adapter = new WalletRecordAdapter(this, recordsList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getWallet();
            }
        }, rvMyWallet);
        adapter.setEmptyView(Myuutils.getEmptyView(this));
        rvMyWallet.setLayoutManager(new LinearLayoutManager(this));
        rvMyWallet.setAdapter(adapter);
        // The first load runs once the adapter and the load-more hook are in place.
        getWallet();
    }

    private synchronized void getWallet() {
        // A call arriving while a request is in flight, such as a repeated load-more trigger,
        // returns without doing anything.
        if (loading) return;
        loading = true;
        if (myWalletUseCase == null) {
            myWalletUseCase = new MyWalletUseCase();
        }
        // The page goes as text, so page 3 is sent as "3".
        myWalletUseCase.execute(HtpUtils.myWalletParams(page + ""), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage resultMessage) {
                adapter.loadMoreComplete();
                loading = false;
                // Incremented before initData, so after page 1 succeeds the next load-more asks
                // for page 2.
                page++;
                initData(((MyWalletBean) resultMessage.getData()));
                MyWalletActivity.this.normalState();
            }

            @Override
            public void exception(Throwable e) {
                adapter.loadMoreComplete();
                loading = false;
                // The exception message is compared as an error code: one specific code shows a
                // toast and closes the screen. Any other failure shows an error state whose retry
                // calls getWallet again with the same page.
                if ("10071".equals(e.getMessage())) {
                    ToastUtils.showShort("您还未开通钱包");
                    MyWalletActivity.this.finish();
                } else {
                    MyWalletActivity.this.wrongState(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyWalletActivity.this.getWallet();
                        }
                    }, "点击刷新");
                }
            }
        });
    }

    private void initData(MyWalletBean myWallet) {
        if (myWallet != null) {
            myWalletBean = myWallet;
            bank = myWallet.getBank();
            // Records accumulate across pages, while the three totals are overwritten by each
            // response; a null or empty list adds nothing.
            if (myWallet.getTradingRecords() != null && myWallet.getTradingRecords().size() > 0) {
                adapter.addData(myWallet.getTradingRecords());
            }
            // When the response marks the end, load-more stops, so onLoadMoreRequested no longer
            // fires.
            if (myWallet.isIsend()) adapter.loadMoreEnd();
            tvBalance.setText(myWallet.getBalance() + "");
            tvTotalEarnings.setText(myWallet.getTotalEarnings() + "");
            tvCanWithdraw.setText(myWallet.getCanWithdraw() + "");
        }
    }

    @OnClick(R.id.tv_withdraw)
    public void onViewClicked() {
        {
            // With no bank, or a bank without card info, the user is sent to bind a card instead
            // of seeing the dialog.
            if (bank == null || RxDataTool.isEmpty(bank.getCardInfo())) {
                RxActivityTool.skipActivity(this, BindBankCardActivity.class);
            } else {
                final WithdrawDialog withdrawDialog = new WithdrawDialog(this);
                withdrawDialog.setBankCard(RxDataTool.formatCard(bank.getCardInfo()));
                withdrawDialog.getExchangeView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        withdrawDialog.cancel();
                        Bundle bundle = new Bundle();
                        // The exchange action opens the binding screen with the current card so it
                        // can be changed.
                        bundle.putSerializable("bankInfo", bank);
                        RxActivityTool.skipActivity(MyWalletActivity.this, BindBankCardActivity.class, bundle);
                    }
                });
                withdrawDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The amount is sent as the dialog's raw text, and the failure branch
                        // below maps the server's codes to messages.
                        new WithdrawUseCase().execute(HtpUtils.withdrawPramars("1", withdrawDialog.getEditText().getText().toString()), new ResultCallBack<ResultMessage>() {
                            @Override
                            public void result(ResultMessage resultMessage) {
                                withdrawDialog.cancel();
                                //刷新列表
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                page = 1;
                                getWallet();
                                ToastUtils.showShort("申请提现成功");
                            }

                            @Override
                            public void exception(Throwable e) {
                                // Two codes get specific toasts; any other failure leaves the
                                // dialog open with no message.
                                String code = e.getMessage();
                                if ("1003".equals(code))
                                    ToastUtils.showShort("余额不足");
                                else if ("1004".equals(code))
                                    ToastUtils.showShort("余额输入错误, 请重新输入");
                            }
                        });
                    }
                });
                withdrawDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        withdrawDialog.cancel();
                    }
                });
                withdrawDialog.show();
            }
        }
    }

    /**
     * A non-null BankBean posted by another screen replaces the stored card, so the next withdraw
     * click uses it without refetching the wallet.
     */
    @Subscribe
    public void onEventMainThread(MyWalletBean.BankBean bankInfo) {
        if (bankInfo != null) {
            bank = bankInfo;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentView2() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.activity_my_wallet;
    }
}
