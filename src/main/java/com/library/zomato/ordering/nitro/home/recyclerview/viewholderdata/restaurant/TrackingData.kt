/*
 * Holds two string-keyed tracking maps; equality and hashCode compare both maps.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import java.util.HashMap

data class TrackingData(var orderSDKHashMap : HashMap<String,Any>, var analyticsUtilHashMap : HashMap<String,Any>)
