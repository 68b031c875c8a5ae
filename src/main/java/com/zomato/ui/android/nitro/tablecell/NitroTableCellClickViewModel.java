package com.zomato.ui.android.nitro.tablecell;

import android.databinding.BaseObservable;
import android.view.View;

/**
 * A table cell (ZListItem) with its click, as one entry of an item list.
 */
public class NitroTableCellClickViewModel extends BaseObservable {

    private final TableCellViewModel itemDetails;
    private final View.OnClickListener onClick;
    private boolean showDispatch;

    public NitroTableCellClickViewModel(TableCellViewModel itemDetails, View.OnClickListener onClick) {
        this.itemDetails = itemDetails;
        this.onClick = onClick;
    }

    public TableCellViewModel getItemDetails() {
        return itemDetails;
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    /**
     * Whether the cell shows that a tap goes on to another page.
     */
    public boolean isShowDispatch() {
        return showDispatch;
    }

    public void setShowDispatch(boolean showDispatch) {
        this.showDispatch = showDispatch;
    }
}
