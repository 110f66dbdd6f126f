/*
 * Gives the coupon activity its CouponPresenter through a support Loader, so the presenter is tied
 * to the loader and not to one activity instance. initialize starts or reuses the loader under a
 * fixed id. The callbacks then write the delivered presenter into both this delegate and the
 * activity's mPresenter field. attachView and detachView pass through to the presenter only once
 * it has been delivered. A loader reset nulls both references. initialize has to run before
 * attachView, because until the presenter arrives, attach and detach do nothing.
 */
package com.core.sxtx.zsw.coupon.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.coupon.presenter.CouponPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ZSWCouponActivity_ViewDelegate implements ViewDelegate<ZSWCouponActivity, Provider<CouponPresenter>> {

    private CouponPresenter presenter;

    private Loader<CouponPresenter> loader;
    private int loaderId;

    @Override
    public void destroy(ZSWCouponActivity view) {

    }

    @Override
    public void initialize(ZSWCouponActivity view) {
        // The loader gets the application context, so it does not hold a reference to the
        // activity.
        Context appContext = view.getApplicationContext();
        /** bind presenter */
        LoaderManager manager = getLoaderManager(view);
        // initLoader reuses an existing loader with this id in the same LoaderManager, and its
        // presenter with it, instead of creating a new one.
        loaderId = 519;
        loader = manager
                .initLoader(loaderId, null, new PresenterLoaderCallbacks(appContext, view, this, new PresenterFactory()));

    }

    /**
     * This overload ignores the provider and does nothing; presenters come only from the
     * single-argument initialize.
     */
    @Override
    public void initialize(ZSWCouponActivity view, Provider<CouponPresenter> mPresenterProvider) {

    }

    @Override
    public void attachView(ZSWCouponActivity view) {
        // presenter stays null until onLoadFinished has run, so earlier calls have no effect.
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

    private LoaderManager getLoaderManager(ZSWCouponActivity view) {
        return view.getSupportLoaderManager();
    }

    /**
     * Hands the loader a brand-new presenter on each call.
     */
    private static class PresenterFactory implements Provider<CouponPresenter> {
        @Override
        public CouponPresenter get() {
            return new CouponPresenter();
        }
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<CouponPresenter> {

        /**
         * Ensures the presenter is written into the delegate and the activity only on the first
         * onLoadFinished for these callbacks.
         */
        private boolean presenterDelivered = false;
        /**
         * Weak references keep the callbacks, which the LoaderManager holds, from keeping the
         * activity or the delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<ZSWCouponActivity> view = null;
        private WeakReference<ZSWCouponActivity_ViewDelegate> delegate = null;
        private Provider<CouponPresenter> provider = null;

        PresenterLoaderCallbacks(Context context,
                                 ZSWCouponActivity view, ZSWCouponActivity_ViewDelegate delegate, Provider<CouponPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<CouponPresenter> onCreateLoader(int loaderId, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<CouponPresenter> loader, CouponPresenter presenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<CouponPresenter> loader) {
            // The referents may already be collected by the time of a reset, so each one is
            // checked before it is cleared.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }

            if (view.get() != null) {
                view.get().mPresenter = null;
            }
        }
    }
}
