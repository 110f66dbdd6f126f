/*
 * Gets MyCartActivity's ShopCartPresenter through a support LoaderManager, which keeps loaders
 * across configuration changes, and forwards attach and detach calls to that presenter. initialize
 * registers a loader whose callbacks create the presenter from PresenterFactory and write it into
 * both the delegate and the activity. Until that delivery happens, attachView and detachView do
 * nothing.
 */
package com.core.sxtx.zsw.shopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.shopping.presenter.ShopCartPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class MyCartActivity_ViewDelegate implements ViewDelegate<MyCartActivity, Provider<ShopCartPresenter>> {

    private int loaderId;
    private Loader<ShopCartPresenter> loader;

    private ShopCartPresenter presenter;

    @Override
    public void initialize(MyCartActivity activity) {
        Context context = activity.getApplicationContext();
        loaderId = 510;
        LoaderManager loaderManager = getLoaderManager(activity);
        // initLoader reuses a loader already registered under this id and otherwise calls
        // onCreateLoader; no bundle is passed.
        loader = loaderManager.<ShopCartPresenter>initLoader(510,
                null,
                new PresenterLoaderCallbacks(context, activity, this, new PresenterFactory()));
    }

    @Override
    public void initialize(MyCartActivity activity,
                           Provider<ShopCartPresenter> providerImpl) {
    }

    @Override
    public void attachView(MyCartActivity activity) {
        // Still null until onLoadFinished delivers the presenter, so an earlier attach is skipped.
        if (presenter != null) {
            presenter.onViewAttached(activity);
        }
    }

    @Override
    public void detachView() {
        if (presenter != null) {
            presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(MyCartActivity activity) {
    }

    private LoaderManager getLoaderManager(MyCartActivity activity) {
        return activity.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<ShopCartPresenter> {
        /**
         * Makes this callbacks object hand the presenter over only on its first onLoadFinished and
         * ignore later deliveries.
         */
        private boolean presenterDelivered = false;

        /**
         * Weak references keep the loader callbacks from holding the context, activity and
         * delegate alive; the provider is held strongly.
         */
        private WeakReference<Context> context = null;
        private WeakReference<MyCartActivity> view = null;
        private WeakReference<MyCartActivity_ViewDelegate> delegate = null;
        private Provider<ShopCartPresenter> provider = null;

        PresenterLoaderCallbacks(Context context,
                                 MyCartActivity view,
                                 MyCartActivity_ViewDelegate delegate,
                                 Provider<ShopCartPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<MyCartActivity>(view);
            this.delegate = new WeakReference<MyCartActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<ShopCartPresenter> onCreateLoader(int id, Bundle bundle) {
            return new SupportPresenterLoader<ShopCartPresenter>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<ShopCartPresenter> presenterLoader, ShopCartPresenter presenter) {
            if (!presenterDelivered) {
                // Both the delegate and the activity's @Presenter field receive the same instance.
                this.delegate.get().presenter = presenter;
                this.view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<ShopCartPresenter> arg0) {
            // Clears the presenter from whichever of the two referents can still be reached.
            if (this.delegate.get() != null) this.delegate.get().presenter = null;
            if (this.view.get() != null) this.view.get().presenter = null;
        }
    }

    /**
     * Each get() call builds a new presenter; how often it is called depends on the loader.
     */
    private static class PresenterFactory implements Provider<ShopCartPresenter> {
        @Override
        public ShopCartPresenter get() {
            return new ShopCartPresenter();
        }
    }
}
