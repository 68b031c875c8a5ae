/*
 * Supplies a recent-search row from a LocationSuggestionItem. It provides title, subtitle, tag and
 * description text, and a square image on a rounded, colored background. The item's selected and
 * enabled flags drive the separators. Getters that check item return fallbacks when no item is
 * bound.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.LocationSuggestionItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class RecentSearchViewModel extends BaseViewModel {

    private LocationSuggestionItem item;

    private View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        // Unchecked cast, so only LocationSuggestionItem instances may be bound here.
        setLocationItem((LocationSuggestionItem) item);
    }

    public void setLocationItem(LocationSuggestionItem item) {
        this.item = item;
        notifyChange();
    }

    public LocationSuggestionItem getItem() {
        return item;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Re-notifies only the listener property instead of refreshing the whole row.
        notifyPropertyChanged(432);
    }

    /**
     * Both title and subtitle visibility are driven by the tag text, so they show and hide
     * together.
     */
    public int getTitleVisibility() {
        return item == null ? View.GONE :
                ViewUtils.getEmptyViewVisibility(item.getTagText());
    }

    public int getSubtitleVisibility() {
        return item == null ? View.GONE :
                ViewUtils.getEmptyViewVisibility(item.getTagText());
    }

    public Drawable getImageBackground() {
        // A missing item or an empty image caption falls back to transparent. Otherwise the
        // caption is parsed as a color with parseColorSafe. The color is drawn with the corner
        // radius that getImageCornerRadius returns.
        int color = item == null ? ResourceUtils.getColor(R.color.color_transparent) :
                !TextUtils.isEmpty(item.getImageCaption()) ? UiUtils.parseColorSafe(item.getImageCaption()) :
                        ResourceUtils.getColor(R.color.color_transparent);
        return ViewUtils.createRoundedDrawable(color, getImageCornerRadius());
    }

    public int getTitleColor() {
        // A tag color, when present, overrides the default text color.
        return item == null ? ResourceUtils.getColor(R.color.z_text_color) :
                !TextUtils.isEmpty(item.getTagColor()) ? UiUtils.parseColorSafe(item.getTagColor()) :
                        ResourceUtils.getColor(R.color.z_text_color);
    }

    public int getTopSeparatorVisibility() {
        // addRecentSearches marks every row but the first as selected and only the last as
        // enabled. So the first row has no top line, and only the last row has a bottom line.
        return item.isSelected() ? View.VISIBLE : View.GONE;
    }

    public int getBottomSeparatorVisibility() {
        return item.isEnabled() ? View.VISIBLE : View.GONE;
    }

    /**
     * The title shows the item's title, and the subtitle shows its tag text.
     */
    public String getTitle() {
        return item.getTitle();
    }

    public String getSubtitle() {
        return item.getTagText();
    }

    public int getImageWidth() {
        // Width and height read the same dimension, so the image is square.
        return ResourceUtils.getDimensionOffset(R.dimen.order_item_rest_square_image_side);
    }

    public int getImageHeight() {
        return ResourceUtils.getDimensionOffset(R.dimen.order_item_rest_square_image_side);
    }

    public int getImageCornerRadius() {
        return ResourceUtils.getDimensionOffset(R.dimen.fourdp);
    }

    /**
     * Returns "" when there is no item.
     */
    public String getImageUrl() {
        return item == null ? "" : item.getImageUrl();
    }

    public String getTag() {
        return item == null ? "" : item.getSourceType();
    }

    public String getDescription() {
        return item == null ? "" : item.getSubtitle();
    }

}
