/*
 * Shows a review screen for a combo order. It reads the parent combo item, the cart items and the
 * discount from the cart interface held by MenuSingleton, and fills the header from the combo's
 * review screen details. It then lists the cart items in a RecyclerView followed by a savings row,
 * and shows a bottom button with the item count and price. Reducing any item's quantity reports
 * that item through the interface and finishes with RESULT_CODE_REMOVE_ITEM. Tapping the button
 * finishes with RESULT_CODE_ADD_ITEMS_TOCART. The interface must be registered before launch; if
 * it or its parent item is null, the activity finishes at once.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.tips.ReviewScreenDetails;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.AbstractOrderMenuRvAdapter;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

import java.util.ArrayList;

public class ComboCartActivity extends ZToolBarActivity{

    /**
     * setRemovedResult and addItemsToCart set the two result codes below, and they are the only
     * places this activity calls setResult.
     */
    public static final int REQUEST_CODE_VIEW_CUSTOMISATION_CART   = 101;
    public static final int RESULT_CODE_REMOVE_ITEM                 = 102;
    public static final int RESULT_CODE_ADD_ITEMS_TOCART            = 103;

    private ImageView imageView;
    private NitroTextView title;
    private NitroTextView subtitle;
    private MenuButton menuButton;
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;
    /**
     * Supplies all cart data and receives removals. It is fetched once in onCreate and read again
     * later, because setupCartButton pulls prices from it at that time rather than from stored
     * fields.
     */
    private ComboCustomisationCartInterface comboCustomisationCartInterface;
    private ZMenuItem parentItem;
    private ZMenuItem[] cart;
    private double percentageDiscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_cart);
        imageView = (ImageView)findViewById(R.id.image);
        title = (NitroTextView)findViewById(R.id.title);
        subtitle = (NitroTextView)findViewById(R.id.subtitle);
        menuButton = (MenuButton)findViewById(R.id.menu_button);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        menuButton.enableButton(true);

        // If nothing has registered an interface on the singleton, there is no data to show, so
        // the screen closes before any view is filled.
        comboCustomisationCartInterface = MenuSingleton.getInstance().getComboCustomisationCartInterface();
        if(comboCustomisationCartInterface == null) {
            finish();
            return;
        }

        parentItem = comboCustomisationCartInterface.getParentItem();
        // The cart array and the discount are kept in fields. The item count on the button comes
        // from this array's length, not from the interface.
        cart = comboCustomisationCartInterface.getCart();
        percentageDiscount = comboCustomisationCartInterface.getPercentageDiscount();

        // setupView reads the combo details of this item, so a null parent item ends the screen
        // here. The cart is not checked for null, and getCart iterates over it directly.
        if(parentItem == null){
            finish();
            return;
        }
        setupView(parentItem, cart, percentageDiscount);
    }

    private void setupView(ZMenuItem zMenuItem, ZMenuItem[] cart, double percentageDiscount) {
        // The toolbar has an empty title and starts transparent so the cover image shows through.
        // The offset listener below switches its colour.
        setUpNewActionBarFromXml((Toolbar) findViewById(R.id.toolbar), "", false, 0);
        getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent));

        // This chain, and the subtitle and cover image calls below, dereference combo details and
        // review screen details without checks. The parent item must carry all of them.
        title.setTextOrHide(zMenuItem.getComboDetails().getReviewScreenDetails().getTitle().getText());
        title.setTextColor(UiUtils.parseColorSafe(zMenuItem.getComboDetails().getReviewScreenDetails().getTitle().getColor()));

        subtitle.setTextOrHide(zMenuItem.getComboDetails().getReviewScreenDetails().getSubtitle().getText());
        subtitle.setTextColor(UiUtils.parseColorSafe(zMenuItem.getComboDetails().getReviewScreenDetails().getSubtitle().getColor()));

        ImageLoader.load(imageView, zMenuItem.getComboDetails().getCoverImg());

        // toolbar turns white once the app bar is collapsed, transparent otherwise
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state.equals(State.COLLAPSED))
                    getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_white));
                else
                    getCurrentToolBar().setCustomToolbarColor(ResourceUtils.getColor(R.color.color_transparent));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // curateData and setExpandableItemState are left empty because getCart hands the adapter
        // finished rows through setData.
        AbstractOrderMenuRvAdapter adapter = new AbstractOrderMenuRvAdapter() {
            @Override
            protected void curateData() {

            }

            @Override
            public void setExpandableItemState(int position, boolean expand) {

            }
        };

        adapter.setData(getCart(cart, percentageDiscount, zMenuItem.getComboDetails().getReviewScreenDetails()));
        // Of all the callbacks, only onItemQuantityReduced acts. onMuteClicked returns false, and
        // every other callback does nothing on this screen.
        adapter.setListener(new AbstractOrderMenuRvAdapter.OrderMenuAdapterListener() {
            @Override
            public void onVegToggleClicked(boolean vegToggleOn) {
            }

            @Override
            public void onEggToggleClicked(boolean eggToggleOn) {
            }

            @Override
            public boolean onMuteClicked() {
                return false;
            }

            @Override
            public void removeToolbarShadow() {
            }

            @Override
            public void showToolbarShadow() {
            }

            @Override
            public void onNoContentViewButtonClicked() {
            }

            @Override
            public void onExpandableHeaderClicked(int groupIndex, boolean itemsAreAfterGroup, String groupName, int rank) {

            }

            @Override
            public void onItemImageClicked(String imageUrl, int screenshotImpId) {
            }

            @Override
            public void onMenuItemImpression(String id) {
            }

            @Override
            public void onHygieneClicked() {
            }

            @Override
            public void onBrowseValidDeliveryRestaurantsClicked() {

            }

            @Override
            public void onAddressChangeClicked() {

            }

            @Override
            public void onItemQuantityAdded(ZMenuItem item) {

            }

            @Override
            public void onItemQuantityReduced(ZMenuItem item) {
                // A single reduction removes the whole item and closes the screen. This matches
                // the binary stepper that ComboCartItemData turns on.
                setRemovedResult(item);
            }

            @Override
            public void onPickupDirectionClicked() {

            }

            @Override
            public void onPhotosClicked() {

            }
        });
        recyclerView.setAdapter(adapter);
        setupCartButton();
    }

    /**
     * Builds the row list: one ComboCartItemData per cart entry in array order, then a type 11
     * row, a savings row and a type 15 row. For example, two cart items give five rows, and an
     * empty cart gives only the three trailing rows.
     */
    private ArrayList<TypedItem> getCart(ZMenuItem[] cart, double percentageDiscount, ReviewScreenDetails reviewScreenDetails) {
        ArrayList<TypedItem> itemList = new ArrayList<>();
        for(ZMenuItem item : cart){
            ComboCartItemData data = new ComboCartItemData();
            // Currency and suffix must be set before setData, because ComboCartItemData.setData
            // formats its prices with getCurrency and isCurrencySuffix.
            data.setCurrency(comboCustomisationCartInterface.getCurrency());
            data.setCurrencySuffix(comboCustomisationCartInterface.isCurrencySuffix());
            data.setData(item, percentageDiscount);
            data.setDishCategoryRank(item.getDishCategoryRank());
            itemList.add(data);
        }

        itemList.add(new TypedItem(11));
        itemList.add(new CombosSavingData(reviewScreenDetails.getSavingsText()));
        itemList.add(new TypedItem(15));
        return itemList;
    }

    /**
     * The interface learns of the removal before the result is set and the activity finishes, so
     * the caller's data is already updated when the result arrives.
     */
    private void setRemovedResult(ZMenuItem item){
        comboCustomisationCartInterface.itemRemoved(item);
        setResult(RESULT_CODE_REMOVE_ITEM);
        finish();
    }

    private void addItemsToCart(){
        setResult(RESULT_CODE_ADD_ITEMS_TOCART);
        finish();
    }

    private void setupCartButton() {

        menuButton.setVisibility(View.VISIBLE);
        // The count is the number of distinct cart entries in the array, not a sum of their
        // quantities.
        menuButton.setItemCount(cart.length);

        double setPrice = comboCustomisationCartInterface.getDiscountedCartPrice();
        // The price counts as discounted only when the cart price is strictly greater than the
        // discounted price. For example, 500 and 450 show 450 with 500 struck as the old price. If
        // both are 500, or the discounted price is higher, the else branch shows only the cart
        // price.
        boolean isDiscountedCartPrice = (comboCustomisationCartInterface.getCartPrice() > setPrice);

        if(isDiscountedCartPrice) {
            String newPrice = ZUtil.getPriceString(comboCustomisationCartInterface.getCurrency(),
                    Double.valueOf(setPrice), comboCustomisationCartInterface.isCurrencySuffix());

            String price = ZUtil.getPriceString(comboCustomisationCartInterface.getCurrency(),
                    Double.valueOf(comboCustomisationCartInterface.getCartPrice()), comboCustomisationCartInterface.isCurrencySuffix());

            menuButton.setPrice(newPrice);
            menuButton.setOldItemPrice(price);
            menuButton.setTax(comboCustomisationCartInterface.getTaxString());
        }
        else {
            menuButton.setPrice(ZUtil.getPriceString(comboCustomisationCartInterface.getCurrency(),
                    Double.valueOf(comboCustomisationCartInterface.getCartPrice()), comboCustomisationCartInterface.isCurrencySuffix()));

            menuButton.setTax(comboCustomisationCartInterface.getTaxString());
        }

        // The button's only action is to finish with RESULT_CODE_ADD_ITEMS_TOCART, and its label
        // reads continue.
        menuButton.setOnClickListener(getCartButtonClickListener());
        menuButton.setNextMessage(ResourceUtils.getString(R.string.ui_kit_continue));
    }


    private View.OnClickListener getCartButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemsToCart();
            }
        };
    }
}
