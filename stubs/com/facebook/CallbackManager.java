// Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not rebuilt here.
// Hands activity results to the callback registered for their request code.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }

    final class CallbackManagerImpl implements CallbackManager {
        public interface Callback {
            boolean onActivityResult(int resultCode, Intent data);
        }

        private final SparseArray<Callback> callbacks = new SparseArray<>();

        public void registerCallback(int requestCode, Callback callback) {
            callbacks.put(requestCode, callback);
        }

        public void unregisterCallback(int requestCode) {
            callbacks.remove(requestCode);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = callbacks.get(requestCode);
            return callback != null && callback.onActivityResult(resultCode, data);
        }
    }
}
