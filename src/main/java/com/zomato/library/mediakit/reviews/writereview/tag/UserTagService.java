/*
 * Retrofit endpoint that fetches user suggestions, sending the search text as the q query
 * parameter.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.library.mediakit.model.UserList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserTagService {

	@GET("usersearch.json")
	Call<UserList> getUserTagSuggestions(@Query("q") String query);
}
