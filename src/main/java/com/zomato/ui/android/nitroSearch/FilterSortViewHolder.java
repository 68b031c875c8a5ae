/*
 * Shows a FilterSortItem in the filter and sort header row. The constructor looks up each child
 * view once by ID. bind then writes the result count, sort label, filter-applied icon, separator
 * and sort arrow from the item. setItem is the generic entry point and forwards only TypedItem
 * instances. The two containers are public so owners can reach them directly.
 */
package com.zomato.ui.android.nitroSearch;

import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.R;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class FilterSortViewHolder extends BindableViewHolder {
    private NitroTextView resultsCountView;
    public LinearLayout filterContainer;
    public LinearLayout sortContainer;
    private ZTextButton filtersButton;
    private ZTextButton sortButton;
    private IconFont filterAppliedIcon;
    private NitroZSeparator separator;
    private IconFont sortIcon;

    public FilterSortViewHolder(View view) {
        super(view);
        resultsCountView = (NitroTextView) view.findViewById(R.id.tv_no_of_res);
        filterContainer = (LinearLayout) view.findViewById(R.id.ll_container_filter);
        sortContainer = (LinearLayout) view.findViewById(R.id.ll_container_sort);
        filtersButton = (ZTextButton) view.findViewById(R.id.text_button_filters);
        sortButton = (ZTextButton) view.findViewById(R.id.text_button_sort);
        filterAppliedIcon = (IconFont) view.findViewById(R.id.icon_font_filter_applied);
        separator = (NitroZSeparator) view.findViewById(R.id.separator);
        sortIcon = (IconFont) view.findViewById(R.id.sort_icon);
    }

    @Override
    public void bind(TypedItem item) {
        // Null items and other TypedItem subclasses are ignored, so the views keep whatever was
        // last bound.
        if (item == null || !(item instanceof FilterSortItem)) return;
        FilterSortItem model = (FilterSortItem) item;
        String s;
        // A negative count hides the text with INVISIBLE, which keeps its space in the layout, and
        // leaves the old text in place. A count of zero or more shows it.
        if (model.getCount() < 0) {
            resultsCountView.setVisibility(View.INVISIBLE);
        } else {
            if (model.isBookmarks() == false) {
                // Only a count of exactly 1 picks the singular string. 0 and 2 or more use the
                // plural one, so count 0 gives the many-restaurants text formatted with 0.
                if (model.getCount() == 1) {
                    s = ResourceUtils.getFormattedString(R.string.order_one_restaurant, model.getCount());
                } else {
                    s = ResourceUtils.getFormattedString(R.string.order_many_restaurant, model.getCount());
                }
                resultsCountView.setText(s);
            } else {
                // Bookmarks use their own singular and plural strings with the same rule.
                if (model.getCount() == 1) {
                    s = ResourceUtils.getFormattedString(R.string.bookmarks_one, model.getCount());
                } else {
                    s = ResourceUtils.getFormattedString(R.string.bookmarks_many, model.getCount());
                }
                resultsCountView.setText(s);

            }
            resultsCountView.setVisibility(View.VISIBLE);
        }
        sortButton.setText(model.getText());
        // The filter icon and the separator are hidden with GONE, so hiding them gives up their
        // space, unlike the count text.
        filterAppliedIcon.setVisibility(model.isFlag() ? View.VISIBLE : View.GONE);
        separator.setVisibility(model.isSeparatorVisible() ? View.VISIBLE : View.GONE);
        if (model.isSortAscending()) {
            sortIcon.setText(R.string.iconfont_thin_up_arrow);
        } else {
            sortIcon.setText(R.string.iconfont_thin_down_arrow);
        }
    }

    @Override
    public void setItem(Object item) {
        if (item instanceof TypedItem) {
            bind((TypedItem) item);
        }
    }
}
