/*
 * Process-wide broadcaster of review events built on java.util.Observable. Callers get the single
 * instance from getInstance and call a publish method, which wraps the arguments in a payload
 * object and pushes it to every registered observer. Observers tell events apart by the payload's
 * class and the ReviewAction it carries.
 */
package com.zomato.ui.android.snippets.network.events;

import com.zomato.ui.android.state.CountFlag;
import com.zomato.ui.android.state.CountFlagTarget;
import com.zomato.ui.android.state.CountFlagTargetIndex;
import com.zomato.ui.android.state.CountFlagTargetRank;
import com.zomato.ui.android.state.RestaurantEntry;
import com.zomato.ui.android.state.StatusPayload;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.Observable;

public class ReviewObservable extends Observable {
    static ReviewObservable instance;

    /**
     * Creates the shared instance lazily on the first call, and later calls return the same
     * object, so observers added to it see events from every publisher.
     */
    public static ReviewObservable getInstance() {
        if (instance == null) {
            instance = new ReviewObservable();
        }
        return instance;
    }

    public void publishState(int count, boolean flag) {
        // setChanged must come first, because Observable.notifyObservers delivers nothing unless
        // the changed flag is set, and it clears the flag after notifying.
        setChanged();
        notifyObservers(new CountFlag(count, flag));
    }

    public void publishResult(int count, boolean flag, int target, ReviewAction action) {
        setChanged();
        notifyObservers(new CountFlagTargetIndex(count, flag, target, action));
    }

    public void publishProgress(int count, boolean flag, int target, ReviewAction action) {
        setChanged();
        notifyObservers(new CountFlagTargetRank(count, flag, target, action));
    }

    public void publishAction(int count, boolean flag, ReviewAction action) {
        setChanged();
        notifyObservers(new CountFlagTarget(count, flag, action));
    }

    public void publishRestaurantReview(Photo restaurant, int rank, int index, ReviewAction action) {
        setChanged();
        notifyObservers(new RestaurantEntry(restaurant, action, index, rank));
    }

    public void publishRestaurantStatus(Review review, ReviewAction action) {
        setChanged();
        // Same payload type as publishFinished, but it carries the given review instead of null.
        notifyObservers(new StatusPayload(review, action, StatusPayload.Status2.FINISHED));
    }

    public void publishFinished(ReviewAction reviewAction) {
        setChanged();
        notifyObservers(new StatusPayload(null, reviewAction, StatusPayload.Status2.FINISHED));
    }

    public void publishStarted(ReviewAction reviewAction) {
        setChanged();
        notifyObservers(new StatusPayload(null, reviewAction, StatusPayload.Status2.STARTED));
    }
}
