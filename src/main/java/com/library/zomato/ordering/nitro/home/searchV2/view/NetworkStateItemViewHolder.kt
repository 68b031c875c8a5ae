/*
 * Row holder for a list's network status: `create` inflates the row layout, and `bindTo` shows the
 * spinner while the status is RUNNING and shows the error text whenever the state carries a
 * message.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.Status

class NetworkStateItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindTo(state: NetworkState?) {
        // A null state hides both views, because each check then compares null and yields false.
        progressBar.visibility = toVisbility(state?.status == Status.RUNNING)
        errorMsg.visibility = toVisbility(state?.msg != null)
        errorMsg.text = state?.msg
    }

    companion object {
        fun create(parent: ViewGroup): NetworkStateItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.network_state_item, parent, false)
            return NetworkStateItemViewHolder(view)
        }

        /**
         * Maps true to VISIBLE and false to GONE, so hidden views take no layout space.
         */
        fun toVisbility(constraint: Boolean): Int {
            if (constraint) return View.VISIBLE
            return View.GONE
        }
    }

    private val progressBar = view.findViewById<View>(R.id.progress_bar) as ProgressBar
    private val errorMsg = view.findViewById<View>(R.id.error_msg) as TextView
}
