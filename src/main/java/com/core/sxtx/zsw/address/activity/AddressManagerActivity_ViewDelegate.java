/*
 * Gives AddressManagerActivity an AddressManagerPresenter that is held by a support Loader rather
 * than by the activity. initialize registers loader 523 with PresenterLoaderCallbacks. The loader
 * builds the presenter through PresenterFactory, and onLoadFinished stores it both here and in the
 * activity's mPresenter. attachView and detachView forward the activity's start and stop to that
 * presenter, and they do nothing until it has been delivered.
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

public class AddressManagerActivity_ViewDelegate implements ViewDelegate<AddressManagerActivity, Provider<AddressManagerPresenter>> {

  /**
   * Key of the loader in this activity's LoaderManager; it must not clash with any other loader
   * that the same activity registers.
   */
  private int loaderId;

  private AddressManagerPresenter presenter;

  private Loader<AddressManagerPresenter> loader;

  @Override
  public void initialize(AddressManagerActivity view) {
    // The application context goes to the loader, so the loader keeps no reference to the activity
    // through it.
    Context context = view.getApplicationContext();
    loaderId = 523;
    LoaderManager.LoaderCallbacks<AddressManagerPresenter> callbacks = new PresenterLoaderCallbacks(context, view, this, new PresenterFactory());
    // initLoader reuses an existing loader with this id and delivers its presenter, or it creates
    // a new loader through onCreateLoader.
    loader = getLoaderManager(view).initLoader(loaderId, null, callbacks);
  }

  /**
   * Left empty; the activity calls only the one-argument initialize.
   */
  @Override
  public void initialize(AddressManagerActivity view,
      Provider<AddressManagerPresenter> provider) {
  }

  @Override
  public void attachView(AddressManagerActivity view) {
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
  public void destroy(AddressManagerActivity view) {
  }

  private LoaderManager getLoaderManager(AddressManagerActivity view) {
    return view.getSupportLoaderManager();
  }

  /**
   * Holds the activity, context and delegate through weak references, so the loader, which can
   * outlive the activity, keeps none of them alive.
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<AddressManagerPresenter> {

    private WeakReference<AddressManagerActivity> view = null;

    private WeakReference<Context> context = null;

    private WeakReference<AddressManagerActivity_ViewDelegate> delegate = null;

    private Provider<AddressManagerPresenter> provider = null;

    /**
     * Makes sure the presenter is assigned only on the first delivery to this callbacks object.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context context, AddressManagerActivity view,
        AddressManagerActivity_ViewDelegate delegate,
        Provider<AddressManagerPresenter> provider) {
      this.context = new WeakReference<Context>(context);
      this.view = new WeakReference<AddressManagerActivity>(view);
      this.delegate = new WeakReference<com.core.sxtx.zsw.address.activity.AddressManagerActivity_ViewDelegate>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<AddressManagerPresenter> onCreateLoader(int id, Bundle args) {
      // The loader is given the provider, here a PresenterFactory, to build the presenter.
      return new SupportPresenterLoader<AddressManagerPresenter>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(final Loader<AddressManagerPresenter> loader,
        AddressManagerPresenter presenter) {
      if (!presenterDelivered) {
        // The delegate and the activity receive the same instance, so attachView and the
        // activity's own calls reach one presenter.
        delegate.get().presenter = presenter;
        view.get().mPresenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<AddressManagerPresenter> loader) {
      // Each reference is checked because the delegate or the activity may already be collected
      // when the loader resets.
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
      // Builds a fresh presenter with the no-argument constructor on every call.
      return new AddressManagerPresenter();
    }
  }
}
