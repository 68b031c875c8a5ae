package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.UserApiResponse;

import e.b_2;
import e.b.c_2;
import e.b.e_2;
import e.b.o;

/**
 * userId is sent under the name followed_id, and action is passed unchanged.
 */
public interface ReviewFollowService {

    /*
        Execute request to follow user
     */
    @e_2
    @o(a = "follow.json")
    b_2<UserApiResponse.ResponseWrapper> followUser(@c_2(a = "followed_id") int userId, @c_2(a = "action") String action);

}
