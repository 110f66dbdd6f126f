/*
 * Obtains a MyFansParesenter for MyFansActivity through the activity's support LoaderManager and
 * forwards attach and detach of the view to it. initialize registers loader 511. The callbacks
 * build a SupportPresenterLoader over a factory. When loading finishes, they store the presenter
 * in both the delegate and the activity's paresenter field. attachView and detachView do nothing
 * until that has happened, and a loader reset clears both fields again.
 */
package com.core.sxtx.zsw.userhome.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.userhome.presenter.MyFansParesenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MyFansActivity_ViewDelegate implements ViewDelegate<MyFansActivity, Provider<MyFansParesenter>> {
    /**
     * Context, activity and delegate are held weakly so these callbacks, which the LoaderManager
     * keeps, do not keep them reachable on their own.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyFansParesenter> {
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<MyFansActivity> view = null;
        private WeakReference<MyFansActivity_ViewDelegate> delegate = null;
        private Provider<MyFansParesenter> provider = null;
        PresenterLoaderCallbacks(Context context, MyFansActivity view, MyFansActivity_ViewDelegate delegate, Provider<MyFansParesenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<MyFansActivity>(view);
            this.delegate = new WeakReference<MyFansActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<MyFansParesenter> onCreateLoader(int id, Bundle args) {
            // The loader gets the provider rather than a presenter, so a presenter is only created
            // when the loader asks the factory for one.
            return new SupportPresenterLoader<MyFansParesenter>(context.get(), provider);
        }
        @Override
        public void onLoadFinished(Loader<MyFansParesenter> loader, MyFansParesenter presenter) {
            // Only the first delivery through this callbacks object writes the fields; any later
            // onLoadFinished call is ignored.
            if (!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().paresenter = presenter;
                presenterDelivered = true;
            }
        }
        @Override
        public void onLoaderReset(Loader<MyFansParesenter> loader) {
            // Each referent is checked because it may already have been collected by the time the
            // loader is reset.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }
            if (view.get() != null) {
                view.get().paresenter = null;
            }
        }
    }
    /**
     * Each get() call builds a new presenter with its no-argument constructor.
     */
    private static class PresenterFactory implements Provider<MyFansParesenter> {
        @Override
        public MyFansParesenter get() {
            return new MyFansParesenter();
        }
    }
    private MyFansParesenter presenter;
    private Loader<MyFansParesenter> loader;
    private int loaderId;
    @Override
    public void initialize(MyFansActivity view) {
        Context context = view.getApplicationContext();
        // The id keys this loader inside the activity's loader manager;
        // UserHomeActivity_ViewDelegate uses 512.
        loaderId = 511;
        loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }
    @Override
    public void attachView(MyFansActivity view) {
        // presenter stays null until onLoadFinished has run, so an attach before delivery is
        // silently skipped.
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
    private LoaderManager getLoaderManager(MyFansActivity view) {
        return  view.getSupportLoaderManager();
    }
    @Override
    public void destroy(MyFansActivity view) {
    }
    @Override
    public void initialize(MyFansActivity view, Provider<MyFansParesenter> provider) {
    }
}
