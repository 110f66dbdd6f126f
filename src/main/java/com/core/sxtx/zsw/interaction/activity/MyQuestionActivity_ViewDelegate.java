/*
 * Obtains an IntercationPresenter for MyQuestionActivity through the support LoaderManager, so the
 * same presenter is kept for as long as the loader lives, and forwards attach and detach calls to
 * it. initialize starts the loader with a factory that creates the presenter. When the loader
 * finishes, the callbacks put the presenter into both this delegate and the activity's presenter
 * field. attachView and detachView do nothing until that delivery has happened.
 */
package com.core.sxtx.zsw.interaction.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.interaction.presenter.IntercationPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MyQuestionActivity_ViewDelegate implements ViewDelegate<MyQuestionActivity, Provider<IntercationPresenter>> {

    private IntercationPresenter presenter;
    private Loader<IntercationPresenter> loader;
    private int loaderId;

    @Override
    public void initialize(MyQuestionActivity view) {
        // The application context goes to the loader, so the loader holds no reference to the
        // activity.
        Context context = view.getApplicationContext();
        Provider<IntercationPresenter> provider = new PresenterFactory();
        // A fixed id lets initLoader find and reuse an existing loader for this activity instead
        // of creating a new one.
        loaderId = 0x222;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, provider));
    }

    @Override
    public void initialize(MyQuestionActivity view, Provider<IntercationPresenter> provider) {
    }

    @Override
    public void attachView(MyQuestionActivity view) {
        if (presenter != null) presenter.onViewAttached(view);
    }

    @Override
    public void detachView() {
        if (presenter != null) presenter.onViewDetached();
    }

    @Override
    public void destroy(MyQuestionActivity view) {
    }

    private LoaderManager getLoaderManager(MyQuestionActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterFactory implements Provider<IntercationPresenter> {

        @Override
        public IntercationPresenter get() {
            return new IntercationPresenter();
        }
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<IntercationPresenter> {

        /**
         * The LoaderManager keeps these callbacks, so weak references stop them from holding the
         * activity or the delegate alive.
         */
        private WeakReference<Context> context = null;
        private WeakReference<MyQuestionActivity> view = null;
        private WeakReference<MyQuestionActivity_ViewDelegate> delegate = null;
        private Provider<IntercationPresenter> provider = null;
        /**
         * onLoadFinished can fire more than once for the same callbacks; this flag limits the
         * assignment to the first delivery.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, MyQuestionActivity view, MyQuestionActivity_ViewDelegate delegate, Provider<IntercationPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<IntercationPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<IntercationPresenter> loader, IntercationPresenter presenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<IntercationPresenter> loader) {
            // On reset, both holders lose the presenter, after null checks because either may
            // already have been collected.
            if (delegate.get() != null) delegate.get().presenter = null;
            if (view.get() != null) view.get().presenter = null;
        }
    }
}
