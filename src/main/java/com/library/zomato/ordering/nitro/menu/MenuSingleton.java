package com.library.zomato.ordering.nitro.menu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderGroup;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuCharge;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZMenuTax;
import com.library.zomato.ordering.data.ZOffer;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationCartInterface;
import com.library.zomato.ordering.nitro.menu.orderingmenu.api.GetDeliveryMenuInfoAsync;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.order.payments.CalculateCartRetrofitHelper;
import com.library.zomato.ordering.utils.EnglishNumberToWords;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;

/**
 * The payment selection read by makePayment (selected payment type and wallet) and the COD promo
 * flag set in onAsyncResultFetched come from the PaymentModel parent, so this holder carries
 * payment choice next to menu and cart state.
 */
public class MenuSingleton extends PaymentModel {

    /**
     * Connects one menu fetch to a load callback and to the singleton that started it, holding
     * both only through weak references so a pending request does not keep either reachable on its
     * own.
     */
    private static class CustomDeliveryMenuAsync extends GetDeliveryMenuInfoAsync {
        WeakReference<MenuLoadCallback> callbackWeakReference;
        WeakReference<MenuSingleton> menuSingletonWeakReference;

        public CustomDeliveryMenuAsync(@NonNull MenuLoadCallback callback, MenuSingleton menuSingleton) {
            this.callbackWeakReference = new WeakReference<MenuLoadCallback>(callback);
            this.menuSingletonWeakReference = new WeakReference<MenuSingleton>(menuSingleton);
        }

        @Override
        protected void asyncStarted() {
            // The weak reference is read again for each event; if the callback has already been
            // collected the start event is dropped without any error.
            if(callbackWeakReference.get() != null) {
                callbackWeakReference.get().onLoadStart();
            }
        }

        @Override
        protected void asyncError() {
            // A failed fetch is reported as PARSING_ERROR, the same code used for a null bundle or
            // a null menu, so callers cannot tell these cases apart by code.
            if(callbackWeakReference.get() != null) {
                callbackWeakReference.get().onLoadError(MenuLoadCallback.PARSING_ERROR);
            }
        }

        @Override
        protected void asyncFinished(ZMenuInfo menuInfo, Order availableOrder) {
            // Both targets are read into locals once, so the null checks and the calls below use
            // the same objects even if a collection happens in between.
            MenuSingleton menuSingleton = menuSingletonWeakReference.get();
            MenuLoadCallback callback  = callbackWeakReference.get();
            if(menuSingleton != null && callback != null) {
                menuSingleton.onAsyncResultFetched(menuInfo, availableOrder, callback);
                // onLoadComplete is sent only for a non-null menu, because onAsyncResultFetched
                // has already sent PARSING_ERROR when the menu is null and the callback must not
                // get both.
                if (menuInfo != null) {
                    callback.onLoadComplete();
                }
            }
            // The references are dropped once the result has been handled, so the finished task no
            // longer points at the callback or the singleton.
            callbackWeakReference = null;
            menuSingletonWeakReference = null;
        }
    }

    /**
     * When true, saveCartFromOrder returns at once, initData skips the menu-fetched tracking call,
     * and addNewOrderItemToCartCategory stops checking the item's parent menu when picking a cart
     * category.
     */
    private boolean isFromComboPage;

    //TIPS
    private RunnrTip runnrTip;
    /**
     * The tip row last written into the global order's tip list by onTipAdded; it is null after
     * onTipReset, or after setRunnrTip was given null, and getTipAmount returns 0 in those cases.
     */
    private OrderItem tip;
    /**
     * Filled from the restaurant's country ISD code in initData, and only when the loaded menu
     * carries a user.
     */
    private int countryIsdCode;
    private String deliveryTime;
    private SpecialInstructions specialInstructionsObject;
    /**
     * Copied into every SavedCart written by saveCartFromOrder, so the tracked flag survives a
     * reload of the saved cart.
     */
    private boolean defaultTipImpressionTracked;

    private String countryId;
    private String userDeliveryAlias;
    private String userPhone;
    private String userPhoneCountryCode;
    private int userPhoneCountryId;
    private boolean isPhoneVerified;
    private Location3 deliverySubzone;

    private String vendorAuthKey;
    private int vendorId;

    /**
     * Forwarded into the menu request bundle under ZUtil.QUERY_PARAMS, and only when it is
     * non-empty.
     */
    private String queryParams;
    /**
     * Set together with currentGrandTotalString by setCurrentGrandTotal from the first
     * "grand_total" row; a list without such a row leaves both at their previous values.
     */
    double currentGrandTotal = 0;
    String currentGrandTotalString = "";

    /**
     * Copied from the bundle's "is_pre_address"; while true, saveCartFromOrder never decides to
     * save and falls through to removeFromSavedCart instead.
     */
    private boolean isPreAddress;

    //special instructions
    private String specialInstructions;

    //from order
    private Order availableOrder;
    /**
     * Set to false when the launching bundle carries an "availableOrder" and to true otherwise,
     * then forwarded to the menu request as "checkForSavedCart".
     */
    private boolean checkForSavedCart;

    /**
     * Starts true; initData sets it to false when the restaurant reports it is not delivering now.
     * canOrder and the treats-dish handling in initData and
     * updateMenuInfoAndMakeOrderFromAvailableOrder read it.
     */
    private boolean isDeliveringNow = true;

    /**
     * Restored from preferences in initData, but only when the menu does not already arrive with a
     * filter applied and does show the veg filter.
     */
    private boolean vegFilterApplied;
    private boolean eggFilterApplied;
    /**
     * The menu item flagged as the treats free dish, found by initData; addItemInOrder adds it at
     * quantity 1 when a plan item is added while it is still at quantity 0.
     */
    private ZMenuItem treatsFreeDishItem;
    private Date birthDate;
    /**
     * Copied from the loaded menu's payment test flag in initData.
     */
    private boolean addPaymentToList;
    /**
     * Taken first from the bundle's "postback_params" and then replaced by the loaded menu's own
     * value in onAsyncResultFetched.
     */
    private String postBackParams;
    private String cartPostBackParams;

    /**
     * NETWORK_ERROR comes from fireMenuAsync when there is no connection; PARSING_ERROR comes from
     * a null bundle, a failed fetch or a null menu. showToast is also reached through the stored
     * menuLoadCallback for BOGO and treats-dish messages.
     */
    public interface MenuLoadCallback {
        int NETWORK_ERROR = 1;
        int PARSING_ERROR = 2;
        void onLoadStart();
        void onLoadError(int errorType);
        void onLoadComplete();
        void showToast(String string);
    }

    /**
     * calculateCart forwards the helper's start and finish events to this callback and skips both
     * when the callback is null.
     */
    public interface CalculateCardCallBack {
        void start();
        void onFinish(CalculateCart calculateCart, String postBackParams);
    }

    public String getBrandingText() {
        return brandingText;
    }

    public void setBrandingText(String brandingText) {
        this.brandingText = brandingText;
    }

    public String getBrandingImage() {
        return brandingImage;
    }

    public void setBrandingImage(String brandingImage) {
        this.brandingImage = brandingImage;
    }

    /**
     * Branding text and image are the restaurant's footer text and footer image, copied in
     * onAsyncResultFetched.
     */
    private String brandingText;
    private String brandingImage;
    /**
     * Working copy built by fetchDefaultSelectionForCustomizableItem;
     * selectCustomizableItemDefaults adds each selected option's price to this copy's total price,
     * so it must be set before that recursion starts.
     */
    private ZMenuItem mCustomizableItemWithDefaults;

    //fromMeals
    private boolean fromMeals;

    public boolean isFromMeals() {
        return fromMeals;
    }

    public void setFromMeals(boolean fromMeals) {
        this.fromMeals = fromMeals;
    }

    /**
     * Discount type names compared case-insensitively in getTotalIndividualDiscounts; any other
     * type adds nothing.
     */
    public static final String AMOUNT = "amount";
    public static final String PERCENTAGE = "percentage";

    /**
     * Builds new menu and category objects that copy ids and names, each category with a fresh
     * list that holds the same item objects, so later changes to an item show in both copies.
     * Categories with no items are dropped, and so are menus left with no categories. For example,
     * a menu with category A holding 2 items and category B holding none comes back with only A.
     * Null or empty input gives an empty list.
     */
    public static ArrayList<ZMenu> duplicateZMenusWithItems(List<ZMenu> existingMenus) {
        ArrayList<ZMenu> menus = new ArrayList<>();
        ZMenu menu;
        if(!ListUtils.isNullOrEmpty(existingMenus)) {
            for(ZMenu existingMenu : existingMenus) {
                menu = duplicateZMenu(existingMenu);
                ZMenuCategory category;
                ArrayList<ZMenuCategory> existingCategories = existingMenu.getCategories();
                ArrayList<ZMenuCategory> categories = new ArrayList<>();
                for(ZMenuCategory existingCategory : existingCategories) {
                    category = duplicateZMenuCategory(existingCategory);
                    ArrayList<ZMenuItem> items = new ArrayList<>();
                    items.addAll(existingCategory.getItems());
                    //check if items are non-empty or null
                    if(!ListUtils.isNullOrEmpty(items)) {
                        category.setItems(items);
                        categories.add(category);
                    }
                }
                if(!categories.isEmpty()) {
                    menu.setCategories(categories);
                    menus.add(menu);
                }
            }
        }
        return menus;
    }

    /**
     * Copies id, description, name, cart category id and the expanded state as 1 or 0; categories
     * are filled in by the caller.
     */
    private static ZMenu duplicateZMenu(ZMenu existingMenu) {
        ZMenu menu = new ZMenu();
        menu.setId(existingMenu.getId());
        menu.setDescription(existingMenu.getDescription());
        menu.setName(existingMenu.getName());
        menu.setCartCategoryId(existingMenu.getCartCategoryId());
        menu.setIsExpanded(existingMenu.isExpanded() ? 1 : 0);
        return menu;
    }

    /**
     * Only id and name are copied; the caller supplies the items.
     */
    private static ZMenuCategory duplicateZMenuCategory(ZMenuCategory existingCategory) {
        ZMenuCategory category = new ZMenuCategory();
        category.setId(existingCategory.getId());
        category.setName(existingCategory.getName());
        return category;
    }

    public boolean isVegFilterApplied() {
        return vegFilterApplied;
    }

    public void setVegFilterApplied(boolean vegFilterApplied) {
        this.vegFilterApplied = vegFilterApplied;
    }

    public boolean isEggFilterApplied() {
        return eggFilterApplied;
    }

    public void setEggFilterApplied(boolean eggFilterApplied) {
        this.eggFilterApplied = eggFilterApplied;
    }

