/*
 * Screen where a viewer writes a suggestion about a live session. openActivity puts the live and
 * info ids into the intent, and onCreate reads them back along with the views. The text box gets a
 * length filter and a counter that follows each change. A send tap is dropped when FastClickUtils
 * reports a fast click; otherwise the trimmed text goes to send, which rejects empty input, hides
 * the keyboard, shows the loading view and runs FeedBackUseCase. Both callbacks dismiss the
 * loading view; success closes the screen and failure picks its toast from the error message.
 */
package com.core.sxtx.zsw.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.usecase.FeedBackUseCase;
import com.core.sxtx.zsw.common.rx.FastClickUtils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.vondear.rxtools.RxKeyboardTool;

/**
 * 直播建议: a text box of at most 200 characters and a send button; the suggestion goes to
 * /live/app/liveComplain through FeedBackUseCase. Error 1007 means the live ended more than 7
 * days ago.
 */
public class LiveSuggestActivity extends BaseActivity {

    private static final int MAX_LENGTH = 200;

    EditText etSuggest;
    TextView tvCount;
    private String liveId;
    private String infoId;

    /**
     * The extra keys here must match the ones onCreate reads; a missing extra comes back as null
     * and is still passed to the request.
     */
    public static void openActivity(Context context, String liveId, String infoId) {
        Intent intent = new Intent(context, LiveSuggestActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("infoId", infoId);
        context.startActivity(intent);
    }

    @Override
    public int setContentView2() {
        return R.layout.activity_live_suggest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle("建议反馈");
        liveId = getIntent().getStringExtra("liveId");
        infoId = getIntent().getStringExtra("infoId");
        etSuggest = (EditText) findViewById(R.id.et_suggest);
        tvCount = (TextView) findViewById(R.id.tv_count);
        // The length filter cuts typed or pasted text at MAX_LENGTH characters, which keeps the
        // counter at or below 200/200.
        etSuggest.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit, for example 37/200 after 37
                // characters; it updates only on a change, not when the screen first opens.
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Trimming means text made only of spaces counts as empty in send.
                send(etSuggest.getText().toString().trim());
            }
        });
    }

    private void send(String content) {
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入您的建议");
            return;
        }
        // The keyboard is hidden and the loading view shown only after the empty check passes, so
        // an empty send leaves the screen unchanged apart from the toast.
        RxKeyboardTool.hideSoftInput(this);
        lodingView.show();
        new FeedBackUseCase().execute(ReqParmUtils.liveSuggest(liveId, infoId, content), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage result) {
                lodingView.dismiss();
                ToastUtils.showShort("提交建议成功");
                finish();
            }

            @Override
            public void exception(Throwable e) {
                lodingView.dismiss();
                // The use case reports the server code through the exception message; only 1007
                // gets its own text, and every other failure, whatever its cause, shows the
                // network toast.
                if ("1007".equals(e.getMessage())) {
                    ToastUtils.showShort("直播已结束7天了，不能再发表建议了噢");
                } else {
                    ToastUtils.showShort("网络链接失败, 请稍候再试");
                }
            }
        });
    }
}
