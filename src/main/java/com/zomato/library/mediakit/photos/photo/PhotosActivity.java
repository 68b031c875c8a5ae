/*
 * Fits the generic album page, PhotoAlbumsPage, to one restaurant. onCreate builds the Restaurant2
 * object from the loose extras before the parent's onCreate runs. getDataFetcher fetches each page
 * of albums through PhotoService, and getPageLimit fixes the page size. The fetcher hands the
 * network result to the callback it is given: the body on a response, the throwable on failure.
 */
package com.zomato.library.mediakit.photos.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.photos.album.PhotoAlbumFetcher;
import com.zomato.library.mediakit.photos.album.PhotoAlbumsPage;
import com.zomato.library.mediakit.photos.network.PhotoService;
import com.zomato.zdatakit.restaurantModals.AlbumList;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The photo albums of one restaurant, opened with its id, name, locality and thumbnail (the extras
 * res_id, res_name, res_locality_verbose, res_thumb_image); an album opens in
 * MerchantPhotosActivity.
 */
public class PhotosActivity extends PhotoAlbumsPage {

    /**
     * position is stored under "position" for the page to use; this class itself doesn't read it.
     */
    public static void start(Context context, int resId, String resName, String resLocality,
                             String resThumbImage, int position) {
        Intent intent = new Intent(context, PhotosActivity.class);
        intent.putExtra("res_id", resId);
        intent.putExtra("res_name", resName);
        intent.putExtra("res_locality_verbose", resLocality);
        intent.putExtra("res_thumb_image", resThumbImage);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The album repository reads the restaurant from "REST_COMPACT".
        Bundle extras = getIntent().getExtras();
        // A restaurant is built only when the caller didn't already put one under REST_COMPACT, so
        // an intent carrying a full restaurant keeps it. Missing strings become empty and a
        // missing res_id becomes 0.
        if (extras != null && extras.getSerializable("REST_COMPACT") == null) {
            Restaurant2 restaurant = new Restaurant2();
            restaurant.setId(extras.getInt("res_id"));
            restaurant.setName(extras.getString("res_name", ""));
            restaurant.setLocalityVerbose(extras.getString("res_locality_verbose", ""));
            restaurant.setThumbimage(extras.getString("res_thumb_image", ""));
            // This is written back into the activity's own intent before super.onCreate runs;
            // doing it after that call would let the parent read an intent without the restaurant.
            getIntent().putExtra("REST_COMPACT", restaurant);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public PhotoAlbumFetcher getDataFetcher() {
        return new PhotoAlbumFetcher() {
            @Override
            public void fetchAlbums(long restId, int pageLimit, int pageOffset, final ResultCallback2<? super AlbumList> data) {
                // restId is narrowed to int for the path. The category is null, so Retrofit leaves
                // that query parameter out of the URL; limit and offset come from the caller
                // together with the locale parameters.
                RetrofitProvider.createService(PhotoService.class)
                        .getCategoryPhotos((int) restId, null, pageLimit, pageOffset, NetworkUtils.getLocaleParamsMap())
                        .enqueue(new LoggingCallback<AlbumList>() {
                            @Override
                            public void onResponseImpl(Call<AlbumList> call, Response<AlbumList> response) {
                                // response.body() is passed on as is, so a response without a
                                // parsed body reaches onSuccess as null.
                                data.onSuccess(response.body());
                            }

                            @Override
                            public void onFailureImpl(Call<AlbumList> call, Throwable throwable) {
                                data.onError(throwable);
                            }
                        });
            }
        };
    }

    @Override
    public int getPageLimit() {
        // Each request asks for 24 albums; this value arrives in fetchAlbums as pageLimit.
        return 24;
    }
}
