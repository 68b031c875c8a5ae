/*
 * Looks up the product name and add-ons labels and the add-new and repeat buttons by id under the
 * given root, once in the constructor. Any id absent from root leaves its field null.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class OrderBottomSheetHolder {
    public View root;
    public NitroTextView addOns;
    public NitroTextView productName;
    public ZUKButton addNewButton, repeatButton;

    public OrderBottomSheetHolder(View root) {
        this.root = root;
        productName = (NitroTextView) root.findViewById(R.id.product_name);
        addOns = (NitroTextView) root.findViewById(R.id.add_ons);
        addNewButton = (ZUKButton) root.findViewById(R.id.button_add_new);
        repeatButton = (ZUKButton) root.findViewById(R.id.repeat_last);
    }
}
