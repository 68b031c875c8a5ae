/*
 * Lists the states a map view can be in, including loading and error.
 */
package com.application.zomato.search.v2.view

enum class MapMode {
    DEFAULT, DRAW, LOADING, ERROR
}
