/*
 * Describes an image row of the home list by its image URL and an optional deeplink, tagged with
 * the adapter's image item type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant;

import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

public class ImageViewData extends TypedItem{

    String url;
    String deeplink;
    /**
     * Public and defaulting to true, so callers turn off the top padding by assigning the field
     * directly.
     */
    public boolean showTopPadding = true;

    /**
     * This constructor leaves deeplink null.
     */
    public ImageViewData(String url) {
        this.url = url;
    }

    public ImageViewData(String url, String deeplink) {
        this.url = url;
        this.deeplink = deeplink;
    }

    public String getUrl() {
        return url;
    }

    public String getDeeplink() {
        return deeplink;
    }

    @Override
    public int getType() {
        return NitroHomeRvAdapter.ITEM_IMAGE;
    }
}
