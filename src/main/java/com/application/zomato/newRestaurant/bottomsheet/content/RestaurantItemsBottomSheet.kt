/*
 * A bottom sheet listing restaurant items that the host activity builds from a list of item type
 * strings. The host must implement RestaurantActions and converts the types to list items. Some
 * item types are dropped, and the rest fill a RestaurantAdapter driven by a
 * RestaurantInteractionPresenter. While the fragment exists it listens to UploadManager3, and on a
 * vote result it updates the rating of the first item of type 121 in place.
 */
package com.application.zomato.newRestaurant.bottomsheet.content

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.bottomsheet.BaseBottomSheetFragment
import com.application.zomato.newRestaurant.contract2.RestaurantActions
import com.application.zomato.newRestaurant.contract2.RestaurantBaseActions
import com.application.zomato.newRestaurant.interaction.RestaurantInteractionPresenter
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.application.zomato.newRestaurant.viewHolders.RestaurantAdapter
import com.application.zomato.upload.UploadManager3
import com.zomato.restaurantkit.newRestaurant.items.RestaurantCardItem
import com.zomato.ui.android.Helpers.LinearLayoutManager
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.zdatakit.interfaces2.EventListener
import com.zomato.zdatakit.restaurantModals.VoteResult

class RestaurantItemsBottomSheet : BaseBottomSheetFragment(), EventListener{

    private var recyclerView: RecyclerView? = null

    private var itemTypes: ArrayList<String>? = null
    private var title: String? = null
    private var listener: RestaurantActions? = null
    private var adapter: RestaurantAdapter? = null
    private var presenter: RestaurantBaseActions? = null

    companion object Factory {

        /**
         * The keys list and TITLE must match the ones read in onCreate and written in
         * onSaveInstanceState.
         */
        fun create(title: String?, list: ArrayList<String>): RestaurantItemsBottomSheet {
            val frag = RestaurantItemsBottomSheet()
            val bundle = Bundle()
            bundle.putStringArrayList("list", list)
            bundle.putString("TITLE", title)
            frag.arguments = bundle

            return frag
        }
    }

    /**
     * This handles event types 400 and 401 that carry a VoteResult. It finds the first adapter
     * item of type 121; if that item is a RestaurantCardItem, it sets the rating to half the vote
     * value and redraws only that row. For example, a vote of 7 gives a rating of 3.5.
     */
    override fun onEvent(eventType: Int, status: Int, code: Int, data: Any?, id: Int, success: Boolean, message: String?) {
        when(eventType) {
            400, 401 -> {
                if(data is VoteResult) {
                    // This stays -1 when the adapter is gone (after onDestroyView) or no item
                    // matches, so the event is ignored.
                    var position = -1

                    if(adapter != null) {
                        val items = adapter!!.items
                        if(items != null) {
                            var i = 0
                            for(item in items) {
                                if (item.type == 121) {
                                    position = i
                                    break
                                }

                                i++
                            }
                        }
                    }

                    if(position >= 0) {
                        val item = adapter?.getItems()?.get(position)
                        if(item is RestaurantCardItem) {
                            item.rating = (data.voteValue.toFloat()/2)
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun onEvent(eventType: Int, id: Int, message: String?, data: Any?) {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("list", itemTypes)
        outState.putString("TITLE", title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is preferred over the create arguments, so a recreated sheet keeps its item
        // types.
        val bundle = savedInstanceState ?: arguments

        if(bundle != null) {
            itemTypes = bundle.getStringArrayList("list")
            title = bundle.getString("TITLE")
        }

        // The listener is registered here and removed in onDestroy, so vote events reach this
        // sheet for the fragment's whole lifetime, including while its view is gone.
        UploadManager3.addListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.bottom_sheet_restaurant_items, container, false)

        recyclerView = v.findViewById(R.id.rv)

        return v
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        try {
            // Any host that does not implement RestaurantActions makes attaching fail with an
            // IllegalAccessException.
            listener = context as RestaurantActions
        } catch (e: Exception) {
            throw IllegalAccessException("The host activity needs to implement ${RestaurantActions::class.java.simpleName}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        UploadManager3.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is built per view, after onAttach has set the listener. The same object is
        // passed to the adapter as its RestaurantPageView, so the cast throws if the presenter
        // does not implement that interface.
        presenter = RestaurantInteractionPresenter(listener, RestaurantInteractionPresenter.InteractionSource.RES_BOTTOM_SHEET)
        adapter = RestaurantAdapter(presenter as RestaurantPageView)

        recyclerView?.layoutManager = LinearLayoutManager(this@RestaurantItemsBottomSheet.context)
        recyclerView?.adapter = adapter

        // Nothing is shown unless both the item types and a host listener exist. Nothing is shown
        // either if the host returns null items.
        if (itemTypes != null && listener != null) {
            val items = listener!!.convertToItems(itemTypes!!)

            if (items != null) {
                // Drop the item types that this sheet does not show
                for (i in (items.size -1) downTo 0) {
                    val item = items[i]

                    if (item.type == 116
                            || item.type == 120
                            || item.type == 156) {
                        items.removeAt(i)
                    }
                }

                setAdapterItems(items)
            }
        }
    }

    private fun setAdapterItems(items: ArrayList<ListItem>) {
        adapter?.setItems(items)
    }

    override fun onDetach() {
        super.onDetach()

        // The listener is dropped here so the sheet keeps no reference to a detached activity.
        this.listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These are cleared along with the view. Vote events that arrive before onDestroy then see
        // a null adapter and do nothing.
        this.presenter = null
        this.adapter = null
    }
}
