/*
 * Collects invoice details for one purchased item and submits them, then hands the outcome to the
 * result screen. openActivity passes the item as a Parcelable. initView reads it back and puts an
 * emoji-blocking watcher on each of the three text fields; the watchers share resetText, tmp and
 * cursorPos. The two checkboxes switch between company and personal titles. The submit button
 * validates the fields, asks for confirmation in a dialog and only then sends the request. Either
 * callback of the request opens InvoiceResultActivity with source 1 and the item as JSON, then
 * closes this screen.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.KnowledgeCodeBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.MakeInvoiceUseCase;
import com.core.sxtx.zsw.dialog.ConfirmDialog;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;

import java.util.regex.Pattern;

/**
 * 电子发票(普通发票)
 */
public class MakeInvoiceActivity extends BaseActivity {
    @BindView(R.id.cb_company)
    CheckBox cbCompany;
    @BindView(R.id.cb_person)
    CheckBox cbPerson;
    @BindView(R.id.ret_company)
    REditText retCompany;
    @BindView(R.id.ret_invoice_code)
    REditText retInvoiceCode;
    @BindView(R.id.ret_remark)
    REditText retRemark;
    @BindView(R.id.rtv_make_invoice)
    RTextView rtvMakeInvoice;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.ll_invoice_code)
    LinearLayout llInvoiceCode;
    /*发票类型 1,个人;2,单位 默认单位*/
    private int mInvoiceType = 2;
    /**
     * Created anew on each submit tap that passes validation, and dismissed from its own callback.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Trimmed copies of the field texts taken when submit is tapped; submitInvoiceInfo sends
     * these, not the live fields.
     */
    private String mUnitName, mInvoiceCode, mRemark;

    /**
     * Read from the intent in initView. Its id goes into the request, and the whole bean is
     * serialized to JSON for the result screen.
     */
    private KnowledgeCodeBean.KnowledgeCode mInvoiceBean;

    //屏蔽输入表情
    private final String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
    /**
     * Compiled once and reused by all three watchers.
     */
    private Pattern pattern = Pattern.compile(reg);
    private int cursorPos;
    /**
     * Set just before a watcher restores tmp, so the change events fired by that setText are not
     * treated as user input. The onTextChanged call that follows clears it again.
     */
    private boolean resetText;
    /**
     * Text of whichever field last changed, captured before the change; all three watchers share
     * it.
     */
    private String tmp;

    public static void openActivity(Context context, KnowledgeCodeBean.KnowledgeCode invoiceBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, MakeInvoiceActivity.class);
        bundle.putParcelable("invoiceBean", invoiceBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(mActivity);
        setTopTitle("电子(普通发票)");
        initView();
    }

    private void initView() {
        // The key must match the one written in openActivity, or the bean comes back null.
        mInvoiceBean = getIntent().getParcelableExtra("invoiceBean");

        //单位 监听不支持表情
        retCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //记录输入的光标位置
                if (!resetText) {
                    cursorPos = retCompany.getSelectionEnd();
                    // 这里用s.toString()，不能直接用s否则会随着s变化而变化的
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //监听改变的文本是否表情
                if (!resetText) {
                    // Only insertions of two or more chars are checked. matches() then requires
                    // the whole inserted span to be a single character from the pattern's ranges,
                    // so a surrogate-pair character typed alone is caught while ordinary text
                    // passes.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = null;
                        try {
                            // The inserted text starts at start and spans count characters.
                            input = s.subSequence(start, start + count);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (input != null)
                            if (pattern.matcher(input.toString()).matches()) {//是表情符号就将文本还原为输入表情符号之前的内容
                                resetText = true;
                                // Restoring tmp re-enters this watcher: beforeTextChanged skips
                                // the snapshot, and onTextChanged takes the else branch that
                                // resets the flag.
                                retCompany.setText(tmp);
                                retCompany.invalidate();
                                ToastUtils.showShort("不支持表情符号！");
                                // The cursor goes to the end of the restored text rather than back
                                // to where it was.
                                retCompany.setSelection(tmp.length());
                            }
                    }
                } else {
                    // Reached on the change fired by the restore above, which re-arms the check
                    // for the next real edit.
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //识别号 监听不支持表情
        retInvoiceCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //记录输入的光标位置
                if (!resetText) {
                    cursorPos = retInvoiceCode.getSelectionEnd();
                    // 这里用s.toString()，不能直接用s否则会随着s变化而变化的
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //监听改变的文本是否表情
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = null;
                        try {
                            input = s.subSequence(start, start + count);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (input != null)
                            if (pattern.matcher(input.toString()).matches()) {//是表情符号就将文本还原为输入表情符号之前的内容
                                resetText = true;
                                retInvoiceCode.setText(tmp);
                                retInvoiceCode.invalidate();
                                ToastUtils.showShort("不支持表情符号！");
                                retInvoiceCode.setSelection(tmp.length());
                            }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //备注 监听不支持表情
        retRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //记录输入的光标位置
                if (!resetText) {
                    cursorPos = retRemark.getSelectionEnd();
                    // 这里用s.toString()，不能直接用s否则会随着s变化而变化的
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //监听改变的文本是否表情
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = null;
                        try {
                            input = s.subSequence(start, start + count);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (input != null)
                            if (pattern.matcher(input.toString()).matches()) {//是表情符号就将文本还原为输入表情符号之前的内容
                                resetText = true;
                                retRemark.setText(tmp);
                                retRemark.invalidate();
                                ToastUtils.showShort("不支持表情符号！");
                                retRemark.setSelection(tmp.length());
                            }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_make_invoice;
    }

    @OnClick({R.id.cb_company, R.id.cb_person, R.id.rtv_make_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_company://单位
                // 2 is sent for a company and 1 for a person. The tax number row is shown only for
                // a company, and the title label and hint change to match.
                mInvoiceType = 2;
                cbCompany.setChecked(true);
                cbPerson.setChecked(false);
                tvInvoiceTitle.setText("单位名称");
                retCompany.setHint("请输入单位名称");
                llInvoiceCode.setVisibility(View.VISIBLE);
                break;
            case R.id.cb_person://个人
                mInvoiceType = 1;
                cbPerson.setChecked(true);
                cbCompany.setChecked(false);
                tvInvoiceTitle.setText("个人抬头");
                retCompany.setHint("请输入个人抬头");
                llInvoiceCode.setVisibility(View.GONE);
                break;
            case R.id.rtv_make_invoice://开发票
                // All three texts are read before the type check. With personal chosen, the tax
                // number field is still read and sent, even while its row is hidden.
                mUnitName = retCompany.getText().toString().trim();
                mInvoiceCode = retInvoiceCode.getText().toString().trim();
                mRemark = retRemark.getText().toString().trim();
                //校验
                if (cbCompany.isChecked()) {
                    // A company needs both a name and a tax number that passes
                    // RxRegTool.isInvoiceNum; a person needs only a name. Each failure shows a
                    // toast and returns before the dialog opens.
                    if (RxDataTool.isEmpty(mUnitName) || RxDataTool.isEmpty(mInvoiceCode)) {
                        ToastUtils.showShort("单位或者纳税人识别号不能为空");
                        return;
                    }
                    if (!RxRegTool.isInvoiceNum(mInvoiceCode)) {
                        ToastUtils.showShort("纳税人识别号格式有误, 请确认后重新输入");
                        return;
                    }
                } else {
                    if (RxDataTool.isEmpty(mUnitName)) {
                        ToastUtils.showShort("个人抬头不能为空");
                        return;
                    }
                }

                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The dialog reports true for confirm; only then does the request go out, and the dialog
        // is dismissed either way.
        mConfirmDialog = new ConfirmDialog(mActivity, "确定要开票吗?", new ConfirmDialog.onClickTextListener() {
            @Override
            public void onClickText(boolean text) {
                if (text) {
                    submitInvoiceInfo();
                }
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    private void submitInvoiceInfo() {
        MakeInvoiceUseCase useCase = new MakeInvoiceUseCase();
        // The request carries the item id, the type code and the three strings captured at submit.
        useCase.execute(ReqParmUtils.makeInvoice(mInvoiceBean.getId(), mInvoiceType, mUnitName, mInvoiceCode, mRemark),
                new ResultCallBack<ResultMessage>() {
            // The server's errcode string is parsed as the result code. An errcode of 0 shows the
            // success layout, and any other number shows the failure layout.
            @Override
            public void result(ResultMessage result) {
                //成功
                InvoiceResultActivity.openActivity(mActivity, MyApplication.getGson().toJson(mInvoiceBean),
                        Integer.parseInt(result.getMessage().getErrcode()), 1);
                finish();
            }

            // On an error, the exception message is parsed as the result code in the same way, and
            // this screen closes as on success.
            @Override
            public void exception(Throwable ex) {
                //失败
                InvoiceResultActivity.openActivity(mActivity, MyApplication.getGson().toJson(mInvoiceBean),
                        Integer.parseInt(ex.getMessage()), 1);
                finish();
            }
        });
    }
}
