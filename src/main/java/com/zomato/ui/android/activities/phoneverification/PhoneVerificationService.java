package com.zomato.ui.android.activities.phoneverification;

import e.b.c_2;
import e.b.e_2;
import e.b.o;
import e.b.u;
import e.b_2;

import java.util.Map;

public interface PhoneVerificationService {

    @o(a = "order/number_verification.json/is_phone_verified")
    @e_2
    b_2<SmsResponse> isPhoneVerified(
            @c_2(a = "phone") String phone_number,
            @c_2(a = "country_id") String country_id,
            @u Map<String, String> locationParams
            );
}
