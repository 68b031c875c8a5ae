/*
 * Operations the gallery fragment calls to build grid items, open a tapped photo, read the header
 * offset and page.
 */
package com.zomato.library.mediakit.photos.photo.gallery;

import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

interface PhotoGalleryPresenter extends Presenter {
    ArrayList<TypedItem> buildItems(boolean appendTitle);

    void openPhoto(int position);

    int getHeaderOffset();

    void loadMore();

}
