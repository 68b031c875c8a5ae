/*
 * Retrofit interface describing four GET endpoints that feed search suggestions: trending
 * searches, pre-search results, pre-search rails and typed autosuggest. Every method takes the
 * entity id and type, and every method also takes a free-form map whose entries become extra query
 * parameters. Each returns an unexecuted Call, so the caller runs it synchronously or enqueues it.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.network;

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchAdsResponse;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCardContainer;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface SearchSuggestionApi {
    /**
     * The body is typed only as Object, so the caller must interpret its structure itself.
     */
    @GET("get_popular_searches.json?")
    Call<Object> getTrendingSearch(@Query("entity_id") int entityId, @Query("entity_type") String entityType,
            @Query("city_id") int cityId, @QueryMap Map<String, String> parameters);


    @GET("pre_search_results")
    Call<SearchAdsResponse> getPreSearch(@Query("entity_id") int entityId, @Query("entity_type") String entityType,
            @Query("city_id") int cityId, @QueryMap Map<String, String> parameters);


    @GET("pre_search_rails")
    Call<SearchBarCardContainer> getSearchAdsSuggestions(@Query("entity_id") int entityId, @Query("entity_type") String entityType,
            @Query("city_id") int cityId, @QueryMap Map<String, String> parameters);

    /**
     * Unlike the other endpoints this sends no city id; location comes from latitude and
     * longitude, while q carries the typed text.
     */
    @GET("autosuggest_restaurants.json?")
    Call<SuggestionItem.SuggestionListResponse> getSearchSuggestion(@Query("include_locations") boolean include_locations,
            @Query("q") String query, @Query("entity_id") int entityId, @Query("entity_type") String entityType,
            @Query("search_id") String search_id, @Query("browser_id") int browser_id, @Query("latitude") double latitude,
            @Query("longitude") double longitude, @QueryMap Map<String, String> paramMap);
}
