/*
 * Callbacks the presenter uses to drive the continue button and field error states.
 */
package com.zomato.ui.android.activities.personaldetails;

public interface PersonalDetailsView {

    void disableContinueButton();

    void enableContinueButton();

    void flagPhoneNumber();

    void unflagPhoneNumber();

    void flagName();

    void unflagName();
}
