/*
 * Holds the strings for the row shown once a promo is applied: title, subtitle, right-hand title,
 * button title and left icon-font text. All are set once in the constructor with no setters, and
 * the inherited type field is set to the literal 36.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class PromoAppliedRvData extends TypedItem {

    private String title;
    private String subtitle;
    private String rightTitle;
    private String buttonTitle;
    private String leftIconfont;

    public PromoAppliedRvData(String title, String subtitle, String rightTitle, String buttonTitle, String leftIconfont){
        this.title = title;
        this.subtitle = subtitle;
        this.rightTitle = rightTitle;
        this.buttonTitle = buttonTitle;
        this.leftIconfont = leftIconfont;
        this.type = 36;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getLeftIconfont() {
        return leftIconfont;
    }
}
