package com.library.zomato.ordering.order.address.network;

import android.os.AsyncTask;

import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationKit;

/**
 * Syncs the app's current location with the address book after an address was edited or removed:
 * when the current location is a saved address, it is replaced by that address as stored now.
 */
public class UpdateAddresses extends AsyncTask<Void, Void, User> {

    @Override
    protected User doInBackground(Void... voids) {
        return GetAddresses.fetchUser();
    }

    @Override
    protected void onPostExecute(User user) {
        if (user == null) {
            return;
        }
        int currentAddressId = LocationKit.Companion.getAddressId();
        if (currentAddressId <= 0) {
            return;
        }
        for (UserAddress address : user.getAddresses()) {
            if (address != null && address.getId() == currentAddressId) {
                LocationKit.Companion.getInstance().updateAddress(address);
                return;
            }
        }
    }
}
