/*
 * Four selection modes a filter can have: single or multiple choice, either inline or as a list.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

public enum FilterParamsType {
    TYPE_SINGLE_SELECTION,TYPE_MULTIPLE_SELECTION, TYPE_LIST_SINGLE_SELECTION, TYPE_LIST_MULTIPLE_SELECTION
}
