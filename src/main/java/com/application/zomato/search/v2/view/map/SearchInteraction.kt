/*
 * Marker interface with no members, implemented by SearchViewModel as a type tag.
 */
package com.application.zomato.search.v2.view.map

interface SearchInteraction
