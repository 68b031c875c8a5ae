/*
 * Immutable timer row holding a title, a subtitle and a tracking flag. The constructor sets all
 * three and the type TIMER, and nothing changes afterwards.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class TimerData extends TypedItem {

    private  String titleText;
    private  String subtitleText;
    private boolean trackingEnabled;

    public TimerData(String titleText, String subtitleText, boolean trackingEnabled) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.type = CrystalDataType.TIMER;
        this.trackingEnabled = trackingEnabled;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }
}
