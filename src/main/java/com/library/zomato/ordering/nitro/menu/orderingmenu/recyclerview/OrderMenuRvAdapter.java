/*
 * Flattens the restaurant's menus into the typed rows of the ordering menu list and lets a
 * category expand or collapse in place. curateData builds the whole list from inherited fields
 * (page header data, menu data, discount percentage and error message) and hands it to setData.
 * setExpandableItemState instead edits the live recyclerViewData and sends fine-grained insert,
 * remove and change notifications. Both paths get item rows through getMenuItemList with the same
 * arguments, so expanding a category inserts the rows the full build would produce for it.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.text.TextUtils;

import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuCategoryHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuHeaderRvData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.NewMenuCategoryHeaderRvData;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.overlay.NitroOverlayData;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OrderMenuRvAdapter extends AbstractOrderMenuRvAdapter {
    @Override
    protected void curateData() {
        // Rows are collected in a fresh list and handed to setData only once the list is complete.
        ArrayList<TypedItem> newRecyclerViewData = new ArrayList<>(1);
        // Counts only menus that actually produce rows, so a skipped menu uses up no rank. The
        // value becomes the category rank of every non-empty category in that menu.
        int menuNo = 0;

        //first add header
        if (menuPageHeaderVHData != null) {
            menuPageHeaderVHData.setType(ITEM_MENU_PAGE_HEADER);
            newRecyclerViewData.add(menuPageHeaderVHData);
        }

        // With no menus, the list holds only the optional page header plus one no-content card
        // carrying menuErrorMessage; no branding row or trailing space is added.
        if (ListUtils.isNullOrEmpty(menuData)) {
            EmptyStateData emptyStateData = new EmptyStateData();
            emptyStateData.setVerticalPadding(0);
            emptyStateData.setTitle(menuErrorMessage);
            NitroOverlayData overlayData = new NitroOverlayData();
            overlayData.setSizeType(2);

            overlayData.setVisibilityState(1);
            overlayData.setNoContentViewData(emptyStateData);
            overlayData.setEmptyStateType(8);

            NoContentViewCardData noContentViewCardData = new NoContentViewCardData(13, overlayData, null);
            newRecyclerViewData.add(noContentViewCardData);
        } else {
            boolean isMenuCategoryItemCountZero;
            for (ZMenu menu : menuData) {

                //skip menus without categories
                if (menu == null || ListUtils.isNullOrEmpty(menu.getCategories())) {
                    continue;
                }

                // A whole menu, header included, is dropped when every category yields an empty
                // item list at the current discount, so no empty menu headers appear.
                isMenuCategoryItemCountZero = true;
                for (ZMenuCategory category : menu.getCategories()) {
                    if (getMenuItemList(category, discountPercentage, menu).size() != 0) {
                        isMenuCategoryItemCountZero = false;
                        break;
                    }
                }
                if (isMenuCategoryItemCountZero) {
                    continue;
                }

                addMenuHeader(newRecyclerViewData, menu);

                for (ZMenuCategory category : menu.getCategories()) {
                    // Empty categories inside a kept menu get no header, no rank and no separator.
                    if (getMenuItemList(category, discountPercentage, menu).size() > 0) {
                        category.setCategoryRank(menuNo);
                        addCategory(newRecyclerViewData, category);
                        addMenuItems(newRecyclerViewData, category, discountPercentage, menu);
                    }
                }
                menuNo++;
                // separator after each menu
                newRecyclerViewData.add(new TypedItem(ITEM_MENU_SEPARATOR));
            }
            // drop the separator after the last menu
            if (newRecyclerViewData.size() > 0 &&
                    newRecyclerViewData.get(newRecyclerViewData.size() - 1).getType() == ITEM_MENU_SEPARATOR) {
                // Separators therefore sit only between menus: for menus A and B the tail reads A
                // rows, separator, B rows.
                newRecyclerViewData.remove(newRecyclerViewData.size() - 1);
            }
            // The branding row and the trailing dummy space close every non-empty list, after the
            // last menu's items.
            newRecyclerViewData.add(new MenuBrandingData(
                    MenuSingleton.getInstance().getBrandingText(),
                    MenuSingleton.getInstance().getBrandingImage()));
            addDummySpace(newRecyclerViewData);
        }

        setData(newRecyclerViewData);
    }

    private void addMenuHeader(ArrayList<TypedItem> newData, ZMenu menu) {
        // A menu with an empty name gets no header row, so its first category follows whatever row
        // came before.
        if (!TextUtils.isEmpty(menu.getName())) {
            MenuHeaderRvData menuHeader = getHeaderRvData();
            menuHeader.setId(menu.getId());
            menuHeader.setTitle(menu.getName());
            menuHeader.setShowSeparator(true);
            newData.add(menuHeader);
        }
    }

    private void addCategory(ArrayList<TypedItem> newData, ZMenuCategory category) {
        if (!TextUtils.isEmpty(category.getName())) {
            // A simple separator goes before a category header unless the previous row is a menu
            // header, so the first named category sits directly under the menu title. Unnamed
            // categories get no header or separator, though the caller still adds their items.
            if (newData.size() > 0 && newData.get(newData.size() - 1).getType() != ITEM_MENU_HEADER) {
                newData.add(new TypedItem(ITEM_SIMPLE_SEPARATOR));
            }
            NewMenuCategoryHeaderRvData menuCategoryHeader = getMenuCategoryHeaderRvData();
            menuCategoryHeader.setTitle(category.getName());
            newData.add(menuCategoryHeader);
        }
    }

    private void addMenuItems(ArrayList<TypedItem> newData, ZMenuCategory category, double discountPercent, ZMenu menu) {
        final List<TypedItem> menuItems = getMenuItemList(category, discountPercent, menu);
        if (!ListUtils.isNullOrEmpty(menuItems)) {
            newData.addAll(menuItems);
        }
    }


    @Override
    public void setExpandableItemState(int parentIdentifier, boolean toSetExpanded) {
        ListIterator<TypedItem> it = recyclerViewData.listIterator();
        int parentPos = -1;
        int removedItemCount = 0;
        boolean hasAdded = false;
        while (it.hasNext()) {
            TypedItem typedItem = it.next();

            if (typedItem == null) {
                continue;
            }
            if (typedItem.getType() == ITEM_MENU_CATEGORY_HEADER) {
                if (parentPos != -1) {
                    break;
                }

                MenuCategoryHeaderRvData iTyped = ((MenuCategoryHeaderRvData) typedItem);

                if (iTyped.getIndentifier() == parentIdentifier) {
                    parentPos = recyclerViewData.indexOf(typedItem);
                } else {
                    continue;
                }

                // Expanding inserts the category's items plus one trailing simple separator
                // through the iterator, which places them right after the header. It then reports
                // the header as changed and the insert from parentPos + 1. For example, three
                // items insert four rows at parentPos + 1 to parentPos + 4.
                if (!iTyped.isExpanded()) {
                    //expand the data
                    for (ZMenu menu : menuData) {
                        if (menu == null || ListUtils.isNullOrEmpty(menu.getCategories())) {
                            continue;
                        }
                        for (ZMenuCategory category : menu.getCategories()) {
                            if ((menu.getName() + category.getName()).hashCode() == parentIdentifier) {
                                ArrayList<TypedItem> typedItems = new ArrayList<>();
                                addMenuItems(typedItems, category, discountPercentage, menu);
                                typedItems.add(new TypedItem(ITEM_SIMPLE_SEPARATOR));
                                iTyped.setExpanded(!iTyped.isExpanded());
                                for (TypedItem item : typedItems) {
                                    it.add(item);
                                }
                                notifyItemChanged(parentPos);
                                notifyItemRangeInserted(parentPos + 1, typedItems.size());
                                hasAdded = true;
                                break;
                            }
                        }
                        if (hasAdded) {
                            break;
                        }
                    }
                } else {
                    //collapse: remove the items up to the next header or separator
                    while (it.hasNext()) {
                        TypedItem item = it.next();
                        if (item.getType() == ITEM_MENU_CATEGORY_HEADER
                                || item.getType() == ITEM_MENU_HEADER
                                || item.getType() == ITEM_MENU_SEPARATOR) {
                            break;
                        } else if (item.getType() == ITEM_FULL_WIDTH_MENU_ITEM
                                || item.getType() == ITEM_HALF_WIDTH_MENU_ITEM
                                || item.getType() == ITEM_HALF_WIDTH_EXPANDABLE_MENU_ITEM
                                || item.getType() == ITEM_SIMPLE_SEPARATOR) {
                            it.remove();
                            removedItemCount++;
                        }
                    }

                    iTyped.setExpanded(!iTyped.isExpanded());
                    notifyItemRangeRemoved(parentPos + 1, removedItemCount);
                    notifyItemChanged(parentPos);
                }
            }
        }
    }

    /**
     * Every position asks for a span of 2.
     */
    public int getSpanCount(int position) {
        return 2;
    }
}
