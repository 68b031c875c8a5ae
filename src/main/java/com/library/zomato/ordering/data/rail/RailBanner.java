/*
 * Groups a titled banner with its list of Rail cards, which Gson reads from the keys "title",
 * "sub_title", "right_title", "rails" and "tracking_data". getRailRestaurants turns the rails into
 * view-holder data in list order, giving each card its index.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardRecyclerViewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RailBanner implements Serializable {

    @SerializedName("title")
    @Expose
    private TitleText title;
    @SerializedName("sub_title")
    @Expose
    private TitleText subTitle;
    @SerializedName("right_title")
    @Expose
    private TitleText rightTitle;
    /**
     * Stays null until Gson or setRails fills it. getRailRestaurants treats null and empty the
     * same way.
     */
    @SerializedName("rails")
    @Expose
    private List<Rail> rails = null;
    @SerializedName("tracking_data")
    @Expose
    private List<KeyValue> adsMetaData;

    public TitleText getTitle() {
        return title;
    }

    public void setTitle(TitleText title) {
        this.title = title;
    }

    public TitleText getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(TitleText subTitle) {
        this.subTitle = subTitle;
    }

    public TitleText getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(TitleText rightTitle) {
        this.rightTitle = rightTitle;
    }

    public List<Rail> getRails() {
        return rails;
    }

    public List<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public void setAdsMetaData(List<KeyValue> adsMetaData) {
        this.adsMetaData = adsMetaData;
    }

    public void setRails(List<Rail> rails) {
        this.rails = rails;
    }

    /**
     * Returns a new list on each call, with one RailNewData per rail and positions counted from
     * zero, so three rails get positions 0, 1 and 2. A null or empty rails list gives an empty
     * list, never null. A null element is still passed to RailNewData, because the loop does not
     * skip it.
     */
    public ArrayList<HomeCardRecyclerViewData> getRailRestaurants() {
        // A capacity of 1 is only the starting size; the list grows as rails are added.
        ArrayList<HomeCardRecyclerViewData> homeCardRecyclerViewDatas = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(rails)) {
            int position = 0;
            for (Rail rail : rails) {
                homeCardRecyclerViewDatas.add(new RailNewData(rail, position++));
            }
        }

        return homeCardRecyclerViewDatas;
    }


}
