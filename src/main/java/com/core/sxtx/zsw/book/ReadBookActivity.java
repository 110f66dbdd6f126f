/*
 * Runs the e-book reading screen: it loads a book's chapter list and reading settings through the
 * presenter, hands the chapters to a PageLoader that draws pages in a PageView, and layers menus,
 * a side drawer and popups over the page. Touches on the page arrive through the PageView
 * listener, which opens the menus, moves pages, shows a text-selection popup or fetches
 * annotations. The result methods called on this view (bookChapters, getEbookSett,
 * addbookmarksuccess and others) update the shared bookChapterList, the loader and the widgets.
 * Setting changes are written locally, through ReadSettingManager, RxSPTool or UserConfig, and
 * many are also sent to the presenter. Event-bus events from the drawer fragments jump to chapters
 * or clear bookmark flags.
 */
package com.core.sxtx.zsw.book;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.sxtx.common.utils.ScreenUtils;
import com.core.sxtx.common.utils.ToastUtils;
import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.RouterUtils;
import com.core.sxtx.zsw.base.BaseActivity;
import com.core.sxtx.zsw.bean.BookChaptersModel;
import com.core.sxtx.zsw.bean.ChapterContentModel;
import com.core.sxtx.zsw.bean.EBookDetailBean;
import com.core.sxtx.zsw.bean.PersonUserBean;
import com.core.sxtx.zsw.bean.ResultMessage;
import com.core.sxtx.zsw.book.activity.BuyBookActivity;
import com.core.sxtx.zsw.book.activity.EBookAnnotationActivity;
import com.core.sxtx.zsw.book.adapter.AnnotationPopAdapter;
import com.core.sxtx.zsw.book.bean.BookNoteBean;
import com.core.sxtx.zsw.book.bean.BookSettingBean;
import com.core.sxtx.zsw.book.bean.ChapIdBean;
import com.core.sxtx.zsw.book.bean.ClickAnnotationBean;
import com.core.sxtx.zsw.book.fragment.AnnotationFragment;
import com.core.sxtx.zsw.book.fragment.BookMarkFragment;
import com.core.sxtx.zsw.book.fragment.CatalogFragment;
import com.core.sxtx.zsw.book.fragment.NoteFragment;
import com.core.sxtx.zsw.book.presenter.ReaderBookPresenter;
import com.core.sxtx.zsw.book.view.IReaderBook;
import com.core.sxtx.zsw.common.config.model.UserConfig;
import com.core.sxtx.zsw.common.data.ResultCallBack;
import com.core.sxtx.zsw.common.data.requsecase.EBookBuyCase;
import com.core.sxtx.zsw.common.rx.AppException;
import com.core.sxtx.zsw.common.rx.RxDialogUtils;
import com.core.sxtx.zsw.common.widget.PayBookDialog;
import com.core.sxtx.zsw.common.widget.bookpage.PageLoader;
import com.core.sxtx.zsw.common.widget.bookpage.PageView;
import com.core.sxtx.zsw.common.widget.bookpage.TxtChapter;
import com.core.sxtx.zsw.common.widget.bookpage.TxtPage;
import com.core.sxtx.zsw.common.widget.bookpage.bean.BookChapterBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.CollBookBean;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowChar;
import com.core.sxtx.zsw.common.widget.bookpage.bean.ShowLine;
import com.core.sxtx.zsw.common.widget.bookpage.manager.ReadSettingManager;
import com.core.sxtx.zsw.dialog.EbookPayDialog;
import com.core.sxtx.zsw.interfaces.ResponseOnTouch;
import com.core.sxtx.zsw.setting.activity.ChangePayPswActivity;
import com.core.sxtx.zsw.setting.activity.ForgetPayPswActivity;
import com.core.sxtx.zsw.study.bean.SkipChapBean;
import com.core.sxtx.zsw.util.BrightnessUtils;
import com.core.sxtx.zsw.util.CustomSeekbar;
import com.core.sxtx.zsw.util.EbookStatusBarUtils;
import com.core.sxtx.zsw.view.SecurityCodeView;
import com.core.sxtx.zsw.wrapUtils.net.ReqParmUtils;
import com.core.sxtx.zsw.zskou.activity.PayActivity;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxSPTool;
import com.vondear.rxtools.interfaces.OnConfirmListener;
import com.vondear.rxtools.interfaces.OnDoStringListener;
import com.vondear.rxtools.view.ToggleView;

import easymvp.annotation.ActivityView;
import easymvp.annotation.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityView(presenter = ReaderBookPresenter.class)
public class ReadBookActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ResponseOnTouch,IReaderBook{

