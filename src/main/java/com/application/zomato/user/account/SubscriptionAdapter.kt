package com.application.zomato.user.account

import android.view.View
import android.view.ViewGroup
import com.library.zomato.ordering.order.accounts.network.Treats
import com.zomato.ui.android.nitro.actionviews.ZActionView

class SubscriptionAdapter {

    var listener: UserActionListener? = null

    /** One row a plan (its heading) in the container, in place of the rows it held. */
    fun bind(container: ViewGroup, treats: List<Treats?>?) {
        container.removeAllViews()
        treats?.filterNotNull()?.forEach {
            container.addView(ZActionView(container.context).apply {
                setTitleText(it.heading)
                setOnClickListener(SubscriptionClickListener(it, this@SubscriptionAdapter))
            })
        }
    }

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
