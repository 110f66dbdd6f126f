/*
 * Creates the ChangInfoPresenter through a support loader, which the LoaderManager keeps across
 * configuration changes, and hands the same instance to both this delegate and the activity.
 * initialize has to run first, from onCreate, to start the loader. attachView and detachView then
 * pass the activity's start and stop on to the presenter, and do nothing while no presenter has
 * been delivered.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.user.presenter.ChangInfoPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ChoseInfoActivity_ViewDelegate
    implements ViewDelegate<ChoseInfoActivity, Provider<ChangInfoPresenter>> {
  private int loaderId;

  private Loader<ChangInfoPresenter> loader;

  private ChangInfoPresenter presenter;

  @Override
  public void initialize(ChoseInfoActivity view) {
    // The loader receives the application context, not the activity.
    Context context = view.getApplicationContext();

    // The same id goes to initLoader. If a loader with this id already exists, the LoaderManager
    // reuses it instead of calling onCreateLoader again.
    loaderId = 517;
    loader = getLoaderManager(view).
        initLoader(517, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void attachView(ChoseInfoActivity view) {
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
  public void destroy(ChoseInfoActivity view) {
  }

  private LoaderManager getLoaderManager(ChoseInfoActivity view) {
    return view.getSupportLoaderManager();
  }

  @Override
  public void initialize(ChoseInfoActivity view, Provider<ChangInfoPresenter> provider) {
  }

  /**
   * Returns a new presenter on every get call; the loader calls it when it has to create one.
   */
  private static class PresenterFactory implements Provider<ChangInfoPresenter> {
    @Override
    public ChangInfoPresenter get() {
      return new ChangInfoPresenter();
    }
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<ChangInfoPresenter> {
    /**
     * Ensures only the first onLoadFinished for this callbacks object assigns the presenter; later
     * deliveries are ignored.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references let the activity and the delegate be collected while the loader still holds
     * these callbacks.
     */
    private WeakReference<Context> context = null;

    private WeakReference<ChoseInfoActivity> view = null;

    private WeakReference<ChoseInfoActivity_ViewDelegate> delegate = null;

    private Provider<ChangInfoPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, ChoseInfoActivity view,
                             ChoseInfoActivity_ViewDelegate delegate,
                             Provider<ChangInfoPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<ChoseInfoActivity>(view);
      this.delegate = new WeakReference<ChoseInfoActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<ChangInfoPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<ChangInfoPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<ChangInfoPresenter> loader, ChangInfoPresenter
        presenter) {
      if (!presenterDelivered) {
        // This assignment is how the activity's presenter field gets its value; the delegate's own
        // copy is what attachView and detachView use.
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<ChangInfoPresenter> loader) {
      // The null checks cover an activity or delegate that was already collected when the loader
      // resets.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }
}
