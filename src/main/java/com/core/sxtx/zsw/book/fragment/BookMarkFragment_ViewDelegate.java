/*
 * Gives a BookMarkFragment a BookMarkPresenter that is kept in a support Loader, so the presenter
 * can outlive a rebuilt fragment. initialize(view) asks the fragment's LoaderManager for loader
 * 575. Its callbacks create a SupportPresenterLoader backed by a PresenterFactory and, on the
 * first delivery, write the same presenter into this delegate and into the fragment's presenter
 * field. attachView and detachView then forward to that presenter and do nothing while it is still
 * null, so initialize has to run before attachView for the view to reach it.
 */
package com.core.sxtx.zsw.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.BookMarkPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class BookMarkFragment_ViewDelegate implements ViewDelegate<BookMarkFragment, Provider<BookMarkPresenter>> {
  private BookMarkPresenter presenter;

  private Loader<BookMarkPresenter> loader;

  private int loaderId;

  /**
   * This overload ignores the provider it is given; the presenter comes only through the loader
   * set up in initialize(view).
   */
  @Override public void initialize(BookMarkFragment view, Provider<BookMarkPresenter> provider) {
    // no-op
  }

  @Override public void initialize(BookMarkFragment view) {
    // The application context is what reaches the loader, so the loader is not handed the
    // activity.
    Context context = view.getActivity().getApplicationContext();
    loaderId = 575;
    // If the LoaderManager still holds a loader under this id, initLoader reuses it instead of
    // calling onCreateLoader, so the presenter built before is delivered again rather than a new
    // one.
    this.loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override public void attachView(BookMarkFragment view) {
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(BookMarkFragment view) {

  }

  private LoaderManager getLoaderManager(BookMarkFragment view) {
    return view.getLoaderManager();
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<BookMarkPresenter> {
    /**
     * Turns true after the first onLoadFinished, which makes each callbacks object deliver at most
     * once.
     */
    private boolean presenterDelivered = false;

    /**
     * The context, view and delegate are held weakly, so these callbacks do not keep any of them
     * reachable.
     */
    private WeakReference<Context> context = null;

    private WeakReference<BookMarkFragment> view = null;

    private WeakReference<BookMarkFragment_ViewDelegate> delegate = null;

    private javax.inject.Provider<BookMarkPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, BookMarkFragment view,
                             BookMarkFragment_ViewDelegate delegate,
                             javax.inject.Provider<BookMarkPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<BookMarkPresenter> onCreateLoader(int id, Bundle args) {
      // The loader gets its presenter from the provider passed in initialize, which is a
      // PresenterFactory.
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<BookMarkPresenter> loader, BookMarkPresenter data) {
      // onLoadFinished runs again after configuration changes, so the presenter is delivered only once
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        // This sets the fragment's presenter field directly, which works because both classes are
        // in one package.
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<BookMarkPresenter> loader) {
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
   * Each get call returns a new BookMarkPresenter made with its no-argument constructor.
   */
  private static class PresenterFactory implements javax.inject.Provider<BookMarkPresenter> {
    @Override public BookMarkPresenter get() {
      return new BookMarkPresenter();
    }
  }
}
