/*
 * Wraps a newly created review snippet as a list row, binds tracked review items to it and reports
 * debounced taps to an optional click listener.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.newRestaurant.editorialReview.model.TrackableReviewItem;
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewSnippet;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class EditorialReviewViewHolder extends ItemViewHolder {

    private EditorialReviewSnippet snippet;

    public EditorialReviewViewHolder(Context context, final ReviewClickListener listener) {
        // The snippet built here becomes itemView, which is why the cast below always succeeds.
        super(new EditorialReviewSnippet(context), null);

        snippet = (EditorialReviewSnippet) itemView;

        snippet.setOnClickListener(new DebouncedClickListener(new DebouncedClickListener.Listener() {
            @Override
            public void onClick(@Nullable View v) {
                // A null listener is allowed, and taps are then ignored.
                if (listener != null) {
                    listener.onReviewClick();
                }
            }
        }));
    }

    @Override
    public void setItem(Object item) {

        // Null and items of any other type leave the snippet unchanged.
        if (item != null && item instanceof TrackableReviewItem) {
            snippet.setItem((TrackableReviewItem) item);
        }
    }

    public interface ReviewClickListener {
        void onReviewClick();
    }
}
