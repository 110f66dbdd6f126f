/*
 * Keeps one SysMsgPresenter for SystemMessageFragment by holding it in a support Loader.
 * initialize registers loader callbacks. onLoadFinished hands the presenter to both this delegate
 * and the fragment's presenter field. attachView and detachView pass the fragment's lifecycle on
 * to that presenter and do nothing until it has been delivered. PresenterFactory builds a new
 * presenter when the loader is first created, and onLoaderReset clears both references.
 */
package com.core.sxtx.zsw.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.my.presenter.SysMsgPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

@SuppressWarnings("all")
public class SystemMessageFragment_ViewDelegate implements ViewDelegate<SystemMessageFragment, Provider<SysMsgPresenter>> {
  private int loaderId;

  private SysMsgPresenter presenter;

  private Loader<SysMsgPresenter> loader;

  @Override public void initialize(final SystemMessageFragment view) {
    // Retrieve ApplicationContext in order to avoid NPE
    Context applicationContext = view.getActivity().getApplicationContext();
    // Think up a unique value for each loader
    loaderId = 572;
    // Initialize the loader
    loader = getLoaderManager(view).initLoader(loaderId, null, new PresenterLoaderCallbacks(applicationContext, view, this, new PresenterFactory()));
  }

  @Override public void attachView(final SystemMessageFragment view) {
    if (presenter != null) {
      presenter.onViewAttached(view);
    }
  }

  @Override public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  @Override public void destroy(final SystemMessageFragment view) {
    // Do nothing
  }

  @Override public void initialize(final SystemMessageFragment view,
      final Provider<SysMsgPresenter> presenterProvider) {
    // Do nothing
  }

  private LoaderManager getLoaderManager(SystemMessageFragment view) {
    return view.getLoaderManager();
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<SysMsgPresenter> {
    /**
     * Weak references keep these callbacks from holding the context, fragment or delegate alive
     * through the loader.
     */
    private WeakReference<Context> context = null;

    private WeakReference<SystemMessageFragment> view = null;

    private WeakReference<SystemMessageFragment_ViewDelegate> delegate = null;

    private Provider<SysMsgPresenter> provider = null;

    private boolean presenterDelivered = false;

    PresenterLoaderCallbacks(Context c, SystemMessageFragment v,
        SystemMessageFragment_ViewDelegate d, Provider<SysMsgPresenter> p) {
      this.context = new WeakReference<>(c);
      this.view = new WeakReference<>(v);
      this.delegate = new WeakReference<>(d);
      this.provider = p;
    }

    @Override public Loader<SysMsgPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }

    @Override
    public void onLoadFinished(Loader<SysMsgPresenter> loader, SysMsgPresenter presenter) {
      // Only the first delivery is taken; later onLoadFinished calls on the same callbacks object
      // leave both presenter fields unchanged.
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }

    @Override public void onLoaderReset(Loader<SysMsgPresenter> loader) {
      // Each reference is checked because the delegate or fragment may already have been collected
      // when the loader resets.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }

  private static class PresenterFactory implements Provider<SysMsgPresenter> {
    @Override public SysMsgPresenter get() {
      return new SysMsgPresenter();
    }
  }
}
