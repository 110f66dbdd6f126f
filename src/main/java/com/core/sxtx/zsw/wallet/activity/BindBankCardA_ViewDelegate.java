/*
 * Creates BindBankCardPresenter and delivers it to BindBankCardA through a support Loader, so the
 * same presenter can survive activity recreation. initialize starts the loader, onLoadFinished
 * assigns the presenter to both the delegate and the activity, and attachView and detachView
 * forward to it once it exists. onLoaderReset clears both references, and attachView before
 * delivery does nothing.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.wallet.presenter.BindBankCardPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class BindBankCardA_ViewDelegate implements ViewDelegate<BindBankCardA, Provider<BindBankCardPresenter>>
{

	private BindBankCardPresenter presenter;
	private int loaderId;
	private Loader<BindBankCardPresenter> loader;

	@Override
	public void initialize(BindBankCardA view)
	{
		// The loader gets the application context, so it never holds the activity.
		Context context = view.getApplicationContext();
		// Fixed id of this loader in the activity's LoaderManager; initLoader returns the existing
		// loader for this id when there is one.
		loaderId = 530;
		loader = getLoaderManager(view).initLoader(loaderId, null,
				new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
	}

	@Override
	public void initialize(BindBankCardA view, Provider<BindBankCardPresenter> presenterProvider)
	{

	}

	@Override
	public void destroy(BindBankCardA view)
	{

	}

	@Override
	public void attachView(BindBankCardA view)
	{
		// The presenter stays null until the loader has delivered it, so an attach before that is
		// skipped.
		if (presenter != null)
		{
			presenter.onViewAttached(view);
		}
	}

	@Override
	public void detachView()
	{
		// Nothing is detached when no presenter was ever delivered.
		if (presenter != null)
		{
			presenter.onViewDetached();
		}
	}

	private LoaderManager getLoaderManager(BindBankCardA view)
	{
		return view.getSupportLoaderManager();
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<BindBankCardPresenter>
	{

		/**
		 * Only the first onLoadFinished for this callbacks object assigns the presenter; new
		 * callbacks made after a recreation assign the kept presenter again.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references keep the retained callbacks from holding a destroyed activity or
		 * delegate.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<BindBankCardA> view = null;
		private WeakReference<BindBankCardA_ViewDelegate> delegate = null;
		private Provider<BindBankCardPresenter> provider = null;

		PresenterLoaderCallbacks(Context context, BindBankCardA view,
						 BindBankCardA_ViewDelegate delegate, Provider<BindBankCardPresenter> provider)
		{
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<BindBankCardPresenter> onCreateLoader(int id, Bundle args)
		{
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<BindBankCardPresenter> loader, BindBankCardPresenter presenter)
		{
			if (!presenterDelivered)
			{

				delegate.get().presenter = presenter;

				view.get().presenter = presenter;

				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<BindBankCardPresenter> loader)
		{

			if (delegate.get() != null)
			{
				delegate.get().presenter = null;
			}

			if (view.get() != null)
			{
				view.get().presenter = null;
			}
		}
	}

	/**
	 * Every get() returns a new BindBankCardPresenter, created only when the loader asks for one.
	 */
	private static class PresenterFactory implements Provider<BindBankCardPresenter>
	{
		@Override
		public BindBankCardPresenter get() {
			return new BindBankCardPresenter();
		}
	}
}
