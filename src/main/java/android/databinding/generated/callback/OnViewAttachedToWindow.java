package android.databinding.generated.callback;

/**
 * Routes OnViewAttachedToWindow.onViewAttachedToWindow to the binding that created it, with the id
 * of the expression it stands for (a callback class that the data binding compiler writes into an
 * app).
 */
public final class OnViewAttachedToWindow implements android.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow {
    final Listener mListener;
    final int mSourceId;

    public OnViewAttachedToWindow(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onViewAttachedToWindow(android.view.View callbackArg_0) {
        mListener._internalCallbackOnViewAttachedToWindow(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnViewAttachedToWindow(int sourceId, android.view.View callbackArg_0);
    }
}
