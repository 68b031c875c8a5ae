/*
 * Fetches one batch of a brand's outlets from brand_page.json and reports through hooks the
 * subclass supplies. All the work happens in the constructor: it calls onStart, builds the request
 * with a fixed batch size and the locale parameters, and routes the answer to onSuccess or
 * onFailure. The page value serves as the request's start offset and is handed back unchanged with
 * the result, so the caller can tell which batch arrived.
 */
package com.application.zomato.activities.brandpage;

import android.text.TextUtils;

import com.application.zomato.activities.brandpage.model.data.BrandPageResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Loads one page of a brand's outlets near a location, starting as soon as it is made: onStart
 * first, then onSuccess with the answer and the page (the offset asked for), or onFailure.
 */
public abstract class BrandPageLoader {

    /**
     * Outlets asked for per request; with page 20 the query carries start=20 and count=10.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * A new service is created through RetrofitProvider for each loader.
     */
    public interface BrandPageService {
        @GET("brand_page.json")
        Call<BrandPageResponse> getBrandPage(@Query("brand_id") int brandId,
                                             @Query("start") int start,
                                             @Query("count") int count,
                                             @Query("city_id") int cityId,
                                             @Query("lat") double lat,
                                             @Query("lon") double lon,
                                             @Query("entity_id") int entityId,
                                             @Query("entity_type") String entityType,
                                             @Query("deeplink_query") String deeplinkQuery,
                                             @QueryMap Map<String, String> localeParams);
    }

    public BrandPageLoader(int brandId, final int page, int cityId, double lat, double lon, int entityId,
                           String entityType, String deeplinkQuery) {
        // Runs before the request is queued, on the thread that constructs the loader.
        onStart();
        // An empty deeplink query becomes null, which Retrofit leaves out of the URL instead of
        // sending an empty deeplink_query.
        RetrofitProvider.createService(BrandPageService.class).getBrandPage(brandId, page, PAGE_SIZE, cityId, lat, lon,
                entityId, entityType, TextUtils.isEmpty(deeplinkQuery) ? null : deeplinkQuery, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<BrandPageResponse>() {
                    @Override
                    public void onResponseImpl(Call<BrandPageResponse> call, Response<BrandPageResponse> response) {
                        // Success needs a 2xx answer whose body has a restaurants list; an answer
                        // without that list is reported as a failure, not as an empty page.
                        if (response.isSuccessful() && response.body() != null && response.body().getRestaurants() != null) {
                            onSuccess(response.body(), page);
                        } else {
                            BrandPageLoader.this.onFailure();
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<BrandPageResponse> call, Throwable t) {
                        BrandPageLoader.this.onFailure();
                    }
                });
    }

    /**
     * Optional hook; the default does nothing.
     */
    protected void onStart() {
    }

    protected abstract void onSuccess(BrandPageResponse response, int pageNumber);

    protected abstract void onFailure();
}
