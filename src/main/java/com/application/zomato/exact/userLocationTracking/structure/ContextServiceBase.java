/*
 * Base for service bindings that need an Android context; it asks the shared TrackingStateListener
 * instance, used as the ContextProvider, each time getContext is called.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import android.content.Context;

import com.application.zomato.exact.userLocationTracking.TrackingStateListener;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ContextProvider;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceBinding;

public abstract class ContextServiceBase<T, E> implements ServiceBinding<T, E> {

  ContextProvider contextProvider = TrackingStateListener.getInstance();

  protected Context getContext() {
    return contextProvider.getContext();
  }
}
