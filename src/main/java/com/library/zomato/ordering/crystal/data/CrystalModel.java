/*
 * Plain holder for one tracking page: the timeline rows, a timeline image string, a
 * submit-visibility flag and the page header data. It has no logic. Fields stay null or false
 * until their setters are called. The timeline list is stored and returned by reference, so a
 * change made through either side is seen by the other.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class CrystalModel {

    private List<TypedItem> timelineList;

    private String crystalTimelineImage;

    private boolean isSubmitVisible;

    private CrystalPageHeaderData crystalPageHeaderData;

    public List<TypedItem> getTimelineList() {
        return timelineList;
    }

    public String getCrystalTimelineImage() {
        return crystalTimelineImage;
    }

    public void setTimelineList(List<TypedItem> timelineList) {
        this.timelineList = timelineList;
    }

    public void setCrystalTimelineImage(String crystalTimelineImage) {
        this.crystalTimelineImage = crystalTimelineImage;
    }

    public boolean isSubmitVisible() {
        return isSubmitVisible;
    }

    public void setSubmitVisible(boolean submitVisible) {
        isSubmitVisible = submitVisible;
    }

    public CrystalPageHeaderData getCrystalPageHeaderData() {
        return crystalPageHeaderData;
    }

    public void setCrystalPageHeaderData(CrystalPageHeaderData crystalPageHeaderData) {
        this.crystalPageHeaderData = crystalPageHeaderData;
    }
}
