/*
 * Hands an EbookFragment its StudyEbookPresenter through the fragment's support LoaderManager, so
 * the presenter is held by the loader rather than by the fragment. initialize registers a loader
 * whose callbacks build the presenter with PresenterFactory. On the first finished load the
 * callbacks store the presenter both here and in the fragment's presenter field. attachView and
 * detachView then forward to the stored presenter, and a loader reset clears both copies.
 * initialize has to run before the loader can deliver, and until the presenter is delivered,
 * attachView and detachView do nothing.
 */
package com.core.sxtx.zsw.study.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.study.presenter.StudyEbookPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class EbookFragment_ViewDelegate implements ViewDelegate<EbookFragment, Provider<StudyEbookPresenter>> {
	private StudyEbookPresenter presenter;

	private Loader<StudyEbookPresenter> loader;

	private int loaderId;

	@Override public void initialize(EbookFragment view) {
		Context context = view.getActivity().getApplicationContext();

		// initLoader returns the loader already registered under this id in the fragment's
		// LoaderManager if one survives; only otherwise does it call onCreateLoader.
		loaderId = 558;
		LoaderManager loaderManager = getLoaderManager(view);
		loader = loaderManager.initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new EbookFragment_ViewDelegate.PresenterFactory()));
	}

	@Override public void initialize(EbookFragment view, Provider<StudyEbookPresenter> presenterProvider) {

	}

	@Override public void attachView(EbookFragment view) {
		if(presenter != null) {
			presenter.onViewAttached(view);
		}
	}

	@Override public void detachView() {
		if(presenter != null) {
			presenter.onViewDetached();
		}
	}

	@Override public void destroy(EbookFragment view) {

	}

	private LoaderManager getLoaderManager(EbookFragment view) {
		return view.getLoaderManager();
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<StudyEbookPresenter> {
		/**
		 * onLoadFinished can be called again for the same loader, so this flag makes the first
		 * delivered presenter the only one that is ever stored.
		 */
		private boolean presenterDelivered = false;

		private WeakReference<Context> context = null;

		private WeakReference<EbookFragment> view = null;

		private WeakReference<EbookFragment_ViewDelegate> delegate = null;

		private Provider<StudyEbookPresenter> provider = null;

		PresenterLoaderCallbacks(Context context, EbookFragment view, EbookFragment_ViewDelegate delegate, Provider<StudyEbookPresenter> provider) {
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}

		@Override public Loader<StudyEbookPresenter> onCreateLoader(int id, Bundle args) {
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override public void onLoadFinished(Loader<StudyEbookPresenter> loader, StudyEbookPresenter presenter) {
			if(!presenterDelivered) {
				delegate.get().presenter = presenter;
				view.get().presenter = presenter;
				presenterDelivered = true;
			}
		}

		/**
		 * The weak references may already be cleared at reset time, so each target is checked
		 * before its presenter is set to null.
		 */
		@Override public void onLoaderReset(Loader<StudyEbookPresenter> loader) {
			if(delegate.get() != null) {
				delegate.get().presenter = null;
			}

			if(view.get() != null) {
				view.get().presenter = null;
			}
		}
	}

	private static class PresenterFactory implements Provider<StudyEbookPresenter> {
		@Override
		public StudyEbookPresenter get() {
			return new StudyEbookPresenter();
		}
	}
}
