/*
 * Shows a row of tappable tags as a horizontally scrolling list inside one RecyclerView item. The
 * outer holder's bind hides its own title and image, wraps the row's tag list in a new
 * TagsRowAdapter and installs it with a sideways-only layout manager. The adapter creates one
 * TagViewHolder per tag, and every one of them gets the same deeplink callback. The callback is
 * lateinit, so the holder must come from the two-argument constructor or create before bind runs.
 * Each tag sends its impression once, guarded by a flag stored on the tag data, and sends tap
 * events on every click.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.recyclerview.data.TagsRowViewHolderData
import com.library.zomato.ordering.nitro.home.searchV2.db.TagsData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.ViewUtils

class TagsRowViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val title: NitroTextView = view.findViewById<View>(R.id.title_text) as NitroTextView
    private val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
    /**
     * There is one decoration instance per holder, added only on the first lookup of the inner
     * list, so rebinding does not stack offsets.
     */
    private val itemDecoration = TagsRowViewHolderItemDecoration()

    /**
     * The one-argument constructor leaves this unset, and bind reads it when building the adapter.
     */
    lateinit var triggerDeeplink: (String, String) -> Boolean

    constructor(view: View, triggerDeeplink: (String, String) -> Boolean) : this(view) {
        this.triggerDeeplink = triggerDeeplink
    }

    private val popularCuisineRecyclerView: RecyclerView
        get() {
            // The list is looked up on every access instead of being cached. The
            // itemDecorationCount check keeps repeated lookups from adding the decoration again.
            val recyclerView = view.findViewById<RecyclerView>(R.id.dishes_recyclerview)
            // If the list already has any decoration, even a different one, this one is not added.
            if (recyclerView!!.itemDecorationCount == 0) {
                recyclerView!!.addItemDecoration(itemDecoration)
            }
            return recyclerView
        }

    class TagViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
        private val title: NitroTextView = view.findViewById<View>(R.id.title) as NitroTextView

        lateinit var triggerDeeplink: (String, String) -> Boolean

        constructor(view: View, triggerDeeplink: (String, String) -> Boolean) : this(view) {
            this.triggerDeeplink = triggerDeeplink
        }

        companion object {

            fun create(parent: ViewGroup, triggerDeeplink: (String, String) -> Boolean): TagViewHolder {
                // Inflating with attachToRoot false leaves attaching the view to the parent
                // RecyclerView.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.new_tag_row_item, parent, false)
                return TagViewHolder(view, triggerDeeplink)
            }
        }

        fun bind(popularCuisineData: TagsData?) {
            // The listener is replaced on each bind, so a tap reports the tag currently bound. A
            // null tag or null field reaches the callback as an empty string, and the callback's
            // Boolean result is ignored.
            view.setOnClickListener {
                SearchTrackingHelper.trackGenericTap(popularCuisineData?.searchTrackingData)
                triggerDeeplink(popularCuisineData?.deeplink ?: "", popularCuisineData?.title ?: "")
                TrackerHelper.trackGenericMosaicTileTapped(
                    popularCuisineData?.title,
                    popularCuisineData?.deeplink,
                    adapterPosition
                )
            }

            // The flag lives on the TagsData object, so rebinding a recycled position does not
            // send the impression again while the same objects are kept. A fresh list of data
            // objects sends impressions again.
            if (popularCuisineData != null && !popularCuisineData.impressionTracked) {
                SearchTrackingHelper.trackImpression(
                    popularCuisineData.searchTrackingData)

                TrackerHelper.trackGenericMosaicTileImpression(
                    popularCuisineData.title,
                    popularCuisineData.deeplink,
                    adapterPosition
                )

                popularCuisineData.impressionTracked = true
            }

            title.text = popularCuisineData?.title ?: ""

            view.layoutParams = view.layoutParams.apply {
                // Each tile is a fifth of the screen width, so a 1080 px screen gives 216 px
                // tiles, whatever the number of tags.
                this.width = (ViewUtils.getScreenWidth() * 0.2).toInt()
            }
            // Both drawable arguments use the ad placeholder, and a null tag passes a null URL to
            // the loader.
            ImageLoader.load(image, null, popularCuisineData?.image, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
        }
    }


    class TagsRowAdapter(
        val triggerDeeplink: (String, String) -> Boolean,
        private val tagsList: ArrayList<TagsData>?
    ) : RecyclerView.Adapter<TagViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder.create(parent, triggerDeeplink)
        }

        /**
         * A null list counts as zero items, so onBindViewHolder is never asked for a position.
         */
        override fun getItemCount(): Int {
            return tagsList?.size ?: 0
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            // The list is only indexed below getItemCount, so positions stay in range.
            holder.bind(tagsList?.get(position))
        }

        /**
         * This returns the same count as getItemCount. TagsRowViewHolderItemDecoration reads it to
         * find the last position.
         */
        fun getMaxSize(): Int {
            return tagsList?.size ?: 0
        }
    }

    fun bind(suggestions: TagsRowViewHolderData) {
        // A new adapter is built on every bind and replaces the previous one.
        val tagsRowAdapter = TagsRowAdapter(triggerDeeplink, suggestions.tagsData)
        title.visibility = View.GONE
        image.visibility = View.GONE
        setUp(tagsRowAdapter)
    }

    private fun setUp(adapter: TagsRowAdapter) {
        view.setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
        // Each use of popularCuisineRecyclerView runs its getter again, including the findViewById
        // call and the decoration check.
        popularCuisineRecyclerView.adapter = adapter
        val layoutManager = getLayoutManager()
        popularCuisineRecyclerView.layoutManager = layoutManager
    }

    /**
     * A new layout manager is created on every setUp, and the row scrolls only sideways.
     */
    private fun getLayoutManager() = object : LinearLayoutManager(popularCuisineRecyclerView.context, LinearLayoutManager.HORIZONTAL, false) {
        override fun canScrollHorizontally() = true
        override fun canScrollVertically() = false
    }

    companion object {

        /**
         * popular_cuisines_view must contain title_text, image and dishes_recyclerview, because
         * the casts run at construction and the list lookup runs at bind.
         */
        fun create(parent: ViewGroup, triggerDeeplink: (String, String) -> Boolean): TagsRowViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.popular_cuisines_view, parent, false)
            return TagsRowViewHolder(view, triggerDeeplink)
        }
    }
}
