/*
 * Backs the reviews list for one category of one restaurant. Review items come from a
 * ReviewsPresenter looked up by restaurant id and go into a ReviewListAdapter, with more paged in
 * as the user scrolls near the end. Adapter events become tracking calls, screen launches or
 * listener callbacks. getRepository fetches the presenter lazily and registers one FetchListener;
 * that listener and the scroll listener share the loadingMore flag, so a new page request waits
 * until the previous one succeeds or fails. From onStart to onDestroy the model observes
 * ReviewObservable and patches follow, like and count state in the adapter.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photodetails.PhotoDetailsData;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListAdapter;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter;
import com.zomato.library.mediakit.reviews.display.view.ReviewDetails;
import com.zomato.library.mediakit.reviews.display.view.ReviewsFragment;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.state.CountFlag;
import com.zomato.ui.android.state.CountFlagTargetIndex;
import com.zomato.ui.android.state.CountFlagTargetRank;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class ReviewsViewModel extends BaseViewModel2 implements Observer {

    private final Activity activity;
    ReviewListAdapter reviewAdapter;
    private View.OnClickListener clickListener;
    private String categoryTitle = "";
    private String emptyMessage= "";
    private String footerText= "";
    private boolean footerVisible = false;
    private boolean loadingMore;
    /**
     * Null until getRepository first runs. The constructor's loadReviews call sets it, and the
     * click handlers and openPhotoDetails rely on that when they read the field directly.
     */
    private ReviewsPresenter repository;
    private int resId;
    private int currentPosition = -1;
    /**
     * Created once and reused, so onDestroy removes the same instance that was registered.
     */
    private ReviewsPresenter.FetchListener repositoryListener;
    private boolean loadingVisible = false;

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getReviewAdapter();
    }

    /**
     * Requires a non-null categoryTitle, which is lowercased here and used as the presenter key
     * for loading and paging.
     */
    public ReviewsViewModel(int resId, Activity activity, @Nullable BaseViewModel.SavedState savedState, String categoryTitle, String emptyMessage, final ReviewsFragment.ReviewsListener listener) {
        super(savedState);
        this.activity = activity;
        this.resId = resId;
        this.categoryTitle = categoryTitle;
        setEmptyMessage(emptyMessage);
        // The left side is lowercased but the resource string is not, so a match needs the
        // resource text to be lowercase. A match sets the add-review footer text, and the footer
        // is shown only to logged-out users.
        if(categoryTitle.toLowerCase().contains(ResourceUtils.getString(MediaKitR.MediaKitStrings.order_my_reviews))){
            setFooterText(ResourceUtils.getString(MediaKitR.MediaKitStrings.order_add_your_review));
            if(!ServiceHolder.getInstance().isLoggedIn())
                setFooterVisible(true);
        }
        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users open reviews for the presenter's restaurant; everyone else goes
                // through openWithFlag.
                if(UiUtils.isLoggedIn()){
                    ServiceHolder.getInstance().openReviews(activity, repository.getRestaurant(), null);
                } else {
                    ServiceHolder.getInstance().openWithFlag(activity, false);
                }

            }
        });

        // Adapter events become presenter tracking calls, listener callbacks or screen launches;
        // the title passed last is the same category key.
        this.reviewAdapter = new ReviewListAdapter(new ReviewListAdapter.ReviewAdapterEvents() {
            @Override
            public void onItemRemoved(int position) {
                repository.trackDismiss();
            }

            @Override
            public void onItemSelected(int position) {
                repository.trackImpression();
            }

            @Override
            public void onFollowToggled(int position, boolean isSelected) {
                // Only turning follow on counts as a tap; turning it off is not tracked.
                if (isSelected) {
                    repository.trackTap();
                }
            }

            @Override
            public void onCommentToggled(int position, int commentCount, boolean scrollTocomment) {
                repository.trackState(scrollTocomment);
            }

            @Override
            public void onExternalUrlClicked(@Nullable Review review) {
                // The listener can be null when the fragment had no ReviewsDisplayFragment parent.
                if (listener != null && review != null) {
                    listener.onMessage(review.getExternalUrl());
                }
            }

            @Override
            public void onReviewSelected(int userID) {
                Bundle bundle = new Bundle();
                bundle.putInt("USERID", userID);
                ServiceHolder.getInstance().launchFromCache(activity, bundle);
            }

            @Override
            public void onLikeClicked(Review review, String id) {
                openReviewDetails(review, id, false);
            }

            @Override
            public void onReplyClicked(int number, Review review) {
                // The photo's user is attached before either branch reads the review.
                addReview(review);
                Bundle bundle = null;
                if (ServiceHolder.getInstance().isLoggedIn())
                    openPhotoDetails(number, review);
                else {
                    bundle = buildPhotoBundle(number, review);
                }

                // Logged-in users get a null bundle, since their photo data was placed in
                // PhotoDetailsData; logged-out users get the bundle built from the review's
                // photos.
                listener.onNavigate(bundle);
            }

            @Override
            public void onCommentClicked(Review review, String id) {
                openReviewDetails(review, id, true);
            }

            @Override
            public void onProfileClicked(String userProfileDeepLink) {
                ServiceHolder.getInstance().launchUrl(activity,userProfileDeepLink);
            }
        }, categoryTitle);
        // Must follow the adapter's creation because updateItems writes to reviewAdapter.
        loadReviews(categoryTitle);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isLoadingVisible() {
        return loadingVisible;
    }

    public void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        notifyPropertyChanged(MediaKitBR.loadingVisible);
    }

    /**
     * Attaches the user when the first photo's user is a different object from the review's user.
     * This is a reference comparison, so equal but separate user objects still trigger it. Null
     * reviews and reviews without photos are skipped.
     */
    private void addReview(Review review) {
        if (review != null
                && !ListUtils.isNullOrEmpty(review.getPhotos())
                && review.getPhotos().get(0).getPhoto().getUser()
                != review.getUser())
            getRepository().attachUser(review);
    }

    /**
     * Collects the photo ids in order so that position indexes into that list; for a review with
     * three photos and number 1, the bundle holds three ids, position 1 and total_photo_count 3.
     * Expects a non-null review with a non-null photo list.
     */
    private Bundle buildPhotoBundle(int number, Review review) {

        ArrayList<String> strings = new ArrayList<String>();
        for (Photo.PhotoItem photoItem : review.getPhotos()) {
            strings.add(photoItem.getPhoto().getId());
        }
        Bundle bundle = new Bundle();
        bundle.putString("source", "user_reviews");
        bundle.putSerializable("photo_id_array", strings);
        bundle.putInt("position", number);
        bundle.putInt("total_photo_count", review.getPhotos().size());
        bundle.putString("navigate", "user_page");
        bundle.putInt("nav_user_id", 0);
        return bundle;
    }
    /**
     * Fills the shared PhotoDetailsData instance with the presenter's restaurant details and all
     * of the review's photos, starting at position.
     */
    private void openPhotoDetails(int position, Review review) {

        Restaurant2 restaurant = repository.getRestaurant();
        PhotoDetailsData.getInstance().populate(restaurant.getId(),
                "order_reviews_page", restaurant.getName(), review.getPhotos(),
                position, review.getPhotos().size(), "",
                restaurant.getThumbimage(),
                restaurant.getLocalityVerbose());
    }

    private void openReviewDetails(Review review, String id, boolean isCommentSelected) {
        try {
            // Stores the selection on the presenter for the review's restaurant before the details
            // screen starts. If no presenter exists, the exception is only printed and the screen
            // still opens.
            ReviewsPresenter.getExisting(review.getRestaurant().getId()).selectReview(review.getReviewIdNumber(), review, id);
        } catch (RepositoryNotInitializedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, ReviewDetails.class);
        intent.putExtra("add comment", isCommentSelected);
        intent.putExtra("source", "review_activity");
        // True when the review author's id equals the stored user id.
        intent.putExtra("current_user", review.getUser().getId() == AppPreferences.getUserID());
        intent.putExtra("review_id", review.getReviewIdNumber());
        intent.putExtra("res_id", review.getRestaurant().getId());
        activity.startActivity(intent);
    }

    /**
     * A null or empty list leaves the adapter's items unchanged and shows the loading indicator
     * instead.
     */
    private void updateItems(ArrayList<ListItem> data) {
        if (!ListUtils.isNullOrEmpty(data)) {
            reviewAdapter.setItems(data);
            reviewAdapter.notifyDataSetChanged();
        } else {
            setLoadingVisible(true);
        }
    }


    private void loadReviews(String key) {
        // This call creates the presenter and registers the fetch listener on first use.
        if (getRepository() != null) {
            ArrayList<ListItem> list = getRepository().getReviewsForKey(key);

            updateItems(list);
        }
    }


    public ItemAdapter getReviewAdapter() {
        return reviewAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager list = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = list.getItemCount();
                // Request the next page once the last visible item is within three of the end
                int lastVisibleItem = list.findLastVisibleItemPosition() + 3;
                // The flag blocks repeated page requests while scroll callbacks keep firing.
                // onLoadSucceeded and onLoadFailed clear it.
                if (!loadingMore) {
                    // With 20 items and the last visible index at 16, the sum is 19, so nothing
                    // happens; at index 17 it reaches 20 and a page is requested.
                    if (totalItemCount <= lastVisibleItem) {
                        // Stops once the items held for the category reach the count reported for
                        // it, so no loader is shown and loadingMore stays false.
                        if (getRepository().getReviewsForKey(categoryTitle).size() >= getRepository().getCountForKey(categoryTitle))
                            return;
                        // The same argument is passed to hideLoadeMore when the load finishes or
                        // fails.
                        if (reviewAdapter != null)
                            reviewAdapter.showLoadMore(2);
                        loadingMore = true;
                        // Passes the number of items already held for the category to the
                        // presenter.
                        getRepository().loadNextPage(getRepository().getReviewsForKey(categoryTitle).size());

                    }
                }
            }
        };
    }

    @Nullable
    private ReviewsPresenter getRepository() {
        // The first successful lookup registers the fetch listener once; later calls return the
        // cached field without touching the presenter.
        try {
            if (repository == null) {
                repository = ReviewsPresenter.getExisting(resId);
                repository.addFetchListener(getRepositoryListener());
            }
        } catch (RepositoryNotInitializedException e) {
            // When no presenter exists for this restaurant, a new one is obtained with empty
            // extras and registered the same way, and the exception is logged rather than thrown.
            repository = ReviewsPresenter.obtain(resId, "", null, null);
            repository.addFetchListener(getRepositoryListener());
            CrashlyticsLogger.logException(e);
        }
        return repository;
    }

    private ReviewsPresenter.FetchListener getRepositoryListener() {
        if (repositoryListener == null) {
            repositoryListener = new ReviewsPresenter.FetchListener() {
                @Override
                public void onLoadSucceeded() {
                    // Loads this model did not request from the scroll listener are ignored, so
                    // other fetches on the same presenter do not append items here.
                    if (loadingMore) {
                        loadingMore = false;
                        reviewAdapter.hideLoadeMore(2);
                        showItems(repository.getUnfilteredForKey(categoryTitle));
                    }
                }

                @Override
                public void onLoadFailed() {
                    // Cleared unconditionally so that the next scroll near the end can retry.
                    loadingMore = false;
                    reviewAdapter.hideLoadeMore(2);
                }
            };
        }
        return repositoryListener;
    }

    private void showItems(ArrayList<ListItem> data) {
        reviewAdapter.appendItems(data);
    }

    @Override
    public void onStart() {
        // Registers before the base start, and onDestroy unregisters, so observation spans start
        // to destroy.
        registerObserver();
        super.onStart();
    }

    private void registerObserver() {
        ReviewObservable.getInstance().addObserver(this);
    }


    @Override
    public void onDestroy() {
        // The listener is removed only if a presenter was ever obtained.
        if (repository != null) {
            repository.removeFetchListener(repositoryListener);
        }
        unregisterObserver();
        super.onDestroy();
    }

    private void unregisterObserver() {
        ReviewObservable.getInstance().deleteObserver(this);
    }

    public String getEmptyMessage() {
        // A null or empty message falls back to the generic no-reviews string.
        return !TextUtils.isEmpty(emptyMessage) ? emptyMessage :
                ResourceUtils.getString(MediaKitR.MediaKitStrings.no_user_reviews);
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
        notifyPropertyChanged(MediaKitBR.footerText);
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        notifyPropertyChanged(MediaKitBR.footerVisible);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(MediaKitBR.clickListener);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Other observables and null arguments are ignored. The types are tested in this order, so
        // an argument matching more than one type only takes the first branch. A bare CountFlag
        // only passes its count to notifyReviewChanged.
        if (observable instanceof ReviewObservable && arg != null) {
            if (arg instanceof CountFlagTargetIndex) {
                CountFlagTargetIndex data = (CountFlagTargetIndex) arg;
                reviewAdapter.updateFollowState(data.getCount(), data.isFlag(), data.getIndex(), data.getTarget());
            } else if(arg instanceof CountFlagTargetRank) {
                CountFlagTargetRank data = (CountFlagTargetRank) arg;
                reviewAdapter.updateReviewLike(data.getCount(), data.isFlag(),data.getRank(), data.getTarget());
            } else if (arg instanceof CountFlag) {
                CountFlag data = (CountFlag) arg;
                reviewAdapter.notifyReviewChanged(data.getCount());
            }
        }
    }

}
