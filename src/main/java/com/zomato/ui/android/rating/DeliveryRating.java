package com.zomato.ui.android.rating;

import android.app.Activity;
import android.content.Context;
import android.databinding.InverseBindingListener;
import android.util.AttributeSet;

import com.zomato.commons.common.ZomatoCommons;
import com.zomato.ui.android.util.UiUtils;

/**
 * The five-block rating of a review or an order, on top of RunnrDeliveryRating's blocks and status
 * overlay. A tap on the rating already shown clears it when reset is allowed (the RatingAdapter
 * hears it); any other tap sets the rating and goes to the RatingListener. When login aware, a
 * signed-out user's tap is undone and the login screen opens instead. Two-way data binding reads
 * the rating through getRating and hears changes through the ratingAttrChanged listener.
 */
public class DeliveryRating extends RunnrDeliveryRating {

    private RatingListener ratingListener;
    private RatingAdapter resetClickListener;
    private InverseBindingListener ratingChangeListener;
    private boolean resetAllowed = true;
    private boolean loginAware;
    private int rating;
    private int ratingBeforeChange;

    public DeliveryRating(Context context) {
        super(context);
        listenToBlocks();
    }

    public DeliveryRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToBlocks();
    }

    private void listenToBlocks() {
        super.setDeliveryRatingListener(new DeliveryRatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                onBlockRated(rating);
            }
        });
    }

    /**
     * Runs after the tapped block has set its rating, so the rating before the tap is
     * ratingBeforeChange.
     */
    private void onBlockRated(int rating) {
        int previous = ratingBeforeChange;
        if (loginAware && !UiUtils.isLoggedIn()) {
            setCurrentRating(previous);
            if (getContext() instanceof Activity) {
                ZomatoCommons.getInstance().launchZomatoActivity((Activity) getContext(), false);
            }
            return;
        }
        if (resetAllowed && rating == previous) {
            setCurrentRating(0);
            notifyRatingChanged();
            if (resetClickListener != null) {
                resetClickListener.onResetClick();
            }
            return;
        }
        // The click listener hears the tap while a two-way bound model still holds the rating
        // before it (the review screen sends a rating only when it changed).
        if (ratingListener != null) {
            ratingListener.onRatingClicked(rating);
        }
        notifyRatingChanged();
    }

    private void notifyRatingChanged() {
        if (ratingChangeListener != null) {
            ratingChangeListener.onChange();
        }
    }

    public void setCurrentRating(float rating) {
        setCurrentRating((int) rating);
    }

    @Override
    public void setCurrentRating(int rating) {
        ratingBeforeChange = this.rating;
        this.rating = rating;
        super.setCurrentRating(rating);
    }

    public void setDeliveryRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setResetClickListener(RatingAdapter resetClickListener) {
        this.resetClickListener = resetClickListener;
    }

    public void setResetAllowed(boolean resetAllowed) {
        this.resetAllowed = resetAllowed;
    }

    public void setLoginAware(boolean loginAware) {
        this.loginAware = loginAware;
    }

    /** The rating two-way data binding reads. */
    public static int getRating(DeliveryRating view) {
        return (int) view.getCurrentRating();
    }

    /** Hears every rating a tap sets or clears (data binding's ratingAttrChanged). */
    public static void setRatingAttrChanged(DeliveryRating view, InverseBindingListener listener) {
        view.ratingChangeListener = listener;
    }

    public static void setRatingChangeListener(DeliveryRating view, InverseBindingListener listener) {
        setRatingAttrChanged(view, listener);
    }

    public interface RatingListener {
        void onRatingClicked(int rating);
    }

    public interface RatingAdapter {
        void onResetClick();
    }
}
