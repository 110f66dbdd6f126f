/*
 * Supplies a PayPwdPresenter to ChangePayPswActivity through the support LoaderManager, so the
 * presenter is held by a loader instead of the activity itself. initialize registers a loader
 * whose factory builds a new presenter. When the loader delivers it, onLoadFinished stores it both
 * in this delegate and in the activity's mPresenter field. attachView and detachView then forward
 * to that presenter and do nothing while it has not arrived, so initialize has to run before
 * attachView for the view to be attached.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.PayPwdPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ChangePayPswActivity_ViewDelegate implements ViewDelegate<ChangePayPswActivity, Provider<PayPwdPresenter>> {
  private PayPwdPresenter presenter;
  private Loader<PayPwdPresenter> loader;
  /**
   * Fixed loader id for initLoader. If a loader with this id already exists in the activity's
   * loader manager, initLoader reuses it and its presenter instead of calling onCreateLoader
   * again.
   */
  private int loaderId = 538;

  @Override public void initialize(ChangePayPswActivity view) {
    Context context = view.getApplicationContext();
    // The loader is given the application context, which outlives the activity, while the
    // callbacks hold the activity only weakly.
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }


  @Override public void initialize(ChangePayPswActivity view,Provider<PayPwdPresenter> providedPresenter) {

  }

  @Override public void attachView(ChangePayPswActivity view) {
    if(presenter != null)
      presenter.onViewAttached(view);
  }

  @Override public void detachView() {
    if(presenter != null)
      presenter.onViewDetached();
  }

  @Override public void destroy(ChangePayPswActivity view) {
  }

  private LoaderManager getLoaderManager(ChangePayPswActivity view) {
    return view.getSupportLoaderManager();}
  private static class PresenterFactory implements Provider<PayPwdPresenter> {
    @Override public PayPwdPresenter get() {
      return new PayPwdPresenter();
    }
  }

  private static class PresenterLoaderCallbacks 
      implements LoaderManager.LoaderCallbacks<PayPwdPresenter> {
    /**
     * Makes onLoadFinished act once per callbacks object, so a later redelivery from the same
     * loader does not write the fields again.
     */
    private boolean presenterDelivered = false;
    private WeakReference<Context> context = null;
    private WeakReference<ChangePayPswActivity> view = null;
    private WeakReference<ChangePayPswActivity_ViewDelegate> delegate = null;
    private Provider<PayPwdPresenter> provider = null;

    PresenterLoaderCallbacks(Context context,
        ChangePayPswActivity view,
        ChangePayPswActivity_ViewDelegate delegate,
        Provider<PayPwdPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override public Loader<PayPwdPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<PayPwdPresenter> loader,PayPwdPresenter presenter) {
      if(!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<PayPwdPresenter> loader) {
      if (delegate.get() != null)
        delegate.get().presenter = null;
      if (view.get() != null)
        view.get().mPresenter = null;
    }
  }
}
