/*
 * Immutable event value that pairs a ReviewAction with its Status2 and the Review it concerns. All
 * three are set once in the constructor and read through getters, and the review may be absent.
 */
package com.zomato.ui.android.state;

import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.zdatakit.restaurantModals.Review;

/**
 * A review action that started or finished, with the review when there is one.
 */
public class StatusPayload {

    /**
     * Only two states: started and finished.
     */
    public enum Status2 {
        STARTED,
        FINISHED
    }

    private final Review review;
    private final ReviewAction target;
    private final Status2 status;

    public StatusPayload(Review review, ReviewAction target, Status2 status) {
        this.review = review;
        this.target = target;
        this.status = status;
    }

    public Review getReview() {
        return review;
    }

    public ReviewAction getTarget() {
        return target;
    }

    public Status2 getStatus() {
        return status;
    }
}
