/*
 * Binds one banner item to the inflated banner layout: the constructor looks up the two text views
 * once, and each bind fills them and sets a click listener on the whole row.
 */
package com.application.zomato.red.screens.banner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.zdatakit.utils.AppUtils;

/**
 * The Gold search page's header banner (layout_red_banner): its title and subtitle; a tap opens
 * its deeplink.
 */
public class BannerHolder extends RecyclerView.ViewHolder {

    private final ZTextView title;
    private final ZTextView subtitle;

    public BannerHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.red_banner_title);
        subtitle = itemView.findViewById(R.id.red_banner_subtitle);
    }

    public void bind(final RedSearchResponse.RedBannerItem item) {
        // A null item leaves the holder's texts and click listener as the last bind set them.
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank deeplink makes the tap do nothing.
                if (!StringUtils.isBlank(item.getDeeplink())) {
                    AppUtils.openUrl(v.getContext(), item.getDeeplink());
                }
            }
        });
    }
}
