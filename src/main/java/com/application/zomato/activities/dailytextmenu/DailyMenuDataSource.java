/*
 * Holds the menus for the daily and text menu screen as a static single instance. Both the
 * activity's view model and the per-tab fragments reach it: the view model creates it, and the
 * fragments look it up. It first tries to build the menus from the intent extras. If that leaves
 * no menu groups, the restaurant is fetched from the network and the menus are built from the
 * response. Either way, each menu becomes one list of items in menuGroups and one TabItem at the
 * same index in tabs. Progress and results go to a ListListener that clearCallback detaches.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.model.RestaurantExtras;
import com.application.zomato.newRestaurant.network.RestaurantService;
import com.application.zomato.settings2.AppPreferences;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.RestaurantHelper;
import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.model.DailyMenu;
import com.zomato.restaurantkit.newRestaurant.model.TextMenu;
import com.zomato.ui.android.Tabs.customtablayout.TabItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class DailyMenuDataSource extends BaseListViewModel<BaseListViewModel.ListListener> {

    /**
     * Set by newInstance and cleared by clearCallback; getInstance throws while it is null.
     */
    private static DailyMenuDataSource instance;

    private BaseListViewModel.ListListener callback;
    /**
     * Stays null until a non-empty menu list is loaded; DailyMenuViewModel uses that null to
     * decide whether a network fetch is needed.
     */
    private ArrayList<ArrayList<NitroItem>> menuGroups;
    private ArrayList<TabItem> tabs;
    private boolean isTextMenu;
    private int restaurantId = 0;
    private String startTime = "";
    private String endTime = "";

    private DailyMenuDataSource(){}

    /**
     * Each call replaces any earlier instance. isTextMenu must be assigned before loadFromBundle,
     * because loading branches on it.
     */
    public static DailyMenuDataSource newInstance(@NonNull Bundle extras, BaseListViewModel.ListListener callback)
    {
        instance = new DailyMenuDataSource();
        instance.callback = callback;
        instance.isTextMenu = extras.getBoolean(DailyAndTextMenuActivity.IS_TEXT_MENU_EXTRA,Boolean.FALSE);
        instance.loadFromBundle(extras);
        return instance;
    }

    public static DailyMenuDataSource getInstance() throws RepositoryNotInitializedException {
         if(instance==null)
         {
             throw new RepositoryNotInitializedException();
         }
         return instance;
    }

    private void loadFromBundle(Bundle extras)
    {
        if(extras != null)
        {
            // An id of 0 here makes fetchFromNetwork fail at once without a request.
            restaurantId = extras.getInt(DailyAndTextMenuActivity.RESTAURANT_ID_EXTRA,0);
            startTime = extras.getString(DailyAndTextMenuActivity.START_TIME,"");
            endTime = extras.getString(DailyAndTextMenuActivity.END_TIME,"");
            // If the serialized list is absent, the groups stay null so a network fetch follows.
            if(extras.getSerializable(DailyAndTextMenuActivity.MENU_LIST_EXTRA) !=null) {
                if (isTextMenu) {
                    setMenusFromTextMenus((ArrayList<TextMenu>) extras.getSerializable(DailyAndTextMenuActivity.MENU_LIST_EXTRA));
                } else {
                    setMenusFromDailyMenus((ArrayList<DailyMenu>) extras.getSerializable(DailyAndTextMenuActivity.MENU_LIST_EXTRA), startTime,endTime);
                }
            }
        }
    }

    /**
     * An empty or null list leaves menuGroups and tabs as they were, null on first load; a
     * non-empty list replaces both.
     */
    private void setMenusFromTextMenus(ArrayList<TextMenu> textMenuList)
    {
        if(!ListUtils.isNullOrEmpty(textMenuList))
        {
            menuGroups = new ArrayList<>(1);
            tabs = new ArrayList<>(1);
            for(int i=0; i<textMenuList.size(); i++) {
                ArrayList<NitroItem> menuBeans = new ArrayList<>(1);
                RestaurantHelper.addMenuSections(menuBeans, textMenuList.get(i), -1);
                menuGroups.add(menuBeans);
                tabs.add(new TabItem(textMenuList.get(i).getMenuName()));
            }
        }
    }

    private void setMenusFromDailyMenus(ArrayList<DailyMenu> dailyMenuList, String startTime, String endTime)
    {
        if(!ListUtils.isNullOrEmpty(dailyMenuList))
        {
            // The times are stored before the loop because getTabTitle reads these fields while
            // building each tab.
            this.startTime = startTime;
            this.endTime = endTime;
            menuGroups = new ArrayList<>(1);
            tabs = new ArrayList<>(1);
            for(int i=0; i<dailyMenuList.size(); i++) {
                ArrayList<NitroItem> menuBeans = new ArrayList<>(1);
                RestaurantHelper.addItems(menuBeans, dailyMenuList.get(i), -1);
                menuGroups.add(menuBeans);
                tabs.add(new TabItem(getTabTitle(dailyMenuList.get(i),i)));
            }
        }
    }

    public ArrayList<TabItem> getTabs()
    {
      return tabs;
    }

    /**
     * position must be a valid index into menuGroups, which must already have been built.
     */
    public ArrayList<NitroItem> getMenuItems(int position)
    {
        return menuGroups.get(position);
    }

    public ArrayList<ArrayList<NitroItem>> getMenuGroups()
    {
        return menuGroups;
    }

    /**
     * A daily menu's own name wins; otherwise the tab shows the weekday of its start date,
     * lower-cased. A Monday start with times "12:00" and "15:00" gives "monday(12:00 - 15:00)".
     * Without both times it gives just "monday".
     */
    private String getTabTitle(DailyMenu dailyMenu, int index)
    {
        if(dailyMenu != null && !TextUtils.isEmpty(dailyMenu.getName()))
        {
            return dailyMenu.getName();
        }
        SimpleDateFormat targetFormat = null;
        SimpleDateFormat sourceFormat = null;
        try {
            sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both patterns use the device's default locale, so the weekday name follows it.
            targetFormat = new SimpleDateFormat("EEEE");
        }catch (Exception ignore){
            CrashlyticsLogger.logException(ignore);
        }

        try {
            Date date  = sourceFormat.parse(dailyMenu.getStartDate());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))
            {
                return targetFormat.format(date).toLowerCase() + "(" + startTime + " - " + endTime+")";
            }
            return targetFormat.format(date).toLowerCase();
        }catch (Exception e)
        {
            String tabTitle = ResourceUtils.getString(R.string.daily_menu) +" "+ (index+1);
            CrashlyticsLogger.logException(e);
            return tabTitle;
        }
    }
    public String getTitle()
    {
        if(isTextMenu)
        {
            return ResourceUtils.getString(R.string.text_menu);
        }
        return ResourceUtils.getString(R.string.daily_menu);
    }

    /**
     * Also drops the static instance, so getInstance throws until the next newInstance.
     */
    public void clearCallback()
    {
        callback =null;
        instance = null;
    }

    /**
     * onDataFetchStarted is always reported first, even when the fetch then fails because no
     * restaurant id is set.
     */
    @Override
    public void fetchFromNetwork(String query, Map<String, String> params) {
        if(callback !=null)
        {
            callback.onDataFetchStarted();
        }

        if(restaurantId ==0)
        {
            if(callback !=null)
            {
                callback.onDataFetchFailed();
            }
            return;
        }
        RetrofitProvider.createService(RestaurantService.class).getRestaurant(restaurantId, AppPreferences.getUid(), 0, 0, "",
                AppUtils.buildAdQueryParams(false, "" + restaurantId), 0, "" + restaurantId, 0, 0, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<RestaurantExtras>() {
                    @Override
                    public void onResponseImpl(retrofit2.Call<RestaurantExtras> call, Response<RestaurantExtras> response) {
                        // The callback is checked again because clearCallback may have run while
                        // the request was in flight.
                        if(callback !=null)
                        {
                            // A null response or a null body() counts as failure.
                            if(response != null && response.body()!=null)
                            {
                                // The response goes through the same setters as the extras, so an
                                // empty menu list keeps the previous groups; the listener then
                                // decides between error and success by looking at those groups.
                                if (isTextMenu) {
                                    setMenusFromTextMenus(response.body().getTextMenus());
                                } else {
                                    setMenusFromDailyMenus(response.body().getDailyMenus(), response.body().getDailyMenuStartTime(), response.body().getDailyMenuEndTime());
                                }
                                callback.onDataFetchedFromNetwork();
                            }else
                            {
                                callback.onDataFetchFailed();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(retrofit2.Call<RestaurantExtras> call, Throwable t) {
                        if(callback !=null)
                        {
                            callback.onDataFetchFailed();
                        }
                    }
                });
    }

    /**
     * Nothing is provided or read from cache; every menu comes from the extras or the network.
     */
    @Override
    public void provideData() {

    }

    @Override
    public void fetchFromCache(String query, Map<String, String> params) {

    }
}
