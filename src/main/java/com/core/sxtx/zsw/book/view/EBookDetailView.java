/*
 * Callbacks that carry typed beans rather than raw strings: book detail, recommendations,
 * comments, the one comment just added or its failure, collection toggles and a purchase.
 */
package com.core.sxtx.zsw.book.view;

import com.core.sxtx.zsw.bean.EBookBean;
import com.core.sxtx.zsw.bean.EBookCommentBean;
import com.core.sxtx.zsw.bean.EBookDetailBean;

public interface EBookDetailView {

    void getBookDetails(EBookDetailBean book);
    void getBookRecommend(EBookBean books);
    void getBookComment(EBookCommentBean comment);
    void addBookCommentSuccess(EBookCommentBean.BookCommentList comment);
    void addBookCommentFail();
    void collectionSuccess();
    void cancelCollectionSuccess();
    void bookBuySucc();
}
