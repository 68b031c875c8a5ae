package com.library.zomato.ordering.nitro.home.searchV2.data;

/**
 * Interface {@link BaseSearchResponse} is the base type for search response data
 * You can implement this interface to provide specific search response data
 */
public interface BaseSearchResponse {}
