/*
 * Callbacks through which the presenter drives the fragment's navigation, grid updates and error
 * display.
 */
package com.zomato.library.mediakit.photos.photo.gallery;

import android.os.Bundle;

interface PhotoGalleryView {

    void openDetails();

    void appendPhotos();

    void showError();

    void openPhotoViewer(Bundle bundle);
}
