/*
 * Keeps one SetSuggessPresenter for a SuggessActivity by holding it in a support Loader instead of
 * in the activity. initialize starts or reconnects the loader. The loader callbacks then hand the
 * loaded presenter to both this delegate and the activity's presenter field. attachView and
 * detachView pass through to the presenter only after it has been delivered. onLoaderReset clears
 * both references again.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.SetSuggessPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class SuggessActivity_ViewDelegate implements ViewDelegate<SuggessActivity, Provider<SetSuggessPresenter>> {

    private SetSuggessPresenter presenter;

    private Loader<SetSuggessPresenter> loader;
    private int loaderId;

    @Override
    public void initialize(SuggessActivity view) {
        // The application context, not the activity, goes to the loader, so the long-lived loader
        // holds no activity as its context.
        Context context = view.getApplicationContext();

        // The id is fixed, so initLoader finds the loader already registered under 541 when the
        // activity is recreated and reuses it, with its presenter, instead of building a new one.
        loaderId = 541;
        loader = getLoaderManager(view).initLoader(loaderId, null,
                new PresenterLoaderCallbacks(context, view, this,
                        new SuggessActivity_ViewDelegate.PresenterFactory()));
    }

    /**
     * This overload does nothing; presenters come only from the one-argument initialize and its
     * own PresenterFactory.
     */
    @Override
    public void initialize(SuggessActivity view,
                           Provider<SetSuggessPresenter> presenterFactory) {
    }

    @Override
    public void attachView(SuggessActivity view) {
        // presenter stays null until onLoadFinished runs, so attaching before delivery is silently
        // skipped.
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

    /**
     * Nothing is released here; the presenter references are cleared only by onLoaderReset.
     */
    @Override
    public void destroy(SuggessActivity view) {
    }



    private LoaderManager getLoaderManager(SuggessActivity view) {
        return view.getSupportLoaderManager();

    }

    /**
     * The activity, context and delegate are held weakly so the loader's callbacks do not keep
     * them from being collected.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SetSuggessPresenter> {

        private WeakReference<SuggessActivity> view = null;
        private WeakReference<Context> context = null;
        private WeakReference<SuggessActivity_ViewDelegate> delegate = null;
        private Provider<SetSuggessPresenter> provider = null;
        /**
         * Guards onLoadFinished so the presenter is assigned only on the first delivery to this
         * callbacks instance; later deliveries are ignored.
         */
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, SuggessActivity view,
                                 SuggessActivity_ViewDelegate delegate,
                                 Provider<SetSuggessPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<SuggessActivity>(view);
            this.delegate = new WeakReference<SuggessActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }


        @Override
        public Loader<SetSuggessPresenter> onCreateLoader(int id,
                                                               Bundle args) {
            return new SupportPresenterLoader<SetSuggessPresenter>(context.get(), provider);
        }


        @Override
        public void onLoadFinished(Loader<SetSuggessPresenter> loader,
                                   SetSuggessPresenter presenter) {
            if (!presenterDelivered) {
                this.delegate.get().presenter = presenter;
                // The same instance goes to the delegate and the activity, so calls from both
                // reach one presenter.
                this.view.get().presenter = presenter;
                this.presenterDelivered = true;
            }
        }


        @Override
        public void onLoaderReset(Loader<SetSuggessPresenter> loader) {
            // The weak targets may already be collected at reset time, so each is checked before
            // being cleared.
            if (this.delegate.get() != null) {
                this.delegate.get().presenter = null;
            }
            if (this.view.get() != null) {
                this.view.get().presenter = null;
            }
        }
    }


    /**
     * Each get call builds a fresh presenter with the no-argument constructor; the loader decides
     * how often that happens.
     */
    private static class PresenterFactory implements Provider<SetSuggessPresenter> {

        @Override
        public SetSuggessPresenter get() {

            return new SetSuggessPresenter();
        }
    }
}
