/*
 * Gives EBookCommentActivity its EBookDetailPresenter through the support LoaderManager and passes
 * the view's attach and detach calls on to it. initialize must run first: its loader callbacks
 * create the presenter from PresenterFactory. The callbacks store it both here and in the
 * activity's mPresenter field, which the activity checks for null before use. onLoaderReset clears
 * both references.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.EBookDetailPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class EBookCommentActivity_ViewDelegate implements ViewDelegate<EBookCommentActivity,Provider<EBookDetailPresenter>> {
    private Loader<EBookDetailPresenter> loader;
    private EBookDetailPresenter presenter;

    private int loaderId;

    @Override
    public void initialize(EBookCommentActivity view) {
        Context context = view.getApplicationContext();
        // The id keys the loader in this activity's LoaderManager; initLoader reuses an existing
        // loader with that id rather than starting a new one.
        loaderId = 525;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));

    }

    @Override
    public void initialize(EBookCommentActivity view, Provider<EBookDetailPresenter> presenterProvider) {

    }

    @Override
    public void attachView(EBookCommentActivity view) {
        // Until the loader delivers, presenter is null and the attach is skipped, so the
        // activity's first page request waits for a later onStart.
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
    public void destroy(EBookCommentActivity view) {
    }

    private LoaderManager getLoaderManager(EBookCommentActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<EBookDetailPresenter> {

        /**
         * Delivery happens once per callbacks object; later onLoadFinished calls leave the stored
         * presenter in place.
         */
        private boolean presenterDelivered = false;
        /**
         * Weak references keep the long-lived callbacks from holding the activity and delegate in
         * memory; only the provider is held strongly.
         */
        private WeakReference<Context> context = null;
        private WeakReference<EBookCommentActivity> view = null;
        private WeakReference<EBookCommentActivity_ViewDelegate> delegate = null;
        private Provider<EBookDetailPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, EBookCommentActivity view, EBookCommentActivity_ViewDelegate delegate, Provider<EBookDetailPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<EBookDetailPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<EBookDetailPresenter> loader, EBookDetailPresenter mPresenter) {
            if (!presenterDelivered) {
                // Writing straight into the activity's package-visible field is how the presenter
                // reaches EBookCommentActivity.
                delegate.get().presenter = mPresenter;
                view.get().mPresenter = mPresenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<EBookDetailPresenter> loader) {
            // Both references are checked because either object may already have been collected by
            // the time of the reset.
            if (delegate.get() != null) delegate.get().presenter = null;
            if (view.get() != null) view.get().mPresenter = null;
        }
    }

    private static class PresenterFactory implements Provider<EBookDetailPresenter> {
        @Override
        public EBookDetailPresenter get() {
            // Each call creates a fresh presenter with no arguments.
            return new EBookDetailPresenter();
        }
    }
}
