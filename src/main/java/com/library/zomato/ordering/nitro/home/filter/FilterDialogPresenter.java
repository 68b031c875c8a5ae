/*
 * Runs a filter dialog. It copies the incoming selections, builds the main list of rows from the
 * filter categories, and records each edit in a working map that is compared with the original to
 * enable or disable the apply button. List-type categories open a second screen of items. On a
 * multi-selection screen the checked items are kept as indices per filter key and joined into
 * comma-separated values. During building, the first param whose key equals the bundle's
 * "open_now_key" becomes a time filter, whose clickable title and "HH:mm" value can be refreshed
 * later through onTimeSet. The constructor must run setupViews first, because every handler
 * afterwards reads the maps and positions it fills.
 */
package com.library.zomato.ordering.nitro.home.filter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.data.FilterParams;
import com.library.zomato.ordering.nitro.home.filter.data.CheckModel;
import com.library.zomato.ordering.nitro.home.filter.data.CheckRvData;
import com.library.zomato.ordering.nitro.home.filter.data.FilterParamsType;
import com.library.zomato.ordering.nitro.home.filter.data.FilterRvData;
import com.library.zomato.ordering.nitro.home.filter.data.RvCheckModel;
import com.library.zomato.ordering.nitro.home.filter.data.StickyHeaderData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ScrollListener;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterDialogPresenter {

    /**
     * Maps a filter key to the CheckRvData of a sticky-header list, so multi selection can still
     * find the check models when that list's rows are per-item RvCheckModels rather than one
     * CheckRvData.
     */
    private ArrayMap<String, CheckRvData> checkRvDataArrayMap;
    /**
     * Cache for isSelected: the last comma-joined selected value and its split set, so the string
     * is split once per value and not once per param.
     */
    String currentMultiFilterValue = "";
    Set<String> currentMultiFilterValueSet = null;
    /**
     * Filter key of the list screen now open, or empty when none is open; set in
     * onListFilterSelected and cleared by dismiss.
     */
    String currentListFilterKey = "";
    /**
     * Filter key of a list category's first param mapped to that category, filled in setupViews.
     */
    private ArrayMap<String, FilterCategory> categoryKeyMap;
    /**
     * Filter key mapped to the positions, in the category's check list, of the checked items, kept
     * in the order they were checked.
     */
    private ArrayMap<String, List<Integer>> selectedListItemsArrayMap;
    /**
     * Category type mapped to the rows shown on that category's list screen.
     */
    private ArrayMap<String, List<TypedItem>> listFiltersArrayMap;
    /**
     * Held weakly, so each method that uses the view first checks get() and does nothing for the
     * view once it is gone.
     */
    private WeakReference<FilterViewInterface> view;
    ArrayList<FilterCategory> filterCategories;
    /**
     * Working selections edited by the dialog, keyed by filter key; a multi-selection value is its
     * item values joined by commas.
     */
    HashMap<String, String> selectedFilters;
    /**
     * Selections as received; never edited, only compared against selectedFilters and read by the
     * list reset check.
     */
    HashMap<String, String> originalSelectedFilters;
    String openAtKey = "";
    /**
     * True until the first param with openAtKey has been built, so only that first param becomes
     * the time filter.
     */
    boolean checkForOpenAtKey = false;
    /**
     * Index of the time filter's check model inside its CheckRvData list; -1 until found.
     */
    int timeFilterCheckModelPosition = -1;
    /**
     * Index in the main row list of the CheckRvData holding the time filter; -1 until found.
     */
    int timeFilterDataPosition = -1;
    FilterParams timeFilterParams;
    /**
     * Rows of the list screen now open; onStickyHeaderDataChange reads positions in it. setupViews
     * builds its own local list of the same name.
     */
    List<TypedItem> filterDataList;
    /**
     * Last time computed by getOpenAtTitle, always in "HH:mm" form.
     */
    String currentOpenAtValue;

    FilterDialogPresenter(FilterViewInterface filterViewInterface, Bundle bundle) {
        view = new WeakReference<>(filterViewInterface);
        // The bundle must hold a non-null "selected_filters" map, since the loop below reads its
        // entries without a check.
        originalSelectedFilters = (HashMap<String, String>) bundle.getSerializable
                ("selected_filters");
        // A separate copy, so edits leave originalSelectedFilters intact as the baseline for the
        // apply button.
        selectedFilters = new HashMap<>();
        for (Map.Entry<String, String> entry : originalSelectedFilters.entrySet()) {
            selectedFilters.put(entry.getKey(), entry.getValue());
        }
        filterCategories = (ArrayList<FilterCategory>) bundle.getSerializable("filters");
        openAtKey = bundle.getString("open_now_key");
        checkForOpenAtKey = !TextUtils.isEmpty(openAtKey);
        // Runs last because it reads selectedFilters, filterCategories and openAtKey.
        setupViews();
    }

    /**
     * Deselecting removes the whole key, whatever value it held; the apply button state is then
     * recomputed.
     */
    void onFilterApplied(String filterKey, String filterValue, boolean isSelected) {
        if (isSelected) {
            selectedFilters.put(filterKey, filterValue);
        } else {
            selectedFilters.remove(filterKey);
        }
        setApplyButtonVisibility();
    }

    /**
     * Uses HashMap equals, so the button is disabled again when edits return to the same keys and
     * values. For example, selecting and then deselecting a filter that was not set originally
     * disables it again.
     */
    private void setApplyButtonVisibility() {
        FilterViewInterface filterViewInterface = this.view.get();
        if (filterViewInterface != null) {
            if (selectedFilters.equals(originalSelectedFilters)) {
                filterViewInterface.enableApplyButton(false);
            } else {
                filterViewInterface.enableApplyButton(true);
            }
        }
    }

    /**
     * Acts only while a list screen is open. The choice is recorded even if the title is not a
     * String, but the summary title is updated and the screen closed only for a String title. A
     * spannable title, like the time filter's, stays on the screen.
     */
    void onSingleSelectionListFilterItemSelected(CheckModel filterRvData) {
        if (filterRvData != null && !TextUtils.isEmpty(currentListFilterKey)) {
            onFilterApplied(filterRvData.getKey(), filterRvData.getValue(), true);
            FilterViewInterface filterViewInterface = this.view.get();
            FilterCategory filterCategory = categoryKeyMap.get(currentListFilterKey);
            if (filterViewInterface != null && filterCategory != null && filterRvData.getTitle()
                    instanceof String) {
                String filterTitle = (String) filterRvData.getTitle();
                filterViewInterface.setListFilterTitle(filterTitle, true, filterCategory
                        .getCategoryType());
                dismiss();
            }
        }
    }

    /**
     * Finds the category's check models in one of two ways. If the first row is a CheckRvData, its
     * list is used. If the second row is an RvCheckModel, the sticky-header case where row 0 is a
     * StickyHeaderData, the list stored in checkRvDataArrayMap is used. Then the index of the
     * clicked model in that list is added or removed, and the summary title and joined value are
     * rebuilt.
     */
    void onMultiSelectionListFilterItemSelected(boolean isSelected, CheckModel filterRvData) {
        if (selectedListItemsArrayMap != null
                && listFiltersArrayMap != null) {
            String filterKey = filterRvData.getKey();
            List<Integer> selectedListItems = selectedListItemsArrayMap.get(filterKey);
            FilterCategory filterCategory = categoryKeyMap.get(filterKey);
            List<TypedItem> list = listFiltersArrayMap.get(filterCategory.getCategoryType());
            List<CheckModel> checkModels = null;
            if (!ListUtils.isNullOrEmpty(list) && list.get(0) instanceof CheckRvData) {
                checkModels = ((CheckRvData) list.get(0)).getCheckList();
            } else if (!ListUtils.isNullOrEmpty(list) && list.size() > 1 && list.get(1) instanceof
                    RvCheckModel && checkRvDataArrayMap.containsKey(filterRvData.getKey())) {
                checkModels = checkRvDataArrayMap.get(filterRvData.getKey()).getCheckList();
            }
            if (!ListUtils.isNullOrEmpty(checkModels)){
                // indexOf relies on CheckModel equality; when the clicked model is not found, the
                // indices stay as they were but the title is still rebuilt.
                int index = checkModels.indexOf(filterRvData);
                if (index >= 0) {
                    if (isSelected) {
                        // The boxed index is searched by value first, and then removed by its
                        // position. Calling remove with the int itself would remove by position,
                        // not by value.
                        int idx = selectedListItems.indexOf(index);
                        if (idx < 0) {
                            selectedListItems.add(index);
                        }
                    } else {
                        int idx = selectedListItems.indexOf(index);
                        if (idx > -1) {
                            selectedListItems.remove(idx);
                        }
                    }
                }
                // Joined in click order. Suppose item 0 is "Veg" with value "1" and item 2 is
                // "Egg" with value "3", and the indices are [2, 0]. Then the title is "Egg, Veg"
                // and the value is "3,1".
                StringBuilder filterTitle = new StringBuilder("");
                boolean selected;
                // With nothing checked, the key is removed and the summary falls back to the
                // category's display title, shown unselected.
                if (ListUtils.isNullOrEmpty(selectedListItems)) {
                    filterTitle.append(filterCategory.getDisplayTitleForListParamType());
                    onFilterApplied(filterKey, "", false);
                    selected = false;
                } else {
                    int count = selectedListItems.size();
                    StringBuilder filterValue = new StringBuilder("");
                    for (int i = 0; i < count; i++) {
                        CheckModel filterData = checkModels.get(selectedListItems.get(i));
                        filterTitle.append(filterData.getTitle());
                        filterValue.append(filterData.getValue());
                        if (i != count - 1) {
                            filterTitle.append(", ");
                            filterValue.append(",");
                        }
                    }
                    selected = true;
                    onFilterApplied(filterKey, filterValue.toString(), true);
                }
                FilterViewInterface filterViewInterface = view.get();
                if (filterViewInterface != null) {
                    filterViewInterface.setListFilterTitle(filterTitle.toString(), selected,
                            filterCategory.getCategoryType());
                }
            }
        }
    }

    /**
     * Clears every working selection and sends the empty map as the result right away.
     */
    void onResetButtonClicked() {
        selectedFilters.clear();
        setResult();
    }

    /**
     * With shouldClose the list screen just closes and the selections stay in place; otherwise the
     * working map is sent as the result.
     */
    void onApplyButtonClicked(boolean shouldClose) {
        if (shouldClose) {
            dismiss();
        } else {
            setResult();
        }
    }

    void onBackButtonClicked() {
        dismiss();
    }

    /**
     * Removes the open category's selection and clears its indices. It then rebuilds the
     * category's rows, which come out unchecked because selectedFilters no longer holds the key,
     * and puts them in place of the screen's rows. Finally it restores the summary title and
     * closes the screen.
     */
    void onListFilterResetButtonClicked() {
        if (TextUtils.isEmpty(currentListFilterKey)) {
            return;
        }
        onFilterApplied(currentListFilterKey, "", false);
        if (selectedListItemsArrayMap != null && selectedListItemsArrayMap.containsKey
                (currentListFilterKey)) {
            selectedListItemsArrayMap.put(currentListFilterKey, new ArrayList<Integer>(1));
        }
        FilterCategory filterCategory = categoryKeyMap.get(currentListFilterKey);
        // The rebuild also writes a fresh, empty index list for this key into
        // selectedListItemsArrayMap.
        List<TypedItem> list = getItemsForListTypeFilterParams(filterCategory)
                .values().iterator().next();
        listFiltersArrayMap.put(filterCategory.getCategoryType(), list);
        FilterViewInterface filterViewInterface = this.view.get();
        if (filterViewInterface != null) {
            // Read before dismiss, which empties currentListFilterKey.
            FilterCategory currentFilterCategory = categoryKeyMap.get(currentListFilterKey);
            filterViewInterface.setListFilterTitle(currentFilterCategory
                            .getDisplayTitleForListParamType(), false,
                    currentFilterCategory.getCategoryType());
            dismiss();
            filterViewInterface.setListFilterResetButtonVisibility(false);
        }
    }

    /**
     * A missing key counts as "". For example, if there was no original value and the working
     * value is "3,1", the list reset button is shown; if the two match, it is hidden.
     */
    void checkIfResetButtonShouldBeVisible() {
        if (!TextUtils.isEmpty(currentListFilterKey) && selectedFilters != null &&
                originalSelectedFilters != null) {
            String value = selectedFilters.containsKey(currentListFilterKey) ?
                    selectedFilters.get(currentListFilterKey) : "";
            String originalValue = originalSelectedFilters.containsKey(currentListFilterKey) ?
                    originalSelectedFilters.get(currentListFilterKey) : "";
            FilterViewInterface filterViewInterface = view.get();
            if (filterViewInterface != null) {
                filterViewInterface.setListFilterResetButtonVisibility(!originalValue.equals
                        (value));
            }
        }
    }

    /**
     * Hides the list screen and clears currentListFilterKey, so the single-selection and list
     * reset handlers do nothing until another list is opened. The key is cleared only when the
     * view still exists.
     */
    private void dismiss() {
        FilterViewInterface filterViewInterface = this.view.get();
        if (filterViewInterface != null) {
            filterViewInterface.showListFilters(false, "");
            currentListFilterKey = "";
        }
    }

    private void setResult() {
        FilterViewInterface filterViewInterface = this.view.get();
        if (filterViewInterface != null) {
            filterViewInterface.setResult(selectedFilters);
        }
    }

    /**
     * Skips null categories and those with no params. A list-type category gets a header without a
     * separator and one summary row; any other type gets a header with a separator and its
     * CheckRvData row. The dialog reset button shows when any selection was passed in.
     */
    private void setupViews() {
        FilterViewInterface filterViewInterface = view.get();
        if (filterViewInterface != null) {
            filterViewInterface.setTitle(ResourceUtils.getString(R.string.filters));
            if (selectedFilters.size() > 0) {
                filterViewInterface.setResetButtonVisibility(true);
            } else {
                filterViewInterface.setResetButtonVisibility(false);
            }

            List<TypedItem> filterDataList = new ArrayList<>();
            listFiltersArrayMap = new ArrayMap<>();
            selectedListItemsArrayMap = new ArrayMap<>();
            categoryKeyMap = new ArrayMap<>();
            checkRvDataArrayMap = new ArrayMap<>();
            for (FilterCategory filterCategory : filterCategories) {
                if (filterCategory != null && !ListUtils.isNullOrEmpty(filterCategory
                        .getParamsList())) {
                    if (isListType(filterCategory.getParamsType())) {
                        addHeaderItem(filterDataList, filterCategory.getCategoryName(), false);
                        ArrayMap<String, List<TypedItem>> filterListItemsMap = getItemsForListTypeFilterParams
                                (filterCategory);
                        // The map returned holds exactly one entry. Its key is the summary text:
                        // the selected titles, or the display title when nothing is selected.
                        String title = filterListItemsMap.keyAt(0);
                        List<TypedItem> typedItems = filterListItemsMap.values().iterator().next();
                        listFiltersArrayMap.put(filterCategory.getCategoryType(), typedItems);
                        categoryKeyMap.put(getCategoryFilterKey(filterCategory), filterCategory);
                        // The summary row is marked selected when its text differs from the
                        // category's display title.
                        filterDataList.add(getListItemData(title, !title.equals
                                (filterCategory.getDisplayTitleForListParamType()), filterCategory
                                .getCategoryType()));
                    } else {
                        CheckRvData checkRvData = getNonListFilterData(filterCategory
                                        .getParamsList(), filterCategory.getParamsType(),
                                false);
                        if (checkRvData != null) {
                            addHeaderItem(filterDataList, filterCategory.getCategoryName(), true);
                            filterDataList.add(checkRvData);
                            // The time model's position is set inside getNonListFilterData, while
                            // the row just added was built. So size() - 1 is that row's index, and
                            // the outer check keeps the first position found.
                            if (timeFilterDataPosition == -1) {
                                if (timeFilterCheckModelPosition != -1) {
                                    timeFilterDataPosition = filterDataList.size() - 1;
                                }
                            }
                        }
                    }
                }
            }
            // A type-5 row always ends the main list.
            filterDataList.add(getDummyData());
            filterViewInterface.setUpRecyclerView(filterDataList);
        }
    }

    private TypedItem getDummyData() {
        TypedItem typedItem = new TypedItem();
        typedItem.setType(5);
        return typedItem;
    }

    /**
     * Builds one category's list-screen rows and records its selected indices under its filter
     * key. For multi selection the check models come out as type 8, either as one CheckRvData or,
     * for a sticky category, as per-item rows with a letter header before each new first
     * character. For single selection the CheckRvData is given type 6.
     */
    @NonNull
    private ArrayMap<String, List<TypedItem>> getItemsForListTypeFilterParams(FilterCategory
                                                                                      filterCategory) {
        ArrayList<FilterParams> listFilterParamsList = filterCategory
                .getParamsList();
        List<TypedItem> list = new ArrayList<>();
        List<Integer> listSelectedItemIndices = new ArrayList<>(1);
        ArrayMap<String, List<TypedItem>> listFilterParams = new ArrayMap<>(1);
        String key = "";
        if (filterCategory.getParamsType() ==
                FilterParamsType.TYPE_LIST_MULTIPLE_SELECTION) {
            CheckRvData checkRvData = getNonListFilterData(listFilterParamsList,
                    FilterParamsType.TYPE_MULTIPLE_SELECTION, true);
            if (checkRvData != null && !ListUtils.isNullOrEmpty(checkRvData.getCheckList())) {
                StringBuilder selectedItemTitles = new StringBuilder("");
                // Starts at 0, so the first model opens a new header. A sticky category needs
                // non-empty titles, since charAt(0) is read from each one.
                char currentChar = 0;

                List<TypedItem> countryCodeDataList = new ArrayList<>(checkRvData.getCheckList().size());
                for (int i = 0; i < checkRvData.getCheckList().size(); i++) {
                    CheckModel checkModel = checkRvData.getCheckList().get(i);
                    if (checkModel != null) {
                        if (checkModel.isChecked()) {
                            listSelectedItemIndices.add(i);
                            if (selectedItemTitles.length() != 0) {
                                selectedItemTitles.append(", ");
                            }
                            selectedItemTitles.append(checkModel.getTitle());
                        }
                        if (filterCategory.isMakeHeaderSticky()) {
                            // For example, titles "Albania", "Algeria", "Belgium" give: header A,
                            // Albania, Algeria, header B, Belgium.
                            char character = checkModel.getTitle().charAt(0);
                            if (currentChar != character) {
                                countryCodeDataList.add(new StickyHeaderData(character));
                                currentChar = character;
                            }
                            countryCodeDataList.add(new RvCheckModel(checkModel));
                        }
                    }
                }

                // Index 1 exists and is the first RvCheckModel, because the list begins with a
                // header. Its key is the one onMultiSelectionListFilterItemSelected passes to look
                // up this CheckRvData.
                if (filterCategory.isMakeHeaderSticky() && !ListUtils.isNullOrEmpty(countryCodeDataList)
                        && countryCodeDataList.size() > 1) {
                    list.addAll(countryCodeDataList);
                    checkRvDataArrayMap.put(((RvCheckModel)countryCodeDataList.get(1))
                            .getCheckModel().getKey(), checkRvData);
                } else {
                    list.add(checkRvData);
                }
                // A type-5 row ends each multi-selection list.
                list.add(getDummyData());

                if (selectedItemTitles.length() > 0) {
                    key = selectedItemTitles.toString();
                } else {
                    key = filterCategory.getDisplayTitleForListParamType();
                }
            }

        } else {    // Single selection
            CheckRvData checkRvData = getNonListFilterData(listFilterParamsList,
                    FilterParamsType.TYPE_SINGLE_SELECTION, false);
            checkRvData.setType(6);
            // There is no break, so when several params match, the last one gives the selected
            // index and the summary text.
            for (int j = 0, size = listFilterParamsList.size(); j < size; j++) {
                FilterParams filterParams = listFilterParamsList.get(j);
                if (isSelected(filterParams)) {
                    listSelectedItemIndices.clear();
                    listSelectedItemIndices.add(j);
                    key = filterParams.getFilterText();
                }
            }
            list.add(checkRvData);
            if (TextUtils.isEmpty(key)) {
                key = filterCategory.getDisplayTitleForListParamType();
            }
        }
        selectedListItemsArrayMap.put(getCategoryFilterKey(filterCategory),
                listSelectedItemIndices);
        listFilterParams.put(key, list);
        return listFilterParams;
    }

    /**
     * Used as the key for categoryKeyMap, selectedListItemsArrayMap and currentListFilterKey; ""
     * when the first param is missing.
     */
    private String getCategoryFilterKey(FilterCategory filterCategory) {
        if (filterCategory != null && !ListUtils.isNullOrEmpty(filterCategory.getParamsList())
                && filterCategory.getParamsList().get(0) != null) {
            return filterCategory.getParamsList().get(0).getFilterKey();
        }
        return "";
    }

    @NonNull
    private FilterRvData getListItemRvData(FilterParams filterParams) {
        String filterTitle = filterParams.getFilterText();
        String filterKey = filterParams.getFilterKey();
        String filterValue = filterParams.getFilterValue();
        FilterRvData filterRvData = new FilterRvData(filterTitle, filterKey, filterValue);
        filterRvData.setType(6);
        filterRvData.setCenterHorizontal(false);
        filterRvData.setBottomSeparator(true);
        if (selectedFilters.containsKey(filterKey)) {
            filterRvData.setSelected(selectedFilters.get(filterKey).equals(filterValue));
        }
        return filterRvData;
    }

    private boolean isListType(FilterParamsType filterParamsType) {
        return filterParamsType == FilterParamsType.TYPE_LIST_MULTIPLE_SELECTION ||
                filterParamsType == FilterParamsType.TYPE_LIST_SINGLE_SELECTION;
    }

    @NonNull
    private TypedItem getSeparatorVH() {
        TypedItem typedItem = new TypedItem();
        typedItem.setType(7);
        return typedItem;
    }

    /**
     * A header is added only for non-empty text; the separator is a type-7 row.
     */
    private void addHeaderItem(List<TypedItem> list, String headerText, boolean addSeparator) {
        if (list != null && !TextUtils.isEmpty(headerText)) {
            SectionHeaderData sectionHeaderData = new SectionHeaderData(headerText);
            sectionHeaderData.setType(2);
            list.add(sectionHeaderData);
            if (addSeparator) {
                list.add(getSeparatorVH());
            }
        }
    }

    // Returns null if arrayList is null, empty or holds only null params.
    private CheckRvData getNonListFilterData(ArrayList<FilterParams> arrayList, FilterParamsType
            paramsType, boolean isMultiSelectionListFilter) {
        if (!ListUtils.isNullOrEmpty(arrayList)) {
            ArrayList<CheckModel> filterDataList = new ArrayList<>(arrayList
                    .size());
            for (FilterParams filterParams : arrayList) {
                if (filterParams == null) {
                    continue;
                }
                String filterTitle = filterParams.getFilterText();
                String filterKey = filterParams.getFilterKey();
                String filterValue = filterParams.getFilterValue();
                CheckModel filterData = new CheckModel(filterTitle, filterKey, filterValue,
                        filterParams.getImageUrl());
                filterData.setChecked(isSelected(filterParams));

                // For the first param with openAtKey, the title becomes a spannable with a
                // clickable time and the value becomes "HH:mm", but only when both are non-empty.
                // Its position and params are kept either way. getOpenAtTitle runs first because
                // it sets the value that getOpenAtValue returns.
                if (checkForOpenAtKey && filterKey.equals(openAtKey)) {
                    SpannableString timingTitle = getOpenAtTitle(filterParams);
                    String timingValue = getOpenAtValue();
                    if (!TextUtils.isEmpty(timingTitle) && !TextUtils.isEmpty(timingValue)) {
                        filterData.setTitle(timingTitle);
                        filterData.setValue(timingValue);
                    }
                    timeFilterCheckModelPosition = filterDataList.size();
                    timeFilterParams = filterParams;
                    checkForOpenAtKey = false;
                }
                filterDataList.add(filterData);
            }
            if (!ListUtils.isNullOrEmpty(filterDataList)) {
                CheckRvData checkRvData = new CheckRvData(filterDataList);
                // Single selection gets type 3; multi selection gets type 8 on a list screen and 4
                // otherwise; any other params type keeps the type CheckRvData starts with.
                if (paramsType == FilterParamsType.TYPE_SINGLE_SELECTION) {
                    checkRvData.setType(3);
                    return checkRvData;
                } else if (paramsType == FilterParamsType.TYPE_MULTIPLE_SELECTION) {
                    if (isMultiSelectionListFilter) {
                        checkRvData.setType(8);
                        return checkRvData;
                    } else {
                        checkRvData.setType(4);
                    }
                }
                return checkRvData;
            }
        }
        return null;
    }

    /**
     * A single value must equal the param's value exactly. A comma value is split into a set, so
     * with "1,3" the values "3" and "1" match but "13" does not. The cached set is reused while
     * the same string is checked.
     */
    private boolean isSelected(FilterParams filterParams) {
        if (filterParams == null || selectedFilters == null || !selectedFilters.containsKey
                (filterParams.getFilterKey())) {
            return false;
        }
        String value = selectedFilters.get(filterParams.getFilterKey());
        if (value.contains(",")) {
            if (!currentMultiFilterValue.equals(value) || currentMultiFilterValueSet == null ||
                    currentMultiFilterValueSet.size() == 0) {
                currentMultiFilterValue = value;
                currentMultiFilterValueSet = new HashSet<>(Arrays.asList(value.split(",")));
            }
            return currentMultiFilterValueSet.contains(filterParams.getFilterValue());
        } else {
            return filterParams.getFilterValue().equals(value);
        }
    }

    /**
     * The row carries the summary text as its title, the category type in the key position and a
     * null value.
     */
    private FilterRvData getListItemData(String filterKey, boolean isSelected, String categoryType) {
        FilterRvData filterRvData = new FilterRvData(filterKey, categoryType, null);
        filterRvData.setType(1);
        filterRvData.setLeftArrow(true);
        filterRvData.setTopSeparator(true);
        filterRvData.setBottomSeparator(true);
        filterRvData.setCenterHorizontal(false);
        filterRvData.setSelected(isSelected);
        return filterRvData;
    }

    /**
     * Linear search by category type; null when the type is empty or not found.
     */
    private FilterCategory getCategory(String categoryType) {
        if (!TextUtils.isEmpty(categoryType) && !ListUtils.isNullOrEmpty(filterCategories)) {
            for (int i = 0, size = filterCategories.size(); i < size; i++) {
                FilterCategory category = filterCategories.get(i);
                if (category != null && category.getCategoryType().equals(categoryType)) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Opens a list screen only when rows exist for the type. It stores those rows for
     * sticky-header lookups and sets currentListFilterKey, so item and reset handlers act on this
     * category. The apply button shows only for multi selection. Here the sticky header is only
     * ever turned on, never off.
     */
    public void onListFilterSelected(String categoryType) {
        FilterViewInterface filterViewInterface = this.view.get();
        if (filterViewInterface != null && !TextUtils.isEmpty(categoryType)
                && !ListUtils.isNullOrEmpty(listFiltersArrayMap.get(categoryType))) {
            filterDataList = listFiltersArrayMap.get(categoryType);
            FilterCategory category = getCategory(categoryType);
            if (category.isMakeHeaderSticky()) {
                filterViewInterface.setStickyHeaderVisibility(true);
            }
            filterViewInterface.setupListFiltersRecyclerView(filterDataList);
            currentListFilterKey = getCategoryFilterKey(category);
            filterViewInterface.showListFilters(true, getListFiltersScreenTitle
                    (category));
            if (category != null && category.getParamsType() != null
                    && category.getParamsType() == FilterParamsType
                    .TYPE_LIST_MULTIPLE_SELECTION) {
                filterViewInterface.showApplyButton(true);
            } else {
                filterViewInterface.showApplyButton(false);
            }
        }
    }

    /**
     * The display title when it is non-empty, else the category name; "" for a null category.
     */
    private String getListFiltersScreenTitle(FilterCategory filterCategory) {
        return filterCategory != null ? TextUtils.isEmpty(filterCategory
                .getDisplayTitleForListParamType()) ? filterCategory.getCategoryName() :
                filterCategory.getDisplayTitleForListParamType() : "";
    }

    /**
     * Uses the current time, or, when the helper's isAtEnd is true, an hour from getFirstVisible
     * and a minute from getLastVisible. For example, 21:05 stores "21:05" but shows "09:05 PM" in
     * 12-hour mode. Tapping the time passes the shown hour and minute to onScrolled. Without a
     * view it returns an empty span, and callers then skip the update.
     */
    public SpannableString getOpenAtTitle(FilterParams filterParams) {
        FilterViewInterface view = this.view.get();
        if (view != null) {
            final ScrollListener customTimePersistenceHelper = view.getCustomTimePersistenceHelper();
            Calendar calendar = Calendar.getInstance();
            if (customTimePersistenceHelper.isAtEnd()) {
                calendar.set(Calendar.HOUR_OF_DAY, customTimePersistenceHelper
                        .getFirstVisible());
                calendar.set(Calendar.MINUTE, customTimePersistenceHelper.getLastVisible());
            }
            final int h = calendar.get(Calendar.HOUR_OF_DAY);
            final int m = calendar.get(Calendar.MINUTE);
            // The stored value stays in 24-hour form whatever the display format, so the same
            // value is always sent for the filter.
            String timeStamp = new SimpleDateFormat("HH:mm").format(calendar.getTime());
            currentOpenAtValue = timeStamp;
            String displayValue = timeStamp;
            if (view.is12HourDateFormat()) {
                displayValue = new SimpleDateFormat("hh:mm a").format(calendar.getTime());
            }
            // The leading space separates the time from the filter text; the trimmed check guards
            // against an empty display value.
            StringBuilder builder = new StringBuilder(" ");
            builder.append(displayValue);
            if (!TextUtils.isEmpty(builder.toString().trim())) {
                ClickableSpan clickableSpan = UiUtils
                        .createClickableSpan(ResourceUtils.getColor(R.color.z_color_green),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        customTimePersistenceHelper.onScrolled(h, m);
                                    }
                                });
                SpannableString spannableString = UiUtils.buildStyledText(filterParams
                        .getFilterText() + " ", builder.toString(), null, clickableSpan);
                return spannableString;
            }
        }
        return new SpannableString("");
    }

    /**
     * Null until getOpenAtTitle has run once.
     */
    public String getOpenAtValue() {
        return currentOpenAtValue;
    }

    /**
     * Acts only once the time filter was found while building. The time shown is recomputed by
     * getOpenAtTitle from the helper, not from h and m. The working value changes only if the time
     * filter is already selected, so setting a time does not select it.
     */
    public void onTimeSet(int h, int m) {
        FilterViewInterface view = this.view.get();
        if (view != null && timeFilterDataPosition != -1 && timeFilterParams != null
                && timeFilterCheckModelPosition != -1
                && timeFilterParams.getFilterKey().equals(openAtKey)) {
            SpannableString timingTitle = getOpenAtTitle(timeFilterParams);
            String timingValue = getOpenAtValue();
            if (!TextUtils.isEmpty(timingTitle) && !TextUtils.isEmpty(timingValue)) {
                view.updateTimeFilter(timeFilterDataPosition, timeFilterCheckModelPosition,
                        timingTitle, timingValue);
                if (selectedFilters.containsKey(timeFilterParams.getFilterKey())) {
                    selectedFilters.put(timeFilterParams.getFilterKey(), timingValue);
                    setApplyButtonVisibility();
                }
            }
        }
    }

    /**
     * Shows the letter of the header row at this position in the open list; rows of other types
     * leave the header unchanged. The position must lie within filterDataList.
     */
    public void onStickyHeaderDataChange(int position) {
        if (!ListUtils.isNullOrEmpty(filterDataList) && filterDataList.get(position)
                instanceof  StickyHeaderData) {
            FilterViewInterface view = this.view.get();
            view.setStickyHeaderText(String.valueOf(((StickyHeaderData) filterDataList
                    .get(position)).getFirstChar()));
        }
    }
}
