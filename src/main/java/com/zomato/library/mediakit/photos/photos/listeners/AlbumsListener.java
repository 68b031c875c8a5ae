/*
 * Callback that receives a loaded list of photo items and is told when they are cleared.
 */
package com.zomato.library.mediakit.photos.photos.listeners;

import com.zomato.library.mediakit.photos.filters.model.PhotoItem;

import java.util.List;

/**
 * Albums Listener
 *
 */
public interface AlbumsListener {

    void onAlbumsLoaded(List<PhotoItem> photos);

    void onAlbumsCleared();
}
