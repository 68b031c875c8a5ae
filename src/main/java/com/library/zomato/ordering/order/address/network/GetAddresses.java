package com.library.zomato.ordering.order.address.network;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.location.useraddress.UserAddressesResponse;
import com.library.zomato.ordering.location.useraddress.UserAddressesService;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Response;

/**
 * Fetches the user's saved addresses. The listener hears onTaskStart first, then onTaskCompleted
 * with the user (null when the fetch failed) and whether any address came back.
 */
public class GetAddresses extends AsyncTask<Void, Void, User> {

    private final FetchAddressListener listener;

    public GetAddresses(FetchAddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onTaskStart();
        }
    }

    @Override
    protected User doInBackground(Void... voids) {
        return fetchUser();
    }

    @Override
    protected void onPostExecute(User user) {
        if (listener != null) {
            listener.onTaskCompleted(user != null && !user.getAddresses().isEmpty(), user);
        }
    }

    /**
     * The user with the saved addresses, or null when the request fails.
     */
    static User fetchUser() {
        try {
            Response<UserAddressesResponse.Container> response = RetrofitProvider.createService(UserAddressesService.class)
                    .getUserAddresses(1, NetworkUtils.getVersionMap()).execute();
            if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                return response.body().getResponse().getUser();
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return null;
    }
}
