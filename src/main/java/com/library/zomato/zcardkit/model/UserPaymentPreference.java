package com.library.zomato.zcardkit.model;

import java.io.Serializable;

/**
 * The user's default payment method as an add-card reply may carry it.
 */
public class UserPaymentPreference implements Serializable {
}
