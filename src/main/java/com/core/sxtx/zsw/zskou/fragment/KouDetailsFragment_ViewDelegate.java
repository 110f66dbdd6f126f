/*
 * Supplies KouDetailsFragment with its KouDetailPresenter through a support Loader and relays view
 * attach and detach calls to that presenter. initialize starts the loader, and the callbacks
 * create a SupportPresenterLoader fed by PresenterFactory. onLoadFinished then writes the
 * presenter into both this delegate and the fragment's mPresenter. attachView and detachView do
 * nothing until that delivery has happened.
 */
package com.core.sxtx.zsw.zskou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.core.sxtx.zsw.zskou.presenter.KouDetailPresenter;

import easymvp.internal.ViewDelegate;
import easymvp.loader.SupportPresenterLoader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class KouDetailsFragment_ViewDelegate implements ViewDelegate<KouDetailsFragment,Provider<KouDetailPresenter>>
{
	@SuppressWarnings("UnusedDeclaration")
	private Loader<KouDetailPresenter> loader;
	private int loaderId;
	private KouDetailPresenter presenter;

	@Override
	public void initialize(KouDetailsFragment fragment)
	{
		// The application context is handed to the loader so that it does not hold on to the
		// activity.
		Context context = fragment.getActivity().getApplicationContext();

		// loaderId records the same id that is passed to initLoader.
		loaderId = 582;
		loader = getLoaderManager(fragment)
				.initLoader(582, null, new PresenterLoaderCallbacks(context, fragment, this, new PresenterFactory()));
	}

	@Override
	public void initialize(KouDetailsFragment fragment, Provider<KouDetailPresenter> presenter)
	{


	}

	@Override
	public void attachView(KouDetailsFragment fragment)
	{
		if (presenter != null)
		{
			presenter.onViewAttached(fragment);
		}
	}

	@Override
	public void detachView()
	{
		if (presenter != null)
		{
			presenter.onViewDetached();
		}
	}

	@Override
	public void destroy(KouDetailsFragment fragment)
	{

	}

	private LoaderManager getLoaderManager(KouDetailsFragment fragment)
	{
		return fragment.getLoaderManager();
	}

	private static class PresenterFactory implements Provider<KouDetailPresenter>
	{
		@Override
		public KouDetailPresenter get()
		{
			return new KouDetailPresenter();
		}
	}

	private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<KouDetailPresenter>
	{
		/**
		 * Lets only the first onLoadFinished assign the presenter; later deliveries to the same
		 * callbacks object are ignored.
		 */
		private boolean presenterDelivered = false;
		/**
		 * Weak references let the fragment, context and delegate be collected while the
		 * LoaderManager still holds these callbacks; the get calls below read them back.
		 */
		private WeakReference<Context> context = null;
		private WeakReference<KouDetailsFragment> view = null;
		private WeakReference<KouDetailsFragment_ViewDelegate> delegate = null;
		private Provider<KouDetailPresenter> provider = null;

		PresenterLoaderCallbacks(Context context, KouDetailsFragment fragment,
				KouDetailsFragment_ViewDelegate delegate, Provider<KouDetailPresenter> provider)
		{
			this.context = new WeakReference<>(context);
			this.view = new WeakReference<>(fragment);
			this.delegate = new WeakReference<>(delegate);
			this.provider = provider;
		}

		@Override
		public Loader<KouDetailPresenter> onCreateLoader(int id, Bundle args)
		{
			return new SupportPresenterLoader<>(context.get(), provider);
		}

		@Override
		public void onLoadFinished(Loader<KouDetailPresenter> loader, KouDetailPresenter presenter)
		{
			if (!presenterDelivered)
			{
				delegate.get().presenter = presenter;
				view.get().mPresenter = presenter;
				presenterDelivered = true;
			}
		}

		@Override
		public void onLoaderReset(Loader<KouDetailPresenter> loader)
		{
			// On reset the presenter is cleared from whichever of the delegate and the fragment is
			// still reachable, so attachView and detachView fall back to doing nothing.
			if (delegate.get() != null)
			{
				delegate.get().presenter = null;
			}

			if (view.get() != null)
			{
				view.get().mPresenter = null;
			}
		}
	}
}
