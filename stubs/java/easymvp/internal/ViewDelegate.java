/** Stand-in for EasyMVP's ViewDelegate: the contract of the generated *_ViewDelegate classes. */
package easymvp.internal;

public interface ViewDelegate<V, P> {

    void initialize(V view);

    void initialize(V view, P presenterProvider);

    void attachView(V view);

    void detachView();

    void destroy(V view);
}
