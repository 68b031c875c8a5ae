package com.zomato.commons.network;

import com.google.gson.Gson;

/** The app's shared Gson for parsing outside Retrofit (the same one BaseGsonParser gives). */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static Gson getGson() {
        return BaseGsonParser.getGson();
    }
}
