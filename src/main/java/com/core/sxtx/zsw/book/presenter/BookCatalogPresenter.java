/*
 * Loads a book's chapter list for a BookCatalogView. bookChapters builds a request from the book
 * id and runs it through a BookChaptersCase that is created on first use. It passes the response
 * data to the view as a JSON string, and a failed request only shows a toast.
 */
package com.core.sxtx.zsw.book.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.view.BookCatalogView;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BookChaptersCase;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class BookCatalogPresenter extends AbstractPresenter<BookCatalogView> {

    private BookChaptersCase bookChaptersCase;

    public void bookChapters(String bookId) {
        if (bookChaptersCase == null) {
            bookChaptersCase = new BookChaptersCase();
        }
        BaseModelReq baseModelReq = ReqParmUtils.requestBookChapters(bookId);
        bookChaptersCase.execute(baseModelReq, new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                // The data is re-serialized with the app's Gson, so the view receives JSON text
                // rather than objects.
                getView().bookChapters(MyApplication.getGson().toJson(data.getData()));
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("请求异常");
            }
        });
    }
}
