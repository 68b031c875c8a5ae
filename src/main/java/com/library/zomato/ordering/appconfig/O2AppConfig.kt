/*
 * Contract for fetching the ordering app config and delivering it through a callback.
 */
package com.library.zomato.ordering.appconfig

import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.commons.network.Callback

interface O2AppConfig {

    fun getO2AppConfig(callback: Callback<in AppConfigResponse>)
}
