/*
 * Splits a brand page's available filters into two lists of sort items. Options whose type is
 * "flag" go into flaggedItems, and all others go into items. When there are non-flag options, a
 * synthetic "sort by" entry is put first in the flagged list; it carries the short title of the
 * first applied option as its hint.
 */
package com.application.zomato.activities.sortlist.data;

import com.application.zomato.activities.brandpage.model.data.FilterOption;
import com.application.zomato.activities.brandpage.model.sort.SortItem;
import com.application.zomato.activities.filters.AvailableFilters;
import com.application.zomato.activities.sortby.SortByConstants;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public class  BrandPageItemList extends TypedItem {

    /**
     * Package-visible and has no getter here; it holds the flag-type options plus the leading sort
     * entry.
     */
    ArrayList<TypedItem> flaggedItems;

    private ArrayList<TypedItem> items;

    public BrandPageItemList(AvailableFilters filters) {
        flaggedItems = new ArrayList<>(50);
        items = new ArrayList<>(50);
        // Each option goes into exactly one of the two lists, in the order the filters return
        // them.
        for (FilterOption option : filters.getAvailableFilters()) {
            if ("flag".equals(option.getType())) {
                flaggedItems.add(new SortItem(option));
                continue;
            }

            items.add(new SortItem(option));
        }

        // The sort entry is only added when there are sort options for it to stand for.
        if (!ListUtils.isNullOrEmpty(items)) {
            FilterOption defaultSort = new FilterOption();
            defaultSort.setDisplayTitle(SortByConstants.sortByText);
            defaultSort.setGlyph("");
            defaultSort.setType("flag");

            // Only the first applied option counts. If options A and B are listed and only B is
            // applied with short title "Rating", the entry's hint becomes "Rating" and it is
            // marked applied. If none are applied, it keeps no hint and stays unapplied.
            for (TypedItem item : items) {
                FilterOption filterOption = ((SortItem) item).getFilterOption();
                if (filterOption.isApplied()) {
                    defaultSort.setHint(filterOption.getShortTitle());
                    defaultSort.setApplied(true);
                    break;
                }
            }

            // Inserted at index 0 so the sort entry leads the flagged items.
            flaggedItems.add(0, new SortItem(defaultSort));
        }
    }

    public ArrayList<TypedItem> getItems() {
        return items;
    }
}
