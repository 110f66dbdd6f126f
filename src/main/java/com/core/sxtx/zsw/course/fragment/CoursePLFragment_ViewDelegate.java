/*
 * Supplies a CoursePLFragment with its CoursePLPresenter through the fragment's LoaderManager, so
 * the presenter is kept by the loader rather than by the fragment instance. initialize starts or
 * reuses the loader, and its callbacks hand the loaded presenter to both this delegate and the
 * fragment's plPresenter field the first time it arrives. attachView and detachView forward to the
 * presenter only after that delivery, and a loader reset clears both references.
 */
package com.core.sxtx.zsw.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.course.presenter.CoursePLPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CoursePLFragment_ViewDelegate implements ViewDelegate<CoursePLFragment, Provider<CoursePLPresenter>> {

  private Loader<CoursePLPresenter> loader;

  /**
   * Set to the same constant passed to initLoader.
   */
  private int loaderId;

  /**
   * Null until the loader delivers. attachView and detachView check for null, so calls made before
   * delivery do nothing.
   */
  private CoursePLPresenter presenter;

  @Override
  public void initialize(CoursePLFragment view) {

    // The fragment must already be attached, since getActivity is dereferenced here. The
    // application context is used so the loader does not hold the activity.
    Context applicationContext =
        view.getActivity().getApplicationContext();

    loaderId = 565;

    // initLoader reuses an existing loader with this ID, such as one kept for this fragment's
    // LoaderManager, instead of building a new presenter.
    loader = getLoaderManager(view).initLoader(
        565,
        null,
        new PresenterLoaderCallbacks(applicationContext, view, this, new PresenterFactory())
    );
  }

  @Override
  public void initialize(CoursePLFragment view,
             Provider<CoursePLPresenter> presenterProvider) {
  }

  @Override
  public void attachView(CoursePLFragment view) {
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
  public void destroy(CoursePLFragment view) {
  }

  private LoaderManager getLoaderManager(
      CoursePLFragment view) {
    // The fragment's own LoaderManager, so the loader belongs to this fragment.
    return view.getLoaderManager();
  }

  /**
   * Called by the loader when it needs a presenter, creating one with the no-argument constructor.
   */
  private static class PresenterFactory implements Provider<CoursePLPresenter> {
    @Override
    public CoursePLPresenter get() {
      return new CoursePLPresenter();
    }
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<CoursePLPresenter> {

    /**
     * The context, fragment and delegate are held weakly so the callbacks object does not keep
     * them alive.
     */
    private WeakReference<Context> context = null;

    /**
     * Ensures the presenter is assigned only on the first onLoadFinished, even if the loader
     * reports its result again later.
     */
    private boolean presenterDelivered = false;

    private WeakReference<CoursePLFragment> view = null;

    private WeakReference<CoursePLFragment_ViewDelegate> delegate = null;

    private Provider<CoursePLPresenter> provider = null;

    PresenterLoaderCallbacks(Context context,
                 CoursePLFragment view,
                 CoursePLFragment_ViewDelegate delegate,
                 Provider<CoursePLPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<CoursePLPresenter> onCreateLoader(int loaderId,
                            Bundle args) {
      return new SupportPresenterLoader<>(this.context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<CoursePLPresenter> loader,
                   CoursePLPresenter presenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().plPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<CoursePLPresenter> loader) {
      // After a reset, the weak references may already be cleared, so each is checked before its
      // presenter reference is nulled.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().plPresenter = null;
      }
    }
  }
}
