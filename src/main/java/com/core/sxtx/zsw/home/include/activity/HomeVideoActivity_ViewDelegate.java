/*
 * Supplies HomeVideoActivity's presenter through a support Loader so it can outlive the activity
 * instance. initialize registers loader callbacks, and a PresenterFactory builds the presenter
 * when the loader is first created. The loaded presenter is written into both this delegate and
 * the activity's mPresenter. attachView and detachView then forward to it.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeVideoPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeVideoActivity_ViewDelegate implements
    ViewDelegate<HomeVideoActivity, Provider<HomeVideoPresenter>> {
  private HomeVideoPresenter presenter;

  private Loader<HomeVideoPresenter> loader;

  private int loaderId;

  @Override
  public void initialize(HomeVideoActivity activity) {
    Context context = activity.getApplicationContext();
    // Fixed id for initLoader. A later initLoader call with the same id reuses the existing loader
    // and its presenter.
    loaderId = 504;

    loader = getLoaderManager(activity).initLoader(loaderId, null, 
        new PresenterLoaderCallbacks(context, activity, this, new PresenterFactory()));
  }

  @Override
  public void initialize(HomeVideoActivity activity, Provider<HomeVideoPresenter> presenterProvider) {
  }

  @Override
  public void attachView(HomeVideoActivity view) {
    // Does nothing until the loader has delivered a presenter, which is why the activity also
    // checks mPresenter for null.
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
  public void destroy(HomeVideoActivity view) {
  }

  private LoaderManager getLoaderManager(HomeVideoActivity activity) {
    return activity.getSupportLoaderManager();
  }

  private static class PresenterFactory implements Provider<HomeVideoPresenter> {
    @Override
    public HomeVideoPresenter get() {
      return new HomeVideoPresenter();
    }
  }

  /**
   * Weak references stop these callbacks, which the LoaderManager keeps, from holding the
   * activity, its context or the delegate in memory.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeVideoPresenter> {
    private boolean presenterDelivered = false;
    private WeakReference<Context> context = null;
    private WeakReference<HomeVideoActivity> view = null;
    private WeakReference<HomeVideoActivity_ViewDelegate> delegate = null;
    private Provider<HomeVideoPresenter> provider = null;
    PresenterLoaderCallbacks(Context context,
                             HomeVideoActivity presenterView,
                             HomeVideoActivity_ViewDelegate viewDelegate, Provider<HomeVideoPresenter> providerDelegate) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(presenterView);
      this.delegate = new WeakReference<>(viewDelegate);
      this.provider = providerDelegate;
    }

    @Override
    public Loader<HomeVideoPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<HomeVideoPresenter> loader, HomeVideoPresenter mPresenter) {
      // The presenterDelivered flag means a given callbacks object copies the presenter only on
      // the first load it gets, even if the loader reports again later.
      if (!presenterDelivered) {
        delegate.get().presenter = mPresenter;
        view.get().mPresenter = mPresenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<HomeVideoPresenter> loader) {
      // Clears both presenter references, but only for the objects that have not been
      // garbage-collected yet.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }
}
