/*
 * Presenter for the reader screen that loads a book's chapter list, downloads chapter text into a
 * local cache, and sends requests for reading settings, bookmarks, notes and annotation purchases.
 * Most results reach the IReaderBook view as JSON strings built with the app's shared Gson.
 * chapterContent fetches only chapters that are not yet cached, runs the downloads one after
 * another on an IO thread, saves each chapter locally and notifies the view on the main thread.
 * The chapter-download subscriptions are collected so that onDestroyed can cancel them. Use-case
 * objects are mostly created on first use and reused afterwards.
 */
package com.core.sxtx.zsw.book.presenter;

import android.app.Activity;
import android.util.Log;

import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.bean.ChapterContentModel;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.view.IReaderBook;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.AddBookMarkCase;
import com.core.sxtx.zsw.common.data.requsecase.AddNoteCase;
import com.core.sxtx.zsw.common.data.requsecase.BookChaptersCase;
import com.core.sxtx.zsw.common.data.requsecase.BookNoteListCase;
import com.core.sxtx.zsw.common.data.requsecase.BuyAnnotCase;
import com.core.sxtx.zsw.common.data.requsecase.ChapterContentCase;
import com.core.sxtx.zsw.common.data.requsecase.ClickAnnotCase;
import com.core.sxtx.zsw.common.data.requsecase.GetEbookSetCase;
import com.core.sxtx.zsw.common.data.requsecase.SaveEbookSetCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.widget.bookpage.TxtChapter;
import com.core.sxtx.zsw.common.widget.bookpage.utils.BookManager;
import com.core.sxtx.zsw.common.widget.bookpage.utils.BookSaveUtils;
import com.core.sxtx.zsw.wrapUtils.net.BaseModelReq;
import com.core.sxtx.zsw.wrapUtils.net.ReqNetUtils;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.google.gson.Gson;

