/*
 * Base RecyclerView adapter for an ordering menu: it turns a list of ZMenu objects into typed
 * rows, builds and binds a view holder for each row type, and keeps the rows in step with cart
 * quantity changes. The row list is rebuilt by curateData, which subclasses implement. It runs
 * again whenever the menu data, the header data or a filter flag is replaced. getMenuItemList
 * applies the tag filter and picks a row type for each dish. Clicks and quantity changes in the
 * view holders go to one optional OrderMenuAdapterListener. Quantity updates first change the
 * ZMenuItem objects inside menuData, then find the rows whose item has the same id and rebind or
 * remove them.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.customisation.ComboCartItemViewHolder;
import com.library.zomato.ordering.nitro.menu.customisation.CombosSavingData;
import com.library.zomato.ordering.nitro.menu.customisation.CombosSavingsVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.CustomizationHeaderVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemExpandableVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuPageHeaderVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.NewMenuCategoryHeaderRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CustomisationHeaderData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.NoContentsViewHolder;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.reviews.display.view.ReviewsActivity;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Rows come from the inherited recyclerViewData list, and each row's TypedItem type selects both
 * its view holder and its bind branch below.
 */
public abstract class AbstractOrderMenuRvAdapter extends TypedAdapter {

    /**
     * Starting value of the per-menu id in the quantity-walk methods. It stays in place until a
     * matching item is found in that menu.
     */
    public static final String INVALID_MENU_ID = "-999";
    /**
     * Source menus, each holding categories that hold items. The quantity methods change item
     * quantities in these objects in place, and they also delete items through the non-available
     * update.
     */
    protected ArrayList<ZMenu> menuData;
    protected MenuPageHeaderVHData menuPageHeaderVHData;
    /**
     * When false, isTagFilterMatch lets every item through and also ignores the egg flag.
     */
    protected boolean shouldApplyFilter = false;
    /**
     * Only has an effect while shouldApplyFilter is also true.
     */
    protected boolean shouldApplyEggFilter = false;
    protected boolean isCollpasibleMenuAvailable;
    /**
     * Passed to MenuPageMenuItemRvData.setData whenever an existing row is rebound or removed.
     */
    protected double discountPercentage;
    /**
     * Forwarded to MenuPageHeaderVH.bind together with the header data.
     */
    protected boolean isPreAddress;
    protected String menuErrorMessage;

    /**
     * View type ids are stored on each TypedItem and switched on in getViewHolderByType and
     * onBindViewHolder. A TypedItem with a given type must be the matching data class, because
     * onBindViewHolder casts it without a check.
     */
    public static final int ITEM_MENU_CATEGORY_HEADER = 1;
    public static final int ITEM_MENU_HEADER = 2;
    public static final int ITEM_FULL_WIDTH_MENU_ITEM = 3;
    public static final int ITEM_VEG_SWITCH = 4;
    public static final int ITEM_MENU_DUMMY_SPACE = 5;
    public static final int ITEM_MENU_PAGE_HEADER = 6;
    public static final int ITEM_HALF_WIDTH_MENU_ITEM = 7;
    public static final int ITEM_SEARCH_NO_CONTENT = 8;
    public static final int ITEM_STICKY_HEADER = 9;
    public static final int ITEM_MENU_SEPARATOR = 10;
    public static final int ITEM_SIMPLE_SEPARATOR = 11;
    public static final int ITEM_BRANDING_FOOTER = 12;
    public static final int ITEM_NO_CONTENT_VIEW = 13;
    public static final int ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM = 14;
    public static final int ITEM_MENU_DUMMY_SPACE_WHITE = 15;
    public static final int ITEM_MENU_CUSTOMIZATION_HEADER = 16;
    public static final int ITEM_MENU_CUSTOMIZATION_CART_ITEM = 17;
    public static final int ITEM_MENU_DUMMY_SPACE_LOTTIE = 18;
    public static final int ITEM_COMBOS_SAVINGS = 20;

    /**
     * Optional receiver of forwarded view holder events. Every forward checks it for null, so
     * events are dropped while it is unset.
     */
    private OrderMenuAdapterListener listener;
    /**
     * Tag ids checked against each item's comma-separated tag list when filtering.
     */
    private int[] filter;

    /**
     * Replaces all menu state in one call and then rebuilds rows once, so curateData sees the new
     * values of every field together rather than a half-updated mix.
     */
    public void setMenuAndRestauruantData(ArrayList<ZMenu> menuData, MenuPageHeaderVHData menuPageHeaderVHData, int[] filter,
                                          boolean shouldApplyFilter, boolean shouldApplyEggFilter, boolean isCollpasibleMenuAvailable,
                                          double discountPercentage, boolean isPreAddress, String menuErrorMessage) {
        this.menuData = menuData;
        this.menuPageHeaderVHData = menuPageHeaderVHData;
        this.filter = filter;
        this.shouldApplyFilter = shouldApplyFilter;
        this.shouldApplyEggFilter = shouldApplyEggFilter;
        this.isCollpasibleMenuAvailable = isCollpasibleMenuAvailable;
        this.discountPercentage = discountPercentage;
        this.isPreAddress = isPreAddress;
        this.menuErrorMessage = menuErrorMessage;
        curateData();
    }

