package com.core.sxtx.zsw.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.login.presenter.LoginPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Connects LoginActivity to a LoginPresenter held by a support Loader, so the presenter outlives
 * configuration changes of the activity.
 */
public class LoginActivity_ViewDelegate implements ViewDelegate<LoginActivity, Provider<LoginPresenter>> {

    private LoginPresenter presenter;

    /**
     * The loader associated with this view. Manages the lifecycle of
     * the presenter.
     */
    private Loader<LoginPresenter> loader;

    /**
     * Identifier for this view's presenter loader.
     */
    private int loaderId;

    /**
     * This overload does nothing; initialize(view) supplies its own PresenterFactory.
     */
    @Override public void initialize(LoginActivity view, Provider<LoginPresenter> presenterProvider) {
        // Nothing to do
    }

    @Override public void initialize(LoginActivity view) {

        Context applicationContext = view.getApplicationContext();
        // loaderId must match the id given to initLoader. An existing loader with that id is
        // reused with its presenter instead of building a new one.
        this.loaderId = 548;
        this.loader = getLoaderManager(view).initLoader(
            548,
            null,
            new LoginActivity_ViewDelegate.PresenterLoaderCallbacks(applicationContext, view, this, new LoginActivity_ViewDelegate.PresenterFactory())
        );
    }

    @Override public void attachView(LoginActivity view) {
        // Both calls do nothing until onLoadFinished has delivered the presenter.
        if (this.presenter != null) {
            this.presenter.onViewAttached(view);
        }
    }

    @Override public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }

    private LoaderManager getLoaderManager(LoginActivity view) {
        return view.getSupportLoaderManager();
    }


    @Override public void destroy(LoginActivity view) {
        // Nothing to do
    }

    /**
     * A simple {@link Provider} implementation used as a factory for creating presenter
     * instances.
     */
    private static class PresenterFactory implements Provider<LoginPresenter> {
        @Override public LoginPresenter get() {
            return new LoginPresenter();
        }
    }

    /**
     * {@link android.support.v4.app.LoaderManager.LoaderCallbacks} used to interact with the
     * loader that manages the presenter.
     */
    private static class PresenterLoaderCallbacks
        implements LoaderManager.LoaderCallbacks<LoginPresenter> {

        /**
         * Indicates if the presenter has been delivered to the view.
         */
        private boolean presenterDelivered = false;

        /**
         * The context associated with the view.
         */
        private WeakReference<Context> context = null;

        /**
         * The view to load.
         */
        private WeakReference<LoginActivity> view = null;

        /**
         * The ViewDelegate associated with the view.
         */
        private WeakReference<LoginActivity_ViewDelegate> delegate = null;

        /**
         * The provider that the loader uses to create the presenter.
         */
        private Provider<LoginPresenter> provider = null;

        /**
         * Construct new PresenterLoaderCallbacks object.
         *
         * @param context  The context associated with the view
         * @param view     The view managed by the representative loader
         * @param delegate The delegate associated with the view
         * @param provider The provider that the loader uses to create the presenter
         */
        PresenterLoaderCallbacks(Context context, LoginActivity view, LoginActivity_ViewDelegate delegate,
                                 Provider<LoginPresenter> provider) {
            // Weak references keep the retained loader callbacks from holding a destroyed activity
            // or delegate.
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<LoginActivity>(view);
            this.delegate = new WeakReference<LoginActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        /**
         * {@inheritDoc}
         */
        @Override public Loader<LoginPresenter> onCreateLoader(int id, Bundle args) {
            // Receives the application context, which outlives the activity.
            return new SupportPresenterLoader<LoginPresenter>(context.get(), provider);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onLoadFinished(Loader<LoginPresenter> loader, LoginPresenter presenter) {
            // Delivers the presenter only once; later load results leave the assigned fields
            // unchanged.
            if (!this.presenterDelivered) {
                this.delegate.get().presenter = presenter;
                this.view.get().loginPresenter = presenter;
                this.presenterDelivered = true;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override public void onLoaderReset(Loader<LoginPresenter> loader) {
            // Either referent may already have been collected, so each is checked before clearing.
            if (this.delegate.get() != null) {
                this.delegate.get().presenter = null;
            }
            if (this.view.get() != null) {
                this.view.get().loginPresenter = null;
            }
        }
    }
}
