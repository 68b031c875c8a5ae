/*
 * Binds the header of a restaurant list: the restaurant count, the current sort label and a marker
 * that shows whether any filter is applied. The filter and sort containers are public so that code
 * outside this holder can reach them.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.CuisineFilterVHData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CuisineSectionVH extends BindableViewHolder {
    private NitroTextView countTextView;
    public LinearLayout filterContainer, sortContainer;
    private ZTextButton filterTextButton,sortTextButton;
    private IconFont filterAppliedIconFont;

    public CuisineSectionVH(View itemView) {
        super(itemView);
        countTextView = (NitroTextView) itemView.findViewById(R.id.tv_no_of_res);
        filterContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_filter);
        sortContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_sort);
        filterTextButton = (ZTextButton) itemView.findViewById(R.id.text_button_filters);
        sortTextButton = (ZTextButton) itemView.findViewById(R.id.text_button_sort);
        filterAppliedIconFont = (IconFont) itemView.findViewById(R.id.icon_font_filter_applied);
    }

    @Override
    public void bind(TypedItem item) {
        // Null items and items of other types are ignored.
        if(item==null || !(item instanceof CuisineFilterVHData)) return;
        CuisineFilterVHData data = (CuisineFilterVHData) item;

        // A count of exactly 1 uses the singular string and every other count, including 0, uses
        // the plural one. For a count of 12 the plural string is formatted with 12.
        countTextView.setText(ResourceUtils.getFormattedString(data.getCount() == 1?R.string.order_one_restaurant:R.string.order_many_restaurant,data.getCount()));

        // The sort label comes straight from the item each bind, so it tracks the latest
        // selection.
        sortTextButton.setText(data.getSortFilterString());

        // The marker is hidden rather than removed, so a recycled row loses it whenever the filter
        // is cleared.
        filterAppliedIconFont.setVisibility(data.isFilterSelected() ? View.VISIBLE : View.GONE);
    }
}
