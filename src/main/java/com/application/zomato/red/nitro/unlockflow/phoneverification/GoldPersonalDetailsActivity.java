/*
 * Hosts the gold personal-details fragment and, once details are submitted, hands them back to the
 * calling screen as a result intent with RESULT_OK, then closes. GoldPersonalDetailsFragment calls
 * submitPhoneDetails, which forwards to sendResultAndFinish. The two verification callbacks have
 * empty bodies here.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.content.Intent;
import android.os.Bundle;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsActivity;

public class GoldPersonalDetailsActivity extends BasePersonalDetailsActivity {

    @Override
    protected void instantiateFragment() {
        personalDetailsFragment = new GoldPersonalDetailsFragment();
    }

    /**
     * Hands the entered details back to the calling screen and closes this one.
     */
    private void sendResultAndFinish(String phone, int countryId, int isdCode, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("user_name", name);
        // Country id and ISD code are stored as decimal strings under the same keys that
        // GoldPersonalDetailsPresenter.parseBundle reads with Integer.parseInt, so 91 goes in as
        // "91".
        bundle.putString("country_id", String.valueOf(countryId));
        bundle.putString("country_code", String.valueOf(isdCode));
        bundle.putString("user_phone", phone);
        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        // setResult must come before finish so that the result is attached when the activity
        // closes and is delivered to the caller's onActivityResult.
        setResult(RESULT_OK, returnIntent);
        finish();
    }



    @Override
    public void verificationCompleteAfterNameChanged(String phone, String name) {
    }

    @Override
    public void verificationComplete(String phone, String name) {
    }

    public void submitPhoneDetails(String phone, int countryId, int isdCode, String name) {
        sendResultAndFinish(phone, countryId, isdCode, name);
    }

}
