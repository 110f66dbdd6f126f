/*
 * Supplies UserHomeActivity with a UserHomePresenter loaded through the support LoaderManager
 * under id 512, and passes view attach and detach on to that presenter. The loader callbacks
 * create the presenter through a factory. When loading finishes, they write it once into this
 * delegate and into the activity's presenter field, and they null both when the loader is reset.
 * initialize therefore has to come before attachView, or attaching finds no presenter and does
 * nothing.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.userhome.presenter.UserHomePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class UserHomeActivity_ViewDelegate  implements ViewDelegate<UserHomeActivity, Provider<UserHomePresenter>> {
    /**
     * Holds context, activity and delegate through weak references so the callbacks kept by the
     * LoaderManager do not keep them alive.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<UserHomePresenter> {
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<UserHomeActivity> view = null;
        private WeakReference<UserHomeActivity_ViewDelegate> delegate = null;
        private Provider<UserHomePresenter> provider = null;
        PresenterLoaderCallbacks(Context context, UserHomeActivity view, UserHomeActivity_ViewDelegate delegate, Provider<UserHomePresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<UserHomeActivity>(view);
            this.delegate = new WeakReference<UserHomeActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<UserHomePresenter> onCreateLoader(int id, Bundle args) {
            // Hands the loader the factory, so the presenter is built when the loader asks for it
            // rather than here.
            return new SupportPresenterLoader<UserHomePresenter>(context.get(), provider);
        }
        @Override
        public void onLoadFinished(Loader<UserHomePresenter> loader, UserHomePresenter presenter) {
            // The flag lets only the first result from this callbacks object set the fields; later
            // ones are ignored.
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }
        @Override
        public void onLoaderReset(Loader<UserHomePresenter> loader) {
            // Both references are checked because either object may have been collected before the
            // reset.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().presenter = null;
            }
        }
    }
    /**
     * Returns a freshly constructed presenter on every get() call.
     */
    private static class PresenterFactory implements Provider<UserHomePresenter> {
        @Override
        public UserHomePresenter get() {
            return new UserHomePresenter();
        }
    }
    private UserHomePresenter presenter;
    private Loader<UserHomePresenter> loader;
    private int loaderId;
    @Override
    public void initialize(UserHomeActivity view) {
        Context context = view.getApplicationContext();
        // Keys this loader in the activity's loader manager; MyFansActivity_ViewDelegate uses 511.
        loaderId = 512;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }
    @Override
    public void attachView(UserHomeActivity view) {
        // Until the loader has delivered, presenter is null and attaching is skipped; detachView
        // below behaves the same way.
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
    private LoaderManager getLoaderManager(UserHomeActivity view) {
        return  view.getSupportLoaderManager();
    }
    @Override
    public void destroy(UserHomeActivity view) {
    }
    @Override
    public void initialize(UserHomeActivity view, Provider<UserHomePresenter> provider) {
    }
}
