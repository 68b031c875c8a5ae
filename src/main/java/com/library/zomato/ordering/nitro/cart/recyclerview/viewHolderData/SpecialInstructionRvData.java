package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

/**
 * The special cooking instructions row (ITEM_SPECIAL_INSTRUCTION): the prompt title shown while no
 * instruction is given, and the instruction once typed.
 */
public class SpecialInstructionRvData extends TypedItem {
    private String title;
    private String specialIntruction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecialIntruction() {
        return specialIntruction;
    }

    public void setSpecialIntruction(String specialIntruction) {
        this.specialIntruction = specialIntruction;
    }
}
