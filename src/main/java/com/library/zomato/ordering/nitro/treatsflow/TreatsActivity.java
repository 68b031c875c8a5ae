/*
 * onCreate wires the views and creates TreatsPresenterImpl with this activity as its TreatsView.
 * The presenter loads the plan and drives the screen through the TreatsView methods, while clicks
 * inside the list reach this activity as BuyTreatsRvAdapterListener and go straight back to the
 * presenter. Two screens are started for a result: the purchase, whose success reloads everything,
 * and the saved payment method picker, whose choice is shown in the list and reported to the
 * presenter. Lifecycle calls and activity results are forwarded to the presenter as well.
 */
package com.library.zomato.ordering.nitro.treatsflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.treatsflow.treatscart.BuyTreatsCartActivity;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsPresenterImpl;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsResponse;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsView;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapterListener;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewalPaymentMethod;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.ArrayList;

/**
 * The Treats membership screen: the plan, how it works and the partner restaurants
 * (BuyTreatsRvAdapter), with a button that opens the purchase (BuyTreatsCartActivity). For a
 * member it shows the active subscription and its auto-renewal switch and payment method instead.
 * TreatsPresenterImpl loads the plan (treats.json) and toggles renewal.
 */
public class TreatsActivity extends ZToolBarActivity implements TreatsView, BuyTreatsRvAdapterListener {

    /**
     * Request codes that let onActivityResult tell a finished purchase from a picked renewal
     * payment method.
     */
    static final int REQUEST_BUY = 1901;
    static final int REQUEST_RENEWAL_PAYMENT = 1709;

