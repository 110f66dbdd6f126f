/*
 * Holds MessageSetActivity's MessageSetPresenter in a loader under id 533, so a recreated activity
 * gets the same presenter back. The loader callbacks create the presenter with PresenterFactory.
 * The first time a load finishes, they write it into both this delegate and the activity's
 * presenter field. attachView and detachView forward the start and stop cycle to the presenter,
 * doing nothing before delivery, and onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.setting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.setting.presenter.MessageSetPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MessageSetActivity_ViewDelegate
    implements ViewDelegate<MessageSetActivity, Provider<MessageSetPresenter>> {

  private int loaderId;
  private Loader<MessageSetPresenter> loader;
  private MessageSetPresenter presenter;

  @Override public void initialize(MessageSetActivity view) {
    Context applicationContext = view.getApplicationContext();
    // If a loader with this id is already running, initLoader reuses it and delivers its existing
    // presenter to the new callbacks instead of making another.
    loaderId = 533;
    loader = getLoaderManager(view).initLoader(loaderId, null, new MessageSetActivity_ViewDelegate.PresenterLoaderCallbacks(applicationContext, view, this, new MessageSetActivity_ViewDelegate.PresenterFactory()));
  }

  @Override public void attachView(MessageSetActivity view) {
    // Skipped while presenter is still null, that is, before onLoadFinished.
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(MessageSetActivity view) {
  }

  @Override public void initialize(MessageSetActivity view, Provider<MessageSetPresenter> presenterProvider) {
  }

  private static class PresenterFactory implements Provider<MessageSetPresenter> {

    @Override public MessageSetPresenter get() {
      return new MessageSetPresenter();
    }
  }

  /**
   * Weak references keep the retained loader from holding on to a destroyed activity or delegate.
   */
  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<MessageSetPresenter> {

    private WeakReference<Context> context = null;
    private WeakReference<MessageSetActivity> view = null;
    private WeakReference<MessageSetActivity_ViewDelegate> delegate = null;
    private Provider<MessageSetPresenter> provider = null;
    /**
     * Ensures the presenter is copied at most once per callbacks object.
     */
    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context applicationContext,
                                 MessageSetActivity viewDelegate,
                                 MessageSetActivity_ViewDelegate loadedPresenterView,
                                 Provider<MessageSetPresenter> presenterProvider) {
      context = new WeakReference<>(applicationContext);
      view = new WeakReference<>(viewDelegate);
      delegate = new WeakReference<>(loadedPresenterView);
      provider = presenterProvider;
    }

    @Override public Loader<MessageSetPresenter> onCreateLoader(int id, Bundle bundle) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override public void onLoadFinished(Loader<MessageSetPresenter> loader, MessageSetPresenter data) {
      if (!presenterDelivered) {
        // Writes the same instance into the delegate and the activity, so attach, detach and the
        // activity's own calls all use one presenter.
        delegate.get().presenter = data;
        view.get().presenter = data;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<MessageSetPresenter> loader) {
      // Checks each weak reference before clearing, since its target may already be collected.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  private LoaderManager getLoaderManager(MessageSetActivity view) {
    return view.getSupportLoaderManager();
  }
}
