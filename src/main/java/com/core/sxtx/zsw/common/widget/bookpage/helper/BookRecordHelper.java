/*
 * Saves and loads reading records in a private SharedPreferences file. Each book id is a key, and
 * its value is the record as JSON made with the application's Gson instance. One lazily created
 * instance is shared by all callers.
 */
package com.core.sxtx.zsw.common.widget.bookpage.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.common.widget.bookpage.bean.BookRecordBean;

/**
 * 阅读记录: one JSON record per book id, kept in SharedPreferences.
 */
public class BookRecordHelper {
    private static final String SHARED_BOOK_RECORD = "book_record";
    private static volatile BookRecordHelper sInstance;
    private final SharedPreferences mPreferences;

    private BookRecordHelper() {
        mPreferences = MyApplication.getAppContext().getSharedPreferences(SHARED_BOOK_RECORD, Context.MODE_PRIVATE);
    }

    public static BookRecordHelper getsInstance() {
        // The volatile field and a second null check inside the lock ensure that threads racing on
        // the first call create only one instance.
        if (sInstance == null) {
            synchronized (BookRecordHelper.class) {
                if (sInstance == null) {
                    sInstance = new BookRecordHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * @return the saved record, or null when the book has none
     */
    public BookRecordBean findBookRecordById(String bookId) {
        String json = mPreferences.getString(bookId, null);
        // A missing key returns null, which lets callers tell a book that was never read from one
        // whose record points at chapter 0.
        if (json == null) {
            return null;
        }
        return MyApplication.getGson().fromJson(json, BookRecordBean.class);
    }

    public void saveRecordBook(BookRecordBean bean) {
        // Records without an id are dropped, because the id is the only key findBookRecordById can
        // look them up by.
        if (bean == null || bean.getBookId() == null) {
            return;
        }
        // apply writes to disk in the background, and a read later in this process already sees
        // the new value.
        mPreferences.edit().putString(bean.getBookId(), MyApplication.getGson().toJson(bean)).apply();
    }
}
