package com.core.sxtx.zsw.common.widget.bookpage;

import android.support.annotation.Nullable;

import com.core.sxtx.zsw.common.widget.bookpage.bean.BookChapterBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.CollBookBean;
import com.core.sxtx.zsw.common.widget.bookpage.utils.BookManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads chapters from the file cache that the reader's presenter fills from the server. A chapter
 * that is not cached is asked for with OnPageChangeListener.onLoadChapter; the activity calls
 * openChapter once its content is saved.
 */
public class NetPageLoader extends PageLoader {

    public NetPageLoader(PageView pageView) {
        super(pageView);
    }

    @Override
    public void openBook(CollBookBean collBookBean) {
        super.openBook(collBookBean);
        setChapterList(collBookBean.getBookChapters());
    }

    @Override
    public void setChapterList(List<BookChapterBean> bookChapterList) {
        List<TxtChapter> chapters = new ArrayList<>();
        if (bookChapterList != null) {
            for (BookChapterBean bean : bookChapterList) {
                TxtChapter chapter = new TxtChapter();
                chapter.setBookId(bean.getBookId());
                chapter.setBookCode(bean.getBookCode());
                chapter.setChapterId(bean.getChapterId());
                chapter.setTitle(bean.getTitle());
                chapter.setHasBookMark(bean.getHasBookMark());
                chapter.setFree(bean.getFree());
                chapters.add(chapter);
            }
        }
        mChapterList = chapters;
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
    }

    /**
     * @return the pages of a cached chapter, or null while it is not cached
     */
    @Nullable
    @Override
    protected List<TxtPage> loadPageList(int chapterPos) {
        if (mChapterList == null || chapterPos < 0 || chapterPos >= mChapterList.size()) {
            return null;
        }
        TxtChapter chapter = mChapterList.get(chapterPos);
        File file = BookManager.getChapterFile(chapter.getBookCode(), chapter.getTitle());
        if (!file.exists()) {
            return null;
        }
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            return loadPages(chapter, br);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows the loading tip and asks for the chapter (and the next one, when not cached). The
     * activity opens the chapter once it is cached.
     */
    @Override
    public void skipToChapter(int pos) {
        boolean hasChapters = mChapterList != null && !mChapterList.isEmpty();
        if (hasChapters) {
            pos = Math.max(0, Math.min(pos, mChapterList.size() - 1));
        }
        super.skipToChapter(pos);
        if (!hasChapters || mPageChangeListener == null) {
            return;
        }
        if (mChapterList.get(pos).getFree() == 1) {
            mPageChangeListener.onFreeChapter();
        }
        List<TxtChapter> chapters = new ArrayList<>();
        // The current chapter goes first even when cached: the presenter then tells the activity at once
        chapters.add(mChapterList.get(pos));
        addIfNotCached(chapters, pos + 1);
        mPageChangeListener.onLoadChapter(chapters, pos);
    }

    /**
     * An uncached next chapter is loaded through skipToChapter, since PageLoader cannot turn into a
     * chapter without pages. A cached one is turned into, and the chapter after it fetched ahead.
     */
    @Override
    boolean nextChapter() {
        int next = mCurChapterPos + 1;
        if (next < mChapterList.size() && !isCached(next)) {
            skipToChapter(next);
            return false;
        }
        boolean changed = super.nextChapter();
        if (changed) {
            requestAhead(mCurChapterPos + 1);
        }
        return changed;
    }

    @Override
    boolean prevChapter() {
        int prev = mCurChapterPos - 1;
        if (prev >= 0 && !isCached(prev)) {
            skipToChapter(prev);
            return false;
        }
        return super.prevChapter();
    }

    /**
     * Saves the reading position before the book closes.
     */
    @Override
    public void closeBook() {
        saveRecord();
        super.closeBook();
    }

    private boolean isCached(int pos) {
        TxtChapter chapter = mChapterList.get(pos);
        return BookManager.isChapterCached(chapter.getBookCode(), chapter.getTitle());
    }

    /** A locked chapter is not fetched ahead: its teaser would stay cached after it is bought. */
    private void addIfNotCached(List<TxtChapter> chapters, int pos) {
        if (pos >= 0 && pos < mChapterList.size() && !isCached(pos) && mChapterList.get(pos).getFree() != 1) {
            chapters.add(mChapterList.get(pos));
        }
    }

    private void requestAhead(int pos) {
        List<TxtChapter> chapters = new ArrayList<>();
        addIfNotCached(chapters, pos);
        if (!chapters.isEmpty() && mPageChangeListener != null) {
            mPageChangeListener.onLoadChapter(chapters, pos);
        }
    }
}
