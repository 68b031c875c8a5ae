package com.zomato.commons.network.retrofit;

import com.zomato.commons.network2.RetrofitProvider;

/** Builds a Retrofit service on the app's client and base URL (RetrofitProvider). */
public final class RetrofitHelper {

    private RetrofitHelper() {
    }

    public static <S> S createRetrofitService(Class<S> serviceClass) {
        return RetrofitProvider.createService(serviceClass);
    }
}
