/*
 * Builds a payment dialog for a book and an optional annotation purchase, with a close icon, a
 * total label and a code-entry view. Each constructor defers to RxDialog and then calls initView,
 * which binds all nine views and sets the layout as content. setBook and setPostil fill and reveal
 * their rows only when given a name. The total and the code input are handed out through getters
 * for the caller to fill and watch.
 */
package com.core.sxtx.zsw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.view.dialog.RxDialog;

public class PayBookDialog extends RxDialog {
    private ImageView ivClose;
    private TextView tvBookName;
    private TextView tvBookPrice;
    private TextView tvPostilName;
    private TextView tvPostilPrice;
    private TextView tvTotalPrice;
    private SecurityCodeView editSecurityCode;
    private LinearLayout llBook;
    private LinearLayout llPostil;

    public PayBookDialog(Context context) {
        super(context);
        initView();
    }

    public PayBookDialog(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        initView();
    }

    public PayBookDialog(Context context, int defStyleRes) {
        super(context, defStyleRes);
        initView();
    }

    public PayBookDialog(Context context, float dimAmount, int defStyleRes) {
        super(context, dimAmount, defStyleRes);
        initView();
    }

    public PayBookDialog(Activity activity) {
        super(activity);
        initView();
    }

    /**
     * An empty name, as RxDataTool judges it, returns at once and leaves the book row and its
     * texts as they were. Otherwise the price gets the 扣 suffix, so a price of 30 shows as 30扣.
     * The price itself is not checked, and a null price shows as null扣.
     */
    public void setBook(String bookName, String bookPrice) {
        if (RxDataTool.isEmpty(bookName)) {
            return;
        }
        tvBookName.setText(bookName);
        tvBookPrice.setText(bookPrice + "扣");
        llBook.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same rule as setBook, applied to the annotation row and its two labels.
     */
    public void setPostil(String postilName, String postilPrice) {
        if (RxDataTool.isEmpty(postilName)) {
            return;
        }
        llPostil.setVisibility(View.VISIBLE);
        tvPostilName.setText(postilName);
        tvPostilPrice.setText(postilPrice + "扣");
    }

    public TextView getTvTotalPrice() {
        return tvTotalPrice;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public SecurityCodeView getEditSecurityCode() {
        return editSecurityCode;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_book_pay, null);
        ivClose = view.findViewById(R.id.iv_close);
        tvBookName = view.findViewById(R.id.tv_book_name);
        tvBookPrice = view.findViewById(R.id.tv_book_price);
        tvPostilName = view.findViewById(R.id.tv_postil_name);
        tvPostilPrice = view.findViewById(R.id.tv_postil_price);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        editSecurityCode = view.findViewById(R.id.edit_security_code);
        llBook = view.findViewById(R.id.ll_book);
        llPostil = view.findViewById(R.id.ll_postil);
        setContentView(view);
    }
}
