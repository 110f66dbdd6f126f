/*
 * Gives MyWalletA a MyWalletPresenter that is held by a support Loader, so the same presenter can
 * be handed back when the activity is created again. initialize registers a loader whose callbacks
 * build the presenter through PresenterFactory. Once the load finishes, the callbacks store the
 * presenter both in this delegate and in the view's myWalletPresenter field. attachView and
 * detachView reach the presenter only after it has been delivered, and a loader reset clears both
 * references.
 */
package com.core.sxtx.zsw.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.wallet.presenter.MyWalletPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MyWalletA_ViewDelegate implements ViewDelegate<MyWalletA,Provider<MyWalletPresenter>> {
    /**
     * Null until the loader callbacks deliver a presenter, and null again after onLoaderReset.
     */
    private MyWalletPresenter presenter;
    private Loader<MyWalletPresenter> loader;
    private int loaderId;

    public MyWalletA_ViewDelegate() {
    }

    @Override
    public void initialize(MyWalletA view) {
        // The application context is used because the loader can outlive this activity instance.
        Context context = view.getApplicationContext();
        loaderId = 531;

        // initLoader with an id that is already registered reuses that loader, so its presenter
        // survives activity recreation; a new callbacks object is supplied each time.
        loader = getLoaderManager(view).initLoader(
                531, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void initialize(MyWalletA view, Provider<MyWalletPresenter> provider) {

    }

    @Override
    public void destroy(MyWalletA view) {

    }

    @Override
    public void attachView(MyWalletA view) {
        // Calls made before the loader has delivered a presenter are silently dropped.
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

    private LoaderManager getLoaderManager(MyWalletA view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyWalletPresenter> {
        /**
         * Limits delivery to one per callbacks object; later onLoadFinished calls on the same
         * callbacks leave the fields untouched.
         */
        private boolean presenterDelivered = false;

        /**
         * Weak references let the LoaderManager hold these callbacks without keeping the activity
         * or delegate reachable.
         */
        private WeakReference<Context> context = null;
        private WeakReference<MyWalletA> view = null;
        private WeakReference<MyWalletA_ViewDelegate> delegate = null;
        private Provider<MyWalletPresenter> provider = null;

        PresenterLoaderCallbacks(Context context, MyWalletA view, MyWalletA_ViewDelegate delegate, Provider<MyWalletPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<MyWalletA>(view);
            this.delegate = new WeakReference<MyWalletA_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<MyWalletPresenter> onCreateLoader(int id, Bundle args) {
            // The provider is handed to SupportPresenterLoader, which obtains the presenter from
            // it.
            return new SupportPresenterLoader<MyWalletPresenter>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<MyWalletPresenter> loader, MyWalletPresenter presenter) {
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().myWalletPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<MyWalletPresenter> loader) {
            // Both referents may already have been collected, so each is checked before clearing.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().myWalletPresenter = null;
            }
        }
    }

    private static class PresenterFactory implements Provider<MyWalletPresenter> {
        PresenterFactory() {
        }

        @Override
        public MyWalletPresenter get() {
            // Each call builds a new, independent presenter.
            return new MyWalletPresenter();
        }
    }
}
