/*
 * Supplies TeacherDetailActivity with a MyTeacherPersent created through a support Loader, so the
 * LoaderManager keeps the same presenter across configuration changes. initialize starts the
 * loader. onLoadFinished stores the presenter in both the delegate and the activity's persent
 * field, on first delivery only. attachView and detachView do nothing while no presenter has been
 * delivered.
 */
package com.core.sxtx.zsw.teacher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.teacher.persent.MyTeacherPersent;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class TeacherDetailActivity_ViewDelegate implements ViewDelegate<TeacherDetailActivity, Provider<MyTeacherPersent>> {
  private MyTeacherPersent presenter;

  @SuppressWarnings("unused")
  private int loaderId;

  @SuppressWarnings("unused")
  private Loader<MyTeacherPersent> loader;

  @Override
  public void initialize(TeacherDetailActivity $$view) {
    Context $$context = $$view.getApplicationContext();
    // With a fixed id, initLoader reuses an existing loader and its presenter instead of creating
    // a new one.
    this.loaderId = 543;
    this.loader = getLoaderManager($$view).initLoader(543, null, new PresenterLoaderCallbacks($$context, $$view, this, new PresenterFactory()));
  }

  /**
   * This Provider-based variant is empty; the activity calls the one-argument initialize above.
   */
  @Override
  public void initialize(TeacherDetailActivity $$view, Provider<MyTeacherPersent> $$presenterProvider) {
  }

  @Override
  public void attachView(TeacherDetailActivity view) {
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
  public void destroy(TeacherDetailActivity $$view) {
  }

  private static class PresenterFactory implements Provider<MyTeacherPersent> {
    @Override
    public MyTeacherPersent get() {
      return new MyTeacherPersent();
    }
  }

  private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<MyTeacherPersent> {
    /**
     * Ensures only the first onLoadFinished assigns the presenter; later deliveries are ignored.
     */
    private boolean presenterDelivered = false;

    /**
     * Weak references keep these callbacks, held by the LoaderManager, from keeping the activity
     * or the delegate alive.
     */
    private WeakReference<Context> context = null;

    private WeakReference<TeacherDetailActivity> view = null;

    private WeakReference<TeacherDetailActivity_ViewDelegate> delegate = null;

    private Provider<MyTeacherPersent> provider = null;

    PresenterLoaderCallbacks(Context context, TeacherDetailActivity view, TeacherDetailActivity_ViewDelegate delegate, Provider<MyTeacherPersent> provider) {
      this.context = new WeakReference<>(context);
      this.view = new WeakReference<>(view);
      this.delegate = new WeakReference<>(delegate);
      this.provider = provider;
    }

    @Override
    public Loader<MyTeacherPersent> onCreateLoader(int id, Bundle bundle) {
      // The loader calls the provider's get to create the presenter.
      return new SupportPresenterLoader<>(context.get(), this.provider);
    }

    @Override
    public void onLoadFinished(Loader<MyTeacherPersent> loader,
        MyTeacherPersent presenter) {
      if (!presenterDelivered) {
        delegate.get().presenter = presenter;
        this.view.get().persent = presenter;
        this.presenterDelivered = true;
      }
    }

    @Override
    public void onLoaderReset(Loader<MyTeacherPersent> loader) {
      // Checks for null because the activity or delegate may already have been collected.
      if (delegate.get() != null) {
        delegate.get().presenter = null;
      }
      if (this.view.get() != null) {
        this.view.get().persent = null;
      }
    }
  }

  private LoaderManager getLoaderManager(TeacherDetailActivity view) {
    return view.getSupportLoaderManager();
  }
}
