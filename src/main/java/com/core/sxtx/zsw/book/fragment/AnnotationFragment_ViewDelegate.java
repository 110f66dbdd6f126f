/*
 * Obtains a BookAnnotationPresenter for AnnotationFragment through a support LoaderManager and
 * forwards attach and detach calls to it. initialize starts the loader under a fixed id. When
 * loading finishes, the callbacks write the same presenter into both this delegate and the
 * fragment's presenter field. attachView and detachView do nothing until then, and onLoaderReset
 * clears both fields again.
 */
package com.core.sxtx.zsw.book.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.book.presenter.BookAnnotationPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class AnnotationFragment_ViewDelegate
                           implements ViewDelegate<AnnotationFragment, Provider<BookAnnotationPresenter>>
{
    private Loader<BookAnnotationPresenter> loader;
    private int                             loaderId;
    private BookAnnotationPresenter         presenter;

    private LoaderManager getLoaderManager( AnnotationFragment view )
    {
        return view.getLoaderManager();
    }

    @Override
    public void initialize( AnnotationFragment view )
    {
        Context applicationContext = view.getActivity().getApplicationContext();
        loaderId = 574;
        // initLoader reuses a loader the LoaderManager already holds under this id, so a recreated
        // fragment receives the existing presenter instead of a new one.
        loader = getLoaderManager( view ).initLoader( loaderId, null,
                new PresenterLoaderCallbacks( applicationContext, view, this, new PresenterFactory() ) );
    }

    /**
     * The provider overload is empty; the fragment calls the single-argument initialize.
     */
    @Override
    public void initialize( AnnotationFragment view, Provider<BookAnnotationPresenter> presenterProvider )
    {
    }

    @Override
    public void destroy( AnnotationFragment view )
    {
    }

    @Override
    public void attachView( AnnotationFragment view )
    {
        // The presenter is null until onLoadFinished delivers it, so earlier attach calls are
        // ignored.
        if (presenter != null)
            presenter.onViewAttached( view );
    }

    @Override
    public void detachView()
    {
        if (presenter != null)
            presenter.onViewDetached();
    }

    /**
     * Builds a new presenter each time the loader asks its provider for one.
     */
    private static class PresenterFactory implements Provider<BookAnnotationPresenter>
    {
        @Override
        public BookAnnotationPresenter get()
        {
            return new BookAnnotationPresenter();
        }
    }

    private static class PresenterLoaderCallbacks
                                  implements LoaderManager.LoaderCallbacks<BookAnnotationPresenter>
    {
        /**
         * Weak references keep these callbacks from holding the context, fragment and delegate
         * alive.
         */
        private WeakReference<Context>                   context = null;
        private WeakReference<AnnotationFragment>        view = null;
        private WeakReference<AnnotationFragment_ViewDelegate> delegate = null;
        private Provider<BookAnnotationPresenter>        provider = null;
        /**
         * onLoadFinished can run more than once, but only the first delivery for this callbacks
         * instance is written; each initialize creates a new instance.
         */
        private boolean                                  presenterDelivered = false;

        PresenterLoaderCallbacks( Context context,
                                  AnnotationFragment view,
                                  AnnotationFragment_ViewDelegate delegate,
                                  Provider<BookAnnotationPresenter> provider )
        {
            this.context = new WeakReference<>( context );
            this.view = new WeakReference<>( view );
            this.delegate = new WeakReference<>( delegate );
            this.provider = provider;
        }

        @Override
        public Loader<BookAnnotationPresenter> onCreateLoader( int id, Bundle args )
        {
            return new SupportPresenterLoader<>( context.get(), provider );
        }

        @Override
        public void onLoadFinished( Loader<BookAnnotationPresenter> loader, BookAnnotationPresenter presenter )
        {
            if ( ! presenterDelivered) {
                // The delegate and the fragment get the same instance, so attach and detach and
                // the fragment's own calls all reach one presenter.
                delegate.get().presenter = presenter;
                view.get().presenter = presenter;
                presenterDelivered = true;
            }
        }

        @Override
        public void onLoaderReset( Loader<BookAnnotationPresenter> loader )
        {
            // The weak references may already be cleared at reset, so each is checked before its
            // field is nulled.
            if (delegate.get() != null)
                delegate.get().presenter = null;
            if (view.get() != null)
                view.get().presenter = null;
        }
    }
}
