/*
 * Gives CouponFragment its CouponPresenter through the fragment's LoaderManager under a fixed
 * loader id. initialize creates or reuses the loader. Its callbacks write the first delivered
 * presenter into both this delegate and the fragment's mPresenter, and clear both on reset.
 * attachView and detachView reach the presenter only after delivery. initialize needs the fragment
 * attached to an activity, which is why the fragment calls it from onActivityCreated.
 */
package com.core.sxtx.zsw.coupon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CouponFragment_ViewDelegate implements ViewDelegate<CouponFragment, Provider<CouponPresenter>> {

	private CouponPresenter presenter;

	private Loader<CouponPresenter> loader;
	private int loaderId;

	@Override
	public void destroy(CouponFragment view) {}

	@Override
	public void initialize(CouponFragment view) {
		// getActivity() is null for a detached fragment, so this line requires the fragment to be
		// attached.
		Context appContext = view.getActivity().getApplicationContext();
		/** bind presenter */
		LoaderManager manager = getLoaderManager(view);
		// Reusing this id in the same LoaderManager returns the existing loader and its presenter
		// instead of a new one.
		loaderId = 566;
		loader = manager
            .initLoader(loaderId, null, new PresenterLoaderCallbacks(appContext, view, this, new PresenterFactory()));


    }


	/**
	 * Ignores the provider; only the single-argument initialize creates a presenter.
	 */
	@Override
	public void initialize(CouponFragment view, Provider<CouponPresenter> mPresenterProvider) {}


	@Override
	public void attachView(CouponFragment view) {
		// Does nothing until onLoadFinished has stored a presenter.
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

	private LoaderManager getLoaderManager(CouponFragment view) {
		// Uses the fragment's own LoaderManager, so the loader is scoped to this fragment and not
		// to its activity.
		return view.getLoaderManager();
	}

	private static class PresenterFactory implements Provider<CouponPresenter> {
		@Override
		public CouponPresenter get() {
			return new CouponPresenter();
		}
	    }

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<CouponPresenter> {

		/**
		 * Makes sure only the first onLoadFinished writes the presenter into the delegate and the
		 * fragment.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references stop the LoaderManager, through these callbacks, from keeping the
		 * fragment or the delegate alive.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<CouponFragment> view = null;
		private WeakReference<CouponFragment_ViewDelegate> delegate = null;
		private Provider<CouponPresenter> provider = null;

		PresenterLoaderCallbacks(Context context,
			CouponFragment view, CouponFragment_ViewDelegate delegate, Provider<CouponPresenter> provider) {
			this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
		}

		@Override
		public Loader<CouponPresenter> onCreateLoader(int loaderId, Bundle bundle) {
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<CouponPresenter> loader, CouponPresenter presenter) {
			if (!presenterDelivered) {
	                delegate.get().presenter = presenter;
	                view.get().mPresenter = presenter;
	                presenterDelivered = true;
	            }
		}

		@Override
		public void onLoaderReset(Loader<CouponPresenter> loader) {
			// Either referent may already be collected at reset time, so each one is checked
			// before it is cleared.
			if (delegate.get() != null) {
	                delegate.get().presenter = null;
	            }

	            if (view.get() != null) {
	                view.get().mPresenter = null;
	            }
		}
	}
}
