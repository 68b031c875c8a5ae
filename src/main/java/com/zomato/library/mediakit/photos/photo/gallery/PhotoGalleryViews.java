/*
 * Finds the grid's RecyclerView and wraps the overlay view in a NoContentHolder, both looked up
 * from the given root view, which must contain both ids.
 */
package com.zomato.library.mediakit.photos.photo.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.library.mediakit.MediaKitR;
import com.zomato.ui.android.EmptyStates.NoContentHolder;

class PhotoGalleryViews {
    public RecyclerView recyclerView;
    public NoContentHolder emptyState;

    PhotoGalleryViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(MediaKitR.IdResources.photo_recylerview);
        emptyState = new NoContentHolder(view.findViewById(MediaKitR.IdResources.overlay_viewholder));
    }
}
