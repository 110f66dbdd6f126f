/*
 * Gives HomeBookActivity its HomeBookPresenter through the support LoaderManager. initialize
 * starts a loader under a fixed id, and the loader builds the presenter from PresenterFactory. The
 * callbacks then write the presenter into both this delegate and the activity's mPresenter.
 * attachView and detachView reach the presenter only after that delivery, and onLoaderReset clears
 * both references.
 */
package com.core.sxtx.zsw.home.include.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeBookActivity_ViewDelegate implements ViewDelegate<HomeBookActivity, Provider<HomeBookPresenter>> {
    private Loader<com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter> loader;
    private HomeBookPresenter presenter;
    private int loaderId;

    @Override
    public void initialize(HomeBookActivity view) {
        Context context = view.getApplicationContext();
        // With a fixed id, initLoader reuses an existing loader under that id, along with its
        // presenter, instead of creating a new one.
        this.loaderId = 502;
        LoaderManager loaderManager = getLoaderManager(view);
        loader = loaderManager.initLoader(loaderId, null /* Bundle */, new com.core.sxtx.zsw.home.include.activity.HomeBookActivity_ViewDelegate.PresenterLoaderCallbacks(context, view, this, new com.core.sxtx.zsw.home.include.activity.HomeBookActivity_ViewDelegate.PresenterFactory()));
    }

    @Override
    public void initialize(HomeBookActivity view, Provider<HomeBookPresenter> presenterProvider) {
    }

    @Override
    public void destroy(HomeBookActivity view) {
    }

    @Override
    public void attachView(HomeBookActivity view) {
        // Before the loader delivers, presenter is null and the attach is skipped.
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

    private LoaderManager getLoaderManager(HomeBookActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<com.core.sxtx.zsw.home.include.presenter.HomeBookPresenter> {
        /**
         * Weak references keep these callbacks, which the LoaderManager holds, from keeping the
         * context, activity or delegate reachable themselves.
         */
        private WeakReference<Context> context = null;
        private WeakReference<HomeBookActivity> view = null;
        private WeakReference<HomeBookActivity_ViewDelegate> delegate = null;
        private Provider<HomeBookPresenter> provider = null;
        /**
         * Ensures the presenter is written into the delegate and activity only on the first
         * onLoadFinished for this callbacks object; later deliveries are ignored.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, HomeBookActivity view, HomeBookActivity_ViewDelegate delegate, Provider<HomeBookPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<HomeBookPresenter> onCreateLoader(int id, Bundle args) {
            // The loader gets its presenter from provider, which here is a PresenterFactory.
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<HomeBookPresenter> loader, HomeBookPresenter p) {
            if (!presenterDelivered) {
                delegate.get().presenter = p;
                view.get().mPresenter = p;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<HomeBookPresenter> loader) {
            // The null checks let a reset pass after the delegate or activity has been collected.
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
            // Each call builds a new presenter with the no-argument constructor.
            return new HomeBookPresenter();
        }
    }
}
