package com.library.zomato.ordering.nitro.cart.cartBase;

/**
 * The next (pay) button of a cart screen, as the cart presenters drive it.
 */
public interface CartButtonOperations {

    /**
     * Shows or hides the button, for example while the keyboard is up.
     */
    void showButton(boolean show);

    void setUpNextButtonStates(String primaryText, String secondaryText);

    void disablePayButton();

    void enablePayButton();
}
