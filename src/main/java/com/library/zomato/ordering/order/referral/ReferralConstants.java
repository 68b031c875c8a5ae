/*
 * Holds the bundle keys and share type values that ReferralActivity writes and ReferralPresenter
 * reads.
 */
package com.library.zomato.ordering.order.referral;

class ReferralConstants {
    static final String SHARE_TYPE_RED = "GOLD";
    static final String SHARE_TYPE_ORDER = "ONLINE_ORDER";
    static final String BK_SHARE_TYPE = "share_type";
    static final String BK_CITY_ID = "city_id";
}
