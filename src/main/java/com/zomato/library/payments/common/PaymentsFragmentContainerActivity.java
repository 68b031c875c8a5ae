/*
 * Hosts one payment screen chosen by a marker key in the launching Intent's extras and adds the
 * matching fragment into the single fragment container. The keys are checked in a fixed order and
 * only the first match is used. The CVV branch instead hands off to the card kit's
 * CardFlowManager, which runs the CVV re-entry flow in the same container and reports analytics
 * through listeners that read amount and source from the same extras. Back presses go first to the
 * current fragment, which must be a ZomatoFragment, then to the fragment back stack, and only then
 * close the activity.
 */
package com.zomato.library.payments.common;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.model.CardRecacheModel;
import com.library.zomato.zcardkit.view.CardAnalyticsListeners;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.BankSelectionFragment;
import com.zomato.library.payments.cards.CardSelectionFragment;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.payments.ZWalletFragment;
import com.zomato.library.payments.wallets.ExternalWalletFragment;
import com.zomato.library.payments.wallets.ExternalWalletRechargeFragment;
import com.zomato.library.payments.wallets.WalletSelectionFragment;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

public class PaymentsFragmentContainerActivity extends ZToolBarActivity {

    private CardFlowManager cardFlowManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container_layout);
        Bundle paramsBundle = getIntent().getExtras();
        // The toolbar's back action routes through onBackPressed, so the fragment gets the first
        // chance to handle it, as with the hardware back button.
        setUpNewActionBar("", true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without extras nothing is added and the container stays empty.
        if(paramsBundle!=null){
            if (paramsBundle.containsKey("CardSelectionFragment")) {
                // Only on a first creation; after recreation the FragmentManager restores the
                // earlier fragment, and adding it again would put a second copy in the container.
                if (savedInstanceState == null) {
                    CardSelectionFragment cardSelectionFragment = new CardSelectionFragment();
                    cardSelectionFragment.setArguments(paramsBundle);
                    getFragmentManager().beginTransaction().add(R.id.fragment,
                                    cardSelectionFragment, "CardSelectionFragment")
                            .commit();
                }
            } else if (paramsBundle.containsKey("BankSelectionFragment")) {
                if (savedInstanceState == null) {
                    BankSelectionFragment bankSelectionFragment = new BankSelectionFragment();
                    bankSelectionFragment.setArguments(paramsBundle);
                    getFragmentManager().beginTransaction().add(R.id.fragment,
                                    bankSelectionFragment, "BankSelectionFragment")
                            .commit();
                }
            } else if (paramsBundle.containsKey("WalletSelectionFragment")) {
                if (savedInstanceState == null) {
                    WalletSelectionFragment walletSelectionFragment = new WalletSelectionFragment();
                    walletSelectionFragment.setArguments(paramsBundle);
                    getFragmentManager().beginTransaction().add(R.id.fragment,
                                    walletSelectionFragment, "WalletSelectionFragment")
                            .commit();
                }
            } else if (paramsBundle.containsKey("PaymentWebview")) {
            } else if (paramsBundle.containsKey("ExternalWalletRechargeFragment")) {
                // Also needs a non-null "wallet" serializable in the extras; without it the screen
                // opens with nothing in the container.
                if (savedInstanceState == null && paramsBundle.containsKey("wallet") && paramsBundle.getSerializable("wallet") != null) {
                    ExternalWalletRechargeFragment w = new ExternalWalletRechargeFragment();
                    w.setArguments(paramsBundle);
                    FragmentManager fragmentManager = this.getFragmentManager();
                    fragmentManager.beginTransaction().add(R.id.fragment, w, "ExternalWalletRechargeFragment")
                            .commit();
                }
            } else if (paramsBundle.containsKey("CardCVVFragment")) {
                // Requires non-empty card_name, last_four_digits and card_token and a non-zero
                // card_id; showCardCvv also needs amount and source, so missing any of these
                // leaves the container empty.
                if (savedInstanceState == null && paramsBundle.containsKey("card_name") && !TextUtils.isEmpty(paramsBundle.getString("card_name")) &&
                        paramsBundle.containsKey("last_four_digits") && !TextUtils.isEmpty(paramsBundle.getString("last_four_digits")) &&
                        paramsBundle.containsKey("card_token") && !TextUtils.isEmpty(paramsBundle.getString("card_token")) &&
                        paramsBundle.containsKey("card_id") && paramsBundle.getInt("card_id") != 0) {
                    showCardCvv(R.id.fragment, paramsBundle);
                }
            }else if (paramsBundle.containsKey("ZWalletFragment")) {
                if (savedInstanceState == null) {
                    ZWalletFragment walletSelectionFragment = new ZWalletFragment();
                    walletSelectionFragment.setArguments(paramsBundle);
                    getFragmentManager().beginTransaction().add(R.id.fragment,
                                    walletSelectionFragment, "ZWalletFragment")
                            .commit();
                }
            } else if (paramsBundle.containsKey("ZWalletHistoryFragment")) {
                if (savedInstanceState == null) {
                    // Forwards all extras to WalletActivity and finishes this activity, so back
                    // from the wallet screen does not return here.
                    Intent intent = new Intent(this, WalletActivity.class);
                    intent.putExtras(paramsBundle);
                    startActivity(intent);
                    finish();
                }
            } else if (paramsBundle.containsKey("ExternalWalletFragment")) {
                if (savedInstanceState == null) {
                    ExternalWalletFragment externalWalletFragment = new ExternalWalletFragment();
                    externalWalletFragment.setArguments(paramsBundle);
                    getFragmentManager().beginTransaction().add(R.id.fragment, externalWalletFragment)
                            .commit();
                }
            }
        }
    }

    /**
     * Builds the recache request from the extras and starts the flow only when buildCardRequest
     * returns one; otherwise it returns without showing anything.
     */
    private void showCardCvv(int container, @NonNull Bundle bundle) {
        if (cardFlowManager == null) {
            // Fetched once per activity and keyed by the current PaymentsSession id, so it depends
            // on the id set earlier; an id that was never set is the empty string.
            cardFlowManager = CardFlowManager.Companion.getInstance(PaymentsSession.getInstance().getSessionId());
        }

        CardRecacheModel cardRecacheModel = PaymentUtils.buildCardRequest(bundle);
        if (cardRecacheModel != null) {
            cardFlowManager.startRecacheWithAnalytics(
                    this,
                    container,
                    cardRecacheModel,
                    bundle,
                    new CardCallbacks.CardVerifyListener() {
                        // Verify results are ignored here; only the analytics listener below acts.
                        @Override
                        public void onVerifyResult(boolean success) {
                        }

                        @Override
                        public void onVerifyFailed(String message) {
                        }
                    },
                    new CardAnalyticsListeners.RecacheAnalyticsListener() {

                        @Override
                        public void onRecacheSubmitted() {
                            // Reads from the captured launch extras and logs only when both source
                            // and amount exist.
                            String source = bundle.getString("source",null),
                                    amount = bundle.getString("amount",null);
                            if (source!=null&&amount!=null)
                               PaymentEventTracker.trackEnterCvvLoaded(amount, source, "card");
                        }

                        @Override
                        public void onRecacheRetried() {
                            // Only amount is needed for this event and for the back-tapped event
                            // below; without it nothing is logged.
                            String amount = bundle.getString("amount",null);
                            if (amount!=null)
                                PaymentEventTracker.trackEnterCvvSubmitTapped(amount, "card");
                        }

                        @Override
                        public void onRecacheCancelled() {
                            String amount = bundle.getString("amount",null);
                            if (amount!=null)
                                PaymentEventTracker.trackEnterCvvBackTapped(amount, "card");
                        }
                    }
            );
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putInt("n", 1);
    }

    @Override
    public void onBackPressed() {
        try {
            // The fragment in the container must be a ZomatoFragment; any other type
            // throws ClassCastException here.
            com.zomato.library.payments.common.ZomatoFragment fragment = (com.zomato.library.payments.common.ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
            if (fragment != null) {
                // A fragment returning true has consumed the press, and nothing else happens.
                boolean isHandled = fragment.onBackPressed();
                if(!isHandled){
                    // With no back stack entries the press closes the activity; otherwise the top
                    // transaction is popped, and executePendingTransactions applies the pop at
                    // once rather than later.
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        super.onBackPressed();
                    } else {
                        getFragmentManager().popBackStack();
                        getFragmentManager().executePendingTransactions();
                    }
                }

            } else {
                super.onBackPressed();
            }
        } catch (IllegalStateException ex) {
        }

    }

}
