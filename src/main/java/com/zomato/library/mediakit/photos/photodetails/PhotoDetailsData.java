/*
 * Holds one photo-browsing session in a single shared instance: the restaurant, the category, a
 * photo list indexed by absolute position, and id and URL lists rebuilt from that photo list.
 * refresh clears the photo list, fills null placeholders up to the start of the 24-photo page that
 * holds the current position, and fetches that page; loadPrevious fetches the page before it. Each
 * good response writes its photos into the list at their offset and calls populate, then tells the
 * listener. setListener must be called before refresh, because refresh and the failure callback
 * call the listener without a null check.
 */
package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoService;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.Photo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public class PhotoDetailsData {

    /**
     * Created lazily by getInstance and dropped by reset, so a session lasts across presenters
     * until reset.
     */
    private static PhotoDetailsData instance;

    /**
     * Receives fetch start, success and failure events; the presenter sets it before starting a
     * fetch.
     */
    private PhotoDetailsListener listener;

    private int resId;
    private String source;
    private String resName;
    private ArrayList<Photo.PhotoItem> photos;
    /**
     * Absolute index of the photo to open with; fetches round it down to a page start, and each
     * successful previous-page load moves it back 24.
     */
    private int position;
    private int totalCount;
    private String categoryId;
    private String localityVerbose;
    private String thumbImage;

    private boolean hasMore;
    /**
     * True while a previous-page fetch is in flight, so a second loadPrevious is ignored; the flag
     * is cleared on success, on failure and by populate.
     */
    private boolean loadingMore;
    private String screenTitle;

    private ArrayList<String> imageUrls;
    /**
     * List containing all the photo ids.
     */
    private ArrayList<String> photoIds;

    /**
     * Set only when populate runs on the shared instance; cleared when getInstance creates a new
     * one and by reset. The presenter reads it to choose between reusing the stored data and
     * fetching.
     */
    public static boolean dataLoaded;

    /**
     * Writes go to this object, then photoIds and imageUrls are rebuilt from photos so
     * both keep the same length and indexes as photos.
     */
    public void populate(int resId, String source, String resName, ArrayList<Photo.PhotoItem> photos,
                         int position, int totalCount, String categoryId, String thumbImage,
                         String localityVerbose) {
        this.resId = resId;
        this.source = source;
        this.resName = resName;
        this.photos = photos;
        this.position = position;
        this.totalCount = totalCount;
        this.categoryId = categoryId;
        this.thumbImage = thumbImage;
        this.localityVerbose = localityVerbose;

        // Both builders walk the newly assigned photos, so they must run after the fields are set.
        buildPhotoIds();
        buildImageUrls();

        // populate runs at the end of a successful fetch, so the previous-page guard is released
        // here as well.
        this.loadingMore = false;
        // Only the shared instance marks the session as loaded; a separately built object leaves
        // the flag unchanged.
        if (this == instance) {
            dataLoaded = true;
        }
    }

    public static PhotoDetailsData getInstance() {
        if (instance == null) {
            instance = new PhotoDetailsData();
            // A fresh instance holds no photos, so the presenter will fetch instead of reusing
            // data.
            dataLoaded = false;
        }

        return instance;
    }

    public void setListener(PhotoDetailsListener listener) {
        this.listener = listener;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public ArrayList<Photo.PhotoItem> getPhotos() {
        return photos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public void setLocalityVerbose(String localityVerbose) {
        this.localityVerbose = localityVerbose;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public String getScreenTitle() {
        return this.screenTitle;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public static void reset() {
        // The next getInstance call starts an empty session with dataLoaded false.
        instance = null;
        dataLoaded = false;
    }

    /**
     * Example: position 50 aligns to 48, so indexes 0 to 47 get null placeholders and the fetch at
     * offset 48 fills the list from index 48 onward.
     */
    public void refresh() {
        listener.onDataFetchStarted();

        if (photos == null) {
            photos = new ArrayList<>();
        }

        // An existing list is cleared too, so stale items can't remain at positions the new fetch
        // doesn't cover.
        photos.clear();
        // Placeholders for the pages before the current one
        if (alignedPosition() > 0) {
            for (int i = 0; i < alignedPosition(); i++) {
                photos.add(null);
            }
        }
        // previous is false, so the loading guard doesn't apply and success is reported through
        // onDataFetchedFromNetwork.
        fetchPhotos(alignedPosition(), false);
    }

    public void loadPrevious() {
        // Steps back one page and clamps at 0. Example: position 50 gives 26, which aligns to 24;
        // position 10 gives -14, which is clamped to 0.
        int position = getPosition() - 24;
        fetchPhotos(alignToPage(position < 0? 0 : position), true);
    }

    private int alignedPosition() {
        return alignToPage(position);
    }

    /**
     * Integer division rounds down to a multiple of 24: 50 gives 48, and 23 gives 0.
     */
    private int alignToPage(int position) {
        int PAGE_SIZE = 24;
        return position / PAGE_SIZE * PAGE_SIZE;
    }

    /**
     * Requests 24 photos of categoryId for resId, starting at offset; only fetches with previous
     * true are deduplicated through loadingMore.
     */
    protected void fetchPhotos(final int offset, final boolean previous) {
        if (previous && loadingMore) {
            return;
        }

        PhotoService service = RetrofitProvider.createService(PhotoService.class);
        Call<AlbumList> categoryPhotos = service.
                getCategoryPhotos(resId, categoryId, 24, offset, NetworkUtils.getLocaleParamsMap());

        if (previous) {
            // The guard is set only once the request is built, just before it is queued.
            loadingMore = true;
        }
        categoryPhotos.enqueue(new LoggingCallback<AlbumList>() {
            @Override
            public void onResponseImpl(Call<AlbumList> call, Response<AlbumList> response) {
                if (response.isSuccessful()) {
                    AlbumList albumList = response.body();
                    // Only the first album is used; a missing body or an empty album list is
                    // handled as a failure.
                    if (albumList != null && albumList.getAlbums() != null && albumList.getAlbums().size() > 0) {
                        ArrayList<Photo.PhotoItem> photos = albumList.getAlbums().get(0).getPhotos();
                        // Copies the response into absolute positions offset to offset plus n
                        // minus 1. Positions already in the list, such as placeholders, are
                        // overwritten and later ones are appended. Example: size 48, offset 48:
                        // each i equals the current size, so every photo is appended.
                        for (int i = offset; i < photos.size() + offset; i++) {
                            if (i < PhotoDetailsData.this.photos.size()) {
                                PhotoDetailsData.this.photos.set(i, photos.get(i - offset));
                            } else {
                                PhotoDetailsData.this.photos.add(i, photos.get(i - offset));
                            }
                        }

                        if (previous) {
                            loadingMore = false;
                        }

                        // Re-runs populate with the stored fields plus the total count from the
                        // response, so ids and URLs are rebuilt and placeholders stay at their
                        // indexes.
                        populate(resId, source, resName, PhotoDetailsData.this.photos, position,
                                albumList.getAlbums().get(0).getTotalPhotoCount(), categoryId,
                                thumbImage, localityVerbose);

                        if (listener != null) {
                            if (previous) {
                                listener.onRestoredPhotos();
                                // The listener is told before position moves back one page.
                                position -= 24;
                            } else {
                                listener.onDataFetchedFromNetwork();
                            }

                        }
                    } else {
                        // A bad body and an unsuccessful HTTP status both go through
                        // onFailureImpl, so the guard is cleared and the listener is told.
                        onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                    }
                } else {
                    onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
                }
            }

            @Override
            public void onFailureImpl(Call<AlbumList> call, Throwable t) {
                if (previous) {
                    // Clearing the guard lets a later loadPrevious try again.
                    loadingMore = false;
                }
                listener.onDataFetchFailed();
            }
        });

    }

    /**
     * A null placeholder becomes an empty id, so ids keep the same indexes as photos.
     */
    private void buildPhotoIds() {
        if (photos == null) {
            photoIds = null;
        }
        photoIds = new ArrayList<>();
        for (Photo.PhotoItem item : photos) {
            if (item == null) {
                photoIds.add("");
            } else {
                photoIds.add(item.getPhoto().getId());
            }

        }
    }

    /**
     * A null placeholder becomes the "dummy_url" marker, which PhotoPagerAdapter renders without
     * starting an image load.
     */
    private void buildImageUrls() {
        if (photos == null) {
            imageUrls = null;
        }
        imageUrls = new ArrayList<>();
        for (Photo.PhotoItem item : photos) {
            if (item == null) {
                imageUrls.add("dummy_url");
            } else {
                imageUrls.add(item.getPhoto().getUrl());
            }

        }
    }
}
