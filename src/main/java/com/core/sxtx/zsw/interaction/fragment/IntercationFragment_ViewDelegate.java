/*
 * Gets IntercationFragment its presenter through a support LoaderManager, so the presenter is held
 * by the loader rather than by the fragment itself. initialize starts or reuses the loader. The
 * callbacks hand the loaded presenter to both this delegate and the fragment's presenter field.
 * attachView and detachView forward the fragment to that presenter once it has arrived.
 */
package com.core.sxtx.zsw.interaction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.interaction.presenter.IntercationPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class IntercationFragment_ViewDelegate implements ViewDelegate<IntercationFragment, Provider<IntercationPresenter>> {
  private int loaderId;
  private Loader<IntercationPresenter> loader;
  private IntercationPresenter presenter;

  @Override
  public void initialize(IntercationFragment view) {
    // The application context is passed rather than the activity, so the loader does not hold on
    // to an activity.
    Context context = view.getActivity().getApplicationContext();
    loaderId = 581;
    // initLoader returns the existing loader for this id if there is one, and only otherwise calls
    // onCreateLoader.
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(IntercationFragment view, Provider<IntercationPresenter> presenterProvider) {
  }

  @Override
  public void attachView(IntercationFragment view) {
    // Does nothing until onLoadFinished has set presenter.
    if (presenter != null)  presenter.onViewAttached(view);
  }

  @Override
  public void detachView() {
    if (presenter != null) presenter.onViewDetached();
  }

  @Override
  public void destroy(IntercationFragment view) {
  }

  private LoaderManager getLoaderManager(IntercationFragment view) {
    return ((IntercationFragment)view).getLoaderManager();
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<IntercationPresenter> {
    /**
     * Weak references, so these callbacks, kept by the LoaderManager, do not keep the fragment or
     * delegate alive.
     */
    private WeakReference<Context> context = null;
    private WeakReference<IntercationFragment> view = null;
    private WeakReference<IntercationFragment_ViewDelegate> delegate = null;
    private Provider<IntercationPresenter> provider = null;
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(
        Context context,
        IntercationFragment view,
        IntercationFragment_ViewDelegate delegate,
        Provider<IntercationPresenter> presenterProvider) {

      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<IntercationFragment>(view);
      this.delegate = new WeakReference<IntercationFragment_ViewDelegate>(delegate);
      this.provider = presenterProvider;
    }

    @Override public Loader<IntercationPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<IntercationPresenter>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<IntercationPresenter> loader, IntercationPresenter presenter) {
      // The flag makes only the first delivery count, so later deliveries from the same loader do
      // not reassign the presenter.
      if(!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<IntercationPresenter> loader) {
      // Clears both presenter references when the loader is reset, checking each weak reference
      // first.
      if (delegate.get() != null) delegate.get().presenter = null;
      if (view.get() != null) view.get().presenter = null;
    }
  }

  private static class PresenterFactory
      implements Provider<IntercationPresenter> {
    @Override 
    public IntercationPresenter get() {
      // Each call builds a new presenter with no arguments.
      IntercationPresenter presenter = new IntercationPresenter();
      return presenter;
    }
  }
}
