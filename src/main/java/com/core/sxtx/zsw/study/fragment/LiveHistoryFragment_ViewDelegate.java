/*
 * Supplies LiveHistoryFragment with a StudyLivePresenter held by a support Loader, so the same
 * presenter can outlive a recreated fragment. initialize registers the loader with
 * PresenterLoaderCallbacks, whose loader gets its presenter from PresenterFactory; onLoadFinished
 * then hands that presenter to both this delegate and the fragment. attachView and detachView
 * forward the fragment's lifecycle to that presenter and do nothing until it has been delivered,
 * and onLoaderReset clears it from both again.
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

public class LiveHistoryFragment_ViewDelegate
    implements ViewDelegate<LiveHistoryFragment, Provider<StudyLivePresenter>> {

  private Loader<StudyLivePresenter> loader;
  private int loaderId;
  private StudyLivePresenter presenter;

  @Override
  public void initialize(LiveHistoryFragment viewObject) {
    // The loader is given the application context rather than the activity, since loaders are kept
    // across activity recreation.
    Context context = viewObject.getActivity().getApplicationContext();
    loaderId = 557;
    // initLoader returns the loader already registered under this id if the LoaderManager still
    // holds one, and only otherwise calls onCreateLoader; that is how a retained presenter is
    // reused instead of rebuilt.
    loader = getLoaderManager(viewObject).initLoader(557, null, new PresenterLoaderCallbacks(context, viewObject, this, new PresenterFactory()));
  }

  @Override
  public void attachView(LiveHistoryFragment viewObject) {
    // presenter stays null until onLoadFinished has run, so an attach that comes before delivery
    // is dropped.
    if (presenter != null) {
      presenter.onViewAttached(viewObject);
    }
  }

  @Override
  public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override
  public void destroy(LiveHistoryFragment viewObject) {
  }

  @Override
  public void initialize(LiveHistoryFragment viewObject,
                         Provider<StudyLivePresenter> presenterProvider) {
  }

  private LoaderManager getLoaderManager(LiveHistoryFragment viewObject) {
    return viewObject.getLoaderManager();
  }

  /**
   * Weak references stop the LoaderManager, which holds these callbacks, from keeping the fragment
   * or the delegate alive.
   */
  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<StudyLivePresenter> {

    private WeakReference<Context> context = null;
    private WeakReference<LiveHistoryFragment> view = null;
    private WeakReference<LiveHistoryFragment_ViewDelegate> delegate = null;
    private Provider<StudyLivePresenter> provider = null;
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, LiveHistoryFragment view,
        LiveHistoryFragment_ViewDelegate delegate, Provider<StudyLivePresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<LiveHistoryFragment>(view);
      this.delegate = new WeakReference<LiveHistoryFragment_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<StudyLivePresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<StudyLivePresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<StudyLivePresenter> loader,
        StudyLivePresenter presenter) {
      // The flag lets only the first delivery assign the presenter; a repeated onLoadFinished from
      // the same loader leaves both fields as they are.
      if (!presenterDelivered) {
        this.delegate.get().presenter = presenter;
        this.view.get().presenter = presenter;
        this.presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<StudyLivePresenter> loader) {
      // Either side may already have been collected by the time the loader is reset, so each is
      // checked before it is cleared.
      if (this.delegate.get() != null) {
        this.delegate.get().presenter = null;
      }
      if (this.view.get() != null) {
        this.view.get().presenter = null;
      }
    }
  }

  private static class PresenterFactory implements Provider<StudyLivePresenter> {
    @Override
    public StudyLivePresenter get() {
      return new StudyLivePresenter();
    }
  }
}
