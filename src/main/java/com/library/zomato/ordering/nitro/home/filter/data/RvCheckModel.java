/*
 * Wraps one check model as a list item whose getType always returns TYPE_FLAT_CHECKBOX, so every
 * instance is treated as a flat checkbox row.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.model.TypedItem;

public class RvCheckModel extends TypedItem {
    private CheckModel checkModel;

    public RvCheckModel(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    public CheckModel getCheckModel() {
        return checkModel;
    }

    public void setCheckModel(CheckModel checkModel) {
        this.checkModel = checkModel;
    }

    @Override
    public int getType() {
        return FilterDataType.TYPE_FLAT_CHECKBOX;
    }
}
