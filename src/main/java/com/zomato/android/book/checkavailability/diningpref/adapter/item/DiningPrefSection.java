/*
 * Checkbox-group data for one question section, with list type 1 and a group id that the adapter
 * compares to choose between resetting and replacing a section.
 */
package com.zomato.android.book.checkavailability.diningpref.adapter.item;

import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupData;

public class DiningPrefSection extends CheckboxGroupData implements DiningPrefItem {

    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getType() {
        return 1;
    }
}
