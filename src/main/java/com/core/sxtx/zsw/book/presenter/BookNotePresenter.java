/*
 * Lists and deletes a book's notes for a BookNoteView. Both requests run through use-case objects
 * that are created on the first call and then reused. The note list reaches the view as JSON text
 * from the app's Gson, and a successful delete triggers deletenote so the view can update. Either
 * failure shows only a generic request-error toast.
 */
package com.core.sxtx.zsw.book.presenter;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.view.BookNoteView;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.BookDeleteNoteCase;
import com.core.sxtx.zsw.common.data.requsecase.BookNoteListCase;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;

import easymvp.AbstractPresenter;

public class BookNotePresenter extends AbstractPresenter<BookNoteView> {

    BookNoteListCase bookNoteListCase;
    BookDeleteNoteCase deleteNoteCase;

    public void bookNoteList(String book_id) {
        if (bookNoteListCase==null){
            bookNoteListCase=new BookNoteListCase();
        }
        // Unlike the annotation, catalog and bookmark requests, the list request here uses its own
        // note-list parameter builder for the book id.
        bookNoteListCase.execute(ReqParmUtils.booknotelist(book_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getlistsucccess(MyApplication.getGson().toJson(data.getData()));
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("请求异常");
            }
        });
    }

    public void bookDeleteNote(int note_id){
        if (deleteNoteCase==null){
            deleteNoteCase=new BookDeleteNoteCase();
        }
        // The note id alone identifies the note to delete; the view is not told of a failure
        // beyond the toast.
        deleteNoteCase.execute(ReqParmUtils.EbookDeleteNote(note_id), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().deletenote();
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("请求异常");
            }
        });
    }

}
