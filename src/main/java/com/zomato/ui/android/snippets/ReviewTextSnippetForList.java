package com.zomato.ui.android.snippets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.R;
import com.zomato.ui.android.CollectionViews.ZPhotoRow;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.InterstitialRatingBlock;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.RestaurantClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.interfaces.ViewVisibilityListener;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.List;

/**
 * Snippet showing a review's text, rating and photos in a list.
 */
public class ReviewTextSnippetForList extends LinearLayout {

  private ZPhotoRow reviewPhotos;
  private RoundedImageView featuredPhoto;
  private Review review;
  private NitroTextView reviewText;
  private NitroTextView reviewTimeText;
  ClickHandler reviewClickListener;

  private IconFont featuredPhotoLikeIcon;
  private LinearLayout blogUrlContainer;
  private ZTextButton blogUrl;

  private FrameLayout featuredPhotoContainer;

  private InterstitialRatingBlock ratingBlock;
  private boolean reviewFlag = false;
  private boolean truncateText = false;

  private boolean photoFlagD = false;
  private boolean photosHidden = false;

  private double ratingValue = 0;
  private NitroIconFontTextView photoCount;

  /**
   * Resolved when the field initializers run, before any constructor body. The one-element array
   * is the icon list passed to setTextWithIcons for the photo count.
   */
  private String cameraIcon = ResourceUtils.getString(R.string.icon_camera);

  private String[] cameraIcons = new String[]{cameraIcon};

  /**
   * @param context current context
   */
  public ReviewTextSnippetForList(Context context) {
    super(context);
    initViews();
  }

  /**
   * @param context current context
   * @param attrs   xml attributes
   */
  public ReviewTextSnippetForList(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attributes are read before initViews, so truncateText is set before any binding. The
    // code-only constructor leaves truncateText false.
    readAttributes(attrs);
    initViews();
  }

