/*
 * Reader callbacks that mix raw-string results with a typed chapter model; chapterContent is
 * overloaded, so implementers must provide both forms.
 */
package com.core.sxtx.zsw.book.view;

import com.core.sxtx.zsw.bean.ChapterContentModel;

/**
 * 书籍阅读 接口
 */

public interface IReaderBook {
    void bookChapters(String result);
    void saveEbookSett();
    void getEbookSett(String str);
    void chapterContent(ChapterContentModel result);
    void chapterContent();
    void buyannosuccess();
    void getannolistsuccess(String result);
    void addbookmarksuccess();
}
