/*
 * Supplies SplashActivity with a SplashPresenter held by a support Loader, so the presenter can be
 * found again when the activity is recreated. initialize creates or reuses loader 505; its
 * callbacks build the presenter through PresenterFactory, and the first onLoadFinished stores it
 * in both this delegate and the activity's splashPresenter field. attachView and detachView
 * forward to the presenter only once it has been delivered. onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.presenter.SplashPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class SplashActivity_ViewDelegate implements ViewDelegate<SplashActivity, Provider<SplashPresenter>> {
    private int loaderId;
    private Loader<SplashPresenter> loader;
    private SplashPresenter presenter;

    @Override public void initialize(SplashActivity view) {
        final Context context = view.getApplicationContext();
        // A fixed id lets the activity's LoaderManager return the existing loader, and so the same
        // presenter, on a later initialize.
        loaderId = 505;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    /**
     * Only the one-argument initialize sets up the loader; this overload leaves all state
     * untouched.
     */
    @Override public void initialize(SplashActivity view, Provider<SplashPresenter> presenterProvider) { }

    @Override public void attachView(SplashActivity view) {
        // presenter stays null until onLoadFinished, so an attach before delivery is skipped.
        if (presenter != null) {
            presenter.onViewAttached(view);
        }
    }

    @Override public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override public void destroy(SplashActivity view) {

    }

    private static class PresenterFactory implements Provider<SplashPresenter> {
        /**
         * Each call creates a new presenter; the loader calls it when it needs an instance.
         */
        @Override public SplashPresenter get() {
            return new SplashPresenter();
        }

    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SplashPresenter> {
        /**
         * Ensures the presenter is assigned only once per callbacks object, even if onLoadFinished
         * is called again.
         */
        private boolean presenterDelivered = false;

        /**
         * Weak references keep the callbacks held by the loader from keeping the activity and
         * delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<SplashActivity> view = null;
        private WeakReference<SplashActivity_ViewDelegate> delegate = null;
        private Provider<SplashPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, SplashActivity view, SplashActivity_ViewDelegate delegate, Provider<SplashPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<SplashActivity>(view);
            this.delegate = new WeakReference<SplashActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<SplashPresenter> onCreateLoader(int id, Bundle args) {
            // The context here is the application context passed from initialize, not the
            // activity.
            return new SupportPresenterLoader<SplashPresenter>(this.context.get(), this.provider);
        }

        @Override
        public void onLoadFinished(Loader<SplashPresenter> loader, SplashPresenter presenter) {
            if (!presenterDelivered) {
                this.delegate.get().presenter = presenter;
                this.view.get().splashPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<SplashPresenter> loader) {
            // Each referent is checked because it may already have been collected by the time the
            // loader resets.
            if (this.delegate.get() != null) {
                this.delegate.get().presenter = null;
            }
            if (this.view.get() != null) {
                this.view.get().splashPresenter = null;
            }
        }
    }

    private LoaderManager getLoaderManager(SplashActivity view) {
        // Uses the activity's support LoaderManager, which matches the support Loader type used
        // here.
        return view.getSupportLoaderManager();
    }
}
