/*
 * Declares the two Retrofit calls behind suggesting a place and listing the suggested places,
 * along with the Gson shapes of their answers. addPlace posts form fields and adds the locale
 * parameters to the query string; getAddedPlaces sends only those parameters.
 */
package com.application.zomato.activities.addplace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Suggesting a missing place, and the places the signed-in user has suggested.
 */
public interface AddPlaceService {

    /**
     * isOwner is sent as an int; AddPlaceActivity passes 1 or 0, and an empty owner_contact when
     * it passes 0.
     */
    @FormUrlEncoded
    @POST("add_place.json")
    Call<AddPlaceResponse> addPlace(@Field("name") String name, @Field("phone") String phone,
                                    @Field("address") String address, @Field("is_owner") int isOwner,
                                    @Field("owner_contact") String ownerContact,
                                    @QueryMap Map<String, String> localeParams);

    @GET("added_places.json")
    Call<AddedPlacesResponse> getAddedPlaces(@QueryMap Map<String, String> localeParams);

    /** The server's answer to a suggestion: its status ("success"), a message and the place kept. */
    class AddPlaceResponse {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("place")
        @Expose
        private AddedPlace place;

        /**
         * Null-safe: a missing status gives false, and so does any text other than the exact
         * lower-case "success".
         */
        public boolean isSuccess() {
            return "success".equals(status);
        }

        public String getMessage() {
            return message;
        }

        public AddedPlace getPlace() {
            return place;
        }
    }

    /** The user's suggested places, newest first. */
    class AddedPlacesResponse {
        @SerializedName("places")
        @Expose
        private ArrayList<AddedPlace> places;

        /**
         * Null when the answer has no places key; AddedPlacesActivity treats that as a failed
         * load, not as an empty list.
         */
        public ArrayList<AddedPlace> getPlaces() {
            return places;
        }
    }
}
