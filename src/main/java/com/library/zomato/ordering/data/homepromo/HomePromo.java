/*
 * Groups a promo's two bottom corner blocks, which Gson binds to the "bottom_left" and
 * "bottom_right" keys. Either block stays null when its key is absent, and both can be replaced
 * through setters.
 */
package com.library.zomato.ordering.data.homepromo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePromo implements Serializable {

    @Expose
    @SerializedName("bottom_left")
    private BottomLeft bottomLeft;
    @Expose
    @SerializedName("bottom_right")
    private BottomRight bottomRight;

    public BottomLeft getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(BottomLeft bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public BottomRight getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(BottomRight bottomRight) {
        this.bottomRight = bottomRight;
    }

}
