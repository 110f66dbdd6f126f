/*
 * Supplies HomeNewFragment with its presenter through a loader. initialize starts or reuses a
 * loader whose callbacks create the presenter from PresenterFactory and hand it to both this
 * delegate and the fragment. attachView and detachView pass the view lifecycle to the presenter
 * and do nothing until it has been delivered. The fragment calls initialize from
 * onActivityCreated, attachView from onResume and detachView from onPause.
 */
package com.core.sxtx.zsw.home.frgment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.presenter.HomeNewFragmentPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeNewFragment_ViewDelegate implements ViewDelegate<HomeNewFragment, Provider<HomeNewFragmentPresenter>> {

  private static class PresenterFactory implements Provider<HomeNewFragmentPresenter> {
    @Override
    public HomeNewFragmentPresenter get() {
      return new HomeNewFragmentPresenter();
    }
  }

  /**
   * Holds the context, the fragment and the delegate weakly, so the loader does not keep them
   * alive.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeNewFragmentPresenter> {
    private boolean presenterDelivered = false;

    private WeakReference<Context> context = null;
    private WeakReference<HomeNewFragment> view = null;
    private WeakReference<HomeNewFragment_ViewDelegate> delegate = null;
    private Provider<HomeNewFragmentPresenter> provider = null;

    PresenterLoaderCallbacks(final Context context, final HomeNewFragment view, final HomeNewFragment_ViewDelegate delegate, final Provider<HomeNewFragmentPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<HomeNewFragment>(view);
      this.delegate = new WeakReference<HomeNewFragment_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<HomeNewFragmentPresenter> onCreateLoader(final int id, final Bundle args) {
      // Given the application context from initialize and the factory as its provider.
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(final Loader<HomeNewFragmentPresenter> loader, final HomeNewFragmentPresenter presenter) {
      // Delivers only once for each callbacks object, so later onLoadFinished calls leave both
      // fields as they were set.
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(final Loader<HomeNewFragmentPresenter> loader) {
      // On reset, clears the presenter from whichever of the delegate and the fragment can still
      // be reached.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }

      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  private HomeNewFragmentPresenter presenter;

  private int loaderId;

  private Loader<HomeNewFragmentPresenter> loader;

  @Override
  public void initialize(final HomeNewFragment view) {
    Context appContext = view.getActivity().getApplicationContext();
    // Fixed id: initLoader returns the existing loader for this id if the LoaderManager already
    // has one, so a new loader is created only when none exists.
    loaderId = 553;
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(appContext, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(final HomeNewFragment view, Provider<HomeNewFragmentPresenter> presenterProvider) {
  }

  @Override
  public void destroy(final HomeNewFragment view) {
  }

  @Override
  public void attachView(final HomeNewFragment view) {
    // Null before delivery, so an early resume attaches nothing.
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

  private LoaderManager getLoaderManager(final HomeNewFragment view) {
    return view.getLoaderManager();
  }
}
