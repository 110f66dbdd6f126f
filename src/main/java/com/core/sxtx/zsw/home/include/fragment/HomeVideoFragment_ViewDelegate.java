/*
 * Gives HomeVideoFragment a HomeVideoPresenter that lives in the fragment's support LoaderManager
 * under id 552, so a recreated fragment receives the presenter the loader already holds. The
 * fragment calls initialize from onActivityCreated to start or reuse the loader. The callbacks
 * then copy the delivered presenter into this delegate and into the fragment's mPresenter, and
 * attachView and detachView pass the fragment's resume and pause on to it.
 */
package com.core.sxtx.zsw.home.include.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.include.presenter.HomeVideoPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class HomeVideoFragment_ViewDelegate implements ViewDelegate<HomeVideoFragment, Provider<HomeVideoPresenter>> {
    private HomeVideoPresenter presenter;
    private int loaderId;
    private Loader<HomeVideoPresenter> loader;

    @Override
    public void initialize(HomeVideoFragment view) {
       Context context = view.getActivity().getApplicationContext();
        // Matches the literal id given to initLoader below.
        loaderId = 552;

        // An existing loader under 552 is reused; onCreateLoader runs only when there is none.
        loader = getLoaderManager(view).initLoader(552, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
    }

    @Override
    public void initialize(HomeVideoFragment view, Provider<HomeVideoPresenter> factory) {
    }

    @Override
     public void attachView(HomeVideoFragment view) {
   // Skipped until a presenter has been delivered by onLoadFinished.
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
    public void destroy(HomeVideoFragment view) {
    }

    private LoaderManager getLoaderManager(HomeVideoFragment view) {
        return view.getLoaderManager();
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<HomeVideoPresenter> {
        /**
         * Held weakly so the LoaderManager's reference to these callbacks does not keep the
         * context, fragment or delegate in memory, which is why onLoaderReset tests each for null.
         */
        private WeakReference<Context> context = null;
        private WeakReference<HomeVideoFragment> view = null;
        private WeakReference<HomeVideoFragment_ViewDelegate> delegate = null;
        private Provider<HomeVideoPresenter> provider = null;
        private boolean presenterDelivered = false;

        PresenterLoaderCallbacks(Context context, HomeVideoFragment view, HomeVideoFragment_ViewDelegate delegate, Provider<HomeVideoPresenter> provider) {
              this.context = new WeakReference<>(context);
              this.view = new WeakReference<>(view);
              this.delegate = new WeakReference<>(delegate);
              this.provider = provider;
        }


        @Override
        public Loader<HomeVideoPresenter> onCreateLoader(int i, Bundle bundle) {
            return new SupportPresenterLoader<>(context.get(), provider);
        }

        @Override
        public void onLoadFinished(Loader<HomeVideoPresenter> loader, HomeVideoPresenter presenter) {
            // Stores the presenter only on this callbacks object's first delivery.
            if(!presenterDelivered) {
                delegate.get().presenter = presenter;
                view.get().mPresenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<HomeVideoPresenter> loader) {
              // Drops the presenter from both the delegate and the fragment once the loader
              // releases it.
              if(delegate.get() != null) {
                  delegate.get().presenter = null;
              }
                if(view.get() != null) {
                    view.get().mPresenter = null;
                }
        }
    }

    private static class PresenterFactory implements Provider<HomeVideoPresenter> {
        @Override
        public HomeVideoPresenter get() {
            // Serves as the loader's Provider; every call returns a new presenter.
            return new HomeVideoPresenter();
        }
    }
}
