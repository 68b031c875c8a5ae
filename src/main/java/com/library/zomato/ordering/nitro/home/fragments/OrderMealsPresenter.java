package com.library.zomato.ordering.nitro.home.fragments;

import android.os.Bundle;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuPresenter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuViewInterface;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

/**
 * Orders from meals listed across restaurants (the combos page) rather than from one restaurant's
 * menu. The menus come with the listing, so start fetches none: the menu of the restaurant whose
 * meal is tapped becomes the order's menu (setMealsMenu), and from there adding, customising and
 * the cart button work as on a menu.
 */
public class OrderMealsPresenter extends OrderMenuPresenter {

    private List<TypedItem> mealItems;

    public OrderMealsPresenter(OrderMenuViewInterface orderView) {
        super(orderView);
    }

    @Override
    public void start(Bundle bundle) {
        MenuSingleton.getInstance().addMenuInterface(this);
    }

    /**
     * Makes the restaurant of a tapped meal the one being ordered from, unless it already is.
     * Changing restaurant starts a new order.
     */
    public void setMealsMenu(ZMenuInfo menuInfo) {
        if (menuInfo == null || menuInfo.getRestaurant() == null) {
            return;
        }
        ZMenuInfo current = MenuSingleton.getInstance().getMenuInfo();
        if (current == null || current.getRestaurant() == null
                || current.getRestaurant().getId() != menuInfo.getRestaurant().getId()) {
            MenuSingleton.getInstance().onAsyncResultFetched(menuInfo, null, this);
        }
    }

    /**
     * Keeps the given meal rows and sets each one's quantity to how many of it the order holds.
     * With a changed item, only that item's rows are updated unless updateAll is set.
     */
    public void curateUpdatedQuantity(ZMenuItem changedItem, List<TypedItem> items, boolean updateAll) {
        mealItems = items;
        if (items == null) {
            return;
        }
        for (TypedItem item : items) {
            if (!(item instanceof MenuPageMenuItemRvData)) {
                continue;
            }
            MenuPageMenuItemRvData meal = (MenuPageMenuItemRvData) item;
            ZMenuItem data = meal.getData();
            if (data == null) {
                continue;
            }
            if (updateAll || changedItem == null || data.getId().equals(changedItem.getId())) {
                meal.setQuantity(MenuSingleton.getInstance().getExistingItemQuantity(data));
            }
        }
    }

    /**
     * Forgets the meal rows, before the meals are fetched again.
     */
    public void clear() {
        mealItems = null;
    }

    public List<TypedItem> getMealItems() {
        return mealItems;
    }
}
