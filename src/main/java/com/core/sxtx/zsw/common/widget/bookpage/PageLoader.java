/*
 * Splits a chapter's text into screen-sized pages and draws them, with a header, page number,
 * battery and clock, onto bitmaps supplied by a PageView. It also tracks the current chapter and
 * page, caches the neighbouring chapters' page lists, and handles text selection and the positions
 * of annotation badges. The constructor reads the saved settings, openBook restores the reading
 * record, and setDisplaySize fixes the visible area that pagination depends on; subclasses provide
 * loadPageList and setChapterList. next, prev and pageCancel move between pages and chapters,
 * using mNextPageList, filled by preLoadNextChapter, and a weak reference to the previous
 * chapter's pages. drawContent records a rectangle for each character in showLines, and the
 * selection methods search those rectangles and draw on the canvas it created.
 */
package com.core.sxtx.zsw.common.widget.bookpage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.StringUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.bean.ChapterContentModel;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.common.utils.RxUtils;
import com.core.sxtx.zsw.common.utils.StreamCloseUtils;
import com.core.sxtx.zsw.common.widget.bookpage.bean.BookChapterBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.BookRecordBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.CollBookBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.NotationBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowChar;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowLine;
import com.core.sxtx.zsw.common.widget.bookpage.helper.BookRecordHelper;
import com.core.sxtx.zsw.common.widget.bookpage.manager.ReadSettingManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class PageLoader {
    private static final String TAG = "PageLoader";
    // 当前章节列表
    protected List<TxtChapter> mChapterList;

    //书籍绘制
    private PageView mPageView;
    // 当前显示的页
    private TxtPage mCurPage;
    /**
     * Page restored by pageCancel when a turn is undone; every successful turn first stores the
     * page being left here.
     */
    private TxtPage mCancelPage;


    /**
     * Returns the live list, so a caller that changes it also changes what nextChapter and
     * drawBackground see.
     */
    public List<TxtChapter> getChapterList() {
        return mChapterList;
    }

    // 阅读记录类
    private BookRecordBean mBookRecord;
    //当前章的页面列表
    private List<TxtPage> mCurPageList;
    /**
     * Book set by openBook; saveRecord stores its id in the reading record.
     */
    protected CollBookBean mCollBook;
    // 上一章的页面列表缓存
    private WeakReference<List<TxtPage>> mWeakPrePageList;
    // 存储下一章的页面列表缓存
    private List<TxtPage> mNextPageList;

    /**
     * Returns the live page list of the current chapter, or null while that chapter's content is
     * not yet available.
     */
    public List<TxtPage> getmCurPageList() {
        return mCurPageList;
    }

    // 绘制电池的画笔
    private Paint mBatteryPaint;
    // 绘制小说内容的画笔
    private TextPaint mTextPaint;
    // 绘制提示的画笔
    private Paint mTipPaint;
    // 绘制标题的画笔
    private Paint mTitlePaint;
    // 绘制背景颜色的画笔(用来擦除需要重绘的部分)
    private Paint mBgPaint;
    // 绘制选中文字背景的画笔
    private Paint mSelectBgPaint;

    //小说的单位是Sp
    private int mTextSize;
    // 标题字体大小
    private int mTitleSize;
    // 行间距
    private int mTextInterval;
    // 标题行间距
    private int mTitleInterval;
    // 段落距离
    private int mTextPara;
    /**
     * Extra space reserved above the title: loadPages subtracts it before the title's lines, and
     * drawContent adds it before the first title line, so both passes agree on where the body
     * starts.
     */
    private int mTitlePara;


    // 提示文字大小
    private static final int DEFAULT_TIP_SIZE = 12;
    // 标题比正文多出的字体大小
    private static final int EXTRA_TITLE_SIZE = 4;
    /**
     * Margins in dp; initData converts them to pixels for mMarginHeight and mMarginWidth.
     */
    static final int DEFAULT_MARGIN_HEIGHT = 28;
    static final int DEFAULT_MARGIN_WIDTH = 12;
    // 上下间距
    private int mMarginHeight;
    // 左右间距
    private int mMarginWidth;

    // 当前章节
    protected int mCurChapterPos = 0;

    // 状态
    public static final int STATUS_PARSE = 5;
    /**
     * drawContent shows its own tip text for STATUS_PARSE and STATUS_PARSE_ERROR, as it does for
     * the other non-finished states.
     */
    public static final int STATUS_PARSE_ERROR = 6;
    // 文字颜色
    private int mTextColor;
    // 页面背景颜色
    private int mPageBg;

    // 显示的颜色
    private int mBgTheme;
    // 屏幕的宽高
    private int mDisplayWidth;
    /**
     * Set by setDisplaySize, the visible sizes below are these minus twice the margins.
     */
    private int mDisplayHeight;
    // 可显示的高度
    private int mVisibleHeight;
    // 可显示的宽度
    private int mVisibleWidth;


    //需要缓存的Bitmap
    private Bitmap mNextBitmap;
    // 是否夜间模式
    private boolean isNightMode;
    // 当前的电池电量
    private int mBatteryLevel;
    // 书本是否打开
    protected boolean isBookOpen = false;
    //翻页效果模式
    private int mPageMode;

    //上一章
    private int mLastChapter = 0;

    /**
     * Created by each drawContent call on the content bitmap; the selection drawing in onDraw()
     * paints on it, so drawContent must have run before any selection is drawn.
     */
    private Canvas canvas;
    /**
     * One list reused across draws: drawContent clears and refills it and assigns it to the drawn
     * page, so every page drawn so far points at this same list.
     */
    private List<ShowLine> showLines = new ArrayList<>();
    /**
     * Status codes held in mStatus; checkStatus and drawContent choose their behaviour from them.
     */
    public static final int STATUS_LOADING = 1;

    // 加载完成
    public static final int STATUS_FINISH = 2;

    // 加载错误
    public static final int STATUS_ERROR = 3;

    // 数据为空
    public static final int STATUS_EMPTY = 4;

    // 获取页面现在的状态
    protected int mStatus = STATUS_LOADING;

    // view 状态
    private PageView.Mode mCurrentMode = PageView.Mode.Normal;

    // 监听器
    protected OnPageChangeListener mPageChangeListener;
    /**
     * Shared settings store; text size, page mode, night mode and background type are read from it
     * at start and written back when changed.
     */
    private ReadSettingManager mSettingManager;
    /**
     * Handle of the running next-chapter preload; it is disposed before a new preload starts and
     * whenever the cached next chapter becomes invalid.
     */
    private Disposable mPreLoadDisp;


    /**
     * Press point passed in by the view; drawPressSelectText reads it and then sets both
     * coordinates to -1.
     */
    private float Down_x = 0;
    private float Down_y = 0;
    /**
     * Start and end characters of the selection; both are set together on a long press and then
     * moved one at a time by the drag handlers.
     */
    private ShowChar FirstSelectShowChar = null;
    private ShowChar LastSelectShowChar = null;
    /**
     * loadPages only appends to this list, one NotationBean per annotated sentence, across every
     * chapter that is parsed.
     */
    private List<NotationBean> notationList = new ArrayList<>();


    public ShowChar getFirstSelectShowChar() {
        return FirstSelectShowChar;
    }

    public ShowChar getLastSelectShowChar() {
        return LastSelectShowChar;
    }

    /**
     * Rebuilt by checkSelectText with one ShowLine per page line from the first line up to the
     * line holding the end of the selection; lines before the start are added with no characters.
     */
    private final List<ShowLine> mSelectLines = new ArrayList<>();

    /**
     * Reused path for the single-character highlight of a long press; it is reset before each use.
     */
    private Path mSelectTextPath = new Path();

    /**
     * Callbacks that keep the reading screen in step with chapter changes, page counts and the
     * current page index.
     */
    public interface OnPageChangeListener {
        /**
         * 作用:章节切换的时候进行回调
         */
        void onChapterChange(int pos);

        /**
         * 作用:请求加载章节内容
         */
        void onLoadChapter(List<TxtChapter> requestChapters, int pos);

        void onFreeChapter();

        /**
         * 作用章节目录加载完成时候回调
         */
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * 作用:章节页码数量改变之后的回调
         */
        void onPageCountChange(int count);

        /**
         * 作用:当页面改变的时候回调
         */
        void onPageChange(int pos);
    }

    /**
     * Returns the live list that loadPages appends to.
     */
    public List<NotationBean> getNotationList() {
        return notationList;
    }

    /**
     * The order matters: initData sets the colours and sizes that initPaint reads, and
     * initPageView then pushes the page mode and background to the view.
     */
    public PageLoader(PageView pageView) {
        mPageView = pageView;
        // 初始化数据
        initData();
        // 初始化画笔
        initPaint();
        // 初始化PageView
        initPageView();
    }

    /**
     * Reads every size and colour from the saved settings; for example a text size of 40 px gives
     * a line interval of 20 and a paragraph gap of 40, and the title is larger by
     * spToPx(EXTRA_TITLE_SIZE).
     */
    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        // 获取配置参数
        mTextSize = mSettingManager.getTextSize();
        mTitleSize = mTextSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE);
        //pageMode
        mPageMode = ReadSettingManager.getInstance().getPageMode();

        //获取已有的 主题模式
        isNightMode = ReadSettingManager.getInstance().isNightMode();

        mBgTheme = ReadSettingManager.getInstance().getReadBgTheme();


        // Night mode uses background type 5; otherwise the saved day theme is applied. setBgColor
        // also saves the type it is given.
        if (isNightMode) {
            setBgColor(5);
        } else {
            setBgColor(mBgTheme);
        }

        // Converted once here; setDisplaySize subtracts them from the display size to get the
        // visible area.
        mMarginWidth = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);

        //间距默认是字体的一半

        mTextInterval = mTextSize/2;
        mTitleInterval = mTitleSize/2;

        // The gap after a paragraph equals the font size, replacing the normal line interval after
        // each paragraph's last line.
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;


    }


    /**
     * Builds the paints from the colours and sizes set in initData; tip, text and title paints all
     * start with mTextColor.
     */
    private void initPaint() {
        mTipPaint = new Paint();
        mTipPaint.setColor(mTextColor);
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mTipPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TIP_SIZE));
        mTipPaint.setAntiAlias(true);
        mTipPaint.setSubpixelText(true);


        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        mTitlePaint.setColor(mTextColor);
        mTitlePaint.setTextSize(mTitleSize);
        // FILL_AND_STROKE together with the bold typeface gives title lines a heavier weight than
        // the body.
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);


        mBgPaint = new Paint();
        mBgPaint.setColor(mPageBg);

        mSelectBgPaint = new Paint();
        // Fill used for the selection highlight drawn over the text.
        mSelectBgPaint.setColor(Color.parseColor("#77fadb08"));

        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);



        // The battery is drawn white in night mode and black otherwise; setNightMode keeps the
        // same rule.
        if (isNightMode) {
            mBatteryPaint.setColor(Color.WHITE);
        } else {
            mBatteryPaint.setColor(Color.BLACK);
        }


    }


    /**
     * Sends the initial page mode and background to the view before anything is drawn.
     */
    private void initPageView() {
        //设置翻页的模式
        mPageView.setPageMode(mPageMode);
        mPageView.setBgColor(mPageBg);
    }


    /**
     * The mode chooses what onDraw() paints: Normal draws nothing, and the selection modes draw
     * the highlight and handles.
     */
    public void setMode(PageView.Mode mode) {
        mCurrentMode = mode;
    }

    public PageView.Mode getMode() {
        return mCurrentMode;
    }

    /**
     * Stored for drawPressSelectText, which looks up the character under this point.
     */
    public void setDown_x(float down_x) {
        Down_x = down_x;
    }

    public void setDown_y(float down_y) {
        Down_y = down_y;
    }

    //跳转到上一章
    public int skipPreChapter() {
        // Returns the resulting chapter index; it is unchanged when the book is not open or
        // prevChapter refuses because there is no earlier chapter.
        if (!isBookOpen) {
            return mCurChapterPos;
        }
        if (prevChapter()) {
            mCurPage = getCurPage(0);
            mPageView.refreshPage();
        }
        return mCurChapterPos;
    }

    //跳转到下一章
    public int skipNextChapter() {
        // Same as skipPreChapter but forward; nextChapter shows a toast and returns false on the
        // last chapter.
        if (!isBookOpen) {
            return mCurChapterPos;
        }
        if (nextChapter()) {
            mCurPage = getCurPage(0);
            mPageView.refreshPage();
        }
        return mCurChapterPos;
    }

    //跳转到指定章节
    public void skipToChapter(int pos) {

        // The target chapter is not paginated here: the status drops to loading, both neighbour
        // caches are cleared, and the listener is told, so that it can supply content for a later
        // openChapter.
        mStatus = STATUS_LOADING;

        mCurChapterPos = pos;
        mWeakPrePageList = null;
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        mNextPageList = null;

        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        if (mCurPage != null) {
            // Resetting the shown page's position keeps later reads of getPagePos within range
            // until the new chapter's pages exist.
            mCurPage.position = 0;
        }
        mPageView.refreshPage();

    }

    //跳转到具体某页
    public void skipToPage(int pos) {
        // pos must be within the current page list; getCurPage also reports pos to the listener.
        mCurPage = getCurPage(pos); //获取这一页的内容
        mPageView.refreshPage(); //刷新PageView让其对这一页进行展示
    }

    /**
     * Returns false without animating while the book is closed; otherwise the view decides whether
     * a turn happens.
     */
    public boolean autoPrevPage() {
        if (!isBookOpen) {
            return false;
        }
        //自动翻到上一页
        return mPageView.autoPrevPage();
    }


    public boolean autoNextPage() {
        if (!isBookOpen) {
            return false;
        }
        //自动翻到下一页
        return mPageView.autoNextPage();
    }

    //更新时间
    public void updateTime() {
        // Redraws only when no animation is running; the update flag tells onDraw to skip the
        // content and drawBackground to repaint only the bottom strip holding the clock and
        // battery.
        if (mPageView.isPrepare()) {
            //无动画状态则直接绘制当前页
            if (!mPageView.isRunning()) {
                mPageView.drawCurPage(true);
            }
        }
    }

    //更新电量
    public void updateBattery(int level) {
        // The level is read by drawBackground as a percentage when it sizes the battery fill.
        mBatteryLevel = level;
        if (mPageView.isPrepare()) {
            //无动画则直接绘制电池
            if (!mPageView.isRunning()) {
                mPageView.drawCurPage(true);
            }
        }
    }

    // 设置文字间隔
    public void setTextSpace(double i) {
        // Only the integer part counts: 1.7 becomes 1 and gives an interval of 20 px. Pages are
        // not re-split here, so the spacing drawn can differ from the spacing loadPages assumed
        // until the next pagination.
        mTextInterval = ((int) i) * 20;
        mPageView.refreshPage();
    }


    //设置文字大小
    public void setTextSize(int textSize) {
        // Ignored until a book is open and a page is shown, because repagination and getCurPage
        // need the current page.
        if (!isBookOpen) {
            return; //书籍没有打开，什么也不做
        }
        if (mCurPage == null) {
            return;
        }
        // Interval, paragraph gap and title size are all derived again from the new size, matching
        // the rules in initData.
        mTextSize = textSize;
        mTextInterval = mTextSize / 2;
        mTextPara = mTextSize;

        mTitleSize = mTextSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE);
        mTitleInterval = mTitleSize / 2;
        mTitlePara = mTitleSize;


        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
        // 存储参数
        mSettingManager.setTextSize(mTextSize);

        // Both cached neighbour chapters were split at the old size, so they are dropped and any
        // preload is cancelled.
        mWeakPrePageList = null;
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        mNextPageList = null;

        // 如果当前章已加载完成，则重新分页
        if (mStatus == STATUS_FINISH) {
            // Re-splits the current chapter at the new size and keeps the reader near the same
            // page index; for example, on page index 9 when the chapter shrinks to 8 pages, the
            // index is clamped to 7.
            mCurPageList = loadPageList(mCurChapterPos);

            if (mCurPage.position >= mCurPageList.size()) {
                mCurPage.position = mCurPageList.size() - 1;
            }


        }

        // The position comes from the old page object, but getCurPage returns the page from the
        // newly split list.
        mCurPage = getCurPage(mCurPage == null ? 0 : mCurPage.position);
        mPageView.refreshPage();
    }

    // 是否夜间模式
    public void setNightMode(boolean nightMode) {
        // setBgColor also saves the type it receives, so turning night mode on stores 5 as the
        // saved background while mBgTheme still holds the day theme for switching back.
        isNightMode = nightMode;
        //更换白天和夜晚的字体背景
        if (isNightMode) {
            mBatteryPaint.setColor(Color.WHITE);
            setBgColor(5);
        } else {
            mBatteryPaint.setColor(Color.BLACK);
            setBgColor(mBgTheme);
        }

        mSettingManager.setNightMode(nightMode);
    }


    //设置页面的样式
    public void setBgColor(int colorType) {
        // Saved before any check, so the type persists even when the book is not open and nothing
        // is redrawn.
        mSettingManager.setReadBackground(colorType);
        // Types 0–3 and 5 (night) set colours. Any other type keeps the colours already set,
        // although the type is still saved.
        switch (colorType) {
            case 0:
                mTextColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.black);
                mPageBg = ContextCompat.getColor(MyApplication.getAppContext(), R.color.c_f5);
                break;
            case 1:
                mTextColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.black);
                mPageBg = ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_ccebcc);
                break;
            case 2:
                mTextColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.black);
                mPageBg = ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_aaa);
                break;
            case 3:
                mTextColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_383429);
                mPageBg = ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_d1cec5);
                break;
            case 5:
                mTextColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.color_aaa);
                mPageBg = ContextCompat.getColor(MyApplication.getAppContext(), R.color.black);
                break;


        }
        // Before a book is open only the fields change; initPaint and initPageView pick them up,
        // since the constructor calls initData first.
        if (isBookOpen) {
            mPageView.setBgColor(mPageBg);//设置页面颜色
            mTextPaint.setColor(mTextColor);
            mPageView.refreshPage();
        }
    }

    //设置翻页的模式
    public void setPageMode(int pageMode) {
        // The new mode is passed to the view and saved, then the current page is redrawn with the
        // full draw flag.
        mPageMode = pageMode;
        mPageView.setPageMode(mPageMode);
        //存储翻页效果
        mSettingManager.setPageMode(mPageMode);
        //重新绘制当前页
        mPageView.drawCurPage(false);
    }

    //设置监听器
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    // 获取当前的状态
    public int getPageStatus() {
        return mStatus;
    }

    //获取当前章的位置
    public int getChapterPos() {
        return mCurChapterPos;
    }


    //获取当前页在该章中的页数
    public int getPagePos() {
        // Reads the shown page, so this throws while no page has been selected.
        return mCurPage.position;
    }

    /**
     * Records the book id, chapter and page of the current position; nothing is saved while the
     * book is closed.
     */
    public void saveRecord() {
        if (!isBookOpen) {

            return;
        }
        mBookRecord.setBookId(mCollBook.get_id()); // 获取到需要记录的书籍
        mBookRecord.setChapter(mCurChapterPos); // 记录到下一次的开始位置
        mBookRecord.setPagePos(mCurPage.position);
        BookRecordHelper.getsInstance().saveRecordBook(mBookRecord);

    }

    //abstract方法
    @Nullable
    protected abstract List<TxtPage> loadPageList(int chapterPos);//仅仅加载内容，而不存储

    public abstract void setChapterList(List<BookChapterBean> bookChapterList);


    //打开书籍
    public void openBook(CollBookBean collBookBean) {
        // Looks up the saved record by book id; if the id is empty or no record exists, a fresh
        // BookRecordBean supplies the starting chapter.
        mCollBook = collBookBean; //保留本书的引用
        if (!TextUtils.isEmpty(mCollBook.get_id())) {
            mBookRecord = BookRecordHelper.getsInstance().findBookRecordById(mCollBook.get_id());
        }

        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
        }
        // The chapter is restored here but the page position is applied later, in openChapter,
        // once the chapter's pages are known.
        mCurChapterPos = mBookRecord.getChapter();

        // Starting with the last chapter equal to the current one means pageCancel sees no chapter
        // change before the first turn.
        mLastChapter = mCurChapterPos;

    }

    //加载章节内容
    public void openChapter() {
        //当前章的每页的详细内容
        mCurPageList = loadPageList(mCurChapterPos); //加载本章的所有内容。
        // A null list means the chapter's content is not available yet: the status stays loading
        // and the loading tip is drawn until openChapter is called again.
        if (mCurPageList == null) {
            mStatus = STATUS_LOADING;
            mPageView.drawCurPage(false);
            return;
        }
        // The following chapter starts loading as soon as the current one is paginated.
        preLoadNextChapter(); //提前缓存下一章的需要显示的页面列表
        mStatus = STATUS_FINISH;

        // On the first successful open the saved page is restored, and the saved page index is
        // clamped when the chapter now has fewer pages; for example a saved index 15 with 12 pages
        // shows index 11.
        if (!isBookOpen) {//如果书籍未打开，则显示用户上次看到的地方，如果超过了当前章的最大页数，则显示当前章的最后一页
            isBookOpen = true;
            int pagePos = mBookRecord.getPagePos();
            try {
                if (pagePos >= mCurPageList.size()) {
                    pagePos = mCurPageList.size() - 1;//上次阅读看到的地方超出了本章的总页面值，则默认显示最后一页
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The restored page also becomes the cancel target, so undoing the first turn returns
            // to it.
            mCurPage = getCurPage(pagePos); //获取当前的页面
            //mCancelPage 用于后面翻页的撤销
            mCancelPage = mCurPage;
            if (mPageChangeListener != null) {
                //通知阅读界面更新章节显示
                mPageChangeListener.onChapterChange(mCurChapterPos);
            }
        } else {
            // Later calls, after a chapter jump, always start at the chapter's first page.
            mCurPage = getCurPage(0); //获取本章的第一页
        }
        mPageView.drawCurPage(false);
    }

    /*****************************功能函数*******************************/

    //章节错误的信号
    public void chapterError() {
        //加载状态
        mStatus = STATUS_ERROR;
        // Switches the page to the error tip; checkStatus turns the next turn attempt into a
        // reload by moving to the loading state.
        mPageView.drawCurPage(false);
    }

    //关闭书本
    public void closeBook() {
        // Drops the view reference and cancels any running preload.
        isBookOpen = false;
        mPageView = null;

        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
    }

    /**
     * 作用:获取当前TxtPage
     */
    TxtPage getCurPage(int pos) {
        // Reports the index to the listener before returning, so every lookup, including those
        // done by the selection code, also produces an onPageChange callback. An index outside the
        // list throws IndexOutOfBoundsException.
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(pos);
        }
        return mCurPageList.get(pos);
    }


    /**
     * 作用:取得上一页
     */
    private TxtPage getPrevPage() {
        // Returns null on the chapter's first page, which tells prev to cross into the previous
        // chapter.
        int pos = mCurPage.position - 1;
        if (pos < 0) {
            return null;
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(pos);
        }
        return mCurPageList.get(pos);
    }

    /**
     * 作用:取得下一页
     */
    private TxtPage getNextPage() {
        // Returns null after the last page, which sends next into nextChapter; with no current
        // page it returns a blank TxtPage instead.
        if (mCurPage != null) {
            int pos = mCurPage.position + 1;
            if (pos >= mCurPageList.size()) {
                return null;
            }

            if (mPageChangeListener != null) {
                mPageChangeListener.onPageChange(pos);
            }
            return mCurPageList.get(pos);
        }else {
            return new TxtPage();
        }
    }


    //取得上一章最后一页的内容
    private TxtPage getPrevLastPage() {
        // Called after prevChapter has swapped mCurPageList, so this is the last page of the
        // chapter just entered.
        int prevLastIndex = mCurPageList.size() - 1;
        return mCurPageList.get(prevLastIndex);
    }

    /**
     * @return 当前状态是否允许翻页
     **/
    private boolean checkStatus() {
        //异常情况处理
        if (mStatus == STATUS_LOADING) {
            // While loading, turns are refused with a toast.
            ToastUtils.showShort("正在加载中，请稍等");
            return false;
        }
        //说明当前章的内容出现问题重新绘制就行了。
        else if (mStatus == STATUS_ERROR) {
            // After an error, a turn attempt switches to loading and redraws instead of turning,
            // so the page shows the loading tip; finished and empty states allow turning.
            mStatus = STATUS_LOADING;
            mPageView.drawCurPage(false);
            return false;
        }
        return true;
    }

    private void cacheNextBitmap() {
    }

    /***************************功能函数********************end****************/

    /**
     * 作用:预加载下一章的页面列表，最后一章不进行预加载
     */
    private void preLoadNextChapter() {
        // No preload on the last chapter. Otherwise a running preload is cancelled and
        // loadPageList runs for the next index through an Observable composed with
        // RxUtils.toSimpleSingle.
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            return;
        }

        // Captured as a final local so the loading task uses the index as it was when the preload
        // started, even if mCurChapterPos changes meanwhile.
        final int nextChapter = mCurChapterPos + 1;

        //是否正在加载下一章
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }

        Observable.create(new ObservableOnSubscribe<List<TxtPage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TxtPage>> e) throws Exception {
                List<TxtPage> pages = loadPageList(nextChapter);//加载下一章的内容先进行缓存
                e.onNext(pages);
            }
        }).compose(RxUtils::toSimpleSingle)
                .subscribe(new Observer<List<TxtPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that chapter jumps, size changes, prevChapter and closeBook
                        // can cancel this preload.
                        mPreLoadDisp = d;
                    }

                    @Override
                    public void onNext(List<TxtPage> value) {
                        // nextChapter takes this list instead of loading; an error leaves
                        // mNextPageList as it was, since onError does nothing.
                        mNextPageList = value;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //------------------加载章节流程------begin--------------------------------------------------------------


    List<TxtPage> loadPages(TxtChapter chapter, BufferedReader br) {
        //生成的页面
        List<TxtPage> pages = new ArrayList<>();
        //当前页的行
        List<String> lines = new ArrayList<>();
        //批注所需要的
        List<Integer> idList = new ArrayList<>();
        // idList holds annotation ids in reading order and is consumed from its head as markers
        // are numbered after pagination; linesChange is a scratch list for one page's numbered
        // lines.
        List<String> linesChange = new ArrayList<>();

        //每一页所应该显示的notationList
        List<NotationBean> pageNotationList = new ArrayList<>();

        // rHeight is the height left on the page being filled. Each emitted line subtracts its
        // font size and interval, and when it goes negative the collected lines become a TxtPage
        // and the budget resets to the full visible height.
        int rHeight = mVisibleHeight; //当前页剩余的高度
        // Counts title lines on the page being filled; drawContent draws that many leading lines
        // with the title paint. It resets to 0 at each page break.
        int titleLinesCount = 0;
        // The first pass through the loop lays out the chapter title; every later pass reads one
        // line of the reader.
        boolean isTitle = true;//当前段落是否是标题
        // The title is replaced by the small ampersand so it adds no markers that would consume
        // ids from idList.
        String paragraph = chapter.getTitle().replace('＆', '﹠');//标题里的＆不当作批注标记
        String sentence = null;
        // isFlag makes sentence hold the first non-empty sentence of the chapter; that same value
        // is stored on every page.
        boolean isFlag = false;
        try {
            while (true) {
                if (!isTitle) {
                    // At end of input the partly filled page is flushed before leaving the loop;
                    // if no lines remain, nothing more is added.
                    paragraph = br.readLine();
                    if (paragraph == null) {
                        if (lines.size() != 0) {
                            Log.i("PageLoad","我是第二个TxtPage" + pageNotationList.size());
                            TxtPage page = new TxtPage();
                            page.position = pages.size();
                            page.title = chapter.getTitle();
                            page.lines = new ArrayList<>(lines);
                            page.titleLines = titleLinesCount;
                            page.notationList = new ArrayList<>(pageNotationList);
                            page.sentence = sentence;
                            pages.add(page);

                            lines.clear();
                            pageNotationList.clear();
                        }
                        break;
                    }
                }
                if(!isTitle){
                    // 每一行是一段JSON，拼接成段落
                    StringBuffer paragraphSb = new StringBuffer();
                    // Each line of the reader is one JSON object whose sentences are joined into
                    // one paragraph.
                    List<ChapterContentModel.ContentListBeanX.ContentListBean> eBSentenceLists = MyApplication.getGson().fromJson(paragraph, ChapterContentModel.ContentListBeanX.class).getContentList();
                    // Only the first non-empty sentence is taken; the inner check on isFlag keeps
                    // later sentences in the same line from overwriting it.
                    if (!isFlag) {
                        for (ChapterContentModel.ContentListBeanX.ContentListBean bean : eBSentenceLists) {
                            if (bean.getSentence().length() > 0 && !isFlag) {
                                sentence = bean.getSentence();
                                isFlag = true;
                            }
                        }
                    }
                    for (ChapterContentModel.ContentListBeanX.ContentListBean item : eBSentenceLists) {
                        // The text's own ampersands become the small ampersand "﹠", as the title's
                        // do, so that only the markers below turn into ＆.
                        paragraphSb.append(item.getSentence().replace('&', '﹠').replace('＆', '﹠'));
                        // A sentence with annotations adds its id to the shared notationList,
                        // appends one marker after the sentence and queues the id, so the markers
                        // and idList stay in the same order.
                        if (item.getEbNotationList().size() > 0) {
                            NotationBean notationBean = new NotationBean();
                            notationBean.id = item.getId();
                            notationList.add(notationBean);
                            //批注标记，后面替换为批注id
                            paragraphSb.append("&");
                            idList.add(item.getId());
                            Log.i("PageLoad", "我是批注标识" + item.getId());
                        }
                    }
                    // From here on the paragraph is treated as plain text like the title.
                    String content = paragraphSb.toString();
                    paragraph = content;
                }

                Log.i("File XXX", paragraph);
                if(!isTitle){
                // All whitespace is removed first; a paragraph left empty is skipped before it
                // costs any page height.
                paragraph = paragraph.replaceAll("\\s", "");//替换全部空白字符
                    if (paragraph.equals("")) continue;
                    // 段首缩进并转为全角
                    paragraph = StringUtils.halfToFull("  " + paragraph + "\n");
                }else {
                    // The title's extra top space is taken from the budget once, before its lines
                    // are laid out.
                    rHeight -= mTitlePara;
                }

                int wordCount;
                String subStr;

                //paragraph是不断更新的，既可以看成一段的内容，也可以看成当前页的剩余内容。
                while (paragraph.length() > 0) {
                    //判断是否当前是标题段落
                    if (isTitle) {
                        // Each pass either closes the page or emits one line; its font height is
                        // charged first so that the overflow check below sees it.
                        rHeight -= mTitlePaint.getTextSize();
                    } else {
                        rHeight -= mTextPaint.getTextSize();
                    }

                    //高度不够，当前页排版完成，创建一页
                    if (rHeight < 0) {
                        // The line that overflowed is not emitted; continue retries the same text
                        // on the new page with the full height, which is charged again there.
                        Log.i("PageLoad","我是第yi个TxtPage" + pageNotationList.size());
                        TxtPage page = new TxtPage();
                        page.position = pages.size();
                        page.title = chapter.getTitle();
                        page.lines = new ArrayList<>(lines);
                        page.titleLines = titleLinesCount;
                        page.notationList = new ArrayList<>(pageNotationList);
                        page.sentence = sentence;
                        pages.add(page);
                        //重置lines，为后续创建页面使用
                        lines.clear();
                        pageNotationList.clear();

                        // The new page starts with the full visible height and no title lines, so
                        // a title that spills over continues as body-counted lines.
                        rHeight = mVisibleHeight;
                        titleLinesCount = 0;

                        continue;
                    }
                    //计算当前line能够容纳的最大字符数量
                    if (isTitle) {
                        // breakText gives how many leading characters fit in the visible width;
                        // for example a 1008 px width and 48 px glyphs fit 21 characters.
                        wordCount = mTitlePaint.breakText(paragraph, true, mVisibleWidth, null);
                    } else {
                        wordCount = mTextPaint.breakText(paragraph, true, mVisibleWidth, null);
                    }

                    // The line is cut at that count, and the remainder becomes the paragraph for
                    // the next pass.
                    subStr = paragraph.substring(0, wordCount);

                    //返回当前行的文字
                    if (!subStr.equals("\n")) {
                        //将当前行的内容存入lines
                        lines.add(subStr);

                        //设置行间距
                        if (isTitle) {
                            // Only title lines are counted and given the title interval; body
                            // lines get the text interval.
                            titleLinesCount += 1;
                            rHeight -= mTitleInterval;
                        } else {
                            rHeight -= mTextInterval;
                        }
                    }

                    //裁剪
                    paragraph = paragraph.substring(wordCount);
                }
                // After a body paragraph the last line's interval is swapped for the paragraph
                // gap: with size 40 the line took 40 + 20, and this step charges 40 − 20 more,
                // leaving a gap of 40.
                if (!isTitle && lines.size() != 0) {
                    //增加段落的间距
                    rHeight = rHeight - mTextPara + mTextInterval;
                }
                // The same swap is made after the title, and from then on every paragraph comes
                // from the reader.
                if (isTitle) {
                    rHeight = rHeight - mTitlePara + mTitleInterval;
                    isTitle = false;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // The reader is closed on every path, including after an IOException.
            StreamCloseUtils.close(br);
        }
        // A chapter that produced no lines still gets one empty page, and the status becomes empty
        // so that drawContent shows the empty tip.
        if (pages.size() == 0) {
            TxtPage page = new TxtPage();
            page.lines = new ArrayList<>(1);
            pages.add(page);
            mStatus = STATUS_EMPTY;
        }
        //回调Page的总数
        if (mPageChangeListener != null) {
            // The listener hears the page count before the ids are inserted; the count does not
            // change afterwards.
            mPageChangeListener.onPageCountChange(pages.size());
        }

        // Builds linesChange for each page with the same indices as lines, so drawContent can read
        // a line's ids by the line index; markers are numbered in page and line order.
        if (pages.size() > 0) {
            //在批注标记后插入批注id
            for (TxtPage txtpage : pages) {
                for (String lineStr : txtpage.lines) {
                    Log.i("LineList",lineStr);
                    // Each ＆ consumes the head of idList, so the markers and queued ids must match
                    // in number and order; a marker with no id left throws
                    // IndexOutOfBoundsException.
                    if (lineStr.contains("＆")) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < lineStr.length(); i++) {
                            if (String.valueOf(lineStr.charAt(i)).equals("＆")) {
                                sb.append(lineStr.charAt(i));
                                // The id is written right after its marker and ended by "?": with
                                // id 7, "ab＆c" becomes "ab＆7?c".
                                sb.append(idList.get(0));
                                sb.append("?");
                                Log.i("LineList", idList.get(0) + "");
                                idList.remove(0);
                            } else {
                                sb.append(lineStr.charAt(i));
                            }
                        }
                        linesChange.add(sb.toString());
                    } else {
                        linesChange.add(lineStr);
                    }
                }
                // The scratch list is copied to the page and cleared, so each page holds only its
                // own lines.
                txtpage.linesChange = new ArrayList<>(linesChange);
                linesChange.clear();
            }
        }

        return pages;

    }

    //------------------加载章节流程------end--------------------------------------------------------------


    public boolean checkIfSelectRegionMove(float x, float y) {
        //判断是否点击了选中区域的两端的点
        if (FirstSelectShowChar == null && LastSelectShowChar == null) {
            return false;
        }


        // Each handle has a hit box around its character: from 40 px left to 10 px right of the
        // start character's left edge, mirrored for the end character, and from 10 px above the
        // top to 20 px below the bottom.
        float first_min_x = FirstSelectShowChar.TopLeftPosition.x - 40, first_max_x = FirstSelectShowChar.TopLeftPosition.x + 10, first_min_y = FirstSelectShowChar.TopLeftPosition.y - 10, first_max_y = FirstSelectShowChar.BottomLeftPosition.y + 20;
        float last_min_x = LastSelectShowChar.TopRightPosition.x - 10, last_max_x = LastSelectShowChar.TopRightPosition.x + 40, last_min_y = LastSelectShowChar.TopRightPosition.y - 10, last_max_y = LastSelectShowChar.BottomRightPosition.y + 20;

        // A hit on the start handle switches to moving the start forward, and a hit on the end
        // handle switches to moving the end back; the view mode then decides which drag handler
        // applies.
        if (x >= first_min_x && x <= first_max_x && y >= first_min_y && y <= first_max_y) {
            mCurrentMode = PageView.Mode.SelectMoveForward;
            return true;
        } else if (x >= last_min_x && x <= last_max_x && y >= last_min_y && y < last_max_y) {
            mCurrentMode = PageView.Mode.SelectMoveBack;
            return true;
        }
        return false;

    }


    /**
     * Builds the area above the end character's line plus that line from the left edge to the end
     * character's right edge; a point inside lies before the selection's end, so the start handle
     * may move there.
     */
    public boolean isCanMoveForward(float x, float y) {
        Path path = new Path();
        path.moveTo(LastSelectShowChar.TopRightPosition.x, LastSelectShowChar.TopRightPosition.y);
        path.lineTo(mPageView.getWidth(), LastSelectShowChar.TopRightPosition.y);
        path.lineTo(mPageView.getWidth(), 0);
        path.lineTo(0, 0);
        path.lineTo(0, LastSelectShowChar.BottomRightPosition.y);
        path.lineTo(LastSelectShowChar.BottomRightPosition.x, LastSelectShowChar.BottomRightPosition.y);
        path.lineTo(LastSelectShowChar.TopRightPosition.x, LastSelectShowChar.TopRightPosition.y);

        Region region = computeRegion(path);
        return region.contains((int) x, (int) y);

    }


    /**
     * Mirror of isCanMoveForward: everything below the start character's top except the part of
     * its line left of it, where the end handle may move.
     */
    public boolean isCanMoveBack(float x, float y) {
        Path path = new Path();
        path.moveTo(FirstSelectShowChar.TopLeftPosition.x, FirstSelectShowChar.TopLeftPosition.y);
        path.lineTo(mPageView.getWidth(), FirstSelectShowChar.TopLeftPosition.y);
        path.lineTo(mPageView.getWidth(), mPageView.getHeight());
        path.lineTo(0, mPageView.getHeight());
        path.lineTo(0, FirstSelectShowChar.BottomLeftPosition.y);
        path.lineTo(FirstSelectShowChar.BottomLeftPosition.x, FirstSelectShowChar.BottomLeftPosition.y);
        path.lineTo(FirstSelectShowChar.TopLeftPosition.x, FirstSelectShowChar.TopLeftPosition.y);

        Region region = computeRegion(path);
        return region.contains((int) x, (int) y);

    }

    /**
     * The path's own bounds are used as the clip, so the region is exactly the filled polygon and
     * contains can hit-test it.
     */
    public Region computeRegion(Path path_src) {
        Region rgn = new Region();
        RectF rf = new RectF();
        path_src.computeBounds(rf, true); //Compute the bounds of this path
        // Region.setPath needs a clip region; coordinates are truncated to int.
        rgn.setPath(path_src, new Region((int) rf.left, (int) rf.top, (int) rf.right, (int) rf.bottom));
        return rgn;
    }



    /**
     * Badge rectangles from the last drawContent, each paired with its annotation id for tap
     * hit-testing; cleared at the start of each content draw.
     */
    private List<NotationBean> listRect = new ArrayList<>();


    /**
     * Finds the character under the drag point; it becomes the new start only if it is placed
     * before the current end by the comparison below, and then the selected lines are rebuilt.
     */
    public void checkSelectForwardText(float down_x2, float down_y2) {
        ShowChar moveToChar = searchPressShowChar(down_x2, down_y2);
        Log.i("PageView","moveToChar --" + moveToChar);
        if (LastSelectShowChar == null || moveToChar == null) {
            return;
        }
        // Accepts a character whose left x is smaller than the end's, or one at the same x whose
        // top is not below the end's.
        if (moveToChar.BottomLeftPosition.x < LastSelectShowChar.BottomLeftPosition.x || (moveToChar.BottomLeftPosition.x == LastSelectShowChar.BottomLeftPosition.x && moveToChar.TopRightPosition.y <= LastSelectShowChar.TopRightPosition.y)) {
            Log.i("PageView","我是checkSelectForwardText  ------------ ");
            FirstSelectShowChar = moveToChar;
            checkSelectText();
        }
    }


    /**
     * Mirror of checkSelectForwardText: the character under the point becomes the new end when it
     * compares after the current start.
     */
    public void checkSelectBackText(float down_x2, float down_y2) {
        ShowChar moveToChar = searchPressShowChar(down_x2, down_y2);
        if (FirstSelectShowChar == null || moveToChar == null) {
            return;
        }
        // Accepts a character whose right x is larger than the start's, or one at the same x whose
        // top is not above the start's.
        if (moveToChar.BottomRightPosition.x > FirstSelectShowChar.BottomRightPosition.x || (moveToChar.BottomRightPosition.x == FirstSelectShowChar.BottomRightPosition.x && moveToChar.TopRightPosition.y >= FirstSelectShowChar.TopRightPosition.y)) {
            Log.i("PageView","我是checkSelectBackText  ------------ ");
            LastSelectShowChar = moveToChar;
            checkSelectText();
        }
    }



    public List<ShowLine> getSelectLines() {
        return mSelectLines;
    }

    /**
     * Walks the current page's character rectangles in order and collects the characters from the
     * start to the end, matching them by top-left corner; this works because both ends come from
     * the same showLines.
     */
    private synchronized void checkSelectText() {
        Boolean isFirstSelect = false;
        Boolean ChangeColor = false;

        // Cleared first, so a failed lookup leaves no selection to draw.
        mSelectLines.clear();
        // The page lookup also sends an onPageChange callback with the current index.
        TxtPage curPage = getCurPage(getPagePos());

        if (curPage == null || FirstSelectShowChar == null || LastSelectShowChar == null) {
            return;
        }
        for (ShowLine item : curPage.showLines) {
            ShowLine selectLine = new ShowLine();
            selectLine.CharsData = new ArrayList<>();

            for (ShowChar char_item : item.CharsData) {
                // Before the start is found, characters are skipped; a start that is also the end
                // closes the selection on that one character.
                if (!isFirstSelect) {
                    if (char_item.TopLeftPosition.x == FirstSelectShowChar.TopLeftPosition.x && char_item.TopLeftPosition.y == FirstSelectShowChar.TopLeftPosition.y) {
                        isFirstSelect = true;
                        selectLine.CharsData.add(char_item);
                        if (char_item.TopLeftPosition.x == LastSelectShowChar.TopLeftPosition.x && char_item.TopLeftPosition.y == LastSelectShowChar.TopLeftPosition.y) {
                            ChangeColor = true;
                            break;
                        }
                    }
                } else {
                    // After the start, characters are added until the end character, which is
                    // added once and ends the scan of the line.
                    if (char_item.TopLeftPosition.x == LastSelectShowChar.TopLeftPosition.x && char_item.TopLeftPosition.y == LastSelectShowChar.TopLeftPosition.y) {
                        ChangeColor = true;
                        if (selectLine.CharsData == null || !selectLine.CharsData.contains(char_item)) {
                            selectLine.CharsData.add(char_item);
                        }
                        break;
                    } else {
                        selectLine.CharsData.add(char_item);
                    }
                }
            }
            if (selectLine != null) {
                mSelectLines.add(selectLine);
            }

            Log.i("PageLoaderSelect", "选择字体是 --- " + mSelectLines);

            // Stops after the line holding the end; lines after it are not added.
            if (isFirstSelect && ChangeColor) {
                return;
            }
        }
    }


    /**
     * The background bitmap is always redrawn; the content bitmap is redrawn only on a full draw,
     * and the view is invalidated after both cases.
     */
    void onDraw(Bitmap bitmap, boolean isUpdate) {
        drawBackground(mPageView.getBgBitmap(), isUpdate);

        // An update draw leaves the text as it is, because drawBackground with the update flag
        // repaints only the clock and battery strip.
        if (!isUpdate) {
            drawContent(bitmap);
        }
        //更新绘制
        mPageView.invalidate();
        Log.i("postInvalidate", "---------绘制pageLoader----------刷新页面");
        Log.d("PageView", "这是onDraw  PageLoader  的invalidate");
    }

    /**
     * Full draw of background and content without invalidating the view; the caller decides when
     * to redraw the screen.
     */
    void onDraw(Bitmap bitmap) {
        drawBackground(mPageView.getBgBitmap(), false);
        drawContent(bitmap);
        Log.i("postInvalidate", "---------绘制pageLoader----------刷新页面");
        Log.d("PageView", "这是onDraw  PageLoader  的invalidate");
    }


    /**
     * Draws the selection overlay on the canvas from the last drawContent; Normal mode draws
     * nothing.
     */
    public void onDraw() {
        if (mCurrentMode != PageView.Mode.Normal) {
            Log.i("PageView","我是PressSelectText");
            drawSelectText();
        } else {
            Log.i("PageView","我是选中字体的Normal");
        }

    }

    /**
     * A long press draws a single character; both handle drags draw the full multi-line selection
     * from mSelectLines.
     */
    private void drawSelectText() {


        if (mCurrentMode == PageView.Mode.PressSelectText) {
            Log.i("PageView","我是长按滑动模式");
            drawPressSelectText();
        } else if (mCurrentMode == PageView.Mode.SelectMoveForward) {
            Log.i("PageView","我是向前滑动模式");
            drawMoveSelectText();
        } else if (mCurrentMode == PageView.Mode.SelectMoveBack) {
            Log.i("PageView","我是向后滑动模式");
            drawMoveSelectText();

        }
    }

    /**
     * Draws one highlight quadrilateral per selected line, from the first character's left edge to
     * the last character's right edge, reaching 10 px below the baseline; lines with no characters
     * are skipped.
     */
    private void drawMoveSelectText() {
        if (mSelectLines == null || mSelectLines.size() <= 0) {
            return;
        }
        for (ShowLine item : mSelectLines) {
            Path mPath = new Path();
            if (item.CharsData.size() > 0) {
                Log.i("PageLoaderSelect","draw-------------move------------select------------text");
                ShowChar first_item = item.CharsData.get(0);
                ShowChar last_item = item.CharsData.get(item.CharsData.size() - 1);


                mPath.moveTo(first_item.TopLeftPosition.x, first_item.TopLeftPosition.y);
                mPath.lineTo(last_item.TopRightPosition.x, last_item.TopRightPosition.y);
                mPath.lineTo(last_item.BottomRightPosition.x, last_item.BottomRightPosition.y + 10);
                mPath.lineTo(first_item.BottomLeftPosition.x, first_item.BottomLeftPosition.y + 10);
                mPath.lineTo(first_item.TopLeftPosition.x, first_item.TopLeftPosition.y);

                canvas.drawPath(mPath, mSelectBgPaint);
                // The handles are drawn again for each line, always at the overall start and end
                // characters.
                drawBorderPoint();
            }


        }
    }


    /**
     * The pressed character becomes both ends of the selection and gets its own highlight and
     * handles.
     */
    private void drawPressSelectText() {
        ShowChar curChar = searchPressShowChar(Down_x, Down_y);
        if (curChar != null) {
            LastSelectShowChar = curChar;
            FirstSelectShowChar = curChar;
            mSelectTextPath.reset();
            mSelectTextPath.moveTo(curChar.TopLeftPosition.x, curChar.TopLeftPosition.y);
            mSelectTextPath.lineTo(curChar.TopRightPosition.x, curChar.TopRightPosition.y);
            mSelectTextPath.lineTo(curChar.BottomRightPosition.x, curChar.BottomRightPosition.y + 10);
            mSelectTextPath.lineTo(curChar.BottomLeftPosition.x, curChar.BottomLeftPosition.y + 10);
            canvas.drawPath(mSelectTextPath, mSelectBgPaint);
            drawBorderPoint();
            // After use the point is set to −1; that x lies left of every character, whose left
            // edges start at mMarginWidth, so later draws find no character and do not reset the
            // selection.
            Down_x = -1;
            Down_y = -1;
        }

    }

    /**
     * Decodes both handle bitmaps on every call; the left handle sits 30 px left of the start
     * character's bottom-left corner, and the right handle at the end character's bottom-right
     * corner.
     */
    private void drawBorderPoint() {
        if (FirstSelectShowChar == null || LastSelectShowChar == null) {
            return;
        }
        //绘制两端的选择标记
        Paint bitmapPaint = new Paint();//创建画笔
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        Bitmap mtou = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.mipmap.iv_book_left_icon);
        Bitmap otem = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.mipmap.iv_book_right_icon);
        canvas.drawBitmap(mtou, FirstSelectShowChar.BottomLeftPosition.x - 30, FirstSelectShowChar.BottomLeftPosition.y, bitmapPaint);
        canvas.drawBitmap(otem, LastSelectShowChar.BottomRightPosition.x, LastSelectShowChar.BottomRightPosition.y, bitmapPaint);
        Log.i("Point","drawBorderPoint -- " + FirstSelectShowChar.toString());
    }

    /**
     * Scans lines top to bottom. A line whose bottom is above the press is skipped, and the first
     * character whose bottom is at or below the press and whose x-span holds it wins. For example,
     * with line bottoms at 100 and 160, a press at y 130 matches in the second line.
     */
    public ShowChar searchPressShowChar(float down_x2, float down_y2) {
        TxtPage curPage = getCurPage(getPagePos());
        Log.i("Point --", "点击的事件是 down_X2---" + down_x2 + "----down_Y2 ---" + down_y2);
        // Uses the showLines of the last draw, so this only works after drawContent has run for
        // the current page.
        for (ShowLine item : curPage.showLines) {
            for (ShowChar char_item : item.CharsData) {

                if (down_y2 > char_item.BottomLeftPosition.y) {
                    break;
                } else if (down_y2 <= char_item.BottomLeftPosition.y && down_x2 >= char_item.BottomLeftPosition.x && down_x2 <= char_item.BottomRightPosition.x) {
                    Log.i("Point --", "点击的事件是 down_X2---" + down_x2 + "----down_Y2 ---" + down_y2 + "---我选的是 ---" + char_item.toString());
                    return char_item;
                }
            }
        }
        return null;
    }


    //-------------------------------------------------------------------------------------------------------
    //绘制背景图
    void drawBackground(Bitmap bitmap, boolean isUpdate) {
        Canvas c = new Canvas(bitmap);
        // margin is the gap used to place the battery and the clock above the bottom edge.
        int margin = ScreenUtils.dpToPx(3);

        // A full draw paints the background, the header and the page number; an update draw only
        // erases the strip where the clock and battery go.
        if (!isUpdate) {
            //画出背景
            c.drawColor(mPageBg);

            //画出提示的文字
            float tipMarginHeight = ScreenUtils.dpToPx(3);
            // 当前页面的显示
            if (mStatus != STATUS_FINISH) {
                    //绘制章节
                    if (mChapterList != null && mChapterList.size() != 0) {
                        // Until the chapter is paginated, the header shows the chapter title from
                        // the chapter list at the current index.
                        c.drawText(
                                mChapterList.get(mCurChapterPos).getTitle(),
                                mMarginWidth,
                                tipMarginHeight - mTipPaint.getFontMetrics().top,
                                mTipPaint
                        );
                    }

            } else {


                //绘制标题
                String title = mCurPage.title;
                // Titles longer than 25 characters are cut to 22 characters plus "...".
                if (mCurPage.title.length()> 25) { //标题过长则截取
                    title = mCurPage.title.substring(0, 22) + "...";
                }
                // The baseline is the tip margin minus the font's top metric, which is negative,
                // so the text's top sits at the margin.
                c.drawText(
                        title, mMarginWidth, tipMarginHeight - mTipPaint.getFontMetrics().top, mTipPaint
                );
            }



            //绘制页码
            float tipBottomHeight = mDisplayHeight - mTipPaint.getFontMetrics().bottom - tipMarginHeight;
            //只有finish的时候显示页码
            if (mStatus == STATUS_FINISH) {
                // Shown as 1-based position over page count, for example "3/12", and only when the
                // chapter is finished.
                c.drawText(
                        (mCurPage.position + 1) + "/" + mCurPageList.size(),
                        mMarginWidth,
                        tipBottomHeight,
                        mTipPaint
                );
            }
        } else {
            //仅仅是刷新时间情况下的选择
            mBgPaint.setColor(mPageBg);
            // Repaints with the page colour the right half of the bottom margin, from 2 dp below
            // the content area to the bottom edge, so the new time and battery do not overdraw the
            // old ones.
            c.drawRect(mDisplayWidth / 2, mDisplayHeight - mMarginHeight + ScreenUtils.dpToPx(2), mDisplayWidth, mDisplayHeight, mBgPaint);
        }

        //绘制电池
        int visibleRight = mDisplayWidth - mMarginWidth;
        // The battery sits at the right margin, with its bottom margin above the display's bottom
        // edge.
        int visibleBottom = mDisplayHeight - margin;

        int batteryLeft = 0;
        int batteryTop = 0;
        int batteryRight = 0;
        int batteryBottom = 0;
        int batteryHeight = ScreenUtils.dpToPx(6);
        // The battery body is as wide as the tip text "xxx" and as tall as the tip text size.
        int batteryWidth = (int) mTipPaint.measureText("xxx");

        int textHeight = (int) mTipPaint.getTextSize();
        // The first rectangle is the 2 dp terminal at the right end, vertically centred on the
        // body.
        batteryLeft = visibleRight - ScreenUtils.dpToPx(2);
        batteryTop = visibleBottom - (textHeight + batteryHeight) / 2;
        batteryRight = visibleRight;
        batteryBottom = batteryTop + batteryHeight - ScreenUtils.dpToPx(2);

        //画电池
        Rect battery_top = new Rect(batteryLeft, batteryTop, batteryRight, batteryBottom);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        c.drawRect(battery_top, mBatteryPaint);

        batteryLeft = visibleRight - batteryWidth - ScreenUtils.dpToPx(2);
        // The body outline ends just left of the terminal and is stroked 1 px wide.
        Rect battery_head = new Rect(batteryLeft, visibleBottom - textHeight, visibleRight - ScreenUtils.dpToPx(2), visibleBottom - ScreenUtils.dpToPx(2));
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        c.drawRect(battery_head, mBatteryPaint);

        //计算空隙
        int margin_ = 1;
        // The fill width is the inner width times the level as a fraction; for example a 60 px
        // body at 50% fills (60 − 2 − 1) × 0.5 = 28.5 px.
        float div_width = (battery_head.width() - 2 - margin_) * (mBatteryLevel / 100.00f);
        RectF battery_head_ = new RectF(batteryLeft + 1 + margin_, visibleBottom - textHeight + 1 + margin_, batteryLeft + 1 + margin_ + div_width, visibleBottom - ScreenUtils.dpToPx(2) - margin_ - 1);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        c.drawRect(battery_head_, mBatteryPaint);

        //时间绘制在电池左侧
        String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        float time_y = mDisplayHeight - mTipPaint.getFontMetrics().bottom - margin;
        // The time is right-aligned 4 dp to the left of the battery body, in the tip paint.
        c.drawText(time, batteryLeft - mTipPaint.measureText(time) - ScreenUtils.dpToPx(4), time_y, mTipPaint);
    }


    public List<NotationBean> getListRect() {
        return listRect;
    }

    void drawContent(Bitmap bitmap) {
        // A new canvas for each draw; it is kept in the field because the selection overlay is
        // drawn on it later.
        canvas = new Canvas(bitmap);


        // The badge rectangles of the previous page are dropped before this page's are recorded.
        listRect.clear();

        // In page mode 4 the content bitmap gets the page background and the text starts at the
        // top edge without the top margin.
        if (mPageMode == 4) {
            //画出背景
            canvas.drawColor(mPageBg);
        }
        // Any state other than finished draws only a tip text centred on the page instead of the
        // page lines.
        if (mStatus != STATUS_FINISH) {
            //根据当前不同的状态进行绘制不同的文案
            String tip = "";
            switch (mStatus) {
                case STATUS_EMPTY:
                    tip = "文章内容为空";
                    break;
                case STATUS_ERROR:
                    tip = "加载失败(点击边缘重试)";
                    break;
                case STATUS_PARSE:
                    tip = "正在排版请等待...";
                    break;

                case STATUS_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATUS_PARSE_ERROR:
                    tip = "文件解析错误";
                    break;
            }

            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // fm.top is negative, so this height is negative and pivotY lands half a line below
            // the centre, which places the baseline so the text sits about in the middle.
            float textHeight = fm.top - fm.bottom;
            float textWidth = mTextPaint.measureText(tip);
            float pivotX = (mDisplayWidth - textWidth) / 2;
            float pivotY = (mDisplayHeight - textHeight) / 2;
            //绘制字体
            canvas.drawText(tip, pivotX, pivotY, mTextPaint);
        } else {
            // The first baseline is one ascent below the top margin, or below the top edge in page
            // mode 4.
            float top;
            if (mPageMode == 4){
                top = -mTextPaint.getFontMetrics().top;
            }else {
                top = mMarginHeight - mTextPaint.getFontMetrics().top;
            }


            //行高与段落高度
            int textHeight = mTextInterval + (int) mTextPaint.getTextSize();
            // Line and paragraph advances are the interval or gap plus the font size, the same
            // amounts loadPages charged against the page height.
            int textPara = mTextPara + (int) mTextPaint.getTextSize();
            int titleHeight = mTitleInterval + (int) mTitlePaint.getTextSize();
            // The step after the last title line adds mTitlePara to the text paint's size.
            int titlePara = mTitlePara + (int) mTextPaint.getTextSize();

            // Emptied before the lines of this page are recorded; the same list object is kept.
            if (showLines != null) {
                showLines.clear();
            }

            // Title lines come first on the page and are centred across the full display width;
            // the first one is preceded by the title's extra top space.
            for (int i = 0; i < mCurPage.titleLines; ++i) {
                String str = mCurPage.lines.get(i);

                if (i == 0) {
                    top += mTitlePara;
                }

                int tempX = (int) (mDisplayWidth - mTitlePaint.measureText(str)) / 2;
                canvas.drawText(str, tempX, top, mTitlePaint);

                Log.i("PageView Top",str + " ]]]]]]]]]]]]]]]]]");

                // After the last title line the baseline moves by the title paragraph step,
                // otherwise by the title line step.
                if (i == mCurPage.titleLines - 1) {
                    top += titlePara;
                } else {
                    top += titleHeight;
                }

            }

            //批注标记文字的画笔
            Paint mPaint = new Paint();
            // White label text for the annotation badge, 5 px smaller than the body text.
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setTextSize(mTextSize - 5);
            mPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.white));

            //批注标记圆形背景的画笔
            Paint rPaint = new Paint();
            rPaint.setAntiAlias(true);
            rPaint.setDither(true);
            rPaint.setTextSize(mTextSize - 5);
            rPaint.setColor(ContextCompat.getColor(MyApplication.getAppContext(),R.color.colorPrimar));


            // Dashed blue stroke set up for underlines.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);

            //虚线
            paint.setStrokeWidth(3);
            paint.setColor(Color.parseColor("#4C9CFE"));
            paint.setPathEffect(new DashPathEffect(new float[]{4, 8}, 0));


            // Body lines follow the title lines and use the same line indices as linesChange,
            // which supplies the ids of the markers.
            for (int i = mCurPage.titleLines; i < mCurPage.lines.size(); ++i) {
                NotationBean bean = new NotationBean();
                String str = mCurPage.lines.get(i);
                Log.i("Point",str);
                // Lines with markers are drawn one character at a time so that each marker's place
                // can get a badge instead of the glyph.
                if (str.contains("＆")) {
                    //含批注标记的行逐字绘制，批注id取自linesChange中"＆"与"?"之间
                    String str2 = mCurPage.linesChange.get(i);
                    // Each marker on the line takes the id between its own ＆ and the "?" after
                    // it.
                    int idEnd = -1;

                    // Each character is placed at the width of the text before it, so spacing
                    // matches a normal drawText of the whole line.
                    for (int j = 0; j < str.length(); j++) {
                        if (String.valueOf(str.charAt(j)).equals("＆")) {
                            // Each marker's id is the text between the next ＆ after the previous
                            // id and the "?" after it; for "ab＆7?c＆12?d" the first marker reads 7
                            // and the second 12.
                            int idStart = str2.indexOf("＆", idEnd + 1) + 1;
                            idEnd = str2.indexOf("?", idStart);
                            String id = str2.substring(idStart, idEnd);
                            // With annotations hidden, the marker's place stays blank and no tap
                            // rectangle is recorded.
                            if (UserConfig.getInstance().isShowNotation) {
                                canvas.drawCircle(mTextPaint.measureText(str.substring(0, j)) + mMarginWidth + 5, top + 5, mTextSize - 5, rPaint);
                                canvas.drawText("注", mTextPaint.measureText(str.substring(0, j)) + mMarginWidth - 10, top + 12, mPaint);

                                // tempRight holds the rectangle's left edge and tempBottom its
                                // right edge, one text size plus 10 px further along; the
                                // rectangle spans from 20 px above the baseline to one line height
                                // below that.
                                int tempRight = (int) (mTextPaint.measureText(str.substring(0, j)) + mMarginWidth - 10);
                                int tempBottom = tempRight + mTextSize + 10;
                                bean = new NotationBean();
                                bean.rect = new Rect(tempRight, (int) (top - 20), tempBottom, (int) (top + textHeight - 20));
                                // The id text must be a number, or Integer.valueOf throws
                                // NumberFormatException.
                                bean.id = Integer.valueOf(id);
                                listRect.add(bean);
                                Log.i("PageLoad", "我是批注标识的Rect" + listRect.size());
                            }
                        } else {
                            canvas.drawText(String.valueOf(str.charAt(j)), mMarginWidth + mTextPaint.measureText(str.substring(0, j)), top, mTextPaint);
                        }
                    }
                }else {
                    // Lines without markers are drawn in one call at the left margin.
                    canvas.drawText(str, mMarginWidth, top, mTextPaint);
                }

                //记录每个文字的位置，用于文字选择
                ShowLine line = new ShowLine();
                // Records a rectangle for each character for selection. The line's measured width
                // is shared equally: a 600 px line of 15 characters gives 40 px each, so character
                // 3 spans 80 to 120 px right of the margin, from one text size above the baseline
                // down to the baseline.
                List<ShowChar> showChars = new ArrayList<>();
                float left = mMarginWidth; //这是当前字体的标准起始位置
                float right = mMarginWidth;
                for (int j = 0; j < str.length(); ++j) {
                    ShowChar char_ = new ShowChar();
                    char_.charData = str.charAt(j);
                    // The character's id is its line index on the page.
                    char_.id = i;
                    char_.x = left;
                    char_.y = top + 10;

                    // x advances by one twelfth of the line width per character; the corner points
                    // use right instead.
                    left += mTextPaint.measureText(str)/12;
                    //根据文字的总数，和段落的总宽度，瓜分宽度。
                    float rect_width = mTextPaint.measureText(str)/(float)str.length();

                    Point top_left = new Point();
                    top_left.x = (int) right;
                    top_left.y = (int) (top - mTextPaint.getTextSize());

                    Point bottom_left = new Point();
                    bottom_left.x = top_left.x;
                    bottom_left.y = (int) top;

                    Point top_right = new Point();
                    right += rect_width;
                    top_right.x = (int) (right);
                    top_right.y = (int) (top - mTextPaint.getTextSize());

                    Point bottom_right = new Point();
                    bottom_right.x = top_right.x;
                    bottom_right.y = (int) top;

                    char_.TopLeftPosition = top_left;
                    char_.BottomLeftPosition = bottom_left;
                    char_.TopRightPosition = top_right;
                    char_.BottomRightPosition = bottom_right;
                    showChars.add(char_);
                }
                line.CharsData = showChars;
                line.lintHeight = top;
                showLines.add(line);
                // Every drawn page is given the shared list, which holds only the most recently
                // drawn page's lines.
                mCurPage.showLines = showLines;
                if (str.contains("\n\n")) {
                    Log.i("StringBuffer","----" + str);
                }
                Log.i("Point", "mMarginWidth = " + mMarginWidth + "=====top = " + top + "=======measureText = " + mTextPaint.measureText(str));
                // A line ending in "\n" closes its paragraph, so the next baseline moves by the
                // paragraph step instead of the line step.
                if (str.endsWith("\n")) {
                    top += textPara;

                } else {
                    top += textHeight;
                }
            }

        }
    }


    /****************************************给PageView提供的方法*******************************/


    //设置页面的宽度高度
    void setDisplaySize(int w, int h) {
        mDisplayWidth = w;
        mDisplayHeight = h;

        // For example, a 1080 px wide display with 36 px margins leaves 1008 px for text.
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2;

        // Allocated at the new size in RGB_565.
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        //如果当前已显示数据则重新计算页面
        if (mStatus == STATUS_FINISH) {
            // A finished chapter is re-split for the new size and the shown page index is clamped
            // to the new page count.
            mCurPageList = loadPageList(mCurChapterPos);
            mCurPage = getCurPage(Math.min(mCurPage.position, mCurPageList.size() - 1));
        }
        // Always redraws, so the loading or error tip also adapts to the new size.
        mPageView.drawCurPage(false);
    }

    // 翻到上一页
    boolean prev() {
        //首先判断是否满足加载条件
        if (!checkStatus()) {
            // Loading and error states refuse the turn, as decided by checkStatus.
            return false;
        }

        // Within the chapter, the page being left becomes the cancel target and the view draws the
        // turn.
        TxtPage prevPage = getPrevPage(); //获取上一页
        if (prevPage != null) {
            mCancelPage = mCurPage;
            mCurPage = prevPage;

            mPageView.drawNextPage();
            return true;
        }
        //说明当前为本章的第一页

        if (!prevChapter()) { //前一章不存在
            // On the first page of the first chapter nothing moves; prevChapter has already shown
            // the toast.
            return false;
        } else {
            // mCancelPage keeps the page of the chapter being left, so pageCancel can restore it
            // after prevChapter has moved back again.
            mCancelPage = mCurPage;
            // Lands on the last page of the previous chapter, the reverse of a forward turn that
            // starts on page 0.
            mCurPage = getPrevLastPage(); //获取上一章的最后一页
            mPageView.drawNextPage();
            return true;
        }
    }

    //上一章
    boolean prevChapter() {
        //加载上一章数据
        int prevChapter = mCurChapterPos - 1;
        // Before the first chapter the call only shows a toast.
        if (prevChapter < 0) {
            ToastUtils.showShort("已经没有上一章了");
            return false;
        }

        // The running preload is cancelled because mNextPageList is about to hold the chapter
        // being left.
        if (mPreLoadDisp != null) {
            mPreLoadDisp.dispose();
        }
        // The chapter being left becomes the next-chapter cache, so turning forward again needs no
        // reload.
        mNextPageList = mCurPageList;

        //是否存在上一章缓存
        if (mWeakPrePageList != null && mWeakPrePageList.get() != null) {//已经缓存好了，直接获取数据
            // The weak cache is used once and cleared; if it has been collected, the chapter is
            // loaded again.
            mCurPageList = mWeakPrePageList.get();
            mWeakPrePageList = null;
        } else {
            //正常渠道获取
            mCurPageList = loadPageList(prevChapter);
        }

        // mLastChapter remembers where the turn came from; pageCancel compares it with the new
        // chapter.
        mLastChapter = mCurChapterPos;
        mCurChapterPos = prevChapter;
        // A null list means the previous chapter's content is not available yet; the shown page is
        // set to position 0 and the view draws the loading state.
        if (mCurPageList != null) {
            mStatus = STATUS_FINISH;
        } else {
            mStatus = STATUS_LOADING;
            mCurPage.position = 0;
            mPageView.drawNextPage();
        }

        //回调
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        return true;
    }

    // 翻到下一页
    boolean next() {
        //首先判断是否满足加载条件
        if (!checkStatus()) {
            // Loading and error states refuse the turn, as decided by checkStatus.
            return false;
        }

        // Stays in the chapter while a following page exists; after the last page it crosses into
        // the next chapter's first page.
        TxtPage nextPage = getNextPage(); //获取下一页
        if (nextPage != null) {
            // The page being left is kept for pageCancel.
            mCancelPage = mCurPage;
            mCurPage = nextPage;
            mPageView.drawNextPage();
            return true;
        }

        //如果下一页为空，则进入下一章
        if (!nextChapter()) {
            // On the last chapter nothing moves; nextChapter has already shown the toast.
            return false;
        } else {
            mCancelPage = mCurPage;
            // The first page of the new chapter; getCurPage also reports index 0 to the listener.
            mCurPage = getCurPage(0);
            mPageView.drawNextPage();
            return true;
        }
    }

    //下一章
    boolean nextChapter() {

        // After the last chapter the call only shows a toast.
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            ToastUtils.showShort("已经没有下一章了");
            return false;
        }
        // A copy of the chapter being left is held only weakly, so memory can reclaim it, and
        // prevChapter then loads it again.
        if (mCurPageList != null) {
            // The weak reference holds a new ArrayList, so later changes to mCurPageList do not
            // alter the cache.
            mWeakPrePageList = new WeakReference<>(new ArrayList<TxtPage>(mCurPageList));
        }

        int nextChapter = mCurChapterPos + 1;

        // The preloaded list is used once and cleared; if none is ready, the chapter is loaded
        // here.
        if (mNextPageList != null) {//如果有预缓存内容
            mCurPageList = mNextPageList;
            mNextPageList = null;
        } else { //如果无预缓存内容，则主动加载
            // loadPageList may return null when the content is not yet available; that case is
            // handled below.
            mCurPageList = loadPageList(nextChapter);
        }
        //重置前一章
        mLastChapter = mCurChapterPos;

        // mLastChapter now holds the chapter being left, for pageCancel.
        mCurChapterPos = nextChapter;

        if (mCurPageList != null) {
            mStatus = STATUS_FINISH;
            // As soon as this chapter is ready, the one after it starts preloading.
            preLoadNextChapter(); //提前缓存下一章的需要显示的页面列表
        } else {
            // With no content yet, the shown page is set to position 0 and the view draws the
            // loading state; the chapter index has already advanced.
            mStatus = STATUS_LOADING;
            mCurPage.position = 0;
            mPageView.drawNextPage();
        }
        //回调
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        return true;

    }

    //页面取消
    void pageCancel() {
        // Undoes a turn that crossed chapters: a forward cross leaves page 0 with a chapter above
        // mLastChapter, so the previous chapter is restored. Because && binds tighter than ||, a
        // null page list alone also triggers nextChapter.
        if (mCurPage.position == 0 && mCurChapterPos > mLastChapter) { //加载上一章
            prevChapter();
        } else if (mCurPageList == null
                || mCurPage.position == mCurPageList.size() - 1
                && mCurChapterPos < mLastChapter) {
            nextChapter();
        }
        // Whatever chapter is restored, the shown page becomes the one stored before the turn.
        mCurPage = mCancelPage;
    }

}
