package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A piece of a paragraph: its text and, when link_type is "deeplink", the link the text opens.
 */
public class Section implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("link_type")
    private String linkType;

    @Expose
    @SerializedName("link")
    private String link;

    public String getText() {
        return text;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }
}
