/*
 * Turns JSON response streams from the ordering APIs into model objects. Most methods deserialize
 * with the gson instance inherited from ResponseParser, then unwrap the wrapper ("container")
 * arrays in the JSON into plain lists on the models. Menu data takes the longest path:
 * parseMenuInfo and the tab, restaurant, express-meal and loyalty parsers all send ZMenuInfo
 * through setDataInZMenuInfo. That method unwraps menus, categories, items and nested option
 * groups, resolves reference items by id, and fills prices and display text. Every method is
 * static and mutates the freshly parsed objects in place, so nothing is shared between calls.
 */
package com.library.zomato.ordering.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.AsdfasdfResponse;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.DhGsonResponseObject;
import com.library.zomato.ordering.data.ExpressMealsResponse;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterCategoryResponse;
import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse;
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse;
import com.library.zomato.ordering.data.GsonGenericFavOrderResponse;
import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.GsonGenericResponseObject;
import com.library.zomato.ordering.data.GsonGenericUnreadNotificationsResponseObject;
import com.library.zomato.ordering.data.LoyaltyRestaurantsList;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.OrderPrerequisitesResponse;
import com.library.zomato.ordering.data.OrderTrackingResponse;
import com.library.zomato.ordering.data.ReferenceMenuItem;
import com.library.zomato.ordering.data.ReferralPromoAppliedResponse;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.RestaurantSuggestionResponse;
import com.library.zomato.ordering.data.TabPollingResponse;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.VendorStoreResponse;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuCharge;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZMenuTax;
import com.library.zomato.ordering.data.ZNotificationCollection;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.library.zomato.ordering.nitro.menu.orderingmenu.AddToWishlistResponse;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsResponse;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;
import com.library.zomato.ordering.treats.TreatsPlanInfo;
import com.library.zomato.ordering.treats.TreatsPurchaseResponse;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ResponseParser;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.wallets.CreditTransaction;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.WalletDetails;
import com.zomato.ui.android.appblocker.AppBlockerConfig;
import com.zomato.zdatakit.restaurantModals.AddressFormData;
import com.zomato.zdatakit.restaurantModals.City2;
import com.zomato.zdatakit.restaurantModals.Location2;
import com.zomato.zdatakit.restaurantModals.Locality;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond one string constant; the gson used by every parser comes from
 * ResponseParser.
 */
public class OrderGsonParser extends ResponseParser{

    public static final String O2_SEARCH_RESPONSE_PARSE_FAILURE = "O2 Search AccountDetailResponse Parse Failed";

    public static AppConfig parseAppConfig(InputStream in) {
        // The JSON has an outer object, so the config is read from the container and returned
        // without further processing; no charset is passed, so the reader uses the platform
        // default, which is UTF-8 on Android.
        return gson.fromJson(new InputStreamReader(in), AppConfig.OuterContainer.class).getAppConfigObject();
    }

