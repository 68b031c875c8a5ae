package com.application.zomato.user.profile.network;

import com.application.zomato.model.UserProfile;
import com.zomato.notifications.receivers.pushreceiver.UnreadCountResponse;

import e.b.f;
import e.b.s;
import e.b.t;
import e.b.u;
import e.b_2;

import java.util.Map;

public interface UserNetworkService {

    /**
     * getUser and getUserForBrowser share this path. Only the second one also sends browser_id.
     */
    @f(a = "userdetails.json/{user_id}")
    b_2<UserProfile> getUser(@s(a = "user_id") int user_id, @u Map<String, String> queryMap);

    @f(a = "userdetails.json/{user_id}")
    b_2<UserProfile> getUserForBrowser(@s(a = "user_id") int user_id, @t(a = "browser_id") int browser_id, @u Map<String, String> queryMap);

    @f(a = "get_unread_notification_count.json")
    b_2<UnreadCountResponse> getUnreadNotificationsCount(@u Map<String, String> queryMap);
}
