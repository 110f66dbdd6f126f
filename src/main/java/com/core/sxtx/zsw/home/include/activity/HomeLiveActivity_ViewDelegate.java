/*
 * Supplies HomeLiveActivity with its HomeLivePresenter through the support LoaderManager, so the
 * presenter lives in a loader rather than in the activity. initialize starts the loader, and its
 * callbacks store the delivered presenter both in this delegate and in the activity's mPresenter.
 * attachView and detachView then forward to that presenter and do nothing until it has been
 * delivered.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeLivePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeLiveActivity_ViewDelegate implements ViewDelegate<HomeLiveActivity, Provider<HomeLivePresenter>> {
	private HomeLivePresenter presenter;
	private Loader<HomeLivePresenter> loader;
	private int loaderId;

	public void initialize(HomeLiveActivity activity) {
		Context context = activity.getApplicationContext();
		// With a fixed id, initLoader reconnects to the loader already kept under this id instead
		// of creating another one.
		loaderId = 503;
		loader = getLoaderManager(activity).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, activity, this, new PresenterFactory()));
	}

	public void initialize(HomeLiveActivity activity, Provider<HomeLivePresenter> presenterProvider) {
	}

	public void attachView(HomeLiveActivity activity) {
		if (presenter != null) {
			presenter.onViewAttached(activity);
		}
	}

	public void detachView() {
		if (presenter != null) {
			presenter.onViewDetached();
		}
	}

	public void destroy(HomeLiveActivity activity) {
	}

	private LoaderManager getLoaderManager(HomeLiveActivity activity) {
		return activity.getSupportLoaderManager();
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeLivePresenter> {
		/**
		 * One callbacks object hands the presenter over only on its first onLoadFinished; later
		 * deliveries to it are ignored.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references keep the loader callbacks from holding the context, activity or delegate
		 * alive.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<HomeLiveActivity> view = null;
		private WeakReference<HomeLiveActivity_ViewDelegate> delegate = null;
		private Provider<HomeLivePresenter> provider = null;

		PresenterLoaderCallbacks(Context context, HomeLiveActivity view, HomeLiveActivity_ViewDelegate delegate, Provider<HomeLivePresenter> provider) {
			this.context = new WeakReference<Context>(context);
			this.view = new WeakReference<HomeLiveActivity>(view);
			this.delegate = new WeakReference<HomeLiveActivity_ViewDelegate>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<HomeLivePresenter> onCreateLoader(int id, Bundle arg) {
			// The loader builds its presenter from provider, which is a PresenterFactory here.
			return new SupportPresenterLoader<HomeLivePresenter>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<HomeLivePresenter> loader, HomeLivePresenter mPresenter) {
			if (!presenterDelivered) {
				delegate.get().presenter = mPresenter;
				view.get().mPresenter = mPresenter;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<HomeLivePresenter> loader) {
			if (delegate.get() != null) {
				// On reset both holders drop the presenter, skipping any holder that has already
				// been collected.
				delegate.get().presenter = null;
			}
			if (view.get() != null) {
				view.get().mPresenter = null;
			}
		}
	}

	private static class PresenterFactory implements Provider<HomeLivePresenter> {
		@Override
		public HomeLivePresenter get() {
			return new HomeLivePresenter();
		}
	}
}
