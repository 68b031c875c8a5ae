package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite;

import com.zomato.ui.android.model.TypedItem;

/**
 * A favourite tile of the ordering home: its title, image and the deeplink a tap opens.
 */
public class FavouriteVHData extends TypedItem {
    private String title;
    private String imageUrl;
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
