/*
 * Builds its list in code: a RecyclerView with BeenThereAdapter, fed by a BeenThereDataSource for
 * the user id in the arguments, whose LiveData lists go to submitList. Taps arrive through the
 * BeenThereViewModel listener and end in onResIdClicked, which opens TabbedRestaurantActivity.
 */
package com.application.zomato.user.profile.beenthere

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.user.profile.beenthere.item.BeenThereViewModel
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData

/**
 * The profile's "been there" tab: the restaurants a user has marked as visited, paged from
 * BeenThereDataSource; a tap opens the restaurant.
 */
class BeenThereFragment : Fragment(), BeenThereViewModel.InteractionListener {

    companion object {
        @JvmStatic
        fun newInstance(userId: Int): BeenThereFragment {
            val fragment = BeenThereFragment()
            val bundle = Bundle()
            // onCreateView reads the user id back from this "USERID" key, so newInstance is how
            // the id gets in.
            bundle.putInt("USERID", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = BeenThereAdapter(this)
        recyclerView.adapter = adapter
        // With no arguments the id falls back to 0.
        val dataSource = BeenThereDataSource(arguments?.getInt("USERID") ?: 0)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime; each new view
        // gets a new data source and observer.
        dataSource.itemsLiveData.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        return recyclerView
    }

    override fun onRestaurantClicked(snippetData: RestaurantSnippetData?) {
        // fromRestaurant keeps the restaurant's id as the snippet type.
        snippetData?.let { onResIdClicked(it.snippetType) }
    }

    override fun onResIdClicked(resId: Int) {
        // When the fragment is detached, the tap is dropped.
        val context = context ?: return
        val init = Bundle()
        // Same Init bundle shape as ProfileFeedFragment.openPage, with "been_there" as the source.
        init.putInt("res_id", resId)
        init.putString("Source", "been_there")
        startActivity(Intent(context, TabbedRestaurantActivity::class.java).putExtra("Init", init))
    }
}
