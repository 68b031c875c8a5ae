/*
 * Holds what a guide card shows (tag text, title text and image url) with no checks; each field
 * starts null and is set on its own.
 */
package com.zomato.ui.android.nitro.snippets.guide.model;

/**
 * What a guide card shows: a tag, a title and an image.
 */
public class GuideSnippetData {
    private String tagText;
    private String titleText;
    private String imageUrl;

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
