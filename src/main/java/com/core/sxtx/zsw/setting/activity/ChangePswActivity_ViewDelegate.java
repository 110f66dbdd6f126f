/*
 * Supplies a ChnagePswPresenter to ChangePswActivity through the support LoaderManager. initialize
 * registers a loader, and its callbacks build the presenter with a factory. onLoadFinished then
 * writes that presenter into this delegate and into the activity's pswPresenter field. attachView
 * and detachView forward to the presenter only once it exists, so the order is initialize first
 * and attachView later.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.ChnagePswPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ChangePswActivity_ViewDelegate implements ViewDelegate<ChangePswActivity, Provider<ChnagePswPresenter>> {
  private ChnagePswPresenter presenter;
  private Loader<ChnagePswPresenter> loader;
  /**
   * Fixed loader id. When a loader with this id already exists, initLoader returns it with its
   * existing presenter and does not create a new one.
   */
  private int loaderId = 534;

  @Override public void initialize(ChangePswActivity view) {
    Context context = view.getApplicationContext();
    // Passes the application context for the loader, and callbacks that hold the activity and this
    // delegate only through weak references.
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }


  @Override public void initialize(ChangePswActivity view,Provider<ChnagePswPresenter> providedPresenter) {

  }

  /**
   * presenter stays null until onLoadFinished; an attach requested before that is skipped and not
   * retried here.
   */
  @Override public void attachView(ChangePswActivity view) {
    if(presenter != null)
      presenter.onViewAttached(view);
  }

  @Override public void detachView() {
    if(presenter != null)
      presenter.onViewDetached();
  }

  @Override public void destroy(ChangePswActivity view) {
  }

  private LoaderManager getLoaderManager(ChangePswActivity view) {
    return view.getSupportLoaderManager();}
  private static class PresenterFactory implements Provider<ChnagePswPresenter> {
    @Override public ChnagePswPresenter get() {
      return new ChnagePswPresenter();
    }
  }

  private static class PresenterLoaderCallbacks 
      implements LoaderManager.LoaderCallbacks<ChnagePswPresenter> {
    private boolean presenterDelivered = false;
    private WeakReference<Context> context = null;
    private WeakReference<ChangePswActivity> view = null;
    private WeakReference<ChangePswActivity_ViewDelegate> delegate = null;
    private Provider<ChnagePswPresenter> provider = null;

    PresenterLoaderCallbacks(Context context,
        ChangePswActivity view,
        ChangePswActivity_ViewDelegate delegate,
        Provider<ChnagePswPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override public Loader<ChnagePswPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<ChnagePswPresenter> loader,ChnagePswPresenter presenter) {
      // Acts only on the first delivery for this callbacks object; later deliveries leave the
      // delegate and the activity fields as they are.
      if(!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().pswPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ChnagePswPresenter> loader) {
      if (delegate.get() != null)
        delegate.get().presenter = null;
      if (view.get() != null)
        view.get().pswPresenter = null;
    }
  }
}
