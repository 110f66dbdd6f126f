/*
 * Gets a MyAttentionPresenter from a support loader and passes the activity's attach and detach on
 * to it. initialize must come first: it starts the loader, or finds the existing one, under a
 * fixed id. The loader's callbacks then write the presenter into both this delegate and the
 * activity once it is ready. Until that happens, attachView and detachView do nothing, and a
 * loader reset clears both references again.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.userhome.presenter.MyAttentionPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Connects MyAttentionActivity to a MyAttentionPresenter held by a support loader, so the same
 * survives activity recreation.
 */
public class MyAttentionActivity_ViewDelegate implements ViewDelegate<MyAttentionActivity, Provider<MyAttentionPresenter>> {
    /**
     * The loader manager can keep these callbacks longer than one activity instance, so the
     * context, activity and delegate are held only weakly.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyAttentionPresenter> {
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<MyAttentionActivity> view = null;
        private WeakReference<MyAttentionActivity_ViewDelegate> delegate = null;
        private Provider<MyAttentionPresenter> provider = null;
        PresenterLoaderCallbacks(Context context, MyAttentionActivity view, MyAttentionActivity_ViewDelegate delegate, Provider<MyAttentionPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<MyAttentionActivity>(view);
            this.delegate = new WeakReference<MyAttentionActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<MyAttentionPresenter> onCreateLoader(int id, Bundle args) {
            // This is the application context passed in by initialize, not the activity.
            return new SupportPresenterLoader<MyAttentionPresenter>(context.get(), provider);
        }
        @Override
        public void onLoadFinished(Loader<MyAttentionPresenter> loader, MyAttentionPresenter presenter) {
            // Only the first result is passed on for each callbacks object, so a later
            // onLoadFinished for the same loader does not overwrite the presenter.
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }
        @Override
        public void onLoaderReset(Loader<MyAttentionPresenter> loader) {
            // Either referent may already have been collected, hence the checks.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().presenter = null;
            }
        }
    }
    private static class PresenterFactory implements Provider<MyAttentionPresenter> {
        @Override
        public MyAttentionPresenter get() {
            return new MyAttentionPresenter();
        }
    }
    private MyAttentionPresenter presenter;
    private Loader<MyAttentionPresenter> loader;
    private int loaderId;
    @Override
    public void initialize(MyAttentionActivity view) {
        Context context = view.getApplicationContext();
        // With a fixed id, initLoader on a recreated activity finds the existing loader and hands
        // back the presenter it holds, instead of building a new one.
        loaderId = 584;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }
    @Override
    public void attachView(MyAttentionActivity view) {
        // The presenter stays null until onLoadFinished has run, so an attach before then reaches
        // no presenter.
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
    private LoaderManager getLoaderManager(MyAttentionActivity view) {
        return  view.getSupportLoaderManager();
    }
    @Override
    public void destroy(MyAttentionActivity view) {
    }
    @Override
    public void initialize(MyAttentionActivity view, Provider<MyAttentionPresenter> provider) {
    }
}
