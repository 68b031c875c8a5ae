/*
 * Shows a referral screen whose data is fetched and managed by ReferralPresenter. Static launchers
 * put a share type and a city id into the intent extras. onCreate binds the layout views, creates
 * the presenter with a view implementation, wires the click listeners and starts the presenter
 * with those extras. The view implementation switches between three panels (progress, no-content
 * and the referral content), showing exactly one at a time. It also forwards copy, share, network
 * and preference requests to app utilities, while clicks are passed to the presenter, which
 * decides what to do.
 */
package com.library.zomato.ordering.order.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.referral.ReferralInfo;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class ReferralActivity extends ZToolBarActivity {

    private ActivityReferralBinding activityReferralBinding;
    private View referralContainer;
    private LinearLayout progressContainer;
    private NoContentView noContentView;
    private ZDashedButton zDashedButton;
    private NitroTextView msgText;
    private NitroTextView msgSubtext;
    private ReferralPresenter referralPresenter;

    /**
     * Opens the screen with share type SHARE_TYPE_RED and the given city, started from the passed
     * activity.
     */
    public static void initGoldReferralActivity(Activity activity, int cityId){
        Intent intent = new Intent(activity, ReferralActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ReferralConstants.BK_SHARE_TYPE,ReferralConstants.SHARE_TYPE_RED);
        bundle.putInt(ReferralConstants.BK_CITY_ID, cityId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with share type SHARE_TYPE_ORDER (free meals for online orders) and the
     * given city.
     */
    public static void initOrderReferralActivity(Context context, int cityId) {
        Intent intent = new Intent(context, ReferralActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ReferralConstants.BK_SHARE_TYPE, ReferralConstants.SHARE_TYPE_ORDER);
        bundle.putInt(ReferralConstants.BK_CITY_ID, cityId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field below is read from this binding, so it must be set before bindViews or
        // the presenter touches any view.
        activityReferralBinding =    (ActivityReferralBinding) DataBindingUtil.setContentView(this, R.layout.activity_referral);
        referralContainer =  activityReferralBinding.sharePromoContainer;
        progressContainer =  activityReferralBinding.referralProgressContainer;
        noContentView = activityReferralBinding.referralNoData;
        zDashedButton = activityReferralBinding.freeMealPromocodeText;
        msgText = activityReferralBinding.shareMsg;
        msgSubtext = activityReferralBinding.shareMsgSubtext;

        referralPresenter = new ReferralPresenter(getReferralViewInterface());
        bindViews();
        // Extras from the launchers take priority. Otherwise savedInstanceState is passed, which
        // is null on a first launch, and the presenter then keeps a null share type and city id 0.
        if(null!= getIntent() && null != getIntent().getExtras()) {
            referralPresenter.start(getIntent().getExtras());
        } else{
            referralPresenter.start(savedInstanceState);
        }
    }


    public void bindViews(){
        setUpActionBar();
        setShareButtonClickListener();
        setPromoTextClickedListener();
        setNoContentViewRefreshClickListener();
    }

    private void setNoContentViewRefreshClickListener() {
        // Refresh on the no-content view asks the presenter to reload, which it does only when the
        // network is available.
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                referralPresenter.onNoContentViewRefreshClicked();
            }
        });
    }

    /**
     * Builds the view that the presenter drives. It holds references to this activity's views, so
     * the presenter drops it in onDestroy.
     */
    private ReferralViewInterface getReferralViewInterface(){
        return new ReferralViewInterface() {
            @Override
            public void showProgressView() {
                // Each show method sets all three panels, so exactly one is visible whatever was
                // shown before.
                noContentView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                referralContainer.setVisibility(View.GONE);
            }

            @Override
            public void showNoContentView(boolean isInternetNotConnected) {
                // true selects no-content type 1 and false selects type 0.
                noContentView.setNoContentViewType(isInternetNotConnected ? 1 : 0);
                noContentView.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
                referralContainer.setVisibility(View.GONE);
            }

            @Override
            public void showReferralContainer() {
                noContentView.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                referralContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void bindReferralData(ReferralInfo data) {
                activityReferralBinding.setTitle(new PaymentHeaderItem(data.getReferralTitle(),"",null));
                // Visibility of the message and the subtext is derived from their own text by
                // ViewUtils.getEmptyViewVisibility.
                msgText.setVisibility(ViewUtils.getEmptyViewVisibility((CharSequence) data.getReferralMessage()));
                msgText.setText(data.getReferralMessage());

                msgSubtext.setVisibility(ViewUtils.getEmptyViewVisibility((CharSequence) data.getReferralMessageSubtext()));
                msgSubtext.setText(data.getReferralMessageSubtext());

                // An empty or null referral code leaves the dashed button's current title
                // unchanged.
                if(!TextUtils.isEmpty(data.getReferralCode())) {
                    zDashedButton.setTitleText(data.getReferralCode());
                }
            }

            @Override
            public void copyTextToClipboard(String selectedText) {
                // Copies the text and passes the string resource payment_toast_copy_promocode as
                // the message to show.
                ZUtil.copyTextToClipboard(ReferralActivity.this, selectedText, ResourceUtils.getString(R.string.payment_toast_copy_promocode));
            }

            @Override
            public void fireReferralIntent(String shareText){
                ZUtil.showShareIntent(ReferralActivity.this, shareText);
            }

            @Override
            public boolean isNetworkAvailable() {
                return  NetworkUtils.isNetworkConnected(getApplicationContext());
            }

            @Override
            public void saveToPrefs(String key, Boolean value) {
                AppPreferences.putBoolean(key,value);
            }
        };
    }

    private void setUpActionBar(){
        // Sets up the toolbar with an empty title.
        setUpNewActionBar("",true,0);
    }


    private void setPromoTextClickedListener() {
        zDashedButton.setButtonListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                referralPresenter.onPromoTextClicked();
            }
        });
    }

    private void setShareButtonClickListener(){
          // The share button is taken straight from the binding rather than from a cached field.
          activityReferralBinding.sharePromoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referralPresenter.onShareButtonClicked();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is torn down, so referral calls that finish
        // later see isAttached false and leave the views alone.
        if (referralPresenter != null) {
            referralPresenter.onDestroy();
        }
        super.onDestroy();
    }

}
