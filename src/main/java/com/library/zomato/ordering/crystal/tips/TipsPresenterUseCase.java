/*
 * Declares the payment-status check that TipsCartPresenter runs after a payment.
 */
package com.library.zomato.ordering.crystal.tips;

interface TipsPresenterUseCase {
    void checkPaymentStatus();
}
