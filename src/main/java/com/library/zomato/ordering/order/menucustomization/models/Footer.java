/*
 * A list row with no data whose only role is to report the FOOTER view type.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.order.menucustomization.ChoiceAdapter;
import com.zomato.ui.android.model.TypedItem;

public class Footer extends TypedItem {

    @Override
    public int getType() {
        return ChoiceAdapter.FOOTER;
    }
}
