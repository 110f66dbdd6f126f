/*
 * Fetches and deletes bookmarks for a BookMarkView. Each operation creates its use-case object on
 * the first call and reuses it after that. A fetched list is handed to the view as the response
 * data re-serialized to JSON, and a successful delete calls deletebookmark. A failure of either
 * request is ignored without telling the view.
 */
package com.core.sxtx.zsw.book.presenter;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.view.BookMarkView;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BookDeleteMarksCase;
import com.core.sxtx.zsw.common.data.requsecase.BookMarksCase;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class BookMarkPresenter extends AbstractPresenter<BookMarkView> {
    BookMarksCase bookMarksCase ;
    BookDeleteMarksCase deleteMarksCase;
    public void getBookMarkList(String book_id) {
        if (bookMarksCase==null){
            bookMarksCase=new BookMarksCase();
        }
        // The list request is built from the book id with the same parameter builder as the
        // chapter list.
        bookMarksCase.execute(ReqParmUtils.requestBookChapters(book_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getlistsuccess(MyApplication.getGson().toJson(data.getData()));
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    //删除书签
    public void DeleteBookMark(int mark_id){
        if (deleteMarksCase==null){
            deleteMarksCase=new BookDeleteMarksCase();
        }
        deleteMarksCase.execute(ReqParmUtils.DeleteBookMark(mark_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().deletebookmark();
            }

            // A failed delete leaves the view unchanged, so no deletebookmark call follows.
            @Override
            public void exception(Throwable e) {

            }
        });
    }

}
