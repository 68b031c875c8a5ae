/*
 * Holds the title, main text, description and tick-icon flag for one user-details row, and always
 * reports the fixed list type 12.
 */
package com.zomato.ui.android.nitro.userdetails;

import com.zomato.ui.android.model.TypedItem;

public class UserDetailsItem extends TypedItem {

    private String title;
    private String text;
    private String description;
    private boolean showIcon;

    public UserDetailsItem(String title, String text, String description, boolean showIcon) {

        this.title = title;
        this.text = text;
        this.description = description;
        this.showIcon = showIcon;

    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        // A constant, so every instance reports the same type whatever its fields hold.
        return 12;
    }
}
