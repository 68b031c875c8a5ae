package com.zomato.android.book.models;

import java.util.List;

/**
 * The reasons offered when a booking is cancelled: the same reasons popup as ReasonPopUp (the
 * server sends one shape for both), read by the cancel screens as its cancel reason items.
 */
public class CancelReasons extends ReasonPopUp {

    public List<Reason> getCancelReasonItems() {
        return getReasons();
    }
}
