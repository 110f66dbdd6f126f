/*
 * Supplies PayConfirmActivity with a PayPresenter through the activity's support LoaderManager, so
 * the presenter is held by a Loader rather than by the activity. initialize(view) registers loader
 * 549 with a PresenterLoaderCallbacks. The loader creates the presenter from PresenterFactory, and
 * onLoadFinished stores it in both this delegate and the activity's payPresenter field. attachView
 * and detachView forward to the presenter only once it has been delivered, and onLoaderReset
 * clears both references.
 */
package com.core.sxtx.zsw.zskou.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.zskou.presenter.PayPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@SuppressWarnings("ConstantConditions")
public class PayConfirmActivity_ViewDelegate implements ViewDelegate<PayConfirmActivity, Provider<PayPresenter>> {
    /**
     * Holds what initLoader returned; it is assigned but not read elsewhere in this class.
     */
    private Loader<PayPresenter> loader;
    /**
     * Stays null until onLoadFinished runs, which is why attachView and detachView null-check it.
     */
    private PayPresenter presenter;
    private int loaderId;

    @Override
    public void initialize(PayConfirmActivity activity, Provider<PayPresenter> presenterProvider) {

    }

    /**
     * Builds a new PayPresenter on every get(); the loader calls it when it needs an instance.
     */
    private static class PresenterFactory implements Provider<PayPresenter> {
        @Override
        public PayPresenter get() {
            return new PayPresenter();
        }
    }


    /**
     * Keeps the context, activity and delegate behind WeakReferences, so callbacks held by the
     * LoaderManager do not pin a destroyed activity; the provider is held strongly.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<PayPresenter> {
        /**
         * Makes a later onLoadFinished on the same callbacks object a no-op, so the first
         * presenter handed over stays in place.
         */
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<PayConfirmActivity>  view = null;
        private WeakReference<PayConfirmActivity_ViewDelegate> delegate = null;
        private Provider<PayPresenter> provider = null;


        PresenterLoaderCallbacks(Context context, PayConfirmActivity view, PayConfirmActivity_ViewDelegate delegate, Provider<PayPresenter> provider) {
            super();
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;

        }

        @Override
        public Loader<PayPresenter> onCreateLoader(int id, Bundle args) {

                // Gets the application context from initialize, so the loader does not hold the
                // activity.
                return new SupportPresenterLoader<>(context.get(), provider);

        }

        @Override
        public void onLoadFinished(Loader<PayPresenter> loader, PayPresenter presenter) {
            if (!presenterDelivered) {

                delegate.get().presenter = presenter;
                view.get().payPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<PayPresenter> loader) {
            // Both references are checked because either target may already have been collected
            // when the loader is reset.
            if (delegate.get() != null) {

                delegate.get().presenter = null;
            }

            if (view.get() != null) {

                view.get().payPresenter = null;

            }
        }
    };

    @Override
    public void initialize(PayConfirmActivity view) {
        Context context = view.getApplicationContext();
        loaderId = 549;
        // Uses the literal 549 rather than the loaderId field; the two must match if either one
        // changes.
        loader = getLoaderManager(view).initLoader(549, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void attachView(PayConfirmActivity view) {
        // Before the loader delivers a presenter this call does nothing, so the view is attached
        // only after delivery.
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
    public void destroy(PayConfirmActivity view) {

    }

    private LoaderManager getLoaderManager(PayConfirmActivity view) {
        LoaderManager loaderManager = view.getSupportLoaderManager();
        return loaderManager;
    }
}
