/*
 * Prepares what the review preview screen shows from a Bundle: the review, a feed header that
 * pairs the author with restaurant details, the submit button label and a social-share toggle. The
 * same bundle is the submission payload: submit adds the share choice to it and passes it to
 * ServiceHolder.restoreState, unless the review-limit flag is set. Share access flows through the
 * activity's PreviewListener. A denied access calls onLaunchPicker, and the activity calls
 * refreshSocialShare when that request returns.
 */
package com.zomato.library.mediakit.reviews.writereview.preview;

import android.os.Bundle;

import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;

public class PreviewReviewViewModel extends BaseViewModel {

	private Review review;
	private FeedHeaderSnippet.SnippetData feedHeader;
	private NitroPageHeaderViewModel header;
	private String buttonText;
	private AlbumItemViewModel socialShare;
	private boolean twitterShare;
	private Bundle args;
	private PreviewReviewActivity.PreviewListener listener;
	private boolean reviewLimitReached;

	public PreviewReviewViewModel(Bundle args, PreviewReviewActivity.PreviewListener listener) {
		// With null args the constructor stops here, and every field, including listener, stays
		// null.
		if (args == null) {
			return;
		}

		this.listener = listener;

		header = new NitroPageHeaderViewModel(ResourceUtils.getString(MediaKitR.StringResources.preview_review),
				ResourceUtils.getString(MediaKitR.StringResources.preview_review_desc),
				null);

		this.args = args;
		// Expects a Review under "user_review"; its user fills the header below.
		review = (Review) args.getSerializable("user_review");

		feedHeader = new FeedHeaderSnippet.SnippetData();
		feedHeader.user = UserSnippetData.fromUser(review.getUser());
		feedHeader.user.setCanFollow(false);
		feedHeader.user.setDescriptionLines(0);
		feedHeader.user.setFollowersVisible(true);
		feedHeader.user.setShowDivider(false);

		RestaurantSnippetData resData = new RestaurantSnippetData();
		resData.setSnippetType(args.getInt("res_id"));
		resData.setRestaurantName(args.getString("res_name"));
		resData.setRestaurantAddress(args.getString("res_location"));
		resData.setThumbImage(args.getString("res_image"));
		resData.setMaxItems(4);
		resData.setShowRating(false);
		resData.setOpen(false);
		feedHeader.restaurant = resData;
		feedHeader.type = FeedHeaderSnippet.SnippetType.RESTAURANT_USER;
		feedHeader.feedType = null;
		feedHeader.followed = false;

		// The limit flag decides both the button label here and whether submit hands the bundle
		// on.
		reviewLimitReached = args.getBoolean("review_limit_reached");

		if (reviewLimitReached) {
			buttonText = ResourceUtils.getString(MediaKitR.StringResources.save_to_drafts);
		} else {
			buttonText = ResourceUtils.getString(MediaKitR.StringResources.submit_review);
		}

		socialShare = new AlbumItemViewModel(ResourceUtils.getString(MediaKitR.StringResources.share_review_social_media));
		// twitterShare changes only through onSelectionChanged. Toggle requests are only logged,
		// and a denied access is routed to the activity so it can request Twitter access.
		socialShare.setListener(new AlbumItemViewModel.AlbumItemListener() {
			@Override
			public void onSelectionChanged(boolean isSelected) {
				twitterShare = isSelected;
			}

			@Override
			public void onToggleRequested(boolean requested) {
				logTwitterShare(requested);
			}

			@Override
			public void onAccessDenied() {
				listener.onLaunchPicker();
			}
		});
		socialShare.refreshAccess();
	}

	public FeedHeaderSnippet.SnippetData getFeedHeader() {
		return feedHeader;
	}

	public Review getReview() {
		return review;
	}

	public NitroPageHeaderViewModel getHeader() {
		return header;
	}

	public String getButtonText() {
		return buttonText;
	}

	public AlbumItemViewModel getSocialShare() {
		return socialShare;
	}

	public void submit() {
		if (!reviewLimitReached) {
			// The share choice is stored as an int: 1 when sharing was selected, 0 otherwise.
			args.putInt("twitter_share", twitterShare ? 1 : 0);
			ServiceHolder.getInstance().restoreState(args);

			JumboManager.trackScreenEvent("publish_review", "preview_review", "button", "", "button_tap");
		}
		// onDone runs even when the limit is reached, so the screen closes either way.
		if (listener != null) {
			listener.onDone();
		}
	}

	/**
	 * Re-reads access after the activity's access request returns, then logs the toggle's current
	 * state as an on or off event.
	 */
	public void refreshSocialShare() {
		socialShare.refreshAccess();

		logTwitterShare(socialShare.isSelected());
	}

	private void logTwitterShare(boolean on) {
		JumboManager.trackScreenEvent(on ? "twitter_share_on" : "twitter_share_off",
				"preview_review", "button", "", "button_tap");
	}
}
