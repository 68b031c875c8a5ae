package com.application.zomato.activities.filters;

import com.application.zomato.activities.brandpage.model.data.FilterOption;

import java.util.List;

/**
 * A list answer that offers filter and sort options (each a FilterOption: the "flag" ones are
 * toggles, the others sorts).
 */
public interface AvailableFilters {
    List<FilterOption> getAvailableFilters();
}
