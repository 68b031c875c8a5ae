/*
 * Wraps a FilterOption, which must not be null. The type is 2 when the option's type is "sort" in
 * any letter case, and 1 otherwise.
 */
package com.application.zomato.activities.brandpage.model.sort;

import com.application.zomato.activities.brandpage.model.data.FilterOption;
import com.zomato.ui.android.model.TypedItem;

public class SortItem extends TypedItem {

    FilterOption filterOption;

    public SortItem(FilterOption filterOption) {
        this.filterOption = filterOption;
        if ("sort".equalsIgnoreCase(filterOption.getType()))
            this.type = 2;
        else
            this.type = 1;
    }

    public FilterOption getFilterOption() {
        return filterOption;
    }

}
