/*
 * Gathers into one contract every callback that the restaurant page's list items and view models
 * raise, by extending their listener interfaces. It adds the page-level actions a presenter can
 * ask the view for. These cover sharing a message, showing similar restaurants, the menu and
 * bookings, opening tracked deep links and plain URLs, resetting the rating, switching tabs, and
 * driving video playback. An implementing class must supply every inherited listener method as
 * well as the ones declared here.
 */
package com.application.zomato.newRestaurant.presenter;

import android.support.annotation.NonNull;

import com.application.zomato.newRestaurant.editorialReview.viewholder.EditorialReviewViewHolder;
import com.application.zomato.newRestaurant.viewmodel.RestaurantClickViewModel;
import com.application.zomato.newRestaurant.viewmodel.RetryListener;
import com.application.zomato.newRestaurant.viewmodel.ReviewVoteViewModel;
import com.application.zomato.newRestaurant.viewmodel.TableFinderViewModel;
import com.application.zomato.user.profile.viewModel.RestaurantItemViewModel;
import com.application.zomato.views.customViews.nitro.NitroItemViewModel;
import com.library.zomato.ordering.video.VideoDataInterface;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionPairViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener;

public interface RestaurantPageView extends EditorialReviewViewHolder.ReviewClickListener,
        RestaurantClickViewModel.ClickListener, TableFinderViewModel.TableFinderListener, ReviewVoteViewModel.ReviewVoteListener, RetryListener, RestaurantItemViewModel.ItemListener,
        NitroItemViewModel.ClickListener, RestaurantPageListener, ItemSelectionListener, ActionPairViewModel.ActionListener {

    /**
     * The message is annotated NonNull, so callers must not pass null.
     */
    void shareSneakPeek(@NonNull String message);

    void showSimilarRestaurants();

    void showMenu();

    void showBooking(BookingDetails bookingDetails);

    void resetRating();

    void setSelectedTab(int selectedTab);

    void openTrackedLink(String deeplink, int actionType, boolean success);

    /**
     * The three video calls each identify their target by a VideoDataInterface, and playVideo also
     * receives a PlaybackInfo.
     */
    void setVideoState(VideoDataInterface videoData, boolean isMuted, boolean showButton);

    void pauseVideo(VideoDataInterface videoData, boolean showAtPlayPosition, boolean wasPlaying);

    void playVideo(VideoDataInterface videoData, PlaybackInfo playbackInfo);

    void openUrl(String url);
}
