package com.core.sxtx.zsw.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.wallet.presenter.TransAccountPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * View delegate for TransAccountActivity.
 */

public class TransAccountActivity_ViewDelegate implements ViewDelegate<TransAccountActivity, Provider<TransAccountPresenter>> {

    /**
     * Loader ID to indicate we want the loader with presenter created.
     */
    private int loaderId;

    /**
     * Presenter reference.
     */
	private TransAccountPresenter presenter;

    /**
     * A reference to presenter loader.
     */
    private Loader<TransAccountPresenter> loader;

    @SuppressWarnings("unchecked")
	@Override
    public void initialize(TransAccountActivity view) {
        // Gives the loader the application context rather than the activity.
        Context appContext = view.getApplicationContext();
        // Initialize the loader of to create presenter instance.
        // In onLoadFinished() of callbacks we can then continue
        // the init with any action that needs a presenter.
        loaderId = 529;
        // Reusing the same id lets initLoader return the existing loader, so the presenter is kept
        // when the activity is recreated.
        loader = this.getLoaderManager(view).initLoader(529, null, new PresenterLoaderCallbacks(appContext, view, this, new PresenterFactory()));
    }

    /**
     * This overload does nothing, so no presenter is set through it.
     */
    @Override
	public void initialize(TransAccountActivity view, Provider<TransAccountPresenter> presenterProvider) {
        // User provided presenter.
    }

    @Override
    public void attachView(TransAccountActivity view) {
    	// onStart can run before onLoadFinished has delivered the presenter. In that case this
    	// attach is skipped.
    	if(presenter != null) {
    		presenter.onViewAttached(view);
    	}
    }

    @Override
    public void detachView() {
    	if(presenter != null) {
    		presenter.onViewDetached();
    	}
    }

    /**
     * Empty. The loader, and the presenter with it, remain owned by the LoaderManager.
     */
    @Override
    public void destroy(TransAccountActivity view) {
    }

    private LoaderManager getLoaderManager(TransAccountActivity view) {
        return view.getSupportLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<TransAccountPresenter> {

        /**
         * Weak references, because the LoaderManager can keep these callbacks beyond the life of
         * the activity.
         */
        private WeakReference<Context> context = null;
        private WeakReference<TransAccountActivity> view = null;
        private WeakReference<TransAccountActivity_ViewDelegate> delegate = null;
        private Provider<TransAccountPresenter> provider = null;

        /*
         * Having this boolean allows using same loader callbacks even the
         * callbacks will receive later reset calls from the loader manager.
         * This boolean also prevents delivering the presenter multiple times.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, TransAccountActivity view, TransAccountActivity_ViewDelegate delegate, Provider<TransAccountPresenter> provider) {
        	this.context = new WeakReference<Context>(context);
        	this.view = new WeakReference<TransAccountActivity>(view);
        	this.delegate = new WeakReference<TransAccountActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<TransAccountPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<TransAccountPresenter>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<TransAccountPresenter> loader, TransAccountPresenter data) {
        	if (!presenterDelivered) {
        		// Stores the presenter both here and in the activity field that onViewClick reads.
        		delegate.get().presenter = data;
                view.get().presenter = data;
                presenterDelivered = true;
        	}
        }

        @Override
        public void onLoaderReset(Loader<TransAccountPresenter> loader) {
        	// Either referent may already have been collected, so each is checked before clearing.
        	if(delegate.get() != null) {
                delegate.get().presenter = null;
        	}
        	if(view.get() != null) {
                view.get().presenter = null;
        	}
        }

    }

    /**
     * Builds a new presenter each time the loader asks for one.
     */
    private static class PresenterFactory implements Provider<TransAccountPresenter> {
        @Override
        public TransAccountPresenter get() {
            return new TransAccountPresenter();
        }
    }
}
