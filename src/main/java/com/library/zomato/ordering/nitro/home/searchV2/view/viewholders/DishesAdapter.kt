/*
 * Feeds a list of dish suggestions into NewSingleDishViewHolder rows, passing the deeplink, search
 * id, search type and save callbacks to each new holder unchanged.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion

import java.util.ArrayList

class DishesAdapter(val triggerDeeplink:(Id : String, name :String, deepLink :String) -> Boolean,private val dishList: ArrayList<DishesSuggestion>?,private val currentSearchId : ()->String,private val searchType : ()->String,private val saveToDb: (item: DefaultSearch) -> kotlin.Unit):RecyclerView.Adapter<NewSingleDishViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSingleDishViewHolder {
        return NewSingleDishViewHolder.create(parent,triggerDeeplink,currentSearchId,searchType,saveToDb)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return dishList?.size?:0
    }

    override fun onBindViewHolder(holder: NewSingleDishViewHolder, position: Int) {
        // RecyclerView supplies the position, which stays below getItemCount.
        holder.bind(dishList?.get(position))
    }
}
