package com.library.zomato.ordering.nitro.home.searchV2.db;

/**
 * Interface {@link BaseSearchData} is the base type for search data objects kept in the db
 * You can implement this interface to provide specific search data objects
 */
public interface BaseSearchData {}
