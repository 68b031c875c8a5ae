package com.zomato.ui.android.nitro.snippets.restaurant.model;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.databinding.BaseObservable;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;
import com.zomato.zdatakit.restaurant.Rating;

/**
 * Observable model of a restaurant snippet, and the layout binding adapters that bindings of the
 * restaurant kit call through it. Written from the restaurant kit's callers only (the UI kit left it
 * out: its other callers use other names for some of these members); other parts add theirs.
 *
 * The UI kit's NitroRestaurantSnippet (media kit's review details and others) keeps its restaurant
 * here: the name is the title, the address the address; it adds the review and photo counts, logo,
 * loyalty badge, wishlist and photos link, and its binding (nitro_restaurant_snippet) reads the
 * display values below. The snippet type is the display state: 0 hides the image, rating and text
 * rows, a positive type shows them; a model starts at 1, as the snippet view's type attribute does.
 */
public class RestaurantSnippetModel extends BaseObservable implements ItemBindable<RestaurantSnippetData> {

    /** Called when the user toggles a restaurant's wishlist state on a snippet. */
    public interface SnippetWishlistListener {
        void onWishlistChanged(boolean isWishlisted);
    }

    private String title;
    private String address;
    private Rating rating;
    private int snippetType = 1;
    private boolean showBorder = true;
    private boolean showSeparator = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
        notifyChange();
    }

    public int getSnippetType() {
        return snippetType;
    }

    public void setSnippetType(int snippetType) {
        this.snippetType = snippetType;
        notifyChange();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        notifyChange();
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
        notifyChange();
    }

    // What NitroRestaurantSnippet keeps (media kit).
    private String restaurantReviews;
    private String restaurantPhotos;
    private String logoUrl;
    private String loyaltyImage;
    private String tags;
    private boolean showRating = true;
    private boolean showWishlist;
    private boolean wishlisted;
    private boolean showAddBackground = true;
    private SnippetWishlistListener wishlistListener;
    private View.OnClickListener photosClickListener;
    // What the online menu's header adds.
    private View.OnClickListener reviewsClickListener;
    private String exclusiveText;

    /** Takes the restaurant's name, address, rating, counts, images and switches from data. */
    public void setData(RestaurantSnippetData data) {
        if (data != null) {
            title = data.getRestaurantName();
            address = data.getRestaurantAddress();
            rating = data.getRating();
            restaurantReviews = data.getReviews();
            restaurantPhotos = data.getPhotos();
            logoUrl = !TextUtils.isEmpty(data.getLogoUrl()) ? data.getLogoUrl() : data.getThumbImage();
            loyaltyImage = data.getLoyaltyImage();
            tags = data.getTags();
            showRating = data.isShowRating();
            showWishlist = data.isShowWishlist();
            wishlisted = data.isUserWishlist();
            showAddBackground = data.isShowAddBackground();
        }
        notifyChange();
    }

    /** A list row (the restaurant snippet factory's holder) binds its item as the data. */
    @Override
    public void setItem(RestaurantSnippetData item) {
        setData(item);
    }

    public String getRestaurantReviews() {
        return restaurantReviews;
    }

    public void setRestaurantReviews(String restaurantReviews) {
        this.restaurantReviews = restaurantReviews;
        notifyChange();
    }

    public String getRestaurantPhotos() {
        return restaurantPhotos;
    }

    public void setRestaurantPhotos(String restaurantPhotos) {
        this.restaurantPhotos = restaurantPhotos;
        notifyChange();
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        notifyChange();
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
        notifyChange();
    }

    public void setShowWishlist(boolean showWishlist) {
        this.showWishlist = showWishlist;
        notifyChange();
    }

    public boolean isWishlisted() {
        return wishlisted;
    }

    public void setShowAddBackground(boolean showAddBackground) {
        this.showAddBackground = showAddBackground;
        notifyChange();
    }

    public void setWishlistListener(SnippetWishlistListener wishlistListener) {
        this.wishlistListener = wishlistListener;
    }

    public void setPhotosClickListener(View.OnClickListener photosClickListener) {
        this.photosClickListener = photosClickListener;
        notifyChange();
    }

    /** The cuisines, shown in the tag row. */
    public void setCuisines(String cuisines) {
        this.tags = cuisines;
        notifyChange();
    }

    /** Shown in the cost row. */
    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
        notifyChange();
    }

    /** With a reviews listener, the rating opens the reviews instead of the photos. */
    public void setReviewsClickListener(View.OnClickListener reviewsClickListener) {
        this.reviewsClickListener = reviewsClickListener;
    }

    /** The rating and the photos link both open the restaurant's photos, when a listener is set. */
    public void handleClick(View view) {
        if (reviewsClickListener != null && view instanceof ZRatingView) {
            reviewsClickListener.onClick(view);
        } else if (photosClickListener != null) {
            photosClickListener.onClick(view);
        }
    }

    // Display values read by NitroRestaurantSnippetBinding.

    private static int shownIf(boolean shown) {
        return shown ? View.VISIBLE : View.GONE;
    }

    public int getDisplayState() {
        return snippetType;
    }

    public int getExtraState() {
        return 0;
    }

    public String getNameText() {
        return title;
    }

    public int getNameVisibility() {
        return shownIf(!TextUtils.isEmpty(title));
    }

    public int getNameTextColorType() {
        return 0;
    }

    public int getMaxLines() {
        return 2;
    }

    public int getTextSpacing() {
        return 0;
    }

    public String getSubtitleText() {
        return address;
    }

    public int getSubtitleVisibility() {
        return shownIf(!TextUtils.isEmpty(address));
    }

    /** "12 reviews · 30 photos", or whichever of the two is known. */
    public String getFooterText() {
        if (TextUtils.isEmpty(restaurantReviews)) {
            return restaurantPhotos;
        }
        return TextUtils.isEmpty(restaurantPhotos) ? restaurantReviews : restaurantReviews + " · " + restaurantPhotos;
    }

    public String getCostText() {
        return exclusiveText;
    }

    public int getCostVisibility() {
        return shownIf(!TextUtils.isEmpty(exclusiveText));
    }

    public String getTagText() {
        return tags;
    }

    public int getTagVisibility() {
        return shownIf(!TextUtils.isEmpty(tags));
    }

    public int getTagTextColor() {
        return ResourceUtils.getColor(R.color.color_text_grey);
    }

    public String getImageUrl() {
        return logoUrl;
    }

    public int getImagePlaceholder() {
        return 0;
    }

    public int getImageVisibility() {
        return shownIf(snippetType > 0);
    }

    public String getIconImageUrl() {
        return loyaltyImage;
    }

    public int getIconImageVisibility() {
        return shownIf(!TextUtils.isEmpty(loyaltyImage));
    }

    public int getRatingVisibility() {
        return shownIf(rating != null && showRating);
    }

    public int getRatingDisplayState() {
        return snippetType;
    }

    public String getRightIconText() {
        return ResourceUtils.getString(wishlisted ? R.string.iconfont_navbar_bookmark_filled_thick
                : R.string.iconfont_navbar_bookmark_thick);
    }

    public int getRightIconVisibility() {
        return shownIf(showWishlist);
    }

    /** Toggles the wishlist mark and tells the wishlist listener. */
    public View.OnClickListener getRightIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wishlisted = !wishlisted;
                notifyChange();
                if (wishlistListener != null) {
                    wishlistListener.onWishlistChanged(wishlisted);
                }
            }
        };
    }

    public String getLinkText() {
        return restaurantPhotos;
    }

    public int getLinkVisibility() {
        return shownIf(photosClickListener != null && !TextUtils.isEmpty(restaurantPhotos));
    }

    public int getLinkColor() {
        return 0;
    }

    public int getLinkType() {
        return 0;
    }

    public String getActionButtonText() {
        return null;
    }

    public int getActionButtonVisibility() {
        return View.GONE;
    }

    public View.OnClickListener getActionButtonClickListener() {
        return null;
    }

    public String getSecondaryButtonText() {
        return null;
    }

    public int getSecondaryButtonVisibility() {
        return View.GONE;
    }

    public View.OnClickListener getSecondaryButtonClickListener() {
        return null;
    }

    public int getContainerVisibility() {
        return shownIf(snippetType > 0);
    }

    /** The side of the square logo, in pixels. */
    public float getContainerDimension() {
        return ResourceUtils.getDimension(R.dimen.nitro_restaurant_snippet_image);
    }

    public Drawable getRootBackground() {
        return showAddBackground ? new ColorDrawable(ResourceUtils.getColor(R.color.color_white)) : null;
    }

    public int getRootOffset() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
    }

    public int getRootSpacing() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
    }

    public int getRootInset() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /** Sizes a square container (the logo's) to dimension pixels; 0 leaves it as laid out. */
    public static void applyContainerDimension(View view, float dimension) {
        if (dimension <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) dimension;
            params.height = (int) dimension;
            view.setLayoutParams(params);
        }
    }

    /** Display state 0 hides the view; a positive state leaves its visibility as bound. */
    public static void applyDisplayState(View view, int displayState) {
        if (displayState == 0) {
            view.setVisibility(View.GONE);
        }
    }

    /** As applyDisplayState, for the snippet's text rows. */
    public static void applyTextDisplayState(TextView view, int displayState) {
        applyDisplayState(view, displayState);
    }

    public static void bindTopPadding(View view, float topPadding) {
        view.setPadding(view.getPaddingLeft(), (int) topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTopSpacing(View view, float topSpacing) {
        bindTopPadding(view, topSpacing);
    }

    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setLeftPadding(View view, int leftPadding) {
        view.setPadding(leftPadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setIconSpacing(View view, float spacing) {
        view.setPadding((int) spacing, view.getPaddingTop(), (int) spacing, view.getPaddingBottom());
    }

    public static void bindMinHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }
}
