/*
 * Declares the callbacks for taps on numbered rows and on subscriptions, plus a navigation event.
 * SubscriptionAdapter's click listeners call onSubscriptionClicked with the tapped plan's
 * subscriptionId.
 */
package com.application.zomato.user.account

import android.view.View
import com.zomato.commons.common.SingleLiveEvent

interface UserActionListener {

    fun onRow1Clicked(v: View)
    fun onRow2Clicked(v: View)
    fun onRow3Clicked(v: View)
    fun onRow4Clicked(v: View)
    fun onRow5Clicked(v: View)
    fun onRow6Clicked(v: View)
    /**
     * Its Void? type means the event carries no data, only a signal.
     */
    val navigationEvent: SingleLiveEvent<Void?>
    fun onSubscriptionClicked(subscriptionId: String)
    fun onRow7Clicked(v: View)
    fun onRow8Clicked(v: View)
    fun onRow9Clicked(v: View)
    fun onRow10Clicked(v: View)
    fun onRow11Clicked(v: View)
    fun onRow12Clicked(v: View)
    fun onRow13Clicked(v: View)
    fun onRow14Clicked(v: View)
    fun onRow15Clicked(v: View)
    fun onRow16Clicked(v: View)
    fun onRow17Clicked(v: View)
    fun onRow18Clicked(v: View)
    fun onRow19Clicked(v: View)
    fun onRow20Clicked(v: View)
    fun onRow21Clicked(v: View)
    fun onRow22Clicked(v: View)
    fun onRow23Clicked(v: View)
    fun onRow24Clicked(v: View)
    fun onRow25Clicked(v: View)
    fun onRow26Clicked(v: View)
    fun onRow27Clicked(v: View)
    fun onRow28Clicked(v: View)
    fun onRow29Clicked(v: View)
    fun onRow30Clicked(v: View)
    fun onRow31Clicked(v: View)
    fun onRow32Clicked(v: View)
}
