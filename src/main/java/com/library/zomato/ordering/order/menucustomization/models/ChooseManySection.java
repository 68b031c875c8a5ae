/*
 * Wraps a menu group as a list row of type CHOOSE_MANY for the choice adapter, exposing the
 * group's minimum, maximum and items.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.ChoiceAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class ChooseManySection extends TypedItem {

    ZMenuGroup zMenuGroup;

    public ChooseManySection(ZMenuGroup zMenuGroup) {
        this.zMenuGroup = zMenuGroup;
    }

    @Override
    public int getType() {
        return ChoiceAdapter.CHOOSE_MANY;
    }

    /**
     * Min, max and items are read from the group on each call, so later changes to the group show
     * through.
     */
    public int getMin() {
        return zMenuGroup.getMin();
    }

    public int getMax() {
        return zMenuGroup.getMax();
    }

    public List<ZMenuItem> getMenuItems() {
        return zMenuGroup.getItems();
    }

    public ZMenuGroup getzMenuGroup() {
        return zMenuGroup;
    }
}
