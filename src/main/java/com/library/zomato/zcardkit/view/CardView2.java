package com.library.zomato.zcardkit.view;

import com.library.zomato.zcardkit.network.response.CardValidationModel;

/**
 * The add-card screen as AddCardPresenter drives it.
 */
public interface CardView2 {

    /** The CVV matches the selected brand. */
    void showProgress();

    /** The CVV does not match the selected brand. */
    void hideProgress();

    /** True hides the CVV field (a brand without CVV). */
    void setSubmitEnabled(boolean submitEnabled);

    /** Visibility of the save-card choice. */
    void showErrorMessage(int visibility);

    void showMessage(String message);

    /** No brand can match the number. */
    void clearInputs();

    void setTitleResId(int titleResId);

    void setTitle(String title);

    /** The number fails the brand's checks. */
    void finishScreen();

    /** The number passes the brand's checks. */
    void showKeyboard();

    /** Asks to confirm the message, if any, before the card is submitted. */
    void showInlineError(String message);

    /** Visibility of the expiry field. */
    void setButtonVisible(boolean visible);

    void openUrl(String message);

    /** Shows or hides the progress overlay. */
    void setSaveCardChecked(boolean visible);

    void setCardData(CardValidationModel result);

    boolean isValid();

    void submitForm();
}
