/*
 * Binds the ebook detail screen's views into fields of the target activity and sends taps on ten
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by id in source and either stores it on the target, hooks a click listener to it, or both. Each
 * clickable view is also kept in a private field so that unbind can remove its listener later. The
 * constructor must run once before unbind, and unbind works only once; a second call throws.
 */
package com.core.sxtx.zsw.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ruffian.library.widget.RTextView;

public class EbookDetalActivity_ViewBinding<T extends EbookDetalActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null at the end of unbind and then checked to
   * detect a repeated unbind.
   */
  protected T target;

  /**
   * Holds the same view as target.ebookCatalogRealt so its listener can be removed in unbind after
   * that field has been nulled.
   */
  private View catalogRealtView;

  private View buyBookView;

  private View freeReadView;

  private View collectionView;

  private View readNowView;

  private View allCommentView;

  private View sendView;

  private View writeCommentView;

  /**
   * Write-comment, annotation and share views are kept only here, because the target has no fields
   * for them.
   */
  private View annotationRealtView;

  private View shareView;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view has a
   * different type, so a layout change breaks binding here rather than later. The quoted string
   * names the field in that error message.
   */
  @UiThread
  public EbookDetalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etvBookIntroduce = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'etvBookIntroduce'", ExpandableTextView.class);
    target.etvAuthorIntroduce = Utils.findRequiredViewAsType(source, R.id.expand_text_view_author, "field 'etvAuthorIntroduce'", ExpandableTextView.class);
    View view;
    // A single lookup serves both the field and the listener. The description names both, so a
    // missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ebook_catalog_realt, "field 'ebookCatalogRealt' and method 'onViewClicked'");
    target.ebookCatalogRealt = Utils.castView(view, R.id.ebook_catalog_realt, "field 'ebookCatalogRealt'", RelativeLayout.class);
    catalogRealtView = view;
    // ButterKnife's DebouncingOnClickListener drops another tap on any debounced view until the
    // current one has been handled, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so the activity has to tell the actions apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    target.bookCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_comment_recycleview, "field 'bookCommentRecyclerView'", RecyclerView.class);
    target.bookRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_commord_recycleview, "field 'bookRecommendRecyclerView'", RecyclerView.class);
    target.bookImg = Utils.findRequiredViewAsType(source, R.id.bookdetal_img, "field 'bookImg'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.bookdetal_book_name, "field 'bookName'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.bookdetal_book_authorname, "field 'authorName'", TextView.class);
    target.bookMark = Utils.findRequiredViewAsType(source, R.id.bookdetal_book_mark, "field 'bookMark'", TextView.class);
    target.bookFrom = Utils.findRequiredViewAsType(source, R.id.bookdetal_book_from, "field 'bookFrom'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.bookPrice = Utils.findRequiredViewAsType(source, R.id.bookdetal_book_price, "field 'bookPrice'", TextView.class);
    target.tvBUy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBUy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bookdetal_buy_book, "field 'rtvBuyBook' and method 'onViewClicked'");
    target.rtvBuyBook = Utils.castView(view, R.id.bookdetal_buy_book, "field 'rtvBuyBook'", RTextView.class);
    buyBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookdetal_readfree, "field 'rtvFreeRead' and method 'onViewClicked'");
    target.rtvFreeRead = Utils.castView(view, R.id.bookdetal_readfree, "field 'rtvFreeRead'", RTextView.class);
    freeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_collection, "field 'bookCollection' and method 'onViewClicked'");
    // The CheckBox is bound with a click listener rather than a checked-change listener, so
    // onViewClicked runs only on user taps, not on setChecked calls.
    target.bookCollection = Utils.castView(view, R.id.book_collection, "field 'bookCollection'", CheckBox.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_now_tv, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.read_now_tv, "field 'tvRead'", TextView.class);
    readNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookChapter = Utils.findRequiredViewAsType(source, R.id.catalog_text, "field 'bookChapter'", TextView.class);
    target.bookNotationNum = Utils.findRequiredViewAsType(source, R.id.annotation_text, "field 'bookNotationNum'", TextView.class);
    target.infoBookAuthor = Utils.findRequiredViewAsType(source, R.id.ebook_bottom_author, "field 'infoBookAuthor'", TextView.class);
    target.infoBookTime = Utils.findRequiredViewAsType(source, R.id.ebook_bottom_from, "field 'infoBookTime'", TextView.class);
    target.infoBookType = Utils.findRequiredViewAsType(source, R.id.ebook_bottom_type, "field 'infoBookType'", TextView.class);
    target.infoBookPublishing = Utils.findRequiredViewAsType(source, R.id.ebook_bottom_from2, "field 'infoBookPublishing'", TextView.class);
    target.infoBookFrom = Utils.findRequiredViewAsType(source, R.id.ebook_bottom_banquan, "field 'infoBookFrom'", TextView.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_comment_tv, "field 'tvAllComment' and method 'onViewClicked'");
    target.tvAllComment = Utils.castView(view, R.id.all_comment_tv, "field 'tvAllComment'", TextView.class);
    allCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here, with no target field, so the activity can reach this view
    // only through the p0 passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.wirte_comment_tv, "method 'onViewClicked'");
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ebook_annotation_realt, "method 'onViewClicked'");
    annotationRealtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the fields below have been cleared, so the method
    // fails fast instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are nulled so the activity no longer references views from this
    // layout after unbinding.
    target.etvBookIntroduce = null;
    target.etvAuthorIntroduce = null;
    target.ebookCatalogRealt = null;
    target.etContent = null;
    target.rlInput = null;
    target.bookCommentRecyclerView = null;
    target.bookRecommendRecyclerView = null;
    target.bookImg = null;
    target.bookName = null;
    target.authorName = null;
    target.bookMark = null;
    target.bookFrom = null;
    target.tvVip = null;
    target.bookPrice = null;
    target.tvBUy = null;
    target.rtvBuyBook = null;
    target.rtvFreeRead = null;
    target.tvSoldOut = null;
    target.bookCollection = null;
    target.tvRead = null;
    target.bookChapter = null;
    target.bookNotationNum = null;
    target.infoBookAuthor = null;
    target.infoBookTime = null;
    target.infoBookType = null;
    target.infoBookPublishing = null;
    target.infoBookFrom = null;
    target.tvNoComment = null;
    target.tvAllComment = null;
    target.tvSend = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    catalogRealtView.setOnClickListener(null);
    catalogRealtView = null;
    buyBookView.setOnClickListener(null);
    buyBookView = null;
    freeReadView.setOnClickListener(null);
    freeReadView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    readNowView.setOnClickListener(null);
    readNowView = null;
    allCommentView.setOnClickListener(null);
    allCommentView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    annotationRealtView.setOnClickListener(null);
    annotationRealtView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last, so that a repeat call reaches the exception above.
    this.target = null;
  }
}
