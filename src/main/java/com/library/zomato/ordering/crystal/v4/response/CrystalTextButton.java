package com.library.zomato.ordering.crystal.v4.response;

import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text button of the tracking screen: its title, the colour of the title (a hex string) and the
 * deep link it opens. Stored as JSON in the section tables.
 */
public class CrystalTextButton implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CrystalTextButton that = (CrystalTextButton) o;
        return ObjectsCompat.equals(title, that.title) && ObjectsCompat.equals(color, that.color)
                && ObjectsCompat.equals(deeplink, that.deeplink);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(title, color, deeplink);
    }
}
