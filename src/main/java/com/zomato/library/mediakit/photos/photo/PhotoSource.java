package com.zomato.library.mediakit.photos.photo;

/**
 * Where a photo grid was opened from; the screen that opens PhotoGalleryFragment passes it under
 * "photo_fragment_source".
 */
public class PhotoSource {

    public enum Origin {
        /** An album of the restaurant's photos, shown with the album name and photo count on top. */
        MERCHANT_PHOTO
    }
}
