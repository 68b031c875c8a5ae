/*
 * Loads one fixed page of a restaurant's category photos and hands the result to a subclass.
 * loadPhotos first reports the page through onPageChanged, then enqueues the request, and the
 * callback later passes a photo list to onPhotosLoaded with the same offset and limit. A request
 * failure and an empty reply both arrive as an empty list, so subclasses cannot tell them apart.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

public abstract class PhotoListLoader {

    private int resId;
    private int offset;
    private int limit;
    private String category;

    /**
     * The paging values are set only here and never changed, so each loadPhotos call asks for the
     * same page.
     */
    public PhotoListLoader(int resId, int offset, int limit, String category) {
        this.resId = resId;
        this.offset = offset;
        this.limit = limit;
        this.category = category;
    }

    public void loadPhotos() {
        onPageChanged(offset, limit);
        CategoryPhotosNetworkService service = RetrofitProvider.createService(CategoryPhotosNetworkService.class);
        service.getCategoryPhotos(resId, offset, limit, category, NetworkUtils.getLocaleParamsMap()).enqueue(new LoggingCallback<PhotoAlbumsResponse>() {
            @Override
            public void onResponseImpl(Call<PhotoAlbumsResponse> call, Response<PhotoAlbumsResponse> response) {
                // Only the first album is used, so offset 20 and limit 10 end in
                // onPhotosLoaded(photos of album 0, 20, 10); a reply that is not successful or has
                // no body goes to the callback's onFailure instead.
                if (response.isSuccessful() && response.body() != null) {

                    PhotoAlbumsResponse photoAlbums = response.body();
                    PhotoAlbum mainAlbum = null;

                    if(photoAlbums!=null && !ListUtils.isNullOrEmpty(photoAlbums.photoAlbums)){
                        mainAlbum = photoAlbums.photoAlbums.get(0);
                    }

                    ArrayList<Photo> photoList = null;

                    if(mainAlbum!= null && !ListUtils.isNullOrEmpty(mainAlbum.getPhotos()))
                        photoList = mainAlbum.getPhotoList();
                    else
                        photoList = new ArrayList<>();

                    onPhotosLoaded(photoList, offset, limit);

                } else
                    this.onFailure(call, new Exception("error"));
            }

            @Override
            public void onFailureImpl(Call<PhotoAlbumsResponse> call, Throwable t) {
                // A request failure still completes the page, with an empty list.
                onPhotosLoaded(new ArrayList<Photo>(), offset, limit);
            }
        });
    }

    protected abstract void onPageChanged(int newOffset, int limit);

    protected abstract void onPhotosLoaded(ArrayList<Photo> photoList, int offset, int limit);
}
