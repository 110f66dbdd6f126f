/*
 * Supplies the MyIntegral screen with a MyIntegralPresenter held by a support Loader, so the same
 * presenter is reused while the loader lives, for example across a configuration change.
 * initialize starts the loader, and when it delivers, the callbacks store the presenter in both
 * this delegate and the view. attachView and detachView forward to the presenter only after
 * delivery, so calls made earlier do nothing.
 */
package com.core.sxtx.zsw.integral;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.integral.presenter.MyIntegralPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MyIntegral_ViewDelegate implements ViewDelegate<MyIntegral, Provider<MyIntegralPresenter>> {

  private int loaderId;

  private MyIntegralPresenter presenter;

  private Loader<MyIntegralPresenter> loader;

  @Override
  public void initialize(MyIntegral view) {
    // The loader is given the application context so it does not hold the activity.
    Context context = view.getApplicationContext();

    loaderId = 545;

    LoaderManager lm = getLoaderManager(view);

    // initLoader reuses an existing loader with this id if the loader manager already has one.
    // Only otherwise does it call onCreateLoader, where the factory builds a new presenter.
    loader = lm.initLoader(545, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void initialize(MyIntegral view, Provider<MyIntegralPresenter> providerPresenter) {
    // Do nothing
  }

  @Override
  public void attachView(MyIntegral view) {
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
  public void destroy(MyIntegral view) {
  }

  private LoaderManager getLoaderManager(MyIntegral view) {
    return view.getSupportLoaderManager();
  }

  private static class PresenterFactory implements Provider<MyIntegralPresenter> {

    public MyIntegralPresenter get() {
      return new MyIntegralPresenter();
    }
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyIntegralPresenter> {
    /**
     * Set after the first delivery, so later deliveries through these callbacks do not reassign
     * the presenter.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references let the activity and delegate be collected even though the loader manager
     * keeps these callbacks.
     */
    private WeakReference<Context> context = null;
    private WeakReference<MyIntegral> view = null;
    private WeakReference<MyIntegral_ViewDelegate> delegate = null;
        private Provider<MyIntegralPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, MyIntegral view, MyIntegral_ViewDelegate delegate, Provider<MyIntegralPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<MyIntegralPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<MyIntegralPresenter> loader, MyIntegralPresenter presenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<MyIntegralPresenter> loader) {
      // On reset each side is cleared only if it has not been collected yet.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }
}