    /**
     * Unlike the other parsers, this reads the whole body as UTF-8 text and inspects it with
     * org.json instead of Gson. For example, {"response":{"status":"success"}} yields true,
     * "Success" or "failed" yield false, and a response object without a status key leaves the
     * loop and falls through to false.
     */
    public static boolean parseCheckCallVerificationResponse(InputStream in) {
        try {
            final InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            final BufferedReader reader = new BufferedReader(isr);
            final StringBuilder builder = new StringBuilder();
            String aux = "";

            // readLine drops line terminators, so the lines are joined with no separator; JSON
            // allows no raw newlines inside strings, so the joined text parses the same as the
            // original.
            while ((aux = reader.readLine()) != null) {
                builder.append(aux);
            }

            String jsonString = builder.toString();
            String key;
            // Builds the JSONObject through the New Relic instrumentation wrapper rather than the
            // JSONObject constructor; any exception here is handled by the catch below.
            JSONObject json = JSONObjectInstrumentation.init(jsonString);

            // org.json's getJSONObject throws JSONException when "response" is absent or is not an
            // object, so that case also reaches the catch and returns false.
            if (null != json && null != json.getJSONObject("response")) {
                JSONObject response = json.getJSONObject("response");
                // Scanning the keys gives the same result as a direct lookup of "status": the
                // first matching key decides, and every other key is ignored.
                Iterator keys = response.keys();
                while (keys.hasNext()) {
                    key = (String) keys.next();
                    if ("status".equals(key)) {
                        String status = response.getString("status");
                        if ("success".equals(status)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // I/O errors, malformed JSON and missing keys are all logged to Crashlytics and
            // reported as false, so callers see them exactly like a non-success status.
            CrashlyticsLogger.logException(e);
        }
        return false;
    }

    public static TabPollingResponse parseOrderTabPollingResponse(InputStream inputStream) {
        // Unwraps the polling payload from its outer container object; no post-processing is
        // applied.
        final TabPollingResponse.Container container = gson.fromJson(new InputStreamReader(inputStream), TabPollingResponse.Container.class);
        return container.getPollingResponse();
    }

    public static ReferralPromoAppliedResponse parseReferralPromoResponse(InputStream inputStream) {
        // Same unwrap-only pattern as the polling parser, returning the applied-promo payload.
        ReferralPromoAppliedResponse.Container container = gson.fromJson(new InputStreamReader(inputStream), ReferralPromoAppliedResponse.Container.class);
        return container.getReferralPromoAppliedResponse();
    }

    /**
     * Gson fills the raw Wallet.Item and CreditTransaction.Item wrappers. This method converts
     * them, stores the results through setWalletItems and setCreditItems, and then may preselect a
     * wallet. The returned WalletDetails is the object Gson built, mutated in place, or null when
     * the payload had none.
     */
    public static WalletDetails parseWalletWrapper(InputStream inputStream) {
        final WalletDetails.Response walletDetailsWrapper = gson.fromJson(new InputStreamReader(inputStream), WalletDetails.Response.class);
        final WalletDetails walletDetails = walletDetailsWrapper.getWalletDetails();

        if (null != walletDetails) {
            if (walletDetails.getWalletItems() != null) {
                final ArrayList<Wallet> wallets = new ArrayList<>();
                for (final Wallet.Item walletWrapper : walletDetails.getWalletItems()) {
                    if (null != walletWrapper) {
                        // toWallet converts each wrapper; null slots in the JSON array are
                        // skipped, so the converted list holds no nulls and may be shorter than
                        // the input.
                        wallets.add(walletWrapper.toWallet());
                    }
                }
                walletDetails.setWalletItems(wallets);
            }

            if (walletDetails.getCreditItems() != null) {
                final ArrayList<CreditTransaction> creditTransactions = new ArrayList<>();
                for (final CreditTransaction.Item creditTransactionWrapper : walletDetails.getCreditItems()) {
                    if (null != creditTransactionWrapper) {
                        // Credit entries follow the same rule as wallets: null wrappers are
                        // skipped, and the rest keep response order.
                        creditTransactions.add(creditTransactionWrapper.toCreditTransaction());
                    }
                }
                walletDetails.setCreditItems(creditTransactions);
            }

            // The first entry of getWallets() is selected only when it exists and its balance is
            // strictly positive; with a first balance of 0 setSelectedWallet is never called, even
            // if a later wallet has money.
            if (walletDetails.getWallets() != null
                    && walletDetails.getWallets().size() > 0
                    && walletDetails.getWallets().get(0) != null
                    && walletDetails.getWallets().get(0).getBalance() > 0) {
                walletDetails.setSelectedWallet(walletDetails.getWallets().get(0));
            }
        }
        return walletDetails;
    }

    public static ZGeo parseGeo(InputStream inputStream) {
        // The geo JSON maps straight onto ZGeo with no container and no post-processing.
        return gson.fromJson(new InputStreamReader(inputStream), ZGeo.class);
    }

    /**
     * Flattens LocationWrapper entries into Location3 objects in response order.
     */
    public static ArrayList<Location3> parseLocationSuggestions(InputStream inputStream) {
        Location3.LocationList suggestions = gson.fromJson(new InputStreamReader(inputStream), Location3.LocationList.class);
        if (suggestions != null && suggestions.getLocations() != null) {
            ArrayList<Location3> locations = new ArrayList<>();

            for (final Location3.LocationWrapper locationWrapper : suggestions.getLocations()) {
                locations.add(locationWrapper.getLocation());
            }
            suggestions.setLocationObjects(locations);
        } else {
            suggestions = new Location3.LocationList();
        }

        return suggestions.getLocationObjects();
    }

    public static HashMap<String, FilterCategory> searchFilter(InputStream inputStream) {
        final FilterCategoryResponse.Response response = gson.fromJson(new InputStreamReader(inputStream), FilterCategoryResponse.Response.class);
        // Returns the filter map keyed by string, exactly as Gson built it from the response.
        return response.getFiltersData();
    }

    public static User parseUser(InputStream in) {
        // Returns the user object from inside its container without further processing.
        return gson.fromJson(new InputStreamReader(in), User.Container.class).getUserInfo();
    }

    public static OrderPrerequisites parseOrderPrerequisites(InputStream in) {

        final OrderPrerequisitesResponse response = gson.fromJson(new InputStreamReader(in), OrderPrerequisitesResponse.class);
        OrderPrerequisites result = response.getOrderPrerequisites();

        // Delivery subzone wrappers are flattened into setDeliverySubzonesList, skipping null
        // wrappers. A wrapper whose location is null still adds a null entry, unlike
        // setDeliverySubzoneContainersIntoArrayOfSubzones, which drops those.
        if (null != result && result.getDeliverySubzoneContainers() != null) {
            final ArrayList<Location3> locations = new ArrayList<>();
            for (final Location3.LocationWrapper deliverySubzoneContainer : result.getDeliverySubzoneContainers()) {
                if (null != deliverySubzoneContainer) {
                    locations.add(deliverySubzoneContainer.getLocation());
                }
            }
            result.setDeliverySubzonesList(locations);
        }

        return result;
    }

    public static ZTabsCollection parseTabsCollection(InputStream in) {
        final ZTabsCollection.Response response = gson.fromJson(new InputStreamReader(in), ZTabsCollection.Response.class);
        final ZTabsCollection tabsCollection = response.getTabsCollection();

        // Each tab list is unwrapped only when its container array is present;
        // parseActiveTabCollection performs the identical steps.
        if (null != tabsCollection) {
            if (tabsCollection.getOrderingTabContainers() != null) {
                convertOrderingTabContainsIntoArrayOfTabs(tabsCollection);
            }
            if (tabsCollection.getUnratedTabContainers() != null) {
                convertUnRatedTabContainsIntoArrayOfTabs(tabsCollection);
            }
        }

        return tabsCollection;
    }

    /**
     * Each container's ZTab goes through setDatainZTab and is added even when null, so the result
     * keeps one slot per container in order; three containers whose second has no tab give [tab1,
     * null, tab3].
     */
    public static void convertOrderingTabContainsIntoArrayOfTabs(ZTabsCollection tabsCollection) {
        if (null != tabsCollection && tabsCollection.getOrderingTabContainers() != null) {
            final ArrayList<ZTab> tabs = new ArrayList<>();
            for (final ZTab.Container container : tabsCollection.getOrderingTabContainers()) {
                final ZTab tab = container.getZtab();
                if (null != tab){
                    setDatainZTab(tab);
                }
                tabs.add(tab);
            }
            tabsCollection.setOrderingTabs(tabs);
        }
    }

    /**
     * Mirrors the ordering-tab conversion for the unrated list, with the same
     * one-slot-per-container rule, stored through setUnratedTabs.
     */
    public static void convertUnRatedTabContainsIntoArrayOfTabs(ZTabsCollection tabsCollection) {
        if (null != tabsCollection && tabsCollection.getUnratedTabContainers() != null) {
            final ArrayList<ZTab> tabs = new ArrayList<>();
            for (final ZTab.Container container : tabsCollection.getUnratedTabContainers()) {
                final ZTab tab = container.getZtab();
                if (null != tab){
                    setDatainZTab(tab);
                }
                tabs.add(tab);
            }
            tabsCollection.setUnratedTabs(tabs);
        }
    }

    /**
     * The synthetic id-0 category sits at index 0, and each container's category follows in
     * response order; containers for ids 5 and 9 give [0, 5, 9]. The list is stored only when
     * menuInfo and its containers exist, otherwise the default-only list is discarded.
     */
    public static void setDataInZMenuCartCategories(ZMenuInfo menuInfo) {
        final ArrayList<CartCategory> cartCategories = new ArrayList<>();

        // Default category with id 0 always comes first
        final CartCategory defaultCartCategory = new CartCategory();
        defaultCartCategory.setCategoryId(0);
        cartCategories.add(defaultCartCategory);

        if (null != menuInfo && menuInfo.getCartCategoriesContainers() != null) {
            for (CartCategory.cartCategoryContainer container : menuInfo.getCartCategoriesContainers()) {
                final CartCategory cartCategory = container.getCartCategory();
                // Categories from containers are added without a null check, so a container with
                // no category puts a null into the stored list.
                cartCategories.add(cartCategory);
            }
            menuInfo.setCartCategories(cartCategories);
        }
    }

    /**
     * Post-processes a Gson-built ZMenuInfo in place, in a fixed order: the restaurant's nested
     * delivery info, cart categories, menus, reference menus, charges, taxes, top-level items,
     * subzones and followed users, regular menu categories, and payment methods. A null menuInfo
     * is ignored.
     */
    public static void setDataInZMenuInfo(ZMenuInfo menuInfo) {
        if (null != menuInfo) {
            if (null != menuInfo.getRestaurant() && null != menuInfo.getRestaurant().getDeliveryInfo()) {
                // The restaurant's delivery info is itself a ZMenuInfo, so this recursive call
                // applies every step below to it before the outer menu is processed.
                setDataInZMenuInfo(menuInfo.getRestaurant().getDeliveryInfo());
            }

            setDataInZMenuCartCategories(menuInfo);

            // Menus are only unwrapped here; their categories are expanded later, after the
            // reference menus that their reference items are resolved against.
            final ArrayList<ZMenu> menus = new ArrayList<>();
            for (final ZMenu.Container menuContainer : menuInfo.getMenuContainers()) {
                final ZMenu menu = menuContainer.getMenu();
                menus.add(menu);
            }
            menuInfo.setMenus(menus);

            final ArrayList<ZMenu> refMenus = new ArrayList<>();
            for (final ZMenu.Container menuContainer : menuInfo.getReferenceMenuContainers()) {
                final ZMenu menu = menuContainer.getMenu();
                refMenus.add(menu);
            }
            menuInfo.setReferenceMenus(refMenus);

            // Reference menus are fully expanded here (categories, items, prices) before regular
            // menus, because fetchMenuItemfromReferenceMenu searches getReferenceMenus(), then
            // getCategories(), then getItems(). If the order were swapped, regular categories
            // would not have these item lists to search.
            if (null != menuInfo.getReferenceMenus()) {
                for (final ZMenu menu : menuInfo.getReferenceMenus()) {
                    if (null != menu) {
                        setCategoryContainersIntoArrayOfCategories(menu);
                    }
                    if (null != menu && null != menu.getCategories()) {
                        for (final ZMenuCategory category : menu.getCategories()) {
                            if (null != category) {
                                setCategoryItemContainersIntoArrayOfItems(menuInfo, category);
                                setTotalPriceOfZMenuItemsFromZMenuItemContainers(category.getItems(), menuInfo);
                            }
                        }
                    }
                }
            }

            final ArrayList<ZMenuCharge> charges = new ArrayList<>();
            // Every charge is kept in order. A charge of type "extra" (any case) with a positive
            // value also sets the extra-charge minimum order, and when several qualify the last
            // one wins: extra 40 then extra 60 gives 60, while extra 0 is stored but ignored for
            // the minimum.
            for (final ZMenuCharge.Container chargeContainer : menuInfo.getChargeContainers()) {
                final ZMenuCharge charge = chargeContainer.getCharge();
                if (!TextUtils.isEmpty(charge.getType()) && charge.getType().equalsIgnoreCase("extra") && charge.getValue() > 0) {
                    menuInfo.setExtraChargeMinOrder(charge.getValue());
                }

                charges.add(charge);
            }
            menuInfo.setCharges(charges);

            final ArrayList<ZMenuTax> taxes = new ArrayList<>();
            // Taxes typed "service_charge" or "service_tax" (any case) set the matching field, and
            // a later entry of the same type overwrites an earlier one. Every tax, null ones
            // included, is still appended to the taxes list in order.
            for (final ZMenuTax.Container taxContainer : menuInfo.getTaxContainers()) {
                final ZMenuTax tax = taxContainer.getTax();
                if (null != tax && !TextUtils.isEmpty(tax.getTaxType())) {
                    if (tax.getTaxType().equalsIgnoreCase("service_charge")) {
                        menuInfo.setServiceCharge(tax.getTaxValue());
                    } else if (tax.getTaxType().equalsIgnoreCase("service_tax")) {
                        menuInfo.setServiceTax(tax.getTaxValue());
                    }
                }

                taxes.add(tax);
            }
            menuInfo.setTaxes(taxes);

            final ArrayList<ZMenuItem> items = new ArrayList<>();
            // Top-level items get their option groups unwrapped. When the server sent no display
            // text, a price string is built from the menu currency, the item's minimum price and
            // the suffix flag; null items are left out.
            for (final ZMenuItem.Container itemContainer : menuInfo.getItemContainers()) {
                final ZMenuItem item = itemContainer.getMenuItem();
                setGroupContainersInZMenuItemToGroupsArray(menuInfo, item);
                if (null != item) {
                    if (TextUtils.isEmpty(item.getPriceDisplayText())) {
                        final String priceDisplayText = ZUtil.getPriceString(menuInfo.getCurrency(), item.getMinPrice(), menuInfo.isCurrencySuffix());
                        item.setPriceDisplayText(priceDisplayText);
                    }
                    items.add(item);
                }
            }
            menuInfo.setItems(items);

            if (null != menuInfo) {
                // Subzones and followed users are flattened after the items; each step touches
                // only its own fields, so their relative order does not matter.
                setDeliverySubzoneContainersIntoArrayOfSubzones(menuInfo);
                setFollowedUserContainersIntoArrayOfUsers(menuInfo);
            }

            // Regular menus are expanded now, so each category's item list can include items
            // resolved from the already-expanded reference menus; totals and display texts are
            // then filled recursively through groups.
            if (null != menuInfo && null != menuInfo.getMenus()) {
                for (final ZMenu menu : menuInfo.getMenus()) {
                    if (null != menu) {
                        setCategoryContainersIntoArrayOfCategories(menu);
                    }

                    if (null != menu.getCategories()) {
                        for (final ZMenuCategory category : menu.getCategories()) {
                            if (null != category) {
                                setCategoryItemContainersIntoArrayOfItems(menuInfo, category);
                                setTotalPriceOfZMenuItemsFromZMenuItemContainers(category.getItems(), menuInfo);
                            }
                        }
                    }
                }
            }

            // Payment methods are handed to PaymentDetails.populatePaymentMethodsCollection only
            // when the collection was present in the JSON.
            if (null != menuInfo && null != menuInfo.getPaymentMethodsCollection()) {
                PaymentDetails.populatePaymentMethodsCollection(menuInfo.getPaymentMethodsCollection());
            }
        }
    }

    public static ZMenuInfo parseMenuInfo(InputStream in) {
        // The menu JSON maps directly onto ZMenuInfo with no outer container; the full
        // post-processing runs before the object is returned.
        final ZMenuInfo menuInfo = gson.fromJson(new InputStreamReader(in), ZMenuInfo.class);
        setDataInZMenuInfo(menuInfo);
        return menuInfo;
    }

    /**
     * Null containers are skipped, but a container whose user is null still adds a null; the list
     * is stored only when the containers array is present.
     */
    public static void setFollowedUserContainersIntoArrayOfUsers(ZMenuInfo menuInfo) {
        final ArrayList<User> items = new ArrayList<>();
        if (null != menuInfo && menuInfo.getFollowedUserContainers() != null) {
            for (final User.Container followedUserContainer : menuInfo.getFollowedUserContainers()) {
                if (null != followedUserContainer) {
                    final User follower = followedUserContainer.getUserInfo();
                    items.add(follower);
                }
            }
            menuInfo.setFollowedUsers(items);
        }
    }

    /**
     * menuInfo is dereferenced before any check, so it must be non-null; setDataInZMenuInfo calls
     * this only inside its own null guard. Both null wrappers and wrappers without a location are
     * dropped.
     */
    public static void setDeliverySubzoneContainersIntoArrayOfSubzones(ZMenuInfo menuInfo) {
        final ArrayList<Location3.LocationWrapper> deliverySubzoneContainers = menuInfo.getDeliverySubzoneContainers();

        if (deliverySubzoneContainers != null) {
            final ArrayList<Location3> items = new ArrayList<>();
            for (final Location3.LocationWrapper deliverySubzoneContainer : deliverySubzoneContainers) {
                if (null != deliverySubzoneContainer) {
                    final Location3 subzone = deliverySubzoneContainer.getLocation();
                    if (null != subzone) {
                        items.add(subzone);
                    }
                }
            }
            menuInfo.setDeliverySubzones(items);
        }
    }

    /**
     * Null categories are dropped. When the container array is absent the menu is left untouched,
     * so getCategories keeps whatever value it already had.
     */
    public static void setCategoryContainersIntoArrayOfCategories(ZMenu menu) {
        if (null != menu && menu.getCategoryContainers() != null) {
            final ArrayList<ZMenuCategory> categories = new ArrayList<>();
            for (final ZMenuCategory.Container categoryContainer : menu.getCategoryContainers()) {
                final ZMenuCategory category = categoryContainer.getMenuCategory();
                if (null != category) {
                    categories.add(category);
                }
            }
            menu.setCategories(categories);
        }
    }

    /**
     * Builds a category's item list in two parts: inline items from the item containers (groups
     * unwrapped, nulls dropped), then items found by reference id, appended after. Unlike group
     * items, this order is not reversed: inline [A, B] plus reference [C] gives [A, B, C].
     */
    public static void setCategoryItemContainersIntoArrayOfItems(ZMenuInfo menuInfo, ZMenuCategory category) {
        if (null != category) {
            final ArrayList<ZMenuItem> items = new ArrayList<>();

            if (category.getItemContainers() != null) {
                for (final ZMenuItem.Container itemContainer : category.getItemContainers()) {
                    final ZMenuItem item = itemContainer.getMenuItem();
                    setGroupContainersInZMenuItemToGroupsArray(menuInfo, item);
                    if (null != item) {
                        items.add(item);
                    }
                }
            }

            /*
            Note: Bruteforce search in all reference menus to retrieve the item
             */
            if (category.getReferenceMenuItems() != null) {
                final List<ReferenceMenuItem> referenceMenuItems = category.getReferenceMenuItems();
                for (ReferenceMenuItem referenceMenuItem : referenceMenuItems) {
                    // A reference id that matches nothing returns null from the lookup and is
                    // skipped without any log.
                    final ZMenuItem item = fetchMenuItemfromReferenceMenu(menuInfo, referenceMenuItem.getReferenceMenuItemId());
                    if (null != item) {
                        items.add(item);
                    }
                }
            }

            category.setItems(items);
        }
    }

    /**
     * @deprecated
     * use {@link #setGroupContainersInZMenuItemToGroupsArray(ZMenuInfo, ZMenuItem)} instead.
     */
    @Deprecated
    public static void setGroupContainersInZMenuItemToGroupsArray(ZMenuItem item) {
        // Without a ZMenuInfo this overload takes group items only from containers, so reference
        // items inside groups are never resolved; parseRestaurantSuggestionResponse still uses it
        // for the banner item.
        if (null != item) {
            final ArrayList<ZMenuGroup> groups = new ArrayList<>();
            for (final ZMenuGroup.Container groupContainer : item.getGroupContainers()) {
                final ZMenuGroup group = groupContainer.getMenuGroup();
                setItemContainersToArrayOfItems(group);
                groups.add(group);
            }
            item.setGroups(groups);
        }
    }

    /**
     * Replaces an item's groups with the unwrapped groups, in container order. Each group's items
     * are filled by the ZMenuInfo overload of setItemContainersToArrayOfItems so that reference
     * items resolve; these two methods call each other to descend through nested options.
     */
    public static void setGroupContainersInZMenuItemToGroupsArray(ZMenuInfo menuInfo, ZMenuItem item) {
        if (null != item) {
            final ArrayList<ZMenuGroup> groups = new ArrayList<>();
            for (final ZMenuGroup.Container groupContainer : item.getGroupContainers()) {
                final ZMenuGroup group = groupContainer.getMenuGroup();
                setItemContainersToArrayOfItems(menuInfo, group);
                groups.add(group);
            }
            item.setGroups(groups);
        }
    }

    /*
    Note: Bruteforce search in all reference menus to retrieve the item
    Might produce some errors incorrect data in case of multiple ids being equal in reference menu
     */
    private static ZMenuItem fetchMenuItemfromReferenceMenu(ZMenuInfo menuInfo, String id) {
        // Scans reference menus, then categories, then items, and returns the first item whose id
        // equals the given id, or null. It can only find items in reference categories already
        // expanded. A match is the same instance, not a copy, so the item then sits in two lists
        // and later mutation such as setTotalPrice affects both.
        for (ZMenu menu : menuInfo.getReferenceMenus()) {
            for (ZMenuCategory catergory : menu.getCategories()) {
                for (ZMenuItem item: catergory.getItems()) {
                    if (item.getId().equals(id))
                        return item;
                }
            }
        }

        return null;
    }

    /**
     * @deprecated
     * use {@link #setItemContainersToArrayOfItems(ZMenuInfo, ZMenuGroup)} instead.
     */
    @Deprecated
    public static void setItemContainersToArrayOfItems(ZMenuGroup group) {
        // Deprecated group expansion without reference resolution; like the newer overload it
        // reverses the final item list.
        if (null != group) {
            final ArrayList<ZMenuItem> items = new ArrayList<>();
            for (final ZMenuItem.Container itemContainer : group.getItemContainers()) {
                final ZMenuItem item = itemContainer.getMenuItem();
                if (null != item) {
                    // Nested groups are rebuilt only for items where getGroups() is already
                    // non-null; other items skip the recursion entirely.
                    if (null != item.getGroups()) {
                        setGroupContainersInZMenuItemToGroupsArray(item);
                    }
                    items.add(item);
                }
            }
            Collections.reverse(items);
            group.setItems(items);
        }
    }

    /**
     * Group items are assembled as inline items first, then reference-resolved items, and the
     * whole list is then reversed: containers [A, B] and reference [C] are stored as [C, B, A].
     */
    public static void setItemContainersToArrayOfItems(ZMenuInfo menuInfo, ZMenuGroup group) {
        if (null != group) {
            final ArrayList<ZMenuItem> items = new ArrayList<>();

            if (group.getItemContainers() != null) {
                for (final ZMenuItem.Container itemContainer : group.getItemContainers()) {
                    final ZMenuItem item = itemContainer.getMenuItem();
                    if (null != item) {
                        if (null != item.getGroups()) {
                            setGroupContainersInZMenuItemToGroupsArray(menuInfo, item);
                        }
                        items.add(item);
                    }
                }
            }

            if (group.getReferenceMenuItems() != null) {
                final List<ReferenceMenuItem> referenceMenuItems = group.getReferenceMenuItems();
                for (ReferenceMenuItem referenceMenuItem : referenceMenuItems) {
                    final ZMenuItem item = fetchMenuItemfromReferenceMenu(menuInfo, referenceMenuItem.getReferenceMenuItemId());
                    if (null != item) {
                        items.add(item);
                    }
                }
            }

            // Reversal applies to the combined list, so reference items end up at the front in
            // reverse order of their ids in the JSON.
            Collections.reverse(items);
            group.setItems(items);
        }
    }

    /**
     * Walks items depth-first. Each item's total price starts as its own price, and its display
     * text is filled from the minimum price when blank; the same is then applied to every group's
     * items. An item priced 150 whose group holds items priced 20 and 30 ends with totals 150, 20
     * and 30, because nothing is summed here.
     */
    public static void setTotalPriceOfZMenuItemsFromZMenuItemContainers(ArrayList<ZMenuItem> items, ZMenuInfo menuInfo) {
        if (null != items) {
            for (final ZMenuItem item : items) {
                if (null != item) {
                    item.setTotalPrice(item.getPrice());
                    if (TextUtils.isEmpty(item.getPriceDisplayText())) {
                        final String priceDisplayText = ZUtil.getPriceString(menuInfo.getCurrency(), item.getMinPrice(), menuInfo.isCurrencySuffix());
                        item.setPriceDisplayText(priceDisplayText);
                    }
                }

                // Recursion depth matches the nesting depth of option groups. An item reached
                // through both a category and a reference is processed twice with the same result,
                // since the total is reset from the price and text is only filled when empty.
                if (item.getGroups() != null) {
                    for (final ZMenuGroup group : item.getGroups()) {
                        if (null != group) {
                            setTotalPriceOfZMenuItemsFromZMenuItemContainers(group.getItems(), menuInfo);
                        }
                    }
                }
            }
        }
    }
    /**
     * Each restaurant's delivery-info menu is processed, then all restaurants, including null
     * entries, are grouped into one category of type 1. That category is added to the response
     * only when at least one restaurant was parsed.
     */
    public static RestaurantSuggestionResponse parseRestaurantSuggestionResponse(InputStream in) {
        final RestaurantSuggestionResponse response = gson.fromJson(new InputStreamReader(in), RestaurantSuggestionResponse.class);
        final ArrayList<Restaurant> restaurants = new ArrayList<>();

        for (final Restaurant.Container restaurantContainer : response.getRestaurantContainers()) {
            final Restaurant restaurant = restaurantContainer.getRes();
            if (null != restaurant && null != restaurant.getDeliveryInfo()) {
                setDataInZMenuInfo(restaurant.getDeliveryInfo());
            }
            restaurants.add(restaurant);
        }

        final RestaurantSuggestionResponse.RestaurantCategory restaurantCategory = new RestaurantSuggestionResponse.RestaurantCategory();
        restaurantCategory.setRestaurants(restaurants);
        restaurantCategory.setType(1);

        if (restaurants.size() > 0) {
            response.addCategory(restaurantCategory);
        }

        // The banner item goes through the deprecated single-argument overload, so reference items
        // in its groups stay unresolved.
        if (response != null && response.getBanner() != null && response.getBanner().getMenuItem() != null) {
            setGroupContainersInZMenuItemToGroupsArray(response.getBanner().getMenuItem());
        }

        return response;
    }

    public static ZTab parseTab(InputStream in) {
        // Unwraps one tab and runs setDatainZTab on it, which fills the order's item lists and
        // processes the restaurant's delivery menu.
        final TabResponse response = gson.fromJson(new InputStreamReader(in), TabResponse.class);
        final ZTab tab = response.getZtab();
        setDatainZTab(tab);
        return tab;
    }

    public static ZTabsCollection parseActiveTabCollection(InputStream in){
        // Performs the same steps as parseTabsCollection on the same response type.
        final ZTabsCollection.Response respnse = gson.fromJson(new InputStreamReader(in),ZTabsCollection.Response.class);
        final ZTabsCollection tabsCollection = respnse.getTabsCollection();
        if(tabsCollection != null){
            if(tabsCollection.getOrderingTabContainers() != null ){
                convertOrderingTabContainsIntoArrayOfTabs(tabsCollection);
            }

            if(tabsCollection.getUnratedTabContainers() != null){
                convertUnRatedTabContainsIntoArrayOfTabs(tabsCollection);
            }
        }
        return tabsCollection;
    }

    public static AddressFormData getLocation( InputStream in ){
        // Unwraps the address form data and expands its vendor and user lists in place before
        // returning it.
        final AddressFormData.AddressFormDataWrapper container = gson.fromJson(new InputStreamReader(in),AddressFormData.AddressFormDataWrapper.class);
        AddressFormData addressFormData = container.getResponse();
        parseLocation(addressFormData);
        return addressFormData;
    }

    /**
     * Vendor cities, fields and locations are each converted only when present. Saved addresses
     * are handled independently, so a missing vendor does not stop the user addresses from being
     * built.
     */
    public static void parseLocation(AddressFormData addressFormData){
        if( addressFormData != null){
            if(addressFormData.getVendor()!= null ){
                if(addressFormData.getVendor().getCities() != null){
                    convertCityContainersIntoCityArray(addressFormData.getVendor());
                }
                if(addressFormData.getVendor().getFields() != null ) {
                    convertVendorFieldContainersIntoVendorFieldArray(addressFormData.getVendor());
                }
                if(addressFormData.getVendor().getLocations() != null ){
                    convertLocationContainersIntoLocationArray(addressFormData.getVendor());
                }

            }
        }

        if( addressFormData != null){
            if(addressFormData.getUser()!= null ){
                if(addressFormData.getUser().getSavedAddresses() != null){
                    convertVendorUserAddressContainerIntoVendorUserAddressList(addressFormData.getUser());
                }
            }
        }
    }
    public static void convertCityContainersIntoCityArray(AddressFormData.VendorInfo vendorInfo){
        if(vendorInfo != null && vendorInfo.getCities() != null){
            final ArrayList<City2> cityList = new ArrayList<City2>();
            // City wrappers are flattened in response order into the list stored with setCityList.
            for(City2.CityWrapper citiesWrapper : vendorInfo.getCities() ){
                cityList.add( citiesWrapper.getCity() );
            }
            vendorInfo.setCityList(cityList);
        }
    }

    public static void convertVendorFieldContainersIntoVendorFieldArray(AddressFormData.VendorInfo vendorInfo){
        if(vendorInfo != null && vendorInfo.getFields() != null ){
            final ArrayList<AddressFormData.FormField> fieldArrayList = new ArrayList<>();
            // Form field wrappers become the field list in response order, stored with
            // setFormFields.
            for(AddressFormData.FormField.FormFieldWrapper formFieldWrapper : vendorInfo.getFields()){
                fieldArrayList.add(formFieldWrapper.getField());
            }
            vendorInfo.setFormFields(fieldArrayList);
        }
    }

    public static void convertLocationContainersIntoLocationArray(AddressFormData.VendorInfo vendorInfo){
        if(vendorInfo != null && vendorInfo.getLocations() != null ){
            final ArrayList<Location2> locationlist = new ArrayList<>();
            // Location wrappers become Location2 objects in response order, stored with
            // setLocationList.
            for(Location2.LocationWrapper locationWrapper : vendorInfo.getLocations()){
                locationlist.add(locationWrapper.getLocation());
            }
            vendorInfo.setLocationList(locationlist);
        }
    }

    public static void convertVendorUserAddressContainerIntoVendorUserAddressList(AddressFormData.UserAddresses userAddresses){
        if( userAddresses != null && userAddresses.getSavedAddresses() != null ){
            final ArrayList<Locality> localities = new ArrayList<>();
            // Each saved-address holder builds its own Locality through buildLocality, keeping
            // response order.
            for(Locality.AddressHolder addressHolder : userAddresses.getSavedAddresses()){
                localities.add( addressHolder.buildLocality() );
            }
            userAddresses.setAddresses(localities);
        }
    }

    public static VendorStoreResponse getUserAddress(InputStream in ){
        // Returns the vendor store payload from its container without further processing.
        final VendorStoreResponse.Container container = gson.fromJson(new InputStreamReader(in), VendorStoreResponse.Container.class );
        return container.getResponse();
    }
    public static ZNotificationCollection parse_OrderNotifications(InputStream in){
        // Notifications map directly onto ZNotificationCollection with no container.
        return gson.fromJson(new InputStreamReader(in),ZNotificationCollection.class);
    }

    public static CalculateCart parseCalculateCart( InputStream in ){
        // After unwrapping, the order's item lists are populated; both the cart and its order are
        // dereferenced unchecked, so the response must contain them.
        final CalculateCart.Container container = gson.fromJson(new InputStreamReader(in),CalculateCart.Container.class);
        final CalculateCart cart = container.getCart();
        cart.getOrder().populateItemLists();
        return cart;
    }
    public static AddToWishlistResponse parseAddToWishlistResponse( InputStream in ){
        // Unwrap-only parser for the wishlist response.
        final AddToWishlistResponse.Container container = gson.fromJson(new InputStreamReader(in),AddToWishlistResponse.Container.class);
        return container.getResponse();
    }

    /**
     * The placed order's tab goes through setDatainZTab and its order item lists are populated,
     * each step only when that part is present.
     */
    public static MakeOnlineOrderResponse parseMakeOnlineOrderResponse(InputStream in){
        final MakeOnlineOrderResponse.Container orderResponseContainer = gson.fromJson(new InputStreamReader(in),MakeOnlineOrderResponse.Container.class );
        final MakeOnlineOrderResponse response = orderResponseContainer.getMakeOnlineOrderResponse();
        if(response != null){
            if(response.getTab() != null){
                setDatainZTab(response.getTab());
            }

            if(response.getOrder() != null){
                response.getOrder().populateItemLists();
            }
        }
        return response;
    }


    public static GsonGenericResponseObject parsePostGsonResponse(InputStream in){
        // The generic POST, refund, add-address and favourite-order parsers below all unwrap a
        // single payload from its container without post-processing.
        final GsonGenericResponseObject.GsonGenericResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in),GsonGenericResponseObject.GsonGenericResponseContainer.class );
        return responseContainer.getResponseContainer();
    }

    public static RefundPaymentResponse parseRefundPaymentResponseModel(InputStream in){
        final RefundPaymentResponse.RefundPaymentResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), RefundPaymentResponse.RefundPaymentResponseContainer.class );
        return responseContainer.getResponseModel();
    }

