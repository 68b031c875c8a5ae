package com.application.zomato.exact.userLocationTracking.structure.interfaces;

/**
 * A handler bound to a tracking service: it takes the service's raw result (T) and dispatches the
 * events (E) read from it. A handler overrides the step it needs; the others pass along.
 */
public interface ServiceBinding<T, E> {

  @SuppressWarnings("unchecked")
  default void handleEvent(Object data) {
    handleResult((T) data);
  }

  @SuppressWarnings("unchecked")
  default void handleResult(T result) {
    dispatchEvent((E) result);
  }

  default void dispatchEvent(E event) {
  }
}