    /**
     * Intent extra keys; only EXTRA_COLL_BOOK is read in this class, as a serialized CollBookBean
     * in initView.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    private static final String TAG = "ReadBookActivity";
    @BindView(R.id.top_menu)
    AppBarLayout topMenu;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.read_dl_slide)
    DrawerLayout readDlSlide;
    @BindView(R.id.text_progress)
    CustomSeekbar textProgress;
    @BindView(R.id.ebook_bg1)
    RadioButton ebookBg1;
    @BindView(R.id.ebook_bg2)
    RadioButton ebookBg2;
    @BindView(R.id.ebook_bg3)
    RadioButton ebookBg3;
    @BindView(R.id.ebook_bg4)
    RadioButton ebookBg4;
    @BindView(R.id.ebook_bg)
    RadioGroup ebookBg;
    @BindView(R.id.catalog_rbt)
    RadioButton catalogRbt;
    View view;
    @BindView(R.id.pageView)
    PageView pageView;
    @BindView(R.id.read_chapter_progress)
    SeekBar readChapterProgress;
    @BindView(R.id.bottom_menu_group)
    RadioGroup bottomMenuGroup;
    @BindView(R.id.buy_book)
    TextView buyBook;
    @BindView(R.id.pageView_relate)
    RelativeLayout pageViewRelate;
    @BindView(R.id.ebook_collection)
    ImageView ebookCollection;
    @BindView(R.id.ebook_mRadioGroup)
    RadioGroup ebookMRadioGroup;
    @BindView(R.id.text_sise_group)
    RadioGroup textSiseGroup;
    @BindView(R.id.text_menu_line)
    LinearLayout textMenuLine;
    @BindView(R.id.ekoob_menu2_view)
    LinearLayout ekoobMenu2View;
    @BindView(R.id.one_space)
    RadioButton oneSpace;
    @BindView(R.id.one_half_space)
    RadioButton oneHalfSpace;
    @BindView(R.id.double_space)
    RadioButton doubleSpace;
    @BindView(R.id.open_zhushi)
    ToggleView openZhushi;
    @BindView(R.id.menu4_line)
    LinearLayout menu4Line;

    @Presenter
    ReaderBookPresenter presenter;
    private PayBookDialog dialog;
    private EBookDetailBean bookDetailBean;
    ReadBookActivity_ViewDelegate $$viewDelegate = new ReadBookActivity_ViewDelegate();
    private FragmentManager fm ;
    private Fragment fragment;
    private FragmentTransaction transaction;
    /**
     * Set true by the first onFreeChapter callback; every later callback returns early.
     */
    private boolean isGOBuyBook = false;//是否点击了购买章节
    /**
     * Replaced as a whole each time the loader reports a finished catalogue through
     * onCategoryFinish.
     */
    private List<TxtChapter> mTxtChapters = new ArrayList<>();  //每个章节信息
    private List<BookChapterBean> bookChapterList = new ArrayList<>();
    private List<BookNoteBean.DataBean> cartList;
    private ReadSettingManager mSettingManager;
    private int mBrightness;
    private int textspace;
    /**
     * Keeps the page footer current: battery broadcasts push their level, and minute ticks refresh
     * the clock. ACTION_TIME_TICK is only delivered to receivers registered in code, which is why
     * this one is registered in initView rather than in the manifest.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()
                    .equals(Intent.ACTION_BATTERY_CHANGED)) {
                // A battery intent without a level extra is reported as 0.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction()
                    .equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };
    /**
     * Index order matters: onCheckedChanged and normalFragment pick the catalogue, annotation,
     * note and bookmark fragments by positions 0 to 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView imageView;
    private ClipboardManager myClipboard;
    private ClipData mClip;
    private boolean isNightMode = false;
    private boolean isFullScreen = false;

    /**
     * Starts the reader at a chapter index; onCreate reads it back as mChapterPosition, and
     * bookChapters uses it once the chapter list has loaded.
     */
    public static void openActivity(Context context, int chapterPosition) {
        Intent intent = new Intent();
        Bundle budle = new Bundle();
        intent.setClass(context, ReadBookActivity.class);
        budle.putInt("chapterPosition", chapterPosition);
        intent.putExtras(budle);
        context.startActivity(intent);
    }

    private CollBookBean mCollBook;

