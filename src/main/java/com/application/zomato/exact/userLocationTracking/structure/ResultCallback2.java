package com.application.zomato.exact.userLocationTracking.structure;

/**
 * One-shot result callback. The caller hands the result to onComplete, which passes it to the
 * subclass's onResult.
 */
public abstract class ResultCallback2<T> {

  public void onComplete(T result) {
    onResult(result);
  }

  protected abstract void onResult(T result);
}
