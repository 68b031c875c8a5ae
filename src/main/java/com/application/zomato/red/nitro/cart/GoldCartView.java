package com.application.zomato.red.nitro.cart;

/**
 * The Gold cart screen as its presenter drives it.
 */
public interface GoldCartView {

    void showLoading(boolean loading);

    void showSummary(String title);

    void showError(String message);
}
