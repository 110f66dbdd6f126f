/*
 * Supplies CourseDYFragment with a CourseDYPresenter that is held by a support Loader, so the
 * LoaderManager keeps it rather than the fragment instance. initialize starts loader 563, whose
 * callbacks create a SupportPresenterLoader from PresenterFactory. On the first delivery they set
 * the presenter on both this delegate and the fragment. attachView and detachView reach the
 * presenter only once it has arrived, and a loader reset clears both references.
 */
package com.core.sxtx.zsw.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.course.presenter.CourseDYPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CourseDYFragment_ViewDelegate implements ViewDelegate<CourseDYFragment, Provider<CourseDYPresenter>> {
  private CourseDYPresenter presenter;

  private Loader<CourseDYPresenter> loader;

  private int loaderId;

  public CourseDYFragment_ViewDelegate() {
  }

  @Override
  public void initialize(CourseDYFragment view) {
    Context context = view.getActivity().getApplicationContext();
    // loaderId stores the same id that is passed to initLoader on the next line.
    loaderId = 563;
    // initLoader reuses an existing loader with id 563 if there is one; otherwise it calls
    // onCreateLoader.
    loader = (Loader<CourseDYPresenter>) getLoaderManager(view).initLoader(563, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(CourseDYFragment view, Provider<CourseDYPresenter> provider) {
  }

  @Override
  public void attachView(CourseDYFragment view) {
    // The presenter arrives later through onLoadFinished; until then attaching does nothing.
    if (presenter != null) presenter.onViewAttached(view);
  }

  @Override
  public void detachView() {
    if (presenter != null) presenter.onViewDetached();
  }

  private LoaderManager getLoaderManager(CourseDYFragment view) {
    return view.getLoaderManager();
  }

  @Override
  public void destroy(CourseDYFragment view) {
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<CourseDYPresenter> {
    /**
     * Weak references let the LoaderManager hold these callbacks without keeping the context,
     * fragment or delegate alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<CourseDYFragment> view = null;

    private WeakReference<CourseDYFragment_ViewDelegate> delegate = null;

    private Provider<CourseDYPresenter> provider = null;

    /**
     * Once the presenter is handed over, later onLoadFinished calls leave both fields unchanged.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, CourseDYFragment view, CourseDYFragment_ViewDelegate delegate, Provider<CourseDYPresenter> provider) {
      this.context = new WeakReference(context);
      this.view = new WeakReference(view);
      this.delegate = new WeakReference(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<CourseDYPresenter> onCreateLoader(int id, Bundle arguments) {
      Context context = this.context.get();
      return new SupportPresenterLoader(context, provider);
    }

    @Override
    public void onLoadFinished(Loader<CourseDYPresenter> loader, CourseDYPresenter data) {
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<CourseDYPresenter> loader) {
      // The weak references are checked because the fragment or delegate may already be collected.
      if (delegate.get() != null) delegate.get().presenter = null;
      if (view.get() != null) view.get().presenter = null;
    }
  }

  private static class PresenterFactory implements Provider<CourseDYPresenter> {
    @Override
    public CourseDYPresenter get() {
      // Returns a new presenter on each call; the loader decides when to call it.
      return new CourseDYPresenter();
    }
  }
}
