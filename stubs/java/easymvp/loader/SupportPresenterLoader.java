/**
 * Stand-in for EasyMVP's SupportPresenterLoader: a support Loader that creates the presenter once
 * from its Provider and delivers it on every start.
 *
 * The support 28 LoaderManager starts loaders on the Lifecycle ON_START event, which comes only
 * after Activity.onStart() has returned, so the screens' attachView in onStart would find no
 * presenter yet. As the older support libraries did, this loader has each activity reach STARTED
 * inside super.onStart() (from the activity-started callback), so the presenter is delivered there.
 */
package easymvp.loader;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import easymvp.AbstractPresenter;

import javax.inject.Provider;

public class SupportPresenterLoader<P> extends Loader<P> {

    private static Application hookedApplication;

    private final Provider<P> provider;
    private P presenter;

    public SupportPresenterLoader(Context context, Provider<P> provider) {
        super(context);
        this.provider = provider;
        registerStartHook(context.getApplicationContext());
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            forceLoad();
        } else {
            deliverResult(presenter);
        }
    }

    @Override
    protected void onForceLoad() {
        presenter = provider.get();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter instanceof AbstractPresenter) {
            ((AbstractPresenter<?>) presenter).onDestroyed();
        }
        presenter = null;
    }

    private static synchronized void registerStartHook(Context appContext) {
        if (appContext == hookedApplication || !(appContext instanceof Application)) {
            return;
        }
        hookedApplication = (Application) appContext;
        ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof LifecycleOwner) {
                    Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
                    if (lifecycle instanceof LifecycleRegistry && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        ((LifecycleRegistry) lifecycle).handleLifecycleEvent(Lifecycle.Event.ON_START);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