    /**
     * mBookId is given to the loader only on the local-book branch in initView.
     */
    private String mBookid;
    private String mBookId = null;
    private PageLoader mPageLoader;
    private PopupWindow popupWindowBright;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything else here uses them, so the delegate and ButterKnife
        // run before the listeners are set and before initView.
        $$viewDelegate.initialize(this);
        ButterKnife.bind(this);
        // Registration lets skipChapEvent and StatusonEvent receive posted events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        goneToolbar();
        // Without a chapter position (-1) the book opens where it was left. It is used only after
        // the chapter list has arrived.
        mChapterPosition = getIntent().getIntExtra("chapterPosition", -1);
        // All four radio groups share the single onCheckedChanged, which tells them apart by the
        // checked button id. The listeners are set before initView, so checks made during
        // initialization already reach it.
        ebookBg.setOnCheckedChangeListener(this);
        textSiseGroup.setOnCheckedChangeListener(this);
        bottomMenuGroup.setOnCheckedChangeListener(this);
        ebookMRadioGroup.setOnCheckedChangeListener(this);
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initStatusBar(true, false);
    }
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private AnnotationPopAdapter adapter;
    private View popupView;

    /**
     * On first start, bookDetailBean (parsed in initView) supplies the book code for the chapter
     * and setting requests; isGetData stays false until bookChapters runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop limits presenter callbacks to the started window.
        $$viewDelegate.attachView(this);
        presenter.setActivity(this);
        if (!isGetData){
            presenter.bookChapters(bookDetailBean.getEbookInfo().getBookCode());
            presenter.getEbookSetting(bookDetailBean.getEbookInfo().getBookCode());
        } else {
            // A chapter that arrived while stopped was not reported to this view; open it now.
            chapterContent();
        }

    }
    @Override
    public int setContentView2() {
        return R.layout.activity_read_book;
    }

    @Override
    public void saveEbookSett() {

    }

    /**
     * Builds the state that everything else reads: the book detail from the application-wide JSON,
     * the setting manager, the loader and its listeners. initProgress at the end needs both
     * mPageLoader and mSettingManager set.
     */
    private void initView() {
        // If MyApplication.ebook_info cannot be parsed, bookDetailBean is left unusable, and
        // onStart and most handlers dereference it.
        bookDetailBean = MyApplication.getGson().fromJson(MyApplication.ebook_info, EBookDetailBean.class);
        mSettingManager = ReadSettingManager.getInstance();
        // The drawer is locked closed so that swipes go to the page; it opens only through
        // ebook_menu1 or closes programmatically.
        readDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mCollBook = (CollBookBean) getIntent().getSerializableExtra(EXTRA_COLL_BOOK);
        //进行初始化
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        // Three empty labels give the font-size bar three positions, 0 to 2, which onTouchResponse
        // maps to small, medium and large.
        ArrayList<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        textProgress.initData(data);
        textProgress.setResponseOnTouch(ReadBookActivity.this);
        initTopMenu();
        initBottomMenu();

        // getFragments appends to the existing list and returns it, so calling it a second time
        // would hold eight fragments.
        fragments = getFragments();

//        处理书本id
        if (mBookId == null) {
            mBookId = "/storage/emulated/0/DCIM/斗破苍穹之无上之境.txt";
        }
//处理书本信息
        if (mCollBook == null)
            mCollBook = new CollBookBean();

        // The book is marked non-local before the loader is requested, so getPageLoader receives
        // false.
        mCollBook.setIsLocal(false);

        //获取页面加载器
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered before the loader exists; a broadcast delivered before
        // getPageLoader returns would find mPageLoader still null.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        // The loader is chosen from the local flag. For the remote case, openBook is deferred
        // until bookChapters supplies the chapters.
        mPageLoader = pageView.getPageLoader(mCollBook.getIsLocal());

        if (mCollBook.getIsLocal()) {
            mCollBook.set_id(mBookId);
            mPageLoader.openBook(mCollBook);
        }

        // Loader callbacks: onLoadChapter sends the chapters whose text is needed to the
        // presenter, and onCategoryFinish keeps a copy of the chapter list.
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                Log.i("FreeChapter", pos + "");
            }

            @Override
            public void onLoadChapter(List<TxtChapter> chapters, int pos) {

                // The text arrives through the presenter, and chapterContent() then opens the
                // chapter on the page.
                presenter.chapterContent(chapters);
            }

            @Override
            public void onFreeChapter() {
                if (isGOBuyBook) {
                    return;
                } else {
                    isGOBuyBook = true;
                }
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                // Clearing and refilling keeps the same list object rather than replacing the
                // reference.
                mTxtChapters.clear();
                mTxtChapters.addAll(chapters);
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(int pos) {
            }
        });

        // The page's touch callbacks. When the bottom menu is showing, a page turn closes the
        // menus instead of turning, by returning false.
        pageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                Log.i("FBReader", "onTouch");
                return true;
            }

            @Override
            public void center() {
                // A tap in the centre of the page shows or hides both menus.
                toggleMenu(true);
            }

            @Override
            public boolean prePage() {
                if (bottomMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu(true);
                    return false;
                }
                Log.i("FBReader", "prePage");
                return true;
            }

            @Override
            public boolean nextPage() {
                if (bottomMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu(true);
                    return false;
                }
                // Leaving the last page of a chapter that has a following chapter whose free flag
                // equals 1 opens BuyBookActivity instead of turning. Example: pages 0 to 9,
                // pagePos 9, chapterPos 2 of 5, chapter 3 with free 1, so the three tests pass and
                // the reader closes. The chapterPos check stops get(chapterPos + 1) from going
                // past the end on the last chapter.
                if (mPageLoader.getmCurPageList().size() == mPageLoader.getPagePos() + 1
                        && mPageLoader.getChapterList().size() - 1 != mPageLoader.getChapterPos()
                        && mPageLoader.getChapterList().get(mPageLoader.getChapterPos() + 1).getFree() == 1) {
                    Bundle bundle = new Bundle();
                    // BuyBookActivity receives the book id, the member-free flag, the name and the
                    // price, all from bookDetailBean.
                    bundle.putInt("bookId", bookDetailBean.getEbookInfo().getId());
                    bundle.putInt("isMemberFree", bookDetailBean.getEbookInfo().getFreeMember());
                    bundle.putString("bookName", bookDetailBean.getEbookInfo().getBookName());
                    bundle.putDouble("price", bookDetailBean.getEbookInfo().getPrice());
                    RxActivityTool.skipActivity(ReadBookActivity.this, BuyBookActivity.class, bundle);
                    finish();
                    return false;
                } else {
                    Log.i("FBReader", "prePage");
                    return true;
                }
            }

            @Override
            public void cancel() {

            }

            // Called with an annotation id; the id is kept in annoid so that buyannosuccess can
            // reload the same list after a purchase.
            @Override
            public void onLabel(int  i) {
                if (bottomMenu.getVisibility() == View.VISIBLE) {
                    toggleMenu(true);
                }
                annoid = i;
                presenter.getAnnotationList( i);
            }

            @Override
            public void onWindow(PageView.Mode mode) {
                // A new action view is inflated on every call, but the popup keeps the view it was
                // built with on its first call; initPopwindow then wires the newly inflated view.
                View rootview = getLayoutInflater().inflate(R.layout.popwindow_book_select, null, false);
                if (popupWindowBright == null) {
                    popupWindowBright = new PopupWindow(rootview, ScreenUtils.dp2px(150), ScreenUtils.dp2px(75), true);
                }
                initPopwindow(rootview, popupWindowBright);
                // Mode Normal means the selection has ended, so an open popup is dismissed; any
                // other mode shows it next to the selection.
                if (mode == PageView.Mode.Normal) {
                    if (popupWindowBright.isShowing()) {
                        popupWindowBright.dismiss();
                    }
                } else {
                    // A non-focusable, non-outside-touchable popup leaves touches to the page, so
                    // the selection can still be dragged.
                    popupWindowBright.setFocusable(false);
                    popupWindowBright.setOutsideTouchable(false);
                    popupWindowBright.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    List<ShowLine> selectLines = mPageLoader.getSelectLines();
                    ShowChar firstSelectShowChar = mPageLoader.getFirstSelectShowChar(); //第一个挑出来
                    ShowChar lastSelectShowChar = mPageLoader.getLastSelectShowChar(); // 最后一个
                    // Worked case at dp2px(150) = 450px: a first character at y 600 places the
                    // popup at 600 - dp2px(100). A first character at y 300 with 800px free below
                    // the last character places it at that character's bottom. Otherwise it goes
                    // at half the page height.
                    if (firstSelectShowChar != null && lastSelectShowChar != null) {
                        // A first selected character more than 150dp from the top puts the popup
                        // 100dp above it. A selection near the top with more than 400px free below
                        // it puts the popup under the last character. Any other selection puts the
                        // popup at mid-page.
                        if (firstSelectShowChar.TopLeftPosition.y > ScreenUtils.dp2px(150)) {
                            popupWindowBright.showAsDropDown(getLeftView(),0,firstSelectShowChar.TopLeftPosition.y -  ScreenUtils.dp2px(100));
                        } else if (firstSelectShowChar.TopLeftPosition.y < 400
                                && pageView.getHeight() - lastSelectShowChar.BottomLeftPosition.y > 400) {
                            popupWindowBright.showAsDropDown(getLeftView(),0,lastSelectShowChar.BottomLeftPosition.y);
                        } else {
                            popupWindowBright.showAsDropDown(getLeftView(),0,pageView.getHeight() / 2);
                        }
                    }
                    Log.i("ReadBookActivity", "SelectLines -- " + selectLines);
                }
            }
        });

        // The notation toggle updates three places in order: it sends the setting to the
        // presenter, writes it to UserConfig and commits, then redraws the page so the change
        // shows at once.
        openZhushi.setOnStateChangedListener(new ToggleView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                presenter.saveEbookSetting("showNotation", 1,bookDetailBean.getEbookInfo().getBookCode());
                UserConfig.getInstance().isShowNotation = true;
                UserConfig.getInstance().commit();
                openZhushi.setOpened(true);
                pageView.refreshPage();

            }

            @Override
            public void toggleToOff(View view) {
                presenter.saveEbookSetting("showNotation", 0,bookDetailBean.getEbookInfo().getBookCode());
                UserConfig.getInstance().isShowNotation = false;
                UserConfig.getInstance().commit();
                openZhushi.setOpened(false);
                pageView.refreshPage();
            }


        });

        // This seek bar drives screen brightness. Only the final value on release is applied and
        // saved, so dragging does not rewrite the setting on every step.
        readChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                BrightnessUtils.setBrightness(mActivity, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }
        });
        initProgress();
    }

    /**
     * Sent by the catalogue when a chapter is chosen. The drawer closes first so the jump shows on
     * the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skipChapEvent(SkipChapBean chapBean) {
        readDlSlide.closeDrawer(Gravity.START);
        Log.e("跳转章节" , chapBean.Chapid + "");
        mPageLoader.skipToChapter(chapBean.Chapid);
    }

    /**
     * Wires the copy, highlight, note, share and correction actions of the selection popup to the
     * given view; popupWindow is the popup those actions close.
     */
    private void initPopwindow(View rootview, PopupWindow popupWindow) {
        TextView tvCopy = (TextView) rootview.findViewById(R.id.tv_copy);
        TextView tvBright = (TextView) rootview.findViewById(R.id.tv_bright);
        TextView tvNote = (TextView) rootview.findViewById(R.id.tv_note);
        TextView tvShare = (TextView) rootview.findViewById(R.id.tv_share);
        TextView tvErrorRecovery = (TextView) rootview.findViewById(R.id.tv_error_recovery);

        tvCopy.setOnClickListener(view -> {
            // The clipboard service is fetched once, from the application context, and reused.
            if (myClipboard == null){
                myClipboard=(ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            }
            List<ShowLine> selectLines = mPageLoader.getSelectLines();
            StringBuffer buffer = new StringBuffer();
            // The selected lines are joined in order.
            for (ShowLine line : selectLines) {
                buffer.append(line.getLineData());
            }
            mClip = ClipData.newPlainText("text", buffer.toString());
            myClipboard.setPrimaryClip(mClip);
            ToastUtils.showShort("复制");
        });
        // Highlight, share and correction only show a message and close the popup.
        tvBright.setOnClickListener(view -> {
            ToastUtils.showShort("高亮");
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        // The note action closes the selection popup, then opens a bottom input bar that is
        // rebuilt on every tap.
        tvNote.setOnClickListener(view -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            View view1 = getLayoutInflater().inflate(R.layout.popwindow_book_note, null, false);
            PopupWindow popupWindow1 = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(50));
            // ADJUST_RESIZE, together with focusability, lets the input bar sit above the soft
            // keyboard once it opens.
            popupWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            EditText etContent = (EditText) view1.findViewById(R.id.et_content);
            TextView tvSend = (TextView) view1.findViewById(R.id.tv_send);
            popupWindow1.setFocusable(true);
            View viewE = getWindow().getDecorView();
            popupWindow1.showAtLocation(viewE, Gravity.BOTTOM, 0, 0);
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
            // An empty note shows a message and keeps the bar open; a non-empty one is sent
            // together with the selected text.
            tvSend.setOnClickListener(view2 -> {
                String noteContent = etContent.getText().toString();
                if (noteContent.length() > 0) {
                    // The note is saved against the chapter on screen. The id must parse as an int,
                    // otherwise parseInt throws.
                    TxtChapter chapter = mPageLoader.getChapterList().get(mPageLoader.getChapterPos());
                    List<ShowLine> selectLines = mPageLoader.getSelectLines();
                    StringBuffer buffer = new StringBuffer();
                    for (ShowLine line : selectLines) {
                        buffer.append(line.getLineData());
                    }
                    // The book id, book code, parsed chapter id, quoted text and note body go to
                    // the presenter in that order.
                    presenter.requestAddNote(bookDetailBean.getEbookInfo().getId(), bookDetailBean.getEbookInfo().getBookCode(),
                            Integer.parseInt(chapter.getChapterId()), buffer.toString(), noteContent);
                    if (popupWindow1.isShowing()) {
                        popupWindow1.dismiss();
                    }
                } else {
                    ToastUtils.showShort("笔记内容不能为空");
                    return;
                }
            });
        });
        tvShare.setOnClickListener(view -> {
            ToastUtils.showShort("分享");
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        tvErrorRecovery.setOnClickListener(view -> {
            ToastUtils.showShort("纠错");
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the annotation list for one clicked label. The inflated view and the popup are created
     * once and reused, while the adapter is rebuilt from each new box.
     */
    void ShowAnnotationPop(ClickAnnotationBean box) {

        if (popupView == null) {
            popupView = getLayoutInflater().inflate(R.layout.popwindow_book_label, null, false);
            recyclerView = (RecyclerView) popupView.findViewById(R.id.ebook_pop_recycleview);
            recyclerView.setLayoutManager(new LinearLayoutManager(ReadBookActivity.this));
        }
        adapter = new AnnotationPopAdapter(box.getList());
        recyclerView.setAdapter(adapter);
        // Buying needs a pay password. The user row is read from the local database each time; if
        // unique() finds no row, getPayPassword fails on null.
        adapter.setOnClockListen(item -> {
            PersonUserBean user = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().unique();
            if (TextUtils.isEmpty(user.getPayPassword())) {
                ToastUtils.showShort("请先设置支付密码");
                return;
            }
            ShowPayDiaog(item);
        });
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored under the left view; its close button is wired again on every
        // call, which is harmless since it replaces the listener.
        popupWindow.showAsDropDown(getLeftView());
        if (imageView == null) {
            imageView = (ImageView) popupView.findViewById(R.id.iv_label_close);
        }
        imageView.setOnClickListener(view -> popupWindow.dismiss());
    }

    //点击标注。点击某一项的购买进入支付列表
    private void ShowPayDiaog(ClickAnnotationBean.ListBean item) {
        // Builds a fresh pay dialog for one annotation, showing its coin price, and hides the
        // total line because only a single item is bought.
        EbookPayDialog dialog = new EbookPayDialog(ReadBookActivity.this);
        dialog.getNumber().setText(item.coin + "");
        dialog.getAnnotationnane().setText(item.authorName + "的单条批注");
        dialog.getAnnotationprice().setText(item.coin + "扣");
        dialog.getHeji().setVisibility(View.GONE);
        SecurityCodeView securityCodeView = dialog.getSecurityCodeView();
        // Once the code is fully entered, the dialog closes and the code, the annotation id and
        // the book id go to the presenter; buyannosuccess follows on success.
        securityCodeView.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                dialog.cancel();
                presenter.buybookAnnotation(securityCodeView.getEditContent(), item.id,bookDetailBean.getEbookInfo().getId());

            }

            @Override
            public void deleteContent(boolean isDelete) {
            }
        });

        dialog.getClose().setOnClickListener(v -> {
            dialog.cancel();
        });
        // The keyboard is toggled when the dialog appears so that the code field can be typed into
        // right away.
        dialog.setOnShowListener(dialog1 -> {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        });
        // The window is sized only after construction and before show, so the dialog fills the
        // width and is centred.
        Window widow = dialog.getWindow();
        widow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        widow.setGravity(Gravity.CENTER);
        dialog.show();
    }
    /**
     * mTextSize holds the last wordSize from the server (1 to 3). mChapterPosition is the chapter
     * index from the intent, or -1. annoid is the last annotation id passed to onLabel.
     */
    private int mTextSize;
    private int mChapterPosition;
    private int annoid;
    /**
     * Applies the stored reading settings to the loader and widgets: brightness to the seek bar
     * and the window, and the background theme to the loader and radio buttons. Line spacing is
     * only read here; initTextSpace shows it later.
     */
    public  void initProgress(){
        mBrightness = mSettingManager.getBrightness();
        // A spacing never saved reads as RxSPTool's default, which matches no case in
        // initTextSpace, so no spacing button is checked.
        textspace = RxSPTool.getInt(this,"shared_read_text_space");
        readChapterProgress.setProgress(mBrightness);
        BrightnessUtils.setBrightness(this, mBrightness);
        mPageLoader.setBgColor(mSettingManager.getReadBgTheme());
        initThem(mSettingManager.getReadBgTheme());
    }
    /**
     * Checks the button for the saved spacing, 1 to 3. Checking fires onCheckedChanged, which
     * reapplies and resaves the same value.
     */
    void initTextSpace(){
        switch (textspace){
            case 1:
                oneSpace.setChecked(true);
                break;
            case 2:
                oneHalfSpace.setChecked(true);
                break;
            case 3:
                doubleSpace.setChecked(true);
                break;
        }
    }

    /**
     * Fills the list with the four drawer tabs in the index order onCheckedChanged expects, then
     * returns the same list object.
     */
    public List<Fragment> getFragments() {
        fragments.add(new CatalogFragment());
        fragments.add(new AnnotationFragment());
        fragments.add(new NoteFragment());
        fragments.add(new BookMarkFragment());
        return fragments;
    }

    /**
     * Resets the drawer to the catalogue tab. Checking catalogRbt also fires the catalog_rbt case,
     * so the catalogue may be replaced twice, with the same result.
     */
    private void normalFragment(){
        catalogRbt.setChecked(true);
        FragmentTransaction transactionNormal = getSupportFragmentManager().beginTransaction();
        fragment = fragments.get(0);
        transactionNormal.replace(R.id.ebook_mFragment, fragment);
        transactionNormal.commit();
    }

    /**
     * Sent when a bookmark is removed elsewhere; every chapter whose id matches bean.id loses its
     * mark. The ids are compared as strings, so bean.id is turned into text first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatusonEvent(ChapIdBean bean) {

        for (int i = 0; i < bookChapterList.size(); i++) {
            Log.e("当前章节id", bookChapterList.get(i).getChapterId() + bean.id + "--");
            if (bookChapterList.get(i).getChapterId().equals(bean.id + "")) {
                Log.e("chapid", "取消这一章的书签状态");
                bookChapterList.get(i).setHasBookMark(false);
            }
        }
    }
    //章节目录的状态改变，书签文字改变

    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Loads the four slide animations once; the null check on the first one guards all four,
     * because they are always loaded together.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        //退出的速度要快
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    /**
     * Hides or shows both menus together. Hiding starts the out animations before GONE, so the
     * views still animate as they go. Showing sets VISIBLE first, then animates in.
     */
    private void toggleMenu(boolean hideStatusBar) {
        initMenuAnim();
        if (topMenu.getVisibility() == View.VISIBLE) {
            topMenu.startAnimation(mTopOutAnim);
            bottomMenu.startAnimation(mBottomOutAnim);
            topMenu.setVisibility(View.GONE);
            bottomMenu.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            topMenu.setVisibility(View.VISIBLE);
            bottomMenu.setVisibility(View.VISIBLE);

            topMenu.startAnimation(mTopInAnim);
            bottomMenu.startAnimation(mBottomInAnim);
            // The buy button is hidden only when getBuyOrNot() equals 1; any other value shows it.
            if (bookDetailBean.getBuyOrNot() == 1 ) {
                buyBook.setVisibility(View.GONE);
            } else {
                buyBook.setVisibility(View.VISIBLE);
            }
            // The bookmark icon follows the bookChapterList entry whose id matches the chapter on
            // the page; if none matches, the icon is left as it was.
            for (int i = 0; i < bookChapterList.size(); i++) {
                if (bookChapterList.get(i).getChapterId().equals(mPageLoader.getChapterList().get(
                        mPageLoader.getChapterPos()).getChapterId())) {
                    if (bookChapterList.get(i).getHasBookMark()==true) {
                        ebookCollection.setImageResource(R.mipmap.ebook_collection_blue);
                    } else {
                        ebookCollection.setImageResource(R.mipmap.ebook_collection_white);
                    }
                }
            }
            showSystemBar();
        }
    }

    /**
     * The navigation bar is shown or hidden only in full-screen mode; otherwise only the status
     * bar changes.
     */
    private void showSystemBar() {
        //显示
        EbookStatusBarUtils.showUnStableStatusBar(ReadBookActivity.this);
        if (isFullScreen) {
            EbookStatusBarUtils.showUnStableNavBar(ReadBookActivity.this);
        }
    }


    private void hideSystemBar() {
        EbookStatusBarUtils.hideStableStatusBar(ReadBookActivity.this);
        if (isFullScreen)
            EbookStatusBarUtils.hideStableNavBar(ReadBookActivity.this);
    }



    /**
     * On SDK 19 and above the status bar is drawn over the content, so the top menu is padded down
     * by its height.
     */
    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= 19) {
            topMenu.setPadding(0, com.core.sxtx.zsw.util.ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void initBottomMenu() {
        // In full-screen mode the navigation bar overlaps the content, so the bottom menu is
        // lifted by its height; otherwise the margin is reset to 0.
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            params.bottomMargin = com.core.sxtx.zsw.util.ScreenUtils.getNavigationBarHeight();
            bottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            bottomMenu.setLayoutParams(params);
        }
    }
    /**
     * Builds the annotation-setting sheet with six fixed rows. Tapping a row only changes its
     * check mark; closing the sheet also toggles the menus.
     */
    private void ShowAnnotationSetPopuWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_annotation, null);
        LinearLayout bookTitle = (LinearLayout) contentView.findViewById(R.id.annotation_line);
        LinearLayout closeImg = (LinearLayout) contentView.findViewById(R.id.close_img);
        for (int i = 0; i < 6; i++) {
            LinearLayout annotationline = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_annotation_item, null);
            TextView boolTitle = (TextView) annotationline.findViewById(R.id.annotation_item_name);
            ImageView check = (ImageView) annotationline.findViewById(R.id.annotation_item_img);
            boolTitle.setText("测试测试");
            annotationline.setOnClickListener(v -> {
                check.setBackgroundResource(R.mipmap.annotation_check);
            });
            bookTitle.addView(annotationline);
        }
        // A new popup is built on every call and is shown at the bottom of the decor view.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        closeImg.setOnClickListener(view -> {
            popupWindow.dismiss();
            toggleMenu(true);
        });
    }

    /**
     * The listed ids without a case below, such as the menu tabs and drawer tabs, do nothing here;
     * their checked states are handled in onCheckedChanged.
     */
    @OnClick({R.id.top_back, R.id.ebook_collection, R.id.buy_book,R.id.buy_annotation, R.id.pizhu_sett_line,
            R.id.ebook_menu1, R.id.ebook_menu2, R.id.ebook_menu3,R.id.ebook_menu4, R.id.catalog_rbt, R.id.annotion_rbt, R.id.note_rbt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ebook_collection:
                Log.e("章节索引", mPageLoader.getChapterPos() + "");
                // The chapter is fetched again from the loader on each tap, so the bookmark always
                // refers to the chapter on screen.
                txtChapter = mPageLoader.getChapterList().get(mPageLoader.getChapterPos());
                Log.e("章节索引标题", txtChapter.getChapterId() + "--" + txtChapter.getTitle());
                // The first sentence of the chapter's first page is sent as the bookmark text;
                // this needs a non-empty page list.
                TxtPage txtPage = mPageLoader.getmCurPageList().get(0);
                // Both branches send the same request, so the adding or removing is not decided
                // here. addbookmarksuccess flips the local flag and the icon once the request
                // succeeds.
                if (txtChapter.isHasBookMark() == true) {
                    //取消书签
                    presenter.addBookMark(bookDetailBean.getEbookInfo().getId(), bookDetailBean.getEbookInfo().getBookCode(),
                            Integer.parseInt(txtChapter.getChapterId()),txtPage.sentence);
                } else {
                    //添加书签
                    presenter.addBookMark(bookDetailBean.getEbookInfo().getId(), bookDetailBean.getEbookInfo().getBookCode(),
                            Integer.parseInt(txtChapter.getChapterId()),txtPage.sentence);
                }

                break;
            case R.id.buy_book:
                // Buying goes through the pay-password and balance checks before the pay dialog
                // opens.
                isSettingPayPwd(bookDetailBean.getEbookInfo().getPrice());
                break;
            case R.id.buy_annotation:
                //这里去book详情的批注页面
                EBookAnnotationActivity.openActivity(ReadBookActivity.this, bookDetailBean.getEbookInfo().getBookCode(),
                        bookDetailBean.getEbookInfo().getId(), bookDetailBean.getEbookInfo().getBookName(),
                        bookDetailBean.getEbookInfo().getPrice(), bookDetailBean.getBuyOrNot(),
                        ((PersonUserBean) MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().unique()).getIsmember(), 0);
                break;
            case R.id.pizhu_sett_line:
                toggleMenu(true);
                ShowAnnotationSetPopuWindow();
                break;
            case R.id.ebook_menu1:
                // The menus close first so that the drawer opens over a clear page, and then the
                // drawer is reset to the catalogue tab.
                toggleMenu(true);
                readDlSlide.openDrawer(Gravity.START);
                normalFragment();
                break;
        }
    }


    private TxtChapter txtChapter;


    /**
     * Works out what the reader must pay and opens the pay dialog. Without a user row nothing
     * happens, and without a pay password the password setup screen opens instead.
     */
    public void isSettingPayPwd(double price) {
        PersonUserBean user = MyApplication.getDaoInstant().getPersonUserBeanDao().queryBuilder().build().unique();
        if (user != null) {
            double priceNew;
            int isMember = user.getIsmember();
            // Members get books with the member-free flag for 0. Example: price 12.5 and coin 10
            // for a non-member gives 12.5, which is more than 10, so a message shows and no dialog
            // opens.
            if (bookDetailBean.getEbookInfo().getFreeMember() == 1 && isMember == 1) {
                //会员免费
                priceNew = 0;
            } else {
                priceNew = price;
            }

            String payPwd = user.getPayPassword();
            double coin = user.getCoin();

            if (TextUtils.isEmpty(payPwd)) {
                //没有设置支付密码
                RouterUtils.startChangePayPswActivity(mActivity, ChangePayPswActivity.PAY_SETTING_PAY_PWD);
            } else {
                if (priceNew > coin) {
                    ToastUtils.showShort("知视扣不足,先充值再购买哦");
                    return;
                }
                // The dialog is kept in the field because bookBuy and showPayFail close or reshow
                // it later; the entered password and the book id go to bookBuy.
                dialog = RxDialogUtils.creatBoookPayDialog(mActivity, bookDetailBean.getEbookInfo().getBookName(), priceNew, "", 0, new OnDoStringListener() {
                    @Override
                    public void doSomething(String s) {
                        bookBuy(s, bookDetailBean.getEbookInfo().getId());
                        dialog.dismiss();
                    }
                });

            }
        }
    }

    /**
     * Sends the purchase directly through EBookBuyCase rather than through the presenter. Success
     * closes the reader; failures are told apart by the exception message code.
     */
    public void bookBuy(String payPwd, int bookId) {
        EBookBuyCase salesCase = new EBookBuyCase();
        salesCase.execute(ReqParmUtils.bookBuy(payPwd, bookId), new ResultCallBack<ResultMessage>() {
            @Override
            public void result(ResultMessage bean) {
                ToastUtils.showShort("购买成功");
                finish();
            }

            @Override
            public void exception(Throwable e) {
                // The pay dialog is dismissed before any failure is handled; a wrong-password
                // retry reopens it through showPayFail.
                dialog.dismiss();
                // For code 10201 the last character of info is passed as the count. Example: info
                // ending in "2" gives "2". This needs e to be an AppException with a non-empty
                // info.
                if ("10201".equals(e.getMessage())) {
                    //错误次数

                    showPayFail(((AppException) e).info.substring(((AppException) e).info.length() - 1, ((AppException) e).info.length()));
                } else if ("10204".equals(e.getMessage())) {
                    //错误次数过多
                    RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误次数过多, 已锁定", "取消", "重置密码", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "rest");
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                    dialog.cancel();

                } else if ("10202".equals(e.getMessage())) {
                    //未设置支付密码
                    RxDialogUtils.creatConfirmDialog(mActivity, "提醒", "您还未设置支付密码，请您设置支付密码后进行购买", "取消", "去设置", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else if ("10101".equals(e.getMessage())) {
                    //余额不足
                    RxDialogUtils.creatConfirmDialog(mActivity, "知视扣不足", "知视扣不足，请前往充值页面进行充值后再进行购买", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundles = new Bundle();
                            bundles.putDouble("money", 0);
                            RxActivityTool.skipActivity(mActivity, PayActivity.class, bundles);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    // Any code not matched above only shows a generic failure message.
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    /**
     * Shows the wrong-password notice with remainCount. Confirming reopens the same pay dialog
     * with its code cleared for a retry; declining opens password reset with type "rest".
     */
    private void showPayFail(String remainCount) {
        RxDialogUtils.creatConfirmDialog(mActivity, "提示", "支付密码错误, 错误次数" + remainCount, "重置密码", "重新支付", new OnConfirmListener() {
            @Override
            public void onSuccess() {
                dialog.show();
                dialog.getEditSecurityCode().clearEditText();
            }

            @Override
            public void onFail() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "rest");
                RxActivityTool.skipActivity(mActivity, ForgetPayPswActivity.class, bundle);
            }
        });

    }

    /**
     * A new transaction is begun on every check change, but only the drawer-tab cases commit it;
     * the other cases leave it unused.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        switch (checkedId) {
            // Theme indices 0 to 3 here must match initThem, which restores them from
            // ReadSettingManager; both set the same colour for the same index.
            case R.id.ebook_bg1:
                mPageLoader.setBgColor(0);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.c_f5));

                break;
            case R.id.ebook_bg2:
                mPageLoader.setBgColor(1);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ccebcc));
                break;
            case R.id.ebook_bg3:
                mPageLoader.setBgColor(2);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_aaa));
                break;
            case R.id.ebook_bg4:
                mPageLoader.setBgColor(3);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_d1cec5));
                break;
            // Spacing values 1 to 3 are applied to the loader and saved under the key that
            // initProgress reads back.
            case R.id.one_space:
                mPageLoader. setTextSpace(1);
                RxSPTool.putInt(this,"shared_read_text_space",1);
                break;
            case R.id.one_half_space:
                mPageLoader. setTextSpace(2);
                RxSPTool.putInt(this,"shared_read_text_space",2);
                break;
            case R.id.double_space:
                mPageLoader. setTextSpace(3);
                RxSPTool.putInt(this,"shared_read_text_space",3);
                break;
            // The menu tabs switch between the theme, text and notation panels, showing one and
            // hiding the other two, and then sync that panel's controls with the stored values.
            case R.id.ebook_menu2:
                textMenuLine.setVisibility(View.GONE);
                menu4Line.setVisibility(View.GONE);
                ekoobMenu2View.setVisibility(View.VISIBLE);
                initThem(mSettingManager.getReadBgTheme());
                break;
            case R.id.ebook_menu3:
                textMenuLine.setVisibility(View.VISIBLE);
                menu4Line.setVisibility(View.GONE);
                ekoobMenu2View.setVisibility(View.GONE);
                initTextSpace();
                break;
            case R.id.ebook_menu4:
                textMenuLine.setVisibility(View.GONE);
                menu4Line.setVisibility(View.VISIBLE);
                ekoobMenu2View.setVisibility(View.GONE);
                openZhushi.setOpened(UserConfig.getInstance().isShowNotation);
                break;
            // Each drawer tab replaces the drawer fragment with its entry from fragments, by the
            // fixed index from getFragments.
            case R.id.catalog_rbt:
                fragment = fragments.get(0);
                transaction.replace(R.id.ebook_mFragment, fragment);
                transaction.commit();
                break;
            case R.id.annotion_rbt:
                fragment = fragments.get(1);
                transaction.replace(R.id.ebook_mFragment, fragment);
                transaction.commit();
                break;
            case R.id.note_rbt:
                fragment = fragments.get(2);
                transaction.replace(R.id.ebook_mFragment, fragment);
                transaction.commit();
                break;
            case R.id.bookmark_rbt:
                fragment = fragments.get(3);
                transaction.replace(R.id.ebook_mFragment, fragment);
                transaction.commit();
                break;
        }
    }

    /**
     * Checks the radio button for a theme index and tints the page container. Indices outside 0 to
     * 3 change nothing.
     */
    void initThem(int them){
        switch (them){
            case 0:
                ebookBg1.setChecked(true);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.c_f5));
                break;
            case 1:
                ebookBg2.setChecked(true);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ccebcc));
                break;
            case 2:
                ebookBg3.setChecked(true);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_aaa));
                break;
            case 3:
                ebookBg4.setChecked(true);
                pageViewRelate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_d1cec5));
                break;
        }
    }

    /**
     * Each font-size position gives a loader text size and a server wordSize: 0 gives 30 and 1, 1
     * gives 40 and 2, 2 gives 50 and 3. getEbookSett turns them back the same way.
     */
    @Override
    public void onTouchResponse(int positon) {
        switch (positon) {
            case 0:     //小号字体的保存
                mPageLoader.setTextSize(30);
                presenter.saveEbookSetting("wordSize",1,bookDetailBean.getEbookInfo().getBookCode());
                break;
            case 1:     //中等字体的保存
                mPageLoader.setTextSize(40);
                presenter.saveEbookSetting("wordSize",2,bookDetailBean.getEbookInfo().getBookCode());
                break;
            case 2:     //大号字体的保存
                mPageLoader.setTextSize(50);
                presenter.saveEbookSetting("wordSize",3,bookDetailBean.getEbookInfo().getBookCode());
                break;
        }
    }

    /**
     * Makes the system bars transparent over the content; onCreate calls it with a translucent
     * status bar and an opaque navigation bar.
     */
    protected void initStatusBar(boolean translucentStatus, boolean translucentNav) {
        if (translucentStatus || translucentNav) {
            // From Lollipop on the bar colour is set directly: the translucent flag is cleared and
            // the window draws a transparent bar background itself. From M on, light-status-bar
            // adds dark icons for the light pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                if (translucentNav) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.setNavigationBarColor(Color.TRANSPARENT);
                }
                if (translucentStatus) {
                    window.clearFlags(WindowManager.LayoutParams
                            .FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams
                            .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat only the translucent-status flag exists, so it is added to the window
                // attributes.
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int flagTranslucentStatus = WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            } else {
                Log.e(getClass().getSimpleName(), "当前Android SDK版本太低(" +
                        Build.VERSION.SDK_INT +
                        ")，只有SDK版本 >= KITKAT才支持透明状态栏，推荐在actionbarLayoutId()方法中根据该条件给出不同高度的布局");
            }
        } else {
            // With neither bar translucent, SDK M and above only turns on dark status icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View
                        .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
    /**
     * Tells onStart whether the chapter list has already arrived, so a restart does not request it
     * again.
     */
    private boolean isGetData=false;
    @Override
    public void bookChapters(String json) {
        // Set before the parse, so onStart skips the request on the next start even if this list
        // turns out empty.
        isGetData = true;
        BookChaptersModel box = MyApplication.getGson().fromJson(json, BookChaptersModel.class);
        bookChapterList.clear();
        // The same list object is shared with mCollBook and is refilled below, so the book always
        // sees its current chapters.
        mCollBook.setBookChapters(bookChapterList);
        // A null or empty catalogue leaves the book unopened and only shows a message.
        if (box.getCatalogues()!=null&&box.getCatalogues().size()>0) {
            // Each catalogue entry becomes a BookChapterBean that carries the book id and code,
            // the title, the chapter id, the bookmark flag and the free flag.
            for (BookChaptersModel.CataloguesBean chapter : box.getCatalogues()) {
                BookChapterBean bean = new BookChapterBean();
                bean.setBookId(String.valueOf(box.getId()));
                bean.setBookCode(box.getBookCode());
                bean.setTitle(chapter.getChapterName());
                bean.setChapterId(chapter.getChapterId());
                bean.setHasBookMark(chapter.isHasBookMark());
                bean.setFree(chapter.getFree());
                bookChapterList.add(bean);
            }
            // The book code serves as the book id, and openBook runs only after the chapters are
            // set on mCollBook.
            mCollBook.set_id(box.getBookCode());
            mCollBook.setBookChapters(bookChapterList);
            mPageLoader.openBook(mCollBook);
            readDlSlide.closeDrawer(Gravity.START);
            // The chapter from the intent, else the saved one, is jumped to only after openBook has
            // given the loader its chapters.
            mPageLoader.skipToChapter(mChapterPosition < 0 ? mPageLoader.getChapterPos() : mChapterPosition);
        }else{
            ToastUtils.showShort("当前书本无内容");
        }
    }

    /**
     * Opens the current chapter when the loader's page status equals 1; other statuses do nothing.
     * Posting to the PageView runs openChapter on its message queue, after any pending work.
     */
    @Override
    public void chapterContent() {
        if (mPageLoader.getPageStatus() == 1 ) {
            Log.i("FreeChapter", "打开章节");
            pageView.post(() -> {
                mPageLoader.openChapter();
            });
        }

    }

    /**
     * The content model is only logged; the page is filled through the loader and
     * chapterContent().
     */
    @Override
    public void chapterContent(ChapterContentModel bean) {
        Log.i("BookChapter","llll"+bean);
    }

    /**
     * Applies the server's settings for this book: the notation flag goes to UserConfig, and
     * wordSize sets both the size bar and the loader text size.
     */
    @Override
    public void getEbookSett(String json) {

        BookSettingBean box = MyApplication.getGson().fromJson(json, BookSettingBean.class);
        // Any non-zero showNotation counts as on.
        UserConfig.getInstance().isShowNotation = box.showNotation!= 0;
        UserConfig.getInstance().commit();
        mTextSize = box.wordSize;
        switch (mTextSize) {
            case 1:     //小号字体的保存
                textProgress.setProgress(0);
                mPageLoader.setTextSize(30);
                break;
            case 2:     //中等字体的保存
                textProgress.setProgress(1);
                mPageLoader.setTextSize(40);
                break;
            case 3:     //大号字体的保存
                textProgress.setProgress(2);
                mPageLoader.setTextSize(50);
                break;
            // A wordSize outside 1 to 3 falls back to the small size, the same as 1.
            default:
                textProgress.setProgress(0);
                mPageLoader.setTextSize(30);
                break;
        }
    }

    /**
     * Runs after a bookmark request succeeds and flips the flag of the chapter at the loader's
     * position, with the matching message and icon. This relies on the loader's chapter positions
     * matching bookChapterList indices.
     */
    @Override
    public void addbookmarksuccess() {
        if (bookChapterList.get(mPageLoader.getChapterPos()).getHasBookMark()==true ) {
            ToastUtils.showShort("取消成功");
            bookChapterList.get(mPageLoader.getChapterPos()).setHasBookMark(false);
            ebookCollection.setImageResource(R.mipmap.ebook_collection_white);
        } else {
            ToastUtils.showShort("添加成功");
            bookChapterList.get(mPageLoader.getChapterPos()).setHasBookMark(true);
            ebookCollection.setImageResource(R.mipmap.ebook_collection_blue);
        }
    }

    @Override
    public void buyannosuccess() {
        // The annotation list for annoid is reloaded one second after a purchase, so the popup
        // shows the bought item.
        new Handler().postDelayed(()->{
            presenter.getAnnotationList( annoid);
        },1000);

    }

    /**
     * Parses the annotation list and shows it in the reused popup from ShowAnnotationPop.
     */
    @Override
    public void getannolistsuccess(String json) {
        ClickAnnotationBean box = MyApplication.getGson().fromJson(json, ClickAnnotationBean.class);
        ShowAnnotationPop(box);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes initView's registration and onCreate's event-bus registration, and closes the
        // loader's book.
        unregisterReceiver(mReceiver);
        mPageLoader.closeBook();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        // Detaching before super.onStop stops presenter results from reaching this view while it
        // is stopped; onStart attaches it again.
        $$viewDelegate.detachView();
        super.onStop();
    }
}
