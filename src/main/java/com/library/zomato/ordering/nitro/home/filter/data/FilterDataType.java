/*
 * Integer type codes for filter list items, used through TypedItem, for example TYPE_SORT in the
 * sort presenter and TYPE_FLAT_CHECKBOX in RvCheckModel.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

public interface FilterDataType {
    int TYPE_SORT = 0;
    int TYPE_LIST_SELECTOR_ITEM=1;
    int TYPE_HEADER=2;
    int TYPE_RADIOBOX=3;
    int TYPE_CHECKBOX=4;
    int TYPE_DUMMY=5;
    int TYPE_LIST_ITEM=6;
    int TYPE_SEPARATOR=7;
    int TYPE_LIST_CHECKBOX=8;
    int TYPE_FLAT_CHECKBOX=9;
    int TYPE_FLAT_CHECKBOX_HEADER=10;
}
