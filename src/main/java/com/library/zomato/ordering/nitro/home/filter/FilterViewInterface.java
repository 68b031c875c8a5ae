/*
 * Declares what the filter screen's view must offer to the code that drives it: returning the
 * chosen filter result, showing and titling a secondary filter list, setting up and partly
 * refreshing that list, updating one time-filter entry, and toggling the apply button, reset
 * button and sticky header.
 */
package com.library.zomato.ordering.nitro.home.filter;

import android.text.SpannableString;

import com.library.zomato.ordering.nitro.home.filter.base.BaseFilterViewInterface;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.interfaces.ScrollListener;

import java.util.HashMap;
import java.util.List;

public interface FilterViewInterface extends BaseFilterViewInterface {

    void setResult(HashMap<String, String> result);

    void showListFilters(boolean show, String animatorName);

    void setListFilterTitle(String title, boolean isTitle, String type);

    ScrollListener getCustomTimePersistenceHelper();

    void setupListFiltersRecyclerView(List<TypedItem> listFiltersData);

    void notifyListFilterRecyclerView(int startPos, int stopPos);

    boolean is12HourDateFormat();

    void updateTimeFilter(int pos, int idx, SpannableString text, String value);

    void showApplyButton(boolean show);

    void enableApplyButton(boolean enable);

    void setListFilterResetButtonVisibility(boolean visibility);

    void setStickyHeaderVisibility(boolean visibility);

    void setStickyHeaderText(String headerText);
}
