/*
 * Holds observers in a CopyOnWriteArrayList created on first access. Adding skips an item that is
 * already present by equals, and a null item is ignored on removal.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import android.support.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObserverList<T> {

  private CopyOnWriteArrayList<T> items;

  protected ObserverList() {
  }

  public void onEvent(T eventItem) {
    addUnique(getItems(), eventItem);
  }

  public void remove(T object) {
    // Reads the field directly, so a removal before anything was added finds a null list and
    // returns without creating one.
    removeFromList(items, object);
  }

  private <T> void addUnique(@NonNull CopyOnWriteArrayList<T> list, @NonNull T item) {
    if (list.contains(item)) {
      return;
    }
    list.add(item);
  }

  private <T> void removeFromList(CopyOnWriteArrayList<T> list, T listener) {
    if (list == null || listener == null) {
      return;
    }
    list.remove(listener);
  }

  @NonNull
  protected CopyOnWriteArrayList<T> getItems() {
    if (items == null) {
      items = new CopyOnWriteArrayList<>();
    }
    return items;
  }

  public boolean hasItems() {
    return getItems().size() > 0;
  }
}
