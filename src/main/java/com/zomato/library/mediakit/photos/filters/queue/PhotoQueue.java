/*
 * Collects PhotoItems in a pending list, then runs each item's filter on its bitmap, rounds the
 * corners and adds the successes to a processed list. A lazily created shared instance is offered,
 * though the constructor is also public.
 */
package com.zomato.library.mediakit.photos.filters.queue;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.library.mediakit.photos.filters.model.PhotoItem;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoQueue {

  private static PhotoQueue instance;

  private List<PhotoItem> pending;
  private List<PhotoItem> processed;

  public PhotoQueue() {
    pending = new ArrayList<>();
    processed = new ArrayList<>();
  }

  public static PhotoQueue getInstance() {
    if (instance == null) {
      instance = new PhotoQueue();
    }

    return instance;
  }

  public void clear() {
    if (pending != null) {
      pending.clear();
    }

    if (processed != null) {
      processed.clear();
    }
  }

  public void addPhoto(PhotoItem photoItem) {
    pending.add(photoItem);
  }

  /**
   * Replaces each bitmap in place. An item whose filter or rounding throws a RuntimeException is
   * logged and left out. Pending is not emptied, so a second call without clear() processes the
   * same items again and appends them once more. Returns the internal list, not a copy.
   */
  public List<PhotoItem> processPending() {
    for (PhotoItem mPhoto : pending) {
      try {
        mPhoto.bitmap = mPhoto.filter.processFilter(mPhoto.bitmap);
        mPhoto.bitmap = ViewUtils.getRoundedBitmap(mPhoto.bitmap, 6.0f);

        processed.add(mPhoto);
      } catch (RuntimeException e) {
        CrashlyticsLogger.logException(e);
      }
    }

    return processed;
  }
}
