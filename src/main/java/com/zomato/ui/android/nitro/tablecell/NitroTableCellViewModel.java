package com.zomato.ui.android.nitro.tablecell;

import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

/**
 * The view model of a table cell row (ZActionView): the cell's item, its press feedback and a
 * click that goes to the listener with the item.
 */
public class NitroTableCellViewModel extends BaseViewModel<NitroTableCellItem> {

    public interface TableCellClickListener {
        void onTableCellClicked(NitroTableCellItem item);
    }

    private final TableCellClickListener listener;
    private NitroTableCellItem details;

    public NitroTableCellViewModel(TableCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(NitroTableCellItem item) {
        details = item;
        notifyChange();
    }

    public NitroTableCellItem getDetails() {
        return details;
    }

    /**
     * Clickable (with feedback) only when there is a listener.
     */
    public boolean isShowFeedback() {
        return listener != null;
    }

    public View.OnClickListener getOnClick() {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTableCellClicked(details);
            }
        };
    }
}
