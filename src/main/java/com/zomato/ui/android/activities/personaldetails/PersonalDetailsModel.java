package com.zomato.ui.android.activities.personaldetails;

/**
 * What the personal details page shows and sends: the user's name and phone number, with the
 * country and its ISD code, and how the phone is to be verified.
 */
public class PersonalDetailsModel {
    public int userId;
    public int resId;
    public String name;
    public String phone;
    public int countryId;
    /** The country's ISD code without "+", for example 91. */
    public int isdCode;
    public boolean displayPhoneNo;
    public boolean phoneVerified;
    public boolean ivrVerification;
    public String deliveryAlias;
}
