/*
 * Refund confirmation dialog that shows an order number and three coin amounts, and reports cancel
 * or confirm to an OnClickTextListener as false or true. The listener is set after construction
 * through setClickListener, unlike ConfirmDialog, which takes it in its constructor. The
 * constructor runs initView, which looks up the text views the four setters write to. The dialog
 * spans the window width, and outside taps are not disabled.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.core.sxtx.zsw.R;

public class RefundOrderDialog extends Dialog implements View.OnClickListener {

    private OnClickTextListener mOnClickTextListener;
    private Context mContext;
    private String mInfo;
    private TextView tv_order_number,tv_order_coin,tv_coupon_coin,tv_pay_coin;

    public RefundOrderDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Call this before either button can be tapped, because onClick calls the listener without
     * checking it for null.
     */
    public void setClickListener( OnClickTextListener listener){
  this.    mOnClickTextListener=listener;
    }

    /**
     * Each setter writes to a view found in initView, so all of them are usable right after
     * construction.
     */
    public void setOrderCoin(String s){
        tv_order_coin.setText(s);
    }
    public void setOrderNumber(String s){
        tv_order_number.setText(s);
    }
    public void setcouponCoin(String s){
        tv_coupon_coin.setText(s);
    }
    public void setpayCoin(String s){
        tv_pay_coin.setText(s);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_refund, null);
         tv_order_number = view.findViewById(R.id.tv_order_number);
         tv_order_coin = view.findViewById(R.id.tv_order_coin);
         tv_coupon_coin = view.findViewById(R.id.tv_coupon_coin);
         tv_pay_coin = view.findViewById(R.id.tv_pay_coin);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);




        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // MATCH_PARENT makes the dialog window as wide as the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        setContentView(view);
    }

    @Override
    public void onClick(android.view.View v) {
        // Only the two buttons that initView registers with this listener reach the switch;
        // tv_cancel reports false and tv_confirm reports true.
        switch (v.getId()) {
            case R.id.tv_cancel:
                mOnClickTextListener.onClickText(false);
                break;
            case R.id.tv_confirm:
                mOnClickTextListener.onClickText(true);
                break;
            default:
                break;
        }
    }

    /**
     * The boolean is false for cancel and true for confirm.
     */
    public interface OnClickTextListener {
        void onClickText(boolean isClick);
    }
}
