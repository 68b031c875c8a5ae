/*
 * View contract for cart membership: inherited cart button operations, plus opening a plan
 * deeplink and showing an error toast.
 */
package com.library.zomato.ordering.nitro.cart.membership;

import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations;

public interface MembershipViewInterface extends CartButtonOperations {

    void openPlan(String membershipDeeplink);

    void showErrorToast();
}
