/*
 * Payment dialog for an e-book that inflates its layout and hands out its views: a code entry
 * view, the amount and total texts, book and annotation name and price texts, a close icon and the
 * book row container. It sets no text and registers no listeners, so the caller fills each view
 * and wires up the close icon and the code entry through the getters. Both constructors run
 * initView, so the getters never return views from before inflation.
 */
package com.core.sxtx.zsw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.SecurityCodeView;

public class EbookPayDialog extends Dialog {
    private TextView number;
    private TextView heji;
    private TextView bookname;
    private TextView bookprice;
    private TextView annotationnane;
    private TextView annotationprice;
    private SecurityCodeView securityCodeView;
    private ImageView close;
    private LinearLayout bookline;
    /**
     * Only the themed constructor assigns this field; after the one-argument constructor it stays
     * null.
     */
    private Context context;

    public EbookPayDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public EbookPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_ebook, null);

        securityCodeView = view.findViewById(R.id.edit_security_code);
        number = view.findViewById(R.id.tv_kou);
        heji = view.findViewById(R.id.heji_tv);
        close = view.findViewById(R.id.dialog_close);
        bookname = view.findViewById(R.id.book_name);
        bookprice = view.findViewById(R.id.book_price);
        annotationnane = view.findViewById(R.id.annotation_name);
        annotationprice = view.findViewById(R.id.annotation_price);
        bookline = view.findViewById(R.id.book_line);

        // The inflated view becomes the content, so every getter returns a view that is on screen.
        setContentView(view);
    }

    public TextView getHeji() {
        return heji;
    }

    public TextView getNumber() {
        return number;
    }

    public TextView getBookname() {
        return bookname;
    }

    public TextView getBookprice() {
        return bookprice;
    }

    public TextView getAnnotationnane() {
        return annotationnane;
    }

    public TextView getAnnotationprice() {
        return annotationprice;
    }

    public SecurityCodeView getSecurityCodeView() {
        return securityCodeView;
    }

    public ImageView getClose() {
        return close;
    }

    /**
     * Gives callers the container of the book row instead of its single text views.
     */
    public LinearLayout getBookline() {
        return bookline;
    }
}
