package com.library.zomato.ordering.order.address;

import android.os.Bundle;

/**
 * The add/edit address screen as AddUserAddressPresenter drives it.
 */
interface AddUserAddressInterface {

    /**
     * Fills the form: the screen title, the locality, the address, landmark and nickname, and the
     * deliverability icon (iconFont, null for none) with its colour resource (-1 for none).
     */
    void setFields(String header, String deliverySubzoneName, String address, String instructions, String alias,
            String iconFont, int color);

    void enableSaveButton(boolean enable);

    /**
     * Opens the pin screen with the form's values to place the address on the map and save it.
     */
    void openPinMapActivity(Bundle bundle);

    /**
     * The address was saved: data carries it under "address" for the caller.
     */
    void onAddressSaveSuccessful(Bundle data);
}
