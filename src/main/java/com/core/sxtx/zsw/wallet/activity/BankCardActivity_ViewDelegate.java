/*
 * Creates BankCardPresenter and delivers it to BankCardActivity through a support Loader, so the
 * LoaderManager can keep the same presenter across activity recreation. initialize starts the
 * loader, and onLoadFinished writes the presenter into both this delegate and the activity.
 * attachView and detachView forward to the presenter once it is present, and onLoaderReset clears
 * both references. initialize must come before attachView, or the presenter is still null and
 * attaching is skipped.
 */
package com.core.sxtx.zsw.wallet.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.wallet.presenter.BankCardPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class BankCardActivity_ViewDelegate implements ViewDelegate<BankCardActivity, Provider<BankCardPresenter>>
{

	private BankCardPresenter presenter;
	private int loaderId;
	private Loader<BankCardPresenter> loader;

	@Override
	public void initialize(BankCardActivity view)
	{
		// Uses the application context, so the retained loader never holds the activity.
		Context context = view.getApplicationContext();
		// Fixed id of this loader in the activity's LoaderManager; initLoader reuses an existing
		// loader with this id instead of creating a new presenter.
		loaderId = 528;
		loader = getLoaderManager(view).initLoader(loaderId, null,
				new PresenterLoaderCallbacks(context, view, this, new PresenterFactory()));
	}

	@Override
	public void initialize(BankCardActivity view, Provider<BankCardPresenter> presenterProvider)
	{

	}

	@Override
	public void destroy(BankCardActivity view)
	{

	}

	@Override
	public void attachView(BankCardActivity view)
	{
		// The presenter stays null until the loader delivers it, so an attach before that is
		// silently dropped.
		if (presenter != null)
		{
			presenter.onViewAttached(view);
		}
	}

	@Override
	public void detachView()
	{
		// Mirrors attachView: nothing is detached if no presenter was delivered.
		if (presenter != null)
		{
			presenter.onViewDetached();
		}
	}

	private LoaderManager getLoaderManager(BankCardActivity view)
	{
		return view.getSupportLoaderManager();
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<BankCardPresenter>
	{

		/**
		 * Makes sure only the first onLoadFinished for this callbacks object assigns the
		 * presenter. Each initialize builds new callbacks, so after a recreation the kept
		 * presenter is assigned again.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references let the LoaderManager keep these callbacks without keeping a destroyed
		 * activity or delegate alive.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<BankCardActivity> view = null;
		private WeakReference<BankCardActivity_ViewDelegate> delegate = null;
		private Provider<BankCardPresenter> provider = null;

		PresenterLoaderCallbacks(Context context, BankCardActivity view,
						 BankCardActivity_ViewDelegate delegate, Provider<BankCardPresenter> provider)
		{
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(view);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<BankCardPresenter> onCreateLoader(int id, Bundle args)
		{
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<BankCardPresenter> loader, BankCardPresenter presenter)
		{
			if (!presenterDelivered)
			{

				delegate.get().presenter = presenter;

				view.get().presenter = presenter;

				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<BankCardPresenter> loader)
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
	 * Every get() returns a new BankCardPresenter, so a presenter is created only when the loader
	 * asks for one.
	 */
	private static class PresenterFactory implements Provider<BankCardPresenter>
	{
		@Override
		public BankCardPresenter get() {
			return new BankCardPresenter();
		}
	}
}
