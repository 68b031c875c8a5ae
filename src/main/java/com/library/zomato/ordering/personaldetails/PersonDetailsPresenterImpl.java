/*
 * Adapts the shared personal details presenter to the ordering flow: it turns the launch bundle
 * into a PersonalDetailsModel and reports name, phone and verification events to TrackerHelper.
 */
package com.library.zomato.ordering.personaldetails;

import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsPresenter;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsView;

public class PersonDetailsPresenterImpl extends BasePersonalDetailsPresenter {

    public PersonDetailsPresenterImpl(PersonalDetailsView personalDetailsView) {
        super(personalDetailsView);
    }

    @Override
    public PersonalDetailsModel parseBundle(Bundle bundle) {
        PersonalDetailsModel personalDetails = new PersonalDetailsModel();
        if (bundle != null) {
            personalDetails.countryId = bundle.getInt("country_id");
            personalDetails.resId = bundle.getInt("res_id");
            personalDetails.isdCode = bundle.getInt("country_isd_code", 0);
            personalDetails.displayPhoneNo = bundle.getBoolean("display_phone_no", false);
            personalDetails.ivrVerification = bundle.getBoolean("ivr_verification_flag", false);
            personalDetails.deliveryAlias = bundle.getString("delivery_alias", "");
            // the name the page shows and asks for is the delivery alias the cart hands over
            personalDetails.name = personalDetails.deliveryAlias;
            personalDetails.phone = bundle.getString("phone", "");
            personalDetails.phoneVerified = bundle.getBoolean("is_phone_verified", false);
        }
        return personalDetails;
    }

    @Override
    public void trackPhoneOrNameChange(PersonalDetailsModel personalDetails, String newName, String newPhone){
        // Nothing is tracked when either new value is empty, so clearing a field never logs a
        // change.
        if(personalDetails == null || TextUtils.isEmpty(newName) || TextUtils.isEmpty(newPhone)) return;

        // Tracks once if either the name or the phone differs from what the bundle supplied; when
        // both are equal, nothing is tracked. Calling equals on the model fields needs them to be
        // non-null, which parseBundle's empty defaults ensure for a model built from a bundle.
        if(!personalDetails.deliveryAlias.equals(newName) || !personalDetails.phone.equals(newPhone)) {
            TrackerHelper.trackNameOrPhoneChange(personalDetails.resId, newName, newPhone);
        }
    }

    @Override
    public void onPhoneVerificationStarted(PersonalDetailsModel personalDetails, String name, String phone) {
        TrackerHelper.trackPhoneVerificationStart(MenuSingleton.getInstance().getIsPickupFlow(),
                name,
                phone,
                personalDetails.countryId);
    }

}
