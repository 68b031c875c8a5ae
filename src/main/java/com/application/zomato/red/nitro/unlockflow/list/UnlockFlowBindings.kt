/*
 * A data-binding contract for three clickable actions with their labels, an optional footer and an
 * enabled state.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.databinding.Observable

interface UnlockFlowBindings : Observable {
    val primaryText: String
    val secondaryText: String
    val tertiaryText: String
    val footerText: String
    val isShowingFooter: Boolean
    val isEnabled: Boolean
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onTertiaryClick()
}
