/*
 * Keeps a HomeBookPresenter alive across fragment recreation by holding it in a support Loader.
 * initialize registers a loader under a fixed id with callbacks and a factory; the loader builds
 * the presenter through the factory and hands it to onLoadFinished, which writes it into both this
 * delegate and the fragment's mPresenter field. attachView and detachView pass the fragment's
 * resume and pause on to the presenter, and do nothing until a presenter has arrived.
 * onLoaderReset clears both references. The fragment must call initialize before attachView for a
 * presenter to reach it.
 */
package com.core.sxtx.zsw.home.include.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeBookFragment_ViewDelegate implements ViewDelegate<HomeBookFragment, Provider<HomeBookPresenter>> {
    private HomeBookPresenter presenter;
    private Loader<HomeBookPresenter> loader;
    private int loaderId;

    @Override
    public void initialize(HomeBookFragment view) {
        // The application context is used so the loader does not keep the activity alive.
        Context context = view.getActivity().getApplicationContext();
        // A fixed id makes initLoader return the existing loader after recreation, so the same
        // presenter is reused instead of built again.
        loaderId = 550;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    /**
     * This overload does nothing; the fragment uses only the one-argument initialize.
     */
    @Override
    public void initialize(HomeBookFragment view, Provider<HomeBookPresenter> presenterFactory) {

    }

    @Override
    public void attachView(HomeBookFragment view) {
        // Before the loader delivers, presenter is null and attaching is skipped.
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

    private LoaderManager getLoaderManager(HomeBookFragment view) {
        return view.getLoaderManager();
    }



    @Override
    public void destroy(HomeBookFragment view) {

    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeBookPresenter> {
        /**
         * Makes sure only the first delivery is written into the delegate and fragment for this
         * callbacks instance.
         */
        private boolean presenterDelivered = false;
        /**
         * The references are weak so the callbacks, kept by the LoaderManager, do not hold the
         * fragment or delegate in memory.
         */
        private WeakReference<Context> context = null;
        private WeakReference<HomeBookFragment> view = null;
        private WeakReference<HomeBookFragment_ViewDelegate> delegate = null;
        private Provider<HomeBookPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, HomeBookFragment view, HomeBookFragment_ViewDelegate delegate,
                                 Provider<HomeBookPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<HomeBookPresenter> onCreateLoader(int i, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<HomeBookPresenter> presenterLoader, HomeBookPresenter mPresenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = mPresenter;
                view.get().mPresenter = mPresenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<HomeBookPresenter> presenterLoader) {
            // Each referent may already be collected, so each one is checked before its presenter
            // reference is cleared.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().mPresenter = null;
            }
        }
    }

    private static class PresenterFactory implements Provider<HomeBookPresenter> {
        @Override
        public HomeBookPresenter get() {
            // Builds a new presenter on each call; how often that happens is decided by the
            // loader.
            return new HomeBookPresenter();
        }
    }
}
