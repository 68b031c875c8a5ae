/*
 * Callback that receives the url of a tapped card.
 */
package com.application.zomato.collections.nitro.card

interface ActionListener {
    fun onActionClick(url : String)
}
