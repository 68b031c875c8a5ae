/*
 * Wraps a menu group as a list row of type CHOOSE_ONE, exposing its items and the group itself.
 * Unlike the many-choice section, it carries no min or max.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.ChoiceAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class ChooseOneSection extends TypedItem {

    ZMenuGroup zMenuGroup;

    public ChooseOneSection(ZMenuGroup zMenuGroup) {
        this.zMenuGroup = zMenuGroup;
    }

    @Override
    public int getType() {
        return ChoiceAdapter.CHOOSE_ONE;
    }

    public List<ZMenuItem> getMenuItems() {
        return zMenuGroup.getItems();
    }

    public ZMenuGroup getzMenuGroup() {
        return zMenuGroup;
    }
}
