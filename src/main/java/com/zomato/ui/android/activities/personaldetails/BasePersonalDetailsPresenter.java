/*
 * Holds the validation rules for the personal-details form and drives a PersonalDetailsView.
 * validateName and validatePhoneNumber each check one field. On success the view calls back into
 * nameValidated or phoneValidated with the other field's text to decide whether to enable
 * continue. Subclasses supply bundle parsing, tracking and the start of phone verification.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.os.Bundle;
import android.text.TextUtils;

public abstract class BasePersonalDetailsPresenter {

    /**
     * Can be null; every call into it is guarded.
     */
    protected PersonalDetailsView personalDetailsView;


    public BasePersonalDetailsPresenter(PersonalDetailsView personalDetailsView) {
        this.personalDetailsView = personalDetailsView;
    }


    /**
     * Only checks for at least one character: "abc" passes, while "" and null fail.
     */
    protected boolean isPhoneNumberValid(String phoneNumber) {
        return (phoneNumber != null && phoneNumber.length() >= 1);
    }

    /**
     * A whitespace-only name fails: "  " is not empty but trims to length 0.
     */
    protected boolean isNameValid(String nameText) {
        return (!TextUtils.isEmpty(nameText) && nameText.trim().length() != 0);
    }

    public abstract void trackPhoneOrNameChange(PersonalDetailsModel personalDetails, String nameText, String phoneText);

    public void validatePhoneNumber(String phoneNumber) {
        if (isPhoneNumberValid(phoneNumber)) {
            if (personalDetailsView != null) {
                personalDetailsView.unflagPhoneNumber();
            }
        } else {
            if (personalDetailsView != null) {
                personalDetailsView.disableContinueButton();
                personalDetailsView.flagPhoneNumber();
            }

        }
    }

    public void validateName(String nameText) {
        if (isNameValid(nameText)) {
            if (personalDetailsView != null) {
                personalDetailsView.unflagName();
            }
        } else {
            if (personalDetailsView != null) {
                personalDetailsView.disableContinueButton();
                personalDetailsView.flagName();
            }
        }
    }

    /**
     * Receives the phone text, not a name: the name has just passed, so only the phone remains to
     * check.
     */
    public void nameValidated(String text) {
        if (isPhoneNumberValid(text) && personalDetailsView != null) {
            personalDetailsView.enableContinueButton();
        }
    }

    /**
     * Receives the name text after the phone has passed.
     */
    public void phoneValidated(String text) {
        if (isNameValid(text) && personalDetailsView != null) {
            personalDetailsView.enableContinueButton();
        }
    }

    public abstract PersonalDetailsModel parseBundle(Bundle arguments);

    public abstract void onPhoneVerificationStarted(final PersonalDetailsModel personalDetails, String nameText, String phoneText);
}
