/*
 * Supplies WalletDetailFragment with its presenter through a support Loader, so the presenter
 * belongs to the fragment's LoaderManager rather than to one fragment instance. initialize
 * registers the loader under a fixed id. If no loader with that id exists yet, onCreateLoader
 * builds one around PresenterFactory. When the loader delivers its presenter, onLoadFinished
 * writes it into both this delegate and the fragment. attachView and detachView forward to that
 * presenter and do nothing until it has arrived. onLoaderReset clears both references. The
 * callbacks hold only weak references to the context, fragment and delegate, so the loader does
 * not keep them alive.
 */
package com.core.sxtx.zsw.wallet.fragment;

import android.support.v4.content.Loader;

public class WalletDetailFragment_ViewDelegate implements easymvp.internal.ViewDelegate<com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment, javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter>> {


  /**
   * Key under which the LoaderManager keeps the loader, so a later initLoader call with the same
   * id finds the existing one.
   */
  private int loaderId;
  /**
   * Handle returned by initLoader; presenter delivery goes through the callbacks, not through this
   * field.
   */
  private android.support.v4.content.Loader<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> loader;

  /**
   * Written by PresenterLoaderCallbacks; it stays null until the loader delivers and becomes null
   * again on reset.
   */
  private com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter presenter;

  /**
   * The application context is passed on so the loader holds no reference to the activity.
   */
  @Override
  public void initialize(final com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view) {
    android.content.Context context = view.getActivity().getApplicationContext();

    loaderId = 579;
    
    // initLoader reuses a loader already registered under loaderId; onCreateLoader runs only when
    // none exists.
    loader = getLoaderManager(view).<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter>initLoader(loaderId,
      null,
      new PresenterLoaderCallbacks(context, view, WalletDetailFragment_ViewDelegate.this, new PresenterFactory())
    );
  }

  @Override
  public void initialize(final com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view, final javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> presenterProvider) {

  }

  /**
   * Before the presenter is delivered this returns early, so an early onResume attaches nothing.
   */
  @Override
  public void attachView(com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view) {
    if(presenter == null) return;
    presenter.onViewAttached(view);
  }

  /**
   * Same guard as attachView, so a pause before delivery is a no-op.
   */
  @Override
  public void detachView() {
    if(presenter == null) return;
    presenter.onViewDetached();
  }

  @Override
  public void destroy(final com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view) {
    
  }

  /**
   * Uses the fragment's own LoaderManager, so the loader is scoped to this fragment rather than to
   * its activity.
   */
  private android.support.v4.app.LoaderManager getLoaderManager(com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view) {
    return view.getLoaderManager();
  }


  /**
   * Bridges LoaderManager callbacks to the delegate and the fragment, creating the loader and
   * handing its presenter to both.
   */
  private static class PresenterLoaderCallbacks implements android.support.v4.app.LoaderManager.LoaderCallbacks<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> {

    /**
     * onLoadFinished can be called more than once for the same loader; this flag makes only the
     * first delivery assign the presenter.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references let the context, fragment and delegate be collected while the loader and
     * these callbacks live on.
     */
    private java.lang.ref.WeakReference<android.content.Context> context = null;
    private java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment> view = null;
    private java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment_ViewDelegate> delegate = null;
    /**
     * Held strongly because the loader needs it to build the presenter.
     */
    private javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> provider = null;

    PresenterLoaderCallbacks(final android.content.Context context, final com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment view, final com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment_ViewDelegate delegate,
                             final javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> provider) {
      this.context = new java.lang.ref.WeakReference<android.content.Context>(context);
      this.view = new java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment>(view);
      this.delegate = new java.lang.ref.WeakReference<com.core.sxtx.zsw.wallet.fragment.WalletDetailFragment_ViewDelegate>(delegate);
      this.provider = provider;
    }

    /**
     * Creates a SupportPresenterLoader that gets its presenter from the provider; the id and args
     * are not used.
     */
    @Override
    public android.support.v4.content.Loader<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> onCreateLoader(int id, android.os.Bundle args) {
      return new easymvp.loader.SupportPresenterLoader<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter>(context.get(), provider);
    }

    /**
     * Gives the delegate and the fragment the same presenter instance, so presenter calls from the
     * fragment and attach or detach calls from the delegate reach one object.
     */
    @Override
    public void onLoadFinished(Loader<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> loader, com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter data) {
      if(presenterDelivered) return;

      delegate.get().presenter = data;
      view.get().presenter = data;

      presenterDelivered = true;
    }

    /**
     * Checks each weak reference first, since the delegate or the fragment may already have been
     * collected when the loader is reset.
     */
    @Override
    public void onLoaderReset(Loader<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> loader) {
      if(delegate.get() != null) {
        delegate.get().presenter = null;
      }

      if(view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  /**
   * Returns a new presenter on each call; the loader decides when get() is called.
   */
  private static class PresenterFactory implements javax.inject.Provider<com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter> {

    @Override
    public com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter get() {
      return new com.core.sxtx.zsw.wallet.presenter.WalletDetailFragmentPresenter();
    }
  }
}
