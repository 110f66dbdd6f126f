/*
 * Gives TeacherVideoFragment a TeacherTypePersent kept in a support Loader, so the presenter
 * outlives the fragment's view. initialize registers a loader whose callbacks build the presenter
 * through PresenterFactory and, on the first delivery, store it in both this delegate and the
 * fragment. attachView and detachView then forward to that presenter, and onLoaderReset clears
 * both references.
 */
package com.core.sxtx.zsw.teacher.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.teacher.persent.TeacherTypePersent;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class TeacherVideoFragment_ViewDelegate implements ViewDelegate<TeacherVideoFragment, Provider<TeacherTypePersent>> {

	private Loader<TeacherTypePersent> loader;
	private int loaderId;
	private TeacherTypePersent presenter;

	@Override
	public void initialize(final TeacherVideoFragment view, Provider<TeacherTypePersent> presenterProvider) {

	}

	@Override
	public void initialize(final TeacherVideoFragment view) {

		// The loader receives the application context, so it holds no activity context.
		Context context = view.getActivity().getApplicationContext();
		// A fixed id, so initLoader reconnects a recreated fragment to the existing loader and its
		// presenter instead of creating a new one.
		loaderId = 580;
		loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
	}

	@Override
	public void attachView(TeacherVideoFragment view) {
		
		// The presenter is null until onLoadFinished has run, so attach and detach calls before
		// that do nothing.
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
	public void destroy(TeacherVideoFragment view) {
	}

	private LoaderManager getLoaderManager(TeacherVideoFragment view) {
		return view.getLoaderManager();
		
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<TeacherTypePersent> {

		/**
		 * Ensures the presenter is assigned only on the first onLoadFinished.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references stop the callbacks from keeping the context, fragment or delegate in
		 * memory.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<TeacherVideoFragment> view = null;
		private WeakReference<TeacherVideoFragment_ViewDelegate> delegate = null;
		private Provider<TeacherTypePersent> provider = null;

		PresenterLoaderCallbacks(Context appContext, TeacherVideoFragment view, TeacherVideoFragment_ViewDelegate delegate, Provider<TeacherTypePersent> provider) {

			this.context = new WeakReference<>(appContext);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<TeacherTypePersent> onCreateLoader(int id, Bundle args) {
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<TeacherTypePersent> loader, TeacherTypePersent presenter) {

			if (!presenterDelivered) {
				delegate.get().presenter = presenter;
				view.get().presenter = presenter;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<TeacherTypePersent> loader) {

			if (delegate.get() != null) {
				delegate.get().presenter = null;
				}
			if (view.get() != null) {
				view.get().presenter = null;
				}
		}
	}

	private static class PresenterFactory implements Provider<TeacherTypePersent> {

		@Override
		public TeacherTypePersent get() {
			// Builds a new presenter each time the loader asks for one.
			return new TeacherTypePersent();
		}
	}
}
