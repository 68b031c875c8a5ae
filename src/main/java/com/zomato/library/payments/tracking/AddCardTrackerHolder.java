/*
 * Keeps one static AddCardListener. Setting another replaces it, null clears it, and notifyAddCard
 * does nothing while none is set.
 */
package com.zomato.library.payments.tracking;

public class AddCardTrackerHolder {

    private static AddCardListener addCardListener;

    public static void notifyAddCard() {
        if(addCardListener != null) {
            addCardListener.trackAddCard();
        }
    }

    public static void setAddCardListener(AddCardListener addCardListener) {
        AddCardTrackerHolder.addCardListener = addCardListener;
    }
}
