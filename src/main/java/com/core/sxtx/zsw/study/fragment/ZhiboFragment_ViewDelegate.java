/*
 * Connects ZhiboFragment to a StudyLivePresenter that the support LoaderManager keeps. initialize
 * starts the loader. When it finishes, the callbacks write the presenter into both the delegate
 * and the fragment, and only on the first delivery. attachView and detachView forward to the
 * presenter only once it has been delivered, and before that they do nothing. A loader reset
 * clears both references again.
 */
package com.core.sxtx.zsw.study.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.study.presenter.StudyLivePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ZhiboFragment_ViewDelegate implements ViewDelegate<ZhiboFragment, Provider<StudyLivePresenter>> {

  private int loaderId;
  private Loader<StudyLivePresenter> loader;

    private StudyLivePresenter presenter;

  @Override
  public void initialize(ZhiboFragment target, Provider<StudyLivePresenter> presenterProvider) {
  }

  @Override
  public void initialize(ZhiboFragment target) {
    Context context = target.getActivity().getApplicationContext();
    loaderId = 556;
    // initLoader returns the existing loader for this id if one exists, so a recreated fragment
    // gets the same presenter back rather than a new one.
    loader = getLoaderManager(target).initLoader(loaderId, null,
      new PresenterLoaderCallbacks(context, target, this, new PresenterFactory()));
  }

  @Override
  public void attachView(ZhiboFragment target) {
    if (presenter != null) {
      presenter.onViewAttached(target);
    }

  }

  @Override
  public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override
  public void destroy(ZhiboFragment target) {
  }

  private LoaderManager getLoaderManager(ZhiboFragment target) {

    return target.getLoaderManager();
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<StudyLivePresenter> {

    /**
     * Stops a later onLoadFinished call from assigning the presenter again.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep the loader callbacks from strongly holding the context, the fragment or
     * the delegate.
     */
    private WeakReference<Context> context = null;
    private WeakReference<ZhiboFragment> view = null;

    private WeakReference<ZhiboFragment_ViewDelegate> delegate = null;

    private Provider<StudyLivePresenter> provider = null;

    PresenterLoaderCallbacks(Context context, ZhiboFragment view,
                             ZhiboFragment_ViewDelegate delegate,
                             Provider<StudyLivePresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<StudyLivePresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<StudyLivePresenter> loader, StudyLivePresenter presenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<StudyLivePresenter> loader) {
      // Each reference is cleared only if its target is still reachable.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }

  }

  /**
   * Builds a new StudyLivePresenter with no arguments whenever the loader creates one.
   */
  private static class PresenterFactory implements Provider<StudyLivePresenter> {

    @Override
    public StudyLivePresenter get() {
        return new StudyLivePresenter();
    }

  }

}
