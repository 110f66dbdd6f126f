/*
 * Gives EbookCollectionFragment a StudyEbookPresenter that lives in a support LoaderManager loader
 * rather than in the fragment itself. initialize creates callbacks whose SupportPresenterLoader
 * asks PresenterFactory for a presenter, and the first onLoadFinished stores it in both this
 * delegate and the fragment. attachView and detachView pass the fragment's resume and pause on to
 * that presenter once it exists, and onLoaderReset clears it from both.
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

public class EbookCollectionFragment_ViewDelegate implements ViewDelegate<EbookCollectionFragment, Provider<StudyEbookPresenter>> {
	private StudyEbookPresenter presenter;
	private Loader<StudyEbookPresenter> loader;
	private int loaderId;
	
	@Override
	public void initialize(EbookCollectionFragment view) {
	    // Only the application context reaches the loader, so the loader never references the
	    // activity.
	    Context context = view.getActivity().getApplicationContext();
	    // A constant id lets initLoader find and reuse an existing loader with its presenter
	    // rather than start a new one.
	    loaderId = 561;
	    
	    LoaderManager loaderManager = getLoaderManager(view);
	    PresenterLoaderCallbacks callbacks = new PresenterLoaderCallbacks(context, view, this, new PresenterFactory());
	    loader = loaderManager.initLoader(loaderId, null, callbacks);
	}
	
	@Override
	public void initialize(EbookCollectionFragment view, Provider<StudyEbookPresenter> providesPresenter) {
	}
	
	@Override
	public void attachView(EbookCollectionFragment view) {
		if (presenter != null) {
			presenter.onViewAttached(view);
		}
	}

	@Override
	public void detachView() {
		// A null presenter, meaning nothing has been delivered yet, makes detaching a no-op.
		if (presenter != null) {
			presenter.onViewDetached();
		}
	}
	
	@Override
	public void destroy(EbookCollectionFragment view) {
	}

	private LoaderManager getLoaderManager(EbookCollectionFragment view) {
		return view.getLoaderManager();
	}
	
	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<StudyEbookPresenter> {
		/**
		 * Guards onLoadFinished so the presenter is assigned once per callbacks instance, even if
		 * the loader reports again.
		 */
		private boolean presenterDelivered = false;
		private WeakReference<Context> context = null; // only for loader
		/**
		 * Held weakly so the LoaderManager's reference to these callbacks does not keep the
		 * fragment or delegate alive.
		 */
		private WeakReference<EbookCollectionFragment> view = null;
		private WeakReference<EbookCollectionFragment_ViewDelegate> delegate = null;
		private Provider<StudyEbookPresenter> provider = null;
		
		PresenterLoaderCallbacks(Context context, EbookCollectionFragment view, EbookCollectionFragment_ViewDelegate delegate, Provider<StudyEbookPresenter> provider) {
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}
		
		@Override
		public Loader<StudyEbookPresenter> onCreateLoader(int id, Bundle args) {
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<StudyEbookPresenter> loader, StudyEbookPresenter data) {
			if (!presenterDelivered) {
				delegate.get().presenter = data;
				view.get().presenter = data;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<StudyEbookPresenter> arg0) {
			// After a reset neither holder keeps the presenter; the null checks cover weak
			// references that were already cleared.
			if (delegate.get() != null) {
				delegate.get().presenter = null;
			}
			if (view.get() != null) {
				view.get().presenter = null;
			}
		}
	}
	
	private static class PresenterFactory implements Provider<StudyEbookPresenter> {
		@Override
		public StudyEbookPresenter get() {
			// Returns a new presenter each time the loader asks for one.
			return new StudyEbookPresenter();
		}
	}
	
}
