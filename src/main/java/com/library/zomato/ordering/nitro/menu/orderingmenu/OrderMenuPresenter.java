/*
 * Drives the restaurant ordering menu screen, sitting between a view interface and the shared
 * MenuSingleton, which holds the menu info, the global order, cart categories, the selected
 * address and the filter flags. start registers this presenter with the singleton and the upload
 * manager, then asks the singleton to fetch the menu. The singleton reports back through
 * onLoadStart, onLoadComplete and onLoadError, after which header data, menu lists and
 * floating-button categories are pushed to the view. Add, remove and customisation taps change the
 * singleton's order and the menu item's quantity, and the updateCart callback recomputes the cart
 * button texts and minimum-order messages. onDestroy unregisters everything and drops the view, so
 * guarded callbacks then skip their view work through isAttached.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.adapter.RestaurantPagePhotosPagerAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.order.menu.api.MarkUserPreferredItemTagsAsync;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTakeAwayTracker;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.callbacks.Callback;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.library.zomato.ordering.data.TakeawayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Implements four callback interfaces, so one instance receives menu load events, order-change
 * notifications from the singleton, upload results and view interactions.
 */
public class OrderMenuPresenter implements UploadManagerCallback, MenuSingleton.MenuLoadCallback, MenuSingleton.MenuSingletonInterface, OrderMenuPresenterInterface {