    /**
     * Walks menus, then categories, then items and returns the first item flagged as a treats free
     * dish, or null when there is none. It reads the menuInfo field directly, so a menu must
     * already be loaded.
     */
    public ZMenuItem getTreatsFreeMenuItemFromMenus() {
        for (ZMenu menu : menuInfo.getMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem menuItem : category.getItems()) {
                    if (menuItem.isTreatsFreeDish()) {
                        return menuItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A null argument fails both instanceof checks and gives false, as does any other type. An
     * item counts as customizable only when it has at least one group and
     * checkChildItemsForCustomization finds a real choice; for example, a group offering two sizes
     * qualifies, while a single fixed option with no nested groups does not.
     */
    public static boolean isItemCustomizable(Object object) {
        if (object instanceof OrderItem) {
            OrderItem orderItem = (OrderItem) object;
            return orderItem != null && orderItem.getGroups() != null
                    && !orderItem.getGroups().isEmpty() && checkChildItemsForCustomization(orderItem);
        } else if (object instanceof ZMenuItem) {
            ZMenuItem zMenuItem = (ZMenuItem) object;
            return zMenuItem != null && zMenuItem.getGroups() != null
                    && !zMenuItem.getGroups().isEmpty() && checkChildItemsForCustomization(zMenuItem);
        }
        return false;
    }

    /**
     * Visits groups in order and returns true at the first group holding more than one option. For
     * a group with one option that has groups of its own, the method returns that option's
     * recursive result right away and does not look at later groups; single options without groups
     * are passed over.
     */
    public static boolean checkChildItemsForCustomization(OrderItem orderItem) {
        for (OrderGroup group : orderItem.getGroups()) {
            if (group.getItems().size() > 1) {
                return true;
            } else {
                for (OrderItem childItem : group.getItems()) {
                    if (!childItem.getGroups().isEmpty()) {
                        return checkChildItemsForCustomization(childItem);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same walk as the OrderItem overload, applied to menu groups and menu items.
     */
    public static boolean checkChildItemsForCustomization(ZMenuItem zMenuItem) {
        for (ZMenuGroup group : zMenuItem.getGroups()) {
            if (group.getItems().size() > 1) {
                return true;
            } else {
                for (ZMenuItem childItem : group.getItems()) {
                    if (!childItem.getGroups().isEmpty()) {
                        return checkChildItemsForCustomization(childItem);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sorts the shared BOGO unit list in place by unit cost through ZUtil.compareDoubleValues;
     * assignBogoDishesOutOfSelectedBogoItems pairs neighbours in this order, so the sort decides
     * which unit of a pair is free.
     */
    public void sortBogoSelectedItemsArray() {
        Collections.sort(getBogoSelectedItems(), new Comparator<OrderItem>() {
            @Override
            public int compare(OrderItem orderItem1, OrderItem orderItem2) {
                return ZUtil.compareDoubleValues(orderItem1.getUnit_cost(), orderItem2.getUnit_cost());
            }
        });
    }

    /**
     * For each BOGO cart line, counts the matching "bogo_dish" units in the selection as free and
     * stores cost = (quantity - free) x unit cost. For example, quantity 3 at 200 with one
     * matching "bogo_dish" unit gives 1 free and a cost of 400. It does nothing when there are no
     * cart categories, and it skips null categories and empty item lists.
     */
    public void updateOrderItemTotalPriceInCartCategories() {
        int bogo_offered_free_items = 0;

        if (ListUtils.isNullOrEmpty(getCartCategory())) {
            return;
        } else {
            for (CartCategory cartCategory : getCartCategory()) {
                if (cartCategory != null) {
                    if (ListUtils.isNullOrEmpty(cartCategory.getOrderItems())) {
                        continue;
                    } else {
                        for (OrderItem singleCartOrderItem : cartCategory.getOrderItems()) {
                            if (singleCartOrderItem.isBogoActive()) {
                                if (getBogoSelectedItems() != null) {
                                    // The count is worked out again for each line, so one line's
                                    // free units never carry over to the next.
                                    bogo_offered_free_items = noOfBogoItemsFree(singleCartOrderItem, getBogoSelectedItems());
                                } else {
                                    bogo_offered_free_items = 0;
                                }
                                singleCartOrderItem.setQuantityCalculatedFreeAfterBogo(bogo_offered_free_items);
                                singleCartOrderItem.setCostAfterApplyingBogo((singleCartOrderItem.getQuantity() - bogo_offered_free_items) * singleCartOrderItem.getUnit_cost());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as the BOGO pass but for "free_dish" lines; the free count comes from
     * getNumberOfItemFree over the lines of the same category only.
     */
    void updateFreeOrderItemTotalPriceInCartCategories() {
        int bogo_offered_free_items;

        if (ListUtils.isNullOrEmpty(getCartCategory())) {
            return;
        } else {
            for (CartCategory cartCategory : getCartCategory()) {
                if (cartCategory != null) {
                    if (ListUtils.isNullOrEmpty(cartCategory.getOrderItems())) {
                        continue;
                    } else {
                        for (OrderItem singleCartOrderItem : cartCategory.getOrderItems()) {
                            if ("free_dish".equals(singleCartOrderItem.getItemType())) {
                                bogo_offered_free_items = getNumberOfItemFree(singleCartOrderItem, cartCategory.getOrderItems());
                                singleCartOrderItem.setQuantityCalculatedFree(bogo_offered_free_items);
                                singleCartOrderItem.setCostAfterFree((singleCartOrderItem.getQuantity() - bogo_offered_free_items) * singleCartOrderItem.getUnit_cost());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Collects every line with the same item id, sorts them by unit cost from lowest, and lets the
     * lines ahead of the target use up the free allowance first; the target gets the smaller of
     * its quantity and what is left, or 0. For example, with free quantity 2, line A (cost 0, qty
     * 1) and target B (cost 50, qty 3): A uses 1, so B gets min(3, 1) = 1.
     */
    private int getNumberOfItemFree(OrderItem itemToBeFound, List<OrderItem> cartOrderItems) {
        List<OrderItem> freeItems = new ArrayList<>();
        for (OrderItem orderitem : cartOrderItems) {
            if (orderitem.getItem_id().equals(itemToBeFound.getItem_id())) {
                freeItems.add(orderitem);
            }
        }
        Collections.sort(freeItems, new Comparator<OrderItem>() {
            @Override
            public int compare(OrderItem orderItem1, OrderItem orderItem2) {
                return (int)(orderItem1.getUnit_cost() - orderItem2.getUnit_cost());
            }
        });
        // Running total of units on lower-cost lines that were placed ahead of the target and so
        // took the allowance first.
        int totalItemsImpressedForFreeDish = 0;
        for (OrderItem item : freeItems) {
            // Matching is by identity, so the target must be the same object as one in the list;
            // otherwise the loop ends and the fallback min(free quantity, quantity) is returned.
            if (itemToBeFound == item) {
                return (itemToBeFound.getFreedishQuantity() - totalItemsImpressedForFreeDish > 0) ? Math.min(itemToBeFound.getQuantity(), itemToBeFound.getFreedishQuantity() - totalItemsImpressedForFreeDish) : 0;
            } else {
                totalItemsImpressedForFreeDish += item.getQuantity();
            }
        }
        return Math.min(itemToBeFound.getFreedishQuantity(), itemToBeFound.getQuantity());
    }

    /**
     * Each selection entry stands for one unit, so the free count is the number of entries that
     * ZUtil.areTwoOrderItemsSame matches to the line and that carry type "bogo_dish".
     */
    private int noOfBogoItemsFree(OrderItem itemToBeFound, ArrayList<OrderItem> bogoSelectedItems) {
        int freeItems = 0;

        for (OrderItem bogoOrderItem : bogoSelectedItems) {
            if (areTwoOrderItemsSame(bogoOrderItem, itemToBeFound) && !TextUtils.isEmpty(bogoOrderItem.getType()) && bogoOrderItem.getType().equals("bogo_dish")) {
                freeItems += 1;
            }
        }

        return freeItems;
    }

    public boolean areVariantsSame(ArrayList<OrderItem> orderItemList1,ArrayList<OrderItem> orderItemList2){

        return ZUtil.areVariantsSame(orderItemList1,orderItemList2);
    }

    /**
     * Rebuilds the global dish list with every non-BOGO line kept in its order, followed by BOGO
     * lines rebuilt from the selection: the first unit of a kind adds a clone at quantity 1 and
     * each later matching unit raises that clone through doesBogoItemExist. For example, units [X,
     * X, Y] become lines X x2 and Y x1 after the non-BOGO lines. setDishes runs without a null
     * check, so a global order must exist.
     */
    public void remakeMOrderUsingBogoSelectedItemsArray() {
        ArrayList<OrderItem> newglobalOrderItemsList = new ArrayList<>();
        if (getGlobalOrder() != null) {
            ArrayList<OrderItem> globalOrderItemsList = getGlobalOrder().getDishes();
            if (globalOrderItemsList != null) {
                for (OrderItem singleOrderItem : globalOrderItemsList) {
                    if (!singleOrderItem.isBogoActive()) {
                        newglobalOrderItemsList.add(singleOrderItem);
                    }
                }
            }
        }

        for (OrderItem singleBogoItem : getBogoSelectedItems()) {
            if (!doesBogoItemExist(singleBogoItem, newglobalOrderItemsList)) {
                OrderItem newItem = (OrderItem) singleBogoItem.clone();
                newItem.setQuantity(1);
                newglobalOrderItemsList.add(newItem);
            }
        }
        getGlobalOrder().setDishes(newglobalOrderItemsList);
    }


    /**
     * Has a side effect: on the first match it raises that line's quantity by one before returning
     * true, which is how repeated units fold into a single line.
     */
    private boolean doesBogoItemExist(OrderItem singleBogoItem, ArrayList<OrderItem> newglobalOrderItemsList) {
        for (OrderItem singleItemInGlobalOrderItemsList : newglobalOrderItemsList) {
            if (areTwoOrderItemsSame(singleBogoItem, singleItemInGlobalOrderItemsList)) {
                singleItemInGlobalOrderItemsList.setQuantity(singleItemInGlobalOrderItemsList.getQuantity() + 1);
                return true;
            }
        }
        return false;
    }

    // Alternates paid and free types over the sorted selection, pair by pair
    public void assignBogoDishesOutOfSelectedBogoItems() {
        // Example: three sorted units get dish, bogo_dish, dish; the third stays paid until a
        // fourth unit arrives and becomes its free partner.
        boolean bogoNonFreeCase = false;
        for (OrderItem order : getBogoSelectedItems()) {
            if (bogoNonFreeCase) {
                order.setType("bogo_dish");
                bogoNonFreeCase = false;
            } else {
                order.setType("dish");
                bogoNonFreeCase = true;
            }
        }
    }

    /**
     * Appends a BOGO-active unit, then sorts and relabels the whole list so pairs stay in
     * unit-cost order. Toast text is returned only when showCallback is true; otherwise, and for
     * items that are not BOGO-active, it returns "" and leaves the list unchanged.
     */
    public String updateBogoSelectedItemsArray(OrderItem addedOrderItem, boolean showCallback) {
        if (getBogoSelectedItems() == null) {
            // The missing list is created on the current shared instance returned by getInstance.
            getInstance().setBogoSelectedItems(new ArrayList<OrderItem>());
        }

        if (addedOrderItem.isBogoActive()) {
            getBogoSelectedItems().add(addedOrderItem);
            sortBogoSelectedItemsArray();
            assignBogoDishesOutOfSelectedBogoItems();
            if (showCallback) return getToastTextOnSuccessfullyAddingBogoItemsPair();
        }

        return "";
    }


    /**
     * Removes every unit whose item id equals the removed item's id, whatever its variant; the
     * explicit iterator's remove allows removal while walking the list. A null argument returns at
     * once.
     */
    public void updateBogoSelectedItemsArray(NonAvailableOrderItem removedOrderItem) {
        if (removedOrderItem == null) return;
        if (getBogoSelectedItems() == null) {
            getInstance().setBogoSelectedItems(new ArrayList<OrderItem>());
        }
        Iterator<OrderItem> iterator = getBogoSelectedItems().iterator();
        while (iterator.hasNext()) {
            OrderItem orderItem = iterator.next();
            if (orderItem.getItem_id().equals(removedOrderItem.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * An odd unit count gives the first-item message; an even count gives a randomly picked
     * adjective and the number of pairs spelled in words with a capital first letter, using the
     * singular template for one pair and the plural template otherwise. For example, 4 units make
     * 2 pairs, "two" becomes "Two" and the plural template is used. A null list gives "".
     */
    public String getToastTextOnSuccessfullyAddingBogoItemsPair() {
        String formattedString = "";
        if (getBogoSelectedItems() != null) {
            if (getBogoSelectedItems().size() % 2 == 0) {
                Random r = new Random();
                // Fallback adjective, replaced whenever the random index falls inside the
                // adjective array.
                String enteringAdjective = "Superb!";
                int randomIndex = r.nextInt(getBogoAddedAdjectives().length);

                if (randomIndex < getBogoAddedAdjectives().length) {
                    enteringAdjective = getBogoAddedAdjectives()[randomIndex];
                }

                int totalBogoPairs = getBogoSelectedItems().size() / 2;
                String totalBogoPairsInWords = EnglishNumberToWords.convert(totalBogoPairs);

                // Only the first character is upper-cased, and only when the word is longer than
                // one character.
                if (totalBogoPairsInWords.length() > 1) {
                    totalBogoPairsInWords = totalBogoPairsInWords.substring(0, 1).toUpperCase()
                            + totalBogoPairsInWords.substring(1);
                }
                
                if (getBogoSelectedItems().size() / 2 == 1) {
                    formattedString = String.format(ResourceUtils.getString(R.string.bogo_toast_on_bogo_completing_bogo_pair), enteringAdjective, totalBogoPairsInWords);
                } else {
                    formattedString = String.format(ResourceUtils.getString(R.string.bogo_toast_on_bogo_completing_multiple_bogo_pairs), enteringAdjective, totalBogoPairsInWords);
                }
            } else {
                formattedString = ResourceUtils.getString(R.string.first_bogo_item_added_toast);
            }
        }
        return formattedString;
    }


    /**
     * Removes the first matching unit only; the break right after the remove ends the for-each
     * before its iterator is used again on the changed list.
     */
    public void removeFromMBogoSelectedItems(OrderItem orderItemToDelete) {
        for (OrderItem selectedBogoOrderItem : getBogoSelectedItems()) {
            if (areTwoOrderItemsSame(selectedBogoOrderItem, orderItemToDelete)) {
                getBogoSelectedItems().remove(selectedBogoOrderItem);
                break;
            }
        }
    }

    /**
     * Resolved from string resources when the instance is built;
     * getToastTextOnSuccessfullyAddingBogoItemsPair picks one at random for each completed pair.
     */
    public String[] bogoAddedAdjectives = new String[]{ResourceUtils.getString(R.string.bogo_sweet),
            ResourceUtils.getString(R.string.bogo_super),
            ResourceUtils.getString(R.string.bogo_woohoo),
            ResourceUtils.getString(R.string.bogo_awesome),
            ResourceUtils.getString(R.string.bogo_congrats)};

    public boolean areTwoOrderItemsSame(OrderItem orderItem1, OrderItem orderItem2) {
        return ZUtil.areTwoOrderItemsSame(orderItem1,orderItem2);
    }

    /**
     * One entry per selected BOGO unit, each added with quantity 1;
     * remakeMOrderUsingBogoSelectedItemsArray rebuilds BOGO lines from it and noOfBogoItemsFree
     * counts free units in it. onAsyncResultFetched clears it on every load.
     */
    ArrayList<OrderItem> bogoSelectedItems = new ArrayList<>();
    ArrayList<OrderItem> mBogoSelectedItems = new ArrayList<>();

    public ArrayList<OrderItem> getBogoSelectedItems() {
        return bogoSelectedItems;
    }

    public void setBogoSelectedItems(ArrayList<OrderItem> bogoSelectedItems) {
        this.bogoSelectedItems = bogoSelectedItems;
    }

    /**
     * Finds the first cart line across all categories that matches the item. INCREASE adds the
     * quantity; DECREASE subtracts it when the result stays above zero, otherwise sets 0 and
     * removes the line unless it is an always-show line that is not a free dish; any other code,
     * such as SET_QUANTITY_OF_ORDER_ITEM, only reports the match. Example: qty 3 minus 2 gives 1;
     * qty 3 minus 3 gives 0 and removes an ordinary line. isSavingCalls forces a step of 1.
     */
    public boolean returnIsExistingInCartCategoriesAndUpdateQuantity(OrderItem orderItem, int operationForQuantityUpdate,
                                                                     int quantity, boolean isSavingCalls) {
        boolean isMergment = false;

        // With no category list, clearCartCategories has nothing to clear and the item is reported
        // as not found.
        if (getCartCategory() == null) {
            getInstance().clearCartCategories();
            return false;
        }
        if (isSavingCalls) {
            quantity = 1;
        }
        for (CartCategory category : getCartCategory()) {
            for (OrderItem orderItemInCartCategory : category.getOrderItems()) {
                if (areTwoOrderItemsSame(orderItemInCartCategory, orderItem)) {
                    isMergment = true;
                    if (operationForQuantityUpdate == INCREASE_QUANTITY) {
                        orderItemInCartCategory.setQuantity(orderItemInCartCategory.getQuantity() + quantity);
                    } else if (operationForQuantityUpdate == DECREASE_QUANTITY) {
                        if (orderItemInCartCategory.getQuantity() > 1 && orderItemInCartCategory.getQuantity() - quantity > 0) {
                            orderItemInCartCategory.setQuantity(orderItemInCartCategory.getQuantity() - quantity);
                        } else {
                            orderItemInCartCategory.setQuantity(0);
                            if (!orderItemInCartCategory.isAlways_show_on_checkout() || "free_dish".equals(orderItemInCartCategory.getItemType())) {
                                // Removing inside the for-each works here only because the break
                                // below ends the loop before the next iteration.
                                category.getOrderItems().remove(orderItemInCartCategory);
                            }
                        }
                    }
                    break;
                }
            }
            // The outer loop stops too, so at most one cart line is changed per call.
            if (isMergment) break;
        }
        return isMergment;
    }

    /**
     * Applies the same match, INCREASE, DECREASE and removal rules to the global dish list instead
     * of the cart; the global order must not be null.
     */
    public boolean updateAndReturnIsExistingInGlobalOrder(OrderItem orderItem, int operationForQuantityUpdate, int quantity, boolean isSavingCalls) {
        boolean isMergment = false;
        if (isSavingCalls) {
            quantity = 1;
        }
        for (OrderItem orderItemInGlobalOrder : getGlobalOrder().getDishes()) {
            if (areTwoOrderItemsSame(orderItemInGlobalOrder, orderItem)) {
                isMergment = true;
                if (operationForQuantityUpdate == INCREASE_QUANTITY) {
                    orderItemInGlobalOrder.setQuantity(orderItemInGlobalOrder.getQuantity() + quantity);
                } else if (operationForQuantityUpdate == DECREASE_QUANTITY) {
                    if (orderItemInGlobalOrder.getQuantity() > 1 && orderItemInGlobalOrder.getQuantity() - quantity > 0) {
                        orderItemInGlobalOrder.setQuantity(orderItemInGlobalOrder.getQuantity() - quantity);
                    } else {
                        orderItemInGlobalOrder.setQuantity(0);
                        if (!orderItemInGlobalOrder.isAlways_show_on_checkout() || "free_dish".equals(orderItemInGlobalOrder.getItemType())) {
                            getGlobalOrder().getDishes().remove(orderItemInGlobalOrder);
                        }
                    }
                }
                break;
            }
        }
        return isMergment;
    }

    /**
     * Same BOGO cost pass as for the cart, applied to the global dish list; it returns early when
     * the order or its dish list is null.
     */
    public void updateOrderItemTotalPriceInGlobalOrder() {
        if (getGlobalOrder() == null || getGlobalOrder().getDishes() == null) {
            return;
        } else {
            int bogo_offered_free_items = 0;
            for (OrderItem globalOrderItems : getGlobalOrder().getDishes()) {
                if (globalOrderItems.isBogoActive()) {
                    if (getBogoSelectedItems() != null) {
                        bogo_offered_free_items = noOfBogoItemsFree(globalOrderItems, getBogoSelectedItems());
                    } else {
                        bogo_offered_free_items = 0;
                    }
                    globalOrderItems.setQuantityCalculatedFreeAfterBogo(bogo_offered_free_items);
                    globalOrderItems.setCostAfterApplyingBogo((globalOrderItems.getQuantity() - bogo_offered_free_items) * globalOrderItems.getUnit_cost());
                }
            }
        }
    }

    /**
     * Same free-dish cost pass as for the cart, with free counts worked out over the whole global
     * dish list.
     */
    public void updateFreeOrderItemTotalPriceInGlobalOrder() {
        int bogo_offered_free_items;
        if (getGlobalOrder() == null || getGlobalOrder().getDishes() == null) {
            return;
        } else {
            for (OrderItem globalOrderItems : getGlobalOrder().getDishes()) {
                if ("free_dish".equals(globalOrderItems.getItemType())) {
                    bogo_offered_free_items = getNumberOfItemFree(globalOrderItems, getGlobalOrder().getDishes());
                    globalOrderItems.setQuantityCalculatedFree(bogo_offered_free_items);
                    globalOrderItems.setCostAfterFree((globalOrderItems.getQuantity() - bogo_offered_free_items) * globalOrderItems.getUnit_cost());
                }
            }
        }
    }

    /**
     * Copies the quantity onto every menu item with the same id, so an item listed in several
     * categories is updated in each. It does nothing when no menu is loaded.
     */
    public void setQuantityOfSameItemsInMenuInfo(ZMenuItem orderItem) {
        if (getMenuInfo() == null || getMenuInfo().getMenus() == null) return;
        for (ZMenu menu : getMenuInfo().getMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem menuItem : category.getItems()) {
                    if (menuItem.getId().equals(orderItem.getId())) {
                        menuItem.setQuantity(orderItem.getQuantity());
                    }
                }
            }
        }
    }

    /**
     * Compares the order line's item id with menu item ids across all menus and categories; false
     * when no menu is loaded.
     */
    public boolean doesExistInMenuInfo(OrderItem addedOrderItem) {
        if (getMenuInfo() == null || getMenuInfo().getMenus() == null) return false;
        for (ZMenu menu : getMenuInfo().getMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem menuItem : category.getItems()) {
                    if (menuItem.getId().equals(addedOrderItem.getItem_id())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Listeners notified by the fire methods, updateOrderItemInMenu and reloadMenu;
     * addMenuInterface ignores duplicates, and listeners stay registered until removeMenuInterface
     * is called.
     */
    private ArrayList<MenuSingletonInterface> menuSingletonInterfaces;
    private OrderSDK orderSDK;

    /**
     * Passed unchanged to each listener's onAddressChange by fireAddressChangeCallBack.
     */
    public interface MenuLoadedCallBack {
        void onMenuLoaded();
        void onMenuLoadError();
    }

    public void addMenuInterface(MenuSingletonInterface menuSingletonInterface) {
        if (menuSingletonInterfaces == null) {
            menuSingletonInterfaces = new ArrayList<>();
        }
        if (!menuSingletonInterfaces.contains(menuSingletonInterface)) {
            menuSingletonInterfaces.add(menuSingletonInterface);
        }
    }

    public void removeMenuInterface(MenuSingletonInterface menuSingletonInterface) {
        if (menuSingletonInterfaces != null && menuSingletonInterfaces.contains(menuSingletonInterface)) {
            menuSingletonInterfaces.remove(menuSingletonInterface);
        }
    }

    /**
     * updateCart calls this with the summed cart quantity; null listeners in the list are skipped.
     */
    public void fireUpdateCallBack(int quantity) {
        if (!ListUtils.isNullOrEmpty(menuSingletonInterfaces)) {
            for (MenuSingletonInterface callback : menuSingletonInterfaces) {
                if (callback != null) {
                    callback.updateCart(quantity);
                }
            }
        }
    }

    /**
     * Forwards the changed line and its action code to each non-null listener;
     * updateOrderItemInMenu is the public entry to it.
     */
    public void fireOrderItemChangeCallBack(OrderItem orderItem, @UpdateOrderType int action) {
        if (!ListUtils.isNullOrEmpty(menuSingletonInterfaces)) {
            for (MenuSingletonInterface callback : menuSingletonInterfaces) {
                if (callback != null) {
                    callback.orderItemQuantityChanged(orderItem, action);
                }
            }
        }
    }

    public void fireAddressChangeCallBack(MenuLoadedCallBack menuLoadedCallBack) {
        if (!ListUtils.isNullOrEmpty(menuSingletonInterfaces)) {
            for (MenuSingletonInterface callback : menuSingletonInterfaces) {
                if (callback != null) {
                    callback.onAddressChange(menuLoadedCallBack);
                }
            }
        }
    }

    /**
     * DECREASE and INCREASE drive the two quantity-update methods. SET_QUANTITY_OF_ORDER_ITEM is
     * sent to listeners when an order is replayed; passed to the quantity-update methods it
     * changes nothing and only reports whether the item exists.
     */
    public static final int DECREASE_QUANTITY = 0;
    public static final int INCREASE_QUANTITY = 1;
    public static final int SET_QUANTITY_OF_ORDER_ITEM = 2;

    /**
     * Each method matches one fire or forward method in the singleton: updateCart from
     * fireUpdateCallBack, the two quantity methods from updateOrderItemInMenu, reloadMenu and
     * onAddressChange from their own fire methods.
     */
    public interface MenuSingletonInterface {
        void updateCart(int quantity);
        void orderItemQuantityChanged(NonAvailableOrderItem nonAvailableOrderItem);
        void orderItemQuantityChanged(OrderItem orderItem, @UpdateOrderType int action);
        void reloadMenu();
        void onAddressChange(MenuLoadedCallBack menuLoadedCallBack);
    }

    /**
     * Annotation with no members, placed on the int action parameters that take the quantity codes
     * above.
     */
    public @interface UpdateOrderType {}

    /**
     * Returns whatever instance is current; init replaces it, so a reference taken earlier keeps
     * pointing at the old state.
     */
    public static MenuSingleton getInstance() {
        return ourInstance;
    }
    /**
     * Created eagerly when the class loads; init is the only method shown that assigns a new one.
     */
    private static MenuSingleton ourInstance = new MenuSingleton();
    private ZMenuInfo menuInfo;
    /**
     * The dish list here feeds updateCart totals and saved carts; cart categories hold clones of
     * these lines, so each edit must be applied to both sides.
     */
    private Order globalOrder = new Order();
    /**
     * Set from the menu's own category list in initData; each category holds clones of global
     * lines, and an always-show category, when one is created, is appended last.
     */
    private List<CartCategory> cartCategories;
    private int resId;
    private UserAddress userSelectedAddress;

    private String menuType;

    /**
     * Map of int keys to flags that setExtraData recreates if it has become null.
     */
    private HashMap<Integer, Boolean> extras = new HashMap<>();

    List<CalculateCartExtra> cartExtras;

    private boolean disableCookingInstructionsOnCart = false;
    /**
     * Bound to the main looper and handed to CalculateCartRetrofitHelper as its main handler in
     * calculateCart.
     */
    private Handler handler;

    private boolean isPickupFlowOpenned;
    private boolean isPickupFlowEnforced;

    /**
     * True after initData starts a load; set to false once an available order is replayed into the
     * cart.
     */
    boolean isNewCart = true;

    /**
     * Takes the SDK instance and a main-looper handler and starts with an empty listener list and
     * no combo interface.
     */
    private MenuSingleton() {
        this.orderSDK = OrderSDK.getInstance();
        this.handler = new Handler(Looper.getMainLooper());
        if (menuSingletonInterfaces == null) {
            menuSingletonInterfaces = new ArrayList<>();
            comboCustomisationCartInterface = null;
        } else {
            menuSingletonInterfaces.clear();
            comboCustomisationCartInterface = null;
        }
    }

    /**
     * Holds the value found by the last setTotalSavings call.
     */
    private double savings = 0;

    /*-------------------------------------------------------GETTERS/SETTERS/METHODS--------------------------------------------------------*/

    public ZMenuInfo getMenuInfo() {
        // Plain accessor; most cart methods read the menu through getInstance instead, which
        // matters only after init has replaced the instance.
        return menuInfo;
    }

    public void setMenuInfo(ZMenuInfo menuInfo) {
        this.menuInfo = menuInfo;
    }

    public Order getAvailableOrder() {
        return availableOrder;
    }

    public void setAvailableOrder(Order availableOrder) {
        this.availableOrder = availableOrder;
    }

    /**
     * Returns the live list, so callers that add or remove lines change the singleton's cart
     * directly.
     */
    public List<CartCategory> getCartCategory() {
        return cartCategories;
    }

    public void setCartCategory(List<CartCategory> cartCategories) {
        this.cartCategories = cartCategories;
    }

    public void clearCartCategories() {
        if (cartCategories != null) {
            cartCategories.clear();
        }
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public UserAddress getUserSelectedAddress() {
        return userSelectedAddress;
    }

    public void setUserSelectedAddress(UserAddress userSelectedAddress) {
        this.userSelectedAddress = userSelectedAddress;
    }

    public Order getGlobalOrder() {
        return globalOrder;
    }

    public void setGlobalOrder(Order globalOrder) {
        this.globalOrder = globalOrder;
    }

    public String getMenuType() {
        // An empty or null type is returned as "", so callers never get null.
        if (!TextUtils.isEmpty(menuType)) {
            return menuType;
        } else {
            return "";
        }
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public int getCityId() {
        // Uses the menu's city id when it is positive; otherwise falls back to the SDK's city id.
        if (menuInfo != null && menuInfo.getCityId() > 0) {
            return menuInfo.getCityId();
        }
        return OrderSDK.getInstance().city_id;
    }

    public void makePayment(Bundle bundle, FormBody.Builder params) {
        // Sends an empty wallet type when no wallet is selected.
        UploadManager.makeOnlineOrder(null, bundle, params, getSelectedPaymentType(), getSelectedWallet() == null ? "" : getSelectedWallet().getWalletType());
    }

    public void init() {
        // Creates a new shared instance and carries over only the customization activity data; the
        // order, cart, BOGO units, listeners, address and other fields start over. The two source
        // fields are cleared on the instance this method was called on.
        MenuCustomizationActivityData activityData = getMenuCustomizationActivityData();
        ourInstance = new MenuSingleton();
        ourInstance.setMenuCustomizationActivityData(activityData);
        setMenuSource("");
        setCartSource("");
    }

    /**
     * Removes the line from every category that contains it, using the category's
     * containsOrderItem check and List.remove on the same object; a null list of categories is
     * skipped.
     */
    public void removeItemFromCategory(OrderItem orderItem) {
        if (getCartCategory() != null) {
            for (CartCategory category : getCartCategory()) {
                if (category.getOrderItems() != null) {
                    if (category.containsOrderItem(orderItem)) {
                        category.getOrderItems().remove(orderItem);
                    }
                }
            }
        }
    }

    public String getVendorAuthKey() {
        return vendorAuthKey;
    }

    public void setVendorAuthKey(String vendorAuthKey) {
        this.vendorAuthKey = vendorAuthKey;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public void setIsPreAddress(boolean isPreAddress) {
        this.isPreAddress = isPreAddress;
    }

    public boolean isPreAddress() {
        return isPreAddress;
    }

    public boolean getCheckForSavedCart() {
        return checkForSavedCart;
    }

    public void setCheckForSavedCart(boolean checkForSavedCart) {
        this.checkForSavedCart = checkForSavedCart;
    }

    private int preOrderEventId;

    public int getPreOrderEventId() {
        return preOrderEventId;
    }

    public void setPreOrderEventId(int preOrderEventId) {
        this.preOrderEventId = preOrderEventId;
    }

    public String getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(String queryParams) {
        this.queryParams = queryParams;
    }

    public boolean getIsDeliveringNow() {
        return isDeliveringNow;
    }

    public void setIsDeliveringNow(boolean isDeliveringNow) {
        this.isDeliveringNow = isDeliveringNow;
    }

    public Location3 getDeliverySubzone() {
        return deliverySubzone;
    }

    public void setDeliverySubzone(Location3 deliverySubzone) {
        this.deliverySubzone = deliverySubzone;
    }

    private ArrayList<String> expressItems;

    public ArrayList<String> getExpressItems() {
        return expressItems;
    }

    public void setExpressItems(ArrayList<String> expressItems) {
        this.expressItems = expressItems;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public ZMenuItem getTreatsFreeDishItem() {
        return treatsFreeDishItem;
    }

    public void setTreatsFreeDishItem(ZMenuItem treatsFreeDishItem) {
        this.treatsFreeDishItem = treatsFreeDishItem;
    }

    public String[] getBogoAddedAdjectives() {
        return bogoAddedAdjectives;
    }

    public void setBogoAddedAdjectives(String[] bogoAddedAdjectives) {
        this.bogoAddedAdjectives = bogoAddedAdjectives;
    }

    public ZMenuItem getCustomizableItemWithDefaults() {
        return mCustomizableItemWithDefaults;
    }

    public void setCustomizableItemWithDefaults(ZMenuItem mCustomizableItemWithDefaults) {
        this.mCustomizableItemWithDefaults = mCustomizableItemWithDefaults;
    }

    //make a call to get cal cart
    public void calculateCart(FormBody.Builder params, String extraParams, final CalculateCardCallBack calculateCardCallBack) {
        new CalculateCartRetrofitHelper() {
            @Override
            protected void onStart() {
                if (calculateCardCallBack != null) {
                    calculateCardCallBack.start();
                }
            }

            @Override
            protected void onFinish(CalculateCart calculateCart, String postBackParams) {
                if (calculateCardCallBack != null) {
                    calculateCardCallBack.onFinish(calculateCart, postBackParams);
                }
            }

            @Override
            protected Handler getMainHandler() {
                // Supplies the main-looper handler, so the helper posts its results through the
                // main thread's handler.
                return MenuSingleton.this.handler;
            }
        }.run(params, extraParams);
    }

    public boolean isTreatsApplicable() {
        // True when the menu reports a treats subscription, or when a plan item with positive
        // quantity is already in the order.
        return (menuInfo != null && menuInfo.isTreatsUserSubscribed()) || isTreatsSubscriptionAddedToCart();
    }

    public boolean isTreatsSubscriptionAddedToCart() {
        // Scans global dishes for a plan item with quantity above zero; false when the order or
        // its dishes are null.
        if (getGlobalOrder() != null && getGlobalOrder().getDishes() != null) {
            for (OrderItem orderItem : getGlobalOrder().getDishes()) {
                if (orderItem.isPlanItem() && orderItem.getQuantity() > 0) return true;
            }
        }
        return false;
    }

    public double getTotalIndividualDiscounts() {
        // Applies the static sum to the current global dish list, which must not be null.
        return getTotalIndividualDiscounts(getInstance().getGlobalOrder().getDishes());
    }

    public static double getTotalIndividualDiscounts(ArrayList<OrderItem> orderItemList) {
        // Percentage lines add total cost x value and amount lines add quantity x value. For
        // example, a line totalling 300 with "percentage" 0.1 adds 30, and 2 units with "amount"
        // 25 add 50. Empty or other types add nothing.
        double discountTotal = 0;
        for (OrderItem item : orderItemList) {
            if (!TextUtils.isEmpty(item.getDiscountType())) {
                if (item.getDiscountType().equalsIgnoreCase(PERCENTAGE)) {
                    discountTotal = discountTotal + (item.getTotal_cost() * item.getDiscountValue());
                } else if (item.getDiscountType().equalsIgnoreCase(AMOUNT)) {
                    discountTotal = discountTotal + (item.getQuantity() * item.getDiscountValue());
                }
            }
        }
        return discountTotal;
    }

    public OrderItem getTreatsSubscriptionItem() {
        // Returns the first plan item with a positive quantity, the same test as
        // isTreatsSubscriptionAddedToCart, or null.
        if (getGlobalOrder() != null && getGlobalOrder().getDishes() != null) {
            for (OrderItem orderItem : getGlobalOrder().getDishes()) {
                if (orderItem.isPlanItem() && orderItem.getQuantity() > 0) return orderItem;
            }
        }
        return null;
    }

    public boolean shouldSeparateGrandTotal() {
        // True only for a restaurant that is a treats member while the user is not subscribed,
        // according to the loaded menu.
        return menuInfo != null && menuInfo.isRestaurantTreatsMember() && !menuInfo.isTreatsUserSubscribed();
    }

    public void updateOrderItemInMenu(OrderItem orderItem, @UpdateOrderType int action) {
        fireOrderItemChangeCallBack(orderItem, action);
    }

    public void updateOrderItemInMenu(NonAvailableOrderItem orderItem) {
        // Forwards an item that is no longer available to every non-null listener.
        if (!ListUtils.isNullOrEmpty(menuSingletonInterfaces)) {
            for (MenuSingletonInterface menuSingletonInterface : menuSingletonInterfaces) {
                if (menuSingletonInterface != null)
                    menuSingletonInterface.orderItemQuantityChanged(orderItem);
            }
        }
    }



    public void updateCart() {
        // First pass: an always-show, customizable line goes into duplicateItems when its item id
        // appears on more than one line. For example, two variants of the same add-on both land in
        // the list, so either one can be dropped later when its quantity reaches zero.
        ArrayList<OrderItem> duplicateItems = new ArrayList<>();
        for (OrderItem doneItem : getGlobalOrder().getDishes()) {
            if (doneItem.isAlways_show_on_checkout()) {
                // Always-show lines that are not customizable are never treated as duplicates, so
                // at zero quantity they stay in the cart.
                if (!isItemCustomizable(doneItem)) {
                    continue;
                }
                int count = 0;
                for (OrderItem orderItem : getGlobalOrder().getDishes()) {
                    if (orderItem.getItem_id().equals(doneItem.getItem_id())) {
                        count++;
                        if (count > 1) {
                            duplicateItems.add(doneItem);
                            break;
                        }
                    }
                }
            }
        }

        double total = 0;
        int totalCartQuantity = 0;

        ArrayList<OrderItem> itemsToRemoveFromGlobalOrder = new ArrayList<>();
        for (int i = 0; i < getGlobalOrder().getDishes().size(); i++) {
            OrderItem singleOrderItemFromGlobalOrder = (OrderItem) getGlobalOrder().getDishes().get(i);
            // When coming from meals, treats free dish units are left out of the quantity sent to
            // listeners; every other line counts its full quantity.
            if (!isFromMeals() || !singleOrderItemFromGlobalOrder.isTreatsFreeDish()) {
                totalCartQuantity += singleOrderItemFromGlobalOrder.getQuantity();
            }

            // Picks the cost by line kind: BOGO uses the post-BOGO cost; a treats free dish while
            // treats applies has one unit free (qty 3 at 100 adds 200, qty 1 adds 0); a free dish
            // uses its post-free cost; anything else uses its total cost.
            if (singleOrderItemFromGlobalOrder.isBogoActive()) {
                total += singleOrderItemFromGlobalOrder.getCostAfterApplyingBogo();
            } else if (singleOrderItemFromGlobalOrder.isTreatsFreeDish() && isTreatsApplicable()) {
                if (singleOrderItemFromGlobalOrder.getQuantity() > 1 && singleOrderItemFromGlobalOrder.getQuantity() > 1) {
                    total += (singleOrderItemFromGlobalOrder.getQuantity() - 1) * singleOrderItemFromGlobalOrder.getUnit_cost();
                }
            } else if ("free_dish".equals(singleOrderItemFromGlobalOrder.getItemType())) {
                total += singleOrderItemFromGlobalOrder.getCostAfterFree();
            } else {
                total += singleOrderItemFromGlobalOrder.getTotal_cost();
            }

            // A line with quantity below 1 is dropped when it is an ordinary line, a free dish or
            // a duplicate always-show variant; a single always-show line stays at zero so it keeps
            // showing in the cart.
            if ((singleOrderItemFromGlobalOrder.isPresentInThisList(duplicateItems) || !singleOrderItemFromGlobalOrder.isAlways_show_on_checkout()
                    || "free_dish".equals(singleOrderItemFromGlobalOrder.getItemType())) && singleOrderItemFromGlobalOrder.getQuantity() < 1) {
                itemsToRemoveFromGlobalOrder.add(singleOrderItemFromGlobalOrder);
                if (getCartCategory() != null) {
                    for (CartCategory cartCategory : getCartCategory()) {
                        if (cartCategory.getOrderItems() != null) {
                            if (cartCategory.containsOrderItem(singleOrderItemFromGlobalOrder)) {
                                cartCategory.getOrderItems().remove(singleOrderItemFromGlobalOrder);
                            }
                        }
                    }
                }
            }
        }
        // Removal waits until after the loop so the index-based walk above never skips or repeats
        // a line.
        if (itemsToRemoveFromGlobalOrder.size() > 0) {
            getGlobalOrder().getDishes().removeAll(itemsToRemoveFromGlobalOrder);
        }

        // The computed total is written into both the total and unit cost of the first subtotal
        // row, the row getSubtotal reads; nothing is written when that row is missing.
        if (getGlobalOrder().getSubtotal2() != null && getGlobalOrder().getSubtotal2().size() > 0
                && getGlobalOrder().getSubtotal2().get(0) != null) {
            getGlobalOrder().getSubtotal2().get(0).setTotal_cost(total);
            getGlobalOrder().getSubtotal2().get(0).setUnit_cost(total);
        }

        fireUpdateCallBack(totalCartQuantity);
    }

    /**
     * Counts cart lines sharing the item id across all categories and returns true at the second
     * one, so two variants of one dish count as multiple.
     */
    public boolean checkIfMultipleVariantsInCart(OrderItem orderItem) {
        if (getCartCategory() != null) {
            int count = 0;
            for (CartCategory cartCategory : getCartCategory()) {
                if (cartCategory.getOrderItems() != null) {
                    for (OrderItem orderItemInCart : cartCategory.getOrderItems()) {
                        if (orderItemInCart.getItem_id().equals(orderItem.getItem_id())) {
                            count++;
                            if (count > 1) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public List<CartCategory> getSingletonCartCategories() {
        // Alias of getCartCategory that returns the same live list.
        return getCartCategory();
    }

    ZMenuInfo getDeliveryMenuInfo() {
        return menuInfo;
    }


    public OrderItem createOrderItemFromZMenuItem(ZMenuItem zMenuItem, boolean bogoLogicCheck) {
        return ZUtil.createOrderItemFromZMenuItem(zMenuItem,bogoLogicCheck);
    }

    /*--------------------------------------------SPECIAL INSTRUCTIONS-------------------------------------------------------*/

    public String getSpecialInstructions() {
        // An empty or null instruction is returned as "".
        if (!TextUtils.isEmpty(specialInstructions)) {
            return specialInstructions;
        } else {
            return "";
        }
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public double getCurrentGrandTotal() {
        return currentGrandTotal;
    }

    public void setCurrentGrandTotal(ArrayList<OrderItem> orderItemArrayList) {
        // The first row typed "grand_total" sets both the number and its display string; a null
        // list leaves the earlier values in place.
        if (orderItemArrayList != null) {
            for (OrderItem bottomSubTotal : orderItemArrayList) {
                if (!TextUtils.isEmpty(bottomSubTotal.getType())) {
                    if (bottomSubTotal.getType().equals("grand_total")) {
                        this.currentGrandTotal = bottomSubTotal.getTotal_cost();
                        this.currentGrandTotalString = bottomSubTotal.getDisplay_cost();
                        break;
                    }
                }
            }
        }
    }

    public String getCurrentGrandTotalString() {
        return currentGrandTotalString;
    }

    public HashMap<Integer, Boolean> getExtras() {
        return extras;
    }

    public void setExtraData(int key, boolean value) {
        // Recreates the map if it was null, so setting a flag never needs a prior setup step.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    public List<CalculateCartExtra> getCartExtras() {
        return cartExtras;
    }

    public void setCartExtras(List<CalculateCartExtra> cartExtras) {
        this.cartExtras = cartExtras;
    }

    public void saveCartFromOrder() {
        // Combo-page sessions never touch the saved cart.
        if (isFromComboPage()) return;
        // Saves only when the user chose something: a free-dish line with more units than are
        // free, or a non-free-dish line that is neither the lone treats dish nor an auto-added
        // item at quantity 1. Otherwise the cached cart for this restaurant is removed. For
        // example, a cart holding only an auto-added item at quantity 1 is not saved, and raising
        // it to 2 saves it.
        boolean justSaveCart = false;
        if (getGlobalOrder() != null && !ListUtils.isNullOrEmpty(getGlobalOrder().getDishes())
                && !getInstance().isPreAddress()) {
            ArrayList<OrderItem> orderItemList = getGlobalOrder().getDishes();
            for (OrderItem orderItem : orderItemList) {
                if ("free_dish".equals(orderItem.getItemType()) && orderItem.getQuantity() > 0
                        && orderItem.getQuantity() > orderItem.getQuantityCalculatedFree()) {
                    justSaveCart = true;
                    break;
                }
            }
            for (int i = 0; i < orderItemList.size(); i++) {
                OrderItem dish = orderItemList.get(i);
                // Auto-added lines count only above quantity 1, and a treats free dish at exactly
                // 1 does not count while treats applies; free-dish lines are handled by the loop
                // above instead.
                if (((dish.getQuantity() > 0 && (!isTreatsApplicable() || !dish.isTreatsFreeDish() || dish.getQuantity() != 1)
                        && !dish.isAutoAdd)
                        || (dish.isAutoAdd && dish.getQuantity() > 1))
                        && !"free_dish".equals(dish.getItemType())) {
                    justSaveCart = true;
                    break;
                }
            }
        }

        if (justSaveCart) {
            SavedCart savedCart = new SavedCart();
            // Reads the restaurant from the loaded menu without a null check, so a menu must be
            // loaded before a save.
            savedCart.setRestaurant(getMenuInfo().getRestaurant());
            savedCart.setOrder(getGlobalOrder());
            // The address is stored only when it has a positive id, which leaves out bare subzone
            // selections.
            if (getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0) {
                savedCart.setUserAddress(getUserSelectedAddress());
            }
            savedCart.setPickup(getIsPickupFlow());
            savedCart.setTimestamp(System.currentTimeMillis());
            savedCart.setDefaultTipTracked(isDefaultTipImpressionTracked());
            ZUtil.updateSavedCartInCache(savedCart);
        } else {
            removeFromSavedCart();
        }
    }

    public void removeFromSavedCart() {
        SavedCart savedCart = ZUtil.getSavedCartFromCache();
        // The cached cart is removed only when it belongs to the restaurant of the loaded menu;
        // with no menu, or a cart for another restaurant, nothing changes.
        if (savedCart != null && savedCart.getRestaurant() != null
                && getMenuInfo() != null
                && getMenuInfo().getRestaurant() != null) {
            if (savedCart.getRestaurant().getId() == getMenuInfo().getRestaurant().getId())
                ZUtil.removeSavedCartFromCache();
        }
    }

    public int getExistingItemTypes(ZMenuItem zMenuItem) {
        // Counts variants of the menu item in the global order, comparing each matching line with
        // the previous matching line and stopping at 2; it returns 0, 1 or 2. For example, small
        // and large versions of one item give 2, and two identical lines give 1.
        int count = 0;
        OrderItem orderItem = new OrderItem();
        for (OrderItem orderItemFromGlobalOrder : getGlobalOrder().getDishes()) {
            if (orderItemFromGlobalOrder.getItem_id().equals(zMenuItem.getId())) {
                if (count == 0 || !areTwoOrderItemsSame(orderItemFromGlobalOrder, orderItem)) {
                    count++;
                    if (count > 1) break;
                }
                orderItem = orderItemFromGlobalOrder;
            }
        }
        return count;
    }

    public int getExistingItemQuantity(ZMenuItem zMenuItem) {
        // Uses the same counting as getExistingItemTypes without the cap, so the result counts
        // changes between matching lines, not units: lines [A, B, A] of one item give 3, while one
        // line of quantity 5 gives 1.
        int count = 0;
        OrderItem orderItem = new OrderItem();
        for (OrderItem orderItemFromGlobalOrder : getGlobalOrder().getDishes()) {
            if (orderItemFromGlobalOrder.getItem_id().equals(zMenuItem.getId())) {
                if (count == 0 || !areTwoOrderItemsSame(orderItemFromGlobalOrder, orderItem)) {
                    count++;
                }
                orderItem = orderItemFromGlobalOrder;
            }
        }
        return count;
    }

    public void reloadMenu() {
        // Asks each non-null listener to reload its menu view.
        if (!ListUtils.isNullOrEmpty(menuSingletonInterfaces)) {
            for (MenuSingletonInterface menuSingletonInterface : menuSingletonInterfaces) {
                if (menuSingletonInterface != null) menuSingletonInterface.reloadMenu();
            }
        }
    }

    public void setDisableCookingInstructions(boolean disableCookingInstructions) {
        this.disableCookingInstructionsOnCart = disableCookingInstructions;
    }

    public boolean disableCookingInstructionsOnCart() {
        return this.disableCookingInstructionsOnCart;
    }

    public void setPostBackParams(String postBackParams) {
        this.postBackParams = postBackParams;
    }

    public String getPostBackParams() {
        return this.postBackParams;
    }

    public void setCartPostBackParams(String postBackParams) {
        this.cartPostBackParams = postBackParams;
    }

    public String getCartPostBackParams() {
        return this.cartPostBackParams;
    }

    /**
     * Stored by fetchAndLoadMenu and held strongly, unlike the fetch task's weak reference; BOGO
     * and treats toast text is sent through it.
     */
    private MenuLoadCallback menuLoadCallback;

    public void setMenuLoadCallback(MenuLoadCallback menuLoadCallback) {
        this.menuLoadCallback = menuLoadCallback;
    }

    public boolean getAddPaymentToList() {
        return addPaymentToList;
    }

    public void setAddPaymentToList(boolean addPaymentToList) {
        this.addPaymentToList = addPaymentToList;
    }

    private ImageProperties imageProperties;

    public void setImageProperties(ImageProperties imageProperties) {
        this.imageProperties = imageProperties;
    }

    public ImageProperties getImageProperties() {
        return imageProperties;
    }

    public void setCartRecommendationVariables(CartRecommendation cartRecommendation) {
        // Stamps the current restaurant id on the recommendations and fills their total prices
        // from the loaded menu; null or empty recommendations are left as they are.
        if (cartRecommendation == null || ListUtils.isNullOrEmpty(cartRecommendation.getRecommendations())) return;
        cartRecommendation.setResId(getResId());
        OrderGsonParser.setTotalPriceOfZMenuItemsFromZMenuItemContainers(cartRecommendation.getRecommendations(),
                getDeliveryMenuInfo());
    }

    public void setMenuCustomizationActivityData(ZMenuItem originalItem, ZMenuItem selectedItem, int resId) {
        // Replaces any earlier data; flushMenuCustomizationActivityData clears it, and init copies
        // it into the new instance.
        menuCustomizationActivityData = new MenuCustomizationActivityData(originalItem, selectedItem, resId);
    }

    MenuCustomizationActivityData menuCustomizationActivityData;

    public MenuCustomizationActivityData getMenuCustomizationActivityData() {
        return menuCustomizationActivityData;
    }

    public void setMenuCustomizationActivityData(MenuCustomizationActivityData menuCustomizationActivityData) {
        this.menuCustomizationActivityData = menuCustomizationActivityData;
    }

    public void flushMenuCustomizationActivityData() {
        this.menuCustomizationActivityData = null;
    }

    /**
     * Carries the original and the selected menu item plus the restaurant id between screens; it
     * is the only state that init carries into a new instance.
     */
    public static class MenuCustomizationActivityData {
        ZMenuItem originalItem;
        ZMenuItem selectedItem;
        int resId;

        public MenuCustomizationActivityData(ZMenuItem originalItem, ZMenuItem selectedItem, int resId) {
            this.originalItem = originalItem;
            this.selectedItem = selectedItem;
            this.resId = resId;
        }

        public ZMenuItem getOriginalItem() {
            return originalItem;
        }

        public ZMenuItem getSelectedItem() {
            return selectedItem;
        }

        public int getResId() {
            return resId;
        }
    }


    private GetDeliveryMenuInfoAsync deliveryMenuInfoAsync;
    /**
     * The most recent fetch task; each fireMenuAsync call replaces this reference with a new task.
     */
    private CustomDeliveryMenuAsync customDeliveryMenuAsync;

    public void fetchAndLoadMenu(Bundle bundle, MenuLoadCallback callback) {
        // A null bundle with a callback is reported as PARSING_ERROR and nothing is fetched.
        if (bundle == null && callback != null) {
            callback.onLoadError(MenuLoadCallback.PARSING_ERROR);
            return;
        }
        //set the callback
        menuLoadCallback = callback;

        setDataInSingletonFromBundle(bundle);
        fireMenuAsync(callback);
    }

    public void setDataInSingletonFromBundle(Bundle bundle) {
        // Copies only keys that are present, so values from an earlier launch survive when a key
        // is missing. Exceptions: the pickup flags and the special instructions are reset on every
        // non-null bundle, and checkForSavedCart becomes true whenever "availableOrder" is absent.
        if (bundle != null) {
            if (bundle.containsKey("postback_params")) {
                getInstance().setPostBackParams(bundle.getString("postback_params", null));
            }
            if (bundle.containsKey("is_pre_address")) {
                getInstance().setIsPreAddress(bundle.getBoolean("is_pre_address", false));
            }
            if (bundle.containsKey("auth_key")) {
                getInstance().setVendorAuthKey(bundle.getString("auth_key", ""));
            }
            if (bundle.containsKey("vendor_id")) {
                getInstance().setVendorId(bundle.getInt("vendor_id"));
            }
            if (bundle.containsKey("type")) {
                getInstance().setMenuType(bundle.getString("type", ""));
            }
            if (bundle.containsKey("res_id")) {
                getInstance().setResId(bundle.getInt("res_id"));
            }
            // "selectedAddress" wins over "addressId"; the latter builds a bare address holding
            // only the id.
            if (bundle.containsKey("selectedAddress")) {
                getInstance().setUserSelectedAddress((UserAddress) bundle.getSerializable("selectedAddress"));
                // Only an address with a positive id is marked as selected.
                if (getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0) {
                    getUserSelectedAddress().setIsSelected(true);
                }
            } else if (bundle.containsKey("addressId")) {
                getInstance().setUserSelectedAddress(new UserAddress());
                getUserSelectedAddress().setId(bundle.getInt("addressId"));
            }
            if (bundle.containsKey("availableOrder")) {
                getInstance().setCheckForSavedCart(false);
                getInstance().setAvailableOrder((Order) bundle.getSerializable("availableOrder"));
            } else {
                getInstance().setCheckForSavedCart(true);
            }
            if (bundle.containsKey("event_id")) {
                getInstance().setPreOrderEventId(bundle.getInt("event_id"));
            }
            if (bundle.containsKey(ZUtil.QUERY_PARAMS)) {
                getInstance().setQueryParams(bundle.getString(ZUtil.QUERY_PARAMS));
            }
            // isPickupFlowEnforced records only whether the key is present, while
            // isPickupFlowOpenned takes its value with false as the default.
            isPickupFlowOpenned = bundle.getBoolean("is_pickup", false);
            isPickupFlowEnforced = bundle.containsKey("is_pickup");
            specialInstructions = "";
        }
    }

    private int getSingletonResId() {
        return getInstance().getResId();
    }

    private boolean isCheckSavedForCart() {
        return getInstance().getCheckForSavedCart();
    }

    public void fireMenuAsync(final MenuLoadCallback callback) {
        // When offline the error goes straight to the callback and no task is created.
        if (NetworkUtils.isNetworkConnected(orderSDK.getMainApplicationContext())) {
            // The request bundle is rebuilt from singleton state, with its own keys ("resId",
            // "userSelectedAddress", "checkForSavedCart") that differ from those of the launching
            // bundle; a missing address is sent as id 0.
            Bundle bundle = new Bundle();
            bundle.putInt("resId", getSingletonResId());
            bundle.putBoolean("isPreAddress", isPreAddress());
            bundle.putInt("userSelectedAddress", getUserSelectedAddress() == null ? 0 : getUserSelectedAddress().getId());
            bundle.putBoolean("checkForSavedCart", isCheckSavedForCart());
            bundle.putSerializable("availableOrder", getAvailableOrder());
            bundle.putInt("event_id", getPreOrderEventId());
            bundle.putBoolean("is_pickup", isPickupFlowOpenned);
            bundle.putBoolean("is_pickup_enforced", isPickupFlowEnforced);
            if (!TextUtils.isEmpty(getQueryParams())) {
                bundle.putString(ZUtil.QUERY_PARAMS, getQueryParams());
            }

            // A new task is created for each call and replaces the stored reference; the task
            // holds the callback and this instance only weakly.
            customDeliveryMenuAsync = new CustomDeliveryMenuAsync(callback, this);
            customDeliveryMenuAsync.startAsync(bundle);
        } else {
            callback.onLoadError(MenuLoadCallback.NETWORK_ERROR);
        }
    }

    public void onAsyncResultFetched(ZMenuInfo menuInfo, Order availableOrder, MenuLoadCallback callback) {
        // A null menu is reported as PARSING_ERROR and the current order and cart are left as they
        // were.
        if (menuInfo == null) {
            callback.onLoadError(MenuLoadCallback.PARSING_ERROR);
            return;
        }
        // Order, cart categories and BOGO units are reset before initData, so a reload never mixes
        // lines from the previous menu.
        globalOrder = new Order();
        cartCategories = new ArrayList<>();
        if (bogoSelectedItems != null) {
            bogoSelectedItems.clear();
        }
        getInstance().setPostBackParams(menuInfo.getPostBackParams());
        getInstance().setMenuInfo(menuInfo);
        getInstance().setAvailableOrder(availableOrder);
        // Restaurant id, branding and the COD promo flag are taken from the restaurant only when
        // the menu includes one.
        Restaurant restaurant = menuInfo.getRestaurant();
        if (restaurant != null) {
            getInstance().setResId(restaurant.getId());
            getInstance().setBrandingText(restaurant.getFooterText());
            getInstance().setBrandingImage(restaurant.getFooterImage());
            getInstance().setEnablePromosForCOD(restaurant.isEnablePromosForVendorCOD());
        }
        initData(getMenuInfo(), getAvailableOrder());
    }

    private void initData(ZMenuInfo menuInfo, Order availableOrder) {
        // Without a restaurant with a positive id and at least one menu, nothing is built and the
        // just-reset empty order stays in place.
        if (menuInfo == null || menuInfo.getRestaurant() == null ||
                menuInfo.getRestaurant().getId() <= 0 || menuInfo.getMenus() == null || menuInfo.getMenus().isEmpty()) {
            return;
        }
        MenuSingleton singletonObject = MenuSingleton.getInstance();
        singletonObject.setMenuInfo(menuInfo);
        singletonObject.setAvailableOrder(availableOrder);
        // The saved veg filter is restored only when the menu has no filter applied and shows the
        // veg filter; the egg filter is restored on every load.
        if(!menuInfo.isItemsFilterApplied()) {
            if(menuInfo.isShowVegFilter()) {
                singletonObject.setVegFilterApplied(PreferencesManager.getIsVegFilterApplied());
            }
        }
        singletonObject.setEggFilterApplied(PreferencesManager.getIsEggFilterApplied());
        setNewCart(true);
        if (getMenuInfo().getRestaurant() != null && getMenuInfo().getRestaurant().getId() > 0
                && !getMenuInfo().getRestaurant().isDeliveringNow()) {
            MenuSingleton.getInstance().setIsDeliveringNow(false);
        }
        // The menu's cart categories become the singleton's cart list right after this, so later
        // additions go into the menu's own list object.
        singletonObject.setAddPaymentToList(menuInfo.getPaymentTestFlag());
        //set the cartCategories in the singleton
        singletonObject.setCartCategory(getMenuInfo().getCartCategories());

        // An earlier order is replayed first so the always-show and auto-add passes below can see
        // which items are already in the order and not add them twice.
        updateMenuInfoAndMakeOrderFromAvailableOrder();

        List<CartCategory> cartCategories = singletonObject.getSingletonCartCategories();

        // The always-show, auto-add and treats-dish handling below runs only when the menu defines
        // cart categories.
        if (!ListUtils.isNullOrEmpty(cartCategories)) {
            ArrayList<ZMenuItem> alwaysShowMenuItems = new ArrayList<>();
            if (getMenuInfo() != null) {
                for (ZMenu menu : getMenus()) {
                    if (menu == null) continue;
                    for (ZMenuCategory menuCategory : menu.getCategories()) {
                        if (menuCategory == null) continue;
                        for (ZMenuItem zMenuItem : menuCategory.getItems()) {
                            // Collects always-show items not already in the order and not yet
                            // collected. Customizable ones are replaced by a copy with default
                            // options selected; the treats free dish is stored on the singleton
                            // instead of being collected here.
                            if ((getOrder() == null || zMenuItem == null || !getOrder().containsMenuItem(zMenuItem.getId()))
                                    && zMenuItem != null && zMenuItem.isAlwaysShowOnCheckout() && !zMenuItem.isPresentInThisMenu(alwaysShowMenuItems)) {
                                if (zMenuItem.getGroups() != null && !zMenuItem.getGroups().isEmpty()) {
                                    alwaysShowMenuItems.add(fetchDefaultSelectionForCustomizableItem(zMenuItem));
                                } else if (zMenuItem.isTreatsFreeDish()) {
                                    singletonObject.setTreatsFreeDishItem(zMenuItem);
                                } else {
                                    alwaysShowMenuItems.add(zMenuItem);
                                }
                            }
                        }
                    }
                }
            }

            //add auto add items that are not in the order yet
            if (getMenuInfo() != null) {
                // Auto-add items whose id is not yet on any global line are added. A free dish
                // starts at its free quantity when it has none; any other item starts at its
                // auto-add quantity, or 1 when that is not positive.
                for (ZMenu menu : getMenus()) {
                    for (ZMenuCategory menuCategory : menu.getCategories()) {
                        for (ZMenuItem zMenuItem : menuCategory.getItems()) {
                            if (zMenuItem.isAutoAdd()) {
                                boolean quantity = true;
                                for (OrderItem orderItem : getGlobalOrder().getDishes()) {
                                    if (orderItem.getItem_id().equals(zMenuItem.getId())) {
                                        quantity = false;
                                    }
                                }
                                // Customizable auto-add items are swapped for their
                                // default-selection copy before being added, so the line carries
                                // preselected options.
                                if (quantity) {
                                    if (zMenuItem.getGroups() != null && !zMenuItem.getGroups().isEmpty())
                                        zMenuItem = fetchDefaultSelectionForCustomizableItem(zMenuItem);
                                    // The order line built here is used only to read its item
                                    // type, which decides which quantity rule applies.
                                    if ("free_dish".equals(getInstance().createOrderItemFromZMenuItem(zMenuItem, true).getItemType())) {
                                        if (zMenuItem.getQuantity() <= 0) {
                                            zMenuItem.setQuantity(zMenuItem.getFreedishQuantity());
                                        }
                                        setQuantityOfSameItemsInMenuInfo(zMenuItem);
                                        addItemInOrder(zMenuItem, false);
                                    } else {
                                        if (zMenuItem.getQuantity() <= 0) {
                                            if (zMenuItem.getAutoAddQuantity() > 0) {
                                                zMenuItem.setQuantity(zMenuItem.getAutoAddQuantity());
                                            } else {
                                                zMenuItem.setQuantity(1);
                                            }
                                        }
                                        setQuantityOfSameItemsInMenuInfo(zMenuItem);
                                        addItemInOrder(zMenuItem, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A treats dish found by scanning the menus replaces any stored earlier; it joins the
            // always-show list when the order does not hold it yet and the restaurant is
            // delivering now.
            ZMenuItem treatsFreeDishItem = getTreatsFreeMenuItemFromMenus();
            if (treatsFreeDishItem != null && !TextUtils.isEmpty(treatsFreeDishItem.getId())) {
                singletonObject.setTreatsFreeDishItem(treatsFreeDishItem);
            }
            if (getInstance().getTreatsFreeDishItem() != null
                    && !TextUtils.isEmpty(getInstance().getTreatsFreeDishItem().getId())
                    && (treatsFreeDishItem == null || !getOrder().containsMenuItem(treatsFreeDishItem.getId()))
                    && getInstance().getIsDeliveringNow()) {
                alwaysShowMenuItems.add(getInstance().getTreatsFreeDishItem());
            }

            // The new category takes the current list size as its id and is appended last, which
            // is where addItemInOrder puts always-show lines.
            if (alwaysShowMenuItems.size() > 0) {
                CartCategory categoryForAlwaysShowDishes = new CartCategory();
                categoryForAlwaysShowDishes.setCategoryId(cartCategories.size());
                cartCategories.add(categoryForAlwaysShowDishes);

                for (ZMenuItem zMenuItem : alwaysShowMenuItems) {
                    if (zMenuItem.isTreatsFreeDish()) {
                        // The treats dish is set to quantity 1 when treats applies and the order
                        // does not hold it yet; otherwise it keeps its own quantity. Either way,
                        // menu copies with the same id get that quantity.
                        if (shouldAutoAddTreatDish(zMenuItem.getId())) {
                            zMenuItem.setQuantity(1);
                        } else {
                            zMenuItem.setQuantity(zMenuItem.getQuantity());
                        }
                        setQuantityOfSameItemsInMenuInfo(zMenuItem);
                    }
                    // Skips items that the auto-add pass has already put into the order.
                    if (!getGlobalOrder().containsMenuItem(zMenuItem.getId())) {
                        addItemInOrder(zMenuItem, false);
                    }
                }
            }

            sortCartItems();
        }

        if (getMenuInfo() != null) {
            // An address from the menu wins and clears the subzone when its id is positive;
            // otherwise a subzone from the menu is used with the menu's place and the address is
            // cleared.
            if (getMenuInfo().getUserSelectedAddress() != null) {
                singletonObject.setUserSelectedAddress(getMenuInfo().getUserSelectedAddress());
                if (getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0) {
                    getUserSelectedAddress().setIsSelected(true);
                    singletonObject.setDeliverySubzone(null);
                }
            } else if (getMenuInfo().getUserDeliverySubzone() != null) {
                singletonObject.setDeliverySubzone(getMenuInfo().getUserDeliverySubzone());
                singletonObject.getDeliverySubzone().setPlace(getMenuInfo().getPlace());
                singletonObject.setUserSelectedAddress(null);
            }

            if (getDeliveryMenuInfo().getUser() != null) {
                // User details are copied only when the menu includes a user; an alias already set
                // is kept.
                setCountryIsdCode(getMenuInfo().getRestaurant().getCountryISDCode());
                if (TextUtils.isEmpty(getUserDeliveryAlias())) {
                    setUserDeliveryAlias(getDeliveryMenuInfo().getUser().getDeliveryAlias());
                }
                setUserPhone(getDeliveryMenuInfo().getUser().getPhone());
                setUserPhoneCountryCode(getDeliveryMenuInfo().getUser().getPhoneCountryCode());
                setUserPhoneCountryId(getDeliveryMenuInfo().getUser().getPhoneCountryId());
                setPhoneVerified(getMenuInfo().getUser().isPhoneVerified());
                // When the user has no phone country code, the restaurant's ISD code and country
                // id are used instead.
                if (TextUtils.isEmpty(getUserPhoneCountryCode())) {
                    setUserPhoneCountryCode(Integer.toString(getDeliveryMenuInfo().getRestaurant().getCountryISDCode()));
                    setUserPhoneCountryId(getDeliveryMenuInfo().getRestaurant().getCountryID());
                }
            }
        }

        /*Taxes*/
        for (ZMenuTax menuTax : getMenuInfo().getTaxes()) {
            // Each tax becomes an order line in the order's tax list; the order was replaced in
            // onAsyncResultFetched, so taxes from an earlier load are not carried over.
            OrderItem orderItem = new OrderItem();
            orderItem.item_id = menuTax.getTaxId();
            orderItem.item_name = menuTax.getTaxName();
            orderItem.value = menuTax.getTaxValue();
            orderItem.type = menuTax.getTaxType();
            orderItem.is_percentage = menuTax.isPercentage();
            getOrder().getTaxes().add(orderItem);
        }
        /*Charges*/
        for (ZMenuCharge menuCharge : getMenuInfo().getCharges()) {
            // Charges are copied the same way into the order's charge list.
            OrderItem orderItem = new OrderItem();
            orderItem.item_id = menuCharge.getId();
            orderItem.item_name = menuCharge.getName();
            orderItem.value = menuCharge.getValue();
            orderItem.type = menuCharge.getType();
            orderItem.is_percentage = menuCharge.isPercentage();
            getOrder().getCharges().add(orderItem);
        }

        // updateCart computes the subtotal and notifies listeners before the menu-fetched event is
        // tracked, which is skipped on combo pages.
        singletonObject.updateCart();
        if (!isFromComboPage()) {
            TrackerHelper.trackMenuFetched(getResId(), menuSource, LocationKit.Companion.getPlace() == null ? "" : LocationKit.Companion.getPlace().getPlaceId(), canOrder() ? 1 : 0,
                    ListUtils.isNullOrEmpty(getMenuInfo().getMenus()) ? 0 : getMenuInfo().getMenus().size(), getIsPickupFlow());
        }
    }

    public void updateMenuWithAvailableOrder() {
        // Does nothing without an earlier order that has dishes.
        if(getAvailableOrder() == null || ListUtils.isNullOrEmpty(getAvailableOrder().getDishes())) {
            return;
        }
        ArrayList<OrderItem> items = getAvailableOrder().getDishes();
        for (OrderItem orderItem : items) {
            // Plain items are sent once with SET; customizable items are sent as one INCREASE per
            // unit, so quantity 3 produces three INCREASE calls.
            if (!isItemCustomizable(orderItem)) {
                MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, MenuSingleton.SET_QUANTITY_OF_ORDER_ITEM);
            } else {
                for (int i = 0; i < orderItem.getQuantity(); i++) {
                    MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, MenuSingleton.INCREASE_QUANTITY);
                }
            }
        }
    }

    void setCustomizationInMenuItemFromOrderItemForAlwaysShowOnCheckoutItems(OrderItem orderItem) {
       // Only always-show lines at quantity zero have their chosen options copied back onto the
       // menu.
       if(orderItem.getQuantity() == 0 && orderItem.isAlways_show_on_checkout()) {
           setCustomizationInMenuItemFromOrderItem(orderItem);
       }
    }

    /**
     * Collects every menu item with the line's item id, then marks their nested options to match
     * the options chosen in the order line; nothing happens without a loaded menu.
     */
    void setCustomizationInMenuItemFromOrderItem(OrderItem orderItem)
    {
        ArrayList<ZMenuItem> menuItems = new ArrayList<>();

        if (getMenuInfo() == null || getMenuInfo().getMenus() == null) return;
        for (ZMenu menu : getMenuInfo().getMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem menuItem : category.getItems()) {
                    if (menuItem.getId().equals(orderItem.getItem_id())) {
                        menuItems.add(menuItem);
                    }
                }
            }
        }
        for(ZMenuItem item : menuItems)
        {
            selectCustomizableZMenuItemDefaults(item, orderItem);
        }
    }

    public void arrangeCartItems(CartCategory cartCategory) {
        // BOGO lines are moved to the front, sorted by unit cost, and the other lines keep their
        // relative order after them; null entries are dropped. For example, [A, X, C, Y] with X
        // and Y BOGO becomes [X and Y sorted, A, C].
        ArrayList<OrderItem> orderItems = new ArrayList<>();
        ArrayList<OrderItem> bogoArrayListToSort = new ArrayList<>();
        if (cartCategory != null) {
            for (OrderItem orderItem : cartCategory.getOrderItems()) {
                if (orderItem != null && !orderItem.isBogoActive()) {
                    orderItems.add(orderItem);
                } else if (orderItem != null) {
                    bogoArrayListToSort.add(orderItem);
                }
            }

            if (!ListUtils.isNullOrEmpty(bogoArrayListToSort)) {
                sortBogoItems(bogoArrayListToSort);
                orderItems.addAll(0, bogoArrayListToSort);
            }

            cartCategory.setOrderItems(orderItems);
        }
    }

    /**
     * Sorts the given list in place with the same comparison used for the BOGO unit list.
     */
    public void sortBogoItems(ArrayList<OrderItem> bogoItemsToSort) {
        //sort bogo items by unit cost
        Collections.sort(bogoItemsToSort, new Comparator<OrderItem>() {
            @Override
            public int compare(OrderItem orderItem1, OrderItem orderItem2) {
                return ZUtil.compareDoubleValues(orderItem1.getUnit_cost(), orderItem2.getUnit_cost());
            }
        });
    }

    public void updateOrderItemTotalPriceInCartCategoriesandGlobalOrder() {
        // BOGO costs are computed for the cart and then the global order, followed by free-dish
        // costs for both; each pass reads only its own line list, so their order does not change
        // the result.
        updateOrderItemTotalPriceInCartCategories();
        updateOrderItemTotalPriceInGlobalOrder();
        updateFreeOrderItemTotalPriceInCartCategories();
        updateFreeOrderItemTotalPriceInGlobalOrder();
    }


    private void clearGlobalOrderDishes() {
        // Empties the dish list of the current shared order in place.
        getOrder().getDishes().clear();
    }



    private ArrayList<ZMenu> getMenus() {
        // Reads through the current shared instance, so a menu must be loaded.
        return MenuSingleton.getInstance().getMenuInfo().getMenus();
    }

    private Order getOrder() {
        return MenuSingleton.getInstance().getGlobalOrder();
    }

    public void updateMenuInfoAndMakeOrderFromAvailableOrder() {
        // Replays an earlier order. Free dishes are normalised, identical lines merged, and each
        // line found in the menu with quantity of at least 1 is cloned and given fresh menu flags
        // and texts. The treats dish is kept aside, always-show non-free lines go to a new last
        // category, and every other line goes to the global order and its menu category. BOGO
        // lines add one unit per quantity, and BOGO lines are then rebuilt before costs, sorting
        // and updateCart.
        if (getAvailableOrder() == null || ListUtils.isNullOrEmpty(getAvailableOrder().getDishes())) {
            return;
        } else {
            // Marks the cart as carried over rather than new.
            setNewCart(false);
            ArrayList<OrderItem> dishes = getAvailableOrder().getDishes();

            clearGlobalOrderDishes();

            ArrayList<OrderItem> alwaysShowOnCheckoutList = new ArrayList<>();

            // Starts as an empty line so the check after the loop can rely on its id being empty
            // instead of on null.
            OrderItem treatsItem = new OrderItem();

            // Incoming free dishes carry "free_dish" as their type; it is moved to itemType and
            // the type becomes "dish", the form the cost passes expect.
            for (OrderItem item : dishes) {
                if ("free_dish".equals(item.getType())) {
                    item.setType("dish");
                    item.setItemType("free_dish");
                }
            }
            // Merging first means each variant arrives in the loop with its combined quantity.
            mergeCommonOrderItems(dishes);
            for (OrderItem availableDishItem : dishes) {
                ZMenuItem item = getMenuItemFromMenuInfo(availableDishItem);
                // Lines whose item is no longer on the menu, or with quantity below 1, are dropped
                // from the replay.
                if (item == null || availableDishItem.getQuantity() < 1) continue;
                OrderItem orderItem = (OrderItem) availableDishItem.clone();
                orderItem.setIsBogoActive(item.isBogoActive());
                orderItem.setType("dish");
                orderItem.setIsTreatsFreeDish(item.isTreatsFreeDish());
                orderItem.always_show_on_checkout = item.isAlwaysShowOnCheckout();
                orderItem.setItemType(item.getItemType());
                orderItem.setFreedishQuantity(item.getFreedishQuantity());
                orderItem.setAddedBottomText(item.getAddedBottomText());
                orderItem.setNotAddedBottomText(item.getNotAddedBottomText());
                orderItem.setMaxQuantity(item.getMaxQuantity());

                orderItem.setTopTag(item.getTopTag());
                orderItem.setSubText(item.getSubText());
                orderItem.setDesc(item.getDesc());
                orderItem.setItem_metadata(item.getItem_metadata());

                // If several treats dishes appear, the last one wins.
                if (orderItem.isTreatsFreeDish()) {
                    treatsItem = orderItem;
                } else if (orderItem.isAlways_show_on_checkout() && !"free_dish".equals(orderItem.getItemType())) {
                    alwaysShowOnCheckoutList.add(orderItem);
                } else {
                    MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, SET_QUANTITY_OF_ORDER_ITEM);
                    if (orderItem.isBogoActive()) {
                        // Each BOGO unit is added with showCallback false, so the toast text
                        // passed to the callback is empty.
                        int qtyForLoop = orderItem.getQuantity();
                        for (int j = 0; j < qtyForLoop; j++) {
                            OrderItem orderItemToAdd = (OrderItem) orderItem.clone();
                            orderItemToAdd.setQuantity(1);

                            addToBogoSelectedItemsArray(orderItemToAdd, false);
                        }
                    }
                    getOrder().getDishes().add(orderItem);
                    OrderItem cartItem = (OrderItem) orderItem.clone();

                    // SET_QUANTITY_OF_ORDER_ITEM only checks for an existing cart line; when none
                    // matches, the clone goes into the category of the item's parent menu.
                    if (!returnIsExistingInCartCategoriesAndUpdateQuantity(cartItem, SET_QUANTITY_OF_ORDER_ITEM,
                            orderItem.getQuantity(), false)) {
                        addOrderItemInCartCategory(cartItem);
                    }
                }
            }

            // The treats dish is kept only when one was found, which gives it an id, and the
            // restaurant is delivering now.
            if (treatsItem != null && !TextUtils.isEmpty(treatsItem.getItem_id())
                    && MenuSingleton.getInstance().getIsDeliveringNow()) {
                alwaysShowOnCheckoutList.add(treatsItem);
            }

            // The always-show category is created only when a cart list exists; otherwise those
            // lines are not added to the order either.
            if (alwaysShowOnCheckoutList.size() > 0 && getCartCategory() != null) {
                CartCategory categoryForAlwaysShowDishes = new CartCategory();
                categoryForAlwaysShowDishes.setCategoryId(getCartCategory().size());
                getCartCategory().add(categoryForAlwaysShowDishes);

                for (OrderItem orderItem : alwaysShowOnCheckoutList) {
                    MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, SET_QUANTITY_OF_ORDER_ITEM);
                    if (orderItem.isBogoActive()) {
                        int qtyForLoop = orderItem.getQuantity();
                        for (int j = 0; j < qtyForLoop; j++) {
                            OrderItem orderItemToAdd = (OrderItem) orderItem.clone();
                            orderItemToAdd.setQuantity(1);

                            addToBogoSelectedItemsArray(orderItemToAdd, false);
                        }
                    }
                    getOrder().getDishes().add(orderItem);
                    OrderItem cartItem = (OrderItem) orderItem.clone();
                    if (!returnIsExistingInCartCategoriesAndUpdateQuantity(cartItem, SET_QUANTITY_OF_ORDER_ITEM,
                            orderItem.getQuantity(), false)) {
                        getCartCategory().get(getCartCategory().size() - 1).getOrderItems().add(cartItem);
                    }
                }
            }

            // Replaces the BOGO lines added above with lines rebuilt from the unit list; for
            // example, a BOGO line of quantity 2 became two units and returns as one line of
            // quantity 2.
            remakeMOrderUsingBogoSelectedItemsArray();
            updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
            sortCartItems();
            MenuSingleton.getInstance().updateCart();
        }
    }

    public void selectCustomizableZMenuItemDefaults(ZMenuItem zMenuItem, OrderItem orderItem) {
        // Clears the selection on every nested option of the menu item, then selects each option
        // whose id appears anywhere in the order line's nested options; ids are matched regardless
        // of depth or group.
        List<ZMenuItem> allMenuItems = getSubMenuItems(new ArrayList<ZMenuItem>(), zMenuItem);
        List<OrderItem> allOrderItems = getSubOrderItems(new ArrayList<OrderItem>(), orderItem);
        for (ZMenuItem menuItem : allMenuItems) {
            menuItem.setIsSelected(false);
        }
        for (OrderItem subOrderItem : allOrderItems) {
            for (ZMenuItem item : allMenuItems) {
                if (subOrderItem.getItem_id().equals(item.getId())) {
                    item.setIsSelected(true);
                }
            }
        }
    }

    /**
     * Depth-first flattening of all nested options into the given list, which is returned; an item
     * with null groups ends its branch.
     */
    List<ZMenuItem> getSubMenuItems(ArrayList<ZMenuItem> addedItems, ZMenuItem zMenuItem) {
        ArrayList<ZMenuGroup> groups = zMenuItem.getGroups();
        if (groups == null) return addedItems;
        for (ZMenuGroup group : groups) {
            ArrayList<ZMenuItem> groupItems = group.getItems();
            if (groupItems != null) {
                addedItems.addAll(groupItems);
                for (ZMenuItem subGroupItem : groupItems) {
                    getSubMenuItems(addedItems, subGroupItem);
                }
            }
        }
        return addedItems;
    }

    /**
     * Same depth-first flattening for order lines; the line's group list is read without a null
     * check.
     */
    List<OrderItem> getSubOrderItems(ArrayList<OrderItem> addedItems, OrderItem orderItem) {
        for (int i = 0; i < orderItem.getGroups().size(); i++) {
            OrderGroup group = orderItem.getGroups().get(i);
            ArrayList<OrderItem> groupItems = group.getItems();
            if (groupItems != null) {
                addedItems.addAll(groupItems);
                for (OrderItem subGroupItem : groupItems) {
                    getSubOrderItems(addedItems, subGroupItem);
                }
            }
        }
        return addedItems;
    }

    List<OrderItem> mergeCommonOrderItems(List<OrderItem> orderItems) {
        // When an identical line exists later in the list, the current line's quantity is added to
        // it and the current line is removed, so the last occurrence keeps the total. For example,
        // [A x1, B x2, A x3] becomes [B x2, A x4]. Removal goes through the iterator, which keeps
        // the walk valid; the list is changed in place and returned.
        for (Iterator<OrderItem> iterator = orderItems.iterator(); iterator.hasNext(); ) {
            OrderItem addedOrderItem = iterator.next();
            for (int i = orderItems.indexOf(addedOrderItem) + 1; i < orderItems.size(); i++) {
                if (areTwoOrderItemsSame(addedOrderItem, orderItems.get(i))) {
                    orderItems.get(i).setQuantity(orderItems.get(i).getQuantity() + addedOrderItem.getQuantity());
                    iterator.remove();
                    break;
                }
            }
        }
        return orderItems;
    }

    private ZMenuItem getMenuItemFromMenuInfo(OrderItem itemToBeUpdated) {
        // Returns the first menu item with the line's item id, or null when no menu is loaded or
        // none matches.
        if (getMenuInfo() == null || getMenuInfo().getMenus() == null) return null;
        for (ZMenu menu : getMenuInfo().getMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem item : category.getItems()) {
                    if (item.getId().equals(itemToBeUpdated.getItem_id())) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public void addToBogoSelectedItemsArray(OrderItem orderItem, boolean showCallback) {
        // The text is empty when showCallback is false or the item is not BOGO-active, and it is
        // still passed to showToast.
        String bogoSelectedItemsArray = MenuSingleton.getInstance().updateBogoSelectedItemsArray(orderItem, showCallback);
        if (menuLoadCallback != null) {
            menuLoadCallback.showToast(bogoSelectedItemsArray);
        }
    }

    private void addOrderItemInCartCategory(OrderItem orderItem) {
        // Finds the menu item with the line's id, then the cart category whose id equals the cart
        // category id of that item's parent menu, adds the line there and returns; when nothing
        // matches, the line is not added to any category.
        if (getMenuInfo() != null) {
            for (ZMenu menu : getMenus()) {
                for (ZMenuCategory category : menu.getCategories()) {
                    for (ZMenuItem item : category.getItems()) {
                        if (item.getId().equals(orderItem.getItem_id())) {
                            if (getCartCategory() != null) {
                                for (int counter = 0; counter < getCartCategory().size(); counter++) {
                                    for (ZMenu menu1 : getMenus()) {
                                        if (menu1.getId().equals(item.getParentMenuId())
                                                && getCartCategory().get(counter).getCategoryId() == menu1.getCartCategoryId()) {
                                            getCartCategory().get(counter).getOrderItems().add(orderItem);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void sortCartItems() {
        // Rebuilds each non-null category's list with BOGO lines first.
        if (getCartCategory() != null) {
            for (CartCategory cartCategory : getCartCategory()) {
                if (cartCategory != null) {
                    MenuSingleton.getInstance().arrangeCartItems(cartCategory);
                }
            }
        }
    }

    private boolean shouldAutoAddTreatDish(String itemId) {
        // True when treats applies and the order does not hold the item yet.
        return MenuSingleton.getInstance().isTreatsApplicable() && (getOrder() == null || !getOrder().containsMenuItem(itemId));
    }

    public void addItemInOrder(ZMenuItem zMenuItem, boolean isSavingCalls) {
        // Central add path: the new line takes the menu item's quantity, or 1 for saving calls. A
        // new line is appended to the global order and a clone goes into the cart; an existing
        // line has its quantity raised in both places. BOGO units, cost passes, sorting and
        // updateCart follow.
        OrderItem orderItem = MenuSingleton.getInstance().createOrderItemFromZMenuItem(zMenuItem, isSavingCalls);
        orderItem.setAutoAdd(zMenuItem.isAutoAdd());
        if (!isSavingCalls) orderItem.setQuantity(zMenuItem.getQuantity());
        else orderItem.setQuantity(1);
        if (!isExistingInGlobalOrder(orderItem)) {
            //add a new dish to order
            getOrder().getDishes().add(orderItem);
            // The cart holds its own clone, so cart and global lines stay separate objects kept in
            // step by the paired update calls.
            OrderItem cartItem = (OrderItem) orderItem.clone();
            // Always-show lines go to the last category, except free dishes and auto-add lines,
            // which go to their menu category; treats dishes and plan items take the regular path.
            // getCartCategory must not be null here.
            if (cartItem.isAlways_show_on_checkout() && getCartCategory().size() > 0 && !cartItem.isTreatsFreeDish()
                    && !cartItem.isPlanItem()) {
                if ("free_dish".equals(cartItem.getItemType()) || cartItem.isAutoAdd()) {
                    addNewOrderItemToCartCategory(zMenuItem, cartItem);
                } else {
                    getCartCategory().get(getCartCategory().size() - 1).getOrderItems().add(cartItem);
                    if (isItemCustomizable(orderItem)) {
                        setCustomizationInMenuItemFromOrderItemForAlwaysShowOnCheckoutItems(orderItem);
                    }
                }
            } else {
                addNewOrderItemToCartCategory(zMenuItem, cartItem);
                // For items with options, the chosen options are copied back onto the menu item.
                if (!ListUtils.isNullOrEmpty(zMenuItem.getGroups())) {
                    setCustomizationInMenuItemFromOrderItem(orderItem);
                }
            }
        } else {
            // An existing non-plan line is raised by the new quantity in both cart and global
            // order.
            if (!zMenuItem.isPlan()) {
                returnIsExistingInCartCategoriesAndUpdateQuantity(orderItem,
                        INCREASE_QUANTITY, orderItem.getQuantity(), isSavingCalls);
                updateAndReturnIsExistingInGlobalOrder(orderItem,
                        INCREASE_QUANTITY, orderItem.getQuantity(), isSavingCalls);
            } else if (zMenuItem.isPlan()) {
                // A plan line above quantity 1 returns at once, skipping the BOGO, cost, sort and
                // updateCart steps below.
                if (orderItem.getQuantity() > 1) return;
                if (orderItem.getQuantity() == 1) {
                    returnIsExistingInCartCategoriesAndUpdateQuantity(orderItem,
                            INCREASE_QUANTITY, orderItem.getQuantity(), isSavingCalls);
                    updateAndReturnIsExistingInGlobalOrder(orderItem,
                            INCREASE_QUANTITY, orderItem.getQuantity(), isSavingCalls);
                    if (getTreatsFreeDishItem() != null && !TextUtils.isEmpty(getTreatsFreeDishItem().getId())) {

                        // The treats dish is added at quantity 1 through a saving call when it is
                        // still at 0, with its auto-add message; when already present, the
                        // already-added message is shown instead, when one exists.
                        if (getTreatsFreeDishItem().getQuantity() == 0) {
                            getTreatsFreeDishItem().setQuantity(1);
                            addItemInOrder(getTreatsFreeDishItem(), true);
                            if (!TextUtils.isEmpty(getTreatsFreeDishItem().getItemAutoAddToastMessage()) && menuLoadCallback != null) {
                                menuLoadCallback.showToast(getTreatsFreeDishItem().getItemAutoAddToastMessage());
                            }
                        } else if (getTreatsFreeDishItem().getQuantity() > 0 && !TextUtils.isEmpty(getTreatsFreeDishItem().getItemAutoAlreadyAddedToastMessage()) && menuLoadCallback != null) {
                            menuLoadCallback.showToast(getTreatsFreeDishItem().getItemAutoAlreadyAddedToastMessage());
                        }
                    }
                }
            }
        }
        if (zMenuItem.isBogoActive()) {
            if (!isSavingCalls) {
                // Each unit goes in alone and is followed by a rebuild and cost pass, so pair
                // labels and toast text refresh per unit; for example, adding 2 units completes a
                // pair on the second.
                int qtyForLoop = orderItem.getQuantity();
                for (int j = 0; j < qtyForLoop; j++) {
                    OrderItem orderItemToAdd = (OrderItem) orderItem.clone();
                    orderItemToAdd.setQuantity(1);
                    addToBogoSelectedItemsArray(orderItemToAdd, true);
                    remakeMOrderUsingBogoSelectedItemsArray();
                    updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
                }
            } else {
                OrderItem orderItemToAdd = (OrderItem) orderItem.clone();
                orderItemToAdd.setQuantity(1);
                addToBogoSelectedItemsArray(orderItemToAdd, true);
                remakeMOrderUsingBogoSelectedItemsArray();
                updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
            }
        } else {
            // Non-BOGO adds still rebuild and recompute, which keeps the non-BOGO-first layout of
            // the dish list and refreshes free-dish costs.
            remakeMOrderUsingBogoSelectedItemsArray();
            updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
        }

        sortCartItems();
        MenuSingleton.getInstance().updateCart();
    }

    private boolean isExistingInGlobalOrder(OrderItem orderItem) {
        // Uses ZUtil.areTwoOrderItemsSame, so a different option set counts as a new line.
        for (OrderItem orderItemInGlobalOrder : getOrder().getDishes()) {
            if (areTwoOrderItemsSame(orderItemInGlobalOrder, orderItem)) return true;
        }
        return false;
    }

    private void addNewOrderItemToCartCategory(ZMenuItem menuItem, OrderItem orderItem) {
        // Adds the line to the first category whose id equals the cart category id of the item's
        // parent menu. On combo pages the parent check is skipped, so the first category matching
        // any menu's cart category id takes it.
        if (getCartCategory() != null) {
            for (int i = 0; i < getCartCategory().size(); i++) {
                boolean flag = false;
                if (getMenuInfo() != null) {
                    for (ZMenu menu : getMenus()) {
                        if ((isFromComboPage || menu.getId().equals(menuItem.getParentMenuId())) && getCartCategory().get(i).getCategoryId() == menu
                                .getCartCategoryId()) {
                            getCartCategory().get(i).getOrderItems().add(orderItem);
                            flag = true;
                            break;
                        }
                    }
                }
                if (flag) {
                    break;
                }
            }
        }
    }

    private ZMenuItem fetchDefaultSelectionForCustomizableItem(ZMenuItem menuItem) {
        // The copy is stored in a shared field, so each call replaces the previous copy;
        // selectCustomizableItemDefaults adds prices onto this stored copy.
        getInstance().setCustomizableItemWithDefaults(new ZMenuItem(menuItem, 0, true));
        if (getCustomizableItemWithDefaults() != null && getCustomizableItemWithDefaults().getGroups() != null
                && getCustomizableItemWithDefaults().getGroups().size() > 0) {
            getCustomizableItemWithDefaults().setIsSelected(true);
            selectCustomizableItemDefaults(getCustomizableItemWithDefaults());
        }
        return getCustomizableItemWithDefaults();
    }

    private void selectCustomizableItemDefaults(ZMenuItem zMenuItem) {
        // Walks the selected item's groups. A group with minimum 0 is descended into as is.
        // Otherwise, if too few options are selected, defaults are selected, then the cheapest
        // unselected options until the minimum is reached. Selected options are descended into,
        // and each group's selected prices are added to the working copy's total. Example: minimum
        // 2, nothing selected, one default at 30 and others at 10 and 20 selects 30 and 10 and
        // adds 40.
        if ((zMenuItem == null) || TextUtils.isEmpty(zMenuItem.getId()) || zMenuItem.getGroups() == null) return;
        if (zMenuItem.getIsSelected()) {
            for (ZMenuGroup group : zMenuItem.getGroups()) {
                if ((group.getItems() == null) || group.getItems().isEmpty()) continue;
                // Options in a minimum-0 group are descended into, but the recursion acts only on
                // options that are already selected.
                if (group.getMin() == 0) {
                    for (ZMenuItem menuItem : group.getItems()) {
                        selectCustomizableItemDefaults(menuItem);
                    }
                } else {
                    int count = 0;
                    for (ZMenuItem menuItem : group.getItems()) {
                        if (menuItem.getIsSelected()) count++;
                    }
                    if (count < group.getMin()) {
                        for (ZMenuItem menuItem : group.getItems()) {
                            if (menuItem.isDefault()) {
                                menuItem.setIsSelected(true);
                                count++;
                            }
                        }
                        if (count < group.getMin()) {
                            // A sorted copy is used so the group's own option order is not
                            // changed; selection is still applied to the original option objects.
                            ArrayList<ZMenuItem> groupItems = (ArrayList<ZMenuItem>) group.getItems().clone();
                            Collections.sort(groupItems, new Comparator<ZMenuItem>() {
                                @Override
                                public int compare(ZMenuItem menuItem1, ZMenuItem menuItem2) {
                                    return menuItem1.getPrice() > menuItem2.getPrice() ? 1 : (menuItem1.getPrice() < menuItem2.getPrice() ? -1 : 0);
                                }
                            });
                            outer:
                            for (ZMenuItem menuItem1 : groupItems) {
                                for (ZMenuItem menuItem2 : group.getItems()) {
                                    if (menuItem1.getId().equals(menuItem2.getId()) && !menuItem2.getIsSelected()) {
                                        menuItem2.setIsSelected(true);
                                        count++;
                                        break;
                                    }
                                }
                                // Selection stops as soon as the selected count equals the group
                                // minimum.
                                if (group.getMin() == count) {
                                    break outer;
                                }
                            }
                        }
                    }
                    for (ZMenuItem menuItem : group.getItems()) {
                        if (menuItem.getIsSelected()) {
                            selectCustomizableItemDefaults(menuItem);
                        }
                    }
                }
                // Prices from every group at every depth are added to the same top-level working
                // copy, so nested option prices add up on the item's total.
                for (ZMenuItem menuItem : group.getItems()) {
                    if (menuItem.getIsSelected()) {
                        getCustomizableItemWithDefaults().setTotalPrice(getCustomizableItemWithDefaults().getTotalPrice() + menuItem.getPrice());
                    }
                }
            }
        }
    }

    public void logCleverTapEventAddedToCart(OrderItem item, String page) {
        // Looks up the menu item for the line; nothing is sent when the line is null or no menu
        // item matches.
        if (item != null) {
            logCleverTapEventAddedToCart(getMenuItemFromMenuInfo(item), page);
        }
    }

    public void logCleverTapEventRemovedFromCart(OrderItem item, String page) {
        if (item != null) {
            logCleverTapEventRemovedFromCart(getMenuItemFromMenuInfo(item), page);
        }
    }

    /**
     * Sends a persistent, urgent "O2AddedToCart" event carrying restaurant parameters, item
     * details, page and subzone.
     */
    public void logCleverTapEventAddedToCart(ZMenuItem item, String page) {
        if (item == null) return;
        HashMap<String, Object> itemDetails = getTrackingData(item, page);
        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2AddedToCart")
                .setAttributes(itemDetails)
                .setPersistent(true)
                .setUrgent(true)
                .build());
    }

    @NonNull
    private HashMap<String, Object> getTrackingData(ZMenuItem item, String page) {
        // Restaurant, place id and place name are added only when available and non-empty.
        HashMap<String, Object> itemDetails = new HashMap<>();
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
            itemDetails.putAll(AnalyticsHelper.getRestaurantParams(getMenuInfo().getRestaurant()));
        }
        itemDetails.putAll(getItemDetails(item));
        itemDetails.put("Page", page);
        String placeId = ZUtil.getPlaceID();
        String placeName = ZUtil.getPlaceName();
        if (!TextUtils.isEmpty(placeId)) {
            itemDetails.put("DeliverySubzoneID", placeId);
        }
        if (!TextUtils.isEmpty(placeName)) {
            itemDetails.put("DeliverySubzone", placeName);
        }
        return itemDetails;
    }

    public void logCleverTapEventRemovedFromCart(ZMenuItem item, String page) {
        // Same attributes as the added event, under "O2RemovedFromCart".
        if (item == null) return;
        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2RemovedFromCart")
                .setAttributes(getTrackingData(item, page))
                .setPersistent(true)
                .setUrgent(true)
                .build());
    }

    public void logCleverTapEventCartViewed() {
        // Sends restaurant and subzone attributes only, with no item details.
        HashMap<String, Object> itemDetails = new HashMap<>();
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
            itemDetails.putAll(AnalyticsHelper.getRestaurantParams(getMenuInfo().getRestaurant()));
        }
        String placeId = ZUtil.getPlaceID();
        String placeName = ZUtil.getPlaceName();
        if (!TextUtils.isEmpty(placeId)) {
            itemDetails.put("DeliverySubzoneID", placeId);
        }
        if (!TextUtils.isEmpty(placeName)) {
            itemDetails.put("DeliverySubzone", placeName);
        }
        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2ViewCart")
                .setAttributes(itemDetails)
                .setPersistent(true)
                .setUrgent(true)
                .build());
    }

    private HashMap<String, Object> getItemDetails(ZMenuItem item) {
        // The price is formatted with the menu's currency and suffix flag, so a menu must be
        // loaded; the name is included only when non-empty.
        String itemName = item.getName();
        double itemPrice = item.getTotalPrice();
        HashMap<String, Object> details = new HashMap<>();
        if (!TextUtils.isEmpty(itemName)) {
            details.put("ItemName", itemName);
        }
        details.put("HasCustomizations", item.getGroups() != null && !item.getGroups().isEmpty());
        details.put("ItemPrice", PaymentUtils.formatAmount(getMenuInfo().getCurrency(),
                itemPrice, getMenuInfo().isCurrencySuffix()));
        details.put("HasImage", !TextUtils.isEmpty(item.getImageUrl()));
        String category = retrieveCategoryName(item);
        if (!TextUtils.isEmpty(category)) {
            details.put("ItemCategory", category);
        }
        return details;
    }

    private String retrieveCategoryName(ZMenuItem item) {
        // Returns the name of the first category that holds the id, or "" when none does.
        if (getMenuInfo() != null && getMenus() != null && !getMenus().isEmpty()) {
            for (ZMenu menu : getMenus()) {
                ArrayList<ZMenuCategory> categories = menu.getCategories();
                for (ZMenuCategory category : categories) {
                    ArrayList<ZMenuItem> items = category.getItems();
                    for (ZMenuItem menuItem : items) {
                        if (menuItem.getId().equals(item.getId())) {
                            return category.getName();
                        }
                    }
                }
            }
        }
        return "";
    }

    public int getCountryIsdCode() {
        return countryIsdCode;
    }

    public void setCountryIsdCode(int countryIsdCode) {
        this.countryIsdCode = countryIsdCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getUserDeliveryAlias() {
        return userDeliveryAlias;
    }

    public void setUserDeliveryAlias(String userDeliveryAlias) {
        this.userDeliveryAlias = userDeliveryAlias;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhoneCountryCode() {
        return userPhoneCountryCode;
    }

    public void setUserPhoneCountryCode(String userPhoneCountryCode) {
        this.userPhoneCountryCode = userPhoneCountryCode;
    }

    public int getUserPhoneCountryId() {
        return userPhoneCountryId;
    }

    public void setUserPhoneCountryId(int userPhoneCountryId) {
        this.userPhoneCountryId = userPhoneCountryId;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    //set static tip
    public void onTipAdded(int tipValue) {
        // The list is cleared so the order holds a single tip row, with quantity 0 and cost equal
        // to the tip; for example, onTipAdded(20) gives a row of 20 and getTipAmount returns 20.
        ArrayList<OrderItem> tip = getGlobalOrder().getTip();
        tip.clear();
        OrderItem t = new OrderItem();
        t.setQuantity(0);
        t.setTotal_cost(tipValue);
        t.setUnit_cost(tipValue);
        t.setType("tip");
        t.setItem_name("Order Tip");
        tip.add(t);
        this.tip = t;
    }

    public void onTipReset() {
        // A zero-cost row stays in the order while the field is cleared, so getTipAmount returns
        // 0.
        onTipAdded(0);
        tip = null;
    }

    private void setTipAmount() {
        // Without a tip configuration the tip row is removed; otherwise the configured default
        // amount is applied.
        if(runnrTip == null) {
            getGlobalOrder().getTip().clear();
            tip = null;
        } else {
            onTipAdded(runnrTip.getDefaultTipAmount());
        }
    }

    public int getTipAmount() {
        if (tip == null) {
            return 0;
        }
        // The cast drops any fractional part of the tip cost.
        return (int) tip.getTotal_cost();
    }

    public OrderItem getTip() {
        return tip;
    }

    public void setTip(OrderItem tip) {
        this.tip = tip;
    }

    public RunnrTip getRunnrTip() {
        return runnrTip;
    }

    public void setRunnrTip(RunnrTip runnrTip) {
        // Applying the configuration resets the tip to its default, replacing any amount chosen
        // before.
        this.runnrTip = runnrTip;
        setTipAmount();
    }

    public boolean isFromComboPage() {
        return isFromComboPage;
    }

    public void setFromComboPage(boolean fromComboPage) {
        isFromComboPage = fromComboPage;
    }

    public boolean hasPickup() {
        // Reads the restaurant without null checks, so a menu must be loaded.
        return getMenuInfo().getRestaurant().getHasPickup();
    }

    public boolean getIsPickupFlow() {
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
            return getMenuInfo().getRestaurant().getIsPickupFlow();
        }
        return false;
    }

    public boolean getIsPickupAvailable() {
        return getMenuInfo().getRestaurant().getIsPickupAvailable();
    }

    public boolean canOrder() {
        // Delivery needs the restaurant to be delivering now; pickup needs pickup to be supported
        // and currently available. For example, a pickup flow with pickup supported but
        // unavailable gives false.
        if ((getIsDeliveringNow() && !getIsPickupFlow()) || (getIsPickupFlow() && hasPickup() && getIsPickupAvailable())) {
            return true;
        } else {
            return false;
        }
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public SpecialInstructions getSpecialInstructionsObject() {
        return specialInstructionsObject;
    }

    public void setSpecialInstructionsObject(SpecialInstructions specialInstructionsObject) {
        this.specialInstructionsObject = specialInstructionsObject;
    }

    public static String getHeaderString(UserAddress userAddress) {
        // Uses the place name, or the subzone name when there is no place, and wraps it after the
        // alias: alias "Home" with place "Sector 5" gives "Home (Sector 5)". A null address gives
        // "".
        String finalAddressString = "";
        if (userAddress != null) {
            if (userAddress.getPlace() == null) {
                finalAddressString = userAddress.getDeliverySubzoneName();
            } else {
                finalAddressString = userAddress.getPlace().getPlaceName();
            }
            String alias = userAddress.getAlias();
            if (!TextUtils.isEmpty(alias)) {
                finalAddressString = alias + " (" + finalAddressString + ")";
            }
        }
        return finalAddressString;
    }

    public double getTotalValueOfItems(ArrayList<OrderItem> items) {
        // Sums total cost across rows; null or empty input gives 0.
        double finalValue = 0;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                finalValue += items.get(i).getTotal_cost();
            }
        }
        return finalValue;
    }

    public double getTotalPromoDiscounts() {
        // Sums the voucher discount rows of the global order.
        return getTotalValueOfItems(getGlobalOrder().getVoucher_discounts());
    }

    public String getMenuSource() {
        return menuSource;
    }

    public void setMenuSource(String menuSource) {
        this.menuSource = menuSource;
    }

    public String getCartSource() {
        return cartSource;
    }

    public void setCartSource(String cartSource) {
        this.cartSource = cartSource;
    }

    /**
     * Sent with the menu-fetched tracking event in initData.
     */
    private String menuSource = "";
    private String cartSource = "";

    public boolean isNewCart() {
        return isNewCart;
    }

    public void setNewCart(boolean newCart) {
        isNewCart = newCart;
    }

    public double getSubtotal() {
        // Returns the first subtotal row's total, the value updateCart writes, or 0 when there is
        // no such row.
        if (!ListUtils.isNullOrEmpty(getGlobalOrder().getSubtotal2())) {
            return getGlobalOrder().getSubtotal2().get(0).getTotal_cost();
        } else {
            return 0;
        }
    }

    public static double getDiscountedSubtotal() {
        // Applies the restaurant offer as subtotal x (1 - discount percentage); for example, 500
        // with 0.2 gives 400. Without an offer the subtotal is returned unchanged.
        double subtotal = getInstance().getSubtotal();
        ZOffer offer = null;
        if (getInstance().getMenuInfo() != null && getInstance().getMenuInfo().getRestaurant() != null) {
            offer = getInstance().getMenuInfo().getRestaurant().getOffer();
        }
        if (offer != null) {
            return subtotal * (1 - offer.getDiscountPercentage());
        } else {
            return subtotal;
        }
    }

    public double setTotalSavings(ArrayList<OrderItem> orderItemList) {
        // Reset first, then set from the first "savings" row, so a list without one gives 0.
        savings = 0;
        if (orderItemList != null) {
            for (OrderItem orderItem : orderItemList) {
                if (!TextUtils.isEmpty(orderItem.getType())) {
                    if (orderItem.getType().equals("savings")) {
                        savings = orderItem.getTotal_cost();
                        break;
                    }
                }
            }
        }
        return savings;
    }

    public double getSavings() {
        return savings;
    }

    /**
     * Starts at 0 until resetRequestId sets it to 1; incrementRequestId raises it by one per call.
     */
    private int requestId;

    public void resetRequestId() {
        this.requestId = 1;
    }

    public void incrementRequestId() {
        this.requestId++;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public double getDiscountedItemPrice(double itemTotalCost) {
        // Same offer formula as getDiscountedSubtotal, applied to one item's total.
        double itemCost = itemTotalCost;
        ZOffer offer = null;
        if (getInstance().getMenuInfo() != null && getInstance().getMenuInfo().getRestaurant() != null) {
            offer = getInstance().getMenuInfo().getRestaurant().getOffer();
        }
        if (offer != null) {
            itemCost = itemTotalCost * (1 - offer.getDiscountPercentage());
        } else {
            return itemCost;
        }
        return itemCost;
    }

    public String getUserEmail() {
        // Returns "" when the menu has no user or the user has no email.
        if (getMenuInfo() != null && getMenuInfo().getUser() != null && !TextUtils.isEmpty(getMenuInfo().getUser().getEmail())) {
            return getMenuInfo().getUser().getEmail();
        } else {
            return "";
        }
    }

    public ZMenuItem getItemForCustomization(String itemId) {
        // Returns the live menu item object, so changes made during customization show in the
        // menu.
        if (getMenuInfo() != null) {
            for (ZMenu menu : getMenus()) {
                for (ZMenuCategory category : menu.getCategories()) {
                    for (ZMenuItem menuItem : category.getItems()) {
                        if (menuItem.getId().equals(itemId)) {
                            return menuItem;
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean isDefaultTipImpressionTracked() {
        return defaultTipImpressionTracked;
    }

    public void setDefaultTipImpressionTracked(boolean defaultTipImpressionTracked) {
        this.defaultTipImpressionTracked = defaultTipImpressionTracked;
    }

    private ComboCustomisationCartInterface comboCustomisationCartInterface;

    public ComboCustomisationCartInterface getComboCustomisationCartInterface() {
        return comboCustomisationCartInterface;
    }

    public void setComboCustomisationCartInterface(ComboCustomisationCartInterface comboCustomisationCartInterface) {
        this.comboCustomisationCartInterface = comboCustomisationCartInterface;
    }

    public String getAppliedVoucherCode() {
        return "";
    }
}
