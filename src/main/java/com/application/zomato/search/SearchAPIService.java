package com.application.zomato.search;

import com.application.zomato.search2.SearchResponse2;

import e.b.f;
import e.b.x;

public interface SearchAPIService {
    /**
     * Single call: the caller passes one string and gets SearchResponse2 back.
     */
    @f
    e.b_2<SearchResponse2> getSearchResponse(@x String str);
}
