/*
 * Builds its three cells in code; minus and plus go through setTextNum, which keeps the count at
 * least 1, then report the new count. Minus at 1 does nothing, and setTextNum itself never
 * notifies the listener.
 */
package com.vondear.rxtools.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for RxTools' RxShoppingView: a "- count +" amount picker. A tap changes the count
 * (never below 1) and reports the new count to the listener.
 */
public class RxShoppingView extends LinearLayout {

    public interface ShoppingClickListener {
        void onAddClick(int num);

        void onMinusClick(int num);
    }

    private final TextView mMinus;
    private final TextView mNum;
    private final TextView mAdd;
    private int mValue = 1;
    private ShoppingClickListener mListener;

    public RxShoppingView(Context context) {
        this(context, null);
    }

    public RxShoppingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        mMinus = addCell("-", size);
        mNum = addCell("1", (int) (size * 1.4f));
        mAdd = addCell("+", size);
        mMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mValue > 1) {
                    setTextNum(mValue - 1);
                    if (mListener != null) {
                        mListener.onMinusClick(mValue);
                    }
                }
            }
        });
        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextNum(mValue + 1);
                if (mListener != null) {
                    mListener.onAddClick(mValue);
                }
            }
        });
    }

    private TextView addCell(String text, int width) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#333333"));
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LayoutParams lp = new LayoutParams(width, (int) (28 * getResources().getDisplayMetrics().density));
        lp.leftMargin = getChildCount() == 0 ? 0 : 2;
        addView(cell, lp);
        return cell;
    }

    public void setTextNum(int num) {
        mValue = Math.max(1, num);
        mNum.setText(String.valueOf(mValue));
        mMinus.setEnabled(isEnabled() && mValue > 1);
    }

    public int getValue() {
        return mValue;
    }

    public void setOnShoppingClickListener(ShoppingClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mAdd == null) {
            return;
        }
        mAdd.setEnabled(enabled);
        mMinus.setEnabled(enabled && mValue > 1);
    }
}
