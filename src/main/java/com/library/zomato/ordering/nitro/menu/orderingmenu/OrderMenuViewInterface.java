/*
 * Declares the calls a menu presenter makes on the ordering menu screen: updating item quantities,
 * showing loaders and empty states, toggling the veg and egg filters, driving search, the toolbar
 * and the floating menu button, and opening the cart, customization, login, address, photo and
 * share flows. It extends OrderMenuButtonViewInterface, so an implementer must also provide those
 * members. No order of calls is fixed here, and each method is a single instruction to the view.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.net.Uri;
import android.os.Bundle;

import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.O2FeaturedVideo;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.util.ArrayList;
import java.util.List;

public interface OrderMenuViewInterface extends OrderMenuButtonViewInterface {

    void updateOrderItemQuantityChanged(NonAvailableOrderItem item);

    /**
     * The int is limited by the MenuSingleton.UpdateOrderType annotation to that annotation's
     * constants; the overload taking NonAvailableOrderItem carries no such type.
     */
    void updateOrderItemQuantityChanged(OrderItem item, @MenuSingleton.UpdateOrderType int type);

    void showDefaultHeaderImage(String url);

    void setSearchHint(String hint);

    void setZomatoExclusiveTag(String picUrl);

    void showSwitchLoader(boolean toShow);

    void showFullLoader(boolean toShow);

    void openCart(boolean animate);

    void scrollToTop();

    void setEggFilterClicked(boolean clicked);

    void setVegFilterClicked(boolean clicked);

    void finishAndKillParent();

    void setExpandableItemState(int position, boolean toSetExpanded);

    void updateMenuPageHeaderVHData(MenuPageHeaderVHData vhData);

    void openCustomizationActivity(Bundle bundle);

    void openComboCustomizationActivity(Bundle bundle);

    void onActivityBackPress();

    void setToolbarTitle(String title);

    void setToolbarUnFavourite();

    void setToolbarFavourite();

    void setVideoDetails(O2FeaturedVideo x2FeaturedVideo);

    void setUpPhotoView(boolean isVideo, String videoUrl, String mpdUrl, String photoUrl, boolean hasPhoto);

    void showTreatsDialog(ZMenuItem data);

    void populateFakeData(FakeReviewsHeaderBanner reviewsHeaderBanner);

    void openPhotosActivity(Bundle bundle);

    void openPhotoDetailsActivity();

    void openLogin(UserLoggedInAction action);

    void openAddressSelection(Bundle action);

    void openDirections(Uri uri);

    void onSearchTextChanged(String string);

    void onShareClicked(Restaurant res);

    boolean isSearchVisible();

    boolean isSearchRvVisible();

    void hideKeyBoard();

    void saveUserDetailsInPrefs(String name, String mobile, int userid, boolean freshlogin);

    void removeMenuButtonMargin();

    void browseValidDeliveringRestaurants(int menuPageFlowType);

    /**
     * Two overloads exist: this one carries an int type alongside the visibility flag, while the
     * next one takes only the flag.
     */
    void showNoContentView(boolean toShow, int type);

    void showNoContentView(boolean toShow);

    void showSearchRv(boolean genFinish);

    void updateMenuItemQuantity(ZMenuItem data);


    void setClosedforOrderText(boolean isClosed, String nextOpeningTime);

    void openBottomSheet(ZMenuItem item);

    void showSearchIcon(boolean toShow);

    /**
     * The menu list comes with the call, so an implementation gets the data together with the
     * request to show search.
     */
    void showSearchView(boolean animate, ArrayList<ZMenu> menuList);

    void clearItems();

    void setMenuToolbarClickListeners();

    void closeFab();

    boolean isFabExpanded();

    void showToast(String errorCode);

    /**
     * Takes the whole screen state in one call: the menus, the header data, an item count array,
     * the current veg, egg and favourite filter states, and whether to show a no-content message
     * along with its text.
     */
    void populateData(ArrayList<ZMenu> menu, MenuPageHeaderVHData vhData, int[] itemCountArray, boolean vegClicked, boolean eggClicked, boolean favClicked, boolean toShowNoContent, String noContentMessage);

    void populateFabData(List<MenuFab.FabItem> fabItems);

    void showDialog(String title, String message, String buttonName, CustomDialog.ButtonClickListener listener);
}
