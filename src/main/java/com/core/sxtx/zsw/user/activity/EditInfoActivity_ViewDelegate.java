/*
 * Gives EditInfoActivity a ChangInfoPresenter held by a Loader from the activity's support
 * LoaderManager. initialize(view) starts the loader. Its callbacks build the presenter through
 * PresenterFactory and write it into both this delegate and the activity's presenter field.
 * attachView and detachView forward to that presenter once it has been delivered, and
 * onLoaderReset clears both fields again.
 */
package com.core.sxtx.zsw.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.user.presenter.ChangInfoPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * EasyMVP plugin.
 */
public class EditInfoActivity_ViewDelegate implements ViewDelegate<EditInfoActivity, Provider<ChangInfoPresenter>> {

    private Loader<ChangInfoPresenter> loader;

    private int loaderId;

    /**
     * Null until onLoadFinished delivers the presenter, and null again after onLoaderReset;
     * attachView and detachView check for null, so calls made before delivery do nothing.
     */
    private ChangInfoPresenter presenter;

    @Override
    public void initialize(EditInfoActivity view, Provider<ChangInfoPresenter> provider) {
    }

    @Override
    public void initialize(EditInfoActivity view) {
        // The loader is given the application context rather than the activity, so it holds
        // nothing tied to this activity instance.
        Context context = view.getApplicationContext();
        loaderId = 516;
        // initLoader either creates the loader through the callbacks' onCreateLoader or reuses one
        // already registered under this id, and reports results through onLoadFinished.
        loader = getLoaderManager(view).initLoader(loaderId, null,
                new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void destroy(EditInfoActivity view) {
    }

    @Override
    public void attachView(EditInfoActivity view) {
        if (presenter != null) presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    private LoaderManager getLoaderManager(EditInfoActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterFactory implements Provider<ChangInfoPresenter> {
        @Override
        public ChangInfoPresenter get() {
            return new ChangInfoPresenter();
        }
    }

    /**
     * Bridges LoaderManager events to the delegate and the activity; it holds both through weak
     * references, so a pending callback does not keep them from being collected.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ChangInfoPresenter> {
        /**
         * Guards against assigning the presenter twice: only the first onLoadFinished for this
         * callbacks object writes the fields.
         */
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<EditInfoActivity> view = null;
        private WeakReference<EditInfoActivity_ViewDelegate> delegate = null;
        private Provider<ChangInfoPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, EditInfoActivity view,
                EditInfoActivity_ViewDelegate delegate, Provider<ChangInfoPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<ChangInfoPresenter> onCreateLoader(int id, Bundle args) {
            // Builds the loader from the stored application context and the factory, which makes a
            // new ChangInfoPresenter whenever it is asked for one.
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<ChangInfoPresenter> loader, ChangInfoPresenter presenter) {
            if (!presenterDelivered) {
                // Writes the same instance to the delegate and the activity, so attachView,
                // detachView and the activity's own calls all act on one presenter.
                delegate.get().presenter = presenter;
                view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<ChangInfoPresenter> loader) {
            // On reset the weak references may already be cleared, so each is checked before its
            // presenter field is nulled.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().presenter = null;
            }
        }
    }
}
