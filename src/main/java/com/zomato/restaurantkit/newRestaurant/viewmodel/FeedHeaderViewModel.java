/*
 * Adapts one MediaItem into the bindable values a feed header row shows: header snippet data,
 * highlight title, type and date range, a list of page URLs with a see-all count, and visibility
 * flags. setData or setItem stores the item and calls notifyChange so bound views re-read every
 * getter. Each getter falls back to an empty string, zero, false, null or GONE when the item or
 * its highlight is null. The one listener passed to the constructor goes to the superclass and
 * also serves as the snippet click listener and as the receiver of list item clicks.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MediaListBinding;
import com.zomato.ui.android.identifier.ItemClickable;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.PhotoUrls;

import java.util.List;

public class FeedHeaderViewModel extends ClickableItemViewModel implements FeedHeaderSource, MediaListBinding, ItemClickable {

    /**
     * The only state the getters read; it stays null until setData or setItem runs.
     */
    private MediaItem data;

    @Override
    public HeaderData2 getItem() {
        // Returns the stored MediaItem as the HeaderData2 type the interface asks for.
        return getRawData();
    }

    @Override
    public void setItem(Object obj) {
        // The cast throws ClassCastException for anything other than a MediaItem, while null
        // passes through and clears the data.
        setData((MediaItem) obj);
    }

    public interface FeedHeaderListener extends ItemChangeListener, ItemSelectionListener, ClickableItemViewModel.ItemClickListener, FeedHeaderSnippet.SnippetClickListener {
    }

    /**
     * The same object given to the superclass, kept here with its full type so it can answer
     * getListener and onItemClicked.
     */
    FeedHeaderListener listener;

    public FeedHeaderViewModel(FeedHeaderListener listener) {
        super(listener);
        this.listener = listener;
    }

    public void setData(MediaItem data) {
        this.data = data;
        // Without this, bound views keep showing the values of the previous item.
        notifyChange();
    }

    public MediaItem getRawData() {
        return data;
    }

    @Override
    public int getImageCount() {
        // Returns a View visibility constant rather than a count: VISIBLE only for a featured
        // item, GONE otherwise or when there is no item.
        return data == null ? View.GONE : (data.isFeatured() ? View.VISIBLE : View.GONE);
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        return data == null ? null : data.header;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    @Override
    public String getTitle() {
        return data != null && data.highlight != null ? data.highlight.getText() : "";
    }

    @Override
    public String getSubtitle() {
        return data != null && data.highlight != null ? data.highlight.getType() : "";
    }

    @Override
    public String getDateRange() {
        // Puts the friendly start and end date texts into the formatted string resource.
        return data != null && data.highlight != null ? ResourceUtils.getFormattedString(R.string.start_date_to_end_date,
                data.highlight.getFriendlyStartDateText(), data.highlight.getFriendlyEndDateText()) : "";
    }

    @Override
    public int getVisibility() {
        return data != null && data.isVisible() ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean isBothSideIndented() {
        // The item's priority serves as the separator type, and only 5 turns off indentation on
        // both sides, so a missing item (type 0) stays indented.
        return getSeparatorType() != 5;
    }

    @Override
    public int getSeparatorType() {
        return data == null ? 0 : data.getPriority();
    }

    @Override
    public void onItemClicked(int index) {
        // Reports the whole MediaItem rather than the clicked page, with the page index as the
        // position.
        if (listener != null) listener.onItemChanged(index, data);
    }

    @Override
    public String getItemTitle(int index) {
        // The size and null checks let callers probe any index past the end; with 3 pages, index 3
        // returns an empty string instead of throwing.
        if (data != null && data.highlight != null && data.highlight.getPages() != null &&
                data.highlight.getPages().size() > index && data.highlight.getPages().get(index) != null) {
            // Returns the page's URL, not a display title.
            return ((PhotoUrls) data.highlight.getPages().get(index)).getUrl();
        }
        return "";
    }

    @Override
    public boolean hasItem(int index) {
        if (data == null || data.highlight == null) return false;
        List<PhotoUrls> list = data.highlight.getPages();
        // With 3 pages, indexes 0 to 2 give true and 3 gives false.
        return !ListUtils.isNullOrEmpty(list) && list.size() > index;
    }

    @Override
    public boolean hasMore() {
        // True from six pages upward, so the see-all entry appears only when there are more than
        // five.
        return getItemCount() > 5;
    }

    @Override
    public String getSeeAllText() {
        // Uses the full page count; 8 pages fill the resource with 8.
        return ResourceUtils.getFormattedString(R.string.see_all_n, getItemCount());
    }

    private int getItemCount() {
        // Gives 0 when the item, the highlight or the page list is null, which keeps hasMore
        // false.
        return data != null && data.highlight != null &&
                data.highlight.getPages() != null ? data.highlight.getPages().size() : 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
