/*
 * Connects the views of UserInfoActivity's layout to the activity's fields and sends clicks on ten
 * row views to its onViewClicked method. The constructor looks up each view by id and assigns
 * nineteen fields on the target. It keeps every clickable view in a private field, because unbind
 * must remove those listeners later. unbind reverses all of this, and it can run only once because
 * it clears target.
 */
package com.core.sxtx.zsw.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.sxtx.zsw.R;
import com.vondear.rxtools.view.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses that to refuse a second call.
   */
  protected T target;

  /**
   * Each of these ten fields holds a view that received a click listener, so unbind can remove it.
   */
  private View view2131755922;

  private View view2131755929;

  private View view2131755938;

  private View view2131755931;

  private View view2131755918;

  private View view2131755934;

  private View view2131755936;

  private View view2131755920;

  private View view2131755924;

  private View view2131755927;

  /**
   * source is the root searched for every id. A missing view or one of the wrong class makes the
   * lookup fail with a message built from the description string passed to it.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'ivHeadImage'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.ivNick = Utils.findRequiredViewAsType(source, R.id.iv_nick, "field 'ivNick'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.jiantouV1 = Utils.findRequiredViewAsType(source, R.id.jiantou_v1, "field 'jiantouV1'", ImageView.class);
    target.idcardTv = Utils.findRequiredViewAsType(source, R.id.idcard_tv, "field 'idcardTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangye_tv, "field 'hangyeTv'", TextView.class);
    // Views that are both a field and a click target are found once, cast to RelativeLayout for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.nike_name_realt, "field 'nikeNameRealt' and method 'onViewClicked'");
    target.nikeNameRealt = Utils.castView(view, R.id.nike_name_realt, "field 'nikeNameRealt'", RelativeLayout.class);
    view2131755920 = view;
    // Every listener is a debouncing listener that suppresses rapid repeat clicks. All ten forward
    // the clicked view to the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_relate, "field 'phoneRelate' and method 'onViewClicked'");
    target.phoneRelate = Utils.castView(view, R.id.phone_relate, "field 'phoneRelate'", RelativeLayout.class);
    view2131755922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_relat, "field 'idcardRelat' and method 'onViewClicked'");
    target.idcardRelat = Utils.castView(view, R.id.idcard_relat, "field 'idcardRelat'", RelativeLayout.class);
    view2131755924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_realt, "field 'nameRealt' and method 'onViewClicked'");
    target.nameRealt = Utils.castView(view, R.id.name_realt, "field 'nameRealt'", RelativeLayout.class);
    view2131755927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardImg = Utils.findRequiredViewAsType(source, R.id.idcard_img, "field 'idcardImg'", ImageView.class);
    target.nameImg = Utils.findRequiredViewAsType(source, R.id.name_img, "field 'nameImg'", ImageView.class);
    // Views bound only for clicks are not stored on the target; only this class keeps a reference
    // to them.
    view = Utils.findRequiredView(source, R.id.heand_img_relat, "method 'onViewClicked'");
    view2131755918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueli_relat, "method 'onViewClicked'");
    view2131755929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hangye_relat, "method 'onViewClicked'");
    view2131755931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiye_relat, "method 'onViewClicked'");
    view2131755934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanye_relat, "method 'onViewClicked'");
    view2131755936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie_relat, "method 'onViewClicked'");
    view2131755938 = view;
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
    // A second unbind, or one after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.ivHeadImage = null;
    target.tvNickName = null;
    target.tvEducation = null;
    target.tvOccupation = null;
    target.tvMajor = null;
    target.tvIntroduction = null;
    target.ivNick = null;
    target.ivName = null;
    target.jiantouV1 = null;
    target.idcardTv = null;
    target.nameTv = null;
    target.hangyeTv = null;
    target.nikeNameRealt = null;
    target.phoneRelate = null;
    target.idcardRelat = null;
    target.nameRealt = null;
    target.idcardImg = null;
    target.nameImg = null;

    // Removing listeners drops the views' path back to the activity through the anonymous
    // listener, not just the field references.
    view2131755920.setOnClickListener(null);
    view2131755920 = null;
    view2131755922.setOnClickListener(null);
    view2131755922 = null;
    view2131755924.setOnClickListener(null);
    view2131755924 = null;
    view2131755927.setOnClickListener(null);
    view2131755927 = null;
    view2131755918.setOnClickListener(null);
    view2131755918 = null;
    view2131755929.setOnClickListener(null);
    view2131755929 = null;
    view2131755931.setOnClickListener(null);
    view2131755931 = null;
    view2131755934.setOnClickListener(null);
    view2131755934 = null;
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
    view2131755938.setOnClickListener(null);
    view2131755938 = null;

    // Cleared last, so a later unbind fails the check above.
    this.target = null;
  }
}
