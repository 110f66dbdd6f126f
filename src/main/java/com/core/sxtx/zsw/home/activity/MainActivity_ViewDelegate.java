/*
 * Binds a MainPresenter to MainActivity through the support LoaderManager, so the presenter
 * instance is owned by a loader rather than by the activity. initialize starts loader 501 with
 * callbacks that hold weak references to the activity and this delegate. When the loader delivers,
 * the callbacks write the presenter into both the delegate's and the activity's presenter field.
 * attachView and detachView forward to the presenter only once it has been delivered. The
 * Provider-taking initialize and destroy do nothing.
 */
package com.core.sxtx.zsw.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.home.presenter.MainPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class MainActivity_ViewDelegate implements ViewDelegate<MainActivity, Provider<MainPresenter>>  {

private MainPresenter presenter;
private int loaderId;
private Loader<MainPresenter> loader;

@Override
public void initialize(MainActivity view) {
 final Context context = view.getApplicationContext();
  loaderId = 501;
  // The provider passed in is a PresenterFactory that builds a new MainPresenter; initLoader
  // reuses an existing loader with id 501 if the LoaderManager still has one, and in that case
  // onCreateLoader is not called.
  loader = getLoaderManager(view).initLoader(501, null, new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
}

@Override
public void initialize(MainActivity view, Provider<MainPresenter> provider) {
 
}

@Override
public void attachView(MainActivity view) {
  // presenter stays null until onLoadFinished runs, so an attach or detach before delivery is
  // silently dropped.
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
public void destroy(MainActivity view) {
 
}

private LoaderManager getLoaderManager(MainActivity view) {
return view.getSupportLoaderManager();
}


  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MainPresenter> {
    
    /**
     * Only the first delivery writes the presenter; later onLoadFinished calls on the same
     * callbacks object are ignored.
     */
    private boolean presenterDelivered = false;
    /**
     * Weak references keep the LoaderManager, which holds these callbacks, from holding the
     * activity and delegate strongly.
     */
    private WeakReference<Context> context = null;
    private WeakReference<MainActivity> view = null;
    private WeakReference<MainActivity_ViewDelegate> delegate = null;
    private Provider<MainPresenter> provider = null;

    PresenterLoaderCallbacks(Context context, MainActivity view, MainActivity_ViewDelegate delegate, Provider<MainPresenter> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }
    
    @Override
    public Loader<MainPresenter> onCreateLoader(int id, Bundle args) {
      return new SupportPresenterLoader<>(context.get(), provider);
    }
    
    @Override
    public void onLoadFinished(Loader<MainPresenter> loader, MainPresenter presenter) {
      if (!presenterDelivered) {
        // Both weak references must still resolve here, since they are dereferenced without a
        // check.
        delegate.get().presenter = presenter;
        view.get().presenter = presenter;
        presenterDelivered = true;
      }
    }
    
    @Override
    public void onLoaderReset(Loader<MainPresenter> loader) {
      // Each reference is checked because the activity or delegate may already have been collected
      // when the loader is reset.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (view.get() != null) {
        view.get().presenter = null;
      }
    }
  }
  
  private static class PresenterFactory implements Provider<MainPresenter> {
    @Override
    public MainPresenter get() {
      return new MainPresenter();
    }
  }
  
}
