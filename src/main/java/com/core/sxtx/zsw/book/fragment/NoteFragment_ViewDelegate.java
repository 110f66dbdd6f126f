/*
 * Gives a NoteFragment a BookNotePresenter held by a support Loader under id 576, so the presenter
 * survives the fragment being rebuilt. initialize(view) starts or reuses the loader. Its callbacks
 * hand the first delivered presenter to both this delegate and the fragment's presenter field, and
 * null them on reset. attachView and detachView forward to the stored presenter and are skipped
 * while it is null, so the order is initialize, then delivery, then attach.
 */
package com.core.sxtx.zsw.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.BookNotePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class NoteFragment_ViewDelegate implements ViewDelegate<NoteFragment, Provider<BookNotePresenter>> {
  private BookNotePresenter presenter;

  private Loader<BookNotePresenter> loader;

  private int loaderId;

  /**
   * The provider passed here is unused; the presenter comes only from the loader set up in
   * initialize(view).
   */
  @Override public void initialize(NoteFragment view, Provider<BookNotePresenter> provider) {
    // no-op
  }

  @Override public void initialize(NoteFragment view) {
    // The application context is passed to the loader, not the activity.
    Context context = view.getActivity().getApplicationContext();
    loaderId = 576;
    // initLoader returns the existing loader when this id is already registered, so the presenter
    // built earlier is redelivered after recreation.
    this.loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override public void attachView(NoteFragment view) {
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(NoteFragment view) {

  }

  private LoaderManager getLoaderManager(NoteFragment view) {
    return view.getLoaderManager();
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<BookNotePresenter> {
    /**
     * Ensures the presenter is handed over at most once per callbacks object, even if
     * onLoadFinished runs again.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep the callbacks from holding the context, fragment or delegate alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<NoteFragment> view = null;

    private WeakReference<NoteFragment_ViewDelegate> delegate = null;

    private javax.inject.Provider<BookNotePresenter> provider = null;

    PresenterLoaderCallbacks(Context context, NoteFragment view,
                             NoteFragment_ViewDelegate delegate,
                             javax.inject.Provider<BookNotePresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<BookNotePresenter> onCreateLoader(int id, Bundle args) {
      // The loader gets its presenter from the provider, which is the PresenterFactory created in
      // initialize.
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<BookNotePresenter> loader, BookNotePresenter data) {
      // onLoadFinished runs again after configuration changes, so the presenter is delivered only once
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        // This assigns the fragment's presenter field directly; that is allowed because both
        // classes are in one package.
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<BookNotePresenter> loader) {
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
   * Each get call returns a new BookNotePresenter.
   */
  private static class PresenterFactory implements javax.inject.Provider<BookNotePresenter> {
    @Override public BookNotePresenter get() {
      return new BookNotePresenter();
    }
  }
}
