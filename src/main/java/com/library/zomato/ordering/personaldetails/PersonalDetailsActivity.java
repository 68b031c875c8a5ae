/*
 * Hosts the personal details fragment for ordering and handles the steps after the phone is
 * verified. Verification saves the phone details to AppPreferences and builds a result bundle.
 * With request code 102 the activity then opens AddUserAddressActivity and merges that screen's
 * extras into the bundle; otherwise it finishes at once. Every finish goes through
 * setResultAndFinish with RESULT_OK.
 */
package com.library.zomato.ordering.personaldetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity;
import com.zomato.ui.android.analytics.AnalyticsHelper;

public class PersonalDetailsActivity extends BasePersonalDetailsActivity {

    /**
     * Extras returned to the caller; null until verification completes or an address result
     * arrives.
     */
    Bundle result;
    /**
     * The request code (BasePersonalDetailsActivity's, from the "requestcode" extra) defaults to
     * 300. Only 102 chains to the add-address screen.
     */
    {
        requestCode = 300;
    }

    @Override
    protected void instantiateFragment() {
        personalDetailsFragment = new PersonalDetailsFragment();
    }

    @Override
    public void verificationComplete(String phone, String countryIsdCode) {
        result = new Bundle();
        AppPreferences.putBoolean("is_phone_verified", true);
        AppPreferences.putString("phone", phone);
        try{
            AppPreferences.putInt("phone_country_id",Integer.parseInt(countryIsdCode));
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        result.putBoolean("phone_verification_complete", true);
        TrackerHelper.trackPhoneVerificationCompletion(
                MenuSingleton.getInstance().getIsPickupFlow(),
                resId,
                AppPreferences.getString("delivery_alias", ""),
                phone,
                countryIsdCode);
        AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_rate").setPrimaryTracking(true).setSecondaryTracking(false).build());
        if (requestCode == 102) {
            Intent intent = new Intent(this, AddUserAddressActivity.class);
            // The inherited bundle is passed on to the address screen, whose result comes back
            // under request code 100.
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        } else {
            setResultAndFinish();
        }
    }

    @Override
    public void verificationCompleteAfterNameChanged(String phone, String countryIsdCode) {
        result = new Bundle();
        AppPreferences.putBoolean("is_phone_verified", true);
        AppPreferences.putString("phone", phone);
        try{
            AppPreferences.putInt("phone_country_id",Integer.parseInt(countryIsdCode));
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        result.putBoolean("phone_verification_complete", true);
        if (requestCode == 102) {
            Intent intent = new Intent(this, AddUserAddressActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 100);
        } else {
            setResultAndFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (result == null) {
                    result = new Bundle();
                }
                result.putAll(data.getExtras());
            }
            setResultAndFinish();
        } else if (requestCode == 1037 &&
                personalDetailsFragment != null && personalDetailsFragment.isAdded()) {
            personalDetailsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * RESULT_OK is always set; extras are attached only if a result bundle exists.
     */
    private void setResultAndFinish() {
        Intent returnIntent = new Intent();
        if (result != null) {
            returnIntent.putExtras(result);
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public int getRequestCode() {
        return requestCode;
    }

}
