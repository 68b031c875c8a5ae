package com.zomato.android.book.nitro.verification;

/**
 * Extra keys of the booking phone verification screen (BookPhoneVerificationActivity).
 */
public class NitroBookVerificationConstants {

    /** The diner's name, shown with the number being verified. */
    public static final String USER_NAME_KEY = "user_name";
}
