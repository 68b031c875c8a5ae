/*
 * Operations the photo details screen calls on its presenter: lifecycle from Presenter, a callback
 * when a page is shown, forward and backward paging, and lookups of restaurant, category, tag and
 * photo data for the current session.
 */
package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.ui.android.contract.Presenter;

import java.util.ArrayList;
import java.util.Map;

interface PhotoDetailsPresenter extends Presenter {

    void onPhotoShown(int pageNumber);

    int getPosition();

    String getScreenTitle();

    ArrayList<String> getImageUrls();

    Map<Integer, String> getTagsForPhoto(int page);

    String getSource();

    /**
     * index is the absolute offset of the next page of 24 to request.
     */
    void loadMorePhotos(int index);

    void loadPrevious();

    String getThumbImage();

    String getLocalityVerbose();

    boolean isOrderMenuPage();

    boolean hasMore();

    int getResId();

    int getResIdAt(int position);

    String getResNameAt(int position);

    String getPhotoId(int position);

    String getResName();

    boolean hasPhotoAt(int position);

    String getCategoryId();
}
