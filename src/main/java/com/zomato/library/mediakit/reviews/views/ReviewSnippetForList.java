/*
 * Shows one review as a vertical list item: a user header, the review text with its photos, an
 * optional management reply and a social bar with like, comment and share actions. XML attributes
 * read in the constructors decide which parts show. setUpReviewDetails stores the review, and bind
 * then fills the parts from it and attaches the follow and like handlers. A follow or like click
 * updates the visible count at once from the stored review, sends a request through ReviewActions,
 * and publishes either the server result or a reverted failure state on ReviewObservable. Host
 * code can add its own click handlers and a CommentActionCallback to react to and track these
 * actions.
 */
package com.zomato.library.mediakit.reviews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.binding.CompleteSnippetReviewBinding2;
import com.zomato.library.mediakit.reviews.display.actions.ReviewActions;
import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback;
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewItemViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetViewModel;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.RestaurantClickListener;
import com.zomato.zdatakit.interfaces.StringResultListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurant.ReviewContainer;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurant.UserApiResponse;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewSnippetForList extends LinearLayout {
    /**
     * Null until setUpReviewDetails is called. Public entry points check for null before using it.
     * The follow and like handlers read it without a check, but bind only attaches them while it
     * is non-null.
     */
    private Review reviewDetails;
    private NitroUserSnippet userSnippet;
    private ReviewTextSnippetForList reviewTextSnippet;
    private SocialActionSnippet socialSnippet;
    private CommentActionCallback reviewActionTrack;
    private NitroZSeparator topSeparator;
    /**
     * Inflated with attachToParent set to true, so the layout's children become children of this
     * LinearLayout, and the findViewById calls in initViews resolve against them.
     */
    private CompleteSnippetReviewBinding2 binding;
    private View managementMessageLayout;

    /**
     * Set from XML in readAttributes, before initViews runs. Most of these only take effect
     * through applyDefaults during construction. userSnippetVisible and socialSnippetPadding are
     * read again on every bind, so changing them later has no effect on the other parts.
     */
    private boolean userSnippetVisible = true;
    @Deprecated
    private boolean restaurantSnippetVisible = true;
    private boolean reviewPhotosVisible = true;
    private boolean userSocialActionsHidden = false;
    private boolean restaurantSocialActionsHidden = false;
    private boolean reviewSocialActionsHidden = false;
    private boolean truncateReviewText = false;
    private boolean socialSnippetPadding = false;
    private boolean hideRestaurantSeparator = false;
    private boolean hideUserSeparator = false;

    /**
     * Skips readAttributes, so every flag keeps its field default: user snippet and photos shown,
     * social actions not hidden, text not truncated.
     */
    public ReviewSnippetForList(Context context) {
        super(context);
        initViews();
    }

    public ReviewSnippetForList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initViews, because applyDefaults inside initViews reads the flags set
        // here.
        readAttributes(attrs);
        initViews();
    }

    public ReviewSnippetForList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initViews();
    }

    public ReviewSnippetForList(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs,
            MediaKitR.styleable.ReviewSnippet);
        // The XML attributes are phrased as "invisible", so they are negated here to get the
        // visible flags. An absent attribute defaults to false, which leaves the part visible.
        restaurantSnippetVisible = !array.getBoolean(MediaKitR.styleable.ReviewSnippet_setRestaurantSnippetInvisible,
            false);
        userSnippetVisible = !array.getBoolean(MediaKitR.styleable.ReviewSnippet_setUserSnippetInvisible, false);
        reviewPhotosVisible = !array.getBoolean(MediaKitR.styleable.ReviewSnippet_setReviewPhotosInvisible, false);

        restaurantSocialActionsHidden = array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideRestaurantSocialActions,
            false);

        reviewSocialActionsHidden = array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideReviewSocialActions,
            false);

        userSocialActionsHidden = array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideUserSocialActions,
            false);

        truncateReviewText = array.getBoolean(MediaKitR.styleable.ReviewSnippet_truncateReviewText, false);

        socialSnippetPadding = array.getBoolean(MediaKitR.styleable.ReviewSnippet_socialSnippetPadding, false);
        hideRestaurantSeparator = array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideRestaurantSeparator,
            false);
        hideUserSeparator = array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideUserSeparator, false);

        // hideAllSocialActions only forces the three hidden flags to true. It is checked last so
        // it overrides the individual attributes, and leaving it false leaves them as read.
        if (array.getBoolean(MediaKitR.styleable.ReviewSnippet_hideAllSocialActions, false)) {
            userSocialActionsHidden = true;
            reviewSocialActionsHidden = true;
            restaurantSocialActionsHidden = true;
        }

        // The TypedArray must be recycled once every attribute has been read; reading from it
        // after this call is not allowed.
        array.recycle();
    }

    private void initViews() {
        // These are LinearLayout.LayoutParams, which extend MarginLayoutParams, so the
        // bottom-margin adjustment in setSocialSnippetVisibility takes effect during construction.
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        binding = CompleteSnippetReviewBinding2.inflate(LayoutInflater.from(getContext()), this, true);
        userSnippet = findViewById(MediaKitR.id.nitro_user_snippet);
        reviewTextSnippet =  findViewById(MediaKitR.id.review_text_snippet);
        socialSnippet =  findViewById(MediaKitR.id.social_snippet);
        topSeparator =  findViewById(MediaKitR.id.snippet_top_separator);
        managementMessageLayout = findViewById(MediaKitR.id.management_message_layout);
        // Runs after the lookups above, because it calls into socialSnippet, userSnippet and
        // reviewTextSnippet.
        applyDefaults();
    }

    /**
     * Despite the method name, this configures the view found by the snippet_top_separator id.
     */
    public void setBottomSeperatorType(final int type) {
        topSeparator.setZSeparatorType(type);
    }

    public void setBottomSeperatorIdentation(boolean isIntended) {
        topSeparator.setBothSideIntented(isIntended);
    }

    /**
     * Hiding the social bar gives this whole view a bottom margin of nitro_side_padding instead,
     * so the item keeps its spacing. Showing the bar resets the margin to 0. The margin only
     * changes when the current layout params support margins.
     */
    public void setSocialSnippetVisibility(boolean enable) {
        socialSnippet.setVisibility(enable ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.bottomMargin = enable ? 0 : getContext().getResources().getDimensionPixelOffset(MediaKitR.dimen.nitro_side_padding);
            setLayoutParams(marginLayoutParams);
        }
    }

    private void applyDefaults() {
        // The social bar is hidden here only by hideReviewSocialActions or hideAllSocialActions.
        // bind can hide it again later for a review without text.
        setSocialSnippetVisibility(!reviewSocialActionsHidden);
        userSnippet.setVisibility(userSnippetVisible ? View.VISIBLE : View.GONE);
        reviewTextSnippet.setReviewFlag(false);
        if (!reviewPhotosVisible) {
            reviewTextSnippet.setPhotosHidden(true);
        } else {
            reviewTextSnippet.setPhotosHidden(false);
        }
        // Truncation is only ever switched on here; when the flag is false, the text snippet keeps
        // its own default.
        if (truncateReviewText) {
            reviewTextSnippet.setTruncateText(true);
        }
    }

    /**
     * Does nothing until bind has created a view model, which happens only for a review that has a
     * management comment.
     */
    public void setShowManagementComments(boolean show) {
        if (reviewTextSnippet == null) {
            return;
        }
        ReviewItemViewModel viewModel = binding == null ? null : binding.getReviewViewModel();
        if (viewModel == null) {
            return;
        }
        viewModel.setActive(show);
    }

    /**
     * Builds the header from the review's user with fixed padding and review visibility settings,
     * then hands it to the user snippet through a view model.
     */
    private void setupUserSnippet() {
        if (reviewDetails == null) return;
        final User2 user = reviewDetails.getUser();
        UserSnippetViewModel userSnippetViewModel = new UserSnippetViewModel();
        UserSnippetData userSnippetData = UserSnippetData.fromUser(user);
        userSnippetData.setSidePadding(ResourceUtils.getDimensionSize(MediaKitR.dimen.review_start_margin_big));
        userSnippetData.setReviewsVisible(true);
        userSnippetData.setTextLines(0);
        userSnippetData.setPadding(0);
        userSnippetViewModel.bindData(userSnippetData);
        userSnippet.setCompleteSnippetData(userSnippetViewModel);
        // Replaces any follow interface set earlier through setOnFollowButtonClickListener.
        // Setting one after bind replaces this handler instead, and the count update and follow
        // request below are then lost.
        userSnippet.setFollowButtonClickInterface(
            new FollowButton.FollowButtonClickInterface() {
                @Override
                public void onFollowChanged(boolean isFollowed) {
                    // Order on a follow change: the follower count is updated locally first, then
                    // the request is sent, then the change is reported to the tracking callback if
                    // one is set.
                    updateUserSnippetCounts(isFollowed);
                    updateFollowState(isFollowed);
                    if (reviewActionTrack != null)
                        reviewActionTrack.onCommentToggled(getReviewId(), user.getId(), isFollowed);
                }
            });
    }

    /**
     * The count is always recomputed from the stored user rather than from the displayed value, so
     * repeated toggles never accumulate. The follower count shown is the stored follower count
     * plus what UiUtils.compareBooleans returns for the new follow state against the stored
     * followedByBrowser.
     */
    private void updateUserSnippetCounts(boolean isFollowed) {
        final User2 user = reviewDetails.getUser();
        final int followersNumber = UiUtils.compareBooleans(isFollowed, user.getFollowedByBrowser());
        userSnippet.setCounts(user.getReviewsCount(), followersNumber + user.getFollowersCount(), user.getBlogsCount());
    }

    /*Sets the review shown by this view; call bind afterwards*/
    public void setUpReviewDetails(Review reviewDetails) {
        this.reviewDetails = reviewDetails;
    }

    /**
     * The listener is passed straight to the review text snippet. It may be null, and the other
     * parts are filled whether or not it is.
     */
    public void bind(@Nullable ValueListener listener) {
        if (reviewDetails != null) {
            reviewTextSnippet.bindReview(reviewDetails, listener);
            // When the review has a management comment, its text, author thumbnail, time and
            // author name are bound into the reply area and the area is shown. Otherwise the area
            // is hidden.
            if (reviewDetails.getOldestManagementComment() != null) {
                binding.setReviewViewModel(
                    new ReviewItemViewModel(sanitizeText(reviewDetails.getOldestManagementComment().getText()),
                        reviewDetails.getOldestManagementComment().getUser().get_thumb_image(),
                        reviewDetails.getOldestManagementComment().getFriendlyTime(),
                        reviewDetails.getOldestManagementComment().getUserName()));
                managementMessageLayout.setVisibility(View.VISIBLE);
            } else {
                managementMessageLayout.setVisibility(View.GONE);
            }
        }

        // The header is only filled when it was left visible in XML; a hidden header is never
        // bound.
        if (userSnippetVisible)
            setupUserSnippet();

        setOnReviewImageClickListener(getReviewImageClickListener());
        bindSocialSnippet();
    }

    /**
     * Collapses each run of tabs and line breaks into a single space so the reply reads as one
     * flowing line. For example, "Thanks\r\n\tsee you" becomes "Thanks see you". Null is returned
     * unchanged.
     */
    private String sanitizeText(String comment) {
        if (comment == null) {
            return comment;
        } else {
            return comment.replaceAll("[\\t\\n\\r]+"," ");
        }
    }

    private ItemClickListener getReviewImageClickListener() {
        return new ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (reviewDetails == null) return;
            }
        };
    }

    /**
     * Attaches the listener only when the review has at least one photo. With no photos, or no
     * review, the text snippet keeps whatever listener it already had.
     */
    public void setOnReviewImageClickListener(ItemClickListener listener) {

        if (reviewDetails == null)
            return;
        if (reviewDetails != null && reviewDetails.getPhotoList() != null && reviewDetails
                .getPhotoList().size() > 0)
            reviewTextSnippet.setOnReviewImageClickListeners(listener);
    }

    /**
     * Sends the follow request for the user captured when the request starts. On success, the
     * state is published as REVIEW_LIST if the server's followedByBrowser matches the request. If
     * it differs, the reverse of the request is published as FAILURE with the captured follower
     * count; for example, asking to follow and getting back false publishes false. A null
     * response, or one without a user, publishes nothing.
     */
    private void updateFollowState(final boolean shouldFollow) {
        final User2 requestUser = reviewDetails.getUser();
        ReviewActions.setFollowing(requestUser.getId(), shouldFollow,
            new ResultCallback2<UserApiResponse.ResponseWrapper>() {
                @Override
                public void onSuccess(UserApiResponse.ResponseWrapper response) {
                    if (response != null) {
                        if (response.getResponse() == null || response.getResponse().getUser() == null)
                            return;

                        final User2 user = response.getResponse().getUser();
                        if (user.getFollowedByBrowser() == shouldFollow) {
                            ReviewObservable.getInstance()
                                .publishResult(user.getId(), user.getFollowedByBrowser(),
                                    user.getFollowersCount(), ReviewAction.REVIEW_LIST);
                        } else {
                            ReviewObservable.getInstance()
                                .publishResult(user.getId(), !shouldFollow,
                                    requestUser.getFollowersCount(),
                                    ReviewAction.FAILURE);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // The user is the one captured when the request was made.
                    if (requestUser != null) {
                        ReviewObservable.getInstance()
                            .publishResult(requestUser.getId(), !shouldFollow,
                                requestUser.getFollowersCount(), ReviewAction.FAILURE);
                    }
                }
            });

    }

    /**
     * The review is captured before the request, so a later setUpReviewDetails call does not
     * change which review the result is published for. The like state is published as REVIEW_LIST
     * when the server agrees with the request. On a mismatch, the reverse of the request is
     * published as FAILURE with the server's like count. On an error, the reverse is published as
     * FAILURE with the captured review's count.
     */
    private void updateReviewLike(final boolean shouldLike) {
        final Review likedReview = reviewDetails;
        ReviewActions.setReviewLiked(likedReview.getReviewIdNumber(), shouldLike,
            new ResultCallback2<ReviewContainer.ResponseWrapper>() {
                @Override
                public void onSuccess(ReviewContainer.ResponseWrapper response) {
                    if (response != null) {
                        if (response.getResponse() == null || response.getResponse().getReview() == null)
                            return;

                        final Review review = response.getResponse().getReview();
                        if (review.isLikedByUser() == shouldLike) {
                            ReviewObservable.getInstance()
                                .publishProgress(likedReview.getReviewIdNumber(),
                                    review.isLikedByUser(), review.getLikes(),
                                    ReviewAction.REVIEW_LIST);
                        } else {
                            ReviewObservable.getInstance()
                                .publishProgress(likedReview.getReviewIdNumber(), !shouldLike,
                                    review.getLikes(), ReviewAction.FAILURE);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    ReviewObservable.getInstance()
                        .publishProgress(likedReview.getReviewIdNumber(), !shouldLike,
                            likedReview.getLikes(), ReviewAction.FAILURE);
                }
            });
    }

    //Button clicklisteners, etc

    /*No longer has any effect*/
    @Deprecated
    public void setOnRestaurantSnippetClickListener(ClickHandler clickHandler) {

    }

    /*Use this to set a listener on the review text*/
    public void setOnReviewTextClickListener(ClickHandler clickHandler) {
        reviewTextSnippet.setReviewTextClickListener(clickHandler);
    }

    /*Use this to listen to like button clicks*/
    public void setReviewLikeClickListener(ClickHandler clickHandler) {
        // Has the same effect as setLikeClickListener, so bind also replaces any handler set here
        // before it.
        setLikeClickListener(clickHandler);
    }

    /*Use this to listen to user clicks on the Full post Button*/
    public void setOnBlogPostClickListener(ClickHandler clickHandler) {
        reviewTextSnippet.setOnFullPostClick(clickHandler);
    }

    /*Use this to listen to user clicks*/
    public void setOnUserSnippetClickListener(ClickHandler clickHandler) {
        userSnippet.setOnSnippetClickListener(clickHandler);
    }

    public void setOnUserSnippetReadMoreClickListener(ClickHandler clickHandler) {
        userSnippet.setOnSnippetClickListener(clickHandler);
    }

    /*No longer has any effect*/
    @Deprecated
    public void setOnRestaurantWishlistClickListener(ClickHandler clickHandler) {
    }

    /*Use this to listen to follow button click changes in user snippet*/
    public void setOnFollowButtonClickListener(FollowButton.FollowButtonClickInterface clickHandler) {
        // Replaces the handler that bind installs in setupUserSnippet, so calling this after bind
        // disables the built-in count update and follow request.
        userSnippet.setFollowButtonClickInterface(clickHandler);
    }

    /*Use this to toggle follow for user snippet*/
    public void setFollowUser(boolean followUser) {
        userSnippet.setFollow(followUser);
    }

    /*Use this to listen to like button clicks in the social snippet*/
    public void setLikeClickListener(ClickHandler clickHandler) {
        // bind installs its own like handler whenever the review has text. Call this after bind
        // for the handler to stay in place; a handler set before bind is overwritten.
        socialSnippet.setOnLikeButtonClickListener(clickHandler);
    }

    /**
     * A RestaurantClickListener receives the whole stored review through onRestaurantSelected
     * instead of onClick. Either way, the review id is reported to the tracking callback
     * afterwards.
     */
    public void setCommentClickListener(final ClickHandler commentClickListener) {
        socialSnippet.setOnCommentButtonClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {

                if (commentClickListener instanceof RestaurantClickListener)
                    ((RestaurantClickListener) commentClickListener).onRestaurantSelected(reviewDetails);
                else
                    commentClickListener.onClick(view);

                if (reviewActionTrack != null)
                    reviewActionTrack.onItemSelected(getReviewId());
            }
        });
    }

    private int getReviewId() {
        // Returns 0 when no review is set, so the tracking calls still receive a number.
        return reviewDetails != null ? reviewDetails.getReviewIdNumber() : 0;
    }

    public void setShareClickListener(ClickHandler clickHandler) {
        socialSnippet.setOnShareButtonClickListener(clickHandler);
    }

    /**
     * The share message is built at click time, so it always reflects the review stored when the
     * button is pressed. The review id is then reported to the tracking callback.
     */
    public void setShareClickListener(final StringResultListener listener) {
        setShareClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                listener.onResult(getShareMessage());

                if (reviewActionTrack != null)
                    reviewActionTrack.onItemRemoved(getReviewId());
            }
        });
    }

    /**
     * Returns an empty string when there is no review or restaurant. Otherwise the restaurant's
     * name and locality, joined as "name, locality", fill the share_review string, and the fixed
     * prefix plus the review id number is appended.
     */
    private String getShareMessage() {
        if (reviewDetails == null || reviewDetails.getRestaurant() == null) return "";
        final String post = reviewDetails.getRestaurant().getName() + ", " + reviewDetails.getRestaurant
                ().getLocality();
        String review = " https://share.example/review/" + reviewDetails.getReviewIdNumber();
        review = ResourceUtils.getFormattedString(MediaKitR.string.share_review, post) + review;
        return review;
    }

    public void setLikeCommentViewClickListener(ClickHandler clickHandler) {
        socialSnippet.setOnLikeAndCommentViewClickListener(clickHandler);
    }

    public void setLiked(boolean isLiked) {
        socialSnippet.setLiked(isLiked);
    }

    private void bindSocialSnippet() {
        // Without a review, the bar keeps its earlier counts and handlers.
        if (reviewDetails == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and empty text. A review without text hides the
        // bar and returns before its counts or like handler are set.
        if (TextUtils.isEmpty(reviewDetails.getReviewText())) {
            setSocialSnippetVisibility(false);
            return;
        }

        socialSnippet.setActionNetworkDependent(true);
        // socialSnippetPadding only adds top padding of padding_medium; it never removes padding
        // set earlier.
        if (socialSnippetPadding) {
            int vertPadding = getResources().getDimensionPixelOffset(MediaKitR.dimen.padding_medium);
            socialSnippet.setPadding(0, vertPadding, 0, 0);
        }
        socialSnippet.setCounts(reviewDetails.getLikes(), reviewDetails.getAllCommentsCount(),
            reviewDetails.getImpressions());

        if (reviewDetails.isLikedByUser()) {
            socialSnippet
                .setLiked(true);
        } else {
            socialSnippet
                .setLiked(false);
        }

        socialSnippet.setOnLikeButtonClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // Without a network connection, a like click sends no request, leaves the count as
                // it is and reports nothing.
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    // Uses the liked state that the social snippet reports at the moment of the
                    // click, both for the request and for the count.
                    updateReviewLike(socialSnippet.isLiked());
                    updateLikeCount(socialSnippet.isLiked());
                    if (reviewActionTrack != null)
                        reviewActionTrack.onFollowToggled(getReviewId(), socialSnippet.isLiked());
                }
            }
        });
    }

    /**
     * Recomputes the shown like count from the stored review each time. The stored likes are
     * shifted by what UiUtils.compareBooleans returns for the new state against the stored
     * isLikedByUser, so toggling back and forth never drifts from the stored value.
     */
    private void updateLikeCount(boolean isLiked) {
        int diff = UiUtils.compareBooleans(isLiked, reviewDetails.isLikedByUser());
        socialSnippet.setCounts(reviewDetails.getLikes() + diff, reviewDetails.getAllCommentsCount(),
            reviewDetails.getImpressions());
    }

    /**
     * Sets the callback used to track review actions.
     *
     * @param callback Review action callback
     */

    public void setReviewActionTrackInterface(CommentActionCallback callback) {
        // Every use of the callback is guarded by a null check, so passing null turns tracking
        // off.
        this.reviewActionTrack = callback;
    }

}
