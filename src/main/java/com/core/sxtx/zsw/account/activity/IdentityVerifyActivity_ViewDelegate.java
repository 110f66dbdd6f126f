/*
 * Supplies IdentityVerifyActivity with an IdentityVerifyPresenter held by a support Loader.
 * initialize registers the loader with the activity's LoaderManager. The callbacks build it from
 * PresenterFactory and, on the first delivery, store the presenter both here and in the activity's
 * mPresenter field. attachView and detachView reach the presenter only after that delivery, and
 * onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.account.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.account.presenter.IdentityVerifyPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class IdentityVerifyActivity_ViewDelegate implements ViewDelegate<IdentityVerifyActivity,Provider<IdentityVerifyPresenter>> {
    private Loader<IdentityVerifyPresenter> loader;
    private IdentityVerifyPresenter presenter;
    private int loaderId;

    @Override public void initialize(IdentityVerifyActivity aisActivity) {
        Context context = aisActivity.getApplicationContext();
        LoaderManager loaderManager = getLoaderManager(aisActivity);
        // The id is fixed at 532, so initLoader hands back the loader already registered under
        // that id, if there is one, instead of building a new one.
        loaderId = init(context);
        loader = loaderManager.initLoader(loaderId, null, new PresenterLoaderCallbacks(context,aisActivity,this,new PresenterFactory()));
    }

    @Override public void initialize(IdentityVerifyActivity activity, Provider<IdentityVerifyPresenter> provider) {
    }

    @Override public void attachView(IdentityVerifyActivity activity) {
        // presenter stays null until onLoadFinished runs, so an attach that comes before delivery
        // does nothing.
        if (presenter != null) {
            presenter.onViewAttached(activity);
        }
    }

    @Override public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override public void destroy(IdentityVerifyActivity activity) {
    }

    private LoaderManager getLoaderManager(IdentityVerifyActivity view)  {
        return view.getSupportLoaderManager();
    }

    private int init(Context context)  {
        return 532;
    }



    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<IdentityVerifyPresenter> {

        /**
         * Set after the first delivery so that later deliveries of the same loader do not assign
         * the presenter again.
         */
        private boolean presenterDelivered = false;
        /**
         * Held weakly so that the callbacks, which the LoaderManager keeps, do not keep the
         * activity, its context or the delegate in memory.
         */
        private WeakReference<Context> context = null;
        private WeakReference<IdentityVerifyActivity> view = null;
        private WeakReference<IdentityVerifyActivity_ViewDelegate> delegate = null;
        private Provider<IdentityVerifyPresenter> provider = null;

        PresenterLoaderCallbacks(Context context,IdentityVerifyActivity view,IdentityVerifyActivity_ViewDelegate delegate,Provider<IdentityVerifyPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override public Loader<IdentityVerifyPresenter> onCreateLoader(int id, Bundle bundle) {
            // Passes the factory as the provider, so the loader can create the presenter on demand
            // through PresenterFactory.get.
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override public void onLoadFinished(Loader<IdentityVerifyPresenter> loader, IdentityVerifyPresenter presenter) {
            if(!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override public void onLoaderReset(Loader<IdentityVerifyPresenter> loader) {
            // Each reference is checked because the weakly held activity or delegate may already
            // have been collected when the loader is reset.
            if(delegate.get() != null){
                delegate.get().presenter = null;
            }
            if(view.get() != null){
                view.get().mPresenter = null;
            }
        }
    }

    /**
     * Each call to get builds a new presenter; when it is called is up to SupportPresenterLoader.
     */
    private static class PresenterFactory implements Provider<IdentityVerifyPresenter> {

        @Override public IdentityVerifyPresenter get() {
            return new IdentityVerifyPresenter();
        }
    }



}
