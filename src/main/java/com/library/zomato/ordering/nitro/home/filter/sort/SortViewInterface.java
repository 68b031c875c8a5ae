/*
 * Sort dialog's view type; it adds nothing to the base filter calls.
 */
package com.library.zomato.ordering.nitro.home.filter.sort;

import com.library.zomato.ordering.nitro.home.filter.base.BaseFilterViewInterface;

interface SortViewInterface extends BaseFilterViewInterface {
}
