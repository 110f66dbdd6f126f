/*
 * Gives LivePastInteractionFragment a LiveCourseIntroductionPresenter that lives in a support
 * Loader, so the presenter can outlast a single fragment instance. initialize asks the fragment's
 * LoaderManager for a loader under a fixed id. Once the loader delivers, the callbacks store the
 * presenter both here and in the fragment's mPresenter. attachView and detachView then forward to
 * that presenter, but do nothing until it has arrived, so initialize must run first.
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

public class LivePastInteractionFragment_ViewDelegate implements ViewDelegate<LivePastInteractionFragment, Provider<LiveCourseIntroductionPresenter>> {

  private LiveCourseIntroductionPresenter presenter;
      private Loader<LiveCourseIntroductionPresenter> loader;
      private int loaderId;

  @Override
  public void initialize(final LivePastInteractionFragment view) {
      // Passing the application context rather than the activity keeps the loader from referencing
      // the activity.
      final Context context = view.getActivity().getApplicationContext();
      // With a fixed id, initLoader hands back the existing loader, together with its presenter,
      // when one with this id is already registered with the LoaderManager.
      loaderId = 570;
      loader = getLoaderManager(view).initLoader(
              loaderId,
              null,
              new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
  }

  @Override
  public void attachView(final LivePastInteractionFragment view) {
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

  @Override
  public void destroy(LivePastInteractionFragment view) {

  }

  @Override
  public void initialize(LivePastInteractionFragment view, Provider<LiveCourseIntroductionPresenter> presenterProvider) {

  }

  private LoaderManager getLoaderManager(final LivePastInteractionFragment view) {
          return view.getLoaderManager();
      }

    private static class PresenterLoaderCallbacks
              implements LoaderManager.LoaderCallbacks<LiveCourseIntroductionPresenter> {

          /**
           * Set after the first delivery, so later onLoadFinished calls on this same callbacks
           * object leave the stored presenter alone. A new initialize creates a fresh callbacks
           * object and therefore delivers again.
           */
          private boolean presenterDelivered = false;
          /**
           * Weak references let the loader keep these callbacks without keeping the context,
           * fragment or delegate reachable.
           */
          private WeakReference<Context> context = null;
          private WeakReference<LivePastInteractionFragment> view = null;
          private WeakReference<LivePastInteractionFragment_ViewDelegate> delegate = null;
          private Provider<LiveCourseIntroductionPresenter> provider = null;

          PresenterLoaderCallbacks(
                      Context context,
              LivePastInteractionFragment view,
                      LivePastInteractionFragment_ViewDelegate delegate,
                      Provider<LiveCourseIntroductionPresenter> presenterProvider) {
              this.context = new WeakReference<>(context);
                  this.view = new WeakReference<>(view);
                  this.delegate = new WeakReference<>(delegate);
                  this.provider = presenterProvider;
          }

          @Override
          public Loader<LiveCourseIntroductionPresenter> onCreateLoader(int id, Bundle args) {
              return new SupportPresenterLoader<>(this.context.get(), this.provider);
          }

          @Override
          public void onLoadFinished(Loader<LiveCourseIntroductionPresenter> loader, LiveCourseIntroductionPresenter presenter) {
              if (!presenterDelivered) {
                  this.delegate.get().presenter = presenter;
                  this.view.get().mPresenter = presenter;
                  presenterDelivered = true;
              }
          }

          @Override
          public void onLoaderReset(Loader<LiveCourseIntroductionPresenter> loader) {
              if (this.delegate.get() != null) {
                  this.delegate.get().presenter = null;
              }
              if (this.view.get() != null) {
                  this.view.get().mPresenter = null;
              }
          }
      }

      private static class PresenterFactory implements Provider<LiveCourseIntroductionPresenter> {
          @Override
          public LiveCourseIntroductionPresenter get() {
              // Each call builds a new presenter with its no-argument constructor.
              return new LiveCourseIntroductionPresenter();
          }
      }
}
