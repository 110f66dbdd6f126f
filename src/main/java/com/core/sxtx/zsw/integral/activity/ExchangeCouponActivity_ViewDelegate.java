/*
 * Creates and holds the exchange screen's presenter through a support Loader, so one presenter
 * instance lives on when the activity is recreated. initialize starts or reuses the loader under a
 * fixed id. The loader callbacks store the delivered presenter both here and in the activity's
 * mPresenter, and clear both on reset. attachView and detachView forward to the presenter only
 * once it has arrived, so calls made before delivery do nothing.
 */
package com.core.sxtx.zsw.integral.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.integral.presenter.ExchangeCouponPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ExchangeCouponActivity_ViewDelegate implements ViewDelegate<ExchangeCouponActivity, Provider<ExchangeCouponPresenter>> {

  @SuppressWarnings("all")
  private ExchangeCouponPresenter presenter;

  @SuppressWarnings("all")
  private Loader<ExchangeCouponPresenter> loader;

  @SuppressWarnings("all")
  private int loaderId;

  @Override
  public void initialize(ExchangeCouponActivity view) {
    // The application context goes to the loader so that it does not keep the activity itself.
    final Context _context = view.getApplicationContext();

    // With a fixed id, initLoader returns the existing loader after recreation instead of building
    // a new presenter.
    loaderId = 544;
    loader = (Loader<ExchangeCouponPresenter>) getLoaderManager(view)
      .initLoader(loaderId, null,new PresenterLoaderCallbacks(_context, view, this, new PresenterFactory()));

  }

  /**
   * This variant does nothing; setup happens only in the single-argument initialize.
   */
  @Override
  public void initialize(ExchangeCouponActivity view, Provider<ExchangeCouponPresenter> presenterProvider) {

  }

  @Override
  public void destroy(ExchangeCouponActivity view) {
  }

  private LoaderManager getLoaderManager(ExchangeCouponActivity view) {
    return view.getSupportLoaderManager();
  }

  @Override
  public void attachView(ExchangeCouponActivity view) {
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

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<ExchangeCouponPresenter> {

    /**
     * Makes the assignment happen on the first onLoadFinished of this callbacks object only; later
     * deliveries are ignored.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep these callbacks from holding the context, the activity or the delegate
     * alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<ExchangeCouponActivity> view = null;

    private WeakReference<ExchangeCouponActivity_ViewDelegate> delegate = null;

    private Provider<ExchangeCouponPresenter> provider = null;

    PresenterLoaderCallbacks(Context _context, ExchangeCouponActivity _view,
        ExchangeCouponActivity_ViewDelegate _delegate,
        Provider<ExchangeCouponPresenter> _provider) {
      context = new WeakReference<Context>(_context);
      view = new WeakReference<ExchangeCouponActivity>(_view);
      delegate = new WeakReference<ExchangeCouponActivity_ViewDelegate>(_delegate);
      provider = _provider;
    }

    @Override
    public Loader<ExchangeCouponPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<ExchangeCouponPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<ExchangeCouponPresenter> loader, ExchangeCouponPresenter mPresenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = mPresenter;
        view.get().mPresenter = mPresenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ExchangeCouponPresenter> loader) {
      // Each reference is checked here, since either target may already have been collected.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }

  private static class PresenterFactory
      implements Provider<ExchangeCouponPresenter> {

    @Override
    public ExchangeCouponPresenter get() {
      // Builds a fresh presenter each time the provider is asked for one.
      return new ExchangeCouponPresenter();
    }
  }
}