    /**
     * A null argument is ignored, so the current header and rows stay as they are and no rebuild
     * happens.
     */
    public void updateMenuPageHeaderVHData(MenuPageHeaderVHData menuPageHeaderVHData) {
        if(menuPageHeaderVHData!=null) {
            this.menuPageHeaderVHData = menuPageHeaderVHData;
            curateData();
        }
    }

    /**
     * Must fill recyclerViewData from the current fields. It is called after every data or filter
     * setter in this class.
     */
    protected abstract void curateData();

    /**
     * Appends a plain TypedItem with no data. Its view is created in getViewHolderByType as a
     * fixed-height filler with the grid background colour, and it has no bind step.
     */
    protected void addDummySpace(ArrayList<TypedItem> data) {
        TypedItem dummySpaceItem = new TypedItem();
        dummySpaceItem.setType(ITEM_MENU_DUMMY_SPACE);
        data.add(dummySpaceItem);
    }

    /**
     * Builds one row per non-null item that passes the tag filter, in category order. The position
     * i in the category becomes the dish rank. Because of this, item metadata is stamped on every
     * non-null item, including the ones the filter then drops.
     */
    protected List<TypedItem> getMenuItemList(ZMenuCategory menuCategory, double discountPercentage, ZMenu zMenu) {
        List<TypedItem> list = new ArrayList<>(1);
        for (int i = 0; i < menuCategory.getItems().size(); i++) {
            ZMenuItem item = menuCategory.getItems().get(i);
            if (item == null)
                continue;
            // These setters run before the filter check. The category id, name and ranks are
            // therefore written onto the shared ZMenuItem even when the item gets no row.
            item.setCategoryId(zMenu.getId());
            item.setCategoryName(zMenu.getName());
            item.setDishCategoryRank(i);
            item.setCategoryRank(menuCategory.getCategoryRank());
            // Uses the adapter's current filter, egg flag and filter flag rather than parameters,
            // so callers cannot filter differently per call.
            if (item == null || !isTagFilterMatch(item, filter, shouldApplyEggFilter, shouldApplyFilter))
                continue;

            // The returned row already carries its view type: half width, expandable or full
            // width, depending on the item's image settings.
            MenuPageMenuItemRvData menuItemRvData = getMenuPageMenuItemRvData(item);
            menuItemRvData.setCategoryId(zMenu.getId());
                menuItemRvData.setCategoryName(zMenu.getName());
                menuItemRvData.setDishCategoryRank(i);
                menuItemRvData.setCategoryRank(menuCategory.getCategoryRank());
                // Based on the raw index, so only the item at position 0 is flagged. If that item
                // is null or filtered out, no row in the result is marked first.
                menuItemRvData.setFirstItemInCategory(i == 0 ? true : false);

            // Menu info in MenuSingleton may be missing. The NullPointerException is caught and
            // printed, and the row is still added with the currency fields left unset.
            try {
                menuItemRvData.setCurrency(MenuSingleton.getInstance().getMenuInfo().getCurrency());
                menuItemRvData.setCurrencySuffix(MenuSingleton.getInstance().getMenuInfo().isCurrencySuffix());
            }catch (NullPointerException e){
                e.printStackTrace();
            }

                // The item and discount are set after the metadata and currency, so the row holds
                // the same ZMenuItem object that the quantity methods later find by id.
                menuItemRvData.setData(item, discountPercentage);
            list.add(menuItemRvData);
            }

        return list;
    }


    /**
     * Used for search menu page
     *
     * @param menuCategory     pass the menuCategoryData
     * @param discountPercenta
     * @param subText
     * @return list of typedItems
     */
    protected List<TypedItem> getMenuItemListforSearch(ZMenuCategory menuCategory, double discountPercenta, String subText, ZMenu zMenu) {
        List<TypedItem> list = getMenuItemList(menuCategory, discountPercenta, zMenu);

        // The cast always holds, because getMenuItemList only adds MenuPageMenuItemRvData rows.
        // Each row gets the order_in string, a space and subText as its sub text.
        for (TypedItem typedItem : list) {
            ((MenuPageMenuItemRvData) (typedItem)).setSubText(ResourceUtils.getString(R.string.order_in) + " " + subText);
        }

        return list;
    }

