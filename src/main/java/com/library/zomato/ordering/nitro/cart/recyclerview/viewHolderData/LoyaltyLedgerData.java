/*
 * Flattens a loyalty ledger into display fields for one cart row: the header title and subtitle
 * with their colours, plus two parallel lists holding each transaction's title and subtitle.
 * getType returns ITEM_PIGGY_LEDGER.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.data.loyalty.Transaction;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyLedgerData extends TypedItem {

    String titleText;
    String subTitleText;
    String titleColor;
    String subTitleColor;

    List<TitleText> titleTextList;
    List<TitleText> subTitleTextList;

    /**
     * Reads everything at construction, so the ledger, its header title, header subtitle and
     * transaction list must be non-null or a NullPointerException is thrown; later changes to the
     * ledger are not seen.
     */
    public LoyaltyLedgerData(ZLoyaltyLedger zLoyaltyLedger) {

        titleText = zLoyaltyLedger.getHeaderTitle().getText();
        titleColor = zLoyaltyLedger.getHeaderTitle().getColor();

        subTitleText = zLoyaltyLedger.getHeaderSubtitle().getText();
        subTitleColor = zLoyaltyLedger.getHeaderSubtitle().getColor();

        titleTextList = new ArrayList<>();
        subTitleTextList = new ArrayList<>();

        // Both lists are filled in one loop, so index i in each belongs to the same transaction;
        // an empty transaction list leaves both empty.
        for (Transaction transaction: zLoyaltyLedger.getTransaction()) {
            titleTextList.add(transaction.getTitle());
            subTitleTextList.add(transaction.getSubtitle());
        }
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public List<TitleText> getTitleTextList() {
        return titleTextList;
    }

    public List<TitleText> getSubTitleTextList() {
        return subTitleTextList;
    }

    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_PIGGY_LEDGER;
    }
}
