/*
 * Supplies VideoFragment with a StudyPresenter held by a support Loader, so one presenter instance
 * can survive the fragment being recreated. initialize registers the loader with
 * PresenterLoaderCallbacks; the loader takes its presenter from PresenterFactory, and the
 * callbacks write it into both this delegate and the fragment's presenter field. attachView and
 * detachView then pass the fragment's resume and pause on to that presenter, and skip the call
 * while it is still null.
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

public class VideoFragment_ViewDelegate
        implements ViewDelegate<VideoFragment, Provider<StudyPresenter>> {

    private Loader<StudyPresenter> loader;
    private int loaderId;
    private StudyPresenter presenter;

    @Override
    public void initialize(VideoFragment viewObject) {
        // The application context is passed on because the loader can be kept across activity
        // recreation.
        Context context = viewObject.getActivity().getApplicationContext();
        loaderId = 562;
        // initLoader reuses a loader already registered under this id and calls onCreateLoader
        // only when none exists, so a retained presenter comes back instead of a new one.
        loader = getLoaderManager(viewObject).initLoader(562, null, new PresenterLoaderCallbacks(context, viewObject, this, new PresenterFactory()));
    }

    @Override
    public void attachView(VideoFragment viewObject) {
        // Until onLoadFinished delivers the presenter this field is null and attaching does
        // nothing.
        if (presenter != null) {
            presenter.onViewAttached(viewObject);
        }
    }

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(VideoFragment viewObject) {
    }

    @Override
    public void initialize(VideoFragment viewObject,
                           Provider<StudyPresenter> presenterProvider) {
    }

    private LoaderManager getLoaderManager(VideoFragment viewObject) {
        return viewObject.getLoaderManager();
    }

    /**
     * The callbacks hold the context, fragment and delegate weakly so that the LoaderManager
     * keeping them does not keep those objects alive.
     */
    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<StudyPresenter> {

        private WeakReference<Context> context = null;
        private WeakReference<VideoFragment> view = null;
        private WeakReference<VideoFragment_ViewDelegate> delegate = null;
        private Provider<StudyPresenter> provider = null;
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, VideoFragment view,
                                 VideoFragment_ViewDelegate delegate, Provider<StudyPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<VideoFragment>(view);
            this.delegate = new WeakReference<VideoFragment_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<StudyPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<StudyPresenter>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<StudyPresenter> loader,
                                   StudyPresenter presenter) {
            // Only the first delivery assigns the presenter; later onLoadFinished calls on the
            // same callbacks change nothing.
            if (!presenterDelivered) {
                this.delegate.get().presenter = presenter;
                this.view.get().presenter = presenter;
                this.presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<StudyPresenter> loader) {
            // Fragment or delegate may already be collected at reset time, so each reference is
            // checked before it is cleared.
            if (this.delegate.get() != null) {
                this.delegate.get().presenter = null;
            }
            if (this.view.get() != null) {
                this.view.get().presenter = null;
            }
        }
    }

    private static class PresenterFactory implements Provider<StudyPresenter> {
        @Override
        public StudyPresenter get() {
            // Each call builds a new presenter; the loader asks for one only when it is first
            // created.
            return new StudyPresenter();
        }
    }
}
