/*
 * Gives ResetPasswordActivity a ResetPasswordPresenter held by a support Loader, so the same
 * presenter is kept when the activity is recreated. initialize asks the activity's LoaderManager
 * for the loader. The first delivery writes the presenter into this delegate and into the
 * activity's mPresenter. attachView and detachView pass the view lifecycle on to the presenter
 * once it exists. A loader reset nulls both references again.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.ResetPasswordPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ResetPasswordActivity_ViewDelegate implements ViewDelegate<ResetPasswordActivity, Provider<ResetPasswordPresenter>> {

  /**
   * Stays null until the loader delivers; the attach and detach calls skip the presenter until
   * then.
   */
  private ResetPasswordPresenter presenter;

  private Loader<ResetPasswordPresenter> loader;

  private int loaderId;

  @Override
  public void initialize(ResetPasswordActivity view) {
    Context context = view.getApplicationContext();
    // Using a fixed id lets initLoader find the loader created before a recreation and hand back
    // its presenter rather than building another.
    loaderId = 537;
    loader = getLoaderManager(view).initLoader(
        loaderId, null,
        new PresenterLoaderCallbacks(context, view, this, new ResetPasswordActivity_ViewDelegate.PresenterFactory()));
  }

  @Override
  public void initialize(ResetPasswordActivity view, Provider<ResetPasswordPresenter> factory) {
    // do nothing
  }

  @Override
  public void destroy(ResetPasswordActivity view) {
    // do nothing
  }

  @Override
  public void attachView(ResetPasswordActivity view) {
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

  private LoaderManager getLoaderManager(ResetPasswordActivity view) {
    return view.getSupportLoaderManager();
  }

  /**
   * The context, activity and delegate are held weakly, so these callbacks, which the
   * LoaderManager keeps, do not prevent those objects from being collected.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ResetPasswordPresenter> {
    private WeakReference<Context> context = null;

    private WeakReference<ResetPasswordActivity> view = null;

    private WeakReference<ResetPasswordActivity_ViewDelegate> delegate = null;

    private Provider<ResetPasswordPresenter> provider = null;

    /**
     * Guards against a repeated onLoadFinished assigning the presenter again through the same
     * callbacks object.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, ResetPasswordActivity view,
        ResetPasswordActivity_ViewDelegate delegate, Provider<ResetPasswordPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<ResetPasswordActivity>(view);
      this.delegate = new WeakReference<ResetPasswordActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<ResetPasswordPresenter> onCreateLoader(int id, Bundle args) {
      // The loader gets its presenter from provider, which is a PresenterFactory.
      Loader<ResetPasswordPresenter> loader = new SupportPresenterLoader<ResetPasswordPresenter>(context.get(), provider);
      return loader;
    }

    @Override
    public void onLoadFinished(Loader<ResetPasswordPresenter> loader, ResetPasswordPresenter presenter) {
      if (!presenterDelivered) {
        // Sets the activity's package-visible mPresenter directly; this is the only place in this
        // delegate where that field receives a presenter.
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ResetPasswordPresenter> loader) {
      // Null checks are needed here because the weakly held delegate or activity may already be
      // gone at reset time.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }

  /**
   * Supplies a new presenter built with the no-argument constructor each time the loader calls
   * get().
   */
  private static class PresenterFactory implements Provider<ResetPasswordPresenter> {
    @Override
    public ResetPasswordPresenter get() {
      return new ResetPasswordPresenter();
    }
  }
}
