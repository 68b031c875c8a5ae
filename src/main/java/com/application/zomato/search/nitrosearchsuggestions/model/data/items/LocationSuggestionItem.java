/*
 * Turns a SuggestionItem into the display fields of one suggestion row: title, subtitle, tag text
 * and colour, a caption, and an image URL chosen by bindImage. Both constructors copy the same
 * fields from the suggestion. Only the three-argument constructor also records the list position
 * and source type. The row reports view type 4, which the adapter serves with its recent-search
 * holder, and that holder reads getSuggestion and getPosition on tap.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.zomato.commons.resources.ListUtils;

import java.util.List;

public class LocationSuggestionItem implements SuggestionViewType {

    private String title;
    private int position;
    private String tagText;
    private String tagColor;
    private String subtitle;
    private String imageUrl;
    private boolean selected;
    private boolean enabled;
    private String imageCaption;
    private SuggestionItem suggestion;
    private String sourceType;

    /**
     * The suggestion, its tag and its image data must all be non-null, because they are read
     * without checks. The caption is taken from the image data's background colour.
     */
    public LocationSuggestionItem(String sourceType, SuggestionItem suggestion, int position) {
        this.suggestion = suggestion;
        setPosition(position);
        setSourceType(sourceType);
        setTitle(suggestion.getSuggestion());
        setSubtitle(suggestion.getSubtext());
        setTagText(suggestion.getTag().getText());
        setTagColor(suggestion.getTag().getColor());
        setImageCaption(suggestion.getImageData().getBgColor());
        // Must run after this.suggestion is assigned, because bindImage reads the image list from
        // that field.
        bindImage(suggestion.getSuggestionType());
    }

    /**
     * Leaves position at 0 and sourceType null, so a tap on such a row reports position 0.
     */
    public LocationSuggestionItem(SuggestionItem suggestion) {
        this.suggestion = suggestion;
        setTitle(suggestion.getSuggestion());
        setSubtitle(suggestion.getSubtext());
        setTagText(suggestion.getTag().getText());
        setTagColor(suggestion.getTag().getColor());
        setImageCaption(suggestion.getImageData().getBgColor());
        bindImage(suggestion.getSuggestionType());
    }

    /**
     * Chooses among a location drawable, a generic fallback drawable and the first remote image.
     * For example, type "Location" in any letter case gives case 1. Type "dish" with images
     * ["a.svg"] gives case 2, as does an empty image list. Type "dish" with ["p.jpg"] gives case 3
     * and uses "p.jpg". The type must be non-null.
     */
    private void bindImage(String type) {
        List<String> images = suggestion.getImageData().getImages();
        String imageUrl = "";
        int resType;

        // Locations and entries without a usable (non-SVG) image fall back to a bundled drawable
        if (type.equalsIgnoreCase("LOCATION")) {
            resType = 1;
        } else if (ListUtils.isNullOrEmpty(images) || images.get(0).contains("svg")) {
            resType = 2;
        }

        else {
            resType = 3;
            imageUrl = (!ListUtils.isNullOrEmpty(images)) ? images.get(0) : "";
        }

        // resType is always 1, 2 or 3 at this point, so every path sets imageUrl and no default
        // branch is needed.
        switch (resType) {
            case 1:
                setImageUrl("drawable://2131231181");
                break;
            case 3:
                setImageUrl(imageUrl);
                break;
            case 2:
                setImageUrl("drawable://2131231496");
                break;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getType() {
        return 4;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * selected and enabled are never set by the constructors, so both start as false.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public void setImageCaption(String imageCaption) {
        this.imageCaption = imageCaption;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public SuggestionItem getSuggestion() {
        return suggestion;
    }
}
