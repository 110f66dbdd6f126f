/*
 * Gives a CatalogFragment a BookCatalogPresenter that is kept in a support Loader under id 577, so
 * a rebuilt fragment gets the same presenter back. initialize(view) starts or reuses the loader.
 * On the first delivery its callbacks store the presenter both here and in the fragment's
 * presenter field, and onLoaderReset clears both. attachView and detachView forward to the stored
 * presenter and do nothing while it is null, so they have an effect only after the loader has
 * delivered.
 */
package com.core.sxtx.zsw.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.BookCatalogPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CatalogFragment_ViewDelegate implements ViewDelegate<CatalogFragment, Provider<BookCatalogPresenter>> {
  private BookCatalogPresenter presenter;

  private Loader<BookCatalogPresenter> loader;

  private int loaderId;

  /**
   * The provider argument is ignored; the presenter comes only from the loader in
   * initialize(view).
   */
  @Override public void initialize(CatalogFragment view, Provider<BookCatalogPresenter> provider) {
    // no-op
  }

  @Override public void initialize(CatalogFragment view) {
    // The loader is handed the application context, not the activity.
    Context context = view.getActivity().getApplicationContext();
    loaderId = 577;
    // An existing loader with this id is reused by initLoader, so after recreation the earlier
    // presenter comes back and no new one is created.
    this.loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override public void attachView(CatalogFragment view) {
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(CatalogFragment view) {

  }

  private LoaderManager getLoaderManager(CatalogFragment view) {
    return view.getLoaderManager();
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<BookCatalogPresenter> {
    /**
     * Guards against a second delivery, because onLoadFinished can run again for the same loader.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep these callbacks from holding the context, fragment or delegate alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<CatalogFragment> view = null;

    private WeakReference<CatalogFragment_ViewDelegate> delegate = null;

    private javax.inject.Provider<BookCatalogPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, CatalogFragment view,
                             CatalogFragment_ViewDelegate delegate,
                             javax.inject.Provider<BookCatalogPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<BookCatalogPresenter> onCreateLoader(int id, Bundle args) {
      // The loader obtains its presenter through the PresenterFactory passed in as the provider.
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<BookCatalogPresenter> loader, BookCatalogPresenter data) {
      // onLoadFinished runs again after configuration changes, so the presenter is delivered only once
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        // This writes the fragment's package-private presenter field directly, since both classes
        // share a package.
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<BookCatalogPresenter> loader) {
      // Clear the presenter references that are still reachable
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  /**
   * Each get call makes a new BookCatalogPresenter.
   */
  private static class PresenterFactory implements javax.inject.Provider<BookCatalogPresenter> {
    @Override public BookCatalogPresenter get() {
      return new BookCatalogPresenter();
    }
  }
}
