/*
 * Drives the photo details screen from the shared PhotoDetailsData. start either fetches a new
 * session from the launch Bundle, through a listener that forwards fetch events to the view, or
 * checks the data already stored and shows it. The ready flag gates paging and the per-page
 * lookups until photos are available. onPhotoShown chooses the uploader image and info layout for
 * each page, and loadMorePhotos appends the next 24 photos of a menu category to both the shared
 * list and the view.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoService;
import com.zomato.library.mediakit.photos.utils.PhotoTimeUtils;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.Photo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Map;

class PhotoDetailsPresenterImpl implements PhotoDetailsPresenter {

    private PhotoDetailsData details;
    private PhotoDetailsView view;
    /**
     * Set by the success callbacks, or by the checks in start when stored data is reused; a failed
     * fetch leaves it unchanged.
     */
    private boolean ready;

    PhotoDetailsPresenterImpl(PhotoDetailsView view) {
        this.view = view;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public void start(final Bundle bundle) {
        // The shared instance outlives this presenter, so a recreated screen can reuse photos that
        // are already loaded.
        details = PhotoDetailsData.getInstance();
        if (!PhotoDetailsData.dataLoaded) {
            // Without stored data the Bundle is the only source of what to fetch; with no Bundle
            // nothing starts and ready stays false.
            if (bundle == null) {
                return;
            }
            // The listener captures the launch Bundle, so the view gets the same launch arguments
            // with each state update.
            details.setListener(new PhotoDetailsListener() {
                @Override
                public void onRestoredPhotos() {
                    view.updateState(false, bundle);
                    view.showCachedPhotos();
                    ready = true;
                }

                @Override
                public void onDataFetchedFromNetwork() {
                    view.updateState(false, bundle);
                    view.showPhotos();
                    ready = true;
                }

                @Override
                public void onDataFetchedFromCache() {

                }

                @Override
                public void onDataFetchStarted() {
                    view.showProgress();
                }

                @Override
                public void onDataFetchFailed() {
                    // true tells the view the fetch failed; ready keeps its value, so gated
                    // lookups stay off after a failed first load.
                    view.updateState(true, bundle);
                }
            });


            // Each Bundle value replaces the stored one only when present and valid. Bundle.getInt
            // returns 0 for a missing key, so a missing res_id is skipped, but a missing position
            // sets position to 0.
            if (!TextUtils.isEmpty(bundle.getString("source"))) {
                details.setSource(bundle.getString("source"));
            }

            if (bundle.getInt("res_id") > 0) {
                details.setResId(bundle.getInt("res_id"));
            }

            if (bundle.getString("category_id") != null) {
                details.setCategoryId(bundle.getString("category_id"));
            }

            if (bundle.getString("res_locality_verbose") != null) {
                details.setLocalityVerbose(bundle.getString("res_locality_verbose"));
            }

            if (bundle.getString("res_thumb_image") != null) {
                details.setThumbImage(bundle.getString("res_thumb_image"));
            }

            if (bundle.getString("category_id") != null) {
                details.setCategoryId(bundle.getString("category_id"));
            }

            if (bundle.getString("res_name") != null) {
                details.setResName(bundle.getString("res_name"));
            }

            if (bundle.getInt("position") >= 0) {
                details.setPosition(bundle.getInt("position"));
            }

            // refresh runs last because fetchPhotos reads resId and categoryId when it is called,
            // and aligns from position.
            details.refresh();

        } else {   // Check whether the stored data is valid to show photos
            // order_menu_page is matched ignoring case and order_reviews_page exactly; the reviews
            // check doesn't require a category id, and any other source skips every check.
            if (details.getSource().equalsIgnoreCase("order_menu_page")) {
                // The first failing check sets ready false and returns before showPhotos, so the
                // screen shows nothing from the stored data.
                ready = true;
                if (details.getResId() <= 0) {
                    ready = false;
                    return;
                }
                if (TextUtils.isEmpty(details.getResName())) {
                    ready = false;
                    return;
                }
                if (details.getPhotos() == null) {
                    ready = false;
                    return;
                }
                if (details.getPosition() < 0) {
                    ready = false;
                    return;
                }
                if (details.getTotalCount() <= 0) {
                    ready = false;
                    return;
                }
                if (TextUtils.isEmpty(details.getCategoryId())) {
                    ready = false;
                    return;
                }
            } else if (details.getSource().equals("order_reviews_page")) {
                ready = true;
                if (details.getResId() <= 0) {
                    ready = false;
                    return;
                }
                if (TextUtils.isEmpty(details.getResName())) {
                    ready = false;
                    return;
                }
                if (details.getPhotos() == null) {
                    ready = false;
                    return;
                }
                if (details.getPosition() < 0) {
                    ready = false;
                    return;
                }
                if (details.getTotalCount() <= 0) {
                    ready = false;
                    return;
                }
            }

            // Reached when the source has no checks or when all its checks pass.
            ready = true;
            view.showPhotos();
        }
    }

    @Override
    public String getCategoryId() {
        return details.getCategoryId();
    }

    @Override
    public void onPhotoShown(int pageNumber) {
        // Pages past the end of the loaded list are ignored.
        if (!ready || pageNumber >= details.getPhotos().size()) {
            return;
        }

        Photo.PhotoItem photoItem = details.getPhotos().get(pageNumber);
        Photo photo = photoItem.getPhoto();

        if (photo == null) {
            return;
        }

        int resId = details.getResId();
        String resName = details.getResName();
        String placeName = details.getLocalityVerbose();
        // A timestamp of 0 gives an empty duration instead of a formatted time.
        String duration = photo.getTimestamp() == 0 ? "" : PhotoTimeUtils.formatTimestamp(photo.getTimestamp());

        // The three flag checks run in this order and the first true one sets the layout; the
        // final branch handles ordinary user uploads.
        if (photo.isInstagramUpload()) {
            if (photo.getUser() != null && !TextUtils.isEmpty(photo.getUser().get_thumb_image())) {
                if (photo.getUser().isVerifiedUser()) {
                    view.showVerifiedUploader(photo.getUser().get_thumb_image());
                } else {
                    view.showUploader(photo.getUser().get_thumb_image());
                }

            } else {
                view.clearUploaderImage();
            }
            // Uses the plain location-and-time line when the restaurant name is blank or the
            // uploader has no user name.
            if (TextUtils.isEmpty(resName) || details.getResName().trim().length() == 0 ||
                    TextUtils.isEmpty(photo.getUserName())) {
                view.showPhotoInfo(placeName, duration);
            } else {
                view.showInstagramPhotoInfo(resName, photo.getUserName(), placeName, duration);
            }
        } else if (photo.isZomatoPhoto()) {
            view.showZomatoBadge();
            if (resId > 0 && !TextUtils.isEmpty(resName)) {
                view.showTitledPhotoInfo(resName, placeName, duration);
            } else {
                view.showPhotoInfo(placeName, duration);
            }
        } else if (photo.isOwnerUpload()) {
            if (!TextUtils.isEmpty(details.getThumbImage())) {
                view.showOwnerImage(details.getThumbImage());
            }

            if (resId > 0 && !TextUtils.isEmpty(resName)) {
                view.showOwnerPhotoInfo(resName, placeName, duration);
            } else {
                view.showPhotoInfo(placeName, duration);
            }

        } else {
            // A user upload without a user leaves the header as it was for this page.
            if (photo.getUser() == null) {
                return;
            }

            if (!TextUtils.isEmpty(photo.getUser().get_thumb_image())) {
                if (photo.getUser().isVerifiedUser()) {
                    view.showVerifiedUploader(photo.getUser().get_thumb_image());
                } else {
                    view.showUploader(photo.getUser().get_thumb_image());
                }
            }
            // tagMode values sent below: 2 when the photo has tags and there is a non-blank
            // restaurant with a positive id, 0 for tags only, 1 for a restaurant without tags, and
            // 3 for neither.
            if (photo.getTagWithMap() != null && !photo.getTagWithMap().isEmpty()) {  // [Tag]Res
                if (resId > 0 && !TextUtils.isEmpty(resName) && details.getResName().trim().length() > 0) {
                    view.showUserPhoto(photo.getUser().get_name(), photo.getUser().getId(), 2,
                            pageNumber, placeName, duration);
                } else {    // Tag
                    view.showUserPhoto(photo.getUser().get_name(), photo.getUser().getId(), 0,
                            pageNumber, placeName, duration);
                }
            } else {  // Res or No tag no res
                if (resId > 0 && !TextUtils.isEmpty(resName) && resName.trim().length() > 0) {  // Res
                    view.showUserPhoto(photo.getUser().get_name(), photo.getUser().getId(), 1,
                            pageNumber, placeName, duration);
                } else // No tag no res
                {
                    view.showUserPhoto(photo.getUser().get_name(), photo.getUser().getId(), 3,
                            pageNumber, placeName, duration);
                }
            }
        }
    }

    @Override
    public int getPosition() {
        return details.getPosition();
    }

    @Override
    public String getScreenTitle() {
        return details.getScreenTitle();
    }

    @Override
    public ArrayList<String> getImageUrls() {
        return details.getImageUrls();
    }

    @Override
    public Map<Integer, String> getTagsForPhoto(int page) {
        // Returns null before ready, for pages past the loaded list, or when the item has no
        // photo.
        if (!ready || page >= details.getPhotos().size()
                || details.getPhotos().get(page).getPhoto() == null) {
            return null;
        }

        return details.getPhotos().get(page).getPhoto().getTagWithMap();
    }

    @Override
    public String getSource() {
        return details.getSource();
    }

    /**
     * Example: total 60, index 48 fetches photos 48 to 59; index 60 fetches nothing. canLoadMore
     * needs an exact source match while this check ignores case, so only the exact source pages
     * forward.
     */
    @Override
    public void loadMorePhotos(final int index) {
        if (!ready) {
            return;
        }

        if (details.getSource().equalsIgnoreCase("order_menu_page") && canLoadMore(index)) {
            PhotoService service = RetrofitProvider.createService(PhotoService.class);
            Call<AlbumList> call = service
                    .getCategoryPhotos(details.getResId(), details.getCategoryId(),
                    24, index, NetworkUtils.getLocaleParamsMap());

            call.enqueue(new LoggingCallback<AlbumList>() {
                @Override
                public void onResponseImpl(Call<AlbumList> call, Response<AlbumList> response) {
                    if (response.isSuccessful()) {
                        AlbumList albumList = response.body();
                        if (albumList != null && albumList.getAlbums() != null && albumList.getAlbums().size() > 0) {
                            // The response is appended to the end of the shared list, not written
                            // at index, so positions line up only when the list size equals index.
                            addPhotos(albumList.getAlbums().get(0).getPhotos());
                            ArrayList<String> urls = extractImageUrls(albumList.getAlbums().get(0).getPhotos());
                            // The view gets the URLs of the same batch, so the pager grows in step
                            // with the shared photo list.
                            view.addPhotoUrls(urls);
                        } else {
                            onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                        }
                    } else {
                        onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                    }
                }

                @Override
                public void onFailureImpl(Call<AlbumList> call, Throwable t) {
                    // The requested index is passed on, so the view knows which page of 24 failed.
                    view.onPhotoPageFailed(index);
                }
            });

        }
    }

    @Override
    public void loadPrevious() {
        details.loadPrevious();
    }

    @Override
    public String getThumbImage() {
        return details.getThumbImage();
    }

    @Override
    public String getLocalityVerbose() {
        return details.getLocalityVerbose();
    }

    @Override
    public boolean isOrderMenuPage() {
        // The source must match exactly, and nothing counts as a menu page before ready.
        return ready && details.getSource().equals("order_menu_page");
    }

    @Override
    public boolean hasMore() {
        return details.getHasMore();
    }

    private void addPhotos(ArrayList<Photo.PhotoItem> photos) {
        // A null or empty batch leaves the shared list unchanged.
        if (photos == null || photos.size() == 0) {
            return;
        }
        details.getPhotos().addAll(photos);
    }

    /**
     * Returns an empty list, not null, when there are no photos, so callers can pass the result
     * straight on.
     */
    private ArrayList<String> extractImageUrls(ArrayList<Photo.PhotoItem> photos) {
        ArrayList<String> urls = new ArrayList<>();
        if (photos == null || photos.size() == 0) {
            return urls;
        }

        for (Photo.PhotoItem item : photos) {
            urls.add(item.getPhoto().getUrl());
        }

        return urls;
    }

    public int getTotalCount() {
        return details.getTotalCount();
    }

    @Override
    public int getResId() {
        return details.getResId();
    }

    @Override
    public String getResName() {
        return details.getResName();
    }

    /**
     * A forward page exists only for order_menu_page sessions while the requested offset is below
     * the server's total count.
     */
    private boolean canLoadMore(int index) {
        if (!ready) {
            return false;
        }

        if (details.getSource().equals("order_menu_page")) {
            return index < details.getTotalCount();
        }

        return false;
    }

    @Override
    public boolean hasPhotoAt(int position) {
        // Compares with the server's total, not with the loaded list, so positions that haven't
        // been fetched yet also count.
        return position < getTotalCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String getPhotoId(int position) {
        if (!ready || position >= details.getPhotos().size()) {
            return null;
        }

        return details.getPhotos().get(position).getPhoto().getId();
    }

    @Override
    public int getResIdAt(int position) {
        // position is not used: every page in a session belongs to the same restaurant.
        if (!ready) {
            return 0;
        }

        return details.getResId();
    }

    @Override
    public String getResNameAt(int position) {
        if (!ready) {
            return null;
        }

        return details.getResName();
    }

    @Override
    public void onDestroy() {

    }
}
