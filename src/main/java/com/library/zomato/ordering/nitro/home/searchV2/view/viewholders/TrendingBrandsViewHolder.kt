/*
 * Shows a titled, horizontally scrolling row of trending brands with an optional header image.
 * bind builds a TrendingBrandsAdapter from the two callbacks, gives it the brand list and installs
 * it on the inner list. The inner list gets a spacing decoration and a StartSnapHelper only once.
 * Both callbacks are lateinit and read on every bind, and the two-argument constructor and create
 * leave triggerDeeplink uninitialized.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.HomeTrendingBrandsData
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.zomato.commons.image.ImageLoader
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class TrendingBrandsViewHolder(val view: View): RecyclerView.ViewHolder(view) {
   private val title: NitroTextView = view.findViewById<View>(R.id.title_text) as NitroTextView
    private val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
    private val itemDecoration = TrendingBrandsViewHolderItemDecoration()

    lateinit var triggerBrandsBottomSheet: (String, Int) -> Boolean

    /**
     * Only the three-argument constructor sets this one.
     */
    lateinit var triggerDeeplink: (String) -> Boolean

    constructor(view: View, triggerBrandsBottomSheet: (String, Int) -> Boolean) : this(view) {
        this.triggerBrandsBottomSheet = triggerBrandsBottomSheet
    }

    constructor(view: View, triggerBrandsBottomSheet: (String, Int) -> Boolean, triggerDeeplink: (String) -> Boolean) :
            this(view) {
        this.triggerBrandsBottomSheet = triggerBrandsBottomSheet
        this.triggerDeeplink = triggerDeeplink
    }

    private val trendingBrandsRecyclerview: RecyclerView
        get() {
            val recyclerView = view.findViewById<RecyclerView>(R.id.dishes_recyclerview)
            // The decoration and the snap helper are attached together under this check, so the
            // first lookup adds both and later lookups add neither.
            if (recyclerView!!.itemDecorationCount == 0) {
                recyclerView!!.addItemDecoration(itemDecoration)
                StartSnapHelper().attachToRecyclerView(recyclerView)
            }
            return recyclerView
        }

    fun bind(suggestions: HomeTrendingBrandsData) {
        val homeBrandsAdapter = TrendingBrandsAdapter(triggerBrandsBottomSheet, triggerDeeplink)
        title.text = suggestions.title
        // The image is loaded only for a non-empty URL. Otherwise this bind leaves the image view
        // unchanged.
        if ((suggestions.imageUrl?.isNotEmpty() == true)) {
           ImageLoader.load(image, null, suggestions.imageUrl)
        }
        // The data is set before the adapter is attached to the list.
        homeBrandsAdapter.setData(suggestions.listOfBrands)
        trendingBrandsRecyclerview.adapter = homeBrandsAdapter
        // A new layout manager is created on every bind, and the row scrolls only sideways.
        val layoutManager = object : LinearLayoutManager(trendingBrandsRecyclerview.context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = true
            override fun canScrollVertically() = false
        }
        trendingBrandsRecyclerview.layoutManager = layoutManager
    }

    companion object {

        fun create(parent: ViewGroup, triggerBrandsBottomSheet: (String, Int) -> Boolean): TrendingBrandsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_cuisines_view, parent, false)
            return TrendingBrandsViewHolder(view, triggerBrandsBottomSheet)
        }

        /**
         * This is the only create that sets both callbacks.
         */
        fun create(parent: ViewGroup, triggerBrandsBottomSheet: (String, Int) -> Boolean,
                   tirggerDeeplink: (String) -> Boolean): TrendingBrandsViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_cuisines_view, parent, false)
            return TrendingBrandsViewHolder(view, triggerBrandsBottomSheet, tirggerDeeplink)
        }
    }
}
