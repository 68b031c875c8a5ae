/*
 * Drives the gold phone-entry screen: it swaps in a callback prompt as the header, installs
 * GoldPersonalDetailsPresenter, and wires two views. Tapping continue passes the typed phone and
 * name, plus the country id and ISD code held in personalDetails, to the hosting
 * GoldPersonalDetailsActivity, which returns them to its caller. Tapping the ISD field opens the
 * country chooser with request code 1037. onActivityResult writes the chosen country into
 * personalDetails and the ISD view, so a later continue sends the new values.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.countrychooser.CountryChooserActivity;

public class GoldPersonalDetailsFragment extends BasePersonalDetailsFragment {

    @Override
    protected void setView(PersonalDetailsModel model) {
        // The second header text is empty, so only the callback prompt shows; the passed model is
        // not read.
        personalDetailsViewHolder.header.setTexts(ResourceUtils.getString(R.string.app_enter_number_to_receive_callback), "");
    }

    @Override
    protected void setCallbacksOnVH(final PersonalDetailsViewHolder viewHolder) {
        viewHolder.continueButton.setOnClickListener(new HideKeyboardOnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the parent listener's click handling before the details are submitted.
                super.onClick(v);
                // Only a GoldPersonalDetailsActivity host receives the submission; under any other
                // host the tap does nothing beyond the parent handling.
                if (mActivity instanceof GoldPersonalDetailsActivity) {
                    ((GoldPersonalDetailsActivity) mActivity).submitPhoneDetails(viewHolder.mobileEditText.getText(), personalDetails.countryId, personalDetails.isdCode, viewHolder.nameEditText.getText());
                }
            }
        });

        viewHolder.isdEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CountryChooserActivity.class);
                // 1037 must match the request code checked in onActivityResult, or the chosen
                // country is ignored.
                startActivityForResult(intent, 1037);
            }
        });
    }

    @Override
    protected void inititalisePresenter() {
        personDetailsPresenter = new GoldPersonalDetailsPresenter(this);
    }

    @Override
    protected void onActivityCreatedCallback() {

    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a result with null data or no extras leave the current country
        // and ISD code unchanged.
        if (requestCode == 1037 && data != null && data.getExtras() != null) {

            personalDetails.countryId = data.getExtras().getInt("country_id");
            personalDetails.isdCode = (data.getExtras().getInt("country_isd_code"));
            // The displayed code is the R.string.app_plus text followed by the number; for
            // example, ISD 44 shows that text followed by "44".
            personalDetailsViewHolder.isdEditText.setCountry(personalDetails.countryId, ResourceUtils.getString(R.string.app_plus) + Integer.toString(personalDetails.isdCode), false);
        }
    }

}
