/*
 * Shows a menu section header by delegating to SectionHeaderViews, which receives the title and
 * subtitle on each bind.
 */
package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;

public class MenuSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    SectionHeaderViews headerViewHolder;

    public MenuSectionHeaderViewHolder(View view) {
        super(view);
        headerViewHolder = new SectionHeaderViews(view);
        // Applies padding_side on the left and right with no vertical padding, once per holder
        // rather than on every bind.
        view.setPadding(ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0, ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0);
    }

    public void bindData(MenuSectionHeader header) {
        headerViewHolder.setTexts(header.getTitle(), header.getSubtitle());
    }

}
