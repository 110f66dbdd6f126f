/*
 * Gives NewAddressActivity an AddressManagerPresenter held by a support Loader under id 522.
 * initialize creates PresenterLoaderCallbacks, which builds the presenter through PresenterFactory
 * and, on its first delivery, stores it in this delegate and in the activity's mPresenter.
 * attachView and detachView forward start and stop to that presenter once it exists, and they are
 * skipped while it is null.
 */
package com.core.sxtx.zsw.address.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.address.presenter.AddressManagerPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class NewAddressActivity_ViewDelegate implements ViewDelegate<NewAddressActivity, Provider<AddressManagerPresenter>> {

  private int loaderId;

  private AddressManagerPresenter presenter;

  private Loader<AddressManagerPresenter> loader;

  @Override
  public void initialize(NewAddressActivity view) {
    Context context = view.getApplicationContext();
    // Key of the loader in NewAddressActivity's own LoaderManager.
    loaderId = 522;
    LoaderManager.LoaderCallbacks<AddressManagerPresenter> callbacks = new PresenterLoaderCallbacks(context, view, this, new PresenterFactory());
    // An existing loader with this id is reused and delivers its presenter; otherwise
    // onCreateLoader creates a new one.
    loader = getLoaderManager(view).initLoader(loaderId, null, callbacks);
  }

  /**
   * Left empty; only the one-argument initialize is called by the activity.
   */
  @Override
  public void initialize(NewAddressActivity view,
      Provider<AddressManagerPresenter> provider) {
  }

  @Override
  public void attachView(NewAddressActivity view) {
    // Skipped until onLoadFinished has set the presenter.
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
  public void destroy(NewAddressActivity view) {
  }

  private LoaderManager getLoaderManager(NewAddressActivity view) {
    return view.getSupportLoaderManager();
  }

  /**
   * Weak references let the activity, context and delegate be collected even while the loader is
   * still alive.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<AddressManagerPresenter> {

    private WeakReference<NewAddressActivity> view = null;

    private WeakReference<Context> context = null;

    private WeakReference<NewAddressActivity_ViewDelegate> delegate = null;

    private Provider<AddressManagerPresenter> provider = null;

    /**
     * Once true, later onLoadFinished calls on this callbacks object leave both fields unchanged.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, NewAddressActivity view,
        NewAddressActivity_ViewDelegate delegate,
        Provider<AddressManagerPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<NewAddressActivity>(view);
      this.delegate = new WeakReference<com.core.sxtx.zsw.address.activity.NewAddressActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<AddressManagerPresenter> onCreateLoader(int id, Bundle args) {
      // The application context and the factory provider are all the loader needs to build the
      // presenter.
      return new SupportPresenterLoader<AddressManagerPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(final Loader<AddressManagerPresenter> loader,
        AddressManagerPresenter presenter) {
      if (!presenterDelivered) {
        // The delegate and the activity share the same presenter instance.
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<AddressManagerPresenter> loader) {
      // Guards against a delegate or activity that has already been collected before the loader
      // resets.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().mPresenter = null;
      }
    }
  }

  private static class PresenterFactory implements Provider<AddressManagerPresenter> {

    PresenterFactory() {
    }

    @Override
    public AddressManagerPresenter get() {
      // A new presenter is built on each call, using the no-argument constructor.
      return new AddressManagerPresenter();
    }
  }
}
