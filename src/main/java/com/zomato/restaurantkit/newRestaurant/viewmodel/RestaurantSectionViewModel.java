/*
 * Binds a ListItemConfig section header. setData records the action type, keeps the config for the
 * visibility and title getters, and derives three margins. onSectionClick maps the action type to
 * one RestaurantPageListener callback and logs a custom event when no listener is set. Before
 * setData, the getters fall back to GONE, an empty title or a count of 2.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.ListItemConfig;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantActionType;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class RestaurantSectionViewModel extends BaseViewModel {

    private RestaurantActionType sectionType;
    private ListItemConfig sectionItem;
    private int topMargin;
    private int bottomMargin;
    private int sideMargin;
    private RestaurantPageListener listener;

    @Override
    public void setItem(Object object) {
        setData((ListItemConfig) object);
    }

    public RestaurantSectionViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    public void onSectionClick () {

        if (listener != null) {
            // Switching on a null sectionType, as happens before setData, throws
            // NullPointerException. Types without a case reach default and trigger no callback.
            switch (getSectionType()) {
                case TYPE_RESTAURANT_HIGHLIGHTS:
                    listener.onResume();
                    break;

                case TYPE_RESTAURANT_DAILY_MENU:
                    listener.onPause();
                    break;

                case TYPE_POSTS_SEE_ALL:
                    listener.onHideProgress();
                    break;
                case TYPE_EVENTS_SEE_ALL:
                    listener.onShowProgress();
                    break;
                case TYPE_SEE_ALL_RECENTLY_VIEWED_RESTAURANT:
                    listener.onShowEmpty();
                    break;

                case MENU_SEE_MORE:
                    listener.onCreate();
                    break;

                case TYPE_RESTAURANT_REVIEWS:
                    listener.onScrollEnd();
                    break;

                case TYPE_RESTAURANT_TEXT_MENU:
                    listener.onStart();
                    break;

                case TYPE_RESTAURANT_BUFFET:
                    listener.onAttach();
                    break;

                case TYPE_RESTAURANT_BRUNCH:
                    listener.onStop();
                    break;

                case TYPE_RESTAURANT_LISTING_ERROR:
                    listener.onDestroy();
                    break;

                default:
                    break;
            }
        } else {
            // Only the log call runs when there is no listener; no section action happens.
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

    public void setData (ListItemConfig sectionHeader) {
        sectionType = sectionHeader.getActionType();
        sectionItem = sectionHeader;
        // The top margin is the elevation_1dp offset when the divider flag is on, otherwise 0.
        setTopMargin(sectionHeader.isShowDivider() ? ResourceUtils.getDimensionOffset(R.dimen.elevation_1dp) : 0);
        // The bottom margin comes from the config's top padding, and the side margin from its
        // bottom padding.
        setBottomMargin(sectionHeader.getTopPadding());
        setSideMargin(sectionHeader.getBottomPadding());
        // The margin setters do not notify on their own, so this call pushes all three. Calling a
        // setter outside setData does not refresh bindings.
        notifyChange();
    }

    public RestaurantActionType getSectionType() {
        return sectionType;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getSideMargin() {
        return sideMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setSideMargin(int sideMargin) {
        this.sideMargin = sideMargin;
    }

    public int getDividerVisibility () {
        // The divider follows isShowBottomDivider, the arrow follows isShowSpacing, and the header
        // follows isShowTopDivider.
        return (sectionItem == null) ? View.GONE : (sectionItem.isShowBottomDivider() ? View.VISIBLE : View.GONE);
    }

    public int getArrowVisibility () {
        return (sectionItem == null) ? View.GONE : (sectionItem.isShowSpacing() ? View.VISIBLE : View.GONE);
    }

    public int getHeaderVisibility () {
        return (sectionItem == null) ? View.GONE : (sectionItem.isShowTopDivider() ? View.VISIBLE : View.GONE);
    }

    public String getTitle() {
        return (sectionItem == null) ? "" : sectionItem.getTitle();
    }

    public int getCount() {
        // Returns 2 before any config is bound; otherwise it returns the config's max lines.
        return (sectionItem == null) ? 2 : sectionItem.getMaxLines();
    }

}
