/*
 * Lets the user choose invoice details, person or unit and electronic or paper. It starts from an
 * InvoiceBean passed in the intent and returns the edited bean as the activity result. onCreate
 * reads the bean and calls loaddata, which fetches server defaults, merges them in and calls
 * fillData to paint the screen. Toggle clicks change both the views and the bean, the address rows
 * open the address manager whose reply arrives in onActivityResult, and OK validates the fields
 * before sending the bean back. The three text watchers share one state used to revert typed or
 * pasted emoji.
 */
package com.core.sxtx.zsw.invoice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.address.activity.AddressManagerActivity;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.InvoiceBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.ChoiceInvoiceUseCase;
import com.core.sxtx.zsw.fragment.AddressPickerDialogFragment;
import com.core.sxtx.zsw.wrapUtils.HtpUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;

import java.util.regex.Pattern;

public class ChoiceInvoiceActivity extends BaseActivity {

	@BindView(R.id.txt_person)
	TextView txtPerson;
	@BindView(R.id.txt_unit)
	TextView txtUnit;
	@BindView(R.id.txt_ele)
	TextView txtEle;
	@BindView(R.id.txt_paper)
	TextView txtPaper;
	@BindView(R.id.edt_person_name)
	EditText edtPersonName;
	@BindView(R.id.edt_unit_name)
	EditText edtUnitName;
	@BindView(R.id.edt_unit_code)
	EditText edtUnitCode;
	@BindView(R.id.edt_unit_remark)
	EditText edtUnitRemark;
	@BindView(R.id.txt_address)
	TextView txtAddress;
	@BindView(R.id.txt_name_phone)
	TextView txtNamePhone;
	@BindView(R.id.txt_price)
	TextView txt_price;
	@BindView(R.id.btn_ok)
	Button btnOk;

	@BindView(R.id.rl_address)
	RelativeLayout rlAddress;
	@BindView(R.id.btn_choice_address)
	Button btnChoiceAddress;
	@BindView(R.id.ll_unit)
	LinearLayout llUnit;

