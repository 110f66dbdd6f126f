/*
 * Supplies AccountsecurityActivity with a CheckPwdPresenter through the support LoaderManager,
 * which keeps the loader, and so the presenter, across activity recreation. initialize registers
 * callbacks; when the loader delivers, the presenter is stored both here and in the activity's
 * pwdPresenter field. attachView and detachView forward to that presenter, and a loader reset
 * clears both references.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.CheckPwdPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class AccountsecurityActivity_ViewDelegate implements ViewDelegate<AccountsecurityActivity, Provider<CheckPwdPresenter>> {

  private int loaderId;

  private Loader<CheckPwdPresenter> loader;

  private CheckPwdPresenter presenter;

  /**
   * Holds the activity, context and delegate only weakly, so the retained loader does not keep a
   * destroyed activity alive.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<CheckPwdPresenter> {

    private WeakReference<AccountsecurityActivity> view =  null;

    private WeakReference<Context> context = null;

    private WeakReference<AccountsecurityActivity_ViewDelegate> delegate = null;

    private Provider<CheckPwdPresenter> provider = null;

    /**
     * After the first delivery to this callbacks object, later onLoadFinished calls are ignored;
     * each initialize creates fresh callbacks, so a recreated activity still receives the
     * presenter once.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, AccountsecurityActivity view,
        AccountsecurityActivity_ViewDelegate delegate,
        Provider<CheckPwdPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<AccountsecurityActivity>(view);
      this.delegate = new WeakReference<AccountsecurityActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<CheckPwdPresenter> onCreateLoader(int id, Bundle args) {
      // The loader gets the application context and the provider, and calls the provider when it
      // needs a presenter.
      return new SupportPresenterLoader<CheckPwdPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<CheckPwdPresenter> loader, CheckPwdPresenter presenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().pwdPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<CheckPwdPresenter> loader) {
      // The weak references may already be cleared, so each one is checked before its presenter is
      // nulled.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().pwdPresenter = null;
      }
    }
  }

  private static class PresenterFactory implements Provider<CheckPwdPresenter> {
    PresenterFactory() {
    }

    @Override
    public CheckPwdPresenter get() {
      // Every call builds a new presenter; the loader decides when to call it.
      return new CheckPwdPresenter();
    }
  }

  @Override
  public void initialize(AccountsecurityActivity view) {
    Context context = view.getApplicationContext();
    // A fixed id makes initLoader on a recreated activity reconnect to the existing loader instead
    // of creating a second one.
    loaderId = 540;
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(AccountsecurityActivity view,
      Provider<CheckPwdPresenter> presenterProvider) {
  }

  @Override
  public void attachView(AccountsecurityActivity view) {
    // Before the loader has delivered, presenter is null and attaching is skipped.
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
  public void destroy(AccountsecurityActivity view) {
  }

  private LoaderManager getLoaderManager(AccountsecurityActivity view) {
    return view.getSupportLoaderManager();
  }
}
