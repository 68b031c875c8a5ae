/*
 * Searches the ordering menu's item rows as the user types and shows the matches in ranked order.
 * curateData flattens the usable categories of menuData into curatedData and clears the shown
 * rows. setSearchText then schedules filterData on a Handler after 100 ms and cancels any run
 * still pending, so fast typing filters only the latest text. filterData matches names first and
 * descriptions second, puts rows whose first word matches ahead of the rest, and passes the
 * result, or a single no-results row, to setData.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderMenuSearchAdapter extends AbstractOrderMenuRvAdapter {
    private Handler handler;
    /**
     * Flat list of searchable rows built by curateData; every filter pass reads from it without
     * changing it.
     */
    private ArrayList<TypedItem> curatedData = new ArrayList<>();
    /**
     * The one pending filter task, kept so that the next keystroke or an empty query can cancel it
     * with removeCallbacks.
     */
    private Runnable runnable;

    public void setSearchText(String searchText) {
        if (searchText == null) {
            return;
        }

        setDataAccordingToSearchString(searchText);
    }

    @Override
    protected void curateData() {
        if (curatedData == null) {
            curatedData = new ArrayList<>();
        }
        curatedData.clear();

        for (ZMenu menu : menuData) {
            if (menu != null && !ListUtils.isNullOrEmpty(menu.getCategories())) {
                for (ZMenuCategory category : menu.getCategories()) {
                    // Categories that are null, have no items or have an empty id add nothing to
                    // search.
                    if (category != null && !ListUtils.isNullOrEmpty(category.getItems()) && !TextUtils.isEmpty(category.getId())) {
                        List<TypedItem> menuItems = getMenuItemListforSearch(category,
                                discountPercentage, menu.getName(), menu);
                        curatedData.addAll(menuItems);
                    }
                }
            }
        }
        // Rebuilding the candidates ends with an empty query, which clears the shown rows until
        // new text arrives.
        setDataAccordingToSearchString("");
    }

    private void setDataAccordingToSearchString(String searchText) {

        // Until curateData has produced rows, every query is ignored, including an empty one that
        // would otherwise clear the list.
        if (ListUtils.isNullOrEmpty(curatedData)) {
            return;
        }
        final ArrayList<TypedItem> dataSet = new ArrayList<>();

        final String constraint = new String(searchText); //copy out searchString
        if (TextUtils.isEmpty(searchText)) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            clearData();
        } else {
            // The Handler is created on first use with the no-argument constructor, so it posts to
            // the looper of the thread that searches first.
            if (handler == null) {
                handler = new Handler();
                // Each call gets its own result list and text, so a cancelled run never leaves
                // rows in the list that a later run fills.
                runnable = getRunnable(dataSet, constraint);
                postRunnable();
            } else {
                handler.removeCallbacks(runnable);
                runnable = getRunnable(dataSet, constraint);
                postRunnable();
            }
        }

    }

    private void postRunnable() {
        handler.postDelayed(runnable, 100);
    }

    @NonNull
    private Runnable getRunnable(final ArrayList<TypedItem> dataSet, final String constraint) {
        return new Runnable() {
            @Override
            public void run() {
                filterData(dataSet, constraint);
            }
        };
    }


    private void filterData(ArrayList<TypedItem> dataSet, String constraint) {
        int startSize = 0;
        // Insertion point for first-word matches. These go in here in curated order while all
        // other matches append, so with query "pan" the names Paneer Tikka, Butter Paneer and
        // Pancake come out as Paneer Tikka, Pancake, Butter Paneer.
        int foundIndex = 0;
        int offset = 1;

        constraint = constraint.toLowerCase();

        // A query containing a space must be a prefix of the whole lowercased name, so "paneer ti"
        // finds "Paneer Tikka". A query without a space is tested against each space-separated
        // word of the name.
        if (constraint.contains(" ")) {
            for (int i = 0; i < curatedData.size(); i++) {
                TypedItem typedItem = curatedData.get(i);
                if (typedItem == null || isNotAMenuItem(typedItem)) {
                    continue;
                }
                MenuPageMenuItemRvData menuItemRvData = (MenuPageMenuItemRvData) typedItem;
                if (menuItemRvData.getData() != null &&
                        menuItemRvData.getData().getName().toLowerCase(Locale.getDefault()).startsWith(constraint)) {
                    dataSet.add(typedItem);
                }
            }
        } else {
            for (int i = 0; i < curatedData.size(); i++) {
                TypedItem typedItem = curatedData.get(i);
                if (typedItem == null || isNotAMenuItem(typedItem)) {
                    continue;
                }
                MenuPageMenuItemRvData menuItemRvData = (MenuPageMenuItemRvData) typedItem;
                if (menuItemRvData.getData() == null) {
                    continue;
                }
                String name = menuItemRvData.getData().getName();
                String[] splits = name.split(" ");

                if (splits != null && splits.length > 0) {
                    for (int k = 0; k < splits.length; k++) {
                        if (splits[k].toLowerCase(Locale.getDefault()).startsWith(constraint)) {
                            if (k == 0) {
                                dataSet.add(foundIndex, typedItem);
                                foundIndex += offset;
                            } else {
                                dataSet.add(typedItem);
                            }
                            break;
                        }
                    }
                } else if (name.toLowerCase(Locale.getDefault()).startsWith(constraint)) {
                    dataSet.add(foundIndex, typedItem);
                    foundIndex += offset;
                }
            }
        }

        // Description matches come after name matches and skip rows already found. A first-word
        // description match still goes in at foundIndex, ahead of name matches on later words.
        if (constraint.contains(" ")) {
            for (int i = startSize; i < curatedData.size(); i++) {
                TypedItem typedItem = curatedData.get(i);
                if (typedItem == null || isNotAMenuItem(typedItem)) {
                    continue;
                }
                MenuPageMenuItemRvData menuItemRvData = (MenuPageMenuItemRvData) typedItem;
                if (menuItemRvData.getData() == null) {
                    continue;
                }
                String desc = menuItemRvData.getData().getDesc();
                if (desc != null && desc.trim().length() > 0) {
                    if (desc.toLowerCase(Locale.getDefault()).startsWith(constraint) && !dataSet.contains(typedItem)) {
                        dataSet.add(typedItem);
                    }
                }

            }
        } else {
            for (int i = startSize; i < curatedData.size(); i++) {
                TypedItem typedItem = curatedData.get(i);
                if (typedItem == null || isNotAMenuItem(typedItem)) {
                    continue;
                }
                MenuPageMenuItemRvData menuItemRvData = (MenuPageMenuItemRvData) typedItem;
                if (menuItemRvData.getData() == null) {
                    continue;
                }
                String desc = menuItemRvData.getData().getDesc();
                if (desc != null && desc.trim().length() > 0) {
                    String[] splits = desc.split(" ");

                    if (splits != null && splits.length > 0) {
                        for (int k = 0; k < splits.length; k++) {
                            if (splits[k].toLowerCase(Locale.getDefault()).startsWith(constraint)) {
                                if (k == 0) {
                                    if (!dataSet.contains(typedItem)) {
                                        dataSet.add(foundIndex, typedItem);
                                        foundIndex += offset;
                                    }
                                } else {
                                    if (!dataSet.contains(typedItem)) {
                                        dataSet.add(typedItem);
                                    }
                                }
                                break;
                            }
                        }
                    } else if (desc.toLowerCase(Locale.getDefault()).startsWith(constraint)) {
                        if (!dataSet.contains(typedItem)) {
                            dataSet.add(foundIndex, typedItem);
                            foundIndex += offset;
                        }
                    }
                }
            }
        }

        // A non-empty query with no results shows a single ITEM_SEARCH_NO_CONTENT row in place of
        // the old results.
        if (!ListUtils.isNullOrEmpty(dataSet)) {
            setData(dataSet);
        } else {
            if (!TextUtils.isEmpty(constraint)) {
                // no results item
                dataSet.add(new TypedItem(ITEM_SEARCH_NO_CONTENT));
                setData(dataSet);
            }
        }

    }

    /**
     * Only rows typed as full-width menu items are searched, and filterData casts exactly these to
     * MenuPageMenuItemRvData.
     */
    private boolean isNotAMenuItem(TypedItem typedItem) {
        return typedItem.getType() != ITEM_FULL_WIDTH_MENU_ITEM;
    }


    @Override
    public void setExpandableItemState(int parentIdentifier, boolean toSetExpanded) {
    }
}
