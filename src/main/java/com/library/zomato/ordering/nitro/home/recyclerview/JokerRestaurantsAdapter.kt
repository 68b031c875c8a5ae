/*
 * Builds view holders for home cards by view type: type 1 inflates the joker restaurant snippet
 * and binds it to a JokerRestaurantViewModel, and type 2 builds a RailsViewHolder around a
 * RailsCardVM. Anonymous wrappers pass clicks from either kind to one of two lateinit listeners:
 * listener gets restaurant clicks and listener2 gets rail tile clicks. Each one-argument
 * constructor sets only one of them, so the listener that matches the view types in the list must
 * be assigned before its items are clicked.
 */
package com.library.zomato.ordering.nitro.home.recyclerview

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.JokerRestaurantSnippetBinding
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.RailsViewHolder
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardRecyclerViewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.JokerMenuRestaurantData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.JokerRestaurantViewModel
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter

class JokerRestaurantsAdapter : BaseItemAdapter<HomeCardRecyclerViewData> {

    /**
     * Read only when a type-1 item is clicked, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: JokerRestaurantViewModel.JokerRestaurantInteractionListener

    lateinit var listener2: JokerRestaurantViewModel.RailsTileInteractionListener

    /**
     * Leaves both listeners unassigned, so they must be set later through the public properties.
     */
    constructor() : super() {}

    constructor(listener: JokerRestaurantViewModel.RailsTileInteractionListener) : this() {
        this.listener2 = listener
    }

    constructor(listener: JokerRestaurantViewModel.JokerRestaurantInteractionListener) : this() {
        this.listener = listener
    }

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, *> {
        when (viewType) {
            1 -> return this.getJokerRestaurantViewHolder(parent)
            // The wrapper reads listener2 at click time, so listener2 may be assigned after the
            // holder is created.
            2 -> return RailsViewHolder.get(
                parent, RailsCardVM(
                    object : RailsCardVM.RestaurantInteraction {
                        override fun onRestaurantClicked(
                            railsData: RailNewData,
                            position: Int
                        ) {
                            listener2.onRailsTileClicked(railsData, position)
                        }
                    }
                )
            )
        }
        // Reached for every view type other than 1 and 2.
        throw Exception("Illegal view type")
    }

    private fun getJokerRestaurantViewHolder(group: ViewGroup): ItemViewHolder<*, *> {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.joker_restaurant_snippet, group, false)

        val listener = object : JokerRestaurantViewModel.JokerRestaurantInteractionListener {
            override fun onJokerRestaurantClicked(menuID: Int, resID: Int): Boolean {
                // The outer listener's Boolean result is dropped, and this wrapper always returns
                // true.
                this@JokerRestaurantsAdapter.listener.onJokerRestaurantClicked(menuID, resID)
                return true
            }
        }

        val jokerRestaurantViewModel = JokerRestaurantViewModel(listener)

        // Binds the view that was already inflated and sets the view model before the holder is
        // returned, so the layout's bindings use the same view model that the holder keeps.
        val binding = JokerRestaurantSnippetBinding.bind(view)
        binding.setData(jokerRestaurantViewModel)

        return JokerRestaurantViewHolder(view, binding, jokerRestaurantViewModel)
    }

    /**
     * Uses the same snippet layout and view model type as the type-1 path, but builds the view
     * model with a rails-tile listener that forwards to listener2.
     */
    private fun getRailsRestaurantViewHolder(group: ViewGroup): ItemViewHolder<*, *> {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.joker_restaurant_snippet, group, false)

        val listener = object : JokerRestaurantViewModel.RailsTileInteractionListener {
            override fun onRailsTileClicked(railNewData: RailNewData, position: Int) {
                listener2.onRailsTileClicked(railNewData, position)
            }
        }

        val jokerRestaurantViewModel = JokerRestaurantViewModel(listener)

        val binding = JokerRestaurantSnippetBinding.bind(view)
        binding.setData(jokerRestaurantViewModel)

        return JokerRestaurantViewHolder(view, binding, jokerRestaurantViewModel)
    }

    inner class JokerRestaurantViewHolder(
        itemView: View,
        binding: ViewDataBinding,
        viewModel: JokerRestaurantViewModel
    ) : ItemViewHolder<JokerMenuRestaurantData, JokerRestaurantViewModel>(
        itemView, binding, viewModel
    )
}
