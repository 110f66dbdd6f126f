/*
 * Looks up the reading screen's widgets in the source layout, stores them in the
 * ReadBookActivity's fields, and sends clicks on twelve of them to the activity's single
 * onViewClicked handler. Each clickable view is also kept in a private viewN field, so that unbind
 * can later remove its listener. The constructor must run before unbind, and unbind works only
 * once. The first call clears all twenty-five target fields, the twelve listeners and the target
 * itself. A second call throws.
 */
package com.core.sxtx.zsw.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.core.sxtx.zsw.common.widget.bookpage.PageView;
import com.core.sxtx.zsw.util.CustomSeekbar;
import com.vondear.rxtools.view.ToggleView;

public class ReadBookActivity_ViewBinding<T extends ReadBookActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, and unbind
   * checks for that.
   */
  protected T target;

  /**
   * Each viewN field holds one view that received a click listener, kept only so unbind can detach
   * that listener later.
   */
  private View view2;

  private View view3;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view10;

  private View view15;

  private View view16;

  private View view19;

  private View view21;

  private View view22;

  /**
   * Every lookup here is a required one: if the id is missing from source, or the view has a
   * different class, ButterKnife throws an IllegalStateException whose message includes the quoted
   * field or method description.
   */
  @UiThread
  public ReadBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast, so the same instance fills the
    // field, gets the listener, and is remembered in view2.
    view = Utils.findRequiredView(source, R.id.ebook_collection, "field 'ebookCollection' and method 'onViewClicked'");
    target.ebookCollection = Utils.castView(view, R.id.ebook_collection, "field 'ebookCollection'", ImageView.class);
    view2 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its re-enable post, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to this same method, so the activity must
        // tell the sources apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the find and the cast in one step; these views get a field but
    // no click listener.
    target.catalogRbt = Utils.findRequiredViewAsType(source, R.id.catalog_rbt, "field 'catalogRbt'", RadioButton.class);
    target.oneSpace = Utils.findRequiredViewAsType(source, R.id.one_space, "field 'oneSpace'", RadioButton.class);
    target.oneHalfSpace = Utils.findRequiredViewAsType(source, R.id.one_half_space, "field 'oneHalfSpace'", RadioButton.class);
    target.doubleSpace = Utils.findRequiredViewAsType(source, R.id.double_space, "field 'doubleSpace'", RadioButton.class);
    target.ebookBg1 = Utils.findRequiredViewAsType(source, R.id.ebook_bg1, "field 'ebookBg1'", RadioButton.class);
    target.ebookBg2 = Utils.findRequiredViewAsType(source, R.id.ebook_bg2, "field 'ebookBg2'", RadioButton.class);
    target.ebookBg3 = Utils.findRequiredViewAsType(source, R.id.ebook_bg3, "field 'ebookBg3'", RadioButton.class);
    target.ebookBg4 = Utils.findRequiredViewAsType(source, R.id.ebook_bg4, "field 'ebookBg4'", RadioButton.class);
    target.pageViewRelate = Utils.findRequiredViewAsType(source, R.id.pageView_relate, "field 'pageViewRelate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.buy_book, "field 'buyBook' and method 'onViewClicked'");
    target.buyBook = Utils.castView(view, R.id.buy_book, "field 'buyBook'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_menu, "field 'topMenu' and method 'onViewClicked'");
    target.topMenu = Utils.castView(view, R.id.top_menu, "field 'topMenu'", AppBarLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chapter SeekBar also gets a click listener, in addition to whatever seek handling the
    // activity sets up itself.
    view = Utils.findRequiredView(source, R.id.read_chapter_progress, "field 'readChapterProgress' and method 'onViewClicked'");
    target.readChapterProgress = Utils.castView(view, R.id.read_chapter_progress, "field 'readChapterProgress'", SeekBar.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.ekoobMenu2View = Utils.findRequiredViewAsType(source, R.id.ekoob_menu2_view, "field 'ekoobMenu2View'", LinearLayout.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", CustomSeekbar.class);
    target.textMenuLine = Utils.findRequiredViewAsType(source, R.id.text_menu_line, "field 'textMenuLine'", LinearLayout.class);
    target.menu4Line = Utils.findRequiredViewAsType(source, R.id.menu4_line, "field 'menu4Line'", LinearLayout.class);
    target.openZhushi = Utils.findRequiredViewAsType(source, R.id.open_zhushi, "field 'openZhushi'", ToggleView.class);
    target.ebookBg = Utils.findRequiredViewAsType(source, R.id.ebook_bg, "field 'ebookBg'", RadioGroup.class);
    target.textSiseGroup = Utils.findRequiredViewAsType(source, R.id.text_sise_group, "field 'textSiseGroup'", RadioGroup.class);
    target.bottomMenuGroup = Utils.findRequiredViewAsType(source, R.id.bottom_menu_group, "field 'bottomMenuGroup'", RadioGroup.class);
    // The drawer root itself is clickable here, so taps on it outside its children also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.read_dl_slide, "field 'readDlSlide' and method 'onViewClicked'");
    target.readDlSlide = Utils.castView(view, R.id.read_dl_slide, "field 'readDlSlide'", DrawerLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ebookMRadioGroup = Utils.findRequiredViewAsType(source, R.id.ebook_mRadioGroup, "field 'ebookMRadioGroup'", RadioGroup.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", PageView.class);
    // top_back has no field in the activity; it is bound only for clicks, so it is kept solely in
    // view8.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_annotation, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two brightness buttons are separate views, and both route to the same handler.
    view = Utils.findRequiredView(source, R.id.brightness_reduce, "method 'onViewClicked'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brightness_add, "method 'onViewClicked'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ebook_menu1, "method 'onViewClicked'");
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testsize_line, "method 'onViewClicked'");
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pizhu_sett_line, "method 'onViewClicked'");
    view22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every binding that the constructor made; the target fields go first, then the
   * listeners, and finally the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is nulled at the end of this method, a second unbind lands here and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping the old view tree reachable after
    // unbinding.
    target.ebookCollection = null;
    target.catalogRbt = null;
    target.oneSpace = null;
    target.oneHalfSpace = null;
    target.doubleSpace = null;
    target.ebookBg1 = null;
    target.ebookBg2 = null;
    target.ebookBg3 = null;
    target.ebookBg4 = null;
    target.pageViewRelate = null;
    target.buyBook = null;
    target.topMenu = null;
    target.readChapterProgress = null;
    target.bottomMenu = null;
    target.ekoobMenu2View = null;
    target.textProgress = null;
    target.textMenuLine = null;
    target.menu4Line = null;
    target.openZhushi = null;
    target.ebookBg = null;
    target.textSiseGroup = null;
    target.bottomMenuGroup = null;
    target.readDlSlide = null;
    target.ebookMRadioGroup = null;
    target.pageView = null;

    // Each anonymous listener captures the target, so removing the listeners drops the views'
    // references back to the activity. These calls assume the constructor completed, because any
    // viewN that is still null would throw here.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;

    // Done last, so the already-cleared check above only trips after every field and listener has
    // been released.
    this.target = null;
  }
}
