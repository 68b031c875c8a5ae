/*
 * Sends an AddCardSuccess message through PaymentsSession only when the session id equals RED,
 * ignoring case, so red also matches.
 */
package com.zomato.library.payments.tracking;

import com.zomato.library.payments.common.PaymentsSession;

public class AddCardSuccessTracker {

    public static void trackAddCardSuccessIfRed() {
        if(PaymentsSession.getInstance().getSessionId().equalsIgnoreCase("RED")) {
            PaymentsSession.getInstance().notifyMessage("AddCardSuccess");
        }
    }
}