    private TreatsPresenterImpl presenter;
    private RecyclerView recyclerView;
    private View buyButton;
    private TextView buyButtonText;
    private NoContentHolder overlay;
    /**
     * Null until the first updateView and replaced on every later one, so each adapter update
     * below checks it.
     */
    private BuyTreatsRvAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treats);
        setUpNewActionBar(getString(R.string.treats_title), true, 0);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyButton = findViewById(R.id.buy_button);
        buyButtonText = (TextView) findViewById(R.id.buy_button_text);
        overlay = new NoContentHolder(findViewById(R.id.overlay_viewholder));
        overlay.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // Retry reloads with the same launch extras.
                presenter.start(getIntent().getExtras());
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNextButtonClicked();
            }
        });
        // Hidden until updateView finds a plan button to label it with.
        buyButton.setVisibility(View.GONE);
        // Created after the listeners above are set; they only run on later clicks, when presenter
        // is already assigned.
        presenter = new TreatsPresenterImpl(this, false);
        presenter.start(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BUY && resultCode == RESULT_OK) {
            // A completed purchase: the plan is loaded again, now with the subscription.
            presenter.start(getIntent().getExtras());
        } else if (requestCode == REQUEST_RENEWAL_PAYMENT && resultCode == RESULT_OK
                && data != null && data.getExtras() != null) {
            // Only a successful pick that carries extras reaches the handler; a cancelled picker
            // changes nothing here.
            onRenewalPaymentMethodPicked(data.getExtras());
        }
        // The presenter sees every result, including the two handled above, after they are
        // handled.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The payment method picked for renewal: shown in its row and sent to the server.
     */
    private void onRenewalPaymentMethodPicked(Bundle extras) {
        // Extras are tested in the order card, bank, wallet, and the first one present wins; with
        // none, nothing changes.
        TreatsRenewalPaymentMethod method = null;
        if (extras.containsKey("saved_card")) {
            SavedCard card = (SavedCard) extras.getSerializable("saved_card");
            // Each source maps to its image, name, id and a fixed type string (card, netbanking or
            // wallet), which is what paymentMethodChanged receives.
            method = new TreatsRenewalPaymentMethod(card.getImageUrl(), card.getCardName(), card.getCardId(), "card");
        } else if (extras.containsKey("saved_bank")) {
            Bank bank = (Bank) extras.getSerializable("saved_bank");
            method = new TreatsRenewalPaymentMethod(bank.getImageUrl(), bank.getName(), bank.getBankId(), "netbanking");
        } else if (extras.containsKey("saved_wallet")) {
            Wallet wallet = (Wallet) extras.getSerializable("saved_wallet");
            method = new TreatsRenewalPaymentMethod(wallet.getImageUrl(), wallet.getName(), wallet.getId(), "wallet");
        }
        if (method != null) {
            if (adapter != null) {
                adapter.updateRenewalPaymentMethod(method);
            }
            // The server is told even when there is no list yet to update.
            presenter.paymentMethodChanged(method.getPaymentId(), method.getPaymentType());
        }
    }

    // region TreatsView

    @Override
    public void updateView(TreatsResponse response) {
        // A fresh adapter per load means anything set on the previous adapter is not carried over.
        adapter = new BuyTreatsRvAdapter(response);
        adapter.setBuyTreatsRvAdapterListener(this);
        recyclerView.setAdapter(adapter);
        if (response.getPlanButton() != null) {
            String text = response.getPlanButton().getHeading();
            if (!TextUtils.isEmpty(response.getPlanButton().getAmount_text())) {
                // With heading "Buy now" and amount text "199" the label reads "Buy now 199"; an
                // empty amount leaves the heading alone.
                text = text + " " + response.getPlanButton().getAmount_text();
            }
            buyButtonText.setText(text);
            // Without a plan button, the button keeps whatever visibility it had.
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openRestaurantMenu(Bundle bundle, int resId, ImageProperties imageProperties) {
        // The restaurant opens in online ordering, tagged with the source "Treats".
        OrderSDK.startOnlineOrdering(resId, 0, this, bundle, imageProperties, "Treats");
    }

    @Override
    public void toggleRenewalSwitch(boolean on) {
        if (adapter != null) {
            adapter.updateRenewalToggle(on);
        }
    }

    @Override
    public void showButton(boolean show) {
        buyButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setMembership(boolean membership) {
        // Only hides; false leaves the button as it is, for showButton to change.
        if (membership) {
            buyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void openBuyTreatsCart(Bundle bundle) {
        Intent intent = new Intent(this, BuyTreatsCartActivity.class);
        intent.putExtras(bundle);
        // A paid purchase comes back as REQUEST_BUY and reloads the screen.
        startActivityForResult(intent, REQUEST_BUY);
    }

    @Override
    public void updateMembershipDescription(boolean grantRenewal) {
        if (adapter != null) {
            adapter.updateMembershipDescription(grantRenewal);
        }
    }

    @Override
    public void onSeeAllActionClicked(String deeplink) {
        OrderSDK.getInstance().triggerDeeplink(this, deeplink);
    }

    @Override
    public void showRenewalPaymentMethod() {
        if (adapter != null) {
            adapter.showRenewalPaymentMethod();
        }
    }

    @Override
    public void showFullLoader(boolean show, boolean refresh) {
        // A refresh shows only the loader inside the list, leaving the overlay and list untouched.
        if (refresh) {
            showPaymentLoader(show);
            return;
        }
        overlay.setVisible(show);
        overlay.setProgressVisible(show);
        // The list is hidden while the full-screen progress shows and shown again when it goes.
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorState(boolean show) {
        overlay.setVisible(show);
        overlay.setNoContentVisible(show);
        // Clearing the error does not bring the list or button back; showFullLoader and updateView
        // do that.
        if (show) {
            recyclerView.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeRenewalPaymentMethod() {
        if (adapter != null) {
            adapter.removeRenewalPaymentMethod();
        }
    }

    @Override
    public void openRenewalPaymentMethods(ArrayList<PaymentCategory> paymentOptions) {
        Intent intent = new Intent(this, SelectSavedPaymentMethodsActivity.class);
        intent.putExtra("payment_categories", paymentOptions);
        // The picked method is read back from the saved_card, saved_bank or saved_wallet extras in
        // onRenewalPaymentMethodPicked.
        startActivityForResult(intent, REQUEST_RENEWAL_PAYMENT);
    }

    @Override
    public void showPaymentLoader(boolean show) {
        if (adapter != null) {
            adapter.showPaymentLoader(show);
        }
    }

    // endregion

    // region BuyTreatsRvAdapterListener

    @Override
    public void onRestaurantClicked(int resId, String name, ImageProperties imageProperties) {
        // Each adapter event is handed straight to the presenter, which decides what the screen
        // shows next.
        presenter.onRestaurantClicked(resId, name, imageProperties);
    }

    @Override
    public void toggleRenewal(boolean isChecked) {
        presenter.toggleRenewal(isChecked, true);
    }

    @Override
    public void changePaymentClicked() {
        presenter.changePaymentClicked();
    }

    // endregion
}
