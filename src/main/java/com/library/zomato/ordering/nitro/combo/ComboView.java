/*
 * Callbacks a combo presenter uses to drive its screen: progress and item loaders, empty or error
 * messages, favourite details, item taps, and signals that the first or a further page of rows is
 * ready.
 */
package com.library.zomato.ordering.nitro.combo;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.api.data.Favourite;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuViewInterface;

public interface ComboView extends OrderMenuViewInterface {
    void moreDataFetched();

    void initialDataFetched();

    void onSavedCartFetched();

    void clearData();

    void noComboAvailable(boolean isEmpty, String message, boolean isReOrder);

    void setFavourite(Favourite favourite);

    void onItemQuantityAdded(ZMenuItem data, ZMenuInfo menuInfo);

    void showItemLoader();

    void showProgress(boolean show);
}