	/**
	 * The bean being edited. Every toggle and the final result read and write it, so it must be
	 * set before loaddata's callback or any click runs.
	 */
	InvoiceBean invoiceBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// Read without a null check, so callers must pass an InvoiceBean under the key invoice.
		invoiceBean = (InvoiceBean) getIntent().getSerializableExtra("invoice");
		setTopTitle("选择发票");
		loaddata();
		edtPersonName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The snapshot is skipped while resetText is set. This keeps tmp at the text from
				// before the emoji, because setText below fires this watcher again.
				if (!resetText) {
					cursorPos = edtPersonName.getSelectionEnd();
					tmp = charSequence.toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!resetText) {
					// i is where the change starts and i2 is the number of inserted characters. An
					// emoji from a supplementary range is a surrogate pair, so typing one gives i2
					// of 2, while a typed letter gives 1 and is skipped.
					if (i2 >= 2) { //表情符号的字符长度最小为2
						CharSequence contents = null;
						try {
							// The inserted text starts at i and spans i2 characters.
							contents = charSequence.subSequence(i, i + i2);//新增内容的起始位置开始，加上内容长度
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (contents != null && pattern.matcher(contents.toString()).matches()) {
							// The flag is set before setText because setText calls onTextChanged
							// again. That nested call takes the else branch and clears the flag,
							// so the restored text is not checked again.
							resetText = true;
							//是表情符号就将文本还原为输入表情符号之前的内容
							edtPersonName.setText(tmp);
							edtPersonName.invalidate();
							//toast
							ToastUtils.showShort("不支持表情符号！");
							edtPersonName.setSelection(tmp.length());
						}
					}
				} else {
					resetText = false;
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		// Same revert logic as the person-name watcher, sharing the same resetText and tmp fields.
		edtUnitName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!resetText) {
					cursorPos = edtUnitName.getSelectionEnd();
					tmp = charSequence.toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!resetText) {
					if (i2 >= 2) { //表情符号的字符长度最小为2
						CharSequence contents = null;
						try {
							contents = charSequence.subSequence(i, i + i2);//新增内容的起始位置开始，加上内容长度
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (contents != null && pattern.matcher(contents.toString()).matches()) {
							resetText = true;
							//是表情符号就将文本还原为输入表情符号之前的内容
							edtUnitName.setText(tmp);
							edtUnitName.invalidate();
							//toast
							ToastUtils.showShort("不支持表情符号！");
							edtUnitName.setSelection(tmp.length());
						}
					}
				} else {
					resetText = false;
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// Third copy for the remark field; any change to the revert logic must be made in all
		// three watchers.
		edtUnitRemark.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!resetText) {
					cursorPos = edtUnitRemark.getSelectionEnd();
					tmp = charSequence.toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (!resetText) {
					if (i2 >= 2) { //表情符号的字符长度最小为2
						CharSequence contents = null;
						try {
							contents = charSequence.subSequence(i, i + i2);//新增内容的起始位置开始，加上内容长度
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (contents != null && pattern.matcher(contents.toString()).matches()) {
							resetText = true;
							//是表情符号就将文本还原为输入表情符号之前的内容
							edtUnitRemark.setText(tmp);
							edtUnitRemark.invalidate();
							//toast
							ToastUtils.showShort("不支持表情符号！");
							edtUnitRemark.setSelection(tmp.length());
						}
					}
				} else {
					resetText = false;
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

	}

	/**
	 * Created on the first loaddata call and reused for retries.
	 */
	ChoiceInvoiceUseCase choiceInvoiceUseCase = null;

	/**
	 * Shows the loading state and posts the invoice request. On success it merges the reply into
	 * invoiceBean and calls fillData. On a non-zero error code or an exception it shows the error
	 * state, with a click that reruns loaddata.
	 */
	public void loaddata() {
		loadingState();
		if (choiceInvoiceUseCase == null) {
			choiceInvoiceUseCase = new ChoiceInvoiceUseCase();
		}
		choiceInvoiceUseCase.execute(HtpUtils.getChoiceInvoiceMap(), new ResultCallBack<ResultMessage>() {
			@Override
			public void result(ResultMessage result) {
				// An errcode of "0" is the only success case.
				if ("0".equals(result.getMessage().getErrcode())) {
					Gson gson = MyApplication.getGson();
					// getData is serialized back to JSON and parsed again to convert it into an
					// InvoiceBean.
					InvoiceBean temp = gson.fromJson(gson.toJson(result.getData()), InvoiceBean.class);
					// Server values for company name and taxpayer code only fill fields that are
					// still null, so values passed in by the caller win. The address, by contrast,
					// is always replaced by the server's, even when it is null.
					if (invoiceBean.getCompanyname() == null)
						invoiceBean.setCompanyname(temp.getCompanyname());
					if (invoiceBean.getTaxpayercode() == null)
						invoiceBean.setTaxpayercode(temp.getTaxpayercode());
					invoiceBean.setAddress(temp.getAddress());
					fillData();
					normalState();
				} else {
					wrongState(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							loaddata();
						}
					});
				}
			}

			@Override
			public void exception(Throwable e) {
				e.printStackTrace();
				wrongState(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						loaddata();
					}
				});
			}
		});
	}

