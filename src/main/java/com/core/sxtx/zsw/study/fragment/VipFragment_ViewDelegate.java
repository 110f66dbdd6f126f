/*
 * Supplies VipFragment with a StudyPresenter held by a support Loader, so the same presenter can
 * be reused when the fragment is recreated. initialize registers the loader with
 * PresenterLoaderCallbacks; the loader gets a presenter from PresenterFactory, and the callbacks
 * store it in this delegate and in the fragment. attachView and detachView relay the fragment's
 * resume and pause to that presenter once it exists, and onLoaderReset clears it from both.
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

public class VipFragment_ViewDelegate
        implements ViewDelegate<VipFragment, Provider<StudyPresenter>> {

    private Loader<StudyPresenter> loader;
    private int loaderId;
    private StudyPresenter presenter;

    @Override
    public void initialize(VipFragment viewObject) {
        // The loader receives the application context, not the activity, because loaders are kept
        // across activity recreation.
        Context context = viewObject.getActivity().getApplicationContext();
        loaderId = 560;
        // If the LoaderManager still holds a loader under this id, initLoader returns it and its
        // presenter is reused; otherwise onCreateLoader builds one.
        loader = getLoaderManager(viewObject).initLoader(560, null, new PresenterLoaderCallbacks(context, viewObject, this, new PresenterFactory()));
    }

    @Override
    public void attachView(VipFragment viewObject) {
        // Before onLoadFinished runs the presenter is null and the attach is skipped.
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
    public void destroy(VipFragment viewObject) {
    }

    @Override
    public void initialize(VipFragment viewObject,
                           Provider<StudyPresenter> presenterProvider) {
    }

    private LoaderManager getLoaderManager(VipFragment viewObject) {
        return viewObject.getLoaderManager();
    }

    /**
     * Weak references keep these callbacks, which the LoaderManager holds on to, from keeping the
     * fragment or delegate in memory.
     */
    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<StudyPresenter> {

        private WeakReference<Context> context = null;
        private WeakReference<VipFragment> view = null;
        private WeakReference<VipFragment_ViewDelegate> delegate = null;
        private Provider<StudyPresenter> provider = null;
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, VipFragment view,
                                 VipFragment_ViewDelegate delegate, Provider<StudyPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<VipFragment>(view);
            this.delegate = new WeakReference<VipFragment_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<StudyPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<StudyPresenter>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<StudyPresenter> loader,
                                   StudyPresenter presenter) {
            // Only the first delivery is applied; a repeated onLoadFinished leaves the assigned
            // presenter unchanged.
            if (!presenterDelivered) {
                this.delegate.get().presenter = presenter;
                this.view.get().presenter = presenter;
                this.presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<StudyPresenter> loader) {
            // Either reference may already be cleared by collection, so each is checked before the
            // presenter is set to null.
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
            // A new presenter is built only when the loader is first created; a reused loader
            // keeps the one it has.
            return new StudyPresenter();
        }
    }
}
