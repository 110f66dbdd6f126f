/*
 * Supplies VipCenterActivity with its VipPresenter through the support LoaderManager, which keeps
 * loaders across configuration changes. initialize registers a loader under a fixed id. When the
 * loader delivers, the callbacks write the presenter into both the delegate and the activity's
 * presenter field. attachView and detachView reach the presenter only after that delivery. The
 * two-argument initialize and destroy do nothing.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.vipcenter.presenter.VipPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class VipCenterActivity_ViewDelegate implements ViewDelegate<VipCenterActivity, Provider<VipPresenter>> {
  private VipPresenter presenter;

  private Loader<VipPresenter> loader;

  private int loaderId;

  @Override
  public void initialize(VipCenterActivity view) {
    final Context context = view.getApplicationContext();
    // initLoader returns the existing loader for this id if the LoaderManager already has one, so
    // a recreated activity gets the same presenter.
    loaderId = 506;
    LoaderManager loaderManager = getLoaderManager(view);
    loader = loaderManager.initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(VipCenterActivity view, Provider<VipPresenter> presenterFactory) {
  }

  @Override
  public void attachView(VipCenterActivity view) {
    // Before the loader has delivered, presenter is null and attaching is skipped.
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

  @Override
  public void destroy(VipCenterActivity view) {
  }

  private LoaderManager getLoaderManager(VipCenterActivity view) {
    return view.getSupportLoaderManager();
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<VipPresenter> {
    /**
     * Weak references keep the callbacks, which the LoaderManager holds, from keeping the activity
     * or delegate alive.
     */
    private WeakReference<Context> context;

    private WeakReference<VipCenterActivity> view;

    private WeakReference<VipCenterActivity_ViewDelegate> delegate;

    private Provider<VipPresenter> provider;

    /**
     * Only the first delivery to this callbacks object assigns the presenter. Later deliveries are
     * ignored, and each initialize call creates new callbacks.
     */
    private boolean presenterDelivered;

    PresenterLoaderCallbacks(Context context, VipCenterActivity view, VipCenterActivity_ViewDelegate delegate,
                             Provider<VipPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
      this.presenterDelivered = false;
    }

    @Override
    public Loader<VipPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<VipPresenter> loader, VipPresenter arg1) {
      if (!presenterDelivered) {
        delegate.get().presenter = arg1;
        view.get().presenter = arg1;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<VipPresenter> loader) {
      // Each reference is checked because the activity or delegate may already have been
      // collected.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  /**
   * Builds a new VipPresenter each time the loader asks for one.
   */
  private static class PresenterFactory implements Provider<VipPresenter> {
    @Override
    public VipPresenter get() {
      return new VipPresenter();
    }
  }
}
