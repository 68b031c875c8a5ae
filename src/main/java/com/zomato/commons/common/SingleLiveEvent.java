package com.zomato.commons.common;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * Observers are only called if there's an explicit call to setValue() or clear().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Registration proceeds even with another observer active. All wrappers share one flag, so
     * only the first to run delivers each value.
     */
    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forwards a value only when it flips pending from true to false, so each value is
        // delivered at most once.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * Sends null through the same path, so an observer receives null once.
     */
    @MainThread
    public void clear() {
        setValue(null);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // This must be set before super.setValue, because the wrapper reads the flag during that
        // dispatch.
        pending.set(true);
        super.setValue(t);
    }


}
