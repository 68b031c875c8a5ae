/*
 * Keeps the paging state of one photo album grid and turns it into typed items for the adapter.
 * start reads the first album and the counts from the fragment arguments. Each later page is
 * fetched as 24 photos starting at the number already loaded; on success the batch replaces
 * photos, is appended to displayedPhotos, advances loadedCount and tells the view to append.
 * buildItems works from photos, the latest batch, so the view receives only new rows. The optional
 * header adds two leading rows, recorded in headerOffset, and taps are mapped back to
 * displayedPhotos by subtracting it.
 */
package com.zomato.library.mediakit.photos.photo.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoService;
import com.zomato.library.mediakit.photos.photo.PhotoSource;
import com.zomato.library.mediakit.photos.photo.adapter.items.PhotoCountItem;
import com.zomato.library.mediakit.photos.photo.adapter.items.PhotoThumbItem;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryPresenterImpl implements PhotoGalleryPresenter {
    /**
     * Holds the latest batch only: first the album's initial photos, then each page's photos in
     * turn.
     */
    private ArrayList<Photo.PhotoItem> photos;
    private int totalPhotoCount;
    private int resId;
    private String restaurantName;
    private String localityName;
    private String thumbImage;
    private String categoryId;
    /**
     * The sum of the batch sizes received so far, used both as the request offset and to decide
     * whether more photos remain.
     */
    private int loadedCount;
    private String title;
    /**
     * Every photo received so far, in order; its indexes equal thumbnail adapter positions minus
     * headerOffset.
     */
    private ArrayList<Photo.PhotoItem> displayedPhotos;
    private PhotoSource.Origin photoSource;
    private int headerOffset;
    /**
     * Set before a request is enqueued and cleared on both success and failure, so only one page
     * request runs at a time.
     */
    private boolean loading;
    private PhotoGalleryView view;

    PhotoGalleryPresenterImpl(PhotoGalleryView view) {
        this.view = view;
        this.loadedCount = 0;
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle != null) {
            // Without an album the method stops early and photos stays null, so buildItems yields
            // an empty list.
            PhotoAlbum album = (PhotoAlbum) bundle.getSerializable("photo_fragment_data");
            if (album == null) {
                return;
            }
            this.title = album.getName();
            this.photos = album.getPhotos();
            this.categoryId = album.getCategoryId();
            // Bundle.getInt returns 0 for a missing key, which makes hasMore false from the start.
            totalPhotoCount = bundle.getInt("total_photo_count");
            resId = bundle.getInt("res_id");
            restaurantName = bundle.getString("res_name");
            localityName = bundle.getString("res_locality_verbose");
            thumbImage = bundle.getString("res_thumb_image");
            photoSource = (PhotoSource.Origin) bundle.getSerializable("photo_fragment_source");

            if (photos != null) {
                mergePhotos();
                advanceLoaded(photos.size());
            }
        }
    }

    @Override
    public void openPhoto(int position) {
        // With the merchant header, adapter position 2 becomes photo index 0; without the header
        // the two values are equal.
        int newPosition = position - headerOffset;
        if (ServiceHolder.getInstance().getLoadState()) {
            // A copy of displayedPhotos goes into PhotoDetailsData before openDetails runs,
            // because the Intent that openDetails builds carries no extras.
            PhotoDetailsData.getInstance().populate(resId, "order_menu_page", restaurantName, new ArrayList<>(displayedPhotos), newPosition, totalPhotoCount, getCategoryId(), thumbImage, localityName);
            view.openDetails();
        } else {
            // On this path only the photo IDs, in displayed order, go to the media viewer,
            // together with the tapped index.
            List<String> photosIdArray = new ArrayList<>();
            for (Photo.PhotoItem photo : displayedPhotos) {
                photosIdArray.add(photo.getPhoto().getId());
            }
            Bundle extras = new Bundle();
            extras.putString("source", "restaurant_page");
            extras.putBoolean("fromShowPhotos", true);
            extras.putInt("restaurant_id", resId);
            extras.putString("restaurant_name", restaurantName);
            extras.putSerializable("photo_id_array", (ArrayList<String>) photosIdArray);
            extras.putInt("position", newPosition);
            extras.putInt("total_photo_count", totalPhotoCount);
            extras.putInt("res_id", resId);
            view.openPhotoViewer(extras);
        }
    }

    @Override
    public int getHeaderOffset() {
        return headerOffset;
    }

    @Override
    public void loadMore() {
        // For example, with 50 photos in total and 24 loaded, the next call requests 24 from
        // offset 24; after a final batch of 2, loadedCount reaches 50 and every later call returns
        // here.
        if (loading || !hasMore()) return;
        Call<AlbumList> albumListApiCall = RetrofitProvider
                .createService(PhotoService.class)
                .getCategoryPhotos(resId, categoryId, 24, loadedCount, NetworkUtils.getLocaleParamsMap());
        loading = true;
        albumListApiCall.enqueue(new LoggingCallback<AlbumList>() {
            @Override
            public void onResponseImpl(Call<AlbumList> c, Response<AlbumList> r) {
                // A false r.isSuccessful() and a missing or empty album list both go through onFailureImpl,
                // which shows the error and clears loading.
                if (!r.isSuccessful()) {
                    onFailureImpl(c, new Throwable("AccountDetailResponse Invalid"));
                    return;
                }
                AlbumList model = r.body();
                if (model == null || model.getAlbums() == null || model.getAlbums().size() < 1) {
                    onFailureImpl(c, new Throwable("AccountDetailResponse Invalid"));
                } else {
                    // Only the first album in the response is used, and its photos replace the
                    // previous batch before merging.
                    photos = model.getAlbums().get(0).getPhotos();
                    mergePhotos();
                    advanceLoaded(photos.size());
                    // appendPhotos calls back into buildItems, so photos and loadedCount must be
                    // updated first for the new rows and the right footer to be chosen.
                    view.appendPhotos();
                    loading = false;
                }
            }

            @Override
            public void onFailureImpl(Call<AlbumList> c, Throwable t) {
                view.showError();
                loading = false;
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public ArrayList<TypedItem> buildItems(boolean appendTitle) {
        ArrayList<TypedItem> photoTypedIems = new ArrayList<>();
        // When start found no album, the result is an empty list with no footer at all.
        if (photos == null) {
            return photoTypedIems;
        }
        if (appendTitle) {
            // Only a call with appendTitle true resets or sets the offset; the paging calls with
            // false leave it untouched.
            headerOffset = 0;
            if (photoSource == PhotoSource.Origin.MERCHANT_PHOTO) {
                NitroPageHeaderItem page = new NitroPageHeaderItem();
                page.setPageTitle(title);
                page.setType(4);
                photoTypedIems.add(page);
                photoTypedIems.add(new PhotoCountItem(totalPhotoCount));
                headerOffset = 2;
            }
        }
        for (Photo.PhotoItem photoItem : photos) {
            photoTypedIems.add(new PhotoThumbItem(photoItem.getPhoto().getThumbUrl()));
        }
        addFooter(photoTypedIems);
        return photoTypedIems;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    private void addFooter(ArrayList<TypedItem> photoTypedIems) {
        // Checked after loadedCount has been advanced for this batch, so the last page gets the
        // spacer (type 3) and earlier pages get the progress footer (type 2).
        if (hasMore()) {
            photoTypedIems.add(new TypedItem(2));
        } else {
            photoTypedIems.add(new TypedItem(3));
        }
    }

    private boolean hasMore() {
        return loadedCount < totalPhotoCount;
    }

    private void advanceLoaded(int count) {
        loadedCount += count;
    }

    private void mergePhotos() {
        if (displayedPhotos == null) {
            displayedPhotos = new ArrayList<>();
        }
        displayedPhotos.addAll(photos);
    }
}
