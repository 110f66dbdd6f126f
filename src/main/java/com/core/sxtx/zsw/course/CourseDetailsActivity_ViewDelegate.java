package com.core.sxtx.zsw.course;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.course.presenter.CourseDetailsPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Gets the presenter for CourseDetailsActivity through a support Loader, so the presenter is
 * retained by the LoaderManager across configuration changes.
 */
public class CourseDetailsActivity_ViewDelegate implements ViewDelegate<CourseDetailsActivity, Provider<CourseDetailsPresenter>> {
    private CourseDetailsPresenter presenter;

    private Loader<CourseDetailsPresenter> loader;

    private int loaderId;

    @Override
    public void initialize(CourseDetailsActivity view) {
        Context context = view.getApplicationContext();

        // The loader id must be unique within the activity's LoaderManager. initLoader reuses an
        // existing loader with this id instead of creating a new one.
        loaderId = 508;
        PresenterFactory presenterFactory = new PresenterFactory();
        loader = getLoaderManager(view)
                .initLoader(loaderId, null, new PresenterLoaderCallbacks(context, view, this, presenterFactory));
    }

    @Override
    public void initialize(CourseDetailsActivity view, Provider<CourseDetailsPresenter> providerParam) {
        // Do nothing, the presenter will be provided by the PresenterLoaderCallbacks
    }

    @Override
    public void attachView(CourseDetailsActivity view) {
        // presenter stays null until the loader delivers, so attach and detach do nothing before
        // that.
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

    private LoaderManager getLoaderManager(CourseDetailsActivity view) {
        return view.getSupportLoaderManager();
    }

    /**
     * Nothing is released here. The presenter's lifetime follows the loader.
     */
    @Override
    public void destroy(CourseDetailsActivity view) {

    }

    /**
     * The Loader's callbacks, used to deliver the presenter to the ViewDelegate once the Loader is
     * completed.
     */
    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<CourseDetailsPresenter> {

        /**
         * Weak references keep these callbacks from holding the activity, its context or the
         * delegate alive.
         */
        private WeakReference<Context> context = null;

        private WeakReference<CourseDetailsActivity> view = null;

        private WeakReference<CourseDetailsActivity_ViewDelegate> delegate = null;

        private Provider<CourseDetailsPresenter> provider = null;

        private boolean presenterDelivered = false;

        /**
         * Creates a new PresenterLoaderCallbacks instance.
         * @param context The context to use to create the loader
         * @param view The view associated to the presenter this loader will provide
         * @param delegate The delegate that will handle the view's lifecycle
         * @param provider Method to instantiate new presenters, used to instantiate it
         * when the Loader is created
         */
        PresenterLoaderCallbacks(Context context, CourseDetailsActivity view,
                                 CourseDetailsActivity_ViewDelegate delegate, Provider<CourseDetailsPresenter> provider) {
            this.context = new WeakReference<Context>(context);
            this.view = new WeakReference<CourseDetailsActivity>(view);
            this.delegate = new WeakReference<CourseDetailsActivity_ViewDelegate>(delegate);
            this.provider = provider;
        }

        @Override
        public Loader<CourseDetailsPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<CourseDetailsPresenter> loader, CourseDetailsPresenter data) {
            // Only the first delivery through these callbacks is applied. Later deliveries are
            // ignored.
            if (!presenterDelivered) {
                delegate.get().presenter = data;
                view.get().presenter = data;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<CourseDetailsPresenter> loader) {
            // References may already be collected by reset time, so each one is checked.
            if (delegate.get() != null) {
                delegate.get().presenter = null;
            }

            if (view.get() != null) {
                view.get().presenter = null;
            }
        }
    }

    private static class PresenterFactory implements Provider<CourseDetailsPresenter> {

        @Override
        public CourseDetailsPresenter get() {
            return new CourseDetailsPresenter();
        }
    }
}
