/*
 * Supplies a ChangePhonePresenter to ChangePhoneActivity through the support LoaderManager,
 * keeping the presenter in a loader instead of in the activity. initialize asks for the loader
 * with a fixed id and passes callbacks whose factory creates a new presenter. When the loader
 * finishes, onLoadFinished stores the presenter here and in the activity's mPresenter field. The
 * activity calls attachView in onStart and detachView in onStop, and both are skipped while the
 * presenter is still null.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ChangePhoneActivity_ViewDelegate implements ViewDelegate<ChangePhoneActivity, Provider<ChangePhonePresenter>> {
  private ChangePhonePresenter presenter;
  private Loader<ChangePhonePresenter> loader;
  /**
   * Fixed id for initLoader. An existing loader under this id is reused along with its presenter,
   * so the factory runs only when no such loader exists.
   */
  private int loaderId = 539;

  @Override public void initialize(ChangePhoneActivity view) {
    Context context = view.getApplicationContext();
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }


  @Override public void initialize(ChangePhoneActivity view,Provider<ChangePhonePresenter> providedPresenter) {

  }

  @Override public void attachView(ChangePhoneActivity view) {
    if(presenter != null)
      presenter.onViewAttached(view);
  }

  @Override public void detachView() {
    if(presenter != null)
      presenter.onViewDetached();
  }

  @Override public void destroy(ChangePhoneActivity view) {
  }

  private LoaderManager getLoaderManager(ChangePhoneActivity view) {
    return view.getSupportLoaderManager();}
  private static class PresenterFactory implements Provider<ChangePhonePresenter> {
    @Override public ChangePhonePresenter get() {
      return new ChangePhonePresenter();
    }
  }

  private static class PresenterLoaderCallbacks 
      implements LoaderManager.LoaderCallbacks<ChangePhonePresenter> {
    /**
     * Ensures the presenter is written into the delegate and the activity only on the first
     * delivery from this callbacks object.
     */
    private boolean presenterDelivered = false;
    private WeakReference<Context> context = null;
    private WeakReference<ChangePhoneActivity> view = null;
    private WeakReference<ChangePhoneActivity_ViewDelegate> delegate = null;
    private Provider<ChangePhonePresenter> provider = null;

    PresenterLoaderCallbacks(Context context,
        ChangePhoneActivity view,
        ChangePhoneActivity_ViewDelegate delegate,
        Provider<ChangePhonePresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override public Loader<ChangePhonePresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<ChangePhonePresenter> loader,ChangePhonePresenter presenter) {
      if(!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ChangePhonePresenter> loader) {
      // Clears each reference only where the weakly held object still exists, so a reset after the
      // activity is gone clears only what remains.
      if (delegate.get() != null)
        delegate.get().presenter = null;
      if (view.get() != null)
        view.get().mPresenter = null;
    }
  }
}
