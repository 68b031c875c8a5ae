package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.nitro.combo.recyclerview.ComboRVItemType;
import com.library.zomato.ordering.order.menucustomization.models.Header;

/**
 * A plain text heading row of the combos list (HEADER_TEXT).
 */
public class ComboTextHeader extends Header {

    public ComboTextHeader(String title) {
        super(title);
        type = ComboRVItemType.HEADER_TEXT;
    }
}
