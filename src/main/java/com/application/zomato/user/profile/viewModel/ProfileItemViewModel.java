/*
 * Binds a RestaurantRatingItem row and forwards its click through clickListener5 to the
 * ProfileItemListener's onItemClicked. The same listener is also handed to the FeedItemViewModel
 * base.
 */
package com.application.zomato.user.profile.viewModel;

import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.user.profile.cells.RestaurantRatingItem;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class ProfileItemViewModel extends FeedItemViewModel<RestaurantRatingItem> {
    public ClickHandler clickListener5 = new ClickHandler() {
        @Override
        public void onClick(@Nullable View v) {
            // A click does nothing when the view model was built with a null listener.
            if (itemListener!=null) {
                itemListener.onItemClicked(item);
            }
        }
    };
    ProfileItemListener itemListener;

    public interface ProfileItemListener extends FeedItemViewModel.FeedItemListener {
        void onItemClicked(RestaurantRatingItem item);
    }

    public ProfileItemViewModel(ProfileItemListener listener) {
        super(listener);
        itemListener = listener;
    }
}
