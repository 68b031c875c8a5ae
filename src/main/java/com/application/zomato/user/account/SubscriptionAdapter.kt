package com.application.zomato.user.account

import android.view.View
import com.library.zomato.ordering.order.accounts.network.Treats

class SubscriptionAdapter {

    var listener: UserActionListener? = null

    /**
     * The host of the user tab: asked to load the signed-in user's data again.
     */
    interface Listener {
        fun refresh()
    }


    class SubscriptionClickListener internal constructor(private val treats: Treats,
                                                         private val adapter: SubscriptionAdapter) : View.OnClickListener {
        override fun onClick(v: View) {
            // Nothing is called when the adapter has no listener.
            adapter.listener?.onSubscriptionClicked(treats.subscriptionId)
        }
    }
}
