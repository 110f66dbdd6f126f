/*
 * EasyMVP delegate that supplies GiveCouponActivity with a CouponPresenter kept in a support
 * Loader. initialize registers the loader. When the load finishes, its callbacks write the
 * presenter into both this delegate and the activity's mPresenter. attachView and detachView then
 * pass the activity's start and stop through to the presenter. A loader reset clears both
 * references.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * {@link com.core.sxtx.zsw.coupon.activity.GiveCouponActivity} 的代理
 *
 */
public class GiveCouponActivity_ViewDelegate
    implements ViewDelegate<GiveCouponActivity, Provider<CouponPresenter>> {

  /************************************************
   * Presenter Operation
   *************************************************/
  private int loaderId;

  private Loader<CouponPresenter> loader;

  private CouponPresenter presenter;

  @Override
  public void initialize(final GiveCouponActivity view) {
    Context context = view.getApplicationContext();

    // Fixed id for this screen's loader within the activity's LoaderManager. Reusing the id lets
    // initLoader find the existing loader again.
    loaderId = 518;

    // initLoader returns an existing loader with this id if there is one, so the same presenter
    // can be delivered again after the activity is recreated.
    loader = getLoaderManager(view)
        .initLoader(loaderId, null,
            new GiveCouponActivity_ViewDelegate.PresenterLoaderCallbacks(context, view, this, new GiveCouponActivity_ViewDelegate.PresenterFactory()));
  }

  /**
   * The overload taking an external provider does nothing. The no-provider initialize is the one
   * the activity calls.
   */
  @Override
  public void initialize(final GiveCouponActivity view,
      Provider<CouponPresenter> factory) {
  }

  @Override
  public void destroy(final GiveCouponActivity view) {
  }

  @Override
  public void attachView(final GiveCouponActivity view) {
    // Null until onLoadFinished has run, so an early onStart attaches nothing.
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override
  public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  private LoaderManager getLoaderManager(final GiveCouponActivity view) {
    return view.getSupportLoaderManager();
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<CouponPresenter> {

    /**
     * The weak references keep the retained callbacks from holding the activity or the delegate in
     * memory.
     */
    private WeakReference<Context> context = null;

    private WeakReference<GiveCouponActivity> view = null;

    private WeakReference<GiveCouponActivity_ViewDelegate> delegate = null;

    /**
     * onLoadFinished may be called more than once for the same load. Only the first call hands out
     * the presenter.
     */
    private boolean presenterDelivered = false;

    private Provider<CouponPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, GiveCouponActivity view,
        GiveCouponActivity_ViewDelegate delegate, Provider<CouponPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<GiveCouponActivity>(view);
      this.delegate = new WeakReference<GiveCouponActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<CouponPresenter> onCreateLoader(int id, Bundle args) {
      // The loader obtains the presenter from the provider, which is a PresenterFactory here.
      return new SupportPresenterLoader<CouponPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<CouponPresenter> loader, CouponPresenter data) {
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        view.get().mPresenter = data;

        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<CouponPresenter> loader) {
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }

  /**
   * Every get() builds a fresh CouponPresenter with no arguments.
   */
  private static class PresenterFactory implements Provider<CouponPresenter> {

    @Override
    public CouponPresenter get() {
      CouponPresenter presenter = new CouponPresenter();
      return presenter;
    }
  }
}
