/*
 * Callback through which a bottom tab icon is updated with a count.
 */
package com.library.zomato.ordering.order.accounts.fragment;

public interface AccountPageFragmentListener {

    void updateBottomTabIcon(int count);
}
