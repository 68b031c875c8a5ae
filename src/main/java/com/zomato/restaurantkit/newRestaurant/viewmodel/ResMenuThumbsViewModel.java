/*
 * Feeds a thumbnail strip of tag titles from a TagListItem and routes taps. Each constructor sets
 * just one of two listeners. The RestaurantPageListener path shows options or opens the full list;
 * the MenuThumbListener path, used by MenuThumbAdapter, only reports the tap with the item's
 * labels and values. Tag getters return null, an empty string or false when the item or its tag
 * list is missing.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.TagListItem;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.restaurantkit.newRestaurant.menu.adapter.MenuThumbAdapter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MediaListProvider;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

import java.util.List;

public class ResMenuThumbsViewModel extends BaseViewModel implements MediaListProvider {

    /**
     * Number of thumbnails after which a tap on the last slot can open the full list; hasMore uses
     * the same 5 as a literal.
     */
    private int maxVisible = 5;
    TagListItem item;
    RestaurantPageListener listener;
    MenuThumbAdapter.MenuThumbListener menuListener;

    @Override
    public void setItem(Object item) {
        setTagListItem((TagListItem) item);
    }

    public ResMenuThumbsViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    public ResMenuThumbsViewModel(MenuThumbAdapter.MenuThumbListener listener) {
        menuListener = listener;
    }

    public void setTagListItem(TagListItem item) {
        this.item = item;
        notifyChange();
    }

    public List<String> getThumbs() {
        return item != null ? item.getTags() : null;
    }

    public String getSubtitle() {
        if (item == null || TextUtils.isEmpty(item.getTitle())) {
            return ResourceUtils.getString(R.string.Menu);
        }
        return item.getTitle();
    }

    @Override
    public String getItemTitle(int position) {
        if (!ListUtils.isNullOrEmpty(getThumbs()) && getThumbs().size() > position) {
            return getThumbs().get(position);
        }
        return "";
    }

    @Override
    public boolean hasItem(int position) {
        return !ListUtils.isNullOrEmpty(getThumbs()) && getThumbs().size() > position;
    }


    @Override
    public void onItemClicked(int position) {
        if (listener != null && item != null) {
            // With 8 tags, positions 0 to 3 show options and position 4 or later opens the full
            // list, because 8 > 5. With 5 tags, position 4 shows options instead.
            if (position < maxVisible - 1) {
                listener.showOptions(position, item.getLabels(), item.getLabelValues());
            } else if (!ListUtils.isNullOrEmpty(item.getTags())
                    && item.getTags().size() > maxVisible) {
                openAll();
            } else {
                listener.showOptions(position, item.getLabels(), item.getLabelValues());
            }
        } else if (menuListener != null && item != null) {
            menuListener.onMenuThumbClick(item.getLabels(), position, item.getLabelValues());
        }
    }

    public void dismiss() {
        if (listener != null)
            listener.onDismiss();
    }

    public void openAll() {
        if (listener != null)
            listener.onCreate();
    }

    @Override
    public String getSeeAllText() {
        // Formats the tag count into the see-all string, so 12 tags give see_all_n filled with 12;
        // empty when there are no tags.
        return !ListUtils.isNullOrEmpty(getThumbs()) ?
                ResourceUtils.getFormattedString(R.string.see_all_n, getThumbs().size()) : "";
    }

    /**
     * isEditable and isVisible both follow the item's compact flag.
     */
    public boolean isEditable() {
        return item != null && item.isCompact();
    }

    public boolean isVisible() {
        return item != null && item.isCompact();
    }

    @Override
    public boolean hasMore() {
        return !ListUtils.isNullOrEmpty(getThumbs()) && getThumbs().size() > 5;
    }

    /**
     * Expanded state comes from the item's selectable flag.
     */
    public boolean isExpanded() {
        return item != null && item.isSelectable();
    }

    public boolean isMultiline() {
        return item != null && item.isMultiline();
    }

    public String getEditText() {
        return ResourceUtils.getString(R.string.edit_text);
    }

    public void reset() {
    }
}
