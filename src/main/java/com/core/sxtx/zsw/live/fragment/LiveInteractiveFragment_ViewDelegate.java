/*
 * Provides the fragment's presenter through a support Loader and passes view attach and detach
 * calls to it. initialize starts the loader, and when loading ends the callbacks write the same
 * presenter into both this delegate and the fragment's mPresenter field. Because initLoader reuses
 * an existing loader with the same id, a recreated fragment can receive the presenter the loader
 * already holds. Until delivery the presenter is null, and attachView and detachView then do
 * nothing; a loader reset sets both references back to null.
 */
package com.core.sxtx.zsw.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.live.presenter.LiveInteractivePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class LiveInteractiveFragment_ViewDelegate implements ViewDelegate<LiveInteractiveFragment, Provider<LiveInteractivePresenter>> {
  private LiveInteractivePresenter presenter;

  private static class PresenterFactory implements Provider<LiveInteractivePresenter> {
    @Override
    public LiveInteractivePresenter get() {
      // A new presenter is built on each call; the loader decides when to call it.
      return new LiveInteractivePresenter();
    }
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<LiveInteractivePresenter> {
    /**
     * Only the first delivery is written into the delegate and the fragment; later ones from this
     * callbacks object are ignored.
     */
    private boolean presenterDelivered = false;

    private WeakReference<Context> context = null;

    private WeakReference<LiveInteractiveFragment> view = null;

    private WeakReference<LiveInteractiveFragment_ViewDelegate> delegate = null;

    private Provider<LiveInteractivePresenter> provider = null;

    PresenterLoaderCallbacks(Context context, LiveInteractiveFragment view,
        LiveInteractiveFragment_ViewDelegate delegate,
        Provider<LiveInteractivePresenter> provider) {
      // Weak references keep these callbacks, which the LoaderManager holds, from keeping the
      // context, fragment or delegate in memory.
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<LiveInteractivePresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(this.context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<LiveInteractivePresenter> loader, LiveInteractivePresenter mPresenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = mPresenter;
        view.get().mPresenter = mPresenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<LiveInteractivePresenter> loader) {
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }

    }
  }

  private int loaderId;

  private Loader<LiveInteractivePresenter> loader;

  public LiveInteractiveFragment_ViewDelegate() {
  }

  @Override
  public void initialize(LiveInteractiveFragment view) {
    // The application context goes to the loader so it does not hold on to the activity.
    Context context = view.getActivity().getApplicationContext();
    // This id selects the loader in the fragment's LoaderManager, so any other loader there must
    // use a different id or it would receive this one.
    this.loaderId = 571;
    this.loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(LiveInteractiveFragment view,
      Provider<LiveInteractivePresenter> presenterProvider) {
  }

  @Override
  public void attachView(LiveInteractiveFragment view) {
    // Skipped while the loader has not yet delivered, so a resume before delivery leaves the
    // presenter without a view.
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
  public void destroy(LiveInteractiveFragment view) {
  }

  private LoaderManager getLoaderManager(LiveInteractiveFragment view) {
    return view.getLoaderManager();
  }
}
