package com.application.zomato.user.profile.network;

import com.application.zomato.model.NewsfeedPage;

import e.b.f;
import e.b.t;
import e.b.u;
import e.b_2;

import java.util.Map;

public interface FeedNetworkService {
    /**
     * getMyFeed is keyed by user and city; getLocalFeed by city plus an entity id and type sent as
     * strings.
     */
    @f(a = "newsfeed.json")
    b_2<NewsfeedPage> getMyFeed(@t(a = "user_id") int user_id, @t(a = "city_id") int city_id, @u Map<String, String> queryMap);

    @f(a = "citynewsfeed.json")
    b_2<NewsfeedPage> getLocalFeed(@t(a = "city_id") int city_id, @t(a = "entity_id") String entity_id, @t(a = "entity_type") String entity_type,  @u Map<String, String> queryMap);
}
