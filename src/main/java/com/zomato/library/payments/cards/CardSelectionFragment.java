/*
 * Shows the user's saved cards as a radio-style list split into cards valid for payment and cards
 * that are not, then returns the chosen card to the calling activity. onActivityCreated reads the
 * payment details and any preselected card from the arguments. setupViews then loads the icon text
 * and colors, builds the card rows, shows optional education text and wires the add-card and
 * confirm buttons. Selection state lives in selectedCard and selectedIcon, which each row's click
 * handler updates together with the SavedCard selected flags. Confirming sends the card and the
 * payment details back through the activity result and finishes the activity.
 */
package com.zomato.library.payments.cards;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.tracking.AddCardTrackerHolder;
import com.zomato.library.payments.paymentdetails.BasePaymentsFragment;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;

public class CardSelectionFragment extends ZomatoFragment {

    /**
     * Stored in both onCreateView and onActivityCreated; card rows are inflated with
     * LayoutInflater.from instead.
     */
    LayoutInflater inflater;
    private Bundle arguments;
    /**
     * Window width in pixels; card rows use a twentieth of it as padding.
     */
    int screenWidth;
    private Activity activity;
    private View rootView;
    private PaymentDetails paymentMethods;
    /**
     * The card the confirm button returns; null hides the button. It starts from the selected_card
     * argument and changes when a row is tapped.
     */
    SavedCard selectedCard;
    /**
     * Selector icon of the row currently shown as selected, kept so the next tap can reset it to
     * the unselected look.
     */
    IconFont selectedIcon;
    private String selectedIconText;
    private String unselectedIconText;
    private ColorStateList unselectedColor;
    private ColorStateList selectedColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zpayments_card_selection, container, false);
        this.inflater = inflater;
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // activity and rootView must be set before anything below, because setToolbarTitle and
        // setupViews read them.
        activity = getActivity();
        rootView = getView();
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        setToolbarTitle();

        arguments = getArguments();

        // Without arguments there is nothing to show, so the hosting activity is closed and no
        // views are set up.
        if (arguments == null) {
            activity.finish();
            return;
        }

        if (arguments.containsKey("paymentMethodsCollection")) {
            // Either key may be absent: missing payment details leave both card sections empty,
            // and a missing selected card keeps the confirm button hidden until a row is tapped.
            paymentMethods = (PaymentDetails) arguments.getSerializable("paymentMethodsCollection");
        }

        if (arguments.containsKey("selected_card")) {
            selectedCard = (SavedCard) arguments.getSerializable("selected_card");
        }

        inflater = activity.getLayoutInflater();
        setupViews();
    }

    private void setupViews() {
        // Icon texts and colors are loaded before populateCards because it uses them to mark the
        // initially selected row.
        unselectedIconText = activity.getResources().getString(R.string.zicon_unselected_radio_button);
        selectedIconText = activity.getResources().getString(R.string.zicon_selected_radio_button);
        unselectedColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_text_grey));
        selectedColor = ColorStateList.valueOf(activity.getResources().getColor(R.color.color_green));

        populateCards();
        updateEducation();

        TextView addCardTextView = (TextView) rootView.findViewById(R.id.buttons_container).
                findViewById(R.id.action_button).findViewById(R.id.action_button_text);

        addCardTextView.setText(ResourceUtils.getString(R.string.payment_select_card));

        rootView.findViewById(R.id.add_card_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AddCardTrackerHolder.notifyAddCard();
                    // The extra message is sent only when the session id equals RED, ignoring
                    // case; any exception from tracking or messaging is logged instead of escaping
                    // the click handler.
                    if(PaymentsSession.getInstance().getSessionId().equalsIgnoreCase("RED")){
                        PaymentsSession.getInstance().notifyMessage("AddCardTapped");
                    }
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }
            }
        });

        rootView.findViewById(R.id.buttons_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a card is chosen; otherwise it returns the card and the
                // payment details, with their updated selected flags, under
                // RESPONSE_CODE_CARD_SELECTED and closes the activity.
                if (selectedCard != null) {
                    Bundle b = new Bundle();
                    b.putSerializable("card", selectedCard);
                    b.putSerializable("paymentMethodsCollection", paymentMethods);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(b);
                    activity.setResult(BasePaymentsFragment.RESPONSE_CODE_CARD_SELECTED, returnIntent);
                    activity.finish();
                }
            }
        });

    }

    private void updateEducation() {
        boolean isEducationShown = false;

        // The education container is shown only when the payment details carry non-empty education
        // text, and it is hidden in every other case, including null payment details.
        if (paymentMethods != null && !TextUtils.isEmpty(paymentMethods.getCardEducationText())) {
            ZTextView educationTextView = (ZTextView) rootView.findViewById(R.id.card_education_text_view);
            educationTextView.setText(paymentMethods.getCardEducationText());
            rootView.findViewById(R.id.add_card_education_container).setVisibility(View.VISIBLE);
            isEducationShown = true;
        }

        if (!isEducationShown) {
            rootView.findViewById(R.id.add_card_education_container).setVisibility(View.GONE);
        }
    }

    private void populateCards() {
        final LinearLayout validCardContainer = (LinearLayout) rootView.findViewById(R.id.valid_card_container);
        final LinearLayout invalidCardContainer = (LinearLayout) rootView.findViewById(R.id.invalid_card_container);

        View validHeader = rootView.findViewById(R.id.valid_card_header);
        View invalidHeader = rootView.findViewById(R.id.invalid_card_header);

        // Rows from any earlier call are cleared so each call rebuilds both sections from scratch.
        validCardContainer.removeAllViews();
        invalidCardContainer.removeAllViews();

        boolean isValid = false;
        boolean isInvalid = false;

        if (paymentMethods != null) {
            // ArrayList.clone is shallow, so the setSelected calls below change the same SavedCard
            // objects that paymentMethods holds and later returns.
            final ArrayList<SavedCard> cards = (ArrayList<SavedCard>) paymentMethods.getSavedCards().clone();

            for (int i = 0; i < cards.size(); i++) {
                View cardView = LayoutInflater.from(activity)
                        .inflate(R.layout.zpayments_saved_card_layout, null);

                final RelativeLayout cardDetailLayout = (RelativeLayout) cardView.findViewById(R.id.cardDetailLayout);
                // Padding scales with screen width: on a 1080-pixel-wide screen each side gets
                // 1080 / 20 = 54 pixels.
                cardView.findViewById(R.id.cardDetailLayout).setPadding(screenWidth / 20, screenWidth / 20, screenWidth / 20, screenWidth / 20);
                cardView.findViewById(R.id.card_text_container).setPadding(screenWidth / 20, 0, screenWidth / 20, 0);

                // The list index is stored as the tag so each row's click handler can look up
                // which card was tapped.
                cardDetailLayout.setTag(Integer.valueOf(i));

                final TextView cardSelector = (TextView) cardView.findViewById(R.id.card_selector);
                ImageView cardImage = (ImageView) cardView.findViewById(R.id.card_image);
                TextView cardName = (TextView) cardView.findViewById(R.id.card_name);
                TextView cardNumber = (TextView) cardView.findViewById(R.id.card_number);

                final SavedCard card = cards.get(i);

                cardNumber.setVisibility(View.VISIBLE);
                cardName.setTextColor(getResources().getColor(R.color.color_black));

                // Any card type other than these exact lowercase strings gets the default card
                // image.
                switch (card.getCardType()) {
                    case "visa":
                        cardImage.setImageResource(R.drawable.z_card_visa);
                        break;
                    case "american_express":
                        cardImage.setImageResource(R.drawable.z_card_amex);
                        break;
                    case "discover":
                        cardImage.setImageResource(R.drawable.z_card_discover);
                        break;
                    case "mastercard":
                        cardImage.setImageResource(R.drawable.z_card_mastercard);
                        break;
                    case "maestro":
                        cardImage.setImageResource(R.drawable.z_card_maestro);
                        break;
                    default:
                        cardImage.setImageResource(R.drawable.z_card_default);
                        break;
                }


                // A null or empty name leaves the name view's text unchanged.
                if (card.getCardName() != null && !"".equals(card.getCardName())) {
                    cardName.setText(card.getCardName());
                }

                if (card.getFirstSixDigits() != null && card.getLastFourDigits() != null) {
                    // The middle six digits are always masked: first six 123456 and last four 7890
                    // give the 16-character 123456XXXXXX7890 before formatting.
                    cardNumber.setText(
                            PaymentUtils.formatCardNumber(card.getFirstSixDigits() + "XXXXXX" + card.getLastFourDigits())
                    );
                }

                // Invalid cards go into their own section, faded to half opacity and disabled, so
                // taps on them do not run the click handler set below.
                if (card.isValidForPayment()) {
                    isValid = true;
                    cardDetailLayout.setEnabled(true);
                    validCardContainer.addView(cardView, validCardContainer.getChildCount());
                } else {
                    cardDetailLayout.setEnabled(false);
                    cardName.setAlpha(0.5f);
                    cardNumber.setAlpha(0.5f);
                    cardImage.setAlpha(0.5f);
                    invalidCardContainer.addView(cardView, invalidCardContainer.getChildCount());
                    isInvalid = true;
                }

                // The initial radio mark comes from the card's own selected flag, not from
                // selectedCard; if several cards are flagged, selectedIcon ends on the last one.
                if (card.isSelected()) {
                    cardSelector.setText(selectedIconText);
                    cardSelector.setTextColor(selectedColor);
                    selectedIcon = (IconFont) cardView.findViewById(R.id.card_selector);
                }

                if (isValid) {
                    validCardContainer.setVisibility(View.VISIBLE);
                } else {
                    validCardContainer.setVisibility(View.GONE);
                }

                if (isInvalid) {
                    invalidCardContainer.setVisibility(View.VISIBLE);
                } else {
                    invalidCardContainer.setVisibility(View.GONE);
                }

                cardDetailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Recovers the list index stored as the tag; a tap on the card that is
                        // already selected changes nothing.
                        Integer idx = (Integer) view.getTag();

                        if (cards.size() <= idx)
                            return;

                        if (cards.get(idx).isSelected())
                            return;

                        // Clears every other card's flag so exactly one card in the list is
                        // flagged as selected.
                        for (int i = 0; i < cards.size(); i++) {
                            if (i == idx)
                                cards.get(i).setSelected(true);
                            else
                                cards.get(i).setSelected(false);
                        }

                        SavedCard currentSaveCard = null;

                        if (idx < cards.size()) {
                            currentSaveCard = cards.get(idx);
                        }

                        // updateButtons shows the confirm button now that a card is chosen.
                        if (currentSaveCard != null) {
                            selectedCard = currentSaveCard;
                            updateButtons();
                        }

                        // UI Changes
                        cardSelector.setText(selectedIconText);
                        cardSelector.setTextColor(selectedColor);

                        // Remove the existing selected item
                        if (selectedIcon != null) {
                            selectedIcon.setText(unselectedIconText);
                            selectedIcon.setTextColor(unselectedColor);
                        }

                        // Update the new selected item
                        selectedIcon = (IconFont) cardDetailLayout.findViewById(R.id.card_selector);
                    }

                });
            }
        }

        // Final visibility is settled from child counts after all rows are added, so a section and
        // its header are hidden when it has no cards, including when paymentMethods is null.
        if (validCardContainer.getChildCount() > 0) {
            validCardContainer.setVisibility(View.VISIBLE);
            validHeader.setVisibility(View.VISIBLE);
        } else {
            validCardContainer.setVisibility(View.GONE);
            validHeader.setVisibility(View.GONE);
        }

        if (invalidCardContainer.getChildCount() > 0) {
            invalidCardContainer.setVisibility(View.VISIBLE);
            invalidHeader.setVisibility(View.VISIBLE);
        } else {
            invalidCardContainer.setVisibility(View.GONE);
            invalidHeader.setVisibility(View.GONE);
        }

        // Called last so the confirm button reflects the selected_card argument on first display.
        updateButtons();
    }

    /**
     * Shows the container and the action button inside it only while a card is chosen; hiding the
     * container is enough to hide the button.
     */
    private void updateButtons() {
        if (selectedCard != null) {
            rootView.findViewById(R.id.buttons_container).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.buttons_container).findViewById(R.id.action_button).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.buttons_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setToolbarTitle() {
        ViewUtils.setActionBarTitle(activity.getResources().getString(R.string.payment_select_card), activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // The toolbar's up button goes through onBackPressed, and the event is reported as handled
        // so the superclass does not process it.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
