/*
 * Supplies PayMemberActivity with an OpenVipPresenter through the support LoaderManager, so the
 * presenter lives in a loader rather than in the activity instance. initialize registers the
 * loader. When the loader finishes, the callbacks write the presenter into both this delegate and
 * the activity's field. attachView and detachView then forward to the presenter and do nothing
 * while it is null. onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.vipcenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.vipcenter.presenter.OpenVipPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class PayMemberActivity_ViewDelegate implements ViewDelegate<PayMemberActivity, Provider<OpenVipPresenter>> {

  /**
   * Copy of the delivered presenter, used by attachView and detachView; it is null until
   * onLoadFinished runs.
   */
  private OpenVipPresenter presenter;

  private Loader<OpenVipPresenter> loader;
  private int loaderId;

  @Override public void initialize(final PayMemberActivity activity) {
    final Context context = activity.getApplicationContext();

    // initLoader reuses a loader already registered under this id, so a recreated activity gets
    // the same loader and presenter instead of a new one.
    loaderId = 507;
    loader = getLoaderManager(activity).initLoader(507, null, new PresenterLoaderCallbacks(context, activity, this, new PresenterFactory()));
    }

  @Override public void initialize(final PayMemberActivity activity, final Provider<OpenVipPresenter> provider) {

    }

  @Override public void attachView(final PayMemberActivity activity) {
    if (presenter != null) presenter.onViewAttached(activity);
  }

  @Override public void detachView() {
    if (presenter != null) presenter.onViewDetached();
  }

  @Override public void destroy(final PayMemberActivity activity) {

  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<OpenVipPresenter> {

    /**
     * Guards against repeated onLoadFinished calls from the same loader; only the first result is
     * written.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep the callbacks from holding the context, activity or delegate alive.
     */
    private WeakReference<Context> context = null;
    private WeakReference<PayMemberActivity> view = null;
    private WeakReference<PayMemberActivity_ViewDelegate> delegate = null;
    private Provider<OpenVipPresenter> provider = null;

    PresenterLoaderCallbacks(final Context context, final PayMemberActivity activity, 
        final PayMemberActivity_ViewDelegate delegate, final Provider<OpenVipPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<PayMemberActivity>(activity);
      this.delegate = new WeakReference<PayMemberActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override public Loader<OpenVipPresenter> onCreateLoader(final int id, final Bundle args) {
      // The loader builds its presenter from provider, which here is PresenterFactory.
      return new SupportPresenterLoader<OpenVipPresenter>(context.get(), provider);
    }

    @Override public void onLoadFinished(final Loader<OpenVipPresenter> loader, final OpenVipPresenter presenter) {
        if (!presenterDelivered) {
          delegate.get().presenter = presenter;
          view.get().presenter = presenter;
          presenterDelivered = true;
        }
    }

    @Override public void onLoaderReset(final Loader<OpenVipPresenter> loader) {
        // Null checks are needed here because the referents may already be collected when the
        // loader is reset.
        if (delegate.get() != null) delegate.get().presenter = null;
        if (view.get() != null) view.get().presenter = null;
    }

  }
  
  private static class PresenterFactory implements Provider<OpenVipPresenter> {

    /**
     * Each call builds a new presenter; the loader decides when to call it.
     */
    @Override public OpenVipPresenter get() { return new OpenVipPresenter(); }
  }

  private LoaderManager getLoaderManager(PayMemberActivity activity) {
    return activity.getSupportLoaderManager();
  }
}
