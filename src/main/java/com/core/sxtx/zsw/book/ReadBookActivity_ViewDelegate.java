/*
 * Supplies a ReaderBookPresenter to ReadBookActivity through the support LoaderManager, so the
 * presenter kept by the loader is reused when the activity is recreated. The presenter is handed
 * to both this delegate and the activity. Attach and detach calls are forwarded to the presenter
 * once it exists. The one-argument initialize must run first; before the loader delivers,
 * attachView and detachView do nothing. The Provider overload of initialize and destroy are empty.
 */
package com.core.sxtx.zsw.book;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.ReaderBookPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * LoaderId: 527
 */
public class ReadBookActivity_ViewDelegate implements ViewDelegate<ReadBookActivity, Provider<ReaderBookPresenter>> {
  private int loaderId;

  private Loader<ReaderBookPresenter> loader;

  private ReaderBookPresenter presenter;

  @Override
  public void initialize(ReadBookActivity view) {
    final Context context = view.getApplicationContext();
    this.loaderId = 527;
    // initLoader returns the loader already registered under this id if one exists, so its
    // presenter is reused and the factory is called again only for a new loader. The application
    // context is used so that the loader does not hold the activity.
    this.loader = this.getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(ReadBookActivity view, Provider<ReaderBookPresenter> provider) {
  }

  @Override
  public void attachView(ReadBookActivity view) {
    // The presenter stays null until onLoadFinished has run, and calls made before then are
    // silently skipped.
    if (presenter != null) presenter.onViewAttached(view);
  }

  @Override
  public void detachView() {
    if (presenter != null) presenter.onViewDetached();
  }

  @Override
  public void destroy(ReadBookActivity view) {
  }

  private LoaderManager getLoaderManager(ReadBookActivity view) {
    return view.getSupportLoaderManager();
  }

  /**
   * Builds a fresh presenter on each get; the loader calls it when it has no presenter of its own.
   */
  private static class PresenterFactory implements Provider<ReaderBookPresenter> {
    @Override
    public ReaderBookPresenter get() {
      return new ReaderBookPresenter();
    }
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ReaderBookPresenter> {
    /**
     * Ensures that this callbacks object hands out the presenter only once, however many times the
     * loader reports a result.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references stop the callbacks, which the LoaderManager keeps, from holding the activity
     * or the delegate alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<ReadBookActivity> view = null;

    private WeakReference<ReadBookActivity_ViewDelegate> delegate = null;

    private Provider<ReaderBookPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, ReadBookActivity view, ReadBookActivity_ViewDelegate delegate, Provider<ReaderBookPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<ReadBookActivity>(view);
      this.delegate = new WeakReference<ReadBookActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<ReaderBookPresenter> onCreateLoader(int loaderId, Bundle args) {
      final Context context = this.context.get();
      return new SupportPresenterLoader<ReaderBookPresenter>(context, provider);
    }

    @Override
    public void onLoadFinished(Loader<ReaderBookPresenter> loader, ReaderBookPresenter presenter) {
      if (!presenterDelivered) {
        // These calls assume the delegate and the activity are still reachable, because get() is
        // not null-checked here.
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ReaderBookPresenter> loader) {
      // Referents may already have been collected, so each one is checked before its presenter is
      // cleared.
      if (delegate.get() != null) delegate.get().presenter = null;
      if (view.get() != null) view.get().presenter = null;
    }
  }
}
