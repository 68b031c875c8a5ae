/*
 * Builds a horizontal row of two equal-width NitroTextViews in code and routes their taps to one
 * ReviewPhotoListener set through the static bindReviewPhotoListener. Both click handlers read the
 * shared listener field at tap time, so binding can happen after construction.
 */
package com.application.zomato.user.profile.views.customViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Under the user's own rating in the profile feed: two actions, adding photos and writing the
 * review, each reported to the row's ReviewPhotoListener.
 */
public class AddReviewPhotoView extends LinearLayout {

    public interface ReviewPhotoListener {
        /** Add photos was tapped. */
        void onReviewClicked();

        /** Write a review was tapped. */
        void onPhotoClicked();
    }

    private ReviewPhotoListener listener;

    public AddReviewPhotoView(Context context) {
        this(context, null);
    }

    public AddReviewPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Added first, so the photo action sits on the left.
        addAction(R.string.add_photo, true);
        addAction(R.string.write_review_label, false);
    }

    private void addAction(int textRes, final boolean photos) {
        NitroTextView action = new NitroTextView(getContext());
        action.setText(textRes);
        action.setGravity(Gravity.CENTER);
        action.setOnClickListener(v -> {
            // Taps before a listener is bound are dropped.
            if (listener == null) {
                return;
            }
            // The photo action calls onReviewClicked and the other calls onPhotoClicked, matching
            // the interface's docs, so implementers must follow that mapping.
            if (photos) {
                listener.onReviewClicked();
            } else {
                listener.onPhotoClicked();
            }
        });
        // Width 0 with weight 1 splits the row evenly between the two actions.
        addView(action, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Static setter; passing null turns off both actions.
     */
    public static void bindReviewPhotoListener(AddReviewPhotoView view, ReviewPhotoListener listener) {
        view.listener = listener;
    }
}
