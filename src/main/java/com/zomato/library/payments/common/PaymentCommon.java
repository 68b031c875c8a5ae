package com.zomato.library.payments.common;

import java.util.HashMap;
import java.util.Map;

/**
 * What every cart and payment request tells the server about the payments this device can make:
 * the UPI apps installed, in the "X-UPI-Apps" header.
 */
public class PaymentCommon {

    public static Map<String, String> getCommonParams() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-UPI-Apps", PaymentUtils.getUpiApps());
        return headers;
    }
}
