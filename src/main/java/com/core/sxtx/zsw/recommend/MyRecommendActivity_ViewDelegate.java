/*
 * Gives MyRecommendActivity a MyRecommendPersent kept inside a support Loader. Because of this,
 * the same presenter instance comes back when the activity is recreated, such as after rotation.
 * initialize registers the loader. When the loader finishes, the presenter is stored both here and
 * in the activity's persent field. attachView and detachView pass the activity's start and stop on
 * to the presenter, and do nothing until the presenter has been delivered.
 */
package com.core.sxtx.zsw.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.recommend.persenter.MyRecommendPersent;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MyRecommendActivity_ViewDelegate implements ViewDelegate<MyRecommendActivity,Provider<MyRecommendPersent>>{
    private Loader<MyRecommendPersent> loader;
    private MyRecommendPersent presenter;
    private int loaderId;


    @Override
    public void initialize(MyRecommendActivity object) {
        // The loader gets the application context so that it does not keep the activity alive
        // across recreation.
        Context context = object.getApplicationContext();
               loaderId = 514;
        // initLoader reuses a surviving loader with this id if one exists; otherwise it calls
        // onCreateLoader.
        loader = getLoaderManager(object).initLoader(loaderId, null,
                new PresenterLoaderCallbacks(context, object, this, new PresenterFactory()));
    }

    @Override
    public void initialize(MyRecommendActivity object, Provider<MyRecommendPersent> provider) {
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyRecommendPersent> {
        /**
         * Weak references keep these callbacks, which the LoaderManager holds, from keeping a
         * destroyed activity or delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<MyRecommendActivity> view = null;
        private WeakReference<MyRecommendActivity_ViewDelegate> delegate = null;
        private Provider<MyRecommendPersent> provider = null;
        /**
         * Makes each callbacks object hand the presenter over only once, even if onLoadFinished is
         * called again for the same loader.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context,
                                 MyRecommendActivity object,
                                 MyRecommendActivity_ViewDelegate delegate,
                                 Provider<MyRecommendPersent> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<>(object);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<MyRecommendPersent> onCreateLoader(int id, Bundle args) {
            // The loader obtains its presenter from provider, which builds a new
            // MyRecommendPersent.
            return new SupportPresenterLoader<MyRecommendPersent>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<MyRecommendPersent> loader, MyRecommendPersent presenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().persent = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<MyRecommendPersent> loader) {
            // Either referent may already have been collected, so each one is checked before it is
            // cleared.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().persent = null;
            }
        }
    }

    @Override
    public void attachView(MyRecommendActivity object) {
        // Before the loader delivers the presenter, presenter is null and attaching is skipped.
        if (presenter != null) presenter.onViewAttached(object);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(MyRecommendActivity object) {
    }

    private static class PresenterFactory implements Provider<MyRecommendPersent> {
        @Override
        public MyRecommendPersent get() {
            return new MyRecommendPersent();
        }
    }


    private LoaderManager getLoaderManager(MyRecommendActivity object) {
        return object.getSupportLoaderManager();
    }
}
