/*
 * List item that holds a whole list of check models as one entry. It keeps the list it is given
 * and does not override getType.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public class CheckRvData extends TypedItem {
    private ArrayList<CheckModel> checkList;

    public CheckRvData(ArrayList<CheckModel> checkList) {
        this.checkList = checkList;
    }

    public ArrayList<CheckModel> getCheckList() {
        return checkList;
    }

    public void setCheckList(ArrayList<CheckModel> checkList) {
        this.checkList = checkList;
    }
}
