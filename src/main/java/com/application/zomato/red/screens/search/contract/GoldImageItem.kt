/*
 * Image row with optional deeplink and tracking data, both defaulting empty; view type 108.
 */
package com.application.zomato.red.screens.search.contract

class GoldImageItem(val image: String?, val deeplink:String = "", val trackingData:String = ""): SearchContract {

    override fun getType(): Int = 108
}
