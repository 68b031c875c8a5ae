/*
 * Carries the overlay content and click handler for an empty-state row. The adapter passes both to
 * a NoContentsViewHolder when the item's type is 4; the type passed to the constructor is stored
 * in the inherited type field.
 */
package com.library.zomato.ordering.order.history.recyclerview.data;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class NoContentViewCardData extends TypedItem {

    private NitroOverlayData nitroOverlayData;
    private ClickHandler listener;

    public NoContentViewCardData(int type, NitroOverlayData nitroOverlayData, ClickHandler listener) {
        super();
        this.type = type;
        this.nitroOverlayData = nitroOverlayData;
        this.listener = listener;
    }

    public ClickHandler getListener() {
        return listener;
    }

    public NitroOverlayData getNitroOverlayData() {
        return nitroOverlayData;
    }


}
