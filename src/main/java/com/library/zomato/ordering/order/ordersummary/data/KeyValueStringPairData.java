package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.model.TypedItem;

/**
 * A row of the order summary with a label and a value; its type picks the row's holder.
 */
public class KeyValueStringPairData extends TypedItem {

    private final String keyText;
    private final String valueText;

    public KeyValueStringPairData(String keyText, String valueText) {
        this.keyText = keyText;
        this.valueText = valueText;
    }

    public String getKeyText() {
        return keyText;
    }

    public String getValueText() {
        return valueText;
    }
}
