/*
 * Keeps the InvoicePresenter for InvoiceFragment in a loader owned by the fragment's
 * LoaderManager, so the presenter is looked up again by id instead of being rebuilt each time.
 * initialize starts or reconnects that loader with PresenterFactory as the provider. The loader
 * callbacks write the delivered presenter into both this delegate and the fragment's mPresenter
 * field, and clear both on reset. attachView and detachView forward the fragment's resume and
 * pause to the presenter whenever one has been delivered.
 */
package com.core.sxtx.zsw.invoice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.invoice.presenter.InvoicePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class InvoiceFragment_ViewDelegate implements ViewDelegate<InvoiceFragment, javax.inject.Provider<com.core.sxtx.zsw.invoice.presenter.InvoicePresenter>> {

    /**
     * Id under which initLoader looks up an existing loader, so a recreated fragment reconnects to
     * the same loader and presenter instead of making new ones.
     */
    private int loaderId;
    /**
     * Null until the first onLoadFinished and again after onLoaderReset; attachView and detachView
     * do nothing while it is null.
     */
    private InvoicePresenter presenter;
    private Loader<InvoicePresenter> loader;

    public InvoiceFragment_ViewDelegate() {
    }

    @Override
    public void initialize(InvoiceFragment view) {
        // The loader gets the application context rather than the activity, since the loader may
        // outlive the activity.
        android.content.Context context = view.getActivity().getApplicationContext();
        this.loaderId = 583;
        // initLoader returns the existing loader for this id, now using the new callbacks, or
        // calls onCreateLoader to build one.
        this.loader = getLoaderManager(view).initLoader(
            loaderId,
            null,
            new PresenterLoaderCallbacks(context, view, this,
                new PresenterFactory()));
    }

    /**
     * Does nothing; the fragment calls the single-argument form, which uses PresenterFactory as
     * the provider.
     */
    @Override
    public void initialize(InvoiceFragment view, Provider<InvoicePresenter> presenterProvider) {
    }

    @Override
    public void attachView(InvoiceFragment view) {
        if (this.presenter != null) {
            this.presenter.onViewAttached(view);
        }
    }

    @Override
    public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }

    @Override
    public void destroy(InvoiceFragment view) {
    }

    /**
     * Uses the fragment's own loader manager, so the loader belongs to this fragment rather than
     * its activity.
     */
    private LoaderManager getLoaderManager(InvoiceFragment view) {
        return view.getLoaderManager();
    }

    /**
     * Builds a new InvoicePresenter on each call to get().
     */
    private static class PresenterFactory implements javax.inject.Provider<com.core.sxtx.zsw.invoice.presenter.InvoicePresenter> {

        @Override
        public com.core.sxtx.zsw.invoice.presenter.InvoicePresenter get() {
            return new com.core.sxtx.zsw.invoice.presenter.InvoicePresenter();
        }
    }

    /**
     * Held by the loader manager; the weak references keep it from holding the fragment, the
     * delegate or the context alive.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<InvoicePresenter> {

        private WeakReference<Context> context = null;
        private WeakReference<InvoiceFragment> view = null;
        private WeakReference<InvoiceFragment_ViewDelegate> delegate = null;
        private javax.inject.Provider<com.core.sxtx.zsw.invoice.presenter.InvoicePresenter> provider = null;
        /**
         * Per-instance flag, so only the first onLoadFinished for these callbacks hands out the
         * presenter; each initialize makes new callbacks, so a recreated fragment still receives
         * the kept presenter once.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context,
            InvoiceFragment view,
            InvoiceFragment_ViewDelegate delegate,
            javax.inject.Provider<com.core.sxtx.zsw.invoice.presenter.InvoicePresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<InvoiceFragment>(view);
            this.delegate = new WeakReference<InvoiceFragment_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<InvoicePresenter> onCreateLoader(int id, Bundle args) {
            // Called only when no loader with this id exists yet.
            return new SupportPresenterLoader<InvoicePresenter>(this.context.get(), this.provider);
        }

        @Override
        public void onLoadFinished(Loader<InvoicePresenter> loader, InvoicePresenter mPresenter) {
            if (!this.presenterDelivered) {
                // Sets the presenter both in the delegate, for attach and detach, and in the
                // fragment's annotated field, which the fragment calls directly.
                this.delegate.get().presenter = mPresenter;
                this.view.get().mPresenter = mPresenter;
                this.presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<InvoicePresenter> loader) {
            // The references may already be cleared, hence the checks; clearing both fields makes
            // attach, detach and the fragment's own null checks skip the presenter once it is
            // gone.
            if (this.delegate.get() != null) {
                this.delegate.get().presenter = null;
            }
            if (this.view.get() != null) {
                this.view.get().mPresenter = null;
            }
        }
    }
}
