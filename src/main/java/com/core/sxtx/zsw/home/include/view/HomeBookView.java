/*
 * Receives the e-book tab's banner list and page of books from HomeBookPresenter.
 */
package com.core.sxtx.zsw.home.include.view;

import com.core.sxtx.zsw.bean.EBookBannerBean;
import com.core.sxtx.zsw.bean.EBookBean;

import java.util.ArrayList;

public interface HomeBookView {
    void getBookBanner(ArrayList<EBookBannerBean> list);
    void getBookList(EBookBean bean);
}