    /**
     * Creates a holder per view type. Item holders get their own MenuPageMenuItemListener that
     * forwards to the shared listener. Types with no case here, such as ITEM_VEG_SWITCH or
     * ITEM_STICKY_HEADER, return null.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Same height as ITEM_MENU_DUMMY_SPACE but with a white background. It uses an
            // anonymous holder because it has nothing to bind.
            case ITEM_MENU_DUMMY_SPACE_WHITE: {
                final View baseViewHolder1 = new View(parent.getContext());
                baseViewHolder1.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.nitro_menu_dummy_bottom_space)));
                baseViewHolder1.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                return new RecyclerView.ViewHolder(baseViewHolder1) {
                };
            }

            case ITEM_MENU_HEADER: {
                View view = inflateViewFromLayout(R.layout.item_menu_category_header, parent);
                return new MenuHeaderRvVH(view);
            }

            case ITEM_MENU_CATEGORY_HEADER: {
                View view = inflateViewFromLayout(R.layout.item_new_menu_category_header, parent);
                return new NewMenuCategoryHeaderRvVH(view);
            }

            case ITEM_FULL_WIDTH_MENU_ITEM: {
                View view = inflateViewFromLayout(R.layout.item_menu_item_menu_page , parent);
                // Quantity, image and impression events are forwarded only if a listener is set.
                // Description text changes stay inside the adapter as a row change notification.
                final MenuItemRvVH menuItemRvVH = new MenuItemRvVH(view, new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(item);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(item);
                        }
                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                        // Passes the payload through, so the row is notified with a partial-change
                        // payload rather than a plain full change.
                        notifyItemChanged(position, payload);
                    }

                    @Override
                    public void onItemImageClicked(String itemImageUrl, int position) {
                        if(listener != null){
                            listener.onItemImageClicked(itemImageUrl,position);
                        }

                    }

                    @Override
                    public void onMenuItemImpression(String menuId) {
                        if(listener != null){
                            listener.onMenuItemImpression(menuId);
                        }
                    }
                });
                return menuItemRvVH;
            }

            // Same height as the white variant but coloured with sushi_color_home_grid. It is the
            // row that addDummySpace inserts.
            case ITEM_MENU_DUMMY_SPACE: {
                final View baseViewHolder = new View(parent.getContext());
                baseViewHolder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.nitro_menu_dummy_bottom_space)));
                baseViewHolder.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_color_home_grid));
                return new RecyclerView.ViewHolder(baseViewHolder) {
                };
            }

            // The header holder gets one interface instance. Every callback except onReviewClicked
            // just forwards to the listener.
            case ITEM_MENU_PAGE_HEADER: {
                View view = inflateViewFromLayout(R.layout.item_menu_header, parent);
                MenuPageHeaderVH rvVH = new MenuPageHeaderVH(view);
                rvVH.setMenuPageHeaderInterface(new MenuPageHeaderVH.MenuPageHeaderInterface() {
                    @Override
                    public void onReviewClicked() {
                        // Handled here rather than through the listener: it tracks the tap for the
                        // current restaurant id, then starts the reviews screen from the parent's
                        // context with the restaurant taken from MenuSingleton's menu info.
                        ZTracker.trackMenuPageReviewTap(MenuSingleton.getInstance().getResId());
                        Intent intent = ReviewsActivity.Companion.createIntent(parent.getContext(), MenuSingleton.getInstance().getMenuInfo().getRestaurant());
                        parent.getContext().startActivity(intent);
                    }

                    @Override
                    public void onPhotosClicked() {
                        if (listener != null) {
                            listener.onPhotosClicked();
                        }
                    }

                    @Override
                    public void onAddressChangeClicked() {
                        if (listener != null) {
                            listener.onAddressChangeClicked();
                        }
                    }

                    @Override
                    public void onBrowseRestaurantsClicked() {
                        if (listener != null) {
                            listener.onBrowseValidDeliveryRestaurantsClicked();
                        }
                    }

                    @Override
                    public void onVegToggleClicked(boolean isToggled) {
                        if (listener != null) {
                            listener.onVegToggleClicked(isToggled);
                        }
                    }

                    @Override
                    public void onEggToggleClicked(boolean isToggled) {
                        if (listener != null) {
                            listener.onEggToggleClicked(isToggled);
                        }
                    }

                    @Override
                    public void onHygieneClicked() {
                        if (listener != null) {
                            listener.onHygieneClicked();
                        }
                    }

                    @Override
                    public boolean onMuteClicked() {
                        if (listener != null) {
                            return listener.onMuteClicked();
                        }
                        // Without a listener the mute tap reports false back to the header holder.
                        return false;
                    }

                    @Override
                    public void onPickupDirectionClicked() {
                        if (listener != null) {
                            listener.onPickupDirectionClicked();
                        }
                    }
                });
                return rvVH;
            }

            // Grid-style holder for items that show an image. Its callbacks mirror the full-width
            // case.
            case ITEM_HALF_WIDTH_MENU_ITEM: {
                View view = inflateViewFromLayout(R.layout.item_menu_page_grid_menu_item, parent);
                return new MenuGridItemRvVH(view, new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(item);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(item);
                        }
                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                        notifyItemChanged(position,payload);
                    }

                    @Override
                    public void onItemImageClicked(String itemImageUrl, int position) {
                        if(listener != null){
                            listener.onItemImageClicked(itemImageUrl,position);
                        }
                    }

                    @Override
                    public void onMenuItemImpression(String menuId) {
                        if (listener != null) {
                            listener.onMenuItemImpression(menuId);
                        }
                    }
                });
            }

            // Chosen when menu info allows expandable item images. Unlike the other item holders,
            // an image click also refreshes its own row.
            case ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM: {
                View view = inflateViewFromLayout(R.layout.item_menu_page_grid_menu_item_expanded, parent);
                return new MenuItemExpandableVH(view, new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(item);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(item);
                        }
                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                        notifyItemChanged(position,payload);
                    }

                    @Override
                    public void onItemImageClicked(String itemImageUrl, int position) {
                        if (listener != null) {
                            listener.onItemImageClicked(itemImageUrl,position);
                        }

                        // Runs whether or not a listener is set, so the clicked row is always
                        // re-bound after an image tap.
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onMenuItemImpression(String menuId) {
                        if (listener != null) {
                            listener.onMenuItemImpression(menuId);
                        }
                    }
                });
            }

            case ITEM_MENU_SEPARATOR: {
                View view = inflateViewFromLayout(R.layout.menu_row_separator, parent);
                return new RecyclerView.ViewHolder(view) {};
            }

            case ITEM_SIMPLE_SEPARATOR: {
                View view = inflateViewFromLayout(R.layout.item_separator, parent);
                return new RecyclerView.ViewHolder(view) {};
            }

            // A bare text view with side padding on the left and bottom. Its text is set in
            // onBindViewHolder, not here.
            case ITEM_SEARCH_NO_CONTENT: {

                NitroTextView nitroTextView = new NitroTextView(parent.getContext(), 23);
                nitroTextView.setPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding));
                return new RecyclerView.ViewHolder(nitroTextView) {
                };
            }

            case ITEM_BRANDING_FOOTER: {
                View view = inflateViewFromLayout(R.layout.item_menu_footer, parent);
                return new MenuBrandingViewHolder(view);

            }

            // The overlay's content and button come from the row's NoContentViewCardData at bind
            // time.
            case ITEM_NO_CONTENT_VIEW: {
                NitroOverlay overlay = new NitroOverlay<>(parent.getContext());
                return new NoContentsViewHolder(overlay);
            }
            case ITEM_MENU_CUSTOMIZATION_HEADER: {
                View view = inflateViewFromLayout(R.layout.customization_header, parent);
                return new CustomizationHeaderVH(view);
            }
            // Combo customisation rows use MenuPageMenuItemRvData like menu items. Their type is
            // not in isaMenuItem, though, so the quantity update and remove methods never rebind
            // or remove them.
            case ITEM_MENU_CUSTOMIZATION_CART_ITEM: {
                View view = inflateViewFromLayout(R.layout.combo_customisation_menu_item, parent);
                return new ComboCartItemViewHolder(view, new MenuPageMenuItemListener() {
                    @Override
                    public void onItemQuantityAdded(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityAdded(item);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item) {
                        if (listener != null) {
                            listener.onItemQuantityReduced(item);
                        }
                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object payload) {
                        notifyItemChanged(position,payload);
                    }

                    @Override
                    public void onItemImageClicked(String itemImageUrl, int position) {
                        if(listener != null){
                            listener.onItemImageClicked(itemImageUrl,position);
                        }
                    }

                    @Override
                    public void onMenuItemImpression(String menuId) {
                        if(listener != null){
                            listener.onMenuItemImpression(menuId);
                        }
                    }
                });
            }
            case ITEM_COMBOS_SAVINGS: {
                View view = inflateViewFromLayout(R.layout.item_combos_savings_text, parent);
                return new CombosSavingsVH(view);

            }
            // A transparent filler whose height comes from combo_header_image_height, not the
            // dummy bottom space dimension.
            case ITEM_MENU_DUMMY_SPACE_LOTTIE: {
                final View baseViewHolder1 = new View(parent.getContext());
                baseViewHolder1.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.combo_header_image_height)));
                return new RecyclerView.ViewHolder(baseViewHolder1) {
                };
            }

            // Reached for any type without a case above.
            default:
                return null;
        }
    }


    private void setSidePaddingOnly(View view) {
        view.setPadding(getSidePadding(), 0, getSidePadding(), 0);
    }

    /**
     * Pixel offset of nitro_side_padding as returned by ResourceUtils.getDimensionOffset.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Binds the row at position by casting its TypedItem to the data class tied to its type.
     * Filler and separator types have no case because their views carry no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the switch, and the type comes from getItemViewType for the same
        // position. Both must agree with the TypedItem's own type for the casts to hold.
        TypedItem typedItem = recyclerViewData.get(position);
        switch (getItemViewType(position)) {

            case ITEM_MENU_HEADER: {
                MenuHeaderRvData rvData = (MenuHeaderRvData) typedItem;
                MenuHeaderRvVH headerRvVH = (MenuHeaderRvVH) holder;
                headerRvVH.bind(rvData);
                break;
            }

            case ITEM_MENU_CATEGORY_HEADER: {
                NewMenuCategoryHeaderRvData rvData = (NewMenuCategoryHeaderRvData) typedItem;
                NewMenuCategoryHeaderRvVH headerRvVH = (NewMenuCategoryHeaderRvVH) holder;
                headerRvVH.bind(rvData);
                break;
            }

            case ITEM_FULL_WIDTH_MENU_ITEM: {
                MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
                MenuItemRvVH menuItemRvVH = (MenuItemRvVH) holder;
                menuItemRvVH.bind(rvData);
                break;
            }

            case ITEM_MENU_PAGE_HEADER: {
                MenuPageHeaderVHData rvData = (MenuPageHeaderVHData) typedItem;
                MenuPageHeaderVH rvVH = (MenuPageHeaderVH) holder;
                rvVH.bind(rvData,isPreAddress);
                break;
            }

            case ITEM_HALF_WIDTH_MENU_ITEM: {
                MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
                MenuGridItemRvVH menuItemRvVH = (MenuGridItemRvVH) holder;
                menuItemRvVH.bind(rvData);
                break;

            }

            case ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM: {
                MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
                MenuItemExpandableVH menuItemRvVH = (MenuItemExpandableVH) holder;
                menuItemRvVH.bind(rvData);
                break;
            }

            // The text is a fixed string resource, so every search-no-content row shows the same
            // message.
            case ITEM_SEARCH_NO_CONTENT: {
                ((NitroTextView) holder.itemView).setText(ResourceUtils.getString(R.string.no_results));
                break;
            }

            case ITEM_BRANDING_FOOTER: {
                MenuBrandingData rvData = (MenuBrandingData) typedItem;
                MenuBrandingViewHolder menuItemRvVH = (MenuBrandingViewHolder) holder;
                menuItemRvVH.bind(rvData);
                break;

            }

            // The overlay button is wired to onNoContentViewButtonClicked each time the row is
            // bound, replacing any earlier handler on a recycled holder.
            case ITEM_NO_CONTENT_VIEW: {
                final NoContentViewCardData rvData = (NoContentViewCardData) typedItem;
                final NoContentsViewHolder menuItemRvVH = (NoContentsViewHolder) holder;
                menuItemRvVH.bindViewToData(rvData.getNitroOverlayData(), new ClickHandler() {
                    @Override
                    public void onClick(@Nullable View v) {
                        if (listener != null) {
                            listener.onNoContentViewButtonClicked();
                        }
                    }
                });
                break;
            }
            case ITEM_MENU_CUSTOMIZATION_HEADER: {
                CustomisationHeaderData rvData = (CustomisationHeaderData) typedItem;
                CustomizationHeaderVH headerRvVH = (CustomizationHeaderVH) holder;
                headerRvVH.bind(rvData);
                break;
            }
            case ITEM_MENU_CUSTOMIZATION_CART_ITEM: {
                MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
                ComboCartItemViewHolder menuItemRvVH = (ComboCartItemViewHolder) holder;
                menuItemRvVH.bind(rvData);
                break;
            }

            case ITEM_COMBOS_SAVINGS: {
                CombosSavingData rvData = (CombosSavingData) typedItem;
                CombosSavingsVH combosSavingsVH = (CombosSavingsVH)holder;
                combosSavingsVH.bind(rvData);
                break;
            }
        }
    }

    /**
     * Returns true when the item should be shown. With the filter off, everything matches. With it
     * on, an item matches if any of its comma-separated tags, trimmed and compared as text, equals
     * one of tagIds. In egg mode the tag 24 also counts. Example: tagIds {1} and item tags "3, 1"
     * split to "3" and " 1", and the trimmed " 1" equals "1", so the result is true.
     */
    public boolean isTagFilterMatch(ZMenuItem item, int[] tagIds, boolean isEggFilterOn, boolean shouldApplyFilter) {

        // The egg flag is cleared whenever filtering is off, so the next check returns true for
        // both off states.
        if (!shouldApplyFilter) {
            isEggFilterOn = false;
        }
        if (!shouldApplyFilter && !isEggFilterOn) {
            return true;
        }

        // A null item is rejected only after the early return, so with filtering off even null
        // returns true.
        if (item == null)
            return false;

        String[] itemTagIds = item.getTagIds().split(",");
        // The outer loop runs over tagIds. With an empty tagIds array it never runs, so even in
        // egg mode an item tagged 24 falls through to false.
        if (isEggFilterOn) {
            for (int i = 0; i < tagIds.length; i++) {
                for (String tagValue : itemTagIds) {
                    if (tagValue.trim().equalsIgnoreCase(String.valueOf(24)) || tagValue.trim().equalsIgnoreCase(String.valueOf(tagIds[i]))) {
                        return true;
                    }
                }
            }
        } else {
            for (int i = 0; i < tagIds.length; i++) {
                for (String tagValue : itemTagIds) {
                    if (tagValue.trim().equalsIgnoreCase(String.valueOf(tagIds[i]))) {
                        return true;
                    }
                }
            }
        }

        // No tag of the item matched any accepted id.
        return false;
    }


