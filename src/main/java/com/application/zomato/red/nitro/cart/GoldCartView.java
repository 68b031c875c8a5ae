package com.application.zomato.red.nitro.cart;

import com.zomato.library.payments.paymentdetails.BillInfo;

import java.util.List;

/**
 * The Gold cart screen as its presenter drives it.
 */
public interface GoldCartView {

    void showLoading(boolean loading);

    void showSummary(String title);

    void showError(String message);

    void showCart(List<BillInfo> billInfos);
}
