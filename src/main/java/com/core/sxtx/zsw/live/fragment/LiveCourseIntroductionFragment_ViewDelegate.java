/*
 * Obtains the fragment's presenter through a support Loader and hands the same instance to both
 * this delegate and the fragment's mPresenter field. initialize starts the loader with callbacks
 * whose SupportPresenterLoader uses PresenterFactory to build the presenter. onLoadFinished then
 * stores it in both places, after which attachView and detachView forward to it. onLoaderReset
 * clears both references. The LoaderManager keeps the loader across activity recreation, so the
 * presenter can outlive a single fragment view.
 */
package com.core.sxtx.zsw.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.live.presenter.LiveCourseIntroductionPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class LiveCourseIntroductionFragment_ViewDelegate implements ViewDelegate<LiveCourseIntroductionFragment, Provider<LiveCourseIntroductionPresenter>> {
    private LiveCourseIntroductionPresenter presenter;
    private Loader<LiveCourseIntroductionPresenter> loader;
    private int loaderId;
    public LiveCourseIntroductionFragment_ViewDelegate() {
    }
    @Override
    public void initialize(LiveCourseIntroductionFragment view) {
        // The application context is passed to the loader so that it does not hold the activity.
        Context context = view.getActivity().getApplicationContext();
        this.loaderId = 569;
        // initLoader reuses an existing loader with this id and delivers its current presenter
        // instead of creating a new one.
        this.loader = getLoaderManager(view)
                .initLoader(569, null, new LiveCourseIntroductionFragment_ViewDelegate.PresenterLoaderCallbacks(context, view, this, new LiveCourseIntroductionFragment_ViewDelegate.PresenterFactory()));
    }
    @Override
    public void initialize(LiveCourseIntroductionFragment view, Provider<LiveCourseIntroductionPresenter> object) {
    }
    @Override
    public void destroy(LiveCourseIntroductionFragment view) {
    }
    @Override
    public void attachView(LiveCourseIntroductionFragment view) {
        if (this.presenter != null) {
            this.presenter.onViewAttached(view);
        }
    }
    @Override
    public void detachView() {
        if (this.presenter != null) {
            this.presenter.onViewDetached();
        }
    }
    private LoaderManager getLoaderManager(LiveCourseIntroductionFragment view) {
        // Uses the fragment's own LoaderManager, so the loader is scoped to this fragment.
        return view.getLoaderManager();
    }
    /**
     * Builds a new presenter on each get; the loader asks for one only when it has none.
     */
    private static class PresenterFactory implements Provider<LiveCourseIntroductionPresenter> {
        @Override
        public LiveCourseIntroductionPresenter get() {
            return new LiveCourseIntroductionPresenter();
        }
    }
    /**
     * Holds the context, fragment and delegate weakly so the callbacks do not keep them alive.
     */
    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<LiveCourseIntroductionPresenter> {
        private boolean presenterDelivered = false;
        private WeakReference<Context> context = null;
        private WeakReference<LiveCourseIntroductionFragment> view = null;
        private WeakReference<LiveCourseIntroductionFragment_ViewDelegate> delegate = null;
        private Provider<LiveCourseIntroductionPresenter> provider = null;
        PresenterLoaderCallbacks(Context context, LiveCourseIntroductionFragment view, LiveCourseIntroductionFragment_ViewDelegate delegate, Provider<LiveCourseIntroductionPresenter> provider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.delegate = new WeakReference<>(delegate);
            this.provider = provider;
        }
        @Override
        public Loader<LiveCourseIntroductionPresenter> onCreateLoader(int id, Bundle args) {
            return new SupportPresenterLoader<>(this.context.get(), this.provider);
        }
        @Override
        public void onLoadFinished(Loader<LiveCourseIntroductionPresenter> loader, LiveCourseIntroductionPresenter presenter) {
            // Only the first delivery through this callbacks object is applied; later deliveries
            // are ignored.
            if (!this.presenterDelivered) {
                (this.delegate.get()).presenter = presenter;
                (this.view.get()).mPresenter = presenter;
                this.presenterDelivered = true;
            }
        }
        @Override
        public void onLoaderReset(Loader<LiveCourseIntroductionPresenter> loader) {
            if (this.delegate.get() != null) {
                (this.delegate.get()).presenter = null;
            }
            if (this.view.get() != null) {
                (this.view.get()).mPresenter = null;
            }
        }
    }
}