    /**
     * Replaces any previous listener. Holders already created read the field at event time, so
     * they use the new one at once.
     */
    public void setListener(OrderMenuAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the quantity of the given item onto every ZMenuItem in menuData with the same id,
     * then rebinds matching rows using the passed item itself. The discountPercentage parameter is
     * not read; rows are rebound with the adapter's field.
     */
    public void updateMenuItemQuantity(ZMenuItem item, double discountPercentage) {
        if (item == null || ListUtils.isNullOrEmpty(menuData))
            return;

        Map<String, Integer> categoryCountMap = new HashMap<>();
        //iterating on the menu to validate the item update
        if (!ListUtils.isNullOrEmpty(menuData)) {
            // These three values carry across menus. Each menu's total is stored before they are
            // reset for the next menu, and the last menu's total is stored after the loop.
            String menuId = INVALID_MENU_ID;
            int count = 0;
            boolean shouldUpdateCount = false;
            for (ZMenu menu : menuData) {
                ArrayList<ZMenuCategory> menuCategories = menu.getCategories();
                if (menu != null && !ListUtils.isNullOrEmpty(menuCategories)) {
                    // Stores the previous qualifying menu's total before the reset. Menus with
                    // null or empty categories are skipped and do not flush.
                    if (shouldUpdateCount)
                        categoryCountMap.put(menuId, count);

                    //reset count for every menu
                    count = 0;
                    menuId = INVALID_MENU_ID;
                    shouldUpdateCount = false;
                    for (ZMenuCategory category : menuCategories) {
                        ArrayList<ZMenuItem> items = category.getItems();
                        if (category != null && !ListUtils.isNullOrEmpty(items)) {
                            for (ZMenuItem menuListItem : items) {
                                if (menuListItem == null)
                                    continue;
                                // Items are matched by id with equals, so getId on a menu item
                                // must not be null. Every match is updated, including duplicates
                                // across categories or menus.
                                if (menuListItem.getId().equals(item.getId())) {
                                    menuListItem.setQuantity(item.getQuantity());
                                    updateRecyclerViewData(item);
                                    // A menu with an empty id gets its list index negated as the
                                    // key. For example, index 2 gives "-2", while index 0 gives
                                    // "0".
                                    menuId = TextUtils.isEmpty(menu.getId()) ? String.valueOf(menuData.indexOf(menu) * -1) : menu.getId();
                                    shouldUpdateCount = true;
                                }
                                // Adds every non-null item's quantity after any update, so count
                                // becomes the whole menu's total. For example, quantities 1, 0 and
                                // 3 give 4.
                                count += menuListItem.getQuantity();
                            }
                        }
                    }
                }
            }
            // Stores the total for the last menu that had a match.
            if (shouldUpdateCount)
                categoryCountMap.put(menuId, count);

        }
    }

    /**
     * True only for the three row types whose data is MenuPageMenuItemRvData from
     * getMenuPageMenuItemRvData. Only these rows are searched by the update and remove methods.
     */
    protected boolean isaMenuItem(TypedItem typedItem) {
        if (typedItem.getType() == ITEM_FULL_WIDTH_MENU_ITEM || typedItem.getType() == ITEM_HALF_WIDTH_MENU_ITEM || typedItem.getType() == ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM)
            return true;
        return false;
    }


    /**
     * This method looks over all the Categoryies and marks the OrderItem Quantity available for each ZMenuItem
     *
     * @param orderItem
     * @param discountPercentage
     */
    public boolean updateOrderItemQuantityChanged(OrderItem orderItem, double discountPercentage, @MenuSingleton.UpdateOrderType int updateType) {
        if (orderItem == null)
            return false;

        // Becomes true once any item in menuData has the order item's id. Callers can use the
        // return value to tell whether the menu held that item at all.
        boolean isMenuDataChanged = false;
        Map<String, Integer> categoryCountMap = new HashMap<>();
        //iterating on the menu to validate the item update
        if (!ListUtils.isNullOrEmpty(menuData)) {
            String menuId = INVALID_MENU_ID;
            int count = 0;
            boolean shouldUpdateCount = false;
            for (ZMenu menu : menuData) {
                ArrayList<ZMenuCategory> menuCategories = menu.getCategories();
                if (menu != null && !ListUtils.isNullOrEmpty(menuCategories)) {
                    //reset count for every menu
                    menuId = INVALID_MENU_ID;
                    shouldUpdateCount = false;
                    count = 0;
                    for (ZMenuCategory category : menuCategories) {
                        ArrayList<ZMenuItem> items = category.getItems();
                        if (category != null && !ListUtils.isNullOrEmpty(items)) {
                            for (ZMenuItem menuListItem : items) {
                                if (menuListItem == null)
                                    continue;

                                // The menu item id is compared with the order item's item id. Each
                                // match gets the change, so an item listed in several categories
                                // changes in each.
                                if (menuListItem.getId().equals(orderItem.getItem_id())) {
                                    setQuantityOfMenuItemFromOrderItem(orderItem, updateType, menuListItem);
                                    // For update types 1 and 2, when both the order item and the
                                    // menu item have option groups, MenuSingleton also selects the
                                    // customisation defaults from the order item.
                                    if((updateType == 1 ||
                                            updateType == 2) &&
                                            orderItem.getGroups()!=null && orderItem.getGroups().size()>0 &&
                                            menuListItem.getGroups()!=null && menuListItem.getGroups().size()>0) {
                                        MenuSingleton.getInstance().selectCustomizableZMenuItemDefaults(menuListItem, orderItem);
                                    }
                                    // Rebinds rows using the updated menu item from menuData, not
                                    // the order item.
                                    updateRecyclerViewData(menuListItem);
                                    menuId = menu.getId();
                                    isMenuDataChanged = true;
                                    shouldUpdateCount = true;
                                }
                                count += menuListItem.getQuantity();
                            }
                        }
                    }
                    // The total is kept per menu here, inside the loop, rather than flushed at the
                    // start of the next menu as in updateMenuItemQuantity.
                    if (shouldUpdateCount)
                        categoryCountMap.put(menuId, count);
                }
            }
        }

        return isMenuDataChanged;
    }

    /**
     * Takes every menu item whose id matches the unavailable item out of both menuData and the
     * rows. It returns true if at least one was found.
     */
    public boolean updateOrderItemQuantityChanged(NonAvailableOrderItem nonAvailableOrderItem) {
        if (nonAvailableOrderItem == null)
            return false;
        boolean isMenuDataChanged = false;
        Map<String, Integer> categoryCountMap = new HashMap<>();
        //iterating on the menu to validate the item update
        if (!ListUtils.isNullOrEmpty(menuData)) {
            String menuId = INVALID_MENU_ID;
            int count = 0;
            boolean shouldUpdateCount = false;
            for (ZMenu menu : menuData) {
                ArrayList<ZMenuCategory> menuCategories = menu.getCategories();
                if (menu != null && !ListUtils.isNullOrEmpty(menuCategories)) {
                    //reset count for every menu
                    menuId = INVALID_MENU_ID;
                    shouldUpdateCount = false;
                    count = 0;
                    for (ZMenuCategory category : menuCategories) {
                        ArrayList<ZMenuItem> list = category.getItems();
                        if (category != null && !ListUtils.isNullOrEmpty(list)) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that list.remove would raise inside
                            // a for-each over the same list.
                            Iterator<ZMenuItem> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                ZMenuItem item = iterator.next();
                                if (item == null || nonAvailableOrderItem == null) {
                                    continue;
                                }

                                if (item.getId().equals(nonAvailableOrderItem.getId())) {
                                    // The quantity and visibility are cleared before removal, so
                                    // the row data rebound in removeFromRecyclerViewData reflects
                                    // an empty, hidden item.
                                    item.setQuantity(0);
                                    item.setIsVisible(false);
                                    iterator.remove();
                                    // Runs after the category removal, and matches rows by id, so
                                    // rows for this item are dropped even though it is no longer
                                    // in menuData.
                                    removeFromRecyclerViewData(item);
                                    menuId = menu.getId();
                                    isMenuDataChanged = true;
                                    shouldUpdateCount = true;
                                }
                                // The removed item still adds its quantity, which is now 0, so the
                                // total covers only the remaining items.
                                count += item.getQuantity();
                            }
                        }
                    }
                    if (shouldUpdateCount)
                        categoryCountMap.put(menuId, count);
                }
            }
        }

