/*
 * Supplies a section heading row. The title comes from a LabelItem, and the item's bold and italic
 * flags decide whether the two separators are shown.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.view.View;

import com.application.zomato.search.nitrosearchsuggestions.model.data.items.LabelItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class HeaderViewModel extends BaseViewModel {

    private LabelItem item;

    @Override
    public void setItem(Object item) {
        // Unchecked cast; binding any other item type throws ClassCastException.
        setHeaderItem((LabelItem) item);
    }

    public void setHeaderItem(LabelItem item) {
        this.item = item;
        notifyChange();
    }

    public int getTopSeparatorVisibility() {
        // The bold flag controls the top separator here, not the text style.
        return item.isBold() ? View.VISIBLE : View.GONE;
    }

    public int getBottomSeparatorVisibility() {
        return item.isItalic() ? View.VISIBLE : View.GONE;
    }

    public String getTitle() {
        return item.getText();
    }
}
