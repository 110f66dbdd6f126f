/** Stand-in for EasyMVP's AbstractPresenter: holds the attached view weakly between onViewAttached and onViewDetached. */
package easymvp;

import java.lang.ref.WeakReference;

public abstract class AbstractPresenter<V> {

    private WeakReference<V> view;

    public void onViewAttached(V view) {
        this.view = new WeakReference<>(view);
    }

    public void onViewDetached() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    /** Called once when the presenter's loader is reset, i.e. its screen is gone for good. */
    public void onDestroyed() {
    }

    public V getView() {
        return view == null ? null : view.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
