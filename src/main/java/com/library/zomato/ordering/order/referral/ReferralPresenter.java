/*
 * Drives the referral screen through ReferralViewInterface. start marks the presenter attached,
 * reads the share type and city id from the bundle and calls bindView. bindView loads referral
 * data when the network is available and otherwise shows the no-content view. Loaded data stores
 * the promo code and share message used by later copy and share clicks. Every view call first
 * checks that the presenter is attached and the view is non-null, and onDestroy clears both, so
 * callbacks arriving after destroy do nothing.
 */
package com.library.zomato.ordering.order.referral;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.library.payments.referral.ReferralCall;
import com.zomato.library.payments.referral.ReferralInfo;
import com.zomato.ui.android.contract.Presenter;

public class ReferralPresenter implements Presenter{

    private String promoCode;
    private String shareType;
    private  int cityId;
    private String shareMessage;
    private boolean isAttached = false;
    private ReferralViewInterface referralView;

    public ReferralPresenter(@NonNull ReferralViewInterface referralView) {
        this.referralView = referralView;
        // Both start as empty strings, so a copy or share before data arrives passes "" rather
        // than null.
        promoCode = "";
        shareMessage = "";
    }


    @Override
    public void onDestroy() {
        isAttached = false;
        referralView = null;
        promoCode = null;
        shareMessage  = null;
    }

    @Override
    public void start(Bundle args) {
        isAttached = true;
        // Fields change only when the bundle holds the share type key. For example, {share_type:
        // GOLD, city_id: 5} sets GOLD and 5, while a null bundle keeps null and 0, and a missing
        // city id reads as 0.
        if(null!= args && args.containsKey(ReferralConstants.BK_SHARE_TYPE)) {
            shareType = args.getString(ReferralConstants.BK_SHARE_TYPE);
            cityId = args.getInt(ReferralConstants.BK_CITY_ID);
        }
        bindView();
    }

    public void onResume() {
    }



    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onShareButtonClicked(){
        if (isAttached() && referralView != null) {
            // Records under share_promo_button_already_clicked that the button was used, then
            // fires the share intent with the loaded message.
            referralView.saveToPrefs("share_promo_button_already_clicked",true);
            referralView.fireReferralIntent(shareMessage);
            sendToJumbo("share_promo_code_tapped", "button_tap");
            CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Get_Free_Meals_Promo_Code_Shared"));
        }
    }

    public void onPromoTextClicked(){
        if (isAttached() && referralView != null) {
            referralView.copyTextToClipboard(promoCode);
            CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Get_Free_Meals_Promo_Code_Copied"));
        }
    }

    public  void  bindView(){
        if(isAttached() && referralView != null) {
            if(referralView.isNetworkAvailable()  ) {
                getReferral();
            } else {
                referralView.showNoContentView(false);
            }
        }
    }


    public  void onNoContentViewRefreshClicked() {
        // Unlike bindView, a refresh without network does nothing and leaves the no-content view
        // in place.
        if (isAttached() && referralView != null && referralView.isNetworkAvailable()) {
          getReferral();
        }
    }

    public void getReferral() {
        // A new call is made on every load. Its callbacks check attachment again because they can
        // run after onDestroy.
        new ReferralCall(shareType,cityId) {
            @Override
            protected void onStart() {
                if (ReferralPresenter.this.isAttached() && referralView != null) {
                    referralView.showProgressView();
                }
            }

            @Override
            protected void onFinish(ReferralInfo data) {
                if (ReferralPresenter.this.isAttached() && referralView != null) {
                    // A null result shows the no-content view instead of the content.
                    if(null != data){
                        promoCode = data.getReferralCode();
                        shareMessage = data.getReferralShareMessage();
                        referralView.bindReferralData(data);
                        referralView.showReferralContainer();
                    } else {
                        referralView.showNoContentView(referralView.isNetworkAvailable());
                    }
               }
            }

            @Override
            protected void onError() {
                if (ReferralPresenter.this.isAttached() && referralView != null) {
                    referralView.showNoContentView(referralView.isNetworkAvailable());
                }
            }
        }
        .getReferralCode();
    }

    /**
     * Logs a screen event for referral_page with the given tag and value, and empty strings for
     * the two middle fields.
     */
    public void sendToJumbo(String tag, String trackingValue){
        JumboManager.trackScreenEvent(
                tag,
                "referral_page",
                "",
                "",
                trackingValue);
    }


}
