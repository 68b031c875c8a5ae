/*
 * Sizes a header row from the screen width in its constructor. bind is empty, so the row only
 * takes up space and shows nothing from the data.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboHeaderData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.util.ViewUtils;

public class ComboHeaderViewHolder extends RecyclerView.ViewHolder {

    public ComboHeaderViewHolder(View itemView) {
        super(itemView);
        // The height is 40% of the screen width minus the toolbar and status-bar heights. For
        // example, a 1080px screen with a 168px toolbar and a 72px status bar gives 432 - 168 - 72
        // = 192px.
        int pxPercentage = (int) (ViewUtils.getScreenWidth() * 0.4);
        int pxOfToolbar = ResourceUtils.getDimensionOffset(R.dimen.toolbar_height_restaurant);
        int pxOfStatusBar = ResourceUtils.getDimensionOffset(R.dimen.status_bar_height);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pxPercentage - pxOfToolbar - pxOfStatusBar));
    }

    public void bind(ComboHeaderData data) {

    }
}
