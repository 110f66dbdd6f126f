/*
 * Lets the user edit a free-text introduction, counting down from 200 characters, and returns it
 * to the caller. The starting text comes from the "introduction" extra. A TextWatcher rejects
 * inserted text matching the emoji pattern by restoring the previous text, and it updates the
 * remaining-character label. Confirming sends the text back under the "introduce" extra with
 * result code 101 and finishes.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.vondear.rxtools.view.RxToast;

import java.util.regex.Pattern;

public class EditIntroductionActivity extends BaseActivity {


    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.tv_text_length)
    TextView tvTextLength;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because ButterKnife looks up views in the content view,
        // which must already be in place.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTopTitle("简介");
        String introduction = getIntent().getStringExtra("introduction");
        // A missing extra becomes empty text; the text is set before the watcher is attached, so
        // it passes through neither the emoji check nor the counter update.
        etIntroduction.setText(introduction==null?"":introduction);
        etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Snapshots the pre-edit text and selection only for user edits; during a
                // programmatic restore they would capture the rejected text instead.
                if (!resetText) {
                    cursorPos = etIntroduction.getSelectionEnd();
                    tmp = charSequence.toString();
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!resetText) {
                    // Only insertions of two or more chars are checked; i is the start and i2 the
                    // inserted length, so inserting two chars at position 5 yields subSequence(5,
                    // 7).
                    if (i2 >= 2) {
                        CharSequence input = null;
                        try {
                            //截取新增加的字符
                            input = charSequence.subSequence(i, i + i2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //从正则中获取是否匹配含有快捷输入emoji表情
                        if (input != null && pattern.matcher(input.toString()).matches()) {
                            // Set before setText so that the watcher calls triggered by setText
                            // are ignored; the nested onTextChanged then clears the flag again.
                            resetText = true;
                            //恢复文本
                            etIntroduction.setText(tmp);
                            etIntroduction.invalidate();
                            //提示
                            RxToast.showToast("不支持表情符号！");
                            //设置新的光标所在位置
                            etIntroduction.setSelection(tmp.length());
                        }
                    }
                } else {
                    resetText = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = etIntroduction.getText().toString();
                boolean b = text != null;
                // The label shows 200 minus the current length, so 150 characters gives "50字";
                // above 200 the label is left unchanged.
                if (b & text.length() <= 200) {
                    tvTextLength.setText((200 - etIntroduction.length()) + "字");
                }
            }
        });
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_edit_introduction;
    }


    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("introduce", etIntroduction.getText().toString());
        // 101 is the result code the caller checks, together with its own request code, before
        // reading "introduce".
        setResult(101, intent);
        finish();
    }

    /**
     * Text as it was before the current user edit; it is restored when an emoji insertion is
     * rejected.
     */
    private String tmp;

    //是否正在由代码重置文本
    private boolean resetText;

    //光标所在位置
    private int cursorPos;

    //检测表情
    private final String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
    /**
     * Compiled once per activity and reused for every inserted chunk.
     */
    private Pattern pattern = Pattern.compile(reg);

}