    /**
     * Format string for the browse button on the delivery details card; getMenuPageHeaderVHData
     * fills it through String.format with the delivery subzone text.
     */
    String buttonText = ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places);
    /**
     * address, restaurantDelivers, subzone and addressSubtext cache values computed while the
     * header is built for a non-empty menu. addressSubtext is overwritten only when the menu info
     * supplies a non-empty string, so it keeps the last such value across rebuilds.
     */
    String address;
    boolean restaurantDelivers;
    String subzone;
    String addressSubtext = "";
    /**
     * Set to true in the view constructor and to false in onDestroy, at the same moment orderView
     * becomes null; most view calls check it first.
     */
    private boolean isAttached = false;
    /**
     * currentItemCount and currentSubtotal keep what setButtonStates last put on the cart button,
     * so onCartClicked reports the same count and amount without recomputing them.
     */
    private int currentItemCount = 0;
    private String currentSubtotal = "";
    /**
     * Latches on the first successful add, so the first-item analytics events fire at most once
     * per presenter instance.
     */
    private boolean isFirstItemAdded = false;
    /**
     * Read from the OrderSDK.GO_TO_CART key of the launch bundle; when true, onMenuLoaded opens
     * the cart as soon as the menu loads.
     */
    private boolean goToCart = false;
    /**
     * Last text typed into menu search; every add and remove tracking call sends it, and
     * searchBackClicked resets it.
     */
    private String searchText = "";
    /**
     * Distinct ids of items shown on screen; being a set, repeated impressions of one item count
     * once. trackMenuItemImpressions sends them in onDestroy as one comma-joined string.
     */
    private HashSet<String> menuItemImpressionsIDs = new HashSet<>();
    private OrderMenuViewInterface orderView;
    /**
     * One-shot listener set by onAddressChange; onLoadComplete or onLoadError calls it and then
     * clears it, so a later load does not notify it again.
     */
    private MenuSingleton.MenuLoadedCallBack menuLoadedCallBack;
    boolean offersIndividualDiscount = false;
    protected OrderSDK orderSDK;
    /**
     * Keeps the start bundle; the bundle field below holds the same reference, and that is the one
     * fireMenuAsync hands to the singleton.
     */
    protected Bundle bundleForReload;
    /**
     * Id stamped on the synthetic photo that getThumbImage builds from the restaurant's header
     * image.
     */
    public static final String THUMB_PHOTO = "thumb_photo";
    private Bundle bundle;

    /**
     * Leaves orderView null and isAttached false, so every view call guarded by isAttached does
     * nothing on such an instance.
     */
    private OrderMenuPresenter() {
    }

    /**
     * Marks the presenter attached and shows the full-screen loader at once; the loader stays up
     * until onMenuLoaded hides it, either directly or after the delayed cart opening.
     */
    public OrderMenuPresenter(OrderMenuViewInterface orderView) {
        this.orderView = orderView;
        this.isAttached = true;
        this.orderView.showFullLoader(true);
    }

    @Override
    public void onDestroy() {
        // Impressions are sent first; they read only the set and the singleton. The presenter then
        // deregisters from the singleton's interface list, load callback and upload callbacks, and
        // orderView is nulled last so guarded calls become no-ops.
        trackMenuItemImpressions();
        MenuSingleton.getInstance().removeMenuInterface(this);
        MenuSingleton.getInstance().setMenuLoadCallback(null);
        UploadManager.removeCallback(this);
        this.isAttached = false;
        this.orderView = null;
    }

    @Override
    public void start(Bundle bundle) {
        // Registers with the singleton before the tip reset and the bundle read, and adds the
        // upload callback before the menu fetch begins.
        TrackerHelper.trackO2MenuOpen(MenuSingleton.getInstance().getIsPickupFlow());

        // The payment session id is set to the fixed value "DELIVERY" for both the pickup and the
        // delivery flow.
        PaymentsSession.getInstance().setSessionId("DELIVERY");
        this.bundleForReload = bundle;

        MenuSingleton.getInstance().addMenuInterface(this);
        orderSDK = OrderSDK.getInstance();
        // Clears tip state left from an earlier order, meaning both tip fields and the global
        // order's tip list, before the fresh fetch starts.
        MenuSingleton.getInstance().setRunnrTip(null);
        MenuSingleton.getInstance().setTip(null);
        MenuSingleton.getInstance().getGlobalOrder().getTip().clear();

        // goToCart is read from the same bundle before fireMenuAsync, so it is already set when
        // onMenuLoaded checks it.
        this.bundle = bundle;
        setDataInSingletonFromBundle(bundle);

        UploadManager.addCallback(this);
        fireMenuAsync();
    }

    void fireMenuAsync() {
        // A null bundle skips the fetch. Otherwise the singleton gets this presenter as its
        // MenuLoadCallback for the result.
        if (bundle != null)
            MenuSingleton.getInstance().fetchAndLoadMenu(bundle, this);
    }
    /// API CALLBACKS

    @Override
    public void onLoadStart() {
        // Shows the loader again on every reload, such as after a refresh tap, an address change
        // or a cart result that asks for fireMenuAsync.
        if (isAttached())
            orderView.showFullLoader(true);
    }

    @Override
    public void onLoadError(int errorReason) {
        // The one-shot listener is told first, even when the view is detached, and is cleared
        // before the view is touched.
        if (menuLoadedCallBack != null) {
            menuLoadedCallBack.onMenuLoadError();
            menuLoadedCallBack = null;
        }

        if (isAttached()) {
            // errorReason 1 maps to no-content variant 0, and every other reason maps to variant
            // 1; the view decides what each variant shows.
            if (errorReason == 1) {
                orderView.showNoContentView(true, 0);
            } else
                orderView.showNoContentView(true, 1);
        }
    }

    @Override
    public void onLoadComplete() {
        if (menuLoadedCallBack != null) {
            menuLoadedCallBack.onMenuLoaded();
            menuLoadedCallBack = null;
        }

        // Header and list population and the page-view analytics run only while a view is
        // attached; the one-shot listener above is notified either way.
        if (isAttached()) {
            onMenuLoaded();
            trackMenuPageLoaded(getMenuInfo());
            logCleverTapEventViewMenu();
        }
    }

    @Override
    public void showToast(String message) {
        if (isAttached())
            orderView.showToast(message);
    }

    /**
     * Needs a restaurant with a positive id in the loaded menu info, otherwise the no-content view
     * is shown. On success it saves the user's alias and phone for prefill and passes any featured
     * video and the search hint. It then populates the lists, reconciles the menu with the
     * available order and applies any pending customisation before hiding the loader. The block
     * after the if-else runs in both cases whenever the singleton's restaurant is non-null.
     */
    public void onMenuLoaded() {
        ZMenuInfo menuInfo = getMenuInfo();
        if (menuInfo != null && menuInfo.getRestaurant() != null && menuInfo.getRestaurant().getId() > 0) {
            if (getMenuInfo().getUser() != null) {
                String deliveryalias = "";
                String phone = "";
                int countryId = 0;
                if (getMenuInfo().getUser().getDeliveryAlias() != null && getMenuInfo().getUser().getDeliveryAlias().trim().length() > 0)
                    deliveryalias = getMenuInfo().getUser().getDeliveryAlias();
                // The phone and its country id are taken together and only for a non-blank phone,
                // so countryId stays 0 when the phone is empty.
                if (getMenuInfo().getUser().get_phone() != null && getMenuInfo().getUser().get_phone().trim().length() > 0) {
                    phone = getMenuInfo().getUser().get_phone();
                    countryId = getMenuInfo().getUser().getPhoneCountryId();
                }
                boolean isValid = getMenuInfo().getUser().isPhoneVerified();
                if (isAttached())
                    orderView.saveUserDetailsInPrefs(deliveryalias, phone, countryId, isValid);
            }

            // The video details and the search hint reach the view before the lists are populated.
            if (getMenuInfo().getRestaurant().getO2FeaturedVideo() != null) {
                if (isAttached())
                    orderView.setVideoDetails(menuInfo.getRestaurant().getO2FeaturedVideo());
            }
            if (getMenuInfo().getRestaurant() != null) {
                if (isAttached())
                    orderView.setSearchHint(getMenuInfo().getRestaurant().getName());
            }
            if (isAttached()) {
                populateData(getMenuPageHeaderVHData());
                // The available order is applied to the menu before addMenuCustomization adds any
                // item that came back from the customisation screen.
                MenuSingleton.getInstance().updateMenuWithAvailableOrder();
                addMenuCustomization();
            }

            // With goToCart the cart opens first, and hiding the loader and setting the toolbar
            // listeners wait 500 ms. The runnable checks orderView for null because onDestroy may
            // clear it within that delay.
            if (goToCart) {
                orderView.openCart(true);
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (orderView != null) {
                            orderView.showFullLoader(false);
                            orderView.setMenuToolbarClickListeners();
                        }
                    }
                }, 500);
            } else {
                orderView.showFullLoader(false);
                orderView.setMenuToolbarClickListeners();
            }
        } else if (isAttached()) {
            orderView.showNoContentView(true);
        }

        // Reads the restaurant through the singleton again, so this block runs after both the
        // success branch and the no-content branch above.
        Restaurant restaurant =  MenuSingleton.getInstance().getMenuInfo().getRestaurant();
        if(restaurant != null) {

            HashMap<String, Object> fbProps = new HashMap<>();
            fbProps.put("res_id", getSingletonResId());
            fbProps.put("fb_content_type", "product");
            fbProps.put("fb_content_id", "" + getSingletonResId());
            AnalyticsHelper.sendEvent(RequestConfig.builder()
                    .setEventName("fb_mobile_content_view")
                    .setAttributes(fbProps)
                    .setPrimaryTracking(true)
                    .setSecondaryTracking(false)
                    .build());

            // The photo view gets the same image that the header uses, from getThumbImageUrl,
            // along with whether ordering is open, the exclusive text, the timing text and the
            // pickup flag.
            String photoUrl = getThumbImageUrl(restaurant);
            orderView.setUpPhotoView(MenuSingleton.getInstance().canOrder(), photoUrl, restaurant.getExclusiveZomatoText(), restaurant.getOpenTimingString(),
                    MenuSingleton.getInstance().getIsPickupFlow());

            orderView.scrollToTop();
            orderView.setToolbarTitle(restaurant.getName());
            if (restaurant.isUserWishlist())
                orderView.setToolbarFavourite();

            // The menu button margin is removed when the payment test flag of the menu info is
            // false.
            if( !menuInfo.getPaymentTestFlag()) {
                orderView.removeMenuButtonMargin();
            }

        } else {
            orderView.showNoContentView(true);
        }
    }

    /**
     * Wraps the header image URL in a Photo with id THUMB_PHOTO, uses it as both the full and the
     * thumbnail URL, and links the photo to the restaurant. getThumbImageUrl never returns null,
     * so both URLs always hold a string.
     */
    @NonNull
    private Photo.PhotoItem getThumbImage(Restaurant restaurant) {
        Photo.PhotoItem photoItem;
        Photo thumbPhoto = new Photo();
        thumbPhoto.setUrl(getThumbImageUrl(restaurant));
        thumbPhoto.setThumbUrl(getThumbImageUrl(restaurant));
        thumbPhoto.setId(THUMB_PHOTO);
        thumbPhoto.setRestaurant(restaurant);
        photoItem = new Photo.PhotoItem();
        photoItem.setPhoto(thumbPhoto);
        return photoItem;
    }

    /**
     * Hands the view the result of duplicateZMenusWithItems rather than the singleton's own list,
     * together with the filter tags, veg and egg state, the collapsible flag, pre-address mode and
     * any menu error message. The floating-button categories, the review banner and the search
     * icon visibility are set after that.
     */
    private void populateData(MenuPageHeaderVHData data) {
        orderView.populateData(MenuSingleton.duplicateZMenusWithItems(getMenus()), data, getFilterData(), MenuSingleton.getInstance().isVegFilterApplied(), MenuSingleton.getInstance().isEggFilterApplied(), isCollapsibleMenuAvailable(), isPreAddress(), MenuSingleton.getInstance().getMenuInfo().getMenuErrorMessage());
        orderView.populateFabData(getFabData());
        orderView.populateFakeData(getMenuInfo().getFakeReviewsHeaderBanner());
        orderView.showSearchIcon(isMenuNotEmpty());
    }

    /**
     * Builds one floating-button entry per top-level menu, counting the items across all its
     * categories that pass isTagFilterMatch. Example: a menu whose categories hold 3 and 2 items,
     * 4 of them matching, yields an entry with count text "4". A menu with no matches is left out,
     * and each entry's id is the hash of the menu name.
     */
    private List<MenuFab.FabItem> getFabData() {
        List<MenuFab.FabItem> menuTypes = new ArrayList<>();

        ArrayList<ZMenu> menu = getMenus();
        if (menu != null) {
            for (ZMenu categories : menu) {
                int count = 0;
                if (!ListUtils.isNullOrEmpty(categories.getCategories())) {
                    for (ZMenuCategory items : categories.getCategories()) {
                        if (!ListUtils.isNullOrEmpty(items.getItems())) {
                            for (ZMenuItem item : items.getItems()) {
                                if (isTagFilterMatch(item))
                                    count++;
                            }
                        }
                    }
                }
                if (count > 0)
                    menuTypes.add(new MenuFab.FabItem(categories.getName(), Integer.toString(count), categories.getName().hashCode(), categories.getId()));
            }
        }
        return menuTypes;
    }

    /**
     * Compares each comma-separated entry of the item's tag string, trimmed and without regard to
     * case, with each filter tag id from the menu info. Example: filter tags [5, 7] and item tags
     * "3, 7" split into "3" and " 7"; the trimmed "7" matches, so the item passes.
     */
    protected boolean isTagFilterMatch(ZMenuItem menuItem) {
        boolean showVeg = isVegFilterApplied();
        // hasEgg needs both flags, so with the veg filter off every item matches even when the egg
        // flag is set.
        boolean hasEgg = isEggFilterApplied() && isVegFilterApplied();
        int[] tags = getFilterData();
        if (!showVeg && !hasEgg)
            return true;

        // A null item matches only when no filter is active, because this check comes after the
        // early return.
        if (menuItem == null)
            return false;

        String[] itemTags = menuItem.getTagIds().split(",");
        // In egg mode tag id 24 also matches, but that check sits inside the loop over filter
        // tags, so with an empty filter array nothing matches in either mode.
        if (hasEgg) {
            for (int i = 0; i < tags.length; ++i) {
                for (String itemTag : itemTags) {
                    if (itemTag.trim().equalsIgnoreCase(String.valueOf(24)))
                        return true;
                    else if (itemTag.trim().equalsIgnoreCase(String.valueOf(tags[i])))
                        return true;
                }
            }
        } else {
            for (int i = 0; i < tags.length; ++i) {
                for (String itemTag : itemTags) {
                    if (itemTag.trim().equalsIgnoreCase(String.valueOf(tags[i])))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the header card from the restaurant: image, loyalty, title, cuisines, timing colours,
     * brand logo and colour, hygiene, counts, rating and offers. Filters, the offer, the top
     * loyalty row and the delivery or pickup card are filled only when the menu list is non-empty.
     * Building it also writes the cached address fields and the singleton's cooking-instructions
     * flag, so each call has side effects beyond the returned object.
     */
    @NonNull
    private MenuPageHeaderVHData getMenuPageHeaderVHData() {
        MenuPageHeaderVHData data = new MenuPageHeaderVHData();
        ZMenuInfo menuInfo = getMenuInfo();
        if (menuInfo == null || menuInfo.getRestaurant() == null) {
            return null;
        }

        Restaurant restaurant = menuInfo.getRestaurant();
        setImageUrl(data, restaurant);
        data.setLoyaltyText(restaurant.getLoyaltyText());
        data.setLoyaltyImg(restaurant.getLoyaltyImage());
        data.setRestaurantTitle(restaurant.getName());
        data.setPureVeg(restaurant.getIsPureVeg());
        // The hide flags use 0 to mean show: cuisines, photo and review counts and the rating are
        // set only when their flag is 0, and otherwise keep the data object's defaults.
        if (menuInfo.getShouldHideCuisine() == 0) {
            data.setRestaurantSubtitle(restaurant.getCuisines());
        }
        data.setRestOpenTimingText(restaurant.getOpenTimingString());
        data.setRestOpenTimingColorText(restaurant.getOpenTimingsStringTextColor());
        data.setRestOpenTimingBackgroundColor(restaurant.getOpenTimingsStringBgColor());
        data.setBrandLogoUrl(restaurant.getBrandLogo());
        data.setHygieneRatings(restaurant.getHygieneRatings());

        // The restaurant supplies this flag as a string; only a parsed value of 1 disables cooking
        // instructions, and a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        MenuSingleton.getInstance().setDisableCookingInstructions(Integer.parseInt(restaurant.getDisableCookingInstructions()) == 1);

        //BrandColor
        int brandColor = ResourceUtils.getColor(R.color.color_white);
        // Brand colour defaults to white. An unparseable colour string makes Color.parseColor
        // throw IllegalArgumentException, which is logged, and the default stays.
        try {
            if (!TextUtils.isEmpty(restaurant.getBrandColor())) {
                brandColor = Color.parseColor(restaurant.getBrandColor());
            }
        } catch (IllegalArgumentException e) {
            CrashlyticsLogger.logException(e);
        }
        data.setBrandColor(brandColor);

        int photos = restaurant.getPhotosCount();
        int reviews = restaurant.getReviewsCount();
        Rating rate = restaurant.getUserRating();
        if (menuInfo.getShouldHidePhotoReview() == 0) {
            data.setPhotosCount(photos);
        }
        if (menuInfo.getShouldHidePhotoReview() == 0) {
            data.setReviewCount(reviews);
        }
        if (menuInfo.getShouldHideRating() == 0) {
            data.setRating(rate);
        }
        data.setLastRatingClasses(menuInfo.getPrevOrdersRating());

        // The mute button shows only when there is a featured video and the restaurant is
        // delivering now.
        data.setShowMuteButton(restaurant.getO2FeaturedVideo() != null && restaurant.isDeliveringNow());
        data.setExclusiveText(restaurant.getExclusiveZomatoText());
        data.setAllActiveOffers(restaurant.getAllActiveOffers());

        if (!TextUtils.isEmpty(restaurant.getExclusiveZomatoText())) {
            data.setZomatoExclusive(true);
        } else {
            data.setZomatoExclusive(false);
        }

        if (isMenuNotEmpty()) {
            data.setPiggyTopRowImage(restaurant.getLoyaltyTopImage());
            data.setPiggyTopRowTextColor(restaurant.getLoyaltyTopTextColor());
            data.setPiggyTopRowText(restaurant.getLoyaltyTopText());

            data.setShowVegFilters(menuInfo.isShowVegFilter());
            data.setShowEggFilters(MenuSingleton.getInstance().getMenuInfo().getShouldShowEggFlag() == 1);
            data.setVegFilterApplied(MenuSingleton.getInstance().isVegFilterApplied());
            data.setEggFilterApplied(MenuSingleton.getInstance().isEggFilterApplied());

            // These presenter fields are refreshed here, so the cached address state follows every
            // header rebuild for a non-empty menu.
            address = getAddressText();
            restaurantDelivers = restaurantDelivers();
            subzone = getDeliverySubzoneText();
            if (!TextUtils.isEmpty(menuInfo.getResDeliverInfoString()))
                addressSubtext = menuInfo.getResDeliverInfoString();

            if (restaurant.getOffer() != null) {
                data.setOfferText(restaurant.getOffer().getOfferText());
                data.setOfferImage(restaurant.getOffer().getOfferImage());
            }
            if (restaurant.getCuisines() != null) {
                data.setCuisines(restaurant.getCuisines());
            }

            // Pickup details replace the delivery card only when the restaurant is in the pickup
            // flow and has a pickup address; a missing pickup location gives an empty address
            // string. Otherwise the delivery card gets the cached address, subtext, deliverability
            // and subzone, plus the button text formatted with the subzone name.
            if (restaurant.getIsPickupFlow() && restaurant.getPickupAddress() != null) {
                //PICKUP Data
                TakeawayInfo pickupAddress = restaurant.getPickupAddress();
                PickupDetailsRVData pickupDetailsRvData = new PickupDetailsRVData(pickupAddress.getTitle(), pickupAddress.getSubtitle(), pickupAddress.getDescription(), pickupAddress.getInfoText(), pickupAddress.getLocation() == null ? "" : pickupAddress.getLocation().getAddress(), "");
                pickupDetailsRvData.setBackgroundColor(pickupAddress.getBackgroundColor());
                pickupDetailsRvData.setSeparatorColor(pickupAddress.getSeparatorColor());
                pickupDetailsRvData.setTitleColor(pickupAddress.getTitleColor());
                data.setPickupDetailsRVData(pickupDetailsRvData);
            } else
                data.setDeliveryDetailsRvData(
                        new DeliveryDetailsRvData(address, addressSubtext, restaurantDelivers, subzone, String.format(buttonText, getDeliverySubzoneText())));
        }
        return data;
    }

    /**
     * True only for a non-null, non-empty menu list; it controls the search icon, the floating
     * button and the menu-dependent parts of the header.
     */
    private boolean isMenuNotEmpty() {
        ZMenuInfo menuInfo = getMenuInfo();
        return (menuInfo.getMenus() != null && !menuInfo.getMenus().isEmpty());
    }

    /**
     * Rebuilds the header from the current singleton state and hands it to the view; this also
     * refreshes the cached address fields.
     */
    private void updateMenuPageHeaderVHData() {
        MenuPageHeaderVHData data = getMenuPageHeaderVHData();
        orderView.updateMenuPageHeaderVHData(data);
    }

    /**
     * Empty when no address is selected; otherwise the header string the singleton formats from
     * the selected address.
     */
    private String getAddressText() {
        String address = "";
        UserAddress selectedAddress = MenuSingleton.getInstance().getUserSelectedAddress();
        if (selectedAddress != null)
            address = MenuSingleton.getHeaderString(selectedAddress);
        return address;
    }

    /**
     * Label priority: the selected address's alias, else that address's subzone name. With no
     * address, it uses the subzone's place name when that place has a non-empty id, else the
     * subzone's own name when non-empty, else an empty string.
     */
    private String getDeliverySubzoneText() {
        UserAddress selectedAddress = MenuSingleton.getInstance().getUserSelectedAddress();
        String text = "";

        if (selectedAddress != null) {
            String alias = selectedAddress.getAlias();
            if (TextUtils.isEmpty(alias))
                alias = selectedAddress.getDeliverySubzoneName();
            text = alias;
        } else if (MenuSingleton.getInstance().getDeliverySubzone() != null) {
            if (MenuSingleton.getInstance().getDeliverySubzone().getPlace() != null && !MenuSingleton.getInstance().getDeliverySubzone().getPlace().getPlaceId().isEmpty()) {
                text = MenuSingleton.getInstance().getDeliverySubzone().getPlace().getPlaceName();
            } else if (!TextUtils.isEmpty(MenuSingleton.getInstance().getDeliverySubzone().getName()))
                text = MenuSingleton.getInstance().getDeliverySubzone().getName();
        }
        return text;
    }

    /**
     * Priority: a subzone with a place uses the place's serviceable flag, even when an address is
     * also selected. Next comes the selected address's flag, then the subzone's own flag; with
     * none of these the result is false.
     */
    private boolean restaurantDelivers() {
        boolean delivers = false;
        if(MenuSingleton.getInstance().getDeliverySubzone() != null && MenuSingleton.getInstance().getDeliverySubzone().getPlace() != null){
            delivers = MenuSingleton.getInstance().getDeliverySubzone().getPlace().isO2Serviceable();
        }else if (MenuSingleton.getInstance().getUserSelectedAddress() != null) {
            delivers = MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers();
        } else if (MenuSingleton.getInstance().getDeliverySubzone() != null)
            delivers = MenuSingleton.getInstance().getDeliverySubzone().isDeliveryLocationForRestaurant();
        return delivers;
    }

    private void setImageUrl(MenuPageHeaderVHData data, Restaurant restaurant) {
        data.setImageUrl(getThumbImageUrl(restaurant));
    }

    private String getThumbImageUrl(Restaurant restaurant) {
        String imageUrl = "drawable://" + R.drawable.obp_image;
        if (!TextUtils.isEmpty(restaurant.getO2FeaturedImage())
                && !"false".equalsIgnoreCase(restaurant.getO2FeaturedImage())) {
            imageUrl = restaurant.getO2FeaturedImage();
        } else if (!TextUtils.isEmpty(restaurant.getObpUrl())) {
            imageUrl = restaurant.getObpUrl();
        }
        return imageUrl;
    }

    /**
     * Recomputes the cart button on each cart change. The subtotal excludes any treats
     * subscription. A percentage offer scales it by (1 - percentage); otherwise the singleton's
     * individual item discounts are subtracted. Example: subtotal 400 with an offer percentage of
     * 0.2 gives a discounted price of 320.
     */
    private void setButtonStates(int itemCount) {
        if (!isAttached() || getMenuInfo() == null)
            return;
        String taxDisplayString = getMenuInfo().getTaxDisplayString();
        double totalAmount = getSubtotalWithoutTreatsSubscription();

        String subTotalString = ZUtil.getPriceString(getCurrency(), totalAmount, isCurrencySuffix());
        double discountPrice = totalAmount;
        double discountPercentage = getDiscountPercentage();
        if (discountPercentage > 0) {
            discountPrice = totalAmount * (1 - discountPercentage);
        } else {
            discountPrice = discountPrice - MenuSingleton.getInstance().getTotalIndividualDiscounts();
        }
        String discountPriceString = ZUtil.getPriceString(getCurrency(), discountPrice, isCurrencySuffix());
        String minTotalString = ZUtil.getPriceString(getCurrency(), getMenuInfo().getMinOrder(), isCurrencySuffix());
        String minRemainingString = null;
        double discountMinOrder = getDiscountMinOrder();
        // Amount still needed to unlock the offer. It is displayed only in branches where the
        // subtotal is below the offer minimum, so it is positive there. Example: offer minimum 300
        // and subtotal 200 give 100.
        double minOrderAmount = discountMinOrder - totalAmount;
        minRemainingString = ZUtil.getPriceString(getCurrency(), minOrderAmount, isCurrencySuffix());

        // Stored before any view update, so onCartClicked reports the count from the latest call.
        currentItemCount = itemCount;
        // Discounted branch, with minimum order 150, offer minimum 300 and 20% off. Subtotal 100
        // shows the minimum-order message and the plain subtotal. 200 shows the message for the
        // 100 still needed and the plain subtotal. 400 shows the subtotal plus the discounted 320,
        // with an empty message because an empty price makes getMenuButtonMessage return empty.
        // currentSubtotal holds the discounted string only when the discounted price is shown.
        if (discountPercentage > 0 || MenuSingleton.getInstance().getTotalIndividualDiscounts() > 0) {
            if (totalAmount < getMenuInfo().getMinOrder() && !getMenuInfo().isAcceptBelowMinOrder()) {
                orderView.showMessageText(getMenuButtonMessage(minTotalString), 0);
                if (totalAmount < discountMinOrder) {
                    orderView.updateCartText(itemCount, subTotalString, taxDisplayString, "");
                    currentSubtotal = subTotalString;
                } else {
                    orderView.updateCartText(itemCount, subTotalString, taxDisplayString, discountPriceString);
                    currentSubtotal = discountPriceString;
                }
            } else if (totalAmount < discountMinOrder) {
                orderView.showMessageText(getMenuButtonMessage(minRemainingString), 0);
                orderView.updateCartText(itemCount, subTotalString, taxDisplayString, "");
                currentSubtotal = subTotalString;
            } else {
                orderView.showMessageText(getMenuButtonMessage(""), 0);
                orderView.updateCartText(itemCount, subTotalString, taxDisplayString, discountPriceString);
                currentSubtotal = discountPriceString;
            }
        } else {
            // Without any discount the plain subtotal is always shown and only the message
            // changes; the below-minimum message is the only one sent with the second argument 1
            // instead of 0.
            orderView.updateCartText(itemCount, subTotalString, taxDisplayString, "");
            currentSubtotal = subTotalString;
            if (totalAmount < getMenuInfo().getMinOrder() && !getMenuInfo().isAcceptBelowMinOrder()) {
                orderView.showMessageText(getMenuButtonMessage(minTotalString), 1);
            } else if (totalAmount < discountMinOrder) {
                orderView.showMessageText(getMenuButtonMessage(minRemainingString), 0);
            } else {
                orderView.showMessageText(getMenuButtonMessage(subTotalString), 0);
            }
        }

        // The button hides for an empty cart and also when the subtotal without the subscription
        // is not positive, for example when only the subscription is in the cart.
        if (canShowMenuButton(itemCount)) {
            orderView.showButton(true);
        } else {
            orderView.showButton(false);
        }
    }

    private boolean canShowMenuButton(int itemCount) {
        return (itemCount > 0 && getSubtotalWithoutTreatsSubscription() > 0);
    }

    /**
     * Uses the first entry of the order's subtotal2 list as the cart subtotal, so that list must
     * hold at least one entry. Example: a total cost of 599 with a 99 subscription in the cart
     * gives 500.
     */
    private double getSubtotalWithoutTreatsSubscription() {
        return ((OrderItem) getOrder().getSubtotal2().get(0)).getTotal_cost() - getTreatsCost();
    }

    /**
     * Zero unless the singleton reports the treats subscription item in the cart.
     */
    private double getTreatsCost() {
        return MenuSingleton.getInstance().isTreatsSubscriptionAddedToCart() ? MenuSingleton.getInstance().getTreatsSubscriptionItem().getTotal_cost() : 0;
    }

    /**
     * Picks the message from the current subtotal, not from the caller's branch, and only inserts
     * price into it; an empty price returns empty at once. Below the minimum order it uses the
     * minimum-order text, and below the offer minimum the offer text with its subtext. Below the
     * minimum delivery amount, when delivery charges are not always applied and an extra charge
     * with text exists, it uses that text. Otherwise it returns empty.
     */
    private String getMenuButtonMessage(String price) {
        if (TextUtils.isEmpty(price))
            return "";

        String returnMessage = "";
        if (getMenuInfo() != null && getOrder() != null && getOrder().getSubtotal2() != null && getOrder().getSubtotal2().size() >= 1) {
            double subtotal = ((OrderItem) getOrder().getSubtotal2().get(0)).getTotal_cost() - getTreatsCost();
            if (subtotal < getMenuInfo().getMinOrder() && !getMenuInfo().isAcceptBelowMinOrder()) {
                returnMessage = ResourceUtils.getFormattedString(R.string.min_order_string, price);
            } else if (subtotal < getDiscountMinOrder()) {
                String discountSubtext = getDiscountSubtext();
                returnMessage = ResourceUtils.getFormattedString(R.string.order_minimum_order_for_discount, price, discountSubtext);
            } else if (subtotal < getMenuInfo().getMinDeliveryAmount() && !getMenuInfo().isAlwaysApplyDeliveryCharges()
                    && getMenuInfo().getExtraDeliveryChargeAmount() > 0
                    && getMenuInfo().getExtraDeliveryChargeBelowMin() != null && getMenuInfo().getExtraDeliveryChargeBelowMin().getText() != null) {
                returnMessage = getMenuInfo().getExtraDeliveryChargeBelowMin().getText();
            }
        }
        return returnMessage;
    }

    /**
     * Offer percentage, applied as a fraction in setButtonStates and sent in the customisation
     * bundles; 0 when the restaurant or its offer is absent.
     */
    double getDiscountPercentage() {
        double discountPercentage = 0;
        if (MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null && MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer() != null) {
            discountPercentage = MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer().getDiscountPercentage();
        }
        return discountPercentage;
    }

    /**
     * Offer minimum order amount; 0 with no menu info, restaurant or offer, so with no offer no
     * positive subtotal counts as below it.
     */
    double getDiscountMinOrder() {
        double minOrder = 0;
        if (MenuSingleton.getInstance().getMenuInfo() != null
                && MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null
                && MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer() != null) {
            minOrder = MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer().getMinOrderAmount();
        }
        return minOrder;
    }

    /**
     * Offer subtext inserted into the below-offer-minimum message; empty when there is no
     * restaurant or offer.
     */
    String getDiscountSubtext() {
        String discountsubtext = "";
        if (MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null && MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer() != null) {
            discountsubtext = MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer().getSubText();
        }
        return discountsubtext;
    }

    /**
     * This and the following helpers forward straight to MenuSingleton, which owns the order, the
     * cart categories and the BOGO selection state; the presenter keeps none of that in its own
     * fields.
     */
    private ZMenuItem getTreatsFreeDishItem() {
        return MenuSingleton.getInstance().getTreatsFreeDishItem();
    }

    public void updateMenuInfoAndMakeOrderFromAvailableOrder() {
        MenuSingleton.getInstance().updateMenuInfoAndMakeOrderFromAvailableOrder();
    }

    public void remakeMOrderUsingBogoSelectedItemsArray() {
        MenuSingleton.getInstance().remakeMOrderUsingBogoSelectedItemsArray();
    }

    private ArrayList<OrderItem> getBogoSelectedItems() {
        return MenuSingleton.getInstance().getBogoSelectedItems();
    }

    private boolean returnIsExistingInCartCategoriesAndUpdateQuantity(OrderItem orderItem, int qty, int addType, boolean refreshCart) {
        return MenuSingleton.getInstance().returnIsExistingInCartCategoriesAndUpdateQuantity(orderItem, qty, addType, refreshCart);
    }

    private boolean updateAndReturnIsExistingInGlobalOrder(OrderItem orderItem, int qty, int addType, boolean refreshCart) {
        return MenuSingleton.getInstance().updateAndReturnIsExistingInGlobalOrder(orderItem, qty, addType, refreshCart);
    }

    public void setQuantityOfSameItemsInMenuInfo(ZMenuItem menuItem) {
        MenuSingleton.getInstance().setQuantityOfSameItemsInMenuInfo(menuItem);
    }

    public void sortBogoSelectedItemsArray() {
        MenuSingleton.getInstance().sortBogoSelectedItemsArray();
    }

    private List<CartCategory> getCartCategory() {
        return MenuSingleton.getInstance().getCartCategory();
    }

    private Order getOrder() {
        return MenuSingleton.getInstance().getGlobalOrder();
    }

    private ArrayList<ZMenu> getMenus() {
        return MenuSingleton.getInstance().getMenuInfo().getMenus();
    }

    private ZMenuInfo getMenuInfo() {
        return MenuSingleton.getInstance().getMenuInfo();
    }

    @Override
    public boolean isPreAddress() {
        return MenuSingleton.getInstance().isPreAddress();
    }

    @Override
    public boolean canShowButton(int itemCount) {
        return canShowMenuButton(itemCount);
    }

    private int getSingletonResId() {
        return MenuSingleton.getInstance().getResId();
    }

    private String getSingletonCuisine() {
        return getMenuInfo().getRestaurant().getCuisines();
    }

    /**
     * Reads only the go-to-cart flag. A bundle without the key leaves goToCart at its current
     * value instead of resetting it.
     */
    public void setDataInSingletonFromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey(OrderSDK.GO_TO_CART)) {
            goToCart = bundle.getBoolean(OrderSDK.GO_TO_CART, false);
        }
    }

    private UserAddress getUserSelectedAddress() {
        return MenuSingleton.getInstance().getUserSelectedAddress();
    }

    private boolean areTwoOrderItemsSame(OrderItem orderItem1, OrderItem orderItem2) {
        return MenuSingleton.getInstance().areTwoOrderItemsSame(orderItem1, orderItem2);
    }

    /**
     * Handles a minus tap on an item that has customisation groups. It scans the order's dishes
     * with the same item id and counts distinct variants, stopping at two. With two or more
     * different variants a dialog offers the cart. With exactly one, a single unit of the first
     * matching dish is removed and prices, sort order and the cart are refreshed.
     */
    public void updateQuantityOfCustomisedItem(ZMenuItem menuItem) {
        Order order = getOrder();
        int matchCount = 0;
        OrderItem foundOrderItem = new OrderItem();
        for (OrderItem orderItem : order.getDishes()) {
            if (orderItem.getItem_id().equals(menuItem.getId())) {
                // Each match is compared only with the match before it. Example: dishes for item 5
                // with variants x, x, y give counts 1, 1, 2, and the loop stops at y.
                if (matchCount == 0 || !areTwoOrderItemsSame(orderItem, foundOrderItem)) {
                    ++matchCount;
                }
                if (matchCount > 1)
                    break;
                foundOrderItem = orderItem;
            }
        }
        // The positive button opens the cart and logs checkout through openCart; the negative
        // button only dismisses the dialog.
        if (matchCount > 1) {
            //show popup to view cart
            if (isAttached())
                orderView.showDialog(ResourceUtils.getString(R.string.remove_customizations_message), ResourceUtils.getString(R.string.view_cart), ResourceUtils.getString(R.string.dialog_cancel), new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog customDialog) {
                        openCart();
                        customDialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog customDialog) {
                        customDialog.dismiss();
                    }
                });
        } else if (matchCount == 1) {
            // Takes the first matching dish; in this branch every match compared equal to the one
            // before it.
            OrderItem tempOrderitem = new OrderItem();
            boolean isExisting = false;
            for (OrderItem orderItem : order.getDishes()) {
                if (orderItem.getItem_id().equals(menuItem.getId())) {
                    isExisting = true;
                    tempOrderitem = orderItem;
                    break;
                }
            }
            // The global order is updated before the cart categories. The menu item's own quantity
            // then drops and is mirrored to other menu entries of the same item before the view
            // row refreshes.
            updateAndReturnIsExistingInGlobalOrder(tempOrderitem, 0, 1, true);
            returnIsExistingInCartCategoriesAndUpdateQuantity(tempOrderitem, 0, 1, true);
            menuItem.setQuantity(menuItem.getQuantity() - 1);
            setQuantityOfSameItemsInMenuInfo(menuItem);

            updateMenuItemQuantity(menuItem);
            if (isExisting) {
                this.doBogoItemRemoveShit(tempOrderitem);
            }
            // Prices are recalculated on every removal here, whereas reduceQuantityOfItem
            // recalculates only for free dishes; sorting and updateCart then refresh the cart
            // state.
            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
            MenuSingleton.getInstance().sortCartItems();
            MenuSingleton.getInstance().updateCart();
        }
    }

    private void assignBogoDishesOutOfSelectedBogoItems() {
        MenuSingleton.getInstance().assignBogoDishesOutOfSelectedBogoItems();
    }

    /**
     * Opens the cart without the go-to-cart flag and logs checkout, and only while attached.
     */
    private void openCart() {
        if (isAttached()) {
            orderView.openCart(false);
            logCleverTapEventInitiateCheckout();
        }
    }

    /// Interactions from View

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void onRefreshClicked() {
        if (isAttached())
            fireMenuAsync();
    }

    /**
     * Ignores null items. When ordering is closed it shows the restaurant's opening-time text in a
     * dialog instead. Items without groups go through reduceQuantityOfItem and items with groups
     * through updateQuantityOfCustomisedItem; a quantity of 0 does nothing.
     */
    @Override
    public void onItemQuantityReduced(ZMenuItem menuItem) {
        if (menuItem == null) {
            return;
        }
        MenuSingleton instance = MenuSingleton.getInstance();
        if (!instance.canOrder()) {
            orderView.showDialog(instance.getMenuInfo().getRestaurant().getOpenTimingString(), ResourceUtils.getString(R.string.ok),"",null);
            return;
        }
        if (ListUtils.isNullOrEmpty(menuItem.getGroups())) {
            if (menuItem.getQuantity() > 0) {
                //check if treats
                if (instance.isTreatsApplicable() && menuItem.getQuantity() == 1 && !TextUtils.isEmpty(menuItem.getRemovePopupText())) {
                    // Removing the last unit of a treats item that has removal popup text shows
                    // the treats dialog when the item is the free dish itself, or when it is a
                    // plan while the free dish is in the cart. Every other case is tracked and
                    // reduced directly.
                    if (menuItem.isTreatsFreeDish() || (menuItem.isPlan() && getTreatsFreeDishItem() != null && getTreatsFreeDishItem().getQuantity() > 0)) {
                        if (isAttached())
                            orderView.showTreatsDialog(menuItem);
                        if (menuItem.isPlan())
                            ZTracker.trackTreatItemAdditionDeletion(false, getSingletonResId(), "O2MenuPage");
                    } else {
                        trackMenuItemDeletion(menuItem);
                        reduceQuantityOfItem(menuItem);
                    }
                } else {
                    trackMenuItemDeletion(menuItem);
                    reduceQuantityOfItem(menuItem);
                }
            }

        } else if (menuItem.getQuantity() > 0) {
            updateQuantityOfCustomisedItem(menuItem);
            trackMenuItemDeletion(menuItem);
        }
    }

    /**
     * Builds an order item from the menu item, removes one unit from the global order and the cart
     * categories, and only then decrements the menu item. BOGO selection is recomputed only for
     * BOGO items and totals only for items of type free_dish; every call ends by sorting and
     * updating the cart.
     */
    private void reduceQuantityOfItem(ZMenuItem menuItem) {
        OrderItem orderItem = MenuSingleton.getInstance().createOrderItemFromZMenuItem(menuItem, true);

        updateAndReturnIsExistingInGlobalOrder(orderItem, 0, 1, true);
        returnIsExistingInCartCategoriesAndUpdateQuantity(orderItem, 0, 1, true);
        menuItem.setQuantity(menuItem.getQuantity() - 1);

        setQuantityOfSameItemsInMenuInfo(menuItem);
        updateMenuItemQuantity(menuItem);

        if (orderItem.isBogoActive()) {
            this.doBogoItemRemoveShit(orderItem);
        }
        if ("free_dish".equals(orderItem.getItemType())) {
            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
        }
        MenuSingleton.getInstance().sortCartItems();
        MenuSingleton.getInstance().updateCart();
    }

    /**
     * Ignores null items and shows the opening-time dialog when ordering is closed. A plan already
     * in the cart is not added again. Items without groups are incremented and added to the order.
     * Items with groups open a bottom sheet when already in the order, and the customisation
     * screen otherwise.
     */
    @Override
    public void onItemQuantityAdded(ZMenuItem menuItem) {
        if (menuItem == null) {
            return;
        }
        if (!MenuSingleton.getInstance().canOrder()) {
            orderView.showDialog(MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOpenTimingString(), ResourceUtils.getString(R.string.ok),"",null);
            return;
        }

        if(menuItem.isPlan() && menuItem.getQuantity() > 0) {
            // a plan can't be added twice
            return;
        }

        if (ListUtils.isNullOrEmpty(menuItem.getGroups())) {
            // The view row updates before the order does, and addItemInOrder receives this same
            // menu item, now carrying the new quantity.
            menuItem.setQuantity(menuItem.getQuantity() + 1);
            updateMenuItemQuantity(menuItem);
            setQuantityOfSameItemsInMenuInfo(menuItem);

            MenuSingleton.getInstance().addItemInOrder(menuItem, true);
            // Adding a plan also refreshes the free dish row when a valid free dish exists, and
            // tracks the treats addition.
            if(menuItem.isPlan() && isTreatsFreeItemValid()) {
                updateMenuItemQuantity(getTreatsFreeDishItem());
                ZTracker.trackTreatItemAdditionDeletion(true, getSingletonResId(), "O2MenuPage");
            }
            trackMenuItemAddition(menuItem);
            trackFirstItemAddition(menuItem);
        } else {
            if (MenuSingleton.getInstance().getGlobalOrder().containsMenuItem(menuItem.getId())) {
                orderView.openBottomSheet(menuItem);
            } else {
                customize(menuItem);
            }
        }
    }

    /**
     * Sends the first-add events once, and only for an item whose quantity is already positive.
     * Row label: combo page with pickup gives Pickup_Quick_Meals_Menu, combo page alone
     * Quick_Meals_Menu, pickup alone Pickup_Menu, and neither Delivery_Menu. An item with combo
     * details overrides the label with Delivery_Combo_Menu.
     */
    private void trackFirstItemAddition(ZMenuItem menuItem) {
        if (!isFirstItemAdded) {
            if (menuItem != null && menuItem.getQuantity() > 0) {
                isFirstItemAdded = true;
                boolean isPickupable = MenuSingleton.getInstance().getIsPickupFlow();
                boolean isComboPage = MenuSingleton.getInstance().isFromComboPage();
                String menuRow = isComboPage ? ((isPickupable) ? "Pickup_Quick_Meals_Menu" : "Quick_Meals_Menu") : ((isPickupable) ? "Pickup_Menu" : "Delivery_Menu");
                if (menuItem.getComboDetails() != null)
                    menuRow = "Delivery_Combo_Menu";

                TrackerHelper.trackFirstMenuItemAddedToCart(isPickupable,
                        MenuSingleton.getInstance().getResId(),
                        menuItem.getId(), isComboPage,
                        TextUtils.isEmpty(menuItem.getCategoryName()) ? "" : menuItem.getCategoryName(),
                        menuItem.getDishCategoryRank(), searchText, menuRow);

                HashMap<String, Object> fbProps = new HashMap<>();
                fbProps.put("item_id", menuItem.getId());
                fbProps.put("fb_content_type", "product");
                fbProps.put("fb_content_id", "" + getSingletonResId());
                AnalyticsHelper.sendEvent(RequestConfig.builder()
                        .setEventName("fb_mobile_add_to_cart")
                        .setAttributes(fbProps)
                        .setPrimaryTracking(true)
                        .setSecondaryTracking(false)
                        .build());
            }
        }
    }

    /**
     * Logs the add through the singleton's analytics helper and through the dish-added tracker
     * with the row labels above and the current search text. It also pushes an event named by the
     * pickup flow that carries the discounted price from the singleton, the pre-discount minimum
     * price, category data and display flags.
     */
    private void trackMenuItemAddition(ZMenuItem menuItem) {
        this.getMenuInfo();

        MenuSingleton.getInstance().logCleverTapEventAddedToCart(menuItem, "OrderMenu");

        boolean isComboPage = MenuSingleton.getInstance().isFromComboPage();
        boolean isPickupable = MenuSingleton.getInstance().getIsPickupFlow();
        String menuRow = isComboPage ? ((isPickupable) ? "Pickup_Quick_Meals_Menu" : "Quick_Meals_Menu") : ((isPickupable) ? "Pickup_Menu" : "Delivery_Menu");
        if (menuItem.getComboDetails() != null)
            menuRow = "Delivery_Combo_Menu";

        TrackerHelper.trackDishAdded(isPickupable, MenuSingleton.getInstance().getResId(), menuItem.getId(), isComboPage, TextUtils.isEmpty(menuItem.getCategoryName()) ? "" : menuItem.getCategoryName(),
                menuItem.getDishCategoryRank(), searchText, menuRow);

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(MenuSingleton.getInstance().getIsPickupFlow() ? "PU_Menu_Page_Item_Added" : "O2_Menu_Page_Item_Added")
                .addParam("Item_ID", menuItem.getId())
                .addParam("Item_Name", menuItem.getName())
                .addParam("Price", MenuSingleton.getInstance().getDiscountedItemPrice(menuItem.getTotalPrice()))
                .addParam("Veg", menuItem.isVeg())
                .addParam("Pre_Discount_Price", menuItem.getMinPrice())
                .addParam("Category_ID", menuItem.getCategoryId())
                .addParam("Category_Name", menuItem.getCategoryName())
                .addParam("Category_Rank", menuItem.getCategoryRank())
                .addParam("Dish_Category_Rank", menuItem.getDishCategoryRank())
                .addParam("Image_Displayed", !TextUtils.isEmpty(menuItem.getImageUrl()))
                .addParam("Customizations_Available", !ListUtils.isNullOrEmpty(menuItem.getGroups()))
                .addParam("Description_Displayed", !TextUtils.isEmpty(menuItem.getDesc())));
    }

    /**
     * Mirrors trackMenuItemAddition for removals, with the removal event names; no singleton
     * analytics call is made here.
     */
    private void trackMenuItemDeletion(ZMenuItem menuItem) {
        this.getMenuInfo();

        boolean isComboPage = MenuSingleton.getInstance().isFromComboPage();
        boolean isPickupable = MenuSingleton.getInstance().getIsPickupFlow();

        String menuRow = isComboPage ? ((isPickupable) ? "Pickup_Quick_Meals_Menu" : "Quick_Meals_Menu") : ((isPickupable) ? "Pickup_Menu" : "Delivery_Menu");
        if (menuItem.getComboDetails() != null)
            menuRow = "Delivery_Combo_Menu";

        TrackerHelper.trackDishRemoved(isPickupable, MenuSingleton.getInstance().getResId(), menuItem.getId(), isComboPage, TextUtils.isEmpty(menuItem.getCategoryName()) ? "" : menuItem.getCategoryName(),
                menuItem.getDishCategoryRank(), searchText, menuRow);

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(MenuSingleton.getInstance().getIsPickupFlow() ? "PU_Menu_Page_Item_Removed" : "O2_Menu_Page_Item_Removed")
                .addParam("Item_ID", menuItem.getId())
                .addParam("Item_Name", menuItem.getName())
                .addParam("Price", MenuSingleton.getInstance().getDiscountedItemPrice(menuItem.getTotalPrice()))
                .addParam("Veg", menuItem.isVeg())
                .addParam("Pre_Discount_Price", menuItem.getMinPrice())
                .addParam("Category_ID", menuItem.getCategoryId())
                .addParam("Category_Name", menuItem.getCategoryName())
                .addParam("Category_Rank", menuItem.getCategoryRank())
                .addParam("Dish_Category_Rank", menuItem.getDishCategoryRank())
                .addParam("Image_Displayed", !TextUtils.isEmpty(menuItem.getImageUrl()))
                .addParam("Customizations_Available", !ListUtils.isNullOrEmpty(menuItem.getGroups()))
                .addParam("Description_Displayed", menuItem.getDesc() != null));
    }

    /**
     * Adds a customisable item without opening the customisation screen. The order receives a
     * clone with quantity 1, while the original menu item's quantity grows by one. Example: an
     * item showing 2 becomes 3, and a new order entry of quantity 1 is added.
     */
    @Override
    public void saveWithNoCustomization(ZMenuItem menuItem) {
        if (menuItem == null)
            return;
        ZMenuItem newItem = (ZMenuItem) menuItem.clone();
        newItem.setQuantity(1);
        menuItem.setQuantity(menuItem.getQuantity() + newItem.getQuantity());
        updateMenuItemQuantity(menuItem);
        setQuantityOfSameItemsInMenuInfo(menuItem);
        MenuSingleton.getInstance().addItemInOrder(newItem, true);
        trackMenuItemAddition(newItem);
    }

    /**
     * Combo items go to the combo screen instead. Other items get a bundle with the currency,
     * suffix flag, the item itself, offer percentage, restaurant id and auto-select flag.
     * onActivityResult with REQUEST_CUSTOMIZATION and RESULT_OK then applies whatever
     * customisation data the singleton holds.
     */
    public void customize(ZMenuItem item, boolean autoSelectItem) {
        if (item.getComboDetails() != null) {
            customizeCombo(item, autoSelectItem);
            return;
        }
        Bundle data = new Bundle();
        data.putString("currency", getCurrency());
        data.putBoolean("isCurrencySuffix", isCurrencySuffix());
        data.putSerializable("selectedItem", item);
        data.putDouble("discount_percentage", getDiscountPercentage());
        data.putInt("resId", getSingletonResId());
        data.putBoolean("auto_select", autoSelectItem);
        if (isAttached())
            orderView.openCustomizationActivity(data);
    }

    /**
     * Sends only the item id, plus the tax display string, where the regular customisation bundle
     * carries the serialised item.
     */
    public void customizeCombo(ZMenuItem item, boolean autoSelectItem) {
        Bundle data = new Bundle();
        data.putString("currency", getCurrency());
        data.putBoolean("isCurrencySuffix", isCurrencySuffix());
        data.putDouble("discount_percentage", getDiscountPercentage());
        data.putInt("resId", getSingletonResId());
        data.putBoolean("auto_select", autoSelectItem);
        data.putString(ComboCustomisationActivity.ARG_ITEM_ID, item.getId());
        data.putString("tax_string", getMenuInfo().getTaxDisplayString());
        if (isAttached())
            orderView.openComboCustomizationActivity(data);
    }

    @Override
    public void customize(ZMenuItem item) {
        customize(item, false);
    }

    @Override
    public void onCartClicked() {
        // Reports the count and subtotal last shown by setButtonStates, then logs the checkout
        // event.
        TrackerHelper.trackCartButtonClickInMenuPage(MenuSingleton.getInstance().getResId(), currentItemCount, currentSubtotal);
        logCleverTapEventInitiateCheckout();
    }

    /**
     * Returns the flag read from the launch bundle; nothing in this class resets it after the cart
     * opens.
     */
    @Override
    public boolean shouldGoToCart() {
        return goToCart;
    }

    @Override
    public RestaurantPagePhotosPagerAdapter getPhotosPagerAdapter(Restaurant restaurant, ArrayList<Photo> photos) {
        // Returns null when the restaurant is null or there are no photos; otherwise the pager
        // gets the full list and its size.
        if (restaurant == null || ListUtils.isNullOrEmpty(photos)) {
            return null;
        } else {
            return new RestaurantPagePhotosPagerAdapter(photos, photos.size(), restaurant.getId());
        }
    }

    /**
     * Builds one line per group that has selections: the group label, a colon, then the selected
     * names joined by commas. A newline follows a line unless its group is last in the list, and
     * trim removes the newline left when the last group has no selection. Example: Size with Large
     * and Toppings with Olives and Corn give "Size: Large\nToppings: Olives, Corn".
     */
    @Override
    @NonNull
    public String getCustomAddOn(ZMenuItem menuItem) {
        StringBuilder addons = new StringBuilder();
        for (ZMenuGroup menuGroup : menuItem.getGroups()) {
            StringBuilder addOnItems = new StringBuilder();
            int customItem = 0;
            for (ZMenuItem item : menuGroup.getItems()) {
                if (item.getIsSelected()) {
                    if (customItem == 0) addOnItems.append(item.getName());
                    else addOnItems.append(", ").append(item.getName());
                    ++customItem;
                }
            }
            if (customItem > 0) {
                addons.append(menuGroup.getLabel()).append(": ").append(addOnItems);
                if (menuItem.getGroups().indexOf(menuGroup) != menuItem.getGroups().size() - 1) {
                    addons.append("\n");
                }
            }
        }
        return addons.toString().trim();
    }

    @Override
    public void setZomatoExclusiveTag() {
        // Like setClosedForOrderText below, it needs an attached view, menu info and a restaurant,
        // and does nothing otherwise.
        if (isAttached() && MenuSingleton.getInstance().getMenuInfo() != null && MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null) {
            orderView.setZomatoExclusiveTag(MenuSingleton.getInstance().getMenuInfo().getRestaurant().getExclusiveZomatoText());
        }
    }

    @Override
    public void setClosedForOrderText() {
        if (isAttached() && MenuSingleton.getInstance().getMenuInfo() != null && MenuSingleton.getInstance().getMenuInfo().getRestaurant() != null) {
            orderView.setClosedforOrderText(MenuSingleton.getInstance().canOrder(), MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOpenTimingString());
        }
    }

    @Override
    public void onGetPickupDirectionClicked() {
        if (isAttached()) {
            TakeawayInfo pickupAddress = MenuSingleton.getInstance().getMenuInfo().getRestaurant().getPickupAddress();
            // A restaurant in this flow must have a pickup address; a missing location returns
            // without opening directions.
            if (pickupAddress.getLocation() == null) {
                return;
            }

            Uri uri = ZUtil.getMapDirectionUri(pickupAddress.getLocation().getCoordinates().getLatitude(), pickupAddress.getLocation().getCoordinates().getLongitude());
            orderView.openDirections(uri);
        }
    }

    @Override
    public void onShareClicked() {
        if (isAttached() && getMenuInfo() != null && getMenuInfo().getRestaurant() != null)
            orderView.onShareClicked(getMenuInfo().getRestaurant());
    }

    @Override
    public void onMenuEmptyStateButtonClicked() {
        if (isAttached())
            orderView.onActivityBackPress();
    }

    @Override
    public boolean showFab() {
        return isMenuNotEmpty();
    }

    @Override
    public void onTopBannerClicked() {
        // The pickup flow uses the take-away tracker; both trackers get the restaurant id and the
        // current place id and type.
        if (MenuSingleton.getInstance().getIsPickupFlow())
            ZTakeAwayTracker.trackPUMenuPageTopBannerClicked(getSingletonResId(), ZUtil.getPlaceID(), ZUtil.getPlaceType());
        else
            ZTracker.trackMenuPageTopBannerClicked(getSingletonResId(), ZUtil.getPlaceID(), ZUtil.getPlaceType());
    }

    @Override
    public void onItemImageClicked(String itemId) {
        if (MenuSingleton.getInstance().getIsPickupFlow())
            ZTakeAwayTracker.trackPUMenuItemImageClicked(getSingletonResId(), ZUtil.getPlaceID(), ZUtil.getPlaceType(), itemId);
        else
            ZTracker.trackMenuItemImageClicked(getSingletonResId(), ZUtil.getPlaceID(), ZUtil.getPlaceType(), itemId);
    }

    @Override
    public void onMenuItemImpression(String itemId) {
        // String.valueOf turns a null id into the text "null" instead of failing.
        menuItemImpressionsIDs.add(String.valueOf(itemId));
    }

    /**
     * Consumes a pending result that the singleton holds from the customisation screen. Data for
     * another restaurant id is discarded. Otherwise, using clones of the selected and original
     * items, the original's quantity rises by the new item's quantity and the new item is added to
     * the order and tracked. The data is flushed whether or not both items were present; an
     * exception thrown before the flush is logged and the data stays pending.
     */
    private void addMenuCustomization() {
        if (MenuSingleton.getInstance().getMenuCustomizationActivityData() != null) {
            try {
                if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
                    MenuSingleton.MenuCustomizationActivityData data = MenuSingleton.getInstance().getMenuCustomizationActivityData();
                    if (data != null && data.getResId() != getSingletonResId()) {
                        MenuSingleton.getInstance().flushMenuCustomizationActivityData();
                        return;
                    }
                    ZMenuItem newItem = data.getSelectedItem();
                    if (newItem != null)
                        newItem = (ZMenuItem) newItem.clone();
                    ZMenuItem orignalItem = data.getOriginalItem();
                    if (orignalItem != null)
                        orignalItem = (ZMenuItem) orignalItem.clone();
                    if (newItem != null && orignalItem != null) {
                        // Example: an original showing 1 plus a new selection of 2 leaves the menu
                        // row at 3.
                        orignalItem.setQuantity(orignalItem.getQuantity() + newItem.getQuantity());
                        updateMenuItemQuantity(orignalItem);
                        setQuantityOfSameItemsInMenuInfo(orignalItem);
                        MenuSingleton.getInstance().addItemInOrder(newItem, true);
                        trackMenuItemAddition(newItem);
                        trackFirstItemAddition(newItem);
                    }
                    //and consume data
                    MenuSingleton.getInstance().flushMenuCustomizationActivityData();
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    /**
     * Each request code expects its own set of result codes, and any other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OrderMenuActivity.REQUEST_CUSTOMIZATION) {
            if (resultCode == Activity.RESULT_OK) {
                addMenuCustomization();
            }
        } else if (requestCode == OrderMenuActivity.REQUEST_ADDRESS) {
            // Result 101 carries the picked address in a nested bundle. It is applied only when no
            // address was set before or the ids differ; then the location kit and the singleton
            // are updated and the menu is fetched again through the singleton with this presenter
            // as callback.
            if (resultCode == 101) {
                if (data == null)
                    return;
                Bundle bundle = data.getBundleExtra("addressSelectedBundle");
                if (bundle != null && bundle.containsKey("BUNDLE_KEY_SELECTED_ADDRESS")) {
                    UserAddress userAddress = (UserAddress) bundle.get("BUNDLE_KEY_SELECTED_ADDRESS");
                    if (MenuSingleton.getInstance().isFromComboPage() && userAddress != null)
                        ZTracker.trackQuickMealsAddressChanged(userAddress.getAddressText(), userAddress.getId());
                    UserAddress oldAddress = MenuSingleton.getInstance().getUserSelectedAddress();
                    if (oldAddress == null || (userAddress != null && oldAddress.getId() != userAddress.getId())) {
                        LocationKit.Companion.getInstance().updateAddress(userAddress);
                        MenuSingleton.getInstance().setUserSelectedAddress(userAddress);
                        MenuSingleton.getInstance().fireMenuAsync(this);
                        trackAddressChangeEvent(false, "JumboEnameO2ChangeAddressMenuClickNewAddress");
                    }
                }
            } else if (resultCode == 102) {
                // Result 102 carries a locality: a Location3 with a positive id goes to the order
                // SDK, and combo-page flows also track it.
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("BUNDLE_KEY_LOCALITY_ID")
                        && extras.containsKey("BUNDLE_KEY_SELECTED_LOCATION")
                        && extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") != null
                        && extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") instanceof Location3) {
                    Location3 location = (Location3) extras.getSerializable("BUNDLE_KEY_SELECTED_LOCATION");
                    if (location != null && location.getId() > 0) {
                        orderSDK.locationChanged(location);
                        if (MenuSingleton.getInstance().isFromComboPage()) {
                            ZTracker.trackQuickMealsLocationChanged(location.getFullName(), location.getId());
                        }
                    }
                }
            }
        } else if (requestCode == OrderMenuActivity.REQUEST_CART) {
            // Combo-page flows clear the view's items after any cart result, before the result
            // code is checked.
            if (MenuSingleton.getInstance().isFromComboPage()) {
                orderView.clearItems();
            }
            if (resultCode == Activity.RESULT_OK) {
                // The parent closes only when the result carries killParent set to true and the
                // view is still attached.
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("killParent") && data.getExtras().getBoolean("killParent", false) && isAttached()) {
                    orderView.finishAndKillParent();
                }
            } else if (resultCode == 3 || resultCode == -99) {
                // Result codes 3 and -99 start a fresh fetch with the original start bundle.
                fireMenuAsync();
            }
        }
    }

    private boolean isUserSelectedAddressValid() {
        return getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0;
    }

    @Override
    public void openAddressSelection() {
        // && binds tighter than ||, so the check passes on the combo page or when menu info with a
        // restaurant is present; pre-address mode never opens the selector.
        boolean lcValidityCheck = MenuSingleton.getInstance().isFromComboPage() || getMenuInfo() != null && getMenuInfo().getRestaurant() != null;
        if (isPreAddress() || !lcValidityCheck)
            return;
        Bundle locationSelectionBundle = new Bundle();
        locationSelectionBundle.putInt("res_id", MenuSingleton.getInstance().getResId());
        locationSelectionBundle.putBoolean("is_pre_address", isPreAddress());
        locationSelectionBundle.putString("call_source", "OrderMenu");
        locationSelectionBundle.putBoolean("fromDeliveryMenuActivity", true);
        locationSelectionBundle.putString("select_location_source", "Menu");
        locationSelectionBundle.putBoolean("LocationSelectionFragment", true);
        locationSelectionBundle.putBoolean("is_pin_required", isPinRequired());
        // The current address is passed only when it has a positive id and non-empty text, and the
        // subzone only when its name is non-empty.
        if (isUserSelectedAddressValid() && !TextUtils.isEmpty(getUserSelectedAddress().getAddressText())) {
            locationSelectionBundle.putSerializable("user_selected_address", getUserSelectedAddress());
        }
        if (MenuSingleton.getInstance().getDeliverySubzone() != null && MenuSingleton.getInstance().getDeliverySubzone().getName().length() > 0) {
            locationSelectionBundle.putSerializable("delivery_subzone", MenuSingleton.getInstance().getDeliverySubzone());
        }
        if (isAttached())
            orderView.openAddressSelection(locationSelectionBundle);

        TrackerHelper.trackQuickMealsLocationChangeClick(LocationKit.Companion.getZomatoLocation() != null ? LocationKit.Companion.getZomatoLocation().getEntityName() : "",
                LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceId() : "", MenuSingleton.getInstance().getIsPickupFlow());

        trackAddressChangeEvent(true, "JumboEnameO2ChangeAddressMenuClickOldAddress");
        // The last argument is true only when an address is selected and the restaurant delivers
        // to it.
        TrackerHelper.trackDeliveryAddressCardTapped(getMenuInfo() != null ? getMenuInfo().getRestaurant() : null,
                MenuSingleton.getInstance().getIsPickupFlow() ? "Pickup_Menu" : (MenuSingleton.getInstance().isFromComboPage() ? "Quick_Meals_Menu" : "Delivery_Menu"),
                (MenuSingleton.getInstance().getUserSelectedAddress() == null || !MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers() ? false : true));
    }

    /**
     * False when no address is selected.
     */
    private boolean isPinRequired() {
        return getUserSelectedAddress() != null && getUserSelectedAddress().getIsPinRequired();
    }

    private boolean hasUserSelectedAddress() {
        return MenuSingleton.getInstance().getUserSelectedAddress() != null;
    }

    /**
     * Returns 0 when no address is selected.
     */
    private int getAddressId() {
        MenuSingleton instance = MenuSingleton.getInstance();
        return hasUserSelectedAddress() ? instance.getUserSelectedAddress().getId() : 0;
    }

    @Override
    public void openBrowseValidDeliveryRestaurants() {
        if (isAttached()) {
            trackAddressChangeEvent(false, "O2MenuViewOtherRestaurantsShown");
            // Zone 0 is passed when no address is selected.
            int zoneId = getUserSelectedAddress() != null ? getUserSelectedAddress().getDeliverySubzoneId() : 0;
            orderView.browseValidDeliveringRestaurants(zoneId);
        }
    }

    /**
     * Each address event carries the restaurant id, whether an address exists, its id and the
     * current deliverability from restaurantDelivers.
     */
    private void trackAddressChangeEvent(boolean fromOldAddressPage, String eventName) {
        ZTracker.trackMenuAddressSelection(fromOldAddressPage, eventName, getSingletonResId(), hasUserSelectedAddress(), getAddressId(), restaurantDelivers());
    }

    @Override
    public void onSearchClicked() {
        if (isAttached() && MenuSingleton.getInstance().getMenuInfo() != null) {
            // Search gets the singleton's menu list itself, not the duplicated lists given to the
            // main list.
            orderView.showSearchView(true, getMenus());
            ZTracker.trackO2MenuSearchButtontap();
        }
    }

    /**
     * Returns true when the press closed search, also hiding the keyboard, or closed the expanded
     * floating button. Otherwise the cart is saved from the order and false is returned; while
     * detached nothing is saved.
     */
    @Override
    public boolean onBackPress() {
        if (isAttached()) {
            if (orderView.isSearchVisible()) {
                orderView.showSearchView(false, null);
                orderView.hideKeyBoard();
                return true;
            } else if (orderView.isFabExpanded()) {
                orderView.closeFab();
                return true;
            } else {
                MenuSingleton.getInstance().saveCartFromOrder();
            }
        }
        return false;
    }

    @Override
    public void onSearchTextChanged(String text) {
        if (isAttached() && orderView.isSearchVisible()) {
            if (TextUtils.isEmpty(text)) {
                orderView.showSearchRv(false);
            } else {
                orderView.showSearchRv(true);
            }
            orderView.onSearchTextChanged(text);
        }
        // Updated even when detached or when search is hidden; add and remove tracking read it.
        searchText = text;
    }

    @Override
    public void searchBackClicked() {
        if (isAttached())
            orderView.onActivityBackPress();
        // Cleared after the back press, so later tracking no longer sends the old search text.
        searchText = "";
    }

    @Override
    public void onExpandableHeaderClicked(int adapterPos, boolean isExpanded, String categoryName, int categoryId) {
        if (isAttached()) {
            orderView.setExpandableItemState(adapterPos, isExpanded);
            // The tracker receives the inverse of isExpanded together with the category id and
            // name.
            ZTracker.trackMenuCategoryExpandOrCollapse(getSingletonResId(), !isExpanded, categoryId, categoryName);
        }
    }

    @Override
    public MenuPageHeaderVHData getHeaderData() {
        return getMenuPageHeaderVHData();
    }

    @Override
    public int[] getFilterData() {
        // This tag array drives both the filtering in isTagFilterMatch and the preference request
        // in markUserPrefferedTag.
        return getMenuInfo().getItemTags();
    }

    @Override
    public void onVegToggleClicked(final boolean switchOn) {
        // The flag is set in the singleton first, so the floating-button counts rebuilt at the end
        // already use it. The request's start and finish callbacks hide the switch loader, and the
        // finish callback also sets the switch on the view.
        MenuSingleton.getInstance().setVegFilterApplied(switchOn);
        markUserPrefferedTag(switchOn, new Callback() {
            @Override
            public void call(Object o) {
                if (isAttached())
                    orderView.showSwitchLoader(false);
            }
        }, new Callback() {
            @Override
            public void call(Object o) {
                if (isAttached()) {
                    orderView.showSwitchLoader(false);
                    orderView.setVegFilterClicked(switchOn);
                }
            }
        });
        orderView.populateFabData(getFabData());
    }

    @Override
    public void onEggToggleClicked(final boolean switchOn) {
        // Same sequence as the veg toggle, for the egg flag.
        MenuSingleton.getInstance().setEggFilterApplied(switchOn);
        markUserPrefferedTag(switchOn, new Callback() {
            @Override
            public void call(Object o) {
                if (isAttached())
                    orderView.showSwitchLoader(false);
            }
        }, new Callback() {
            @Override
            public void call(Object o) {
                if (isAttached()) {
                    orderView.showSwitchLoader(false);
                    orderView.setEggFilterClicked(switchOn);
                }
            }
        });
        orderView.populateFabData(getFabData());
    }

    /**
     * Joins the menu's tag ids with commas and no trailing comma: [3, 8] becomes "3,8", and an
     * empty array gives an empty string. Each callback runs only while attached and only when
     * non-null.
     */
    private void markUserPrefferedTag(boolean switchOn, final Callback preExecute, final Callback postExecute) {
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < getMenuInfo().getItemTags().length; i++)
            tagIds.append((i == getMenuInfo().getItemTags().length - 1) ? getMenuInfo().getItemTags()[i] : getMenuInfo().getItemTags()[i] + ",");
        new MarkUserPreferredItemTagsAsync(switchOn, tagIds.toString()) {
            @Override
            protected void asyncStarted() {
                if (isAttached() && preExecute != null)
                    preExecute.call(null);
            }

            @Override
            protected void asyncFinished() {
                if (isAttached() && postExecute != null)
                    postExecute.call(null);
            }
        };
    }

    @Override
    public boolean isVegFilterApplied() {
        return MenuSingleton.getInstance().isVegFilterApplied();
    }

    @Override
    public boolean isEggFilterApplied() {
        return MenuSingleton.getInstance().isEggFilterApplied();
    }

    @Override
    public void saveCart() {
        MenuSingleton.getInstance().saveCartFromOrder();
    }

    @Override
    public boolean isCollapsibleMenuAvailable() {
        return getMenuInfo().isCollapsibleMenuAvailable();
    }

    @Override
    public void removeTreatMembershipItem(ZMenuItem treatsMenuItem, boolean removeSecondItem) {
        removeTreatsPlanMembershipItem(treatsMenuItem, removeSecondItem);
    }

    @Override
    public void onPhotosClicked() {
        // Needs loaded menu info with a restaurant; the photos screen receives its id, name,
        // verbose locality and thumb image.
        if (isAttached()) {
            Bundle bundle = new Bundle();
            Restaurant restaurant = getMenuInfo().getRestaurant();
            bundle.putInt("res_id", restaurant.getId());
            bundle.putString("res_name", restaurant.getName());
            bundle.putString("res_locality_verbose", restaurant.getLocalityVerbose());
            bundle.putString("res_thumb_image", restaurant.getThumbimage());
            orderView.openPhotosActivity(bundle);
            ZTracker.trackMenuPagePhotosTap(restaurant.getId());
        }
    }

    /**
     * Without an access token the login screen opens with the bookmark action. Otherwise the heart
     * is set at once and the wishlist request is sent, and uploadFinished restores the icon if
     * that request fails.
     */
    @Override
    public void markFavorite() {
        if (isAttached()) {
            if (ZUtil.checkAccessToken()) {
                ZTracker.trackMenuPageHeartTapped(getMenuInfo().getRestaurant().getId(), true);
                orderView.setToolbarFavourite();
                HashMap<String, Object> fbProps = new HashMap<>();
                fbProps.put("res_id", getSingletonResId());
                fbProps.put("cuisine", getSingletonCuisine());
                fbProps.put("cft", getMenuInfo().getRestaurant().getCft());
                AnalyticsHelper.sendEvent(RequestConfig.builder()
                        .setEventName("fb_mobile_add_to_wishlist")
                        .setAttributes(fbProps)
                        .setPrimaryTracking(true)
                        .setSecondaryTracking(false)
                        .build());
                fireToggleWishlist(true);
            } else {
                orderView.openLogin(UserLoggedInAction.BOOKMARK);
            }
        }
    }

    @Override
    public void markUnFavourite() {
        // Unfavourite skips the token check and clears the heart before the request returns.
        if (isAttached()) {
            ZTracker.trackMenuPageHeartTapped(getMenuInfo().getRestaurant().getId(), false);
            orderView.setToolbarUnFavourite();
            fireToggleWishlist(false);
        }
    }

    /**
     * With no menu info these helpers fall back to no suffix and an empty currency.
     */
    private boolean isCurrencySuffix() {
        if (getMenuInfo() == null)
            return false;
        return getMenuInfo().isCurrencySuffix();
    }

    private String getCurrency() {
        if (getMenuInfo() == null)
            return "";
        return getMenuInfo().getCurrency();
    }

    /**
     * When detached, the row refresh is skipped while the order state still changes.
     */
    private void updateMenuItemQuantity(ZMenuItem menuItem) {
        if (isAttached())
            orderView.updateMenuItemQuantity(menuItem);
    }

    /**
     * For a BOGO order item, removes the first selected BOGO entry with the same item id. It then
     * re-sorts the selection, reassigns BOGO dishes, rebuilds the order from the selection and
     * recalculates totals, in that order. The loop breaks right after the removal, so at most one
     * entry goes per call, and an item with no matching entry changes nothing.
     */
    private void doBogoItemRemoveShit(OrderItem orderItem) {
        if (orderItem.isBogoActive()) {
            int index = 0;
            for (OrderItem orderItem1 : getBogoSelectedItems()) {
                if (orderItem1.getItem_id().equals(orderItem.getItem_id())) {
                    getBogoSelectedItems().remove(index);
                    sortBogoSelectedItemsArray();
                    assignBogoDishesOutOfSelectedBogoItems();
                    remakeMOrderUsingBogoSelectedItemsArray();
                    MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
                    break;
                }
                index++;
            }
        }
    }

    // Callbacks from MenuSingleton

    @Override
    public void updateCart(int itemCount) {
        // A cart-change notification only recomputes the button; itemCount comes from the caller.
        setButtonStates(itemCount);
    }

    @Override
    public void orderItemQuantityChanged(OrderItem itemToMakeOrderFrom, @MenuSingleton.UpdateOrderType int updateType) {
        // Both overloads forward to the view only while attached: this one takes an order item
        // with an update type, the other one an order item that is no longer available.
        if (isAttached())
            orderView.updateOrderItemQuantityChanged(itemToMakeOrderFrom, updateType);
    }

    @Override
    public void orderItemQuantityChanged(NonAvailableOrderItem disabledOrderItem) {
        if (isAttached())
            orderView.updateOrderItemQuantityChanged(disabledOrderItem);
    }

    @Override
    public void reloadMenu() {
        // Goes through the same bundle-based fetch as the refresh button.
        if (isAttached())
            fireMenuAsync();
    }

    @Override
    public void uploadStarted(int uploadRequestType, int requestId, String url, Object postParams) {

    }

    /**
     * Stores the one-shot listener, then refetches through the singleton's own fireMenuAsync
     * rather than the presenter's bundle-based fetch.
     */
    @Override
    public void onAddressChange(MenuSingleton.MenuLoadedCallBack menuLoadedCallBack) {
        this.menuLoadedCallBack = menuLoadedCallBack;
        MenuSingleton.getInstance().fireMenuAsync(this);
    }

    /**
     * For a plan it first removes the valid free dish when the flag is set, then the plan,
     * followed by one more updateCart. For any other item one unit is removed only when the flag
     * is set. Each reduceQuantityOfItem call already sorts and updates the cart itself.
     */
    public void removeTreatsPlanMembershipItem(ZMenuItem treatsMenuItem, boolean addSecondItem) {
        if (treatsMenuItem.isPlan()) {
            if (addSecondItem && isTreatsFreeItemValid())
                reduceQuantityOfItem(getTreatsFreeDishItem());
            reduceQuantityOfItem(treatsMenuItem);
            MenuSingleton.getInstance().updateCart();
        } else if (addSecondItem) {
            reduceQuantityOfItem(treatsMenuItem);
        }
    }

    /**
     * A free dish is valid only when it exists and has a non-empty id.
     */
    private boolean isTreatsFreeItemValid() {
        return getTreatsFreeDishItem() != null && !TextUtils.isEmpty(getTreatsFreeDishItem().getId());
    }

    /**
     * uploadFinished compares the returned request id with this same restaurant id.
     */
    void fireToggleWishlist(boolean addToWishlist) {
        UploadManager.addToWishList(addToWishlist, MenuSingleton.getInstance().getResId());
    }

    /**
     * Acts only on wishlist add or remove results whose request id equals the current restaurant
     * id. A failure reverses the icon change made early in markFavorite or markUnFavourite, and a
     * non-empty error text is shown as a toast; success needs no further change.
     */
    @Override
    public void uploadFinished(int requestCode, int resultCode, int statusCode, Object inTag, int requestId, boolean isSucess, String responseError) {
        if (isAttached()) {
            if (!(requestCode == UploadManager.ADD_TO_WISHLIST || requestCode == UploadManager.REMOVE_FROM_WISHLIST)) {
                return;
            }
            if (requestId != MenuSingleton.getInstance().getResId()) {
                return;
            }
            if (!isSucess) {
                if (requestCode == UploadManager.ADD_TO_WISHLIST) {
                    orderView.setToolbarUnFavourite();
                } else {
                    orderView.setToolbarFavourite();
                }
                if (!TextUtils.isEmpty(responseError)) {
                    orderView.showToast(responseError);
                }
            }
        }
    }

    /**
     * Gathers restaurant details, interstitial data and the photo and review counts when a
     * restaurant exists, plus the place id and name when non-empty, and sends the menu-viewed
     * event to both tracking targets.
     */
    private void logCleverTapEventViewMenu() {
        HashMap<String, Object> properties = new HashMap<>();

        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
            Restaurant res = getMenuInfo().getRestaurant();
            properties.putAll(AnalyticsHelper.getRestaurantDetails(res));
            properties.putAll(OrderSDK.getO2RestaurantDataForInterstitial(res));
            properties.put("NoOfPhotos", res.getPhotosCount());
            properties.put("NoOfReviews", res.getReviewsCount());
        }

        final String placeId = ZUtil.getPlaceID();
        final String placeName = ZUtil.getPlaceName();

        if (!TextUtils.isEmpty(placeId))
            properties.put("DeliverySubzoneID", placeId);
        if (!TextUtils.isEmpty(placeName))
            properties.put("DeliverySubzone", placeName);

        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2MenuViewed")
                .setAttributes(properties)
                .setPrimaryTracking(true)
                .setSecondaryTracking(true)
                .build());
    }

    /**
     * Called from both openCart and onCartClicked. The cart value is the total cost of the first
     * subtotal2 entry, including any treats subscription, formatted with the menu's currency. The
     * address counts as selected only when it has a positive id and the restaurant delivers to it.
     */
    public void logCleverTapEventInitiateCheckout() {
        int totalItems = getOrder().getDishes().size();
        double total = ((OrderItem) getOrder().getSubtotal2().get(0)).getTotal_cost();
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("CartValue", PaymentUtils.formatAmount(getCurrency(), total, isCurrencySuffix()));
        properties.put("ItemCount", totalItems);
        properties.put("IsAddressSelected", getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0 && getUserSelectedAddress().isRestaurantDelivers());
        properties.put("IsPhoneVerified", AppPreferences.getBoolean("is_phone_verified", false));
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null) {
            properties.putAll(AnalyticsHelper.getRestaurantDetails(getMenuInfo().getRestaurant()));
        }
        final String placeId = ZUtil.getPlaceID();
        final String placeName = ZUtil.getPlaceName();
        if (!TextUtils.isEmpty(placeId))
            properties.put("DeliverySubzoneID", placeId);
        if (!TextUtils.isEmpty(placeName))
            properties.put("DeliverySubzone", placeName);
        AnalyticsHelper.sendEvent(RequestConfig.builder()
                .setEventName("O2InitiateCheckout")
                .setAttributes(properties)
                .setPrimaryTracking(true)
                .setSecondaryTracking(true)
                .build());
    }

    /**
     * Works with null menu info or a null restaurant by sending defaults such as id -1, empty
     * strings and 0; the event name depends on the restaurant's pickup flag.
     */
    private void trackMenuPageLoaded(ZMenuInfo menuInfo) {
        Restaurant restaurant = null;
        if (menuInfo != null) {
            restaurant = menuInfo.getRestaurant();
        }
        // Rating is 0 when there is no restaurant or user rating.
        double menuRating = restaurant != null && restaurant.getUserRating() != null ? restaurant.getUserRating().getRatingValue() : 0;
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties((restaurant != null && restaurant.getIsPickupFlow()) ? "PU_Menu_Page_Viewed" : "O2_Menu_Page_Viewed")
                .addParam("Restaurant_ID", restaurant != null ? restaurant.getId() : -1)
                .addParam("Restaurant_Name", restaurant != null ? restaurant.getName() : "")
                .addParam("Rating", menuRating)
                .addParam("Exclusive", restaurant != null && !TextUtils.isEmpty(restaurant.getExclusiveZomatoText()))
                .addParam("Logistics_Partner", restaurant != null && restaurant.getO2Runnerobject() != null)
                .addParam("Piggybank_Partner", restaurant != null && restaurant.getLoyalty() != null)
                .addParam("DDT", restaurant != null ? restaurant.getAverageDeliveryTimeDisplay() : "")
                .addParam("Cuisines", restaurant != null ? restaurant.getCuisines() : "")
                .addParam("Offer_Running", restaurant != null && restaurant.getOffer() != null ? restaurant.getOffer().getSubText() : "")
                .addParam("Cost_Per_Person", restaurant != null ? restaurant.getCostPerPerson() : "")
                .addParam("Page_Source", MenuSingleton.getInstance().getMenuSource())
                .addParam("Food_Hygiene", restaurant != null && restaurant.getHygieneRatings() != null ? String.valueOf(restaurant.getHygieneRatings().getRating()) : "")
                .addParam("Delivering_To_Selected_Address", MenuSingleton.getInstance().getUserSelectedAddress() != null && MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers())
                .addParam("Restaurant_Closed", restaurant != null && restaurant.isPermanentlyClosedFlag())
                .addParam("Restaurant_Closed", restaurant != null && restaurant.isDeliveringNow())
                .addParam("MOQ", restaurant != null ? restaurant.getMinOrder() : 0));
    }

    /**
     * Returns early on an empty set, which also guarantees that the trailing comma removed below
     * exists. Example: ids 12 and 40 build "12,40," and are sent as "12,40", in the set's
     * iteration order; the tracker is chosen by the pickup flow.
     */
    public void trackMenuItemImpressions(){
        if(menuItemImpressionsIDs.isEmpty()){
            return;
        }

        StringBuilder builder = new StringBuilder();
        for(String str : menuItemImpressionsIDs){
            builder.append(str);
            builder.append(",");
        }

        if(MenuSingleton.getInstance().getIsPickupFlow())
            ZTakeAwayTracker.trackMenuItemImpressions(MenuSingleton.getInstance().getResId(), builder.deleteCharAt(builder.length() - 1).toString());
        else
            ZTracker.trackMenuItemImpressions(MenuSingleton.getInstance().getResId(), builder.deleteCharAt(builder.length() - 1).toString());
    }

    public void onResume() {

    }

}
