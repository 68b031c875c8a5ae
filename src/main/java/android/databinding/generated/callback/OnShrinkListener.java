package android.databinding.generated.callback;

/**
 * Routes OnShrinkListener.onStatusChanged to the binding that created it, with the id of the
 * expression it stands for (a callback class that the data binding compiler writes into an app).
 */
public final class OnShrinkListener implements com.library.zomato.ordering.crystal.v4.view.OnShrinkListener {
    final Listener mListener;
    final int mSourceId;

    public OnShrinkListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStatusChanged(android.view.View callbackArg_0) {
        mListener._internalCallbackOnStatusChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStatusChanged(int sourceId, android.view.View callbackArg_0);
    }
}
