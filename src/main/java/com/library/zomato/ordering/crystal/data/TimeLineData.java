/*
 * One step of the order timeline. The constructor sets every field once, including the type
 * TIMELINE_ITEM. The only value that changes afterwards is showTopSeparator. The item carries
 * text, a state code, first and last position flags, a dot and separator colour, a button label, a
 * trackable flag, a deeplink and a description with its colour.
 */
package com.library.zomato.ordering.crystal.data;

import com.library.zomato.ordering.crystal.view.TimeLineItem;
import com.zomato.ui.android.model.TypedItem;

public class TimeLineData extends TypedItem {

    private String titleText;
    private String subtitleText;
    private String headerSubtitleText;
    private String stateText;
    private String timeLineButtonText;
    private String deepLink;

    private int state;
    private boolean isLastElement;
    private boolean isFirstElement;
    private int dotTopSepColor;
    private boolean isOrderTrackable;

    private String description;
    private String descriptionColor;

    /**
     * Starts true, so the top separator shows unless setShowTopSeparator(false) is called after
     * construction.
     */
    private boolean showTopSeparator = true;

    /**
     * The arguments are positional and several share a type: headerSubtitleText is third,
     * isFirstElement comes before isLastElement, and stateText comes after deepLink. Swapping any
     * of these compiles without error but mixes up the fields. dotTopSepColor carries the
     * TimeLineItem.ColorState annotation, so annotation checks limit it to the values that
     * annotation allows.
     */
    public TimeLineData(String titleText, String subtitleText,String headerSubtitleText, int state, boolean isFirstElement, boolean isLastElement,
                        @TimeLineItem.ColorState int dotTopSepColor, String timeLineButtonText, boolean isOrderTrackable, String deepLink,
                        String stateText, String description, String descriptionColor) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.state = state;
        this.isFirstElement = isFirstElement;
        this.isLastElement = isLastElement;
        this.dotTopSepColor = dotTopSepColor;
        this.timeLineButtonText = timeLineButtonText;
        this.isOrderTrackable = isOrderTrackable;
        this.deepLink = deepLink;
        this.type = CrystalDataType.TIMELINE_ITEM;
        this.stateText = stateText;
        this.description = description;
        this.descriptionColor = descriptionColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public int getState() {
        return state;
    }

    public boolean isLastElement() {
        return isLastElement;
    }

    public boolean isFirstElement() {
        return isFirstElement;
    }

    public int getDotTopSepColor() {
        return dotTopSepColor;
    }

    public String getHeaderSubtitleText(){
        return headerSubtitleText;
    }

    public String getTimeLineButtonText() {
        return timeLineButtonText;
    }

    public boolean isOrderTrackable() {
        return isOrderTrackable;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public String getStateText() {
        return stateText;
    }
}
