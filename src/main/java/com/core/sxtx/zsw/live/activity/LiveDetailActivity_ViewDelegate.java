/*
 * Supplies LiveDetailActivity with its LiveDetailPresenter through the support LoaderManager.
 * initialize starts a loader with id 521 whose callbacks build the presenter from PresenterFactory
 * and store it both in this delegate and in the activity's mPresenter. attachView and detachView
 * forward to the presenter only once it has been delivered. Because loaders are kept across
 * configuration changes, a recreated activity can receive the presenter that already exists.
 */
package com.core.sxtx.zsw.live.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.live.presenter.LiveDetailPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class LiveDetailActivity_ViewDelegate
        implements ViewDelegate<LiveDetailActivity, Provider<LiveDetailPresenter>> {

    private LiveDetailPresenter presenter;

    private int loaderId;

    private Loader<LiveDetailPresenter> loader;

    @Override
    public void initialize(LiveDetailActivity view) {
        // The application context goes to the loader so that the loader does not hold the
        // activity.
        Context context = view.getApplicationContext();

        loaderId = 521;
        // initLoader reuses an existing loader with this id, so calling initialize again does not
        // create a second presenter.
        loader = getLoaderManager(view).initLoader(loaderId, null,
                new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void initialize(LiveDetailActivity view, Provider<LiveDetailPresenter> presenterProvider) {

    }



    @Override
    public void attachView(LiveDetailActivity view) {
        // Before the loader delivers, presenter is null and the attach is skipped.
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
    public void destroy(LiveDetailActivity view) {

    }



    private LoaderManager getLoaderManager(LiveDetailActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterFactory
            implements Provider<LiveDetailPresenter> {
        @Override public LiveDetailPresenter get() {
            return new LiveDetailPresenter();
        }
    }

    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<LiveDetailPresenter> {

        /**
         * Only the first delivery is applied, so later onLoadFinished calls on these callbacks
         * leave the stored presenter unchanged.
         */
        private boolean presenterDelivered = false;

        /**
         * Weak references keep these callbacks from holding the activity or the delegate alive.
         */
        private WeakReference<Context> context = null;

        private WeakReference<LiveDetailActivity> view = null;

        private WeakReference<LiveDetailActivity_ViewDelegate> delegate = null;

        private Provider<LiveDetailPresenter> provider = null;

        PresenterLoaderCallbacks(Context context,
                                 LiveDetailActivity view,
                                 LiveDetailActivity_ViewDelegate delegate,
                                 Provider<LiveDetailPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<LiveDetailActivity>(view);
            this.delegate = new WeakReference<LiveDetailActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<LiveDetailPresenter> onCreateLoader(int id, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<LiveDetailPresenter> loader,
                                   LiveDetailPresenter mPresenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = mPresenter;
                view.get().mPresenter = mPresenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<LiveDetailPresenter> loader) {
            // On reset both references are cleared, each only if its delegate or activity still
            // exists.
            if(delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if(view.get() != null) {
                view.get().mPresenter = null;
            }
        }
    }
}