	/**
	 * Paints the screen from invoiceBean and normalizes the bean, so isperson ends as 1 or 2 and
	 * type ends as "1" or "2".
	 */
	public void fillData() {
		// Any isperson other than 1 is treated as a unit and stored as 2.
		if (1 == invoiceBean.getIsperson()) {
			txtPerson.setSelected(true);
			txtUnit.setSelected(false);
			edtPersonName.setVisibility(View.VISIBLE);
			edtUnitName.setVisibility(View.GONE);
			edtUnitCode.setVisibility(View.GONE);
			invoiceBean.setIsperson(1);
		} else {
			txtPerson.setSelected(false);
			txtUnit.setSelected(true);
			edtPersonName.setVisibility(View.GONE);
			edtUnitName.setVisibility(View.VISIBLE);
			edtUnitCode.setVisibility(View.VISIBLE);
			invoiceBean.setIsperson(2);
		}
		// The type branch below overrides this visibility, because it sets rlAddress in both of
		// its cases.
		if (invoiceBean.getAddress() != null) {
			rlAddress.setVisibility(View.GONE);
		} else {
			rlAddress.setVisibility(View.VISIBLE);
		}
		if (invoiceBean.getAddress() != null) {
			txtAddress.setText(AddressPickerDialogFragment.getCityName(invoiceBean.getAddress().getProvince())
					+ AddressPickerDialogFragment.getCityName(invoiceBean.getAddress().getCity())
					+ AddressPickerDialogFragment.getCityName(invoiceBean.getAddress().getArea())
					+ invoiceBean.getAddress().getAddress());
		}

		if (invoiceBean.getAddress() != null && invoiceBean.getAddress().getPhone() != null) {
			// The shown phone masks characters 3 to 6. For 13812345678, substring(3, 7) is 1234
			// and the text becomes 138****5678.
			txtNamePhone.setText(invoiceBean.getAddress().getName() + "  " +
					invoiceBean.getAddress().getPhone()
							.replace(invoiceBean.getAddress().getPhone().substring(3, 7),
									"****"));
			txt_price.setText("￥" + invoiceBean.getAddress().getPostprice());
		}

		if (invoiceBean.getCompanyname() != null) {
			edtUnitName.setText(invoiceBean.getCompanyname());
		}
		if (invoiceBean.getTaxpayercode() != null) {
			edtUnitCode.setText(invoiceBean.getTaxpayercode());
		}

		if (invoiceBean.getRemark() != null) {
			edtUnitRemark.setText(invoiceBean.getRemark());
		}

		// Only "2" means paper. Null or any other type is stored as "1", electronic, which hides
		// both address views.
		if ("2".equals(invoiceBean.getType())) {
			txtEle.setSelected(false);
			txtPaper.setSelected(true);
			invoiceBean.setType("2");
			// Paper shows the address row only when an address with a street line exists;
			// otherwise it shows the choose-address button.
			if (invoiceBean.getAddress()!=null&&invoiceBean.getAddress().getAddress()!=null) {
				btnChoiceAddress.setVisibility(View.GONE);
				rlAddress.setVisibility(View.VISIBLE);
			} else {
				btnChoiceAddress.setVisibility(View.VISIBLE);
				rlAddress.setVisibility(View.GONE);
			}
		} else {
			txtEle.setSelected(true);
			txtPaper.setSelected(false);
			invoiceBean.setType("1");
			btnChoiceAddress.setVisibility(View.GONE);
			rlAddress.setVisibility(View.GONE);
		}
	}