        return isMenuDataChanged;
    }

    /**
     * Walks the rows by index and removes every menu row whose item id matches, notifying each
     * removal at its actual position.
     */
    private void removeFromRecyclerViewData(ZMenuItem item) {
       for(int i=0; i<recyclerViewData.size();i++) {
           TypedItem typedItem = recyclerViewData.get(i);
           if (isaMenuItem(typedItem)) {
               MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
               ZMenuItem zMenuItem = rvData.getData();
               if (zMenuItem != null && item.getId().equals(zMenuItem.getId())) {
                   rvData.setData(item, discountPercentage);
                   // The row is removed by object, and the removal is notified at i before the
                   // index is stepped back.
                   recyclerViewData.remove(typedItem);
                   notifyItemRemoved(i);
                   // Undoes the coming increment, because the next row has shifted into slot i.
                   // For example, with matches at 3 and 4, removing 3 moves the old 4 into 3, and
                   // it is checked next rather than skipped.
                   i--;
               }
           }
       }
    }

    /**
     * Rebinds every menu row whose item id equals menuItem's id with the adapter's discount. It
     * notifies each one as changed, and rows of other types are left alone.
     */
    public void updateRecyclerViewData(ZMenuItem menuItem) {
        for (TypedItem typedItem : recyclerViewData) {
            if (isaMenuItem(typedItem)) {
                MenuPageMenuItemRvData rvData = (MenuPageMenuItemRvData) typedItem;
                ZMenuItem zMenuItem = rvData.getData();
                if (zMenuItem != null && menuItem.getId().equals(zMenuItem.getId())) {
                    rvData.setData(menuItem, discountPercentage);
                    // The position is found with indexOf because the for-each loop keeps no index.
                    notifyItemChanged(recyclerViewData.indexOf(typedItem));
                }
            }
        }
    }

    /**
     * Update type 0 subtracts one, type 1 adds one, and type 2 copies the order item's quantity.
     * For example, quantity 2 becomes 1, 3 or the order's value. Any other type leaves it
     * unchanged, and no lower bound is applied when subtracting.
     */
    private void setQuantityOfMenuItemFromOrderItem(OrderItem orderItem, @MenuSingleton.UpdateOrderType int updateType, ZMenuItem menuListItem) {
        if (updateType == 0) {
            menuListItem.setQuantity(menuListItem.getQuantity() - 1);
        } else if (updateType == 1) {
            menuListItem.setQuantity(menuListItem.getQuantity() + 1);
        } else if(updateType == 2){
            menuListItem.setQuantity(orderItem.getQuantity());
        }
    }

    /**
     * Rebuilds rows at once, so the new filter state takes effect without a separate refresh call.
     */
    public void setShouldApplyFilter(boolean shouldApplyFilter) {
        this.shouldApplyFilter = shouldApplyFilter;
        curateData();
    }

    public boolean isShouldApplyEggFilter() {
        return shouldApplyEggFilter;
    }

    /**
     * The egg flag is ignored in isTagFilterMatch unless shouldApplyFilter is also true, but a
     * rebuild still happens.
     */
    public void setShouldApplyEggFilter(boolean shouldApplyEggFilter) {
        this.shouldApplyEggFilter = shouldApplyEggFilter;
        curateData();
    }

    /**
     * Picks the row type from the item's image settings. With an image shown and menu info marked
     * expandable, the type is 14. With an image and no such menu info, it is 7 and the image URLs
     * are copied. Without an image, it is 3.
     */
    @NonNull
    protected MenuPageMenuItemRvData getMenuPageMenuItemRvData(ZMenuItem item) {
        MenuPageMenuItemRvData menuItemRvData = new MenuPageMenuItemRvData();
        if (item.isShowItemImage()) {
            if(MenuSingleton.getInstance().getMenuInfo()!=null && MenuSingleton.getInstance().getMenuInfo().isItemImageExpandable()) {
                menuItemRvData.setType(ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM);
            }
            else {
                menuItemRvData.setType(ITEM_HALF_WIDTH_MENU_ITEM);
            }
            menuItemRvData.setShowItemImage(true);
            menuItemRvData.setItemImageUrl(item.getImageUrl());
            menuItemRvData.setItemImageThumbUrl(item.getImageUrlThumb());
        } else {
            menuItemRvData.setType(ITEM_FULL_WIDTH_MENU_ITEM);
            menuItemRvData.setShowItemImage(false);
        }
        return menuItemRvData;
    }

    /**
     * Returns an empty header row of type ITEM_MENU_CATEGORY_HEADER, which binds to
     * NewMenuCategoryHeaderRvVH. The caller fills its data.
     */
    @NonNull
    protected NewMenuCategoryHeaderRvData getMenuCategoryHeaderRvData() {
        final NewMenuCategoryHeaderRvData rvData = new NewMenuCategoryHeaderRvData();
        rvData.setType(ITEM_MENU_CATEGORY_HEADER);
        return rvData;
    }

    /**
     * Returns an empty ITEM_MENU_HEADER row, bound through MenuHeaderRvVH using the
     * item_menu_category_header layout.
     */
    @NonNull
    protected MenuHeaderRvData getHeaderRvData() {
        final MenuHeaderRvData rvData = new MenuHeaderRvData();
        rvData.setType(ITEM_MENU_HEADER);
        return rvData;
    }

    /**
     * Left to subclasses. The adapter's own callbacks never call it.
     */
    public abstract void setExpandableItemState(int itemPosition, boolean isExpanded);


    /**
     * Receives the events that this adapter's view holders forward. The header holder's browse
     * callback arrives as onBrowseValidDeliveryRestaurantsClicked, and onMuteClicked's return
     * value is passed back to the header.
     */
    public interface OrderMenuAdapterListener {
        public void onPhotosClicked();
        public void onItemQuantityAdded(ZMenuItem item);
        public void onItemQuantityReduced(ZMenuItem item);
        public void onBrowseValidDeliveryRestaurantsClicked();
        public void onVegToggleClicked(boolean isVegOn);
        public void onEggToggleClicked(boolean isEggOn);
        public void onAddressChangeClicked();
        public void onHygieneClicked();
        public boolean onMuteClicked();
        public void onNoContentViewButtonClicked();
        public void onExpandableHeaderClicked(int clickPosition,
                                              boolean needExpansion,
                                              String itemId,
                                              int position);
        public void onPickupDirectionClicked();
        public void showToolbarShadow();
        public void removeToolbarShadow();
        public void onItemImageClicked(String itemImageUrl, int position);
        public void onMenuItemImpression(String menuId);
    }
}
