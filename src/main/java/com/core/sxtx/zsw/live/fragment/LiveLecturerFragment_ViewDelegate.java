/*
 * Supplies LiveLecturerFragment with a LiveInteractivePresenter held by a loader in the fragment's
 * LoaderManager rather than by the fragment itself. initialize starts the loader, and its
 * callbacks build the presenter with PresenterFactory. On the first load result they write the
 * presenter into both this delegate and the fragment's mPresenter. attachView and detachView
 * forward the fragment's resume and pause to the presenter once it exists, and onLoaderReset
 * clears both references.
 */
package com.core.sxtx.zsw.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.live.presenter.LiveInteractivePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Internal class to provide ViewDelegate in view class.
 */
@SuppressWarnings("unchecked")
public class LiveLecturerFragment_ViewDelegate implements ViewDelegate<LiveLecturerFragment, Provider<LiveInteractivePresenter>> {

	private Loader<LiveInteractivePresenter> loader;

	private int loaderId;

	private LiveInteractivePresenter presenter;

	@Override
	public void initialize(LiveLecturerFragment instance) {
		// Requires getActivity() to be non-null, as it is from onActivityCreated; the loader gets
		// the application context, not the activity.
		Context context = instance.getActivity().getApplicationContext();
		// initLoader returns the already registered loader for this id, so a recreated fragment
		// gets the same presenter instead of a new one; no other loader on this LoaderManager may
		// use this id.
		loaderId = 568;

		loader = (Loader<LiveInteractivePresenter>) getLoaderManager(instance).initLoader(this.loaderId, null,
				new LiveLecturerFragment_ViewDelegate
						.PresenterLoaderCallbacks(context, instance, this, new PresenterFactory()));
	}

	@Override
	public void initialize(LiveLecturerFragment instance, Provider<LiveInteractivePresenter> factory) {
	}

	@Override
	public void attachView(LiveLecturerFragment instance) {
		// presenter is null until onLoadFinished, and until then attach and detach do nothing.
		if (presenter != null) {
			presenter.onViewAttached(instance);
		}
	}

	@Override
	public void detachView() {
		if (presenter != null) {
			presenter.onViewDetached();
		}
	}

	@Override
	public void destroy(LiveLecturerFragment instance) {

	}

	private LoaderManager getLoaderManager(LiveLecturerFragment instance) {
		return instance.getLoaderManager();
	}

	private static class PresenterFactory implements Provider<LiveInteractivePresenter> {

		@Override
		public LiveInteractivePresenter get() {
			return new com.core.sxtx.zsw.live.presenter.LiveInteractivePresenter();
		}
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<LiveInteractivePresenter> {

		/**
		 * Makes repeated onLoadFinished calls on the same callbacks object assign the presenter
		 * only once.
		 */
		private boolean presenterDelivered = false;

		/**
		 * The LoaderManager keeps the callbacks, so weak references stop them from pinning the
		 * context, fragment or delegate.
		 */
		private WeakReference<Context> context = null;

		private WeakReference<com.core.sxtx.zsw.live.fragment.LiveLecturerFragment> view = null;

		private WeakReference<LiveLecturerFragment_ViewDelegate> delegate = null;

		private Provider<LiveInteractivePresenter> provider = null;

		PresenterLoaderCallbacks(Context context, LiveLecturerFragment view,
								 LiveLecturerFragment_ViewDelegate delegate,
								 Provider<LiveInteractivePresenter> provider) {
			this.context = new WeakReference<Context>(context);
			this.view = new WeakReference<com.core.sxtx.zsw.live.fragment.LiveLecturerFragment>(view);
			this.delegate = new WeakReference<LiveLecturerFragment_ViewDelegate>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<LiveInteractivePresenter> onCreateLoader(int id, Bundle args) {
			// The loader receives the provider and builds the presenter with it.
			return new SupportPresenterLoader<LiveInteractivePresenter>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<LiveInteractivePresenter> loader,
								   LiveInteractivePresenter mPresenter) {
			if (!presenterDelivered) {
				delegate.get().presenter = mPresenter;
				// Writes the fragment's package-private field directly, which works because both
				// classes share a package.
				view.get().mPresenter = mPresenter;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<LiveInteractivePresenter> loader) {
			if (delegate.get() != null) {
				// Both references are cleared on reset, so neither keeps a presenter the loader
				// has released.
				delegate.get().presenter = null;
			}
			if (view.get() != null) {
				view.get().mPresenter = null;
			}
		}
	}
}
