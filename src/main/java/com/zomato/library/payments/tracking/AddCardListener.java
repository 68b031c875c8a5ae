/*
 * Callback that AddCardTrackerHolder.notifyAddCard invokes to record a card being added.
 */
package com.zomato.library.payments.tracking;

public interface AddCardListener {
    public void trackAddCard();
}