  /**
   * @param context     current context
   * @param attrs       xml attributes
   * @param defStyleRes xml style attributes
   */
  public ReviewTextSnippetForList(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs, defStyleRes);
    readAttributes(attrs);
    initViews();
  }

  private void readAttributes(AttributeSet attrs) {
    // The TypedArray is recycled right after the single boolean is read.
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ReviewTextSnippetForList);
    truncateText = ta.getBoolean(R.styleable.ReviewTextSnippetForList_truncate_text, false);
    ta.recycle();
  }

  private void initViews() {
    // In the layout editor nothing is inflated and every view field stays null, so bind methods
    // cannot be used there.
    if (isInEditMode()) {
      return;
    }

    setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundResource(R.color.color_white);
    // Attached to this view, so the findViewById calls below resolve against the inflated
    // children.
    LayoutInflater.from(getContext()).inflate(R.layout.snippets_review_text_for_list, this, true);
    reviewTimeText = (NitroTextView) findViewById(R.id.review_snippet_review_time);
    reviewText = (NitroTextView) findViewById(R.id.review_snippet_review_text);
    blogUrlContainer = (LinearLayout) findViewById(R.id.blog_url_container);
    reviewPhotos = (ZPhotoRow) findViewById(R.id.review_photos);
    blogUrl = (ZTextButton) findViewById(R.id.blog_url);
    ratingBlock = (InterstitialRatingBlock) findViewById(R.id.rated_view);
    featuredPhoto = (RoundedImageView) findViewById(R.id.featured_photo_view);
    featuredPhoto.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.corner_radius_small));
    featuredPhotoContainer = (FrameLayout) findViewById(R.id.featured_photo_container);
    featuredPhotoLikeIcon = (IconFont) findViewById(R.id.featured_photo_like_icon);
    // Needed for clickable spans in the review text to react to taps.
    reviewText.setMovementMethod(LinkMovementMethod.getInstance());
    photoCount = (NitroIconFontTextView) findViewById(R.id.photo_count);
  }

  public void bindReview(Review review, @Nullable ValueListener callback) {
    // A featured photo shown by an earlier bindPhotoReview call would otherwise stay visible next
    // to the review.
    if (featuredPhotoContainer.getVisibility() != GONE) {
      featuredPhotoContainer.setVisibility(GONE);
    }
    this.review = review;
    refresh(callback);
  }

  /**
   * Binds the ReviewData object: shows its stats text and photos and hides the time text, the rating and the
   * featured photo.
   *
   * @param reviewData    Review data
   */
  public void bindBasicData(ReviewData reviewData) {
    if (reviewText.getVisibility() != VISIBLE) {
      reviewText.setVisibility(VISIBLE);
    }
    if (reviewPhotos.getVisibility() != VISIBLE) {
      reviewPhotos.setVisibility(VISIBLE);
    }
    if (reviewTimeText.getVisibility() != GONE) {
      reviewTimeText.setVisibility(GONE);
    }

    if (ratingBlock.getVisibility() != GONE) {
      ratingBlock.setVisibility(GONE);
    }

    // Takes effect only when the time text has RelativeLayout params; see alignTimeText.
    alignTimeText(true);

    if (featuredPhotoContainer.getVisibility() != GONE) {
      featuredPhotoContainer.setVisibility(GONE);
    }

    reviewText.setClickable(false);
    reviewText.setText(reviewData.getStatsString());
    reviewPhotos.setPhotos(reviewData.getPhotos(), reviewData.getNumPhotos());
  }


  /**
   * Binds the photo object and shows it as the featured photo, together with the time text. The review text, the
   * photo row, the rating and the blog url are hidden.
   *
   * @param photo        primary photo
   * @param toBeExpanded not used; the like icon of the featured photo is always hidden
   * @param timeText     time alert text
   * @param listener     callback listener if the featured photo or its like icon is clicked.
   */
  public void bindPhotoReview(Photo photo, boolean toBeExpanded, String timeText, @Nullable ViewVisibilityListener listener) {
    if (ratingBlock.getVisibility() != GONE) {
      ratingBlock.setVisibility(GONE);
    }

    alignTimeText(true);

    if (reviewText.getVisibility() != GONE) {
      reviewText.setVisibility(GONE);
    }
    if (reviewPhotos.getVisibility() != GONE) {
      reviewPhotos.setVisibility(GONE);
    }
    if (blogUrlContainer.getVisibility() != GONE) {
      blogUrlContainer.setVisibility(GONE);
    }

    showFeaturedPhoto(photo, false, listener, timeText);

  }

  public void setPhotos(List<Photo> photos, int count, ItemClickListener listener) {
    if (reviewPhotos.getVisibility() != VISIBLE) {
      reviewPhotos.setVisibility(VISIBLE);
    }
    reviewPhotos.setPhotos(photos, count);
    reviewPhotos.setOnImageClickListener(listener);
  }

  /**
   * Convenience method for binding an array of photo data.
   * The first photo is shown as the featured photo, the remaining photos are set in a photo row.
   *
   * @param photos    array of photo objects
   * @param timeText  the time text associated with the first photo
   * @param listener  callback for clicks on the first photo
   * @param otherPhotosListener callback for clicks on the remaining photos
   */
  public void bindPhotos(ArrayList<Photo> photos, String timeText, @Nullable ValueListener callback, @Nullable ViewVisibilityListener listener, @Nullable ItemClickListener otherPhotosListener) {
    if (ListUtils.isNullOrEmpty(photos)) return;
    bindPhotoReview(photos.get(0), photos.size() > 1, timeText, listener);
    // subList is a view over photos, not a copy. With exactly one photo it is empty, so the row
    // stays hidden from bindPhotoReview.
    List<Photo> secPhotos = photos.subList(1, photos.size());
    if (ListUtils.isNullOrEmpty(secPhotos)) return;
    setPhotos(secPhotos, secPhotos.size(), otherPhotosListener);
  }


  /**
   *
   * @param photo         photo object
   * @param toBeExpanded  whether the like icon of the featured photo is shown
   * @param listener      callback to handle clicks on the featured photo and its like icon
   * @param timeText      time alert text
   */
  private void showFeaturedPhoto(Photo photo, boolean toBeExpanded, @Nullable ViewVisibilityListener listener, String timeText) {
    // Available width is the screen width minus side padding on both sides. For example, 1080 px
    // with 48 px padding gives 984 px.
    int screenWidth = (int) (ViewUtils.getScreenWidth() - (getResources().getDimension(R.dimen.padding_side) * 2));

    featuredPhoto.getLayoutParams().width = screenWidth;
    int height = 0;
    // Keeps the photo's aspect ratio with integer division. For example, a 600 high by 800 wide
    // photo at 984 px gives 600 * 984 / 800 = 738 px. If either dimension is 0, the photo is shown
    // square.
    if (photo.getPhotoHeight() != 0 && photo.getPhotoWidth() != 0) {
      height = (photo.getPhotoHeight() * screenWidth) / photo.getPhotoWidth();
    } else {
      height = screenWidth;
    }
    featuredPhoto.getLayoutParams().height = height;
    if (featuredPhotoContainer.getVisibility() != VISIBLE) {
      featuredPhotoContainer.setVisibility(VISIBLE);
    }
    // An empty time text hides the time view. A non-empty text is set and the view is shown.
    if (timeText == null || timeText.isEmpty()) {
      reviewTimeText.setVisibility(GONE);
    } else {
      reviewTimeText.setText(timeText);
      reviewTimeText.setVisibility(VISIBLE);
    }
    ImageLoader.load(featuredPhoto, photo.getUrl());
    ViewUtils.setThumbsUpIcon(photo.isLikedByUser(), getContext(), featuredPhotoLikeIcon, false);
    // Both click listeners are replaced on every bind, so they always call the current listener.
    // With a null listener, clicks do nothing.
    featuredPhotoContainer.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onViewShown(v);
        }
      }
    });
    featuredPhotoLikeIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The icon is flipped locally only when a listener exists, and before it is notified.
          ViewUtils.toggleThumbsUpIcon(getContext(), featuredPhotoLikeIcon, false);
          listener.onViewHidden(v);
        }
      }
    });
    featuredPhotoLikeIcon.setVisibility(toBeExpanded ? VISIBLE : GONE);
  }


  /**
   * Sets the listener which will be triggered when the review text is clicked.
   *
   * @param reviewClickListener listener for clicks on the review text
   */
  public void setReviewTextClickListener(ClickHandler reviewClickListener) {
    reviewText.setFeedback(true);
    this.reviewClickListener = reviewClickListener;
    reviewText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        onReviewClicked(arg0);
      }
    });
  }

  /**
   * Sets the listener which will be triggered when any of the review images of the review is clicked.
   *
   * @param listsner listener for clicks on the review images
   */
  public void setOnReviewImageClickListeners(ItemClickListener listsner) {
    reviewPhotos.setOnImageClickListener(listsner);
  }

  public void setOnFullPostClick(final ClickHandler listener) {
    blogUrl.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        // The listener must be non-null; a null one throws on the first click.
        listener.onClick(v);
      }
    });
  }

  public void setTruncateText(boolean truncate) {
    truncateText = truncate;
  }

  public Review getReview() {
    return review;
  }

  public void setPhotosHidden(boolean photosHidden) {
    // Hides or shows the row at once. updatePhotos also checks the flag on the next bindReview.
    this.photosHidden = photosHidden;
    reviewPhotos.setVisibility(photosHidden ? GONE : VISIBLE);
  }

  public void setReviewFlag(boolean flag) {
    reviewFlag = flag;
  }

  /**
   * Runs in a fixed order: rating after time text, so the time text's alignment rule is added
   * after it is made visible. Only setReviewText fails on a null review, and it catches its own
   * exception.
   */
  private void refresh(ValueListener callback) {
    setTimeText();
    updateRating();
    updatePhotos();
    setReviewText(callback);
    updateBlogUrl();
  }

  private void setTimeText() {
    reviewTimeText.setVisibility(VISIBLE);
    if (review != null) {
      // Only an exact empty string falls back to the last-updated time. A null friendly time is
      // set as is.
      if (!"".equals(review.getReviewTimeFriendly())) {
        reviewTimeText.setText(review.getReviewTimeFriendly());
      } else {
        reviewTimeText.setText(review.getReviewLastUpdatedTimeFriendly());
      }
    }
  }

  private void updateBlogUrl() {
    // A URL made only of whitespace counts as absent.
    if (review != null && review.getExternalUrl() != null && review.getExternalUrl().trim().length() > 0) {
      blogUrlContainer.setVisibility(VISIBLE);
    } else {
      blogUrlContainer.setVisibility(GONE);
    }
  }

  private void updatePhotos() {
    // photosHidden overrides any photos on the review. The row gets the list size as its count,
    // while the label uses getPhotosCount().
    if (!photosHidden && review != null && review.getPhotoList() != null && review.getPhotoList().size() != 0) {
      reviewPhotos.setVisibility(VISIBLE);
      photoCount.setVisibility(VISIBLE);
      reviewPhotos.setPhotos(review.getPhotoList(), review.getPhotoList().size());
      setPhotoCount(review.getPhotosCount());
    } else {
      reviewPhotos.setVisibility(GONE);
      photoCount.setVisibility(GONE);
    }
  }

  private void setPhotoCount(int photoCount){
    this.photoCount.setTextWithIcons(formatCost(photoCount), cameraIcons, null, null);
  }

  private String formatCost(int countValue) {
    return "$ " + countValue;
  }

  private void setReviewText(ValueListener callback) {
    try{
      SpannableStringBuilder ss = new SpannableStringBuilder();
      // A null review throws here. The catch below logs it and leaves the text view as it was
      // bound before.
      boolean hasRating = review.getRating() > 0;
      String s = review.getReviewText();
      if(review.getRating() > 0){
        ss.append(UiUtils.parseUserMentions(s, review.getTags(), hasRating, callback));
      }
      else if(reviewTypeNumber(review) > 0){
        ss.append(UiUtils.parseUserMentions(s, review.getTags(), hasRating, callback));
      }
      else{
        ss.append(UiUtils.parseUserMentions(s, review.getTags(), hasRating, callback));
      }
      // The empty text is still set, so stale text from a recycled snippet is cleared before
      // hiding.
      if (TextUtils.isEmpty(ss)){
        reviewText.setText(ss);
        reviewText.setVisibility(GONE);
      }
      else {
        if (truncateText) {
          String readMore = ResourceUtils.getString(R.string.read_more_all_small);
          // The read-more link goes to the same handler as a click on the text itself.
          reviewText.setTextWithReadMore(ss, readMore, 200, new OnClickListener() {
            @Override
            public void onClick(View arg0) {
              onReviewClicked(arg0);
            }
          });
        } else {
          reviewText.setText(ss);
        }
        reviewText.setVisibility(VISIBLE);
      }
    }
    catch(Exception e){
      CrashlyticsLogger.logException(e);
    }
  }

  /**
   * The review type as a number, for reviews rated by kind rather than stars (1 shows the
   * positive label, other kinds the negative one); a word such as "review", or none, is 0.
   */
  private static int reviewTypeNumber(Review review) {
    String type = review.getReviewType();
    return type != null && type.matches("-?\\d+") ? Integer.parseInt(type) : 0;
  }

  private void updateRating() {
    // The block shows when either the review type or the rating is non-zero. A positive type takes
    // precedence over the numeric rating: type 1 maps to one constant, any other positive type to
    // the other. A negative type falls through to the numeric rating.
    if (review != null && (reviewTypeNumber(review) != 0|| review.getRating() != 0.0)) {
      if (reviewTypeNumber(review) > 0) {
        ratingBlock.setRating(reviewTypeNumber(review) == 1? InterstitialRatingBlock.positiveValue : InterstitialRatingBlock.negativeValue);
      } else {
        ratingBlock.setRating((float) review.getRating());
      }
      ratingBlock.setVisibility(VISIBLE);
      alignTimeText(false);
    } else {
      ratingBlock.setVisibility(GONE);
      alignTimeText(false);
    }
  }

  private void onReviewClicked(View arg0) {
    if(reviewClickListener == null) return;
    // Restaurant listeners receive the bound review; any other ClickHandler receives the clicked
    // view.
    if(reviewClickListener instanceof RestaurantClickListener) ((RestaurantClickListener)reviewClickListener).onRestaurantSelected(review);
    else reviewClickListener.onClick(arg0);
  }

  /**
   * Does nothing unless the params are RelativeLayout params. addRule adds to the rules already
   * present and does not remove the rule for the opposite side.
   */
  private void alignTimeText (boolean left) {
    final ViewGroup.LayoutParams layoutParams = reviewTimeText.getLayoutParams();
    if (layoutParams instanceof RelativeLayout.LayoutParams) {
      final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
      params.addRule(left ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
      reviewTimeText.setLayoutParams(params);
    }
  }
}
