/*
 * Drives an add-card form: it fetches validation rules for the entered card, detects the card type
 * as digits are typed, formats and checks the number, then tokenizes the card and either saves it
 * on the server or returns it locally. Results go out through CardFlowManager.liveDataAddCard as a
 * status code plus payload, while the form is updated through a weakly held CardView2.
 * detectCardType does nothing until a successful submitCardDetails has stored cardTypes, and
 * processCardData posts nothing until cardResponse is stored. selectedCardType, set by
 * detectCardType, is read by the formatting, length, CVV and Luhn checks. Network calls retry
 * recursively with a shrinking counter.
 */
package com.library.zomato.zcardkit.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.R;
import com.library.zomato.zcardkit.expiry.GsonHelper;
import com.library.zomato.zcardkit.model.Card2;
import com.library.zomato.zcardkit.model.CardAddModel;
import com.library.zomato.zcardkit.model.CardError;
import com.library.zomato.zcardkit.model.CardTypeData;
import com.library.zomato.zcardkit.model.CardTypeRules;
import com.library.zomato.zcardkit.model.livedata.CardAddLiveDataModel;
import com.library.zomato.zcardkit.network.request.CardAddRequest;
import com.library.zomato.zcardkit.network.request.CardTokenizeRequest;
import com.library.zomato.zcardkit.network.response.CardValidationModel;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.library.zomato.zcardkit.view.CardView2;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddCardPresenter {

    /**
     * Number of tokenization attempts: with 3, the request is sent at most three times before the
     * 410 failure is posted.
     */
    private final int maxRetries = 3;
    /**
     * Retries passed to loadCardInfo, so the validation fetch runs at most three times (one try
     * plus two retries).
     */
    private final int initialRetries = 2;
    /**
     * Held weakly so the presenter does not keep the view alive; every use calls get() and skips
     * the view work when it returns null.
     */
    private WeakReference<CardView2> view;
    private CardRepository repository;
    /**
     * Filled from the validation response in loadCardInfo; detectCardType returns early while it
     * is null or empty.
     */
    private List<CardTypeRules> cardTypes;
    /**
     * Set by detectCardType to the first matching rule, or null when none matches.
     */
    private CardTypeRules selectedCardType;

    private String source = "";
    private String vault;
    /**
     * Stored by a successful loadCardInfo; decides whether the CVV is sent, whether the card is
     * saved remotely, and whether processCardData posts anything at all.
     */
    private CardValidationModel cardResponse = null;
    /**
     * Sent as the card id in CardAddRequest; stays "0" when the bundle has no add_card_model or it
     * does not parse.
     */
    private String cardId = "0";


    /**
     * A null bundle leaves source, vault and cardId at their defaults; analytics event 1400 is
     * logged in every case.
     */
    public AddCardPresenter(CardView2 view, Bundle b, CardRepository repo) {
        this.view = new WeakReference<>(view);
        this.repository = repo;
        CardAddModel model;

        if (b != null) {
            String jsonRequest = b.getString("add_card_model", null);
            source = b.getString("source", "");
            vault = b.getString("vault", "");

            if (jsonRequest != null) {
                model = GsonHelper.Companion.fromJson(jsonRequest, CardAddModel.class);
                if (model != null) {
                    cardId = String.valueOf(model.getVerify());
                }
            }
        }

        GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1400, null);
    }

    /**
     * Shows progress only when the text has CVV length: exactly the selected type's CVV length, or
     * at least 3 characters when no type is selected. For a 4-digit CVV type, "123" hides it and
     * "1234" shows it.
     */
    public void updateInputState(String text) {
        CardView2 cardClientView = view.get();
        if (cardClientView == null) {
            return;
        }
        if (text == null) {
            cardClientView.hideProgress();
        } else if (selectedCardType != null) {
            if (text.length() != selectedCardType.getCvvLength()) {
                cardClientView.hideProgress();
            } else {
                cardClientView.showProgress();
            }
        } else if (text.length() < 3) {
            cardClientView.hideProgress();
        } else {
            cardClientView.showProgress();
        }

    }

    /**
     * Any exception while building the card, such as a null number or an expiry without a slash,
     * is logged and no request is made.
     */
    public void tokenizeCard(String name, String cardNumber, String monthYear, String cvv, String cardName, int retainCard) {
        final Card2 card = new Card2();

        try {
            final String nakedCardNumber = stripNonDigits(cardNumber);
            card.setValidForPayment(true);
            card.setSavedOnlyLocally(true);
            card.setAllDigits(nakedCardNumber);
            // The CVV is put on the card only when the validation response sets
            // sendVerificationValue to 1.
            if (isDefaultCard(cardResponse)) {
                card.setCvv(cvv);
            }
            card.setFirstName(name);
            card.setLastName("");
            card.setCardName(cardName);
            card.setPhone("");
            card.setRetainCard(retainCard);
            if (selectedCardType != null) {
                card.setImageUrl(selectedCardType.getImageUrl());
            }

            // Needs more than six digits so both substrings stay in range; shorter numbers leave
            // these fields unset.
            if (nakedCardNumber.length() > 6) {
                card.setFirstSixDigits(nakedCardNumber.substring(0, 6));
                card.setLastFourDigits(nakedCardNumber.substring(nakedCardNumber.length() - 4));
            }

            // Expects "MM/YY": "07/25" gives month 7 and year 2025, because "20" is prefixed to
            // the two-digit year.
            final String[] parts = monthYear.split("/");
            card.setExpiryYear(Integer.parseInt("20" + parts[1]));
            card.setExpiryMonth(Integer.parseInt(parts[0]));

            card.setSelected(true);
            tokenizeWithRetry(card, maxRetries);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    private CardAddLiveDataModel createResult(int status, Object data) {
        return new CardAddLiveDataModel(status, data);
    }

    /**
     * Each onFailure call and each empty onSuccess body costs one retry. A non-empty onSuccess
     * body is taken as the card token and ends the retries.
     */
    public void tokenizeWithRetry(final Card2 card, final int retries) {
        // Out of attempts: logs an Answers event, passes the generic error text to openUrl and
        // posts status 410 with the same text.
        if (retries <= 0) {
            final CustomEvent event = new CustomEvent("AddCardPresenter Tokenize Failure");
            Answers.getInstance().logCustom(event);
            CardView2 cardClientView = view.get();
            if (cardClientView != null) {
                cardClientView.openUrl(ResourceUtils.getString(R.string.something_went_wrong_generic));
            }
            final CardAddLiveDataModel result = createResult(410, ResourceUtils.getString(R.string.something_went_wrong_generic));
            CardFlowManager.liveDataAddCard.setValue(result);
            return;
        }

        CardView2 cardClientView = view.get();
        if (cardClientView != null) {
            // Set true before each request; postResult and the remote-save success path set it
            // back to false.
            cardClientView.setSaveCardChecked(true);
        }

        final CardTokenizeRequest request = new CardTokenizeRequest(
            card.getFirstName(),
            card.getCvv(),
            card.getAllDigits(),
            card.getExpiryMonth(),
            card.getExpiryYear()
        );

        repository.tokenizeCard(request, new CardCallbacks.SimpleCallback() {
            @Override
            public void onSuccess(String body) {
                // an empty token is retried like a failure
                if (TextUtils.isEmpty(body)) {
                    tokenizeWithRetry(card, retries - 1);
                } else {
                    processCardData(body, card);
                }
            }

            @Override
            public void onFailure(String s) {
                tokenizeWithRetry(card, retries - 1);
            }
        }
        );

    }


    /**
     * Stamps the tokenization time, then chooses between a remote save and a local-only result.
     * When showRetainCard is 1 the view's isValid() decides; otherwise defaultRetainCardValue == 1
     * decides. Nothing happens while cardResponse is null.
     */
    private void processCardData(String body, Card2 card) {
        setTimestamp(card);
        if (cardResponse != null) {
            final boolean showRetainCard = cardResponse.getShowRetainCard() == 1;
            final boolean retainCardDefaultVal = cardResponse.getDefaultRetainCardValue() == 1;
            final boolean saveCard = showRetainCard ? isSaveEnabled() : retainCardDefaultVal;
            if (saveCard) {
                saveCardRemotely(body, card);
            } else {
                postResult(card, body);
            }
        }

    }

    //sets timestamp when card was tokenized
    private void setTimestamp(Card2 card) {
        card.setTimestampTokenization(System.currentTimeMillis());
    }


    /**
     * Posts status 210 with a token-bearing copy of the card, then clears the save flag and
     * submits the form.
     */
    private void postResult(final Card2 card, String body) {
        final Card2 resultCard = copyCardWithToken(card, body);
        CardAddLiveDataModel result = createResult(210, resultCard);
        CardFlowManager.liveDataAddCard.setValue(result);
        CardView2 cardClientView = view.get();
        if (cardClientView != null) {
            cardClientView.setSaveCardChecked(false);
            cardClientView.submitForm();
        }
    }

    /**
     * The copy keeps display fields, the retain flag and the timestamp, but no digits, CVV, holder
     * name or expiry, so only the token identifies the card.
     */
    private Card2 copyCardWithToken(final Card2 card, String body) {
        final Card2 resultCard = new Card2();
        resultCard.setCardName(card.getCardName());
        resultCard.setImageUrl(card.getImageUrl());
        resultCard.setSubtitle(card.getSubtitle());
        resultCard.setDescription(card.getDescription());
        resultCard.setSubtitleColor(card.getSubtitleColor());
        resultCard.setDescriptionColor(card.getDescriptionColor());
        resultCard.setRetainCard(card.getRetainCard());
        resultCard.setSavedOnlyLocally(card.isSavedOnlyLocally());
        resultCard.setTimestampTokenization(card.getTimestampTokenization());
        resultCard.setCardToken(body);
        return resultCard;
    }

    /**
     * Asks the server to store the token under vault and cardId, then posts 200 with the card, 300
     * with a CardError, or 400 with a message.
     */
    private void saveCardRemotely(String cardToken, final Card2 card) {
        // Captured before the call so the stored card carries the tokenization time rather than
        // the time of the response.
        final long timestamp = card.getTimestampTokenization();

        CardAddRequest request = new CardAddRequest(
            cardToken,
            card.getCardName(),
            vault,
            cardId
        );

        repository.addCard(request, new CardCallbacks.CardAddListener() {

            @Override
            public void onCardAdded(int cardId, @Nullable Card2 card2) {

                // With no card from the server, the local card is reused under the returned id,
                // with its full digits and CVV blanked.
                if(card2 == null){
                    card.setCardId(cardId);
                    card.setAllDigits("");
                    card.setCvv("");
                    card2 = card;
                }

                card2.setSavedOnlyLocally(false);
                card2.setTimestampTokenization(timestamp); //sets timestamp on remote call

                CardAddLiveDataModel result = createResult(200, card2);
                CardFlowManager.liveDataAddCard.setValue(result);

                CardView2 cardClientView = view.get();
                if (cardClientView != null) {
                    cardClientView.setSaveCardChecked(false);
                    cardClientView.submitForm();
                }
            }

            @Override
            public void onCardAddError(CardError data) {
                // Posts 300 with the error and resubmits the form; the save flag is left
                // unchanged.
                final CardAddLiveDataModel result = createResult(300, data);
                CardFlowManager.liveDataAddCard.setValue(result);
                refreshView();
            }

            @Override
            public void onCardAddFailed(String message) {
                CardView2 cardClientView = view.get();
                if (cardClientView != null) {
                    cardClientView.openUrl(message);
                }
                final CardAddLiveDataModel result = createResult(400, message);
                CardFlowManager.liveDataAddCard.setValue(result);
            }

        }
        );

    }


    private void refreshView() {
        CardView2 cardClientView = view.get();
        if (cardClientView != null) {
            cardClientView.submitForm();
        }
    }

    /**
     * True when no validation response has arrived; otherwise follows defaultRetainCardValue == 1.
     */
    public boolean isVerified() {
        if (cardResponse != null) {
            return cardResponse.getDefaultRetainCardValue() == 1;
        } else {
            return true;
        }
    }

    /**
     * Does nothing when the view is gone; otherwise flags the save state and starts the validation
     * fetch with initialRetries.
     */
    public void submitCardDetails(String name, String cardNumber, String monthYear, String cvv) {
        if (view != null && view.get() != null) {
            view.get().setSaveCardChecked(true);
            loadCardInfo(name, cardNumber, monthYear, cvv, initialRetries);
        }

    }

    /**
     * With no response the error view is left as it is.
     */
    public void updateSaveVisibility() {
        final CardView2 cardClientView = view.get();
        if (cardClientView == null) {
            return;
        }

        if (cardResponse != null) {
            if (isCardActive(cardResponse)) {
                cardClientView.showErrorMessage(View.VISIBLE);
            } else {
                cardClientView.showErrorMessage(View.GONE);
            }
        }
    }

    /**
     * False when the view is gone, so a detached view never leads to a remote save.
     */
    private boolean isSaveEnabled() {
        final CardView2 cardClientView = view.get();
        if (cardClientView != null) {
            return cardClientView.isValid();
        }
        return false;
    }


    /**
     * Tries each rule's regex in list order against the digits only; the first rule whose find()
     * succeeds becomes selectedCardType.
     */
    public void detectCardType(@NonNull String cardNumber) {

        if (ListUtils.isNullOrEmpty(cardTypes)) {
            return;
        }

        final CardView2 cardClientView = view.get();
        if (cardClientView == null) {
            return;
        }

        String nakedCardNumber = stripNonDigits(cardNumber);
        // Becomes true once any matcher reached the end of the input, meaning more digits could
        // still match; inputs are cleared only when no type matches and this stays false.
        boolean hit_end = false;

        for (CardTypeRules cardType : cardTypes) {
            Pattern cardNumberPattern = Pattern.compile(cardType.getRegex());
            Matcher cardNumberMatcher = cardNumberPattern.matcher(nakedCardNumber);

            boolean valid_so_far = cardNumberMatcher.find();
            if (!hit_end) {
                hit_end = cardNumberMatcher.hitEnd();
            }

            if (valid_so_far) {
                selectedCardType = cardType;
                break;
            } else {
                // Reset on each miss, so after the loop the field is null unless a rule matched.
                selectedCardType = null;
            }
        }
        if (selectedCardType != null) {
            cardClientView.setTitle(selectedCardType.getImageUrl());
            // Submit is enabled only for types with no CVV (cvvLength 0); the button shows only
            // when the type has an expiry (expiry == 1).
            cardClientView.setSubmitEnabled(selectedCardType.getCvvLength() == 0);
            cardClientView.setButtonVisible(selectedCardType.getExpiry() == 1);
        } else {
            cardClientView.setSubmitEnabled(false);
            cardClientView.setButtonVisible(true);
            cardClientView.setTitleResId(R.drawable.zomato_card_default);
            if (!hit_end) {
                cardClientView.clearInputs();
            }
        }
    }


    /**
     * Without a view or a selected type this returns at once. Otherwise a failed Luhn check (for
     * Luhn types) or a digit count not in the type's lengths calls finishScreen, and an allowed
     * count calls showKeyboard.
     */
    public void validateLength(String text) {
        final CardView2 cardClientView = view.get();
        if (cardClientView == null || selectedCardType == null) {
            return;
        }

        if (selectedCardType.isLuhn() && !isValidLuhnNumber(text)) {
            cardClientView.finishScreen();
            return;
        }

        final String toCompare = stripNonDigits(text);
        int given_length = toCompare.length();
        boolean valid_length = false;
        List<Integer> lengths = selectedCardType.getLengths();

        for (Integer length : lengths) {
            if (given_length == length) {
                valid_length = true;
                break;
            }
        }

        if (valid_length) {
            cardClientView.showKeyboard();
        } else {
            cardClientView.finishScreen();
        }

    }

    /**
     * Runs the selected type's format regex over the digits and joins every non-null group with
     * single spaces; groups 4111 and 1111 become "4111 1111". With no selected type the bare
     * digits are returned.
     */
    public String formatCardNumber(String s) {
        String cardNumber = stripNonDigits(s);
        if (selectedCardType != null) {
            //format the given string
            Pattern selectedPattern = Pattern.compile(selectedCardType.getFormat());
            Matcher selectedMatcher = selectedPattern.matcher(cardNumber);
            StringBuilder formattedNumber = new StringBuilder();
            while (selectedMatcher.find()) {
                int count = selectedMatcher.groupCount();
                for (int i = 1; i <= count; i++) {
                    String partialCard = selectedMatcher.group(i);
                    if (partialCard != null) {
                        formattedNumber.append(partialCard).append(" ");
                    }
                }
            }
            cardNumber = formattedNumber.toString().trim();
        }
        return cardNumber;
    }


    /**
     * The type's lengths list must be non-empty, since Collections.max throws on an empty
     * collection.
     */
    public boolean isMaxLength(String s) {
        if (selectedCardType == null) {
            return false;
        }

        final int max_length = Collections.max(selectedCardType.getLengths());
        String toCompare = stripNonDigits(s);
        return toCompare.length() == max_length;
    }

    @NonNull
    private String stripNonDigits(@NonNull String s) {
        // \D matches any non-digit, so spaces, dashes and slashes are all removed.
        return s.replaceAll("[\\D]", "");
    }


    /**
     * Doubles every second digit from the right (subtracting 9 from two-digit results), sums all
     * digits, and returns the last digit of sum*9. For 7992739871 the sum is 67, and 67*9 = 603
     * gives "3".
     */
    private String computeLuhnCheckDigit(String number) {
        if (number == null) {
            return null;
        }

        int[] digits = new int[number.length()];

        for (int i = 0; i < number.length(); i++) {
            digits[i] = Character.getNumericValue(number.charAt(i));
        }

        for (int i = digits.length - 1; i >= 0; i -= 2) {
            digits[i] += digits[i];

            if (digits[i] >= 10) {
                digits[i] = digits[i] - 9;
            }
        }

        int sum = 0;
        for (int digit : digits) {
            sum += digit;
        }
        // return this in the range 0..9
        sum *= 9;
        String str = "" + sum;
        return str.substring(str.length() - 1);
    }

    // return true if this is a valid Luhn number
    private boolean isValidLuhnNumber(@NonNull String number) {
        final String nakedNumber = stripNonDigits(number);
        // A number with no digits fails here before the substring below could be taken.
        if (nakedNumber.length() == 0) {
            return false;
        }

        // Compares the last digit with the check digit of the rest; 79927398713 passes because the
        // payload's check digit is 3.
        char checkDigit = nakedNumber.charAt(nakedNumber.length() - 1);
        String luhn = computeLuhnCheckDigit(nakedNumber.substring(0, nakedNumber.length() - 1));
        return checkDigit == luhn.charAt(0);
    }


    /**
     * Shows the response's reverse-transaction message as an inline error, or an empty string when
     * there is no response.
     */
    public void showCardTitle() {
        final CardView2 cardClientView = view.get();
        if (cardClientView != null) {
            cardClientView.showInlineError(getCardLabel(cardResponse));
        }
    }

    /**
     * On success stores the response and its card types, clears the save flag, shows the
     * payments-page info and hands the response to the view. On error it retries while retries >
     * 0; after the last failure it sets the view's card data to null.
     */
    private void loadCardInfo(final String name, final String cardNumber, final String monthYear, final String cvv, final int retries) {

        repository.fetchCardValidationList(name, cardNumber, monthYear, cvv, new CardCallbacks.CardRequestListener() {
            @Override
            public void onSuccess(CardValidationModel response) {
                cardResponse = response;

                cardTypes = toCardTypes(response.getValidCardTypesData());
                CardView2 cardClientView = view.get();
                if (cardClientView != null) {
                    cardClientView.setSaveCardChecked(false);
                    cardClientView.showMessage(getCardId(response));
                    cardClientView.setCardData(response);
                }

                updateSaveVisibility();

            }

            @Override
            public void onError(String errorMessage) {
                if (AddCardPresenter.this.view != null && AddCardPresenter.this.view.get() != null) {
                    AddCardPresenter.this.view.get().setSaveCardChecked(false);
                }
                if (retries > 0) {
                    loadCardInfo(name, cardNumber, monthYear, cvv, retries - 1);
                    // Attempt count 3 - retries gives 1 and then 2 for initialRetries 2; the
                    // analytics event 1500 is logged after the retry has started.
                    int count = 3 - retries;
                    GsonHelper.Companion.trackAnalytics(CardFlowManager.getLiveDataAddCardAnalytics(), 1500, errorMessage + ", Retry Count: " + count);
                } else {
                    if (AddCardPresenter.this.view != null && AddCardPresenter.this.view.get() != null) {
                        AddCardPresenter.this.view.get().setCardData(null);
                    }
                }
            }
        }
        );
    }


    /**
     * cards must be non-null; each entry is unwrapped into its rules object in the same order.
     */
    private List<CardTypeRules> toCardTypes(List<CardTypeData> cards) {
        List<CardTypeRules> list = new ArrayList<>(cards.size());

        for (CardTypeData card : cards) {
            list.add(card.getCardTypeData());
        }
        return list;
    }

    /**
     * A null response means no CVV is sent.
     */
    private boolean isDefaultCard(CardValidationModel response) {
        if (response != null) {
            return response.getSendVerificationValue() == 1;
        } else {
            return false;
        }
    }

    private boolean isCardActive(CardValidationModel response) {
        if (response != null) {
            return response.getShowRetainCard() == 1;
        }
        return false;
    }

    private String getCardId(CardValidationModel response) {
        if (response != null) {
            return response.getCardInfoPaymentsPage();
        }
        return "";
    }

    private String getCardLabel(CardValidationModel response) {
        if (response != null) {
            return response.getCardReverseTransactionMessage();
        }
        return "";
    }
}
