package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * The "see all partner restaurants" link under the partner list: its text and the deeplink it
 * opens.
 */
public class BuyTreatsActionLinkViewModel extends TypedItem {
    private final String text;
    private final String deeplink;

    public BuyTreatsActionLinkViewModel(String text, String deeplink) {
        super(BuyTreatsRvAdapter.ITEM_SEE_ALL_ACTION);
        this.text = text;
        this.deeplink = deeplink;
    }

    public String getText() {
        return text;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
