/*
 * Gson model of one filter entry: page title, deeplink, id, key, filter name, type, image URL, a
 * name, ad tracking key-value pairs and search tracking data. Each field maps to the JSON key in
 * its annotation, and each accessor reads or writes just that field. adsMetaData has only a
 * getter, so it is set only by parsing. Unlike the other models beside it, this class does not
 * implement Serializable.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.List;

public class FilterSet {

    @Expose
    @SerializedName("page_top_title")
    private String mPageTopTitle;

    @Expose
    @SerializedName("deep_link")
    private String mDeepLink;

    /**
     * A boxed Long, so it is null when the JSON omits "filter_id". Unboxing that null into a long
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("filter_id")
    private Long mFilterId;

    @Expose
    @SerializedName("filter_key")
    private String mFilterKey;

    @Expose
    @SerializedName("filter_name")
    private String mFilterName;

    @Expose
    @SerializedName("filter_type")
    private String mFilterType;

    @Expose
    @SerializedName("img_url")
    private String mImgUrl;

    @Expose
    @SerializedName("name")
    private String mName;

    /**
     * Bound to "tracking_data" as a list of KeyValue. It is distinct from searchTrackingData,
     * which is bound to "tracking".
     */
    @Expose
    @SerializedName("tracking_data")
    private List<KeyValue> adsMetaData;

    @Expose
    @SerializedName("tracking")
    private SearchTrackingData searchTrackingData;

    public String getDeepLink() {
        return mDeepLink;
    }

    public void setDeepLink(String deepLink) {
        this.mDeepLink = deepLink;
    }

    public Long getFilterId() {
        return mFilterId;
    }

    public void setFilterId(Long filterId) {
        this.mFilterId = filterId;
    }

    public String getFilterKey() {
        return mFilterKey;
    }

    public void setFilterKey(String filterKey) {
        this.mFilterKey = filterKey;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public void setFilterName(String filterName) {
        this.mFilterName = filterName;
    }

    public String getFilterType() {
        return mFilterType;
    }

    public void setFilterType(String filterType) {
        this.mFilterType = filterType;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getPageTopTitle() {
        return mPageTopTitle;
    }

    public void setPageTopTitle(String pageTopTitle) {
        this.mPageTopTitle = pageTopTitle;
    }

    public List<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }
}
