package unnamed;

import java.lang.ref.WeakReference;

/** Presenter that holds its view weakly while the view exists. */
public abstract class ViewPresenter<V> extends BasePresenter {
    public WeakReference<V> viewRef;

    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef != null ? viewRef.get() : null;
    }
}