    public static GsonGenericAddAddressResponse parseUploadedUserAddressReponse(InputStream in){
        final GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer.class );
        return responseContainer.getResponseContainer();
    }

    public static GsonGenericFavOrderResponse parseFavOrderReponse(InputStream in){
        final GsonGenericFavOrderResponse.GsonGenericFavOrderResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), GsonGenericFavOrderResponse.GsonGenericFavOrderResponseContainer.class );
        return responseContainer.getFavOrderResponse();
    }

    /**
     * Populates the order's item lists, then processes the restaurant's delivery-info menu; a null
     * delivery info is tolerated because setDataInZMenuInfo ignores null.
     */
    public static void setDatainZTab(ZTab tab){
        if(tab != null){
            if(tab.getOrder() != null){
                tab.getOrder().populateItemLists();
            }
            if(tab.getRestaurant() != null)
                setDataInZMenuInfo(tab.getRestaurant().getDeliveryInfo());

        }
    }

    public static GsonGenericReorderResponse parseReorderResponse(InputStream in){
        final GsonGenericReorderResponse.GsonGenericReorderResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), GsonGenericReorderResponse.GsonGenericReorderResponseContainer.class );
        final GsonGenericReorderResponse reorderResponseObj = responseContainer.getReorderResponseObj();
        // The reorder payload's tab is processed only when both the payload and its tab exist.
        if(reorderResponseObj != null && reorderResponseObj.getTab() != null)
            setDatainZTab( reorderResponseObj.getTab() );
        return reorderResponseObj;
    }

    public static ExpressMealsResponse parseExpressMealsResponse(InputStream in){
        final ExpressMealsResponse.ExpressMealsResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), ExpressMealsResponse.ExpressMealsResponseContainer.class );
        final ExpressMealsResponse expressMealsResponse =responseContainer.getExpressMealsResponse();
        if(expressMealsResponse != null ){
            // enabled and hasMore arrive as strings and are converted to booleans with
            // ZUtil.isTrueOrFalse before anything else is read.
            expressMealsResponse.setEnabled( ZUtil.isTrueOrFalse(expressMealsResponse.getEnabledString()) );
            expressMealsResponse.setHasMore(ZUtil.isTrueOrFalse(expressMealsResponse.getHasMoreString()));
            if(expressMealsResponse.getExpressMenuInfoContainers() != null ){
                final ArrayList<ZMenuInfo> expressInfos = new ArrayList<ZMenuInfo>();
                // Each express ZMenuInfo gets the full menu post-processing and is collected in
                // response order.
                for(ZMenuInfo.ExpressMenuInfoContainer infoContainer: expressMealsResponse.getExpressMenuInfoContainers() ){

                    final ZMenuInfo menuInfo = infoContainer.getMenuInfo();
                    setDataInZMenuInfo(menuInfo);
                    expressInfos.add(menuInfo);
                }
                expressMealsResponse.setExpressMenuInfos(expressInfos);
            }
        }
        return expressMealsResponse;
    }

    public static GsonGenericAccessUuidResponse parseAccessUUIdResponse(InputStream in){
        final GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer responseContainer  = gson.fromJson(new InputStreamReader(in), GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer.class);
        // Unwrap-only parser for the access UUID response.
        return responseContainer.getAccessUuidResponse();
    }

    public static OrderTrackingResponse parseOrderTrackingResponse(InputStream in ){
        final OrderTrackingResponse.OrderTrackingResponseContainer container = gson.fromJson(new InputStreamReader(in), OrderTrackingResponse.OrderTrackingResponseContainer.class );

        final OrderTrackingResponse response = container.getResponse();

        // The trackable flag arrives as a string and is turned into a boolean with
        // ZUtil.isTrueOrFalse.
        if(response!= null)
            response.setOrderTrackable( ZUtil.isTrueOrFalse(response.getIsOrderTrackableString()) );

        return response;
    }

    public static LoyaltyRestaurantsList parseLoyaltyRestaurants(InputStream in){
        final LoyaltyRestaurantsList.LoyaltyRestaurantsListContainer loyaltyRestaurantsListContainer = gson.fromJson(new InputStreamReader(in), LoyaltyRestaurantsList.LoyaltyRestaurantsListContainer.class);
        final LoyaltyRestaurantsList restaurantsList = loyaltyRestaurantsListContainer.getLoyaltyRestaurantsList();
        if(restaurantsList != null){
            // hasMore is converted from its string form first, then the restaurant wrappers are
            // flattened.
            restaurantsList.setHasMore( ZUtil.isTrueOrFalse( restaurantsList.getHasMoreString()));
            convertLoyaltyResContainersIntoResArray( restaurantsList );
        }
        return restaurantsList;
    }

    /**
     * Each restaurant's delivery-info menu is processed before the restaurant is added; null
     * restaurants are still added, so the list has one slot per container.
     */
    public static void convertLoyaltyResContainersIntoResArray(LoyaltyRestaurantsList restaurantsList){
        if(restaurantsList != null && restaurantsList.getResContainers() != null ){
            final ArrayList<Restaurant> list = new ArrayList<>();
            for(Restaurant.Container resContainer : restaurantsList.getResContainers()){
                final Restaurant restaurant = resContainer.getRes();
                if(restaurant != null && restaurant.getDeliveryInfo() != null)
                    setDataInZMenuInfo(restaurant.getDeliveryInfo());
                list.add(restaurant);
            }
            restaurantsList.setList(list);
        }
    }

    public static GsonGenericUnreadNotificationsResponseObject parseUnreadNotificationsResponse(InputStream in){
        final GsonGenericUnreadNotificationsResponseObject.GsonGenericUnreadNotificationsResponseObjectContainer responseContainer = gson.fromJson(new InputStreamReader(in), GsonGenericUnreadNotificationsResponseObject.GsonGenericUnreadNotificationsResponseObjectContainer.class );
        // Unwrap-only parser for the unread-notifications response.
        return responseContainer.getResponseObject();
    }

   public static DhGsonResponseObject parseDhGsonResponseObject(InputStream in){
       // These responses map directly onto their model classes with no container.
       return gson.fromJson(new InputStreamReader(in), DhGsonResponseObject.class );
   }

    public static AsdfasdfResponse parseAsdfasdfResponse(InputStream in){
        return gson.fromJson(new InputStreamReader(in), AsdfasdfResponse.class);
    }

    public static AppBlockerConfig parseAppStartResponse(InputStream in){
        // The app-start body is read directly as an AppBlockerConfig.
        return gson.fromJson(new InputStreamReader(in), AppBlockerConfig.class);
    }

    public static TreatsPlanInfo parseTreatsPlanInfo(InputStream in){
        final TreatsPlanInfo.TreatsPlanInfoDataContainer treatsPlanInfoDataContainer = gson.fromJson(new InputStreamReader(in), TreatsPlanInfo.TreatsPlanInfoDataContainer.class);
        final TreatsPlanInfo planInfo = treatsPlanInfoDataContainer.getResponse();
        // Bill items are built right after parsing, so the response payload must be present
        // because it is dereferenced unchecked.
        planInfo.populateBillItems();
        return planInfo;
    }

    public static TreatsPurchaseResponse parseTreatsPurchaseOrder(InputStream in){
        // Unwrap-only parsers for the treats purchase and buy-treats responses.
        final TreatsPurchaseResponse.Container container = gson.fromJson(new InputStreamReader(in), TreatsPurchaseResponse.Container.class);
        return container.getTreatsPurchaseResponse();
    }

    public static TreatsResponse parseBuyTreatsResponse(InputStream in){
        final TreatsResponse.Container container = gson.fromJson(new InputStreamReader(in), TreatsResponse.Container.class);
        return container.getResponse();
    }
}
