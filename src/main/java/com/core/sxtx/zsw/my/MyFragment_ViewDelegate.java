/*
 * Creates the MyFragmentPresenter for a MyFragment through the fragment's LoaderManager, hands it
 * over, and relays view attach and detach events to it. initialize registers a loader under a
 * fixed id. The loader's callbacks build the presenter with PresenterFactory and, on the first
 * finished load, store it both in this delegate and in the fragment's mPresenter field. attachView
 * and detachView do nothing until that delivery has happened, and onLoaderReset clears both
 * references. The callbacks hold the context, fragment and delegate only through weak references,
 * so they keep none of them alive.
 */
package com.core.sxtx.zsw.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * <code>ViewDelegate</code> implementation for android.support.v4.app.Fragment.
 */
public class MyFragment_ViewDelegate implements ViewDelegate<MyFragment, Provider<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter>> {
  private com.core.sxtx.zsw.my.presenter.MyFragmentPresenter presenter;

  private int loaderId;

  private Loader<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> loader;

  @Override
	public void initialize(MyFragment view) {
    // getActivity must be non-null here, so initialize only works while the fragment is attached;
    // the application context is passed on so the loader holds no reference to the activity.
    Context context = view.getActivity().getApplicationContext();

    // Init the presenter via Presenter Loader integration
      loaderId = 573;
    // If the LoaderManager already has a loader with this id, initLoader reuses it, so an existing
    // presenter is delivered again instead of being rebuilt; the new callbacks object still starts
    // with presenterDelivered false.
    loader = this.getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
	public void initialize(MyFragment view,
	                       Provider<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> provider) {
  }

	@Override
	public void attachView(MyFragment view) {
		// The null check covers calls made before onLoadFinished has delivered a presenter and
		// calls made after onLoaderReset has cleared it.
		if (this.presenter != null) this.presenter.onViewAttached(view);
	}

	@Override
	public void detachView() {
		if (this.presenter != null) this.presenter.onViewDetached();
	}

	@Override
	public void destroy(MyFragment view) {
  }

  private LoaderManager getLoaderManager(MyFragment view) {
    return  view.getLoaderManager();
  }

  /**
   * Loader callbacks which deliver the <code>Presenter</code> to the view and the delegate.
   *
   */
  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> {
    private boolean presenterDelivered = false;

    private WeakReference<Context> context = null;

    private WeakReference<MyFragment> view = null;

    private WeakReference<MyFragment_ViewDelegate> delegate = null;

    private Provider<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> provider = null;

    PresenterLoaderCallbacks(Context context,
                             MyFragment view,
                             MyFragment_ViewDelegate delegate,
                             Provider<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(this.context.get(), this.provider);
    }

    @Override
    public void onLoadFinished(Loader<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> loader, com.core.sxtx.zsw.my.presenter.MyFragmentPresenter presenter) {
      // Only the first delivered result is assigned; later deliveries to the same callbacks object
      // are ignored.
      if (!this.presenterDelivered) {
        this.delegate.get().presenter = presenter;
        this.view.get().mPresenter = presenter;
        this.presenterDelivered = true;

        return;
      }
    }

    @Override
    public void onLoaderReset(Loader<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> loader) {
      // Each weak reference is checked because the delegate or the fragment may already have been
      // collected when the loader is reset.
      if (null != this.delegate.get()) this.delegate.get().presenter = null;
      if (null != this.view.get()) this.view.get().mPresenter = null;
    }
  }

  /**
   * Simple provider implementation which is used to instantiate the
   * <code>Presenter</code> via a Loader.
   *
   */
  private static class PresenterFactory implements Provider<com.core.sxtx.zsw.my.presenter.MyFragmentPresenter> {
    @Override
	public com.core.sxtx.zsw.my.presenter.MyFragmentPresenter get() {
      return new com.core.sxtx.zsw.my.presenter.MyFragmentPresenter();
    }
  }
}
