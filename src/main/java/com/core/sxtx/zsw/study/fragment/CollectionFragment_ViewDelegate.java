/*
 * Supplies CollectionFragment with a StudyPresenter held by a support LoaderManager loader, so the
 * presenter can be kept across the fragment's recreation. initialize registers loader callbacks
 * whose SupportPresenterLoader builds the presenter from PresenterFactory, and onLoadFinished
 * writes the result into both this delegate and the fragment. attachView and detachView forward
 * the fragment's resume and pause to the presenter, and do nothing until it has been delivered.
 */
package com.core.sxtx.zsw.study.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.study.presenter.StudyPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class CollectionFragment_ViewDelegate implements ViewDelegate<CollectionFragment, Provider<StudyPresenter>> {
	private StudyPresenter presenter;
	private Loader<StudyPresenter> loader;
	private int loaderId;
	
	@Override
	public void initialize(CollectionFragment view) {
	    // The loader gets the application context rather than the activity, so it holds no
	    // activity reference.
	    Context context = view.getActivity().getApplicationContext();
	    // A fixed id: initLoader with an id already known to this LoaderManager reuses that loader
	    // and its presenter instead of creating another.
	    loaderId = 554;
	    
	    LoaderManager loaderManager = getLoaderManager(view);
	    PresenterLoaderCallbacks callbacks = new PresenterLoaderCallbacks(context, view, this, new PresenterFactory());
	    loader = loaderManager.initLoader(loaderId, null, callbacks);
	}
	
	@Override
	public void initialize(CollectionFragment view, Provider<StudyPresenter> providesPresenter) {
	}
	
	@Override
	public void attachView(CollectionFragment view) {
		// Before the loader delivers, presenter is null and this call does nothing.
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
	public void destroy(CollectionFragment view) {
	}

	private LoaderManager getLoaderManager(CollectionFragment view) {
		return view.getLoaderManager();
	}
	
	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<StudyPresenter> {
		/**
		 * Makes onLoadFinished assign the presenter only the first time it fires for this
		 * callbacks object.
		 */
		private boolean presenterDelivered = false;
		private WeakReference<Context> context = null; // only for loader
		/**
		 * Weak references keep these callbacks, which the LoaderManager retains, from keeping the
		 * fragment or delegate reachable.
		 */
		private WeakReference<CollectionFragment> view = null;
		private WeakReference<CollectionFragment_ViewDelegate> delegate = null;
		private Provider<StudyPresenter> provider = null;
		
		PresenterLoaderCallbacks(Context context, CollectionFragment view, CollectionFragment_ViewDelegate delegate, Provider<StudyPresenter> provider) {
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}
		
		@Override
		public Loader<StudyPresenter> onCreateLoader(int id, Bundle args) {
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<StudyPresenter> loader, StudyPresenter data) {
			if (!presenterDelivered) {
				delegate.get().presenter = data;
				view.get().presenter = data;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<StudyPresenter> arg0) {
			// A reset removes the presenter from both holders; either weak reference may already
			// be cleared, hence the checks.
			if (delegate.get() != null) {
				delegate.get().presenter = null;
			}
			if (view.get() != null) {
				view.get().presenter = null;
			}
		}
	}
	
	private static class PresenterFactory implements Provider<StudyPresenter> {
		@Override
		public StudyPresenter get() {
			// Every call builds a new presenter; the loader decides when it needs one.
			return new StudyPresenter();
		}
	}
	
}
