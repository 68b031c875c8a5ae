/*
 * Adapts a SuggestionCardItem to the TrendingData interface so the trending row layout can render
 * a generic suggestion tile. Each interface getter reads one value from the item, and setting a
 * new item refreshes every bound property.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem;
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingData;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;

public class TrendingItemViewModel extends BaseViewModel implements TrendingData {

    private SuggestionCardItem item;

    private View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        // Unchecked cast; binding any other item type throws ClassCastException.
        setTrendingItem((SuggestionCardItem) item);
    }

    public void setTrendingItem(SuggestionCardItem item) {
        this.item = item;
        notifyChange();
    }

    @Override
    public View.OnClickListener getOnTrendingItemClick() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(433);
    }

    public SuggestionCardItem getTrendingItem() {
        return item;
    }

    @Override
    public int getShowTopSeparator() {
        // addGenericTiles sets visible on every tile and highlighted only on the last. So each
        // tile shows a top separator, and only the last shows a bottom one.
        return item.isVisible() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getShowBottomSeparator() {
        return item.isHighlighted() ? View.VISIBLE : View.GONE;
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getImageUrl() {
        return item.getImageUrl();
    }

    @Override
    public int getTitleTextColor() {
        // Title text color and type are read from the card's top and bottom margin values, and the
        // description text type from its item spacing, exactly as those getters return them.
        return item.getTopMargin();
    }

    @Override
    public int getTitleTextType() {
        return item.getBottomMargin();
    }

    @Override
    public String getTag() {
        return item.getSubtitle();
    }

    @Override
    public int getDescriptionTextType() {
        return item.getItemSpacing();
    }

    @Override
    public int getDescriptionVisibility() {
        // This is the only getter here that handles a missing item. It also hides the description
        // when the subtitle, which getTag returns, is empty.
        return item == null ? View.GONE : ViewUtils.getEmptyViewVisibility(item.getSubtitle());
    }

    @Override
    public int getImageWidth() {
        // Image width and height come from the card's start and end padding values.
        return item.getStartPadding();
    }

    @Override
    public int getImageHeight() {
        return item.getEndPadding();
    }

    @Override
    public int getImagePlaceHolder() {
        return R.drawable.icon_ads_place_holder;
    }
}
