/*
 * Contract for a sectioned feed screen: loadingState is observable, refresh reloads, and the zones
 * and sections are nullable plain reads.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.collections.PopUpItem
import com.application.zomato.zomaland.sections.Section
import com.zomato.commons.network.LoadState

interface ZomalandFeedView {

    val loadingState: LiveData<LoadState>

    fun refresh()

    val otherZonesTitle: String?

    val otherZones: List<PopUpItem>?

    val sections: List<Section>?
}
