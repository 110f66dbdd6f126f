/*
 * Supplies ChangePhonePresenter to ChangePhoneLoginActivity through the support LoaderManager, so
 * one presenter instance can outlive activity recreation. initialize starts or reuses the loader.
 * When it delivers, the callbacks store the presenter both here and in the activity's mPresenter.
 * attachView and detachView forward to the presenter only once it exists, and a loader reset
 * clears both references.
 */
package com.core.sxtx.zsw.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.ChangePhonePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class ChangePhoneLoginActivity_ViewDelegate implements ViewDelegate<ChangePhoneLoginActivity, Provider<ChangePhonePresenter>> {
    private int loaderId;
    private Loader<ChangePhonePresenter> loader;
    private ChangePhonePresenter presenter;

    @Override
    public void initialize(ChangePhoneLoginActivity view) {
        // Passing the application context lets the loader, which can outlive the activity, avoid
        // holding the activity itself.
        Context context = view.getApplicationContext();

        // A fixed id makes initLoader return the existing loader after recreation instead of
        // building a new presenter.
        loaderId = 547;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void initialize(ChangePhoneLoginActivity view, Provider<ChangePhonePresenter> presenterFactory) {

    }

    @Override
    public void attachView(ChangePhoneLoginActivity view) {
        // Before the loader delivers, presenter is null and the attach is skipped without error.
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
    public void destroy(ChangePhoneLoginActivity view) {
    }

    private LoaderManager getLoaderManager(ChangePhoneLoginActivity view) {
        return view.getSupportLoaderManager();
    }

    /**
     * Builds a fresh presenter each time the loader asks for one.
     */
    private static class PresenterFactory implements Provider<ChangePhonePresenter> {
        @Override
        public ChangePhonePresenter get() {
            return new ChangePhonePresenter();
        }
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<ChangePhonePresenter> {
        /**
         * Guards against repeated onLoadFinished calls, so only the first delivery is stored by
         * this callbacks instance.
         */
        private boolean presenterDelivered = false;

        /**
         * Weak references let the LoaderManager hold these callbacks without keeping the activity
         * or delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<ChangePhoneLoginActivity> view = null;
        private WeakReference<ChangePhoneLoginActivity_ViewDelegate> delegate = null;
        private Provider<ChangePhonePresenter> provider = null;

        PresenterLoaderCallbacks(Context context, ChangePhoneLoginActivity view, ChangePhoneLoginActivity_ViewDelegate delegate, Provider<ChangePhonePresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<ChangePhoneLoginActivity>(view);
            this.delegate = new WeakReference<ChangePhoneLoginActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<ChangePhonePresenter> onCreateLoader(int id, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<ChangePhonePresenter> loader, ChangePhonePresenter presenter) {
            if (!presenterDelivered) {
                // Writes the same instance into the delegate and the activity so both sides talk
                // to one presenter.
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<ChangePhonePresenter> loader) {
            // Either referent may already be collected, so each is checked before its presenter
            // field is cleared.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }

            if (view.get() != null) {
                view.get().mPresenter = null;
            }
        }
    }
}
