package android.databinding.generated.callback;

/**
 * Routes OnDirectionsButtonClickListener.onButtonTapped to the binding that created it, with the
 * id of the expression it stands for (a callback class that the data binding compiler writes into
 * an app).
 */
public final class OnDirectionsButtonClickListener implements com.library.zomato.ordering.crystal.v4.view.OnDirectionsButtonClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnDirectionsButtonClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onButtonTapped(android.view.View callbackArg_0) {
        mListener._internalCallbackOnButtonTapped(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnButtonTapped(int sourceId, android.view.View callbackArg_0);
    }
}
