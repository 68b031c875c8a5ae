/*
 * Shows the footer row with a load-more button. Tapping it calls the manual load-more callback
 * once and swaps the button and icon for a progress spinner until the row is bound again.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.Footer
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.ui.android.ProgressView.ZProgressView
import com.zomato.ui.android.buttons.ZTextButton

class FooterViewHolder(view: View, manualLoadMore:()->Unit) : RecyclerView.ViewHolder(view) {

    private val zTextButton = view.findViewById<ZTextButton>(R.id.action_view)!!
    private val progress = view.findViewById<ZProgressView>(R.id.progress)!!
    private val icon = view.findViewById<View>(R.id.icon)!!
    private val root = view
    private val loadMore = manualLoadMore

    companion object {
        fun create(parent: ViewGroup, manualLoadMore: () -> Unit): FooterViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_footer, parent, false)
            return FooterViewHolder(view, manualLoadMore)
        }
    }

    fun bind(item: Suggestions) {
        // The text changes only for Footer items; otherwise the button keeps whatever text it
        // already had.
        if (item.item is Footer) {
            val footerData = item.item as Footer
            zTextButton.setText(footerData.text)
        }
        // Resets the row to its idle state, because a recycled holder may still show the spinner
        // from an earlier tap.
        zTextButton.visibility = View.VISIBLE
        icon.visibility = View.VISIBLE
        progress.visibility = View.GONE
        root.setOnClickListener {
            loadMore()
            zTextButton.visibility = View.GONE
            icon.visibility = View.GONE
            progress.visibility = View.VISIBLE
            // Removing the listener makes the tap one-shot, so repeated taps cannot start more
            // loads before the next bind.
            root.setOnClickListener(null)
        }
    }
}
