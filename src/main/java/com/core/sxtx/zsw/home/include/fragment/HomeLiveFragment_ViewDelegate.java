/*
 * Supplies HomeLiveFragment with a HomeLivePresenter held by the fragment's support LoaderManager
 * under id 551, so a recreated fragment can be given the presenter the loader already holds.
 * initialize starts or reuses the loader from onActivityCreated. When the loader delivers, the
 * callbacks write the presenter into this delegate and into the fragment's mPresenter. From then
 * on, attachView and detachView forward resume and pause to the presenter.
 */
package com.core.sxtx.zsw.home.include.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeLivePresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeLiveFragment_ViewDelegate implements ViewDelegate<HomeLiveFragment, Provider<HomeLivePresenter>> {
    private HomeLivePresenter presenter;
    private int loaderId;
    private Loader<HomeLivePresenter> loader;

    @Override
    public void initialize(HomeLiveFragment view) {
       Context context = view.getActivity().getApplicationContext();
        // Kept equal to the literal id passed to initLoader below.
        loaderId = 551;

        // initLoader reuses a loader already registered under 551 and calls onCreateLoader only
        // when none exists.
        loader = getLoaderManager(view).initLoader(551, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void initialize(HomeLiveFragment view, Provider<HomeLivePresenter> factory) {
    }

    @Override
     public void attachView(HomeLiveFragment view) {
   // Does nothing until onLoadFinished has stored a presenter.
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

    @Override
    public void destroy(HomeLiveFragment view) {
    }

    private LoaderManager getLoaderManager(HomeLiveFragment view) {
        return view.getLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeLivePresenter> {
        /**
         * Weak references stop these callbacks, which the LoaderManager holds, from keeping the
         * context, fragment or delegate alive, which is why onLoaderReset checks each one for
         * null.
         */
        private WeakReference<Context> context = null;
        private WeakReference<HomeLiveFragment> view = null;
        private WeakReference<HomeLiveFragment_ViewDelegate> delegate = null;
        private Provider<HomeLivePresenter> provider = null;
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, HomeLiveFragment view, HomeLiveFragment_ViewDelegate delegate, Provider<HomeLivePresenter> provider) {
              this.context = new WeakReference<>(context);
              this.view = new WeakReference<>(view);
              this.delegate = new WeakReference<>(delegate);
              this.provider = provider;
        }


        @Override
        public Loader<HomeLivePresenter> onCreateLoader(int i, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<HomeLivePresenter> loader, HomeLivePresenter presenter) {
            // Only the first delivery to this callbacks object is stored; later deliveries are
            // ignored.
            if(!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<HomeLivePresenter> loader) {
              // Clears the presenter in both places, so neither keeps one the loader has released.
              if(delegate.get() != null) {
                  delegate.get().presenter = null;
              }
                if(view.get() != null) {
                    view.get().mPresenter = null;
                }
        }
    }

    private static class PresenterFactory implements Provider<HomeLivePresenter> {
        @Override
        public HomeLivePresenter get() {
            // Given to the loader as its Provider; each call builds a new presenter.
            return new HomeLivePresenter();
        }
    }
}
