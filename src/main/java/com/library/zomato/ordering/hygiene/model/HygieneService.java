package com.library.zomato.ordering.hygiene.model;

import com.library.zomato.ordering.hygiene.data.HygieneRatingResponse;

import e.b.f;
import e.b.s;
import e.b.u;
import e.b_2;

import java.util.Map;

/**
 * The interface which provides access to the methods of Hygiene APIs.
 */

public interface HygieneService {

    /**
     * One request per restaurant id. HygieneRepository passes the locale parameter map as
     * queryParams.
     */
    @f(a = "hygiene_rating/{res_id}")
    b_2<HygieneRatingResponse> getHygieneRating(
            @s(a = "res_id") int resId,
            @u Map<String, String> queryParams);

}
