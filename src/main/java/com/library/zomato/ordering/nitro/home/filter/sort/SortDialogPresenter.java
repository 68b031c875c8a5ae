/*
 * Turns the sort category from the fragment arguments into list rows and header state for the sort
 * dialog. The constructor reads the category and the selected and default values, then at once
 * sends the title, rows and reset visibility to the view. The view must therefore have its widgets
 * and adapter ready before the presenter is built. Afterwards the presenter only supplies the
 * default value for reset.
 */
package com.library.zomato.ordering.nitro.home.filter.sort;

import android.os.Bundle;

import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterParams;
import com.library.zomato.ordering.nitro.home.filter.data.FilterDataType;
import com.library.zomato.ordering.nitro.home.filter.data.FilterRvData;
import com.zomato.ui.android.model.TypedItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SortDialogPresenter {
    /**
     * Held weakly so the presenter does not keep the dialog alive; once the dialog is collected,
     * setupViews does nothing.
     */
    private WeakReference<SortViewInterface> view;
    private FilterCategory filterCategory;
    private String selectedValue;
    private String defaultValue;

    SortDialogPresenter(SortViewInterface sortViewInterface, Bundle args) {
        this.view = new WeakReference<>(sortViewInterface);
        filterCategory = (FilterCategory) args.getSerializable("filter_category");
        // getString returns "popular" when the key is missing or maps to null.
        selectedValue = args.getString("selected_value", "popular");
        defaultValue = args.getString("default", "popular");

        setupViews();
    }

    private void setupViews() {
        SortViewInterface sortViewInterface = view.get();
        if(sortViewInterface != null) {
            // A category is required: without "filter_category" in the arguments this call throws
            // a NullPointerException.
            sortViewInterface.setTitle(filterCategory.getCategoryName());
            ArrayList<FilterParams> paramsList = filterCategory.getParamsList();
            List<TypedItem> itemList = new ArrayList<>(paramsList.size());

            for( FilterParams p : paramsList) {
                FilterRvData filterRvData = new FilterRvData(p.getFilterText(), p.getFilterKey(), p.getFilterValue());
                filterRvData.setCenterHorizontal(false);
                filterRvData.setBottomSeparator(true);
                filterRvData.setLeftArrow(false);
                filterRvData.setType(FilterDataType.TYPE_SORT);
                // Rows are matched by value, so every row whose value equals the selected one is
                // marked; a null filter value would throw here.
                if(p.getFilterValue().equals(selectedValue)) filterRvData.setSelected(true);
                itemList.add(filterRvData);
            }

            sortViewInterface.setUpRecyclerView(itemList);

            // Reset shows only when the choice differs from the default: "popular" against a
            // default of "popular" hides it, and any other selection shows it.
            if(selectedValue.equals(defaultValue)) {
                sortViewInterface.setResetButtonVisibility(false);
            } else sortViewInterface.setResetButtonVisibility(true);
        }

    }

    public String getDefaultValue() {
        return defaultValue;
    }


}
