/*
 * Shows one review as a vertical list item: a restaurant header driven by a data-bound view model,
 * a user row with a follow button, the review text with photos, and a like/comment/share bar. XML
 * attributes read at construction decide which parts appear, and init applies those choices once.
 * setReview then fills the parts from the Review model. Follow and like taps update the shown
 * counts at once, send the change through ReviewActions, and publish the server's answer or a
 * reverted state on ReviewObservable. Taps are also reported to an optional CommentActionCallback.
 */
package com.zomato.library.mediakit.reviews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BaseObservable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitBR;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.binding.CompleteSnippetReviewBinding;
import com.zomato.library.mediakit.reviews.display.actions.ReviewActions;
import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback;
import com.zomato.ui.android.R;
import com.zomato.ui.android.Separators.ZSeparator;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.android.snippets.UserSnippet;
import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.StringResultListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurant.ReviewContainer;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurant.UserApiResponse;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewSnippet extends LinearLayout {
    /**
     * Layout choices fixed at construction; the one-argument constructor leaves these defaults, so
     * every part is shown and nothing is hidden or truncated.
     */
    private boolean showUserSnippet = true,
            showRestaurantSnippet = true,
            showReviewPhotos = true,
            hideUserSocialActions = false,
            hideRestaurantSocialActions = false,
            hideReviewSocialActions = false,
            truncateReviewText = false,
            showBottomSeparator = true;

    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * this value already exists when readAttributes uses it as the attribute fallback.
     */
    private final int defaultStartMargin = ResourceUtils.getDimensionSize(MediaKitR.MediaKitDimens.review_start_margin_big);
    /**
     * Shared inset: passed to the user snippet's bottom separator and reused as the user row's
     * side padding in bindUser.
     */
    private int userSeparatorStartMargin = defaultStartMargin;
    /**
     * Inflated layout, with this view as its parent; its view model drives the restaurant header.
     */
    CompleteSnippetReviewBinding binding;
    RestaurantSnippetViewModel viewModel;

    private View userRestaurantSeparator;

    private UserSnippet userSnippet;
    private NitroUserSnippet nitroUserSnippet;
    private ReviewTextSnippetForList reviewText;
    private SocialActionSnippet socialSnippet;
    private ZSeparator bottomSeparator;
    /**
     * Review currently bound; null until a setReview overload runs, and the guards below return
     * early while it is null.
     */
    private Review review;
    /**
     * Optional; every report below checks it for null, so leaving it unset only skips reporting.
     */
    private CommentActionCallback actionTracker;

    public ReviewSnippet(Context context) {
        super(context);
        init();
    }

    public ReviewSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init applies the flags to the child views.
        readAttributes(attrs);
        init();
    }

    public ReviewSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init();
    }

    public ReviewSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        init();
    }

    /**
     * Each "Invisible" attribute is inverted into a show flag with default false, so a missing
     * attribute keeps the part visible.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, MediaKitR.MediaKitStyleables.ReviewSnippet);
        showRestaurantSnippet = !a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_setRestaurantSnippetInvisible, false);
        showUserSnippet = !a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_setUserSnippetInvisible, false);
        showReviewPhotos = !a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_setReviewPhotosInvisible, false);
        hideRestaurantSocialActions = a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_hideRestaurantSocialActions, false);
        hideReviewSocialActions = a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_hideReviewSocialActions, false);
        hideUserSocialActions = a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_hideUserSocialActions, false);
        truncateReviewText = a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_truncateReviewText, false);
        showBottomSeparator = a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_showSnippetBottomSeparator, true);
        userSeparatorStartMargin = a.getDimensionPixelSize(
                R.styleable.ReviewSnippet_userSeparatorStartMargin, defaultStartMargin);

        // hideAllSocialActions only ever turns the three hide flags on, so when it is true it
        // overrides the individual attributes.
        if (a.getBoolean(MediaKitR.MediaKitStyleables.ReviewSnippet_hideAllSocialActions, false)) {
            hideUserSocialActions = true;
            hideReviewSocialActions = true;
            hideRestaurantSocialActions = true;
        }

        a.recycle();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // With attachToRoot true, the layout's views become children of this view, which is why
        // the findViewById calls below can find them.
        binding = CompleteSnippetReviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        viewModel = new RestaurantSnippetViewModel();
        binding.setViewModel(viewModel);

        userRestaurantSeparator = findViewById(MediaKitR.MediaKitIds.user_restaurant_separator);
        userSnippet = (UserSnippet) findViewById(MediaKitR.MediaKitIds.zreview_user);
        nitroUserSnippet = (NitroUserSnippet) findViewById(MediaKitR.MediaKitIds.nitro_user_snippet);
        reviewText = (ReviewTextSnippetForList) findViewById(MediaKitR.MediaKitIds.review_text_snippet);
        socialSnippet = (SocialActionSnippet) findViewById(MediaKitR.MediaKitIds.social_snippet);
        bottomSeparator = (ZSeparator) findViewById(MediaKitR.MediaKitIds.snippet_bottom_separator);

        // The flags are applied once here; changing them later would have no effect because they
        // are never read again.
        applyReviewVisibility();
        updateRestaurantSeparator();
        applyNitroSeparatorMargin();
        bottomSeparator.setVisibility(showBottomSeparator ? VISIBLE : GONE);
    }

    private void applyNitroSeparatorMargin() {
        nitroUserSnippet.setBottomSeparatorStartMargin(userSeparatorStartMargin);
    }

    /**
     * The separator and the restaurant header are hidden together; when the snippet is shown, only
     * the separator is made visible here, and bindRestaurant decides the header's visibility
     * later. The visibility checks skip setVisibility calls that would change nothing.
     */
    private void updateRestaurantSeparator() {
        if (showRestaurantSnippet) {
            if (userRestaurantSeparator.getVisibility() != VISIBLE) {
                userRestaurantSeparator.setVisibility(VISIBLE);
            }
        } else {
            viewModel.setVisible(false);
            if (userRestaurantSeparator.getVisibility() != GONE) {
                userRestaurantSeparator.setVisibility(GONE);
            }
        }
    }

    private void applyReviewVisibility() {
        // This flag hides the social snippet. Nothing in this class makes it visible again.
        if (hideReviewSocialActions) {
            hideSocialSnippet();
        }
        // Photos and truncation are only ever switched on here, so the defaults of reviewText hold
        // unless an attribute asks for the change.
        if (!showReviewPhotos) {
            reviewText.setPhotosHidden(true);
        }
        if (truncateReviewText) {
            reviewText.setTruncateText(true);
        }
    }

    /**
     * Full bind: the restaurant and user parts are skipped when their show flag is off, but the
     * review text and like bar are always bound. The other setReview overload refreshes only the
     * like bar.
     */
    public void setReview(Review review, @Nullable ValueListener valueListener) {
        this.review = review;

        if (showRestaurantSnippet) {
            bindRestaurant();
        }

        if (showUserSnippet) {
            bindUser();
        }

        bindReviewPhotos(valueListener);
        bindLike();
    }

    private void bindRestaurant() {
        Restaurant2 restaurant = review.getRestaurant();
        // A restaurant with a null or empty name hides the header instead of showing a blank one.
        if (restaurant == null || TextUtils.isEmpty(restaurant.getName())) {
            viewModel.setVisible(false);
        } else {
            viewModel.setVisible(true);
            viewModel.setRestaurant(RestaurantSnippetData.fromRestaurant(restaurant));
        }
    }

    private void bindUser() {
        if (review == null) {
            return;
        }

        final User2 user = review.getUser();

        // A review without a user returns without touching nitroUserSnippet, so the row keeps
        // whatever it last showed.
        if (user == null) {
            return;
        }

        UserSnippetViewModel data = new UserSnippetViewModel();
        data.setReviewsVisible(true);
        data.setFollowersVisible(false);
        data.setTextLines(0);
        data.setPadding(0);
        data.setSidePadding(userSeparatorStartMargin);
        // TextUtils.isEmpty also catches null, so a missing thumbnail or name becomes "".
        data.setThumbImageUrl(TextUtils.isEmpty(user.get_thumb_image()) ? "" : user.get_thumb_image());
        data.setUserName(TextUtils.isEmpty(user.get_name()) ? "" : user.get_name());
        data.setFollowLabel(ResourceUtils.getString(MediaKitR.MediaKitStrings.user_snippet_follow));
        data.updateFollowersText(user.getReviewsCount(),
                user.getFollowersCount(),
                user.getBlogsCount());
        data.setFollowedByBrowser(user.getFollowedByBrowser());
        // the logged-in user cannot follow themselves
        data.setCanFollow(AppPreferences.getUserID() != user.getId());
        nitroUserSnippet.setCompleteSnippetData(data);
        // The tap handler updates the shown count first, then starts the server call, then reports
        // through onCommentToggled with the review id and the user id captured at bind time.
        nitroUserSnippet.setFollowButtonClickInterface(new FollowButton.FollowButtonClickInterface() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                updateFollowCount(isFollowed);
                updateFollowOnServer(isFollowed);
                if (actionTracker != null)
                    actionTracker.onCommentToggled(getReviewId(), user.getId(), isFollowed);
            }
        });
    }

    /**
     * The displayed follower count is the stored count plus a delta from UiUtils.compareBooleans,
     * which compares the new state with the stored followed flag. The User2 model is not changed,
     * so each toggle is measured against the state that was bound.
     */
    private void updateFollowCount(boolean isFollowed) {
        User2 user = review.getUser();
        int followerDelta = UiUtils.compareBooleans(isFollowed, user.getFollowedByBrowser());
        nitroUserSnippet.setCounts(user.getReviewsCount(),
                user.getFollowersCount() + followerDelta,
                user.getBlogsCount());
    }

    private void bindReviewPhotos(ValueListener valueListener) {
        if (review != null)
            reviewText.bindReview(review, valueListener);
    }

    /**
     * Image click listeners are only attached when the bound review has at least one photo; with
     * no review, or an empty or null list, the call does nothing.
     */
    public void setOnReviewImageClickListener(ItemClickListener listener) {
        if (review != null
                && review != null && review.getPhotoList() != null && review.getPhotoList().size() > 0)
            reviewText.setOnReviewImageClickListeners(listener);
    }

    /**
     * Unlike setOnFullPostClickListener, this does nothing until a review is bound.
     */
    public void setOnFullPostClick(ClickHandler clickHandler) {
        if (review != null)
            reviewText.setOnFullPostClick(clickHandler);
    }

    public void setReviewLikeClickListener(ClickHandler clickHandler) {
        setLikeClickListener(clickHandler);
    }

    public void setOnFullPostClickListener(ClickHandler clickHandler) {
        reviewText.setOnFullPostClick(clickHandler);
    }

    public void setOnUserSnippetClickListener(ClickHandler clickHandler) {
        userSnippet.setOnSnippetClickListener(clickHandler);
    }

    public void setOnNitroUserSnippetClickListener(ClickHandler clickHandler) {
        nitroUserSnippet.setOnSnippetClickListener(clickHandler);
    }

    public void setOnFollowButtonClickListener(ClickHandler clickHandler) {
        userSnippet.setOnFollowButtonClickListener(clickHandler);
    }

    public void setOnRestaurantSnippetClickListener(ClickHandler clickHandler) {
        viewModel.setClickListener(clickHandler);
    }

    public void setOnRestaurantWishlistClickListener(ClickHandler clickHandler) {
    }

    public void setFollowUser(boolean follow) {
        userSnippet.setFollow(follow);
    }

    public void setWishlistRestaurant(boolean wish) {
    }

    public void hideSocialSnippet() {
        socialSnippet.setVisibility(GONE);
    }

    /**
     * Returns 0 when no review is bound, so tracker calls can still run before binding.
     */
    private int getReviewId() {
        return (review != null) ? review.getReviewIdNumber() : 0;
    }

    /**
     * bindLike also installs a like handler through the same setter, so the order of this call and
     * setReview decides which handler is passed to socialSnippet last.
     */
    public void setLikeClickListener(final ClickHandler clickHandler) {
        socialSnippet.setOnLikeButtonClickListener(clickHandler);
    }

    /**
     * The caller's handler runs first and must not be null; after it, the tracker's onItemSelected
     * receives the review id.
     */
    public void setCommentClickListener(final ClickHandler clickHandler) {
        socialSnippet.setOnCommentButtonClickListener(
                new ClickHandler() {
                    @Override
                    public void onClick(@Nullable View v) {
                        clickHandler.onClick(v);
                        if (actionTracker != null)
                            actionTracker.onItemSelected(getReviewId());
                    }
                }
        );
    }

    public void setShareClickListener(final ClickHandler clickHandler) {
        socialSnippet.setOnShareButtonClickListener(clickHandler);
    }

    /**
     * The message is built when the button is tapped, so it reflects the review bound at that
     * moment; the tracker is then told through onItemRemoved.
     */
    public void setShareClickListener(final StringResultListener stringResultListener) {
        setShareClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                stringResultListener.onResult(getShareMessage());
                if (actionTracker != null)
                    actionTracker.onItemRemoved(getReviewId());
            }
        });
    }

    /**
     * Without a review or restaurant the result is "". For example, a restaurant named "Cafe" in
     * locality "Park" gives the formatted share string filled with "Cafe, Park", followed by a
     * space, the short-link prefix and the review id number.
     */
    private String getShareMessage() {
        String message = "";
        if (review != null && review.getRestaurant() != null) {
            String subString = review.getRestaurant().getName() + ", " + review.getRestaurant().getLocality();
            String url = " https://short-links.example/review/" + review.getReviewIdNumber();
            message = ResourceUtils.getFormattedString(MediaKitR.MediaKitStrings.share_review, new Object[]{subString}) + url;
        }
        return message;
    }

    public void setLikeCommentViewClickListener(final ClickHandler clickHandler) {
        socialSnippet.setOnLikeAndCommentViewClickListener(clickHandler);
    }

    public void setLiked(boolean like) {
        socialSnippet.setLiked(like);
    }

    /**
     * Copies the likes, comments and impressions counts and the liked flag from the model, then
     * replaces the like handler.
     */
    private void bindLike() {
        if (review == null) {
            return;
        }
        socialSnippet.setActionNetworkDependent(true);
        socialSnippet.setCounts(review.getLikes(), review.getAllCommentsCount(), review.getImpressions());

        if (review.isLikedByUser()) {
            socialSnippet.setLiked(true);
        } else {
            socialSnippet.setLiked(false);
        }

        socialSnippet.setOnLikeButtonClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // With no network the tap does nothing here: no server call, no count change and
                // no report. socialSnippet.isLiked() supplies the state sent to the server, the
                // state used for the count and the state reported.
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    updateLikeOnServer(socialSnippet.isLiked());
                    updateLikeCount(socialSnippet.isLiked());
                    if (actionTracker != null)
                        actionTracker.onFollowToggled(getReviewId(), socialSnippet.isLiked());
                }
            }
        });
    }

    /**
     * Only the like bar is refreshed; the restaurant, user and text parts keep their earlier data.
     */
    public void setReview(Review review) {
        this.review = review;
        bindLike();
    }

    private void updateFollowOnServer(final boolean isFollowed) {
        if (review == null || review.getUser() == null) {
            return;
        }

        // The callback reads the review field when it runs, so it sees whichever review is bound
        // by then.
        ReviewActions.setFollowing(review.getUser().getId(), isFollowed, new ResultCallback2<UserApiResponse.ResponseWrapper>() {
            @Override
            public void onError(Throwable throwable) {
                // On error, the reverted state (the opposite of the request) and the stored
                // follower count are published as FAILURE.
                if (review.getUser() != null) {
                    ReviewObservable.getInstance().publishResult(review.getUser().getId(), !isFollowed,
                            review.getUser().getFollowersCount(), ReviewAction.FAILURE);
                }
            }

            @Override
            public void onSuccess(UserApiResponse.ResponseWrapper data) {
                // A null wrapper, response or user ends the callback without publishing anything.
                if (data != null) {
                    if (data.getResponse() == null || data.getResponse().getUser() == null) {
                        return;
                    }
                    User2 user = data.getResponse().getUser();
                    // a server state that differs from the request is published as a failure
                    if (user.getFollowedByBrowser() == isFollowed) {
                        ReviewObservable.getInstance().publishResult(user.getId(), user.getFollowedByBrowser(),
                                user.getFollowersCount(), ReviewAction.REVIEW_DETAILS);
                    } else {
                        ReviewObservable.getInstance().publishResult(user.getId(), !isFollowed,
                                review.getUser().getFollowersCount(), ReviewAction.FAILURE);
                    }
                }
            }
        });
    }

    /**
     * Runs only from the like handler, which bindLike installs after checking that review is not
     * null.
     */
    private void updateLikeOnServer(final boolean isLiked) {
        ReviewActions.setReviewLiked(review.getReviewIdNumber(), isLiked, new ResultCallback2<ReviewContainer.ResponseWrapper>() {
            @Override
            public void onSuccess(ReviewContainer.ResponseWrapper data) {
                if (data != null) {
                    if (data.getResponse() == null || data.getResponse().getReview() == null) {
                        return;
                    }

                    // This local variable hides the field, which is why the field is reached below
                    // through ReviewSnippet.this.review.
                    Review review = data.getResponse().getReview();
                    // a server state that differs from the request is published as a failure
                    if (review.isLikedByUser() == isLiked) {
                        ReviewObservable.getInstance().publishProgress(review.getReviewIdNumber(), review.isLikedByUser(),
                                review.getLikes(), ReviewAction.REVIEW_DETAILS);
                    } else {
                        // The id comes from the bound review, while the like count comes from the
                        // server's review.
                        ReviewObservable.getInstance().publishProgress(ReviewSnippet.this.review.getReviewIdNumber(),
                                !isLiked, review.getLikes(), ReviewAction.FAILURE);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On error, the opposite of the request and the bound review's stored like count
                // are published as FAILURE.
                ReviewObservable.getInstance().publishProgress(ReviewSnippet.this.review.getReviewIdNumber(),
                        !isLiked, ReviewSnippet.this.review.getLikes(), ReviewAction.FAILURE);
            }
        });
    }

    /**
     * Same scheme as updateFollowCount: the stored likes plus the compareBooleans delta are shown,
     * and the model's count stays unchanged.
     */
    private void updateLikeCount(boolean isLiked) {
        int likeDelta = UiUtils.compareBooleans(isLiked, review.isLikedByUser());
        socialSnippet.setCounts(review.getLikes() + likeDelta, review.getAllCommentsCount(), review.getImpressions());
    }

    public void setReviewActionTrackInterface(CommentActionCallback actionTracker) {
        this.actionTracker = actionTracker;
    }

    /**
     * Bound to the layout through setViewModel; each setter calls notifyPropertyChanged with its
     * MediaKitBR id so that data binding refreshes the matching views.
     */
    public static class RestaurantSnippetViewModel extends BaseObservable {
        private ClickHandler clickListener;

        private boolean visible = true;
        private RestaurantSnippetData restaurant;

        public RestaurantSnippetData getRestaurant() {
            return restaurant;
        }

        /**
         * Changes the passed data before storing it: the header is always shown closed, with one
         * item, no add background, no rating, an empty thumbnail and no distance. The argument
         * must not be null.
         */
        public void setRestaurant(RestaurantSnippetData restaurantSnippetData) {
            this.restaurant = restaurantSnippetData;
            this.restaurant.setOpen(false);
            this.restaurant.setMaxItems(1);
            this.restaurant.setShowAddBackground(false);
            this.restaurant.setRating((Rating) null);
            this.restaurant.setThumbImage("");
            this.restaurant.setShowDistance(false);
            notifyPropertyChanged(MediaKitBR.restaurant);
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean isVisible) {
            visible = isVisible;
            notifyPropertyChanged(MediaKitBR.visible);
        }

        public void setClickListener(ClickHandler clickHandler) {
            this.clickListener = clickHandler;
        }

        /**
         * A single listener object that reads clickListener at tap time, so setClickListener can
         * change the handler without rebinding; while it is null, taps are ignored.
         */
        private OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onClick(v);
            }
        };

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }
    }
}
