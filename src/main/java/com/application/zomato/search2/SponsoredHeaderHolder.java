/*
 * Shows the sponsored section's title only when the section has at least one RestaurantDetails
 * child and a non-blank title. Every other case hides both the header and the ads container.
 */
package com.application.zomato.search2;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.customViewGroups.MeasurableLinearLayout;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class SponsoredHeaderHolder {

    private NitroTextView header;
    MeasurableLinearLayout adsContainer;

    public SponsoredHeaderHolder(View view) {
        header = (NitroTextView) view.findViewById(R.id.parent_header);
        adsContainer = (MeasurableLinearLayout) view.findViewById(R.id.ads_container);
    }

    /**
     * The checks run in order: empty children, then no RestaurantDetails, then the title. For
     * example, children [a String, a RestaurantDetails] with title "Ads" set the header text.
     */
    public void bind(SearchSection section) {
        if (ListUtils.isNullOrEmpty(section.getChildren())) {
            hideAll();
        } else if (!hasSponsoredItems(section.getChildren())) {
            hideAll();
        } else if (section != null && !StringUtils.isBlank(section.getTitle())) {
            header.setText(section.getTitle());
            setContentVisible(true);
        } else {
            hideAll();
        }
    }

    /**
     * Returns true at the first RestaurantDetails entry. Other types are skipped, and so are null
     * entries, which instanceof already rejects.
     */
    private boolean hasSponsoredItems(ArrayList<Object> items) {
        if (ListUtils.isNullOrEmpty(items)) {
            return false;
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && items.get(i) instanceof RestaurantDetails)
                    return true;
            }
        }
        return false;
    }

    private void setContentVisible(boolean visible) {
        header.setVisibility(visible ? View.VISIBLE : View.GONE);
        adsContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Public entry point that hides the section without needing a SearchSection to bind.
     */
    public void hide() {
        hideAll();
    }

    private void hideAll() {
        header.setVisibility(View.GONE);
        adsContainer.setVisibility(View.GONE);
    }
}
