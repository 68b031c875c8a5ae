/*
 * Carries three ready-made TableCellViewModel cells for the rating row. Each is set separately and
 * may stay null, and HygieneRatingVM hands them to the views unchanged.
 */
package com.library.zomato.ordering.hygiene.model.rvdata;

import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;

/**
 * The row of three label/value cells under the rating (valid till, last audit, audited by).
 */
public class HygieneRatingRvData implements HygieneRvData {

    private TableCellViewModel listItemData1;
    private TableCellViewModel listItemData2;
    private TableCellViewModel listItemData3;

    public TableCellViewModel getListItemData1() {
        return listItemData1;
    }

    public void setListItemData1(TableCellViewModel listItemData1) {
        this.listItemData1 = listItemData1;
    }

    public TableCellViewModel getListItemData2() {
        return listItemData2;
    }

    public void setListItemData2(TableCellViewModel listItemData2) {
        this.listItemData2 = listItemData2;
    }

    public TableCellViewModel getListItemData3() {
        return listItemData3;
    }

    public void setListItemData3(TableCellViewModel listItemData3) {
        this.listItemData3 = listItemData3;
    }

    @Override
    public int getType() {
        // Row type 3 selects the rating row's holder in HygieneRvAdapter. It must stay distinct
        // from 4 and 5, which the other hygiene rows use.
        return 3;
    }
}
