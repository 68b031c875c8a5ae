/*
 * Bindable state for a titled list of clickable table-cell view models. Both values are set
 * through their notifying setters in the constructor, and the list reference is stored as given,
 * not copied.
 */
package com.zomato.ui.android.nitro.itemlist;

import android.support.annotation.NonNull;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellClickViewModel;

import java.util.ArrayList;

public class ItemListViewModel extends BaseViewModel {

    private String title;

    private ArrayList<NitroTableCellClickViewModel> items;

    public ItemListViewModel(@NonNull String title,
                               @NonNull ArrayList<NitroTableCellClickViewModel> items) {
        setTitle(title);
        setItems(items);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public ArrayList<NitroTableCellClickViewModel> getItems() {
        return items;
    }

    /**
     * Replacing the list notifies the items id. Changing elements inside the same list does not
     * trigger a notification from here.
     */
    public void setItems(ArrayList<NitroTableCellClickViewModel> items) {
        this.items = items;
        notifyPropertyChanged(BR.items);
    }
}
