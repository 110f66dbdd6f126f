/*
 * Keeps one ChangePhonePresenter for ForgetPayPswActivity inside a loader, so a recreated activity
 * can get the same presenter back. initialize asks the activity's support loader manager for
 * loader 535. Its callbacks build the presenter through PresenterFactory and, when loading
 * finishes, store it both here and in the activity's phonePresenter. attachView and detachView
 * then forward onStart and onStop to the presenter, doing nothing until it has been delivered.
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

public class ForgetPayPswActivity_ViewDelegate
    implements ViewDelegate<ForgetPayPswActivity, Provider<ChangePhonePresenter>> {

  private int loaderId;
  private Loader<ChangePhonePresenter> loader;
  private ChangePhonePresenter presenter;

  @Override public void initialize(ForgetPayPswActivity view) {
    Context applicationContext = view.getApplicationContext();
    // Fixed id for this screen's loader; initLoader returns the loader already running under this
    // id, or creates one through onCreateLoader.
    loaderId = 535;
    loader = getLoaderManager(view).initLoader(loaderId, null, new ForgetPayPswActivity_ViewDelegate.PresenterLoaderCallbacks(applicationContext, view, this, new ForgetPayPswActivity_ViewDelegate.PresenterFactory()));
  }

  @Override public void attachView(ForgetPayPswActivity view) {
    // presenter is null until onLoadFinished has run, so an attach before delivery is skipped.
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(ForgetPayPswActivity view) {
  }

  @Override public void initialize(ForgetPayPswActivity view, Provider<ChangePhonePresenter> presenterProvider) {
  }

  private static class PresenterFactory implements Provider<ChangePhonePresenter> {

    @Override public ChangePhonePresenter get() {
      return new ChangePhonePresenter();
    }
  }

  /**
   * Holds the context, activity and delegate weakly, so the retained loader does not keep a
   * destroyed activity alive.
   */
  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<ChangePhonePresenter> {

    private WeakReference<Context> context = null;
    private WeakReference<ForgetPayPswActivity> view = null;
    private WeakReference<ForgetPayPswActivity_ViewDelegate> delegate = null;
    private Provider<ChangePhonePresenter> provider = null;
    /**
     * The first load result is copied into the fields, and later results for the same callbacks
     * object are ignored.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context applicationContext,
                                 ForgetPayPswActivity viewDelegate,
                                 ForgetPayPswActivity_ViewDelegate loadedPresenterView,
                                 Provider<ChangePhonePresenter> presenterProvider) {
      context = new WeakReference<>(applicationContext);
      view = new WeakReference<>(viewDelegate);
      delegate = new WeakReference<>(loadedPresenterView);
      provider = presenterProvider;
    }

    @Override public Loader<ChangePhonePresenter> onCreateLoader(int id, Bundle bundle) {
      // Hands the factory to the loader, which builds the presenter from it.
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<ChangePhonePresenter> loader, ChangePhonePresenter data) {
      if (!presenterDelivered) {
        delegate.get().presenter = data;
        view.get().phonePresenter = data;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<ChangePhonePresenter> loader) {
      // The weak references may already be cleared, hence the checks before nulling the presenter
      // fields.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().phonePresenter = null;
      }
    }
  }

  private LoaderManager getLoaderManager(ForgetPayPswActivity view) {
    return view.getSupportLoaderManager();
  }
}
