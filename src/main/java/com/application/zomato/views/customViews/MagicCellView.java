package com.application.zomato.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.restaurantkit.newRestaurant.model.BannerData;

/**
 * A search results row that shows one banner (a "magic cell"): its title over its subtitle.
 * setBannerData keeps the banner; refresh shows it.
 */
public class MagicCellView extends LinearLayout {

    private final TextView title;
    private final TextView subtitle;
    private BannerData bannerData;

    public MagicCellView(Context context) {
        this(context, null);
    }

    public MagicCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        addView(title);
        addView(subtitle);
    }

    public void setBannerData(BannerData bannerData) {
        this.bannerData = bannerData;
    }

    public void refresh() {
        title.setText(bannerData == null ? "" : bannerData.getTitle());
        subtitle.setText(bannerData == null ? "" : bannerData.getSubtitle());
    }
}
