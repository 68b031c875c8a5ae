/*
 * Passes the three cells of a HygieneRatingRvData through to the layout.
 */
package com.library.zomato.ordering.hygiene.viewmodel;

import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRatingRvData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

/**
 * Binds the three validity cells of the rating row.
 */
public class HygieneRatingVM extends BaseViewModel<HygieneRatingRvData> {

    private HygieneRatingRvData data;

    @Override
    public void setItem(HygieneRatingRvData item) {
        // Stores the row itself instead of copying its cells, so the getters return whatever the
        // row holds when they are read. notifyChange triggers that read.
        data = item;
        notifyChange();
    }

    public TableCellViewModel getListData1() {
        return data == null ? null : data.getListItemData1();
    }

    public TableCellViewModel getListData2() {
        return data == null ? null : data.getListItemData2();
    }

    public TableCellViewModel getListData3() {
        return data == null ? null : data.getListItemData3();
    }
}
