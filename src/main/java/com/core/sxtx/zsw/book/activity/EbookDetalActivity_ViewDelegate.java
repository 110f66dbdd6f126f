/*
 * Gives the ebook detail activity an EBookDetailPresenter kept inside a support Loader, so that,
 * as with support loaders in general, the same presenter can outlive a recreated activity.
 * initialize starts the loader, or reconnects to it if it already exists. The first load result is
 * written into both this delegate and the activity's mPresenter. attachView and detachView forward
 * to the presenter only after it has been delivered, and onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.EBookDetailPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class EbookDetalActivity_ViewDelegate implements ViewDelegate<EbookDetalActivity, Provider<EBookDetailPresenter>> {
  /**
   * Stays null until onLoadFinished runs, and becomes null again on reset.
   */
  private EBookDetailPresenter presenter;

  private int loaderId;

  private Loader<EBookDetailPresenter> loader;

  @Override
  @SuppressWarnings("unchecked")
  public void initialize(EbookDetalActivity view) {
    Context applicationContext = view.getApplicationContext();

    loaderId = 526;
    // initLoader returns the loader that already exists under this id if there is one, so
    // PresenterFactory creates a new presenter only when no loader exists yet.
    loader = getLoaderManager(view).<EBookDetailPresenter>initLoader(
        526,
        null,
        new PresenterLoaderCallbacks(applicationContext, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(EbookDetalActivity view, Provider<EBookDetailPresenter> presenterProvider) {
  }

  @Override
  public void attachView(EbookDetalActivity view) {
    // A call made before the loader delivers its presenter does nothing, so the presenter does not
    // receive the view from this call.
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
  public void destroy(EbookDetalActivity view) {
  }

  private LoaderManager getLoaderManager(EbookDetalActivity view) {
    return view.getSupportLoaderManager();
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<EBookDetailPresenter> {
    /**
     * Weak references let the loader keep these callbacks without holding on to a destroyed
     * activity or delegate.
     */
    private WeakReference<Context> context = null;

    private WeakReference<EbookDetalActivity> view = null;

    private WeakReference<EbookDetalActivity_ViewDelegate> delegate = null;

    private Provider<EBookDetailPresenter> provider = null;

    /**
     * Limits delivery to the first onLoadFinished for this callbacks object; later results do not
     * overwrite the presenter.
     */
    private boolean presenterDelivered;

    PresenterLoaderCallbacks(Context context, EbookDetalActivity view, EbookDetalActivity_ViewDelegate delegate,
        Provider<EBookDetailPresenter> provider){
      this.presenterDelivered = false;
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<EbookDetalActivity>(view);
      this.delegate = new WeakReference<EbookDetalActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<EBookDetailPresenter> onCreateLoader(int id, Bundle bundle) {
      // The loader takes the provider and uses it to build the presenter it holds.
      return new SupportPresenterLoader<EBookDetailPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<EBookDetailPresenter> loader,
        EBookDetailPresenter presenter) {
      if (!presenterDelivered) {
        this.delegate.get().presenter = presenter;
        ((EbookDetalActivity) this.view.get()).mPresenter = presenter;
        this.presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<EBookDetailPresenter> loader) {
      // The referents may already have been collected, so each one is checked before its presenter
      // is cleared.
      if (this.delegate.get() != null) {
        this.delegate.get().presenter = null;
      }
      if (this.view.get() != null) {
        ((EbookDetalActivity) this.view.get()).mPresenter = null;
      }
    }
  }

  /**
   * A provider used to build a new {@link EBookDetailPresenter} object for a
   * {@link EbookDetalActivity} instance.
   */
  private static class PresenterFactory implements Provider<EBookDetailPresenter> {

    @Override
    public EBookDetailPresenter get() {
      // Builds a new presenter on every call; reusing one is left to the loader.
      return new EBookDetailPresenter();
    }
  }
}
