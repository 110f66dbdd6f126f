/*
 * Supplies SearchCourseFragment with a SearchCoursePresenter held by a support Loader, so a
 * recreated fragment can get the same presenter back. initialize registers loader callbacks with
 * the fragment's LoaderManager. onLoadFinished writes the presenter into both this delegate and
 * the fragment. attachView and detachView pass lifecycle calls to the presenter only after it has
 * arrived. onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.search.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.search.presenter.SearchCoursePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class SearchCourseFragment_ViewDelegate
        implements ViewDelegate<SearchCourseFragment, Provider<SearchCoursePresenter>> {
    private int loaderId;
    private Loader<SearchCoursePresenter> loader;
    private SearchCoursePresenter presenter;



    @Override
    public void initialize(SearchCourseFragment view) {
        // Application context, so the loader, which the LoaderManager can keep beyond this
        // fragment instance, holds no reference to the activity.
        final Context context = view.getActivity().getApplicationContext();

        loaderId = 567;
        // initLoader returns the existing loader for this id if the LoaderManager has one;
        // otherwise onCreateLoader builds one from PresenterFactory.
        loader = getLoaderManager(view).initLoader(
                567,
                null,
                new PresenterLoaderCallbacks(context, view, this, new PresenterFactory())
        );
    }

    @Override
    public void initialize(SearchCourseFragment view, Provider<SearchCoursePresenter> presenterProvider) {
    }

    @Override
    public void attachView(SearchCourseFragment view) {
        // presenter stays null until onLoadFinished, and calls made before then are skipped.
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
    public void destroy(SearchCourseFragment view) {
    }

    private LoaderManager getLoaderManager(SearchCourseFragment view) {
        return 
                view.getLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SearchCoursePresenter> {
        private WeakReference<SearchCourseFragment_ViewDelegate> delegate = null;
        private WeakReference<SearchCourseFragment> view = null;
        private WeakReference<Context> context = null;
        /**
         * Only the first delivery is taken; later onLoadFinished calls on this callbacks object
         * leave both references unchanged.
         */
        private boolean presenterDelivered = false;
        private Provider<SearchCoursePresenter> provider = null;

        PresenterLoaderCallbacks(Context context,
                                 SearchCourseFragment view,
                                 SearchCourseFragment_ViewDelegate delegate,
                                 Provider<SearchCoursePresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<SearchCoursePresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(this.context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<SearchCoursePresenter> loader, SearchCoursePresenter data) {
            if (!presenterDelivered) {
                delegate.get().presenter = data;
                // The fragment's presenter field is set only here.
                view.get().presenter = data;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SearchCoursePresenter> loader) {
            // Both weak references are null-checked, because the delegate or fragment may already
            // be collected when the loader resets.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().presenter = null;
            }
        }
    }

    private static class PresenterFactory implements Provider<SearchCoursePresenter> {
        @Override
        public SearchCoursePresenter get() {
            // A new presenter is created on each call; the loader is what keeps a single instance.
            return new SearchCoursePresenter();
        }
    }

    
}
