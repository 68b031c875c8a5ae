/*
 * Stand-in for the data binding runtime's OnRebindCallback (com.android.databinding:library, 3.1 API; not
 * served in that version): told before and after a binding runs its pending bindings.
 */
package android.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Returning false cancels this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
