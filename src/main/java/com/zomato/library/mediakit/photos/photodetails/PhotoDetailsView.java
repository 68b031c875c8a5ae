/*
 * Screen operations called by the presenter and the pager adapter: progress, failed and loaded
 * states, the uploader image and info line for the current page, and hooks for appended URLs and
 * for failed image or page loads.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.os.Bundle;

import java.util.ArrayList;

interface PhotoDetailsView {

    void showProgress();

    void showCachedPhotos();

    void showPhotos();

    void showVerifiedUploader(String url);

    void showUploader(String url);

    void clearUploaderImage();

    void showTitledPhotoInfo(String resName, String placeName, String duration);

    void showPhotoInfo(String placeName, String duration);

    void showOwnerImage(String url);

    void showZomatoBadge();

    void showOwnerPhotoInfo(String resName, String placeName, String duration);

    void showInstagramPhotoInfo(String restName, String instaUsername, String placeName, String duration);

    /**
     * tagMode takes 0 to 3, as chosen in onPhotoShown from the photo's tags and the restaurant.
     */
    void showUserPhoto(String username, int userId, int tagMode, int pageNumber, String placeName, String duration);

    /**
     * failed is true only from the fetch failure callback; bundle holds the arguments the screen
     * was started with.
     */
    void updateState(boolean failed, Bundle bundle);

    void addPhotoUrls(ArrayList<String> urls);

    /**
     * Called by the pager adapter when one image fails, with that page position.
     */
    void onPhotoLoadFailed(int index);

    /**
     * Called by the presenter when a forward page of 24 starting at index fails.
     */
    void onPhotoPageFailed(int index);

}
