/*
 * View contract for showing cart quantity and price, a status message, and button visibility.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

public interface OrderMenuButtonViewInterface {

    void updateCartText(int quantity, String price, String postfixIconFont, String name);

    void showMessageText(String message, int state);

    void showButton(boolean canShow);
}
