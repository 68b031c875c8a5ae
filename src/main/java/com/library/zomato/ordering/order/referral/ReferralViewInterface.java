/*
 * Lists what ReferralPresenter needs from its screen: panel switching, binding loaded data, copy
 * and share actions, a network check and a boolean preference write.
 */
package com.library.zomato.ordering.order.referral;

import com.zomato.library.payments.referral.ReferralInfo;

public interface  ReferralViewInterface {
    void showProgressView();
    void showNoContentView(boolean isInternetNotConnected);
    void showReferralContainer();
    void bindReferralData(ReferralInfo data);
    void fireReferralIntent(String shareText);
    void copyTextToClipboard(String selectedText);
    boolean isNetworkAvailable();
    void saveToPrefs(String key, Boolean value);
}
