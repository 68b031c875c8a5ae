/*
 * Contract that turns loaded HyperPureData into the ordered list of ListItem rows to show.
 */
package com.application.zomato.hyperpure.contract

import com.application.zomato.hyperpure.models.HyperPureData
import com.zomato.ui.android.mvvm.view.ListItem

interface HyperPureMapper {
    fun map(hyperPureData: HyperPureData): List<ListItem>

}