import easymvp.AbstractPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class ReaderBookPresenter extends AbstractPresenter<IReaderBook> {

    /**
     * Use cases in these fields are created lazily on first call and then reused for later
     * requests.
     */
    private BookChaptersCase bookChaptersCase;
    private ChapterContentCase chapterContentCase;
    private String title;
    private GetEbookSetCase ebookSetCase;
    private SaveEbookSetCase saveEbookSetCase;
    BuyAnnotCase deleteAnnotCase;
    private AddBookMarkCase bookMarkCase;
    private AddNoteCase addNoteCase;
    private Activity mActivity;
    BookNoteListCase bookNoteListCase;
    /**
     * Collects the subscriptions of chapterContent's download streams so they can all be cancelled
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setActivity(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Disposing here stops pending chapter downloads, so no save or view callback runs after
        // the presenter is torn down.
        disposables.dispose();
    }


    /**
     * 目录
     */
    public void bookChapters(String bookCode) {
        if (bookChaptersCase == null) {
            bookChaptersCase = new BookChaptersCase();
        }
        BaseModelReq baseReq = ReqParmUtils.requestBookChapters(bookCode);
        bookChaptersCase.execute(baseReq, new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                if (data.getData() != null && getView() != null) {
                    // The chapter list is re-serialized to a JSON string for the view; null data
                    // or a detached view skips the callback.
                    getView().bookChapters(MyApplication.getGson().toJson(data.getData()));
                }
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("请求异常？？？");
            }
        });
    }
    /**
     * 章节内容
     */
    public void chapterContent(List<TxtChapter> chapters) {
        if (chapterContentCase == null) {
            chapterContentCase = new ChapterContentCase();
        }
        // Walks every chapter, but queues a request and its title only for chapters not yet in the
        // local cache.
        int requestCount = chapters.size();
        List<Observable<ResultMessage>> flowableList = new ArrayList<>(chapters.size());
        ArrayDeque<String> arrayDeque = new ArrayDeque<>(chapters.size());
        for (int i = 0; i < requestCount; i++) {
            TxtChapter chapter = chapters.get(i);
            // A request is built for every chapter, including cached ones, with the page argument
            // fixed at 1 and the string chapter id parsed to an Integer.
            BaseModelReq req =  ReqParmUtils.requestChapterContent(chapter.getBookCode(), 1, Integer.valueOf(chapter.getChapterId()));
            //只请求未缓存的章节
            if (!BookManager.isChapterCached(chapter.getBookCode(), chapter.getTitle())) {
                Observable<ResultMessage> trigram2Flowable = ReqNetUtils.requestChapterContent(req);
                flowableList.add( trigram2Flowable);
                arrayDeque.add(chapter.getTitle());
            }else {
                // When the first chapter is already cached the view is notified at once, without
                // waiting for any download. For example, with [A cached, B, C], the view is called
                // once here, and then B and C are requested with the deque holding [B, C].
                if(i == 0){
                    if(getView() != null){
                        getView().chapterContent();
                    }
                }
            }

        }
        // concatDelayError subscribes to the requests one after another and emits in list order.
        // Polling one title per response keeps title matched to the next response while requests
        // succeed. With nothing to fetch, the stream completes at once and title is null.
        title = arrayDeque.poll();
        Observable.concatDelayError(flowableList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data ->{
                    // The untyped response data is serialized and parsed again with Gson to turn
                    // it into a ChapterContentModel.
                    ChapterContentModel model = new Gson().fromJson(new Gson().toJson(data.getData()), ChapterContentModel.class);
                    StringBuffer stringBuffer = converGson(model);
                    // Stores the converGson text, one JSON object per line, under the model's book
                    // code, with model.getSentence() as the second key argument.
                    BookSaveUtils.getInstance().saveChapterInfo(model.getBookCode(), model.getSentence(), stringBuffer.toString());
                    if (getView() != null) {
                        ((IReaderBook)getView()).chapterContent();
                    }
                    title = arrayDeque.poll();
                }, error ->{
                    // Errors are delayed until the remaining chapters in this batch are fetched.
                    // The error is logged and shown to the user.
                    Log.i("Flowable","throwable = " +  error.getMessage());
                    ToastUtils.showShort("章节加载失败");
                }, () ->{

                }, disposable ->{
                    // The disposable is registered when the subscription starts, so onDestroyed
                    // can cancel the stream while it is still running.
                    disposables.add(disposable);

                });
    }

    /**
     * 转换gson获取的资源
     * @param model
     */
    private StringBuffer convertData(ChapterContentModel model){
        // Flattens the nested content lists into plain text: the sentences of each outer item are
        // joined, then a newline is added. For example, items holding ["a","b"] and ["c"] give
        // "ab\nc\n".
        StringBuffer stringBuffer = new StringBuffer();
        model.getContentList().forEach(expand ->{
            expand.getContentList().forEach(t ->{
                stringBuffer.append(t.getSentence());
            });
            stringBuffer.append( "\n");
            Log.i("RxJava", "===========" + stringBuffer.toString());
        });
        return stringBuffer;
    }

    /**
     * Serializes each content-list element to JSON on its own line, so three elements produce
     * three lines, each ending in "\n"; this is the text that chapterContent saves.
     */
    private StringBuffer converGson(ChapterContentModel model){
        StringBuffer stringBuffer = new StringBuffer();
        List<?> expandBeans = model.getContentList();
        for (int i = 0;i < expandBeans.size();i++){
            stringBuffer.append(MyApplication.getGson().toJson(expandBeans.get(i)) + "\n");
        }
        return stringBuffer;
    }
    /**
     * 获取阅读设置
     * @Param bookCode 图书编号
     */

    public void getEbookSetting(String bookCode){
        if (ebookSetCase == null) {
            ebookSetCase = new GetEbookSetCase();
        }
         // The settings request reuses the booknotelist parameter builder with the book code;
         // errors are ignored.
         BaseModelReq baseReq = ReqParmUtils.booknotelist(bookCode);
         ebookSetCase.execute(baseReq, new ResultCallBack<ResultMessage>() {
             @Override
             public void result(ResultMessage data) {
                 Log.e("获取书本设置", MyApplication.getGson().toJson(data));
                 if (getView() != null) {
                     // The view receives the settings data as a JSON string, and only when it is
                     // still attached.
                     getView().getEbookSett(MyApplication.getGson().toJson(data.getData()));
                 }
             }

             @Override
             public void exception(Throwable e) {

             }
         });

    }
    /**
     * 保存阅读设置
     * @Param bookCode 图书编号
     */
    public void saveEbookSetting(String bookCode ,int sett,String value ){
        if (saveEbookSetCase == null) {
            saveEbookSetCase = new SaveEbookSetCase();
        }
        // Sends one setting id and its value; the view is notified only on success, and errors are
        // ignored.
        BaseModelReq baseReq = ReqParmUtils.saveBookSett(bookCode,sett,value);
        saveEbookSetCase.execute(baseReq, new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().saveEbookSett();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 购买笔记
     */
    public void buybookAnnotation(String bookCode, int annotationId ,int annotationType ){
        // Lazily created BuyAnnotCase that is reused for later annotation purchases.
        if (deleteAnnotCase == null) {
            deleteAnnotCase = new BuyAnnotCase();
        }
        deleteAnnotCase.execute(ReqParmUtils.BuyAnnotation(bookCode,annotationId,annotationType), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                 getView().buyannosuccess();
            }

            @Override
            public void exception(Throwable e) {
                // Uses the same message codes as the e-book purchase flow, but every branch only
                // shows a toast; "10201" shows the server's info text directly.
                if("10201".equals(e.getMessage())){
                    ToastUtils.showShort(((AppException)e).info);
                }else if ("10202".equals(e.getMessage())){
                    ToastUtils.showShort("未设置支付密码, 请设置后再次购买");
                } else if ("10204".equals(e.getMessage())){
                    ToastUtils.showShort("支付密码已锁定, 请重置支付密码");
                }else {
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    /**
     *  请求添加书签
     * @param bookId
     * @param bookCode
     * @param markPos
     * @param markSentence
     */
    public void addBookMark(int bookId, String bookCode, int markPos, String markSentence) {
        bookMarkCase = new AddBookMarkCase();
        if (bookMarkCase == null) {
            bookMarkCase = new AddBookMarkCase();
        }
        // The request carries the mark position and its sentence; success calls the view and
        // errors are ignored.
        bookMarkCase.execute(ReqParmUtils.addBookMark(bookId, bookCode, markPos, markSentence), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().addbookmarksuccess();
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }



    /**
     * 获取笔记列表
     * @param bookId
     */
    public void getAnnotationList(int bookId){
        // A new ClickAnnotCase is used for each call, and the annotation list is given to the view
        // as a JSON string.
        new ClickAnnotCase().execute(ReqParmUtils.getAnnotationList(bookId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                getView().getannolistsuccess(MyApplication.getGson().toJson(data.getData()));
            }

            @Override
            public void exception(Throwable e) {

            }
        });
    }

    /**
     * 添加笔记
     * @param curNoteType
     * @param str
     * @param contentDesc
     */
    public void requestAddNote(int bookId, String bookCode, int curNoteType, String str, String contentDesc) {
        if (addNoteCase == null) {
            addNoteCase = new AddNoteCase();
        }
        // The outcome is reported only by a toast; the view is not called back in either case.
        addNoteCase.execute(ReqParmUtils.addNote(bookId, bookCode, curNoteType, str, contentDesc), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage data) {
                ToastUtils.showShort("添加成功");
            }

            @Override
            public void exception(Throwable e) {
                ToastUtils.showShort("添加失败");

            }
        });
    }


}
