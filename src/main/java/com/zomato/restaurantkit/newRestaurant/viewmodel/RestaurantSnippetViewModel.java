/*
 * Turns a HeaderItem2 into display state for a restaurant snippet. setHeaderItem copies fields,
 * builds a RestaurantSnippetModel, formats the review and photo texts and picks a button colour,
 * then refreshes every bound property. Click handlers forward to the RestaurantPageListener and do
 * nothing when it is null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.BR;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.RestaurantSection;
import com.zomato.restaurantkit.newRestaurant.items.HeaderItem2;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class RestaurantSnippetViewModel extends BaseViewModel {

    private String cuisines, city, prefix, restaurantName, address, photosText, reviewsText;
    private boolean verified;
    private String price, deeplink;
    private int maxLines, ratingCount;
    private boolean favourite = false;
    /**
     * Starts as the green colour resource, read when the view model is built, until a bind
     * replaces it.
     */
    private int buttonColor = ResourceUtils.getColor(R.color.z_color_green);
    /**
     * closed starts true, so an unbound snippet reads as closed.
     */
    private boolean open = false, hasLocation = false, promoted = false, hasReviews = false, hasPhotos = false, closed = true;
    private RestaurantPageListener listener;
    private RestaurantSnippetModel snippetModel;

    @Override
    public void setItem(Object item) {
        setHeaderItem((HeaderItem2) item);
    }

    public RestaurantSnippetViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    public String getPrefix() {
        return TextUtils.isEmpty(prefix) ? "" : prefix + " ";
    }

    public String getSubtitle() {
        return address;
    }

    public void setHeaderItem(HeaderItem2 item) {
        // The prefix takes the item's image URL; getPrefix adds a trailing space when it is not
        // empty.
        prefix = item.getImageUrl();
        city = item.getCity();
        restaurantName = item.getRestaurantName();
        address = item.getAddress();
        // A new snippet model is built on every bind: type 1, with no border or separator.
        snippetModel = new RestaurantSnippetModel();
        snippetModel.setAddress(item.getAddress());
        snippetModel.setTitle(item.getName());
        snippetModel.setRating(item.getRating());
        snippetModel.setShowBorder(false);
        snippetModel.setSnippetType(1);
        snippetModel.setShowSeparator(false);
        cuisines = item.getCuisines();
        deeplink = item.getDeeplink();
        ratingCount = item.getRatingCount();
        price = item.getSubtitle();
        verified = item.isVerified();
        // The review text is formatted from the price range value and the photo text from the vote
        // count.
        if (item.getPriceRange() > 1) {
            reviewsText = ResourceUtils.getFormattedString(R.string.Reviews_value, item.getPriceRange());
        } else {
            reviewsText = ResourceUtils.getFormattedString(R.string.Reviews_value, item.getPriceRange());
        }
        if (item.getVotes() > 1) {
            photosText = ResourceUtils.getFormattedString(R.string.Photos_value, item.getVotes());
        } else {
            photosText = ResourceUtils.getFormattedString(R.string.Photos_value, item.getVotes());
        }
        maxLines = 3;
        open = item.isOpen();
        // A location counts as present when either coordinate is non-zero, so a point at exactly
        // 0,0 reads as no location.
        hasLocation = item.getLatitude() != 0 || item.getLongitude() != 0;
        promoted = item.isPromoted();
        hasReviews = item.getPriceRange() > 0;
        hasPhotos = item.getVotes() > 0;
        closed = item.isClosed();
        favourite = item.isFavourite();
        // Resolved by name from the item's thumb; setButtonColor also signals openTextColor.
        setButtonColor(ResourceUtils.getColorByName(item.getThumb()));
        notifyChange();
    }

    public String getPriceText() {
        // A subtitle of "20" gives "20 $".
        return price + " $";
    }

    public String[] getArrowIcons() {
        return new String[]{ResourceUtils.getString(R.string.zicon_down_arrow)};
    }

    /**
     * Binding helper: empty or null text leaves the button's current text unchanged.
     */
    public static void bindButtonText(ZTextButton button, String text) {
        if (!TextUtils.isEmpty(text)) button.setButtonText(text);
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        notifyPropertyChanged(BR.openTextColor);
    }

    public boolean hasNotes() {
        // True only when there is a restaurant name and the favourite flag is set.
        return !TextUtils.isEmpty(restaurantName) && favourite;
    }

    public void onClick(View v) {
        if (listener != null) listener.onViewLongClicked(v);
    }

    public void openMoreInfo() {
        if (listener != null)
            listener.openPage(ResourceUtils.getString(R.string.everything_about_this_place), RestaurantSection.MORE_INFO);
    }

    public boolean hasDescription() {
        // True only for verified items that have a non-empty subtitle.
        return verified && !TextUtils.isEmpty(price);
    }

}
