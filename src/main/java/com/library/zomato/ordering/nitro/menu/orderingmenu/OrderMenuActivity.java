/*
 * Acts as a passive view for a restaurant's ordering menu. Each user action is forwarded to
 * OrderMenuPresenter, and the presenter calls back through OrderMenuViewInterface to fill the
 * lists and the menu button, show loaders and dialogs, and open other screens. onCreate wires
 * every view and listener first, and only then creates the presenter and starts it with the launch
 * extras. The same menu feeds both the main adapter and the search adapter, and each quantity
 * change is sent to both. Screens opened for a result report back through onActivityResult, which
 * passes the request code to the presenter.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.O2FeaturedVideo;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCustomisationActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.OrderMenuRvAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.OrderMenuSearchAdapter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuCategoryHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.order.menucustomization.MenuCustomizationActivity;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.fab.MenuFab;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's online menu: the menu list (OrderMenuRvAdapter) under a toolbar, a search over
 * the items, and the menu button that shows the cart's count and total and opens the cart.
 * OrderMenuPresenter loads the menu (MenuSingleton) and keeps the order; this screen shows what it
 * hands over and passes the user's actions back.
 */
public class OrderMenuActivity extends BaseAppCompactActivity
        implements OrderMenuViewInterface, MenuCategoryHeaderRvVH.MenuCategoryHeaderInterface {

    /** Request codes the presenter's onActivityResult tells apart. */
    static final int REQUEST_CUSTOMIZATION = 9999;
    /**
     * The item customisation screen and the combo customisation screen both use
     * REQUEST_CUSTOMIZATION, so their results arrive under one code.
     */
    static final int REQUEST_ADDRESS = 977;
    static final int REQUEST_CART = 121;

    /**
     * Created near the end of onCreate. Listeners read it only when they fire, which is after
     * onCreate has returned.
     */
    protected OrderMenuPresenter presenter;
    protected OrderMenuViewHolder viewHolder;
    /**
     * Built in setUpList. The span lookup there casts it to OrderMenuRvAdapter, so any replacement
     * must be of that type.
     */
    protected AbstractOrderMenuRvAdapter menuAdapter;
    OrderMenuSearchAdapter searchAdapter;
    private boolean isFavourite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_menu);
        // Finds its views under the content root, so this must run after setContentView and before
        // any view is used.
        viewHolder = new OrderMenuViewHolder(findViewById(android.R.id.content), this);
        setSupportActionBar(viewHolder.toolbar);
        viewHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The list is built before the search adapter. Both use adapterListener, so taps in search
        // results reach the presenter the same way as taps in the menu.
        setUpList();

        searchAdapter = new OrderMenuSearchAdapter();
        searchAdapter.setListener(adapterListener);
        viewHolder.searchRv.setLayoutManager(new LinearLayoutManager(this));
        viewHolder.searchRv.setAdapter(searchAdapter);
        viewHolder.secondarySearchEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole current text, so clearing the field sends an empty
                // string.
                presenter.onSearchTextChanged(s.toString());
            }
        });
        viewHolder.backIconForSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.searchBackClicked();
            }
        });

        viewHolder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told about the tap first, and then the cart opens whatever the
                // presenter does.
                presenter.onCartClicked();
                openCart(false);
            }
        });
        viewHolder.overlayViewHolder.setRefreshListener(new com.zomato.zdatakit.interfaces.ClickHandler() {
            @Override
            public void onClick(View view) {
                presenter.onRefreshClicked();
            }
        });

        // Created last, once every listener is in place. start receives the launch extras, which
        // may be null.
        presenter = createPresenter();
        presenter.start(getIntent().getExtras());
    }

    protected OrderMenuPresenter createPresenter() {
        return new OrderMenuPresenter(this);
    }

    /**
     * Sets up the main list: the menu, two columns for items with images.
     */
    protected void setUpList() {
        menuAdapter = new OrderMenuRvAdapter();
        menuAdapter.setListener(adapterListener);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has two columns, so a span of 2 fills the row and a span of 1 takes
                // half. Two rows in a row that each return 1 sit side by side.
                return ((OrderMenuRvAdapter) menuAdapter).getSpanCount(position);
            }
        });
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.recyclerView.setAdapter(menuAdapter);
    }

    /**
     * One listener, shared by both adapters, forwards taps to the presenter. It reads presenter
     * only when a method is called, so it can exist before the presenter does. Hygiene, mute and
     * toolbar-shadow events are dropped, and onMuteClicked always returns false.
     */
    private final AbstractOrderMenuRvAdapter.OrderMenuAdapterListener adapterListener = new AbstractOrderMenuRvAdapter.OrderMenuAdapterListener() {
        @Override
        public void onPhotosClicked() {
            presenter.onPhotosClicked();
        }

        @Override
        public void onItemQuantityAdded(ZMenuItem item) {
            presenter.onItemQuantityAdded(item);
        }

        @Override
        public void onItemQuantityReduced(ZMenuItem item) {
            presenter.onItemQuantityReduced(item);
        }

        @Override
        public void onBrowseValidDeliveryRestaurantsClicked() {
            presenter.openBrowseValidDeliveryRestaurants();
        }

        @Override
        public void onVegToggleClicked(boolean isVegOn) {
            presenter.onVegToggleClicked(isVegOn);
        }

        @Override
        public void onEggToggleClicked(boolean isEggOn) {
            presenter.onEggToggleClicked(isEggOn);
        }

        @Override
        public void onAddressChangeClicked() {
            presenter.openAddressSelection();
        }

        @Override
        public void onHygieneClicked() {
        }

        @Override
        public boolean onMuteClicked() {
            return false;
        }

        @Override
        public void onNoContentViewButtonClicked() {
            presenter.onMenuEmptyStateButtonClicked();
        }

        @Override
        public void onExpandableHeaderClicked(int clickPosition, boolean needExpansion, String itemId, int position) {
            presenter.onExpandableHeaderClicked(clickPosition, needExpansion, itemId, position);
        }

        @Override
        public void onPickupDirectionClicked() {
            presenter.onGetPickupDirectionClicked();
        }

        @Override
        public void showToolbarShadow() {
        }

        @Override
        public void removeToolbarShadow() {
        }

        @Override
        public void onItemImageClicked(String itemImageUrl, int position) {
            // The list position is dropped; the presenter receives only the image URL.
            presenter.onItemImageClicked(itemImageUrl);
        }

        @Override
        public void onMenuItemImpression(String menuId) {
            presenter.onMenuItemImpression(menuId);
        }
    };

    @Override
    public void onExpandableMenuClicked(int identifier, boolean isExpanded, String title, int menuId) {
        // Taps on a category header reach the same presenter method as expandable taps from the
        // list, with the title in the itemId slot and menuId in the position slot.
        presenter.onExpandableHeaderClicked(identifier, isExpanded, title, menuId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The cart is saved on every pause, before the superclass pause runs.
        presenter.saveCart();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The presenter handles back first. Only when it returns false does the activity go back
        // as usual.
        if (!presenter.onBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including request codes this class never uses, is passed on to the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    // region menu button

    @Override
    public void updateCartText(int quantity, String price, String postfixIconFont, String name) {
        // Only the count and the price are shown; postfixIconFont and name are ignored here.
        viewHolder.menuButton.setItemCount(quantity);
        viewHolder.menuButton.setPrice(price);
    }

    @Override
    public void showMessageText(String message, int state) {
        viewHolder.menuButton.setMessage(message, state);
    }

    @Override
    public void showButton(boolean canShow) {
        viewHolder.menuButton.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeMenuButtonMargin() {
    }

    // endregion

    // region list

    @Override
    public void populateData(ArrayList<ZMenu> menu, MenuPageHeaderVHData vhData, int[] itemCountArray, boolean vegClicked,
                             boolean eggClicked, boolean favClicked, boolean toShowNoContent, String noContentMessage) {
        // Filling the list hides the overlay (loader or empty state) and shows the list. Filter
        // data, discount and the pre-address flag are read from the presenter at this moment.
        viewHolder.overlayViewHolder.setVisible(false);
        viewHolder.recyclerView.setVisibility(View.VISIBLE);
        menuAdapter.setMenuAndRestauruantData(menu, vhData, presenter.getFilterData(), vegClicked, eggClicked,
                presenter.isCollapsibleMenuAvailable(), presenter.getDiscountPercentage(), presenter.isPreAddress(),
                noContentMessage);
        // The search adapter gets the same menu, but with no header data and with collapsing
        // turned off.
        searchAdapter.setMenuAndRestauruantData(menu, null, presenter.getFilterData(), vegClicked, eggClicked,
                false, presenter.getDiscountPercentage(), presenter.isPreAddress(), noContentMessage);
    }

    @Override
    public void updateMenuPageHeaderVHData(MenuPageHeaderVHData vhData) {
        menuAdapter.updateMenuPageHeaderVHData(vhData);
    }

    @Override
    public void updateOrderItemQuantityChanged(NonAvailableOrderItem item) {
        // Every quantity update goes to both adapters, so the menu rows and the search rows show
        // the same counts.
        menuAdapter.updateOrderItemQuantityChanged(item);
        searchAdapter.updateOrderItemQuantityChanged(item);
    }

    @Override
    public void updateOrderItemQuantityChanged(OrderItem item, @MenuSingleton.UpdateOrderType int type) {
        menuAdapter.updateOrderItemQuantityChanged(item, presenter.getDiscountPercentage(), type);
        searchAdapter.updateOrderItemQuantityChanged(item, presenter.getDiscountPercentage(), type);
    }

    @Override
    public void updateMenuItemQuantity(ZMenuItem data) {
        menuAdapter.updateMenuItemQuantity(data, presenter.getDiscountPercentage());
        searchAdapter.updateMenuItemQuantity(data, presenter.getDiscountPercentage());
    }

    @Override
    public void setExpandableItemState(int position, boolean toSetExpanded) {
        menuAdapter.setExpandableItemState(position, toSetExpanded);
    }

    @Override
    public void scrollToTop() {
        viewHolder.recyclerView.scrollToPosition(0);
    }

    @Override
    public void clearItems() {
        // Only the main list is cleared; the search adapter keeps its data until the next
        // populateData.
        menuAdapter.clearData();
    }

    @Override
    public void populateFabData(List<MenuFab.FabItem> fabItems) {
        // fabItems are not used. Visibility depends only on presenter.showFab.
        viewHolder.menuFab.setVisibility(presenter.showFab() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeFab() {
    }

    @Override
    public boolean isFabExpanded() {
        return false;
    }

    @Override
    public void setEggFilterClicked(boolean clicked) {
    }

    @Override
    public void setVegFilterClicked(boolean clicked) {
    }

    // endregion

    // region loaders and empty states

    @Override
    public void showFullLoader(boolean toShow) {
        viewHolder.transitionLoader.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSwitchLoader(boolean toShow) {
        // Both loaders use the same view, so hiding either one hides the other.
        viewHolder.transitionLoader.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoContentView(boolean toShow, int type) {
        // The empty-state type is set before the overlay is shown, so it appears with the right
        // content.
        viewHolder.overlayViewHolder.noContentView.setNoContentViewType(type);
        showNoContentView(toShow);
    }

    @Override
    public void showNoContentView(boolean toShow) {
        // The full loader is hidden first. The overlay and the list are then toggled in opposite
        // directions, so exactly one of them is visible.
        showFullLoader(false);
        viewHolder.overlayViewHolder.setVisible(toShow);
        viewHolder.overlayViewHolder.setNoContentVisible(toShow);
        viewHolder.recyclerView.setVisibility(toShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showToast(String errorCode) {
        // A null or empty message is dropped without showing anything.
        if (!TextUtils.isEmpty(errorCode)) {
            Toast.makeText(this, errorCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String title, String message, String buttonName, CustomDialog.ButtonClickListener listener) {
        // The dialog has only a positive button, and listener receives its clicks.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButtonText(buttonName);
        builder.setDialogClickListener(listener);
        builder.show();
    }

    // endregion

    // region header and toolbar

    @Override
    public void showDefaultHeaderImage(String url) {
        viewHolder.defaultHeaderImage.setVisibility(View.VISIBLE);
        ImageLoader.load(viewHolder.defaultHeaderImage, null, url);
    }

    @Override
    public void setUpPhotoView(boolean isVideo, String videoUrl, String mpdUrl, String photoUrl, boolean hasPhoto) {
        // The header image is shown only when videoUrl is non-empty, and it is loaded from that
        // URL; the other arguments are not used.
        if (!TextUtils.isEmpty(videoUrl)) {
            showDefaultHeaderImage(videoUrl);
        }
    }

    @Override
    public void setVideoDetails(O2FeaturedVideo x2FeaturedVideo) {
    }

    @Override
    public void setSearchHint(String hint) {
        viewHolder.secondarySearchEditText.setEditTextHint(hint);
    }

    @Override
    public void setZomatoExclusiveTag(String picUrl) {
    }

    @Override
    public void setClosedforOrderText(boolean isClosed, String nextOpeningTime) {
        // The opening-time text is set even when the label stays hidden.
        viewHolder.overImageText.setVisibility(isClosed ? View.VISIBLE : View.GONE);
        viewHolder.overImageText.setText(nextOpeningTime);
    }

    @Override
    public void setToolbarTitle(String title) {
        // The action bar is set in onCreate, and this null check covers calls made before that.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setToolbarUnFavourite() {
        isFavourite = false;
    }

    @Override
    public void setToolbarFavourite() {
        isFavourite = true;
    }

    @Override
    public void setMenuToolbarClickListeners() {
        // Tapping the toolbar jumps the menu list back to the first row.
        viewHolder.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    @Override
    public void populateFakeData(FakeReviewsHeaderBanner reviewsHeaderBanner) {
    }

    // endregion

    // region search

    @Override
    public void showSearchIcon(boolean toShow) {
    }

    @Override
    public void showSearchView(boolean animate, ArrayList<ZMenu> menuList) {
        // This only reveals the search layout and focuses the field. The results list stays as it
        // was until showSearchRv is called.
        viewHolder.searchLayout.setVisibility(View.VISIBLE);
        viewHolder.secondarySearchEditText.requestFocus();
    }

    @Override
    public void showSearchRv(boolean genFinish) {
        // false hides both the layout and the results and then dismisses the keyboard; true shows
        // both.
        viewHolder.searchLayout.setVisibility(genFinish ? View.VISIBLE : View.GONE);
        viewHolder.searchRv.setVisibility(genFinish ? View.VISIBLE : View.GONE);
        if (!genFinish) {
            hideKeyBoard();
        }
    }

    @Override
    public void onSearchTextChanged(String string) {
        // The text goes straight to the search adapter, which holds the menu from the last
        // populateData.
        searchAdapter.setSearchText(string);
    }

    @Override
    public boolean isSearchVisible() {
        // Only the layout's visibility decides this, not whether results are showing.
        return viewHolder.searchLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isSearchRvVisible() {
        return viewHolder.searchRv.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    // endregion

    // region navigation

    @Override
    public void openCart(boolean animate) {
        Intent intent = new Intent(this, OrderCartActivity.class);
        // The cart receives this screen's launch extras when there are any; otherwise it starts
        // from a plain intent.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(intent, REQUEST_CART);
    }

    @Override
    public void openCustomizationActivity(Bundle bundle) {
        Intent intent = new Intent(this, MenuCustomizationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CUSTOMIZATION);
    }

    @Override
    public void openComboCustomizationActivity(Bundle bundle) {
        // This uses the same request code as item customisation.
        Intent intent = new Intent(this, ComboCustomisationActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CUSTOMIZATION);
    }

    @Override
    public void openBottomSheet(ZMenuItem item) {
        // No sheet is shown here; the item goes straight back to presenter.customize.
        presenter.customize(item);
    }

    @Override
    public void showTreatsDialog(ZMenuItem data) {
    }

    @Override
    public void openPhotosActivity(Bundle bundle) {
    }

    @Override
    public void openPhotoDetailsActivity() {
    }

    @Override
    public void openLogin(UserLoggedInAction action) {
        ZUtil.openLogin(this, action);
    }

    @Override
    public void openAddressSelection(Bundle action) {
        Intent intent = new Intent(this, NewLocationSelectionActivity.class);
        intent.putExtras(action);
        // The chosen address comes back through onActivityResult under REQUEST_ADDRESS.
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void openDirections(Uri uri) {
        // Opens the uri in whichever app handles ACTION_VIEW for it. Android throws
        // ActivityNotFoundException if no app can.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onShareClicked(Restaurant res) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Only the restaurant name is shared, as plain text, and it also serves as the chooser
        // title.
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, res.getName());
        startActivity(Intent.createChooser(share, res.getName()));
    }

    @Override
    public void browseValidDeliveringRestaurants(int menuPageFlowType) {
        // menuPageFlowType becomes the result code that the launching activity receives.
        setResult(menuPageFlowType);
        finish();
    }

    @Override
    public void finishAndKillParent() {
        Intent data = new Intent();
        // RESULT_OK with killParent set to true is handed back for the launching activity to read.
        data.putExtra("killParent", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityBackPress() {
        // This calls the superclass directly and skips presenter.onBackPress, so the presenter can
        // trigger a real back without coming back through onBackPressed.
        super.onBackPressed();
    }

    // endregion

    @Override
    public void saveUserDetailsInPrefs(String name, String mobile, int userid, boolean freshlogin) {
        // The keys are used as they stand: userid is stored under phone_country_id and freshlogin
        // under is_phone_verified.
        AppPreferences.putString("delivery_alias", name);
        AppPreferences.putString("phone", mobile);
        AppPreferences.putInt("phone_country_id", userid);
        AppPreferences.putBoolean("is_phone_verified", freshlogin);
    }
}