	@Override
	public int setContentView2() {
		return R.layout.activity_choice_invoice;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * The person, unit, electronic and paper cases repeat the branches of fillData, so the two
	 * must be kept in step.
	 */
	@OnClick({R.id.txt_person, R.id.txt_unit, R.id.txt_ele, R.id.txt_paper, R.id.btn_ok, R.id.rl_address, R.id.btn_choice_address})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_choice_address:
			case R.id.rl_address:
				AddressManagerActivity.openActivity(mActivity);
				break;
			case R.id.txt_person:
				txtPerson.setSelected(true);
				txtUnit.setSelected(false);
				edtPersonName.setVisibility(View.VISIBLE);
				edtUnitName.setVisibility(View.GONE);
				edtUnitCode.setVisibility(View.GONE);
				invoiceBean.setIsperson(1);
				break;
			case R.id.txt_unit:
				txtPerson.setSelected(false);
				txtUnit.setSelected(true);
				edtPersonName.setVisibility(View.GONE);
				edtUnitName.setVisibility(View.VISIBLE);
				edtUnitCode.setVisibility(View.VISIBLE);
				invoiceBean.setIsperson(2);
				break;

			case R.id.txt_ele:
				txtEle.setSelected(true);
				txtPaper.setSelected(false);
				invoiceBean.setType("1");
				btnChoiceAddress.setVisibility(View.GONE);
				rlAddress.setVisibility(View.GONE);
				break;
			case R.id.txt_paper:
				txtEle.setSelected(false);
				txtPaper.setSelected(true);
				invoiceBean.setType("2");
				if (invoiceBean.getAddress()!=null&&invoiceBean.getAddress().getAddress()!=null) {
					btnChoiceAddress.setVisibility(View.GONE);
					rlAddress.setVisibility(View.VISIBLE);
				} else {
					btnChoiceAddress.setVisibility(View.VISIBLE);
					rlAddress.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_ok:
				// Unit invoices need both a unit name and a taxpayer code, and the code must pass
				// the RxRegTool invoice-number check.
				if (invoiceBean.getIsperson() == 2) {
					if (RxDataTool.isEmpty(edtUnitCode.getText().toString().trim()) || RxDataTool.isEmpty(edtUnitName.getText().toString().trim())) {
						ToastUtils.showShort("单位或者纳税人识别号不能为空");
						return;
					}
					if (!RxRegTool.isInvoiceNum(edtUnitCode.getText().toString().trim())) {
						ToastUtils.showShort("纳税人识别号格式有误, 请确认后重新输入");
						return;
					}
				}
				// Rejects the unit name if any of its characters is in the listed punctuation set.
				// For example, a name containing a semicolon stops here with a toast.
				char[] chars = edtUnitName.getText().toString().trim().toCharArray();
				boolean flag = false;
				for (int i = 0; i < chars.length; i++) {
					if (".。;；-_+*%%&<>[]#".contains(chars[i] + "")) {
						flag = true;
						break;
					}
				}
				if (flag) {
					if (flag) {
						ToastUtils.showShort("请检查单位名称");
						return;
					}
				}

				// Unit name and taxpayer code are copied first. For a person invoice, the company
				// name is then overwritten with the person name.
				invoiceBean.setCompanyname((edtUnitName.getText() + "").trim());
				invoiceBean.setTaxpayercode((edtUnitCode.getText() + "").trim());
				if (1 == invoiceBean.getIsperson())
					invoiceBean.setCompanyname((edtPersonName.getText() + "").trim());
				invoiceBean.setRemark((edtUnitRemark.getText() + "").trim());
				// The fields are already saved into invoiceBean before this check, so a rejected
				// paper invoice keeps the edits for the next attempt.
				if ("2".equals(invoiceBean.getType())) {
					if (invoiceBean.getAddress() == null || invoiceBean.getAddress().getAddress() == null) {
						ToastUtils.showShort("请选择发票地址");
						return;
					}
				}
				Intent intent = new Intent();
				intent.putExtra("invoice", invoiceBean);
				// The reopen flag given by the caller is passed back unchanged, with result code
				// 49.
				intent.putExtra("reopen", (getIntent().getBooleanExtra("reopen", false)));
				setResult(49, intent);
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 70 with result code 69 is handled, and the address extra is read
		// without a null check.
		if (requestCode == 70 && resultCode == 69) {
			InvoiceBean.Address address = (InvoiceBean.Address) data.getSerializableExtra("address");
			invoiceBean.setAddress(address);
			txtAddress.setText(AddressPickerDialogFragment.getCityName(address.getProvince()) + AddressPickerDialogFragment.getCityName(address.getCity())
					+ AddressPickerDialogFragment.getCityName(address.getArea()) + address.getAddress());
			// Uses the same masking as fillData, so the phone must be at least 7 characters long
			// for substring(3, 7).
			txtNamePhone.setText(invoiceBean.getAddress().getName() + "  " +
					invoiceBean.getAddress().getPhone()
							.replace(invoiceBean.getAddress().getPhone().substring(3, 7),
									"****"));
			btnChoiceAddress.setVisibility(View.GONE);
			rlAddress.setVisibility(View.VISIBLE);
			txt_price.setText("￥" + address.getPostprice());
		}
	}

	// 匹配表情符号
	private final String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
	/**
	 * Set while a watcher restores text, so the nested callbacks from setText skip both the
	 * snapshot and the emoji check.
	 */
	private boolean resetText; //判断是否还原的标识
	private int cursorPos;
	/**
	 * Text snapshot taken in beforeTextChanged. All three watchers share it, and it is restored
	 * when an emoji is found.
	 */
	private String tmp;


	/**
	 * matches requires the whole inserted run to be one character from the ranges, so an emoji
	 * pasted together with other text is not reverted.
	 */
	private Pattern pattern = Pattern.compile(reg);

}
