/*
 * Gives OrderFindPhoneActivity a ChangePhonePresenter that survives activity recreation by keeping
 * it inside a support Loader. initialize registers a loader with the activity's LoaderManager.
 * When the loader delivers, the callbacks write the presenter into this delegate and into the
 * activity's mPresenter field. attachView and detachView forward the view lifecycle to the
 * presenter and do nothing until that delivery. onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class OrderFindPhoneActivity_ViewDelegate implements ViewDelegate<OrderFindPhoneActivity, Provider<ChangePhonePresenter>> {

  /**
   * Null until onLoadFinished runs, which is why attachView and detachView check it first.
   */
  private ChangePhonePresenter presenter;

  private Loader<ChangePhonePresenter> loader;

  private int loaderId;

  @Override
  public void initialize(OrderFindPhoneActivity view) {
    Context context = view.getApplicationContext();
    // initLoader reuses an existing loader with this id, so after recreation the presenter held by
    // that loader is returned instead of a new one.
    loaderId = 536;
    loader = getLoaderManager(view).initLoader(
        loaderId, null,
        new PresenterLoaderCallbacks(context, view, this, new OrderFindPhoneActivity_ViewDelegate.PresenterFactory()));
  }

  @Override
  public void initialize(OrderFindPhoneActivity view, Provider<ChangePhonePresenter> factory) {
    // do nothing
  }

  @Override
  public void destroy(OrderFindPhoneActivity view) {
    // do nothing
  }

  @Override
  public void attachView(OrderFindPhoneActivity view) {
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

  private LoaderManager getLoaderManager(OrderFindPhoneActivity view) {
    return view.getSupportLoaderManager();
  }

  /**
   * Weak references let the activity, context and delegate be collected even while the
   * LoaderManager still holds these callbacks.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ChangePhonePresenter> {
    private WeakReference<Context> context = null;

    private WeakReference<OrderFindPhoneActivity> view = null;

    private WeakReference<OrderFindPhoneActivity_ViewDelegate> delegate = null;

    private Provider<ChangePhonePresenter> provider = null;

    /**
     * Set after the first delivery, so later onLoadFinished calls on this callbacks object leave
     * the fields as they are.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, OrderFindPhoneActivity view,
        OrderFindPhoneActivity_ViewDelegate delegate, Provider<ChangePhonePresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<OrderFindPhoneActivity>(view);
      this.delegate = new WeakReference<OrderFindPhoneActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<ChangePhonePresenter> onCreateLoader(int id, Bundle args) {
      // SupportPresenterLoader takes the provider, here a PresenterFactory, as its source of
      // presenters.
      Loader<ChangePhonePresenter> loader = new SupportPresenterLoader<ChangePhonePresenter>(context.get(), provider);
      return loader;
    }

    @Override
    public void onLoadFinished(Loader<ChangePhonePresenter> loader, ChangePhonePresenter presenter) {
      if (!presenterDelivered) {
        // Writes the activity's package-visible mPresenter directly, which is how the @Presenter
        // field gets its value.
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ChangePhonePresenter> loader) {
      // Each reference is checked because either object may already have been collected when the
      // loader is reset.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }

  /**
   * Builds a new presenter with the no-argument constructor whenever the loader asks for one.
   */
  private static class PresenterFactory implements Provider<ChangePhonePresenter> {
    @Override
    public ChangePhonePresenter get() {
      return new ChangePhonePresenter();
    }
  }
}
