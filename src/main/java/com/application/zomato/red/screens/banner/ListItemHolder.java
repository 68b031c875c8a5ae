package com.application.zomato.red.screens.banner;

import android.view.View;

/**
 * The exclusion day banner of the Gold search page (red_exclusion_banner): shown and opened as
 * the header banner is.
 */
public class ListItemHolder extends BannerHolder {

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
