/*
 * Gets the activity's SettingsPresenter through the support LoaderManager, so a recreated activity
 * receives the same presenter instance, and attaches or detaches it when the activity asks.
 * initialize starts or reconnects loader 542. When the loader has no presenter it asks
 * PresenterFactory for one, and the callbacks store it in both this delegate and the activity's
 * mPresenter field. attachView and detachView do nothing until a presenter has been delivered.
 */
package com.core.sxtx.zsw.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.presenter.SettingsPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class SettingsActivity_ViewDelegate

        implements ViewDelegate<SettingsActivity, Provider<SettingsPresenter>> {

  private int loaderId;
  private Loader<SettingsPresenter> loader;
  private SettingsPresenter presenter;

  @Override public void initialize(SettingsActivity view) {
    Context context = view.getApplicationContext();
    this.loaderId = 542;
    // initLoader reuses an existing loader with id 542 and creates one through onCreateLoader only
    // when none exists.
    loader = getLoaderManager(view).initLoader(542, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override public void destroy(SettingsActivity view) {
  }

  @Override
  public void attachView(SettingsActivity view) {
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

  @Override public void initialize(SettingsActivity view, Provider<SettingsPresenter> presenterProvider) {
  }

  private LoaderManager getLoaderManager(SettingsActivity view) {
    return view.getSupportLoaderManager();
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SettingsPresenter> {

    /**
     * Makes sure the same callbacks object delivers a presenter only once.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references keep these callbacks from holding the activity and delegate in memory.
     */
    private WeakReference<Context> context = null;
    private WeakReference<SettingsActivity> view = null;
    private WeakReference<SettingsActivity_ViewDelegate> delegate = null;
    private Provider<SettingsPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, SettingsActivity view, SettingsActivity_ViewDelegate delegate, Provider<SettingsPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override public Loader<SettingsPresenter> onCreateLoader(int loaderId, Bundle args) {

      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<SettingsPresenter> loader, SettingsPresenter mPresenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = mPresenter;
        view.get().mPresenter = mPresenter;
        presenterDelivered = true;
      }
    }

    /**
     * When the loader is reset, removes the presenter from whichever of the delegate and the
     * activity can still be reached.
     */
    @Override public void onLoaderReset(Loader<SettingsPresenter> loader) {
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }

  }

  /**
   * Returns a new presenter on each call; the loader decides when a call happens.
   */
  private static class PresenterFactory implements Provider<SettingsPresenter> {
    @Override public SettingsPresenter get() {
      return new SettingsPresenter();
    }
  }

}
