/*
 * Supplies UserInfoActivity with a UserInfoPresenter through a support-library Loader, so the
 * presenter lives in the loader rather than the activity instance. initialize registers the
 * loader, and the callbacks give the loaded presenter to both this delegate and the activity's
 * mPresenter. attachView and detachView forward to the presenter only once it has arrived.
 * onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.user.presenter.UserInfoPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class UserInfoActivity_ViewDelegate implements ViewDelegate<UserInfoActivity, Provider<UserInfoPresenter>> {

    /**
     * Nothing to release here; the presenter's lifetime is owned by the loader.
     */
    @Override public void destroy(UserInfoActivity view) {}

    private UserInfoPresenter presenter;

    /**
     * initLoader reuses a live loader registered under this id, or calls onCreateLoader to build
     * one. The application context is passed so the loader does not hold the activity.
     */
    @Override public void initialize(UserInfoActivity view) {
        Context context = view.getApplicationContext();
        loaderId = 515;
        loader = getLoaderManager(view).initLoader(loaderId, null,
          new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }
	private Loader<UserInfoPresenter> loader;
    private int loaderId;

    /**
     * The overload that receives a provider does nothing; presenters come from PresenterFactory
     * instead.
     */
    @Override public void initialize(UserInfoActivity view, Provider<UserInfoPresenter> presenterProvider) {
        
    }

    
        private android.support.v4.app.LoaderManager getLoaderManager(final UserInfoActivity view) {
        return  view.getSupportLoaderManager();
    }

    

    /**
     * Before the loader delivers, presenter is null and attach and detach are skipped.
     */
    @Override public void attachView(UserInfoActivity view) {
        if (presenter != null) presenter.onViewAttached(view);
    }

    @Override public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    /**
     * Each get builds a new presenter; the loader decides how often it is called.
     */
    private static class PresenterFactory implements Provider<UserInfoPresenter> {
        @Override
        public UserInfoPresenter get() {
            return new UserInfoPresenter();
        }
	}

    private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<UserInfoPresenter> {

        /**
         * Only the first delivery is assigned, so later onLoadFinished calls on the same callbacks
         * object change nothing.
         */
        private boolean presenterDelivered = false;
        /**
         * Weak references let the callbacks, held by the loader manager, avoid keeping the
         * context, activity or delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<UserInfoActivity> view = null;
        private WeakReference<UserInfoActivity_ViewDelegate> delegate = null;
        private Provider<UserInfoPresenter> provider = null;

        PresenterLoaderCallbacks(final Context context, final UserInfoActivity view,
          final UserInfoActivity_ViewDelegate delegate,
          final Provider<UserInfoPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override public Loader<UserInfoPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override public void onLoadFinished(Loader<UserInfoPresenter> loader,
          UserInfoPresenter presenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        /**
         * When the loader is reset, references are cleared on whichever of the delegate or
         * activity is still reachable.
         */
        @Override public void onLoaderReset(Loader<UserInfoPresenter> loader) {
            if (delegate.get() != null) delegate.get().presenter = null;
            if (view.get() != null) view.get().mPresenter = null;
        }
    }

    

    
}
