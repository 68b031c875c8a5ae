/*
 * Holds the strings for a promo error row in the cart: title, subtitle, button title and left
 * icon-font text, fixed at construction with no setters. The constructor sets the inherited type
 * field to the literal 39.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class PromoErrorData extends TypedItem {
    private String title;
    private String subtitle;
    private String buttonTitle;
    private String leftIconfont;

    public PromoErrorData(String title, String subtitle, String buttonTitle, String leftIconfont){
        this.title = title;
        this.subtitle = subtitle;
        this.buttonTitle = buttonTitle;
        this.leftIconfont = leftIconfont;
        this.type = 39;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }
}
