/*
 * Supplies WalletWithdrawFragment with its presenter through a support Loader held by the
 * fragment's LoaderManager. initialize registers the loader under a fixed id and creates it
 * through PresenterFactory when it does not yet exist. The presenter delivered by the loader is
 * stored once, in both this delegate and the fragment, by onLoadFinished. attachView and
 * detachView forward to it and are no-ops until it arrives. onLoaderReset clears both references.
 * The callbacks keep only weak references to the context, fragment and delegate.
 */
package com.core.sxtx.zsw.wallet.fragment;

import android.support.v4.content.Loader;

public class WalletWithdrawFragment_ViewDelegate implements easymvp.internal.ViewDelegate<com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment, javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter>> {


  /**
   * Key the LoaderManager uses to hand back the same loader when initLoader is called again with
   * this id.
   */
  private int loaderId;
  /**
   * Returned by initLoader; the presenter itself arrives through the callbacks.
   */
  private android.support.v4.content.Loader<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> loader;

  /**
   * Set by PresenterLoaderCallbacks on delivery and cleared on loader reset; it is null in
   * between.
   */
  private com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter presenter;

  /**
   * The application context goes to the loader so it keeps no reference to the activity.
   */
  @Override
  public void initialize(final com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view) {
    android.content.Context context = view.getActivity().getApplicationContext();

    loaderId = 578;
    
    // An existing loader under loaderId is reused; otherwise onCreateLoader builds a new one.
    loader = getLoaderManager(view).<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter>initLoader(loaderId,
      null,
      new PresenterLoaderCallbacks(context, view, WalletWithdrawFragment_ViewDelegate.this, new PresenterFactory())
    );
  }

  @Override
  public void initialize(final com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view, final javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> presenterProvider) {

  }

  /**
   * Returns early until the presenter is delivered, so an early resume attaches nothing.
   */
  @Override
  public void attachView(com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view) {
    if(presenter == null) return;
    presenter.onViewAttached(view);
  }

  /**
   * Same null guard as attachView; a pause before delivery does nothing.
   */
  @Override
  public void detachView() {
    if(presenter == null) return;
    presenter.onViewDetached();
  }

  @Override
  public void destroy(final com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view) {
    
  }

  /**
   * The fragment's own LoaderManager, scoping the loader to this fragment.
   */
  private android.support.v4.app.LoaderManager getLoaderManager(com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view) {
    return view.getLoaderManager();
  }


  /**
   * Connects LoaderManager callbacks to the delegate and the fragment, building the loader and
   * distributing its presenter.
   */
  private static class PresenterLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> {

    /**
     * Guards against repeated onLoadFinished calls for the same loader, so only the first delivery
     * assigns the presenter.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references keep the loader and callbacks from holding the context, fragment or delegate
     * alive.
     */
    private java.lang.ref.WeakReference<android.content.Context> context = null;
    private java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment> view = null;
    private java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment_ViewDelegate> delegate = null;
    /**
     * Kept strongly because the loader builds the presenter from it.
     */
    private javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> provider = null;

    PresenterLoaderCallbacks(final android.content.Context context, final com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment view, final com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment_ViewDelegate delegate,
                             final javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> provider) {
      this.context = new java.lang.ref.WeakReference<android.content.Context>(context);
      this.view = new java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment>(view);
      this.delegate = new java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletWithdrawFragment_ViewDelegate>(delegate);
      this.provider = provider;
    }

    /**
     * Builds a SupportPresenterLoader backed by the provider; the id and args are ignored.
     */
    @Override
    public android.support.v4.content.Loader<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> onCreateLoader(int id, android.os.Bundle args) {
      return new easymvp.loader.SupportPresenterLoader<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter>(context.get(), provider);
    }

    /**
     * The delegate and the fragment receive the same instance, so the fragment's data requests and
     * the delegate's attach or detach calls reach one presenter.
     */
    @Override
    public void onLoadFinished(Loader<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> loader, com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter data) {
      if(presenterDelivered) return;

      delegate.get().presenter = data;
      view.get().presenter = data;

      presenterDelivered = true;
    }

    /**
     * Each weak reference is checked, because its target may have been collected by the time the
     * loader resets.
     */
    @Override
    public void onLoaderReset(Loader<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> loader) {
      if(delegate.get() != null) {
        delegate.get().presenter = null;
      }

      if(view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  /**
   * Each call builds a new presenter; the loader decides when get() is called.
   */
  private static class PresenterFactory implements javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter> {

    @Override
    public com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter get() {
      return new com.core.sxtx.zsw.wallet.presenter.WalletWithdrawPresenter();
    }
  }
}
