/*
 * Supplies SettlementActivity with a SettlementPresenter held by a support Loader, so the same
 * presenter survives configuration changes instead of being rebuilt. initialize starts the loader,
 * and when it delivers, the presenter is written into both this delegate and the activity.
 * attachView and detachView forward to the presenter only once it has arrived, and a loader reset
 * clears both references.
 */
package com.core.sxtx.zsw.shopping.activity;

import com.core.sxtx.zsw.shopping.presenter.SettlementPresenter;

import easymvp.internal.ViewDelegate;

public class SettlementActivity_ViewDelegate implements ViewDelegate<SettlementActivity, javax.inject.Provider<SettlementPresenter>> {

  private SettlementPresenter presenter;
  private android.support.v4.content.Loader<SettlementPresenter> loader;
  private int loaderId;

  @Override
  public void initialize(SettlementActivity activity) {
    android.content.Context app = activity.getApplicationContext();
    // The loader id must stay the same across recreations so that initLoader returns the existing
    // loader and its presenter.
    loaderId = 509;
    loader = getLoaderManager(activity).initLoader(loaderId, null, new PresenterLoaderCallbacks(app, activity, this, new PresenterFactory()));
  }

  /**
   * This overload does nothing; the one-argument form builds presenters with its own
   * PresenterFactory.
   */
  @Override
  public void initialize(SettlementActivity activity, javax.inject.Provider<SettlementPresenter> presenterFactory) {
  }

  private android.support.v4.app.LoaderManager getLoaderManager(SettlementActivity activity) {
    return activity.getSupportLoaderManager();
  }

  @Override
  public void attachView(SettlementActivity activity) {
    if (presenter != null)
      presenter.onViewAttached(activity);

  }

  @Override
  public void detachView() {
    if (presenter != null)
      presenter.onViewDetached();

  }

  /**
   * Left empty; the presenter references are cleared through onLoaderReset.
   */
  @Override
  public void destroy(SettlementActivity activity) {
  }

  private static class PresenterFactory implements javax.inject.Provider<SettlementPresenter> {
    @Override
    public SettlementPresenter get() {
      return new SettlementPresenter();
    }
  }

  private static class PresenterLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<SettlementPresenter> {
    /**
     * Weak references keep these callbacks, which the loader manager holds, from pinning a
     * finished activity or delegate.
     */
    private java.lang.ref.WeakReference<android.content.Context> context = null;
    private java.lang.ref.WeakReference<SettlementActivity> view = null;
    private java.lang.ref.WeakReference<SettlementActivity_ViewDelegate> delegate = null;
    private boolean presenterDelivered = false;
    private javax.inject.Provider<SettlementPresenter> provider = null;

    PresenterLoaderCallbacks(android.content.Context context, SettlementActivity view, SettlementActivity_ViewDelegate delegate, javax.inject.Provider<SettlementPresenter> presenterProvider) {
      this.context = new java.lang.ref.WeakReference<>(context);
      this.view = new java.lang.ref.WeakReference<>(view);
      this.delegate = new java.lang.ref.WeakReference<>(delegate);
      this.provider = presenterProvider;
    }

    @Override
    public android.support.v4.content.Loader<SettlementPresenter> onCreateLoader(int id, android.os.Bundle bundle) {
      return new easymvp.loader.SupportPresenterLoader<SettlementPresenter>(context.get(), provider);
    }
    @Override
    public void onLoadFinished(android.support.v4.content.Loader<SettlementPresenter> loader, SettlementPresenter data) {
      // presenterDelivered makes delivery happen once per callbacks object, so later
      // onLoadFinished calls for the same loader are ignored.
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(android.support.v4.content.Loader<SettlementPresenter> loader) {
      // Each reference is checked separately because either may already have been collected.
      if (delegate.get() != null)
        delegate.get().presenter = null;
      if (view.get() != null)
        view.get().presenter = null;
    }
  }
}
