/*
 * Immutable home list entry holding a title, subtitle, icon, image and deeplink, reported as view
 * type 117.
 */
package com.application.zomato.nitro.home.element.impl;

import com.application.zomato.nitro.home.element.base.HomeElement;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter;

public class TextElement implements HomeElement, BaseItemAdapter.ContentItem {

    private CharSequence title;
    private CharSequence subtitle;
    private String iconUrl;
    private String deeplink;
    private String imageUrl;

    /**
     * The parameter order puts imageUrl before deeplink, unlike the field order, so callers
     * passing two strings must match it.
     */
    public TextElement(CharSequence title, CharSequence subtitle, String iconUrl, String imageUrl, String deeplink) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.deeplink = deeplink;
        this.imageUrl = imageUrl;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getType() {
        return 117;
    }

    @Override
    public String getId() {
        // Built from the identity-based hashCode, since hashCode is not overridden, so two
        // elements with equal text usually get different ids.
        return String.valueOf(hashCode());
    }

    @Override
    public String getContent() {
        return "";
    }
}
