/*
 * Creates a BookAnnotationPresenter through the support LoaderManager for EBookAnnotationActivity
 * and passes the view's attach and detach calls on to it. initialize must run first: it starts a
 * loader whose callbacks build the presenter from PresenterFactory. The callbacks write that
 * presenter into both this delegate and the activity's mPresenter field. attachView and detachView
 * do nothing until that delivery has happened, and onLoaderReset clears both references again.
 */
package com.core.sxtx.zsw.book.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.BookAnnotationPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class EBookAnnotationActivity_ViewDelegate implements ViewDelegate<EBookAnnotationActivity,Provider<BookAnnotationPresenter>> {
    private Loader<BookAnnotationPresenter> loader;
    private BookAnnotationPresenter presenter;

    private int loaderId;

    @Override
    public void initialize(EBookAnnotationActivity view) {
        Context context = view.getApplicationContext();
        // The id keys the loader in the activity's LoaderManager; initLoader reuses an existing
        // loader with the same id instead of creating a new one.
        loaderId = 524;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));

    }

    @Override
    public void initialize(EBookAnnotationActivity view, Provider<BookAnnotationPresenter> presenterProvider) {

    }

    @Override
    public void attachView(EBookAnnotationActivity view) {
        // presenter stays null until onLoadFinished delivers it, so an attach before delivery is
        // dropped rather than failing.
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
    public void destroy(EBookAnnotationActivity view) {
    }

    private LoaderManager getLoaderManager(EBookAnnotationActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<BookAnnotationPresenter> {

        /**
         * The delivery happens once per callbacks object; any later onLoadFinished for the same
         * loader leaves the stored references alone.
         */
        private boolean presenterDelivered = false;
        /**
         * Context, view and delegate are held weakly so the callbacks kept by the LoaderManager do
         * not keep the activity alive; the provider is held strongly.
         */
        private WeakReference<Context> context = null;
        private WeakReference<EBookAnnotationActivity> view = null;
        private WeakReference<EBookAnnotationActivity_ViewDelegate> delegate = null;
        private Provider<BookAnnotationPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, EBookAnnotationActivity view, EBookAnnotationActivity_ViewDelegate delegate, Provider<BookAnnotationPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<BookAnnotationPresenter> onCreateLoader(int id, Bundle args) {
            // The loader gets the application context and the factory; the presenter it produces
            // arrives in onLoadFinished.
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<BookAnnotationPresenter> loader, BookAnnotationPresenter mPresenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = mPresenter;
                view.get().mPresenter = mPresenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<BookAnnotationPresenter> loader) {
            // Each weak reference is checked because the delegate or activity may already have
            // been collected when the reset arrives.
            if (delegate.get() != null) delegate.get().presenter = null;
            if (view.get() != null) view.get().mPresenter = null;
        }
    }

    private static class PresenterFactory implements Provider<BookAnnotationPresenter> {
        @Override
        public BookAnnotationPresenter get() {
            // Every call builds a new presenter with its no-argument constructor.
            return new BookAnnotationPresenter();
        }
    }
}
