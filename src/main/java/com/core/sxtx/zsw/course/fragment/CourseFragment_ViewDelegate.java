/*
 * Supplies the course fragment with its presenter through a support LoaderManager, so the loader
 * holds the presenter instead of the fragment creating it directly. initialize registers a loader
 * under a fixed id, and the loader's callbacks place the presenter into both this delegate and the
 * fragment's courseDetailsPresenter field. attachView and detachView forward to the presenter only
 * once it has arrived. onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.course.presenter.CourseFragmentPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CourseFragment_ViewDelegate implements ViewDelegate<CourseFragment, Provider<CourseFragmentPresenter>> {

  private CourseFragmentPresenter presenter;
  private Loader<CourseFragmentPresenter> loader;

  private int loaderId;

  @Override
  public void initialize(CourseFragment view) {
    // The application context is passed to the loader because the loader can outlive the
    // fragment's activity.
    Context context = view.getActivity().getApplicationContext();
    loaderId = 564;
		// initLoader returns the existing loader when one with this id is already registered, so
		// the factory is only used when no loader exists yet.
		this.loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(CourseFragment view, Provider<CourseFragmentPresenter> presenterFactory) {

  }

  @Override
  public void attachView(CourseFragment view) {
    // The presenter stays null until onLoadFinished delivers it, so attaching before delivery does
    // nothing.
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
  public void destroy(CourseFragment view) {

  }

  private LoaderManager getLoaderManager(CourseFragment view) {
    return view.getLoaderManager();
  }

  private static class PresenterFactory implements Provider<CourseFragmentPresenter> {

    @Override
    public CourseFragmentPresenter get() {
      // Called by the loader whenever it needs a presenter, and each call builds a new instance.
      return new CourseFragmentPresenter();
    }
  }

  static private class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<CourseFragmentPresenter> {

    /**
     * Only the first delivery is stored; later onLoadFinished calls for the same callbacks object
     * are ignored.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references keep the LoaderManager's retained callbacks from keeping the fragment or the
     * delegate alive.
     */
    private WeakReference<CourseFragment_ViewDelegate> delegate = null;
    private WeakReference<Context> context = null;
    private WeakReference<CourseFragment> view = null;
    private Provider<CourseFragmentPresenter> presenterFactory = null;

    PresenterLoaderCallbacks(Context context, CourseFragment view, CourseFragment_ViewDelegate delegate, Provider<CourseFragmentPresenter> presenterFactory) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<CourseFragmentPresenter> onCreateLoader(int id, Bundle args) {
      SupportPresenterLoader<CourseFragmentPresenter> loader = new SupportPresenterLoader<>(context.get(), presenterFactory);
      return loader;
    }

    @Override
    public void onLoadFinished(Loader<CourseFragmentPresenter> loader, CourseFragmentPresenter courseDetailsPresenter) {
      if (!presenterDelivered) {
        // Both targets are dereferenced without a null check, so this assumes the fragment and the
        // delegate are still alive when the first delivery arrives.
        delegate.get().presenter = courseDetailsPresenter;
        view.get().courseDetailsPresenter = courseDetailsPresenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<CourseFragmentPresenter> loader) {
      // Each weak reference is checked because either object may already have been collected by
      // the time the loader resets.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().courseDetailsPresenter = null;
      }
    }
  }
}
