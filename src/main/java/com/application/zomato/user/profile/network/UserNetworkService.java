/*
 * Retrofit interface for user profile and notification endpoints. Each method returns an
 * unexecuted Call that the caller must execute or enqueue. Every method takes a map whose entries
 * are sent as extra query parameters.
 */
package com.application.zomato.user.profile.network;

import com.application.zomato.model.UserProfile;
import com.zomato.notifications.receivers.pushreceiver.UnreadCountResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface UserNetworkService {

    @GET("userdetails.json/{user_id}")
    Call<UserProfile> getUser(@Path("user_id") int user_id, @QueryMap Map<String, String> queryMap);

    /**
     * Same path as getUser; the only difference is the added browser_id query parameter.
     */
    @GET("userdetails.json/{user_id}")
    Call<UserProfile> getUserForBrowser(@Path("user_id") int user_id, @Query("browser_id") int browser_id, @QueryMap Map<String, String> queryMap);

    @GET("get_unread_notification_count.json")
    Call<UnreadCountResponse> getUnreadNotificationsCount(@QueryMap Map<String, String> queryMap);

    @GET("notifications.json")
    Call<com.application.zomato.user.notifications.NotificationsResponse> getNotifications(@QueryMap Map<String, String> queryMap);
}
