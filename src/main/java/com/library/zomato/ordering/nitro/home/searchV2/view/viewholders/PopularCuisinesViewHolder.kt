/*
 * Shows a titled section with an optional image above a horizontal list of cuisine tiles. The
 * constructor sets the top margin of the title and image once. Each bind builds a new
 * PopularCuisineAdapter and attaches it with a new horizontal layout manager. The list is looked
 * up by id on every access. On the first access it receives the spacing decoration and a
 * StartSnapHelper, and the decoration count keeps them from being added twice. The decoration
 * needs the list's adapter to be a PopularCuisineAdapter, which setUp ensures.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.HomePopularCuisinesData
import com.library.zomato.ordering.nitro.home.StartSnapHelper
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class PopularCuisinesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    lateinit var triggerDeeplink: (String?, String?, String?) -> Boolean
    private val title: NitroTextView = view.findViewById<NitroTextView>(R.id.title_text)!!
    private val image: ImageView = view.findViewById<ImageView>(R.id.image)!!
    private var fromHome: Boolean = false

    /**
     * The getter runs on every read and is reached only from setUp, after itemDecoration has been
     * initialised, so the decoration it adds is never null.
     */
    private val popularCuisineRecyclerView: RecyclerView
        get() {
            val popularCuisineRecyclerView = view.findViewById<RecyclerView>(R.id.dishes_recyclerview)

            // A zero decoration count marks a list that has not been set up; later binds skip this
            // block, so offsets and snap helpers do not pile up.
            if (popularCuisineRecyclerView!!.itemDecorationCount == 0) {
                popularCuisineRecyclerView!!.addItemDecoration(itemDecoration)
                val dragraySnapHelper = StartSnapHelper()
                dragraySnapHelper.attachToRecyclerView(popularCuisineRecyclerView)
            }
            return popularCuisineRecyclerView
        }

    // First item is inset by the side padding on the left, last item on the right
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        // Runs for each child on every layout. The cast below throws if the list holds any adapter
        // other than PopularCuisineAdapter.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent?.getChildAdapterPosition(view)

            val adapter = parent?.adapter as PopularCuisineAdapter

            outRect?.top = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
            outRect?.bottom = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)

            // Position 0 is tested first, so a one-item list gets the first-item insets. A view
            // with no adapter position (-1) reaches the last-item branch only when getMaxSize() is
            // 0, and otherwise the middle branch.
            if(position == 0){
                outRect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
                outRect?.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6)

            }
            else if(adapter.getMaxSize() - 1 == position){
                outRect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6)
                outRect?.right = ResourceUtils.getDimensionOffset(R.dimen.padding_side)
            }
            else{
                outRect?.left = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6)
                outRect?.right = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6)
            }

        }
    }

    constructor(view: View, triggerDeeplink: (String?, String?, String?) -> Boolean, backgroundBlack: Boolean, fromHome: Boolean) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        // True selects new_padding_size_18 for both title and image; false selects
        // nitro_side_padding.
        val paddingSize = if (backgroundBlack) R.dimen.new_padding_size_18 else R.dimen.nitro_side_padding
        setTopPadding(title, paddingSize)
        setTopPadding(image, paddingSize)
        this.fromHome = fromHome
    }

    private fun setTopPadding(view: View, paddingSize: Int) {
        // Despite the method name, the value is applied as a top margin, resolved through
        // getDimension.
        ViewBindingAdapters.bindTopMargin(view, ResourceUtils.getDimension(paddingSize))
    }

    companion object {
        fun create(parent: ViewGroup,
                   triggerDeeplink: (String?, String?, String?) -> Boolean, backGroundWhite: Boolean = false, fromLandingScreen: Boolean): PopularCuisinesViewHolder {
            return PopularCuisinesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.popular_cuisines_view, parent, false), triggerDeeplink, backGroundWhite, fromLandingScreen)

        }
    }

    fun bind(suggestions: HomePopularCuisinesData) {
        // A new adapter is built on every bind, and a null title is passed as an empty string.
        val popularCuisineAdapter = PopularCuisineAdapter(triggerDeeplink, suggestions.listOfCusines, fromHome,suggestions.title ?: "")
        title.setText(suggestions.title)

        // When the URL is null or empty, nothing is loaded, so a recycled holder keeps whatever
        // image it showed before.
        if (suggestions.imageUrl?.isNotEmpty() == true)
            ImageLoader.load(image, null, suggestions.imageUrl)
        setUp(popularCuisineAdapter)
    }


    private fun setUp(adapter: PopularCuisineAdapter) {
        // Each read of popularCuisineRecyclerView repeats the findViewById lookup.
        popularCuisineRecyclerView.adapter = adapter
        // Each read of layoutManager creates a new instance, so it is read once into a local.
        val layoutManager = layoutManager
        popularCuisineRecyclerView.layoutManager = layoutManager
    }
    private val layoutManager: LinearLayoutManager
        get() = object : LinearLayoutManager(popularCuisineRecyclerView.context, LinearLayoutManager.HORIZONTAL, false) {

            // Fixed overrides keep the list scrolling sideways only, whatever the nesting parent
            // allows.
            override fun canScrollHorizontally(): Boolean {
                return true
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
}
