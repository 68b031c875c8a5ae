/*
 * Holds a country's name, an optional flag URL and a mutable list of its locations.
 */
package com.library.zomato.ordering.location.search.model

import com.library.zomato.ordering.location.model.ZomatoLocation

class Country(
    val countryName: String,
    val countryFlagUrl: String?
) {
    val zomatoLocationsList = ArrayList<ZomatoLocation>()
}
