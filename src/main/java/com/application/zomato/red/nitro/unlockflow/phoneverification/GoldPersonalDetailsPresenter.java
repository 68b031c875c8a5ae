/*
 * Presenter for the gold details screen whose verification-start and change-tracking hooks are
 * empty. Its only work is turning incoming extras into a PersonalDetailsModel, with a floor on the
 * country id.
 */
package com.application.zomato.red.nitro.unlockflow.phoneverification;

import android.os.Bundle;

import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsPresenter;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsView;

public class GoldPersonalDetailsPresenter extends BasePersonalDetailsPresenter {

  public GoldPersonalDetailsPresenter(PersonalDetailsView view) {
    super(view);
  }

  @Override
  public void onPhoneVerificationStarted(PersonalDetailsModel model, String newPhone, String name){
  }

  @Override
  public void trackPhoneOrNameChange(PersonalDetailsModel model, String newPhone, String name) {
  }

  /**
   * Reads the personal details passed in the given extras.
   */
  @Override
  public PersonalDetailsModel parseBundle(Bundle extras){
    PersonalDetailsModel model = new PersonalDetailsModel();
    if(extras != null){
      // country_id and country_code must be numeric strings. Integer.parseInt throws
      // NumberFormatException if either is missing (null) or not a number.
      model.countryId = Integer.parseInt(extras.getString("country_id"));
      model.isdCode = Integer.parseInt(extras.getString("country_code"));
      model.displayPhoneNo = extras.getBoolean("display_phone_no", false);
      model.phone = extras.getString("user_phone", "");
      model.name = extras.getString("user_name", "");
    }
    // Any country id below 1, such as 0 or -5, becomes 1. This runs even when extras is null.
    if(model.countryId < 1){
      model.countryId = 1;
    }
    return model;
  }

}
